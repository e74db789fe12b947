/*
 * Tests the View Offers tab's fan menu: opening it from the bottom tab, picking Dine, the ad, and
 * closing it through the overlay. offersMenuOpen is the shared check, and lastVendorList shows
 * which category loaded by reading the newest VendorList2 request. settle pauses between taps give
 * animations time to finish before menu state is read.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.followWebPage;
import static com.daltetra.AppTestSupport.rowOf;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daltetra.ui.components.list.ViewHolderDineSlider;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the View Offers menu (All / Dine / Shop / Travel and the fan-menu ad). */
@RunWith(RobolectricTestRunner.class)
public class OffersMenuJobsTest {

    /** Whether the offers menu is up above the tabs with its overlay shown and taking taps. */
    static boolean offersMenuOpen(MainActivity main) {
        View menu = main.findViewById(R.id.relativeLayoutNavigationMainOffers);
        View overlay = main.findViewById(R.id.relativeLayoutOverlayOffersNavigation);
        // All three must hold, so a menu still sliding or an overlay still fading counts as not
        // open.
        return menu.getTranslationY() < 0 && overlay.getAlpha() == 1f && overlay.isClickable();
    }

    static Map<String, String> lastVendorList() {
        List<Map<String, String>> requests = backend().recorded("VendorList2");
        // Gives an empty map before any request, so wait conditions can call get without an index
        // error; "1".equals(null) is then simply false.
        return requests.isEmpty() ? Map.of() : requests.get(requests.size() - 1);
    }

    private static int selectedTab(MainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.navigationViewMainNav)).getSelectedItemId();
    }

    @Test
    public void viewOffersTabOpensTheMenuWhoseCategoriesAndAdWork() {
        MainActivity main = SignInTest.signedInMain();
        assertFalse(offersMenuOpen(main));

        tap(R.id.itemNavigationMainViewOffers);
        settle(1000);
        assertTrue(offersMenuOpen(main));
        ImageView ad = main.findViewById(R.id.imageViewAdImage);
        waitUntil("the ad's picture", () -> ad.isShown() && ad.getDrawable() != null);

        tap(R.id.linearLayoutNavigationMainOffersDine);
        // Dine sends CategoryID "1".
        waitUntil("the Dine offers", () -> "1".equals(lastVendorList().get("CategoryID")));
        settle(1000);
        assertFalse(offersMenuOpen(main));
        List<String> texts = visibleTexts(main.findViewById(R.id.recyclerViewList));
        // The list's texts are passed as the failure message so a mismatch shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("Sunrise Skillet Diner"));
        assertFalse(texts.toString(), texts.contains("Wynkoop Crossing Hotel"));

        tap(R.id.itemNavigationMainViewOffers);
        settle(1000);
        assertTrue(offersMenuOpen(main));
        // The ad's content description starts with the vendor name, ended by a colon.
        String vendorName = ad.getContentDescription().toString().split(":")[0];
        ad.performClick();
        // page[0] is the opened URL and page[1] its HTML.
        String[] page = followWebPage();
        assertTrue(page[0], page[0].startsWith("https://api.service.example/html/Details/?"));
        assertTrue(page[1], page[1].contains("<h1>" + vendorName + "</h1>"));
        assertTrue(page[1], page[1].contains("Featured offer"));
    }

    @Test
    public void selectionByCodeLeavesMenuShutAndTapOutsideGoesBackToTheTabBefore() {
        MainActivity main = SignInTest.signedInMain();
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);
        // The Dine slider's See All selects offers from code, not through the tab's menu.
        rowOf(home, ViewHolderDineSlider.class).itemView.findViewById(R.id.textViewOffersCategorySeeAll).performClick();
        waitUntil("the Dine offers", () -> "1".equals(lastVendorList().get("CategoryID")));
        settle(1000);
        // That path marks the offers tab selected yet leaves the menu shut.
        assertEquals(R.id.itemNavigationMainViewOffers, selectedTab(main));
        assertFalse(offersMenuOpen(main));

        tap(R.id.itemNavigationMainHome);
        settle(500);
        tap(R.id.itemNavigationMainViewOffers);
        settle(1000);
        assertTrue(offersMenuOpen(main));
        // Tapping the overlay closes the menu and returns to Home, the tab chosen before.
        tap(R.id.relativeLayoutOverlayOffersNavigation);
        settle(1000);
        assertFalse(offersMenuOpen(main));
        assertEquals(R.id.itemNavigationMainHome, selectedTab(main));
        assertEquals(com.daltetra.ui.main.home.HomeFragment.class, MainShellJobsTest.shownFragment(main));
    }
}
