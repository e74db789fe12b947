/*
 * Taps every shortcut on Home and checks the VendorList2 request each one triggers, returning Home
 * before the next. The shortcuts are the query icons in the second row's icon slider and the See
 * all links of four slider rows. Expected requests come from request(): all filter fields at their
 * unset value, with the shortcut's fields overridden. They are compared against only those fields
 * of the requests recorded after the tap. "More Filters" must instead start FiltersActivity.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.rowAt;
import static com.daltetra.AppTestSupport.rowOf;
import static com.daltetra.AppTestSupport.rowWithText;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.startedActivities;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.daltetra.ui.components.list.ViewHolderDineSlider;
import com.daltetra.ui.components.list.ViewHolderHotDealsSlider;
import com.daltetra.ui.components.list.ViewHolderShopSlider;
import com.daltetra.ui.components.list.ViewHolderTravelSlider;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.main.favorites.FavoritesFragment;
import com.daltetra.ui.main.list.ListFragment;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the "See all" shortcuts on Home (query icons and the rows' See all links). */
@RunWith(RobolectricTestRunner.class)
public class SeeAllJobsTest {

    /**
     * Only these fields are compared; any other field of a request is ignored.
     */
    private static final List<String> FILTER_FIELDS = List.of("CategoryID", "CollectionID", "IconFilterMask", "IsHot",
            "IsNew", "IsEcommerce", "IsGreen", "IsLocal", "IsBreakfast", "IsBrunch", "IsLunch", "IsDinner",
            "IsMealPrice1", "IsMealPrice2", "IsMealPrice3", "IsMealPrice4", "IsFavorite", "MileRadius");

    /** The filter fields of a VendorList2 request with no filter set, then these set. */
    private static Map<String, String> request(String... fieldsAndValues) {
        // A TreeMap keeps failure messages in a stable sorted order; equality itself does not
        // depend on order.
        Map<String, String> fields = new TreeMap<>();
        for (String field : FILTER_FIELDS) {
            // For example, IsHot becomes "0" and CategoryID becomes "-1".
            fields.put(field, field.startsWith("Is") ? "0" : "-1");
        }
        fields.put("MileRadius", "25");
        // Pairs override the defaults, so request("IsFavorite","1","MileRadius","1") sets those
        // two and leaves the rest unset.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            fields.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return fields;
    }

    private static Map<String, String> filterFields(Map<String, String> recorded) {
        Map<String, String> fields = new TreeMap<>();
        for (String field : FILTER_FIELDS) {
            // A field the request lacks becomes null, which never equals an expected string.
            fields.put(field, recorded.get(field));
        }
        return fields;
    }

    @Test
    public void eachShortcutSwitchesToViewOffersWithItsRequest() {
        MainActivity main = SignInTest.signedInMain();
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);

        // Insertion order is tap order.
        Map<String, Map<String, String>> icons = new LinkedHashMap<>();
        icons.put("Hot Deals", request("IsHot", "1"));
        icons.put("New", request("IsNew", "1"));
        icons.put("Shop Online", request("IsEcommerce", "1"));
        icons.put("$$", request("IsMealPrice2", "1"));
        icons.put("Brunch", request("IsBrunch", "1"));
        icons.put("Local", request("IsLocal", "1"));
        icons.put("Coffee", request("IconFilterMask", "2"));
        icons.put("Date Night", request("CollectionID", "101"));
        icons.put("Hotels", request("CategoryID", "31"));
        icons.put("Favorites", request("IsFavorite", "1", "MileRadius", "1"));
        Map<Integer, Map<String, String>> links = new LinkedHashMap<>();
        // The key indexes linkRows and linkIds, so these three must stay aligned: Dine→CategoryID
        // 1, Shop→2, Travel→3, Hot Deals→IsHot.
        links.put(0, request("CategoryID", "1"));
        links.put(1, request("CategoryID", "2"));
        links.put(2, request("CategoryID", "3"));
        links.put(3, request("IsHot", "1"));
        Class<?>[] linkRows = {ViewHolderDineSlider.class, ViewHolderShopSlider.class, ViewHolderTravelSlider.class,
                ViewHolderHotDealsSlider.class};
        int[] linkIds = {R.id.textViewOffersCategorySeeAll, R.id.textViewOffersCategorySeeAll,
                R.id.textViewOffersCategorySeeAll, R.id.textViewHotDealsSeeAll};

        for (Map.Entry<String, Map<String, String>> icon : icons.entrySet()) {
            // The slider is looked up again each round because Home reloads after backHome.
            RecyclerView slider = rowAt(home, 1).itemView.findViewById(R.id.recyclerViewQueryParameterIconSlider);
            int sent = backend().recorded("VendorList2").size();
            rowWithText(slider, icon.getKey()).itemView.performClick();
            assertRequested(icon.getKey(), sent, icon.getValue());
            // Favorites opens FavoritesFragment; every other icon opens ListFragment.
            assertEquals(icon.getKey(), icon.getKey().equals("Favorites") ? FavoritesFragment.class : ListFragment.class,
                    MainShellJobsTest.shownFragment(main));
            backHome(main);
        }
        for (Map.Entry<Integer, Map<String, String>> link : links.entrySet()) {
            int sent = backend().recorded("VendorList2").size();
            ((RecyclerView.ViewHolder) rowOf(home, linkRows[link.getKey()])).itemView.findViewById(linkIds[link.getKey()]).performClick();
            assertRequested(linkRows[link.getKey()].getSimpleName(), sent, link.getValue());
            assertEquals(ListFragment.class, MainShellJobsTest.shownFragment(main));
            backHome(main);
        }

        startedActivities();
        RecyclerView slider = rowAt(home, 1).itemView.findViewById(R.id.recyclerViewQueryParameterIconSlider);
        rowWithText(slider, "More Filters").itemView.performClick();
        settle(500);
        assertTrue(startedActivities().contains(FiltersActivity.class.getName()));
    }

    /** Waits for a VendorList2 request after the first sent ones with these filter fields. */
    private static void assertRequested(String shortcut, int sent, Map<String, String> fields) {
        try {
            // skip(sent) ignores requests made before the tap.
            waitUntil(shortcut + " offers", () -> backend().recorded("VendorList2").stream().skip(sent)
                    .anyMatch(request -> filterFields(request).equals(fields)));
        } catch (AssertionError e) {
            // On timeout, rethrows with the expected fields and every filter-field set sent since
            // the tap, keeping the original error as cause.
            List<Map<String, String>> made = new ArrayList<>();
            backend().recorded("VendorList2").stream().skip(sent).forEach(request -> made.add(filterFields(request)));
            throw new AssertionError(shortcut + ": expected " + fields + " among " + made, e);
        }
        settle(500);
    }

    private static void backHome(MainActivity main) {
        // Success is a new HomeView2 load after tapping the Home tab, followed by a one-second
        // settle.
        int loads = backend().recorded("HomeView2").size();
        tap(R.id.itemNavigationMainHome);
        waitUntil("Home again", () -> backend().recorded("HomeView2").size() > loads);
        settle(1000);
    }
}
