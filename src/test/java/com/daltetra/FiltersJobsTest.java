/*
 * Checks the filters screen opened from the offers list: which sections show for a program and a
 * chosen category, and how Done and Clear change the next VendorList2 request, the listed vendors
 * and the filter dot on the main screen. Package-visible static helpers read the screen's custom
 * toggle buttons, its subcategory lists and the visibility of its sections. Each apply step counts
 * VendorList2 requests first and reads the following one through nextRequest, so assertions see
 * the request that Done or Clear caused.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backTo;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.signIn;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.waitUntil;
import static com.daltetra.OffersListJobsTest.nextRequest;
import static com.daltetra.OffersListJobsTest.offersList;
import static com.daltetra.OffersListJobsTest.showOffers;
import static com.daltetra.OffersListJobsTest.vendorNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.ui.components.togglebutton.CustomToggleButton;
import com.daltetra.ui.filters.FilterCategoryArrayAdapter;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersJobsTest {

    /**
     * Opens the filters from the action bar and returns the activity the tap started, as found by
     * follow.
     */
    static FiltersActivity openFilters() {
        tap(R.id.textViewActionBarFilter);
        return follow(FiltersActivity.class);
    }

    /**
     * The click goes to the toggle's first child view rather than to the CustomToggleButton
     * itself.
     */
    static void toggle(Activity filters, int id) {
        ((CustomToggleButton) filters.findViewById(id)).getChildAt(0).performClick();
    }

    static boolean toggled(Activity filters, int id) {
        return ((CustomToggleButton) filters.findViewById(id)).getIsToggled();
    }

    static boolean shown(Activity filters, int id) {
        return filters.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static List<String> subcategories(Activity filters, int list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = ((ListView) filters.findViewById(list)).getAdapter();
        // The null check yields an empty list when the list has no adapter; each item is cast to
        // ApiCategoryEntity to read its name.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((ApiCategoryEntity) adapter.getItem(i)).getCategoryName());
        }
        return names;
    }

    static boolean filterDotShown(Activity main) {
        View dot = main.findViewById(R.id.imageViewFilterIndicator);
        // A missing indicator counts as hidden; isShown also requires every ancestor to be
        // visible, not only the dot.
        return dot != null && dot.isShown();
    }

    @Test
    public void filtersShowWhatIsAppliedAndDoneAppliesThemToTheListWithTheDotWhileClearResetsThem() {
        MainActivity main = offersList();
        assertFalse(filterDotShown(main));

        FiltersActivity filters = openFilters();
        toggle(filters, R.id.toggleButtonDineSubcategory);
        ListView dine = filters.findViewById(R.id.listViewSubcategoriesDine);
        assertTrue(dine.isShown());
        // Builds the row view for position 1 from the adapter and clicks it, choosing the second
        // dine subcategory; the reopened screen later reports index 1 as selected.
        dine.getAdapter().getView(1, null, dine).performClick();
        toggle(filters, R.id.toggleButtonDistance10);
        toggle(filters, R.id.toggleButtonMealLunch);
        toggle(filters, R.id.toggleButtonDealHot);
        // Counting first makes nextRequest return the request sent by Done rather than an earlier
        // offers load.
        int before = backend().recorded("VendorList2").size();
        tap(R.id.textViewButtonDone);
        backTo(main);

        Map<String, String> request = nextRequest("VendorList2", before);
        // The chosen subcategory, the 10-mile distance, lunch and hot deals arrive as CategoryID,
        // MileRadius, IsLunch and IsHot.
        assertEquals("12", request.get("CategoryID"));
        assertEquals("10", request.get("MileRadius"));
        assertEquals("1", request.get("IsLunch"));
        assertEquals("1", request.get("IsHot"));
        waitUntil("the filtered offers", () -> vendorNames(main).equals(List.of("Larimer Street Pizzeria")));
        waitUntil("the filter dot", () -> filterDotShown(main));

        filters = openFilters();
        // Reopening shows the applied choices restored, with only the 10-mile distance on and 25
        // off.
        assertTrue(toggled(filters, R.id.toggleButtonDineSubcategory));
        assertEquals(1, ((FilterCategoryArrayAdapter) ((ListView) filters.findViewById(R.id.listViewSubcategoriesDine)).getAdapter())
                .getSelectedCategoryIndex());
        assertTrue(toggled(filters, R.id.toggleButtonDistance10));
        assertFalse(toggled(filters, R.id.toggleButtonDistance25));
        assertTrue(toggled(filters, R.id.toggleButtonMealLunch));
        assertTrue(toggled(filters, R.id.toggleButtonDealHot));

        before = backend().recorded("VendorList2").size();
        tap(R.id.textViewButtonClear);
        backTo(main);
        request = nextRequest("VendorList2", before);
        // After Clear the request carries CategoryID -1, radius 25 and both flags at 0, and the
        // list returns to 16 vendors.
        assertEquals("-1", request.get("CategoryID"));
        assertEquals("25", request.get("MileRadius"));
        assertEquals("0", request.get("IsLunch"));
        assertEquals("0", request.get("IsHot"));
        waitUntil("all offers", () -> vendorNames(main).size() == 16);
        waitUntil("no filter dot", () -> !filterDotShown(main));
    }

    @Test
    public void sectionsFollowTheProgramsFlagsAndTheChosenCategoryWithItsSubcategories() {
        // The Austin program shows no distance or price filters.
        SignInTest.signInForm();
        // Signs in with a program code instead of a card; this program's settings hide the
        // distance, price and subcategory sections.
        signIn("code", "AUS7Q4K2M9", "");
        showOffers(follow(MainActivity.class));
        FiltersActivity filters = openFilters();
        assertFalse(shown(filters, R.id.linearLayoutDistanceFilters));
        assertFalse(shown(filters, R.id.linearLayoutPriceFilters));
        assertTrue(shown(filters, R.id.linearLayoutMealFilters));
        assertTrue(shown(filters, R.id.linearLayoutDealFilters));
        assertFalse(shown(filters, R.id.relativeLayoutSubcategories));

        assertEquals(List.of("American", "Italian & Pizza", "Asian", "Mexican & Tex-Mex", "Cafes & Bakeries"),
                subcategories(filters, R.id.listViewSubcategoriesDine));
        // Switching to Shop swaps which subcategory list is visible and hides the meal filters;
        // switching back to Dine restores the meals while price stays hidden.
        toggle(filters, R.id.toggleButtonShopSubcategory);
        assertTrue(shown(filters, R.id.listViewSubcategoriesShop));
        assertFalse(shown(filters, R.id.listViewSubcategoriesDine));
        assertEquals(List.of("Apparel & Accessories", "Home & Garden", "Books, Gifts & Music", "Outdoor & Sporting Goods"),
                subcategories(filters, R.id.listViewSubcategoriesShop));
        // Meal times belong to dining only.
        assertFalse(shown(filters, R.id.linearLayoutMealFilters));
        toggle(filters, R.id.toggleButtonDineSubcategory);
        assertTrue(shown(filters, R.id.linearLayoutMealFilters));
        assertFalse(shown(filters, R.id.linearLayoutPriceFilters));
    }
}
