/*
 * Exercises the Home feed on the main screen: the row types in order, the pictures each row loads,
 * the welcome heading when rows are left out, pull-to-refresh, the banner's place under the action
 * bar and the banner and badge links. Because the test runs under Robolectric, pullDown builds the
 * drag from raw motion events and endViewAnimations finishes the spinner's animation by
 * reflection. Waits poll state such as drawables and request counts. Rows are read with rowAt and
 * screen offsets with top, and the layout assertions rely on both.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.comeBackTo;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.followWebPage;
import static com.daltetra.AppTestSupport.rowAt;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltetra.ui.components.list.ViewHolderBlank;
import com.daltetra.ui.components.list.ViewHolderDineSlider;
import com.daltetra.ui.components.list.ViewHolderFeaturedOffersSlider;
import com.daltetra.ui.components.list.ViewHolderHotDealsSlider;
import com.daltetra.ui.components.list.ViewHolderOffersFanMenu;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconHome;
import com.daltetra.ui.components.list.ViewHolderShopSlider;
import com.daltetra.ui.components.list.ViewHolderTravelSlider;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Home feed (rows, pictures, pull to refresh, banner below the bar, banner and badge links, banner closing). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {

    /** Waits for the picture each of these image views loads and tells what kind it is. */
    private static void assertPictures(View row, int imageId, Class<?> kind) {
        // Gathers every ImageView with the given id anywhere under the row, since a slider row
        // repeats the same id once per slide.
        List<ImageView> images = new ArrayList<>();
        collect(row, imageId, images);
        // An empty result fails at once, instead of letting the loop pass with nothing checked;
        // the message lists the row's texts.
        assertTrue("no pictures in " + visibleTexts(row), !images.isEmpty());
        for (ImageView image : images) {
            waitUntil("a picture in " + visibleTexts(row), () -> image.getDrawable() != null);
            // The drawable's class name is the failure message, so a wrong kind shows what
            // actually loaded.
            assertTrue(image.getDrawable().getClass().getName(), kind.isInstance(image.getDrawable()));
        }
    }

    private static void collect(View view, int id, List<ImageView> into) {
        // Depth-first walk: the view is checked before its children and nested groups are searched
        // recursively, so images at any depth are found in layout order.
        if (view.getId() == id && view instanceof ImageView) {
            into.add((ImageView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    /**
     * A device's frames would end the view animations running under this view (the pulled
     * spinner's move to its place); Robolectric draws no frames, so they are ended here.
     */
    private static void endViewAnimations(android.view.ViewGroup root) throws ReflectiveOperationException {
        // onAnimationEnd is declared on View and not public, so it is looked up there and made
        // accessible; only direct children that have an animation set are ended.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getAnimation() != null) {
                end.invoke(root.getChildAt(i));
            }
        }
    }

    /** A finger dragging the view's content down from its top. */
    private static void pullDown(View view) {
        // Every event shares one down time, so they form a single gesture.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves, 20 ms and 80 pixels apart, take the finger from y 10 to y 810; the up event
        // at 240 ms lifts it there.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, 10 + step * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 240, MotionEvent.ACTION_UP, x, 810, 0));
    }

    @Test
    public void homeShowsTheHomeView2RowsWithTheirPictures() {
        MainActivity main = SignInTest.signedInMain();
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);
        List<Class<?>> kinds = new ArrayList<>();
        // Records the view-holder class at each position, so the whole row order is compared in
        // one assertion.
        for (int position = 0; position < home.getAdapter().getItemCount(); position++) {
            kinds.add(rowAt(home, position).getClass());
        }
        assertEquals(List.of(ViewHolderOffersFanMenu.class, ViewHolderQueryParameterIconHome.class,
                ViewHolderFeaturedOffersSlider.class, ViewHolderDineSlider.class, ViewHolderShopSlider.class,
                ViewHolderTravelSlider.class, ViewHolderHotDealsSlider.class, ViewHolderBlank.class), kinds);

        View icons = rowAt(home, 1).itemView;
        assertTrue(visibleTexts(icons).containsAll(List.of("Welcome back, Jane!", "Hot Deals", "New", "Favorites")));
        // Icons in this row are expected to load as PictureDrawable, while slide images in the
        // rows below load as BitmapDrawable.
        assertPictures(icons, R.id.imageViewSlideIcon, PictureDrawable.class);

        View featured = rowAt(home, 2).itemView;
        assertTrue(visibleTexts(featured).contains("Larimer Street Pizzeria"));
        assertPictures(featured, R.id.imageViewSlideImage, BitmapDrawable.class);
        View dine = rowAt(home, 3).itemView;
        assertEquals("Dine", visibleTexts(dine).get(0));
        assertPictures(dine, R.id.imageViewSlideImage, BitmapDrawable.class);

        List<String> hotDeals = visibleTexts(rowAt(home, 6).itemView);
        assertTrue(hotDeals.toString(), hotDeals.contains("Extra 20% off hiking boots"));
        // The pattern accepts a countdown such as "3 days left" or "1 hour left", so the check
        // holds however much time remains.
        assertTrue(hotDeals.toString(), hotDeals.stream().anyMatch(text -> text.matches("\\d+ (day|days|hour|hours|minute|minutes) left")));
    }

    @Test
    public void welcomeHeadingShowsWhereTheFeedLeavesRowsOut() {
        SignInTest.signInForm();
        // Colorado Springs has no featured and no hot-deal rows.
        AppTestSupport.setDeviceLocation(38.8339, -104.8214);
        AppTestSupport.signIn("user", "tbecker", "Bluebonnet!7");
        RecyclerView home = home(AppTestSupport.follow(MainActivity.class));
        waitUntil("home rows", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // Fewer rows than the eight of the full feed shows rows were left out, while position 1
        // still holds the welcome heading.
        assertTrue(home.getAdapter().getItemCount() < 8);
        assertTrue(visibleTexts(rowAt(home, 1).itemView).contains("Welcome back, Tom!"));
    }

    @Test
    public void pullToRefreshReloadsBannerShowsBelowTheBarAndClosesAndBannerAndBadgeOpenTheirPages() throws Exception {
        MainActivity main = SignInTest.signedInMain();
        home(main).scrollToPosition(0);
        settle(500);
        // Sign-in may send one Home request or two (its two location answers race), so the pull
        // is counted from what was sent before it.
        int loads = backend().recorded("HomeView2").size();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayoutHome);
        pullDown(swipe);
        // Checked straight after the drag, before any animation is ended, to show the drag itself
        // started the refresh.
        assertTrue(swipe.isRefreshing());
        // The refresh waits below depend on this, because without frames the spinner's move never
        // finishes.
        endViewAnimations(swipe);
        waitUntil("a new Home request", () -> backend().recorded("HomeView2").size() > loads);
        waitUntil("the spinner to go", () -> !swipe.isRefreshing());

        assertEquals(List.of("Compliments of", "Front Range Community Credit Union"),
                visibleTexts(main.findViewById(R.id.relativeLayoutComplimentsOfContent)));
        View banner = main.findViewById(R.id.relativeLayoutComplimentsOf);
        View bar = (View) main.getSupportActionBar().getCustomView().getParent();
        // The banner's window top must be at or below the bar's bottom edge; for example, a bar at
        // 24 with a height of 56 needs the banner at 80 or lower.
        assertTrue("the banner starts below the action bar", top(banner) >= top(bar) + bar.getHeight());
        main.findViewById(R.id.relativeLayoutComplimentsOfContent).performClick();
        // followWebPage gives the opened page's URL at index 0 and its body at index 1, as the
        // assertions read them.
        String[] page = followWebPage();
        assertTrue(page[0], page[0].startsWith("https://api.service.example/html/ComplimentsOf/?p=12&m=1001"));
        assertTrue(page[1], page[1].contains("Thank you for being a member of Mile High Savings Club, Jane."));

        comeBackTo(main);
        assertEquals(List.of("New this month", "6 new offers near Denver, CO"),
                visibleTexts(main.findViewById(R.id.linearLayoutBadgeTextContent)));
        main.findViewById(R.id.linearLayoutBadgeTextContent).performClick();
        page = followWebPage();
        assertTrue(page[0], page[0].startsWith("https://api.service.example/html/Text/?p=12&m=1001"));
        assertTrue(page[1], page[1].contains("<h1>Help &amp; FAQ</h1>"));

        comeBackTo(main);
        // Records the list's top before closing, so the check below can expect it to rise by
        // exactly the banner's height.
        int listTop = top(home(main));
        main.findViewById(R.id.imageViewComplimentsOfClose).performClick();
        settle(1000);
        assertEquals(View.GONE, banner.getVisibility());
        // For example, with listTop at 300 and a banner 100 high, the list must now start at 200.
        assertEquals("the list follows the closed banner up", listTop - banner.getHeight(), top(home(main)));
    }

    private static int top(View view) {
        int[] location = new int[2];
        // getLocationInWindow fills in x then y, so index 1 is the vertical offset.
        view.getLocationInWindow(location);
        return location[1];
    }

    private static RecyclerView home(MainActivity main) {
        return main.findViewById(R.id.recyclerViewHome);
    }
}
