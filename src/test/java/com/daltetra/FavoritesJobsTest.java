/*
 * Drives the signed-in main screen through saving and unsaving vendors, and checks both the offer
 * list's heart marker and the Saved tab's contents. Requests are counted on backend() before each
 * action, so waits and assertions see only the calls that action caused. tapHeart does this for
 * FavoriteAddDelete, and favouritesRequested does it for VendorList2 calls flagged IsFavorite. The
 * single test runs in a fixed order, because each expected Saved list depends on the saves and
 * unsaves made before it.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.rowAt;
import static com.daltetra.AppTestSupport.rowWithText;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: saving and unsaving favourites with the heart, and the Saved tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest {

    /** The vendor names the Saved tab lists. */
    private static List<String> saved(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewFavorites);
        List<String> names = new ArrayList<>();
        // Every adapter position is read through rowAt, and a row without the vendor-name view
        // adds nothing, so a tab showing only its empty message yields an empty list.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            TextView name = rowAt(list, position).itemView.findViewById(R.id.textViewVendorItemDetailsVendorName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Whether the member's favourites were asked for after the first sent VendorList2 requests. */
    private static boolean favouritesRequested(int sent) {
        // Skipping the first sent requests stops an earlier favourites load from satisfying a
        // later wait; with sent at 0, any favourites request made so far counts.
        return backend().recorded("VendorList2").stream().skip(sent).anyMatch(request -> "1".equals(request.get("IsFavorite")));
    }

    /** Whether the offer list shows this vendor marked as a favourite. */
    private static boolean markedInList(MainActivity main, String vendor) {
        return rowWithText(main.findViewById(R.id.recyclerViewList), vendor).itemView
                .findViewById(R.id.imageViewVendorItemIsFavorite).getVisibility() == View.VISIBLE;
    }

    /**
     * Taps the heart on the named vendor's row and asserts that the request it caused carries
     * IsDelete equal to isDelete, "0" for a save and "1" for an unsave as the test calls it. The
     * count taken first is the index the new request lands at, so get(sent) reads exactly this
     * tap's request and not an older one.
     */
    private static void tapHeart(MainActivity main, int listId, String vendor, String isDelete) {
        int sent = backend().recorded("FavoriteAddDelete").size();
        rowWithText(main.findViewById(listId), vendor).itemView.findViewById(R.id.relativeLayoutItemActionCallFavorite).performClick();
        waitUntil("the favourite change", () -> backend().recorded("FavoriteAddDelete").size() > sent);
        Map<String, String> request = backend().recorded("FavoriteAddDelete").get(sent);
        assertEquals(isDelete, request.get("IsDelete"));
        // Gives the list and the marker time to redraw after the answer, before the caller asserts
        // on them.
        settle(1500);
    }

    @Test
    public void heartSavesAndUnsavesAndSavedTabFollows() {
        MainActivity main = SignInTest.signedInMain();
        tap(R.id.itemNavigationMainFavorites);
        // Straight after sign-in, any favourites request counts, hence 0.
        waitUntil("the favourites", () -> favouritesRequested(0));
        settle(1000);
        assertEquals(List.of("Larimer Street Pizzeria", "Wynkoop Crossing Hotel"), saved(main));

        tap(R.id.itemNavigationMainViewOffers);
        settle(1000);
        // Counting before tapping All lets the wait below tell the new offers load apart from
        // earlier ones.
        int sent = backend().recorded("VendorList2").size();
        tap(R.id.linearLayoutNavigationMainOffersAll);
        waitUntil("the offers", () -> backend().recorded("VendorList2").size() > sent);
        settle(1000);
        assertEquals(false, markedInList(main, "Sunrise Skillet Diner"));
        // Everything recorded up to here comes before the heart tap, so the later wait accepts
        // only a favourites reload that follows the save.
        int listed = backend().recorded("VendorList2").size();
        tapHeart(main, R.id.recyclerViewList, "Sunrise Skillet Diner", "0");
        assertEquals(true, markedInList(main, "Sunrise Skillet Diner"));
        // The hidden Saved tab reloads on the bus event.
        waitUntil("the favourites again", () -> favouritesRequested(listed));

        tap(R.id.itemNavigationMainFavorites);
        settle(1000);
        assertEquals(List.of("Larimer Street Pizzeria", "Sunrise Skillet Diner", "Wynkoop Crossing Hotel"), saved(main));
        // Unsaves are made from the Saved tab itself, and each tapHeart waits for its own request
        // before the next one starts.
        tapHeart(main, R.id.recyclerViewFavorites, "Sunrise Skillet Diner", "1");
        tapHeart(main, R.id.recyclerViewFavorites, "Wynkoop Crossing Hotel", "1");
        assertEquals(List.of("Larimer Street Pizzeria"), saved(main));

        // Unsaving the last one reloads the tab, which then says there are none.
        tapHeart(main, R.id.recyclerViewFavorites, "Larimer Street Pizzeria", "1");
        assertEquals(List.of(), saved(main));
        assertEquals(true, visibleTexts(main.findViewById(R.id.recyclerViewFavorites)).contains("You have not saved any favorites yet."));
    }
}
