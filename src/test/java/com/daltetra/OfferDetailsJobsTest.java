/*
 * Checks that tapping a vendor opens that vendor's Details web page in each place it appears: the
 * five sliders on Home, the All offers list, and Favorites. tapOpensDetails reads the vendor's
 * name and clicks the given target. It takes the URL and HTML from followWebPage, checks the URL
 * prefix and an h1 holding the name, then returns to main with comeBackTo. That return lets each
 * following tap start from the main screen.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.comeBackTo;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.followWebPage;
import static com.daltetra.AppTestSupport.rowAt;
import static com.daltetra.AppTestSupport.rowOf;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltetra.ui.components.list.ViewHolderDineSlider;
import com.daltetra.ui.components.list.ViewHolderFeaturedOffersSlider;
import com.daltetra.ui.components.list.ViewHolderHotDealsSlider;
import com.daltetra.ui.components.list.ViewHolderShopSlider;
import com.daltetra.ui.components.list.ViewHolderTravelSlider;
import com.daltetra.ui.components.list.ViewHolderVendorItem;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a tap on a vendor opens its Details page. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsJobsTest {

    /** Taps the vendor (its name in nameId) and checks the Details page for it opens. */
    private static void tapOpensDetails(MainActivity main, View vendor, View target, int nameId) {
        // The name is read before the click so it can be matched against the page's h1.
        String name = ((TextView) vendor.findViewById(nameId)).getText().toString();
        target.performClick();
        // page[0] is the loaded URL and page[1] its HTML, as the two checks below use them.
        String[] page = followWebPage();
        assertTrue(page[0], page[0].startsWith("https://api.service.example/html/Details/?p=12&m=1001&"));
        assertTrue(name + " in " + page[1], page[1].contains("<h1>" + name + "</h1>"));
        // Returning to main must happen before the next tap, since every later view belongs to
        // main.
        comeBackTo(main);
    }

    @Test
    public void tapOnAnyVendorOpensItsDetailsPage() {
        MainActivity main = SignInTest.signedInMain();
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);
        Class<?>[] rows = {ViewHolderFeaturedOffersSlider.class, ViewHolderDineSlider.class, ViewHolderShopSlider.class,
                ViewHolderTravelSlider.class, ViewHolderHotDealsSlider.class};
        for (Class<?> row : rows) {
            View slider = ((RecyclerView.ViewHolder) rowOf(home, row)).itemView;
            // The Hot Deals slider has its own list and name view IDs; the other four sliders
            // share the multi-offer ones.
            RecyclerView slides = slider.findViewById(row == ViewHolderHotDealsSlider.class
                    ? R.id.recyclerViewHotDealsSlider : R.id.recyclerViewMultiOffersSlider);
            // Position 1, the second item of each slider, is the one tapped.
            View vendor = rowAt(slides, 1).itemView;
            tapOpensDetails(main, vendor, vendor, row == ViewHolderHotDealsSlider.class
                    ? R.id.textViewHotDealVendorName : R.id.textViewVendorItemDetailsVendorName);
        }

        tap(R.id.itemNavigationMainViewOffers);
        settle(1000);
        tap(R.id.linearLayoutNavigationMainOffersAll);
        // All must send a VendorList2 request; the settle after it lets the rows bind before rowOf
        // looks for a vendor item.
        waitUntil("the offers", () -> backend().recorded("VendorList2").size() > 0);
        settle(1000);
        View offer = rowOf(main.findViewById(R.id.recyclerViewList), ViewHolderVendorItem.class).itemView;
        // In list and favourites rows the click goes to the details area inside the row, while
        // slider items are clicked as a whole.
        tapOpensDetails(main, offer, offer.findViewById(R.id.relativeLayoutVendorItemDetails), R.id.textViewVendorItemDetailsVendorName);

        // Only requests sent after this count are searched, so an earlier request with IsFavorite
        // 1 cannot satisfy the wait.
        int sent = backend().recorded("VendorList2").size();
        tap(R.id.itemNavigationMainFavorites);
        waitUntil("the favourites", () -> backend().recorded("VendorList2").stream().skip(sent)
                .anyMatch(request -> "1".equals(request.get("IsFavorite"))));
        settle(1000);
        View favourite = rowOf(main.findViewById(R.id.recyclerViewFavorites), ViewHolderVendorItem.class).itemView;
        tapOpensDetails(main, favourite, favourite.findViewById(R.id.relativeLayoutVendorItemDetails), R.id.textViewVendorItemDetailsVendorName);
    }
}
