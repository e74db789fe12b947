/*
 * Tests the offers list. It covers the first page and a row's call, map, save and details actions,
 * paging on scroll, pull-to-refresh, and the filter pills in both the pinned header and the list's
 * own header. It also checks the server's message when nothing matches. vendorNames reads names
 * from the adapter's data, while shownNames reads only rows on screen. Requests are checked
 * through backend().recorded(endpoint). A count is taken before an action, and nextRequest waits
 * until the recorded list grows past it.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backTo;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.outsideIntents;
import static com.daltetra.AppTestSupport.pullToRefresh;
import static com.daltetra.AppTestSupport.screenTexts;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.startedIntent;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.main.list.ListRecyclerViewAdapter;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OffersListJobsTest {

    /** Signs the sample card member in and opens the offers list. */
    static MainActivity offersList() {
        return showOffers(SignInTest.signedInMain());
    }

    /** Taps View Offers (then All, where the tab opens the offers menu) and waits for the list and its action bar. */
    static MainActivity showOffers(MainActivity main) {
        CustomLogoAnimation logo = main.findViewById(R.id.customLogoAnimationPassportLogo);
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);
        // Home must be filled and the logo idle, checked together in one condition, before View
        // Offers is tapped.
        waitUntil("Home and the end of the launch animation", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0
                && logo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE);
        tap(R.id.itemNavigationMainViewOffers);
        // A clickable overlay means the tab opened the offers menu instead of the list, so All has
        // to be tapped.
        if (main.findViewById(R.id.relativeLayoutOverlayOffersNavigation).isClickable()) {
            // The list behind the menu loads, then All loads it again; the list drops a load asked
            // for while one runs, so each is let end (its loading dialog gone), as a user waits.
            waitUntil("the list behind the offers menu", () -> !vendorNames(main).isEmpty() && !loading());
            // The count is taken after the first load ends, so the wait below sees All's own
            // request.
            int before = backend().recorded("VendorList2").size();
            tap(R.id.linearLayoutNavigationMainOffersAll);
            waitUntil("the list loaded again", () -> backend().recorded("VendorList2").size() > before && !loading());
        }
        // The filter view is null-checked before isShown because the action bar's custom view may
        // not hold it yet.
        waitUntil("the offers list", () -> !vendorNames(main).isEmpty() && main.findViewById(R.id.textViewActionBarFilter) != null
                && main.findViewById(R.id.textViewActionBarFilter).isShown());
        return main;
    }

    /** The loading dialog is up. */
    static boolean loading() {
        // isShowing filters out progress dialogs that were shown earlier and have since been
        // dismissed.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recyclerViewList);
    }

    /** The vendors the list holds, by name, in order. */
    static List<String> vendorNames(Activity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(main);
        // While the list view is absent or its adapter is some other type, an empty list comes
        // back, which the waits treat as not yet loaded.
        if (list != null && list.getAdapter() instanceof ListRecyclerViewAdapter) {
            for (Object item : ((ListRecyclerViewAdapter) list.getAdapter()).getAdapterData()) {
                // Only ApiVendorListEntity items are named; any other item type in the adapter
                // data is skipped.
                if (item instanceof ApiVendorListEntity) {
                    names.add(((ApiVendorListEntity) item).getVendorName());
                }
            }
        }
        return names;
    }

    /** The vendor rows on screen, by name, top to bottom. */
    static List<String> shownNames(Activity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a shown name view are skipped; the first visible text of the name
            // view is taken as the name.
            View name = list.getChildAt(i).findViewById(R.id.textViewVendorItemDetailsVendorName);
            if (name != null && name.isShown()) {
                names.add(visibleTexts(name).get(0));
            }
        }
        return names;
    }

    static View vendorRow(Activity main, String name) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // The error lists the adapter's names, telling an off-screen row apart from one the list
        // does not hold.
        throw new AssertionError("no row " + name + " in " + vendorNames(main));
    }

    static Intent lastOutsideIntent() {
        List<Intent> outside = outsideIntents();
        // With no outside intents recorded, get(-1) throws IndexOutOfBoundsException; lastRequest
        // behaves the same for an endpoint with no requests.
        return outside.get(outside.size() - 1);
    }

    static Map<String, String> lastRequest(String endpoint) {
        List<Map<String, String>> requests = backend().recorded(endpoint);
        return requests.get(requests.size() - 1);
    }

    /** Waits for a new request to the endpoint after the given count and returns it. */
    static Map<String, String> nextRequest(String endpoint, int before) {
        waitUntil("a " + endpoint + " request", () -> backend().recorded(endpoint).size() > before);
        // If several requests arrived past before, the newest is returned.
        return lastRequest(endpoint);
    }

    /** Taps the pill, then the choice in the overlay it opens, then Apply. */
    static void applyPill(Activity main, RecyclerView pills, String pill, String choice) {
        choosePill(main, pills, pill, choice);
        main.getWindow().getDecorView().findViewById(R.id.buttonApply).performClick();
    }

    /** Taps the pill, then the choice (if any) in the overlay it opens. */
    static void choosePill(Activity main, RecyclerView pills, String pill, String choice) {
        for (int i = 0; i < pills.getChildCount(); i++) {
            // Every pill child showing the label is clicked, not just the first.
            if (visibleTexts(pills.getChildAt(i)).contains(pill)) {
                pills.getChildAt(i).performClick();
            }
        }
        View root = main.getWindow().getDecorView();
        RecyclerView choices = root.findViewById(R.id.rv_Filter);
        // The choice list is looked up once and the wait is for it to gain rows.
        waitUntil("the " + pill + " choices", () -> choices.getChildCount() > 0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // A null choice matches no row as long as visibleTexts holds no null, so applyPill
            // with null presses Apply on the overlay as it stands.
            if (visibleTexts(choices.getChildAt(i)).contains(choice)) {
                choices.getChildAt(i).findViewById(R.id.linearLayoutFilterButtonMain).performClick();
            }
        }
    }

    @Test
    public void listShowsTheFirstPageAndItsRowsCallMapSaveAndOpenDetails() {
        MainActivity main = offersList();

        // The first load asks for page 1, and the first two rows shown are the two named vendors
        // in this order.
        assertEquals("1", lastRequest("VendorList2").get("PageNumber"));
        assertEquals(List.of("Larimer Street Pizzeria", "Sunrise Skillet Diner"), shownNames(main).subList(0, 2));

        // The actions a swipe reveals on the second row.
        View row = vendorRow(main, "Sunrise Skillet Diner");
        row.findViewById(R.id.relativeLayoutItemActionCallContainer).performClick();
        Intent dial = lastOutsideIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the row's phone number as a tel: URI.
        assertEquals("tel:(303) 555-0117", dial.getData().toString());
        row.findViewById(R.id.relativeLayoutItemActionCallMapIt).performClick();
        Intent map = lastOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent's geo URI begins with the vendor's latitude and longitude to six
        // decimals.
        assertTrue(map.getData().toString(), map.getData().toString().startsWith("geo:39.740100,-104.972200"));

        int favorites = backend().recorded("FavoriteAddDelete").size();
        row.findViewById(R.id.relativeLayoutItemActionCallFavorite).performClick();
        Map<String, String> favorite = nextRequest("FavoriteAddDelete", favorites);
        // Saving the second row sends its VendorID 1002 with IsDelete 0, an add rather than a
        // removal.
        assertEquals("1002", favorite.get("VendorID"));
        assertEquals("0", favorite.get("IsDelete"));
        // The row is looked up anew on each check, since the list may rebind its children after
        // the change.
        waitUntil("the saved mark", () -> vendorRow(main, "Sunrise Skillet Diner").findViewById(R.id.imageViewVendorItemIsFavorite).isShown());

        vendorRow(main, "Sunrise Skillet Diner").findViewById(R.id.relativeLayoutVendorItemDetails).performClick();
        // startedIntent reads the intent sent for the details screen, so its extras are checked
        // without following to that screen.
        Intent details = startedIntent(WebActivity.class);
        String url = details.getStringExtra(WebActivity.BUNDLE_KEY_URL);
        assertTrue(url, url.startsWith("https://api.service.example/html/Details/") && url.contains("=1002&"));
        assertEquals("Sunrise Skillet Diner", details.getStringExtra(WebActivity.BUNDLE_KEY_TITLE));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownStartsOver() {
        MainActivity main = offersList();
        // 300 miles brings more than one page of offers in reach.
        tap(R.id.textViewActionBarFilter);
        FiltersActivity filters = follow(FiltersActivity.class);
        ((ViewGroup) filters.findViewById(R.id.toggleButtonDistance300)).getChildAt(0).performClick();
        tap(R.id.textViewButtonDone);
        backTo(main);
        // 100 names fill the first page; 115 after paging means the second page brought 15 more.
        waitUntil("a full first page", () -> vendorNames(main).size() == 100);
        Map<String, String> first = lastRequest("VendorList2");

        RecyclerView list = list(main);
        // Each check scrolls a full list height until the newest request asks for page 2.
        waitUntil("the second page", () -> {
            list.scrollBy(0, list.getHeight());
            return lastRequest("VendorList2").get("PageNumber").equals("2");
        });
        Map<String, String> second = lastRequest("VendorList2");
        assertEquals("300", second.get("MileRadius"));
        // The second page keeps the first request's latitude and the 300-mile radius.
        assertEquals(first.get("Latitude"), second.get("Latitude"));
        waitUntil("the second page's rows", () -> vendorNames(main).size() == 115);
        // Scrolling to the last adapter position must bring the last vendor on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the last row", () -> shownNames(main).contains("Fishers Peak Grill"));

        list.scrollToPosition(0);
        waitUntil("the top", () -> shownNames(main).contains("Larimer Street Pizzeria"));
        int before = backend().recorded("VendorList2").size();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayoutList);
        // Once the top row is back in view, the pull restarts at page 1; the list returns to 100
        // names and the refresh indicator stops.
        pullToRefresh(refresh);
        assertEquals("1", nextRequest("VendorList2", before).get("PageNumber"));
        waitUntil("the list to start over", () -> vendorNames(main).size() == 100 && !refresh.isRefreshing());
    }

    @Test
    public void pillsApplyTheirChoiceFromThePinnedHeaderAndFromTheList() {
        MainActivity main = offersList();
        RecyclerView list = list(main);
        ViewGroup listParent = (ViewGroup) list.getParent();

        // Scrolled down, the pills stay pinned above the list.
        list.scrollBy(0, list.getHeight());
        // A pinned header appears only after the list scrolls away from its own header row.
        waitUntil("the pinned pills", () -> pinnedPills(listParent) != null);
        int before = backend().recorded("VendorList2").size();
        applyPill(main, pinnedPills(listParent), "Offer Type", "Hot Deals");
        // Choosing Hot Deals sends IsHot 1, and the list then holds exactly these four vendors in
        // this order.
        assertEquals("1", nextRequest("VendorList2", before).get("IsHot"));
        waitUntil("the hot deals", () -> vendorNames(main).equals(List.of("Larimer Street Pizzeria", "Wynkoop Crossing Hotel",
                "Cerro Azul Cantina", "Summit Outfitters")));
        // Once the new results put the list back at its top, the pinned copy goes away.
        waitUntil("the pills to unpin at the top", () -> pinnedPills(listParent) == null);

        before = backend().recorded("VendorList2").size();
        // The list's first child holds its own pill row; choosing Travel adds CategoryID 3 while
        // IsHot stays 1, so the two choices combine in one request.
        applyPill(main, list.getChildAt(0).findViewById(R.id.recyclerViewQueryParameterIconSlider), "Category", "Travel");
        Map<String, String> travel = nextRequest("VendorList2", before);
        assertEquals("3", travel.get("CategoryID"));
        assertEquals("1", travel.get("IsHot"));
        waitUntil("hot travel deals", () -> vendorNames(main).equals(List.of("Wynkoop Crossing Hotel")));
    }

    @Test
    public void aCancelledPillChoiceIsNotAppliedByALaterApply() {
        MainActivity main = offersList();
        RecyclerView pills = list(main).getChildAt(0).findViewById(R.id.recyclerViewQueryParameterIconSlider);
        int before = backend().recorded("VendorList2").size();
        choosePill(main, pills, "Offer Type", "Hot Deals");
        // Cancel follows the choice; Apply with a null choice then presses Apply without picking
        // anything new.
        main.getWindow().getDecorView().findViewById(R.id.buttonCancel).performClick();
        applyPill(main, pills, "Offer Type", null);
        // There is no request to wait for here, so a fixed pause gives any request time to be sent
        // before the check.
        settle(1000);
        List<Map<String, String>> requests = backend().recorded("VendorList2");
        // Every request from before onward is checked, and none may carry IsHot 1.
        for (Map<String, String> request : requests.subList(before, requests.size())) {
            assertFalse("the cancelled Hot Deals choice was sent", "1".equals(request.get("IsHot")));
        }
    }

    /** The pills of the header pinned over the list, or null while none is pinned. */
    private static RecyclerView pinnedPills(ViewGroup listParent) {
        for (int i = 0; i < listParent.getChildCount(); i++) {
            View child = listParent.getChildAt(i);
            // The pinned header is a non-RecyclerView sibling of the list that holds a pill
            // slider; the list's own first row also holds one, hence the type test.
            if (!(child instanceof RecyclerView) && child.findViewById(R.id.recyclerViewQueryParameterIconSlider) != null) {
                return child.findViewById(R.id.recyclerViewQueryParameterIconSlider);
            }
        }
        return null;
    }

    @Test
    public void noOffersShowTheServersMessageInTheList() {
        MainActivity main = offersList();
        int before = backend().recorded("VendorList2").size();
        // The keyword is submitted through the search view embedded in the list screen.
        OffersSearchJobsTest.submit(OffersSearchJobsTest.openSearch(main, R.id.searchViewOffersSearchEmbedded), "zzyzx");

        assertEquals("zzyzx", nextRequest("VendorList2", before).get("Keywords"));
        String message = "No offers for \"zzyzx\" match your filters within 25 miles.";
        // The server's message, which names the keyword and the 25-mile radius, must show in the
        // list, while the adapter holds no vendors and the earlier first row is gone from the
        // screen.
        waitUntil("the server's message", () -> visibleTexts(list(main)).contains(message));
        assertTrue(vendorNames(main).isEmpty());
        assertFalse(screenTexts().contains("Larimer Street Pizzeria"));
    }
}
