/*
 * Exercises the offers search overlay opened from the action bar's keyword and location boxes.
 * Helpers open the overlay, type or submit text, read result rows as lists of their visible texts,
 * and tap a row by one of its texts. Tests then check the SearchHint, Locate and VendorList2
 * requests recorded by the backend, the vendor names in the list, and the hint shown in the bar.
 * Each test takes recorded(...).size() before an action and passes it to nextRequest to get the
 * request that followed.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.screenTexts;
import static com.daltetra.AppTestSupport.startedIntent;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static com.daltetra.OffersListJobsTest.lastRequest;
import static com.daltetra.OffersListJobsTest.nextRequest;
import static com.daltetra.OffersListJobsTest.offersList;
import static com.daltetra.OffersListJobsTest.vendorNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test starts from the signed-in offers list.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersSearchJobsTest {

    /** Taps the action bar's keyword or location box and returns the search overlay's field once it shows. */
    static SearchView openSearch(Activity main, int box) {
        View bar = ((MainActivity) main).getSupportActionBar().getCustomView();
        // The overlay opens by clicking the text field inside the bar's box, not the box itself.
        bar.findViewById(box).findViewById(R.id.search_src_text).performClick();
        // The overlay's SearchView is a separate view found from the window's decor view.
        SearchView search = main.getWindow().getDecorView().findViewById(R.id.searchViewOmniSearch);
        waitUntil("the search overlay", search::isShown);
        return search;
    }

    static void type(SearchView search, String text) {
        ((EditText) search.findViewById(R.id.search_src_text)).setText(text);
    }

    /** Types the text and presses the keyboard's search key. */
    static void submit(SearchView search, String text) {
        type(search, text);
        ((EditText) search.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static RecyclerView results(Activity main) {
        return main.getWindow().getDecorView().findViewById(R.id.recyclerViewSearchResults);
    }

    /** The overlay's rows, each as its visible texts. */
    static List<List<String>> rows(Activity main) {
        List<List<String>> rows = new ArrayList<>();
        RecyclerView results = results(main);
        // Reads only attached children, so rows scrolled out of view are not included.
        for (int i = 0; i < results.getChildCount(); i++) {
            rows.add(visibleTexts(results.getChildAt(i)));
        }
        return rows;
    }

    static void tapRow(Activity main, String line) {
        // Waits for the row first, then clicks the first attached row whose texts contain the
        // line.
        waitUntil("the row " + line, () -> rows(main).stream().anyMatch(row -> row.contains(line)));
        RecyclerView results = results(main);
        for (int i = 0; i < results.getChildCount(); i++) {
            if (visibleTexts(results.getChildAt(i)).contains(line)) {
                results.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** The hint of one of the action bar's boxes, its spacing collapsed. */
    static String barHint(Activity main, int box) {
        SearchView view = ((MainActivity) main).getSupportActionBar().getCustomView().findViewById(box);
        // Any run of whitespace, line breaks included, becomes one space, so the hint can be
        // compared to a single-line string.
        return view.getQueryHint().toString().replaceAll("\\s+", " ");
    }

    @Test
    public void typingFetchesHintsAndAKeywordHintSearchesTheList() {
        MainActivity main = offersList();
        SearchView search = openSearch(main, R.id.searchViewOffersSearchEmbedded);

        type(search, "pi");
        // "pi" brings three rows: a vendor, a keyword and a category.
        waitUntil("the hints", () -> rows(main).size() == 3);
        Map<String, String> hint = lastRequest("SearchHint");
        assertEquals("pi", hint.get("UserInput"));
        assertEquals("search", hint.get("Mode"));
        assertEquals(List.of(List.of("Larimer Street Pizzeria", "Italian & Pizza • LoDo, Denver", "0.8 mi"),
                List.of("pizza"), List.of("Italian & Pizza", "Dine")), rows(main));

        int before = backend().recorded("VendorList2").size();
        tapRow(main, "pizza");
        // A keyword hint is sent as the list's Keywords field.
        assertEquals("pizza", nextRequest("VendorList2", before).get("Keywords"));
        waitUntil("the pizza offers", () -> vendorNames(main).equals(List.of("Larimer Street Pizzeria")));
        waitUntil("the overlay to close", () -> !search.isShown());
        waitUntil("the keywords in the bar", () -> barHint(main, R.id.searchViewOffersSearchEmbedded).equals("pizza keyword search"));
    }

    @Test
    public void aVendorHintOpensItsDetailsAndACategoryHintOpensTheCategory() {
        MainActivity main = offersList();
        type(openSearch(main, R.id.searchViewOffersSearchEmbedded), "cop");
        tapRow(main, "Copper Kettle Coffee");
        String url = startedIntent(WebActivity.class).getStringExtra(WebActivity.BUNDLE_KEY_URL);
        // The vendor ID 1007 appears as a query value in the details URL.
        assertTrue(url, url.startsWith("https://api.service.example/html/Details/") && url.contains("=1007&"));

        int before = backend().recorded("VendorList2").size();
        type(openSearch(main, R.id.searchViewOffersSearchEmbedded), "asi");
        tapRow(main, "Asian");
        Map<String, String> list = nextRequest("VendorList2", before);
        // A category hint sends its CategoryID and clears Keywords.
        assertEquals("13", list.get("CategoryID"));
        assertEquals("", list.get("Keywords"));
        waitUntil("the Asian offers", () -> vendorNames(main).equals(List.of("Jade Lantern Noodle House")));
    }

    @Test
    public void locationsMoveTheSearchAndAreKeptWhileUseMyLocationComesBack() {
        MainActivity main = offersList();

        // A place from the hints.
        int before = backend().recorded("VendorList2").size();
        type(openSearch(main, R.id.searchViewOffersSearchEmbeddedLoc), "aur");
        // The location box asks hints in "location" mode; 0 picks the first hint request of this
        // test.
        assertEquals("location", nextRequest("SearchHint", 0).get("Mode"));
        tapRow(main, "Aurora, CO");
        // Aurora's latitude replaces the device's in the list request.
        assertEquals("39.7294", nextRequest("VendorList2", before).get("Latitude"));
        waitUntil("the nearest offer to Aurora first", () -> vendorNames(main).get(0).equals("Rooted Home & Garden"));
        waitUntil("the place in the bar", () -> barHint(main, R.id.searchViewOffersSearchEmbeddedLoc).equals("Aurora, CO search location"));

        // A typed place the server locates; the chosen place is kept among the recent ones.
        SearchView search = openSearch(main, R.id.searchViewOffersSearchEmbeddedLoc);
        // Emptying the field shows recently chosen places instead of hints.
        type(search, "");
        waitUntil("the recent places", () -> rows(main).equals(List.of(List.of("Aurora, CO", "City"))));
        before = backend().recorded("VendorList2").size();
        int locates = backend().recorded("Locate").size();
        // A submitted place goes to Locate as AddressPart, and its answer moves the list to the
        // place found.
        submit(search, "80206");
        assertEquals("80206", nextRequest("Locate", locates).get("AddressPart"));
        assertEquals("39.7178", nextRequest("VendorList2", before).get("Latitude"));
        waitUntil("the place found", () -> barHint(main, R.id.searchViewOffersSearchEmbeddedLoc).equals("Cherry Creek, Denver, CO search location"));

        // A place the server cannot find leaves the search where it was.
        before = backend().recorded("VendorList2").size();
        submit(openSearch(main, R.id.searchViewOffersSearchEmbeddedLoc), "Atlantis");
        waitUntil("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("We could not find \"Atlantis\".", message.getText().toString());
        // The failed lookup must not trigger a new list load.
        assertEquals(before, backend().recorded("VendorList2").size());

        // Back to the device's own position.
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) main.getWindow().getDecorView().findViewById(R.id.textViewLocation)).performClick();
        // Tapping the location text brings the search back to the device's latitude 39.7392.
        assertEquals("39.7392", nextRequest("VendorList2", before).get("Latitude"));
        waitUntil("the nearest offer to the device first", () -> vendorNames(main).get(0).equals("Larimer Street Pizzeria"));
    }

    @Test
    public void aKeywordSearchAfterChoosingAPlaceIsSentAtThatPlace() {
        MainActivity main = offersList();
        type(openSearch(main, R.id.searchViewOffersSearchEmbeddedLoc), "aur");
        tapRow(main, "Aurora, CO");
        // The list drops a load asked while one is in flight.
        waitUntil("the nearest offer to Aurora first", () -> vendorNames(main).get(0).equals("Rooted Home & Garden"));

        // Counted only after the Aurora list has loaded, so the next request is the keyword
        // search.
        int before = backend().recorded("VendorList2").size();
        submit(openSearch(main, R.id.searchViewOffersSearchEmbedded), "coffee");
        Map<String, String> request = nextRequest("VendorList2", before);
        assertEquals("coffee", request.get("Keywords"));
        // The keyword search keeps the place chosen before, not the device position.
        assertEquals("39.7294", request.get("Latitude"));
    }

    @Test
    public void searchesAreKeptAsRecentAndClearingShowsAllOffersAgain() {
        MainActivity main = offersList();
        int before = backend().recorded("VendorList2").size();
        submit(openSearch(main, R.id.searchViewOffersSearchEmbedded), "coffee");
        assertEquals("coffee", nextRequest("VendorList2", before).get("Keywords"));
        waitUntil("the coffee offers", () -> vendorNames(main).equals(List.of("Copper Kettle Coffee", "Flatirons Bean & Bake")));

        SearchView search = openSearch(main, R.id.searchViewOffersSearchEmbedded);
        // Reopening the overlay shows the last query.
        assertEquals("coffee", search.getQuery().toString());
        before = backend().recorded("VendorList2").size();
        // The close button clears the query and reloads the list with empty Keywords.
        search.findViewById(R.id.search_close_btn).performClick();
        assertEquals("", nextRequest("VendorList2", before).get("Keywords"));
        waitUntil("the recent searches", () -> screenTexts().contains("Recently searched") && rows(main).equals(List.of(List.of("coffee"))));
        // The unfiltered list holds 16 offers.
        waitUntil("all offers", () -> vendorNames(main).size() == 16);
    }
}
