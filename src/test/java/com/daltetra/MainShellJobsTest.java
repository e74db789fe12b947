/*
 * Checks the main screen after sign-in: the logo animation that plays until Home's list loads, the
 * bottom tabs each showing a single fragment, the unread badge on the Notifications tab, and the
 * back-press sequence. shownFragment and badgeText read that state from the fragment manager and
 * the navigation view. Each test lets posted work run, through settle or waitUntil after a tap,
 * before it reads the result.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.settle;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.main.favorites.FavoritesFragment;
import com.daltetra.ui.main.home.HomeFragment;
import com.daltetra.ui.main.list.ListFragment;
import com.daltetra.ui.main.more.MoreFragment;
import com.daltetra.ui.main.notifications.NotificationsFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.renvovia.PassportMobile.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

/** Job: the main shell (tabs, launch logo, unread badge, back). */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {

    /** The one tab fragment the user sees. */
    static Class<?> shownFragment(MainActivity main) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances that are visible count; any other fragment the manager
            // holds is ignored.
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        // Requiring exactly one fails both when no tab fragment shows and when two overlap, and
        // the message lists the classes found.
        assertEquals("fragments shown: " + shown, 1, shown.size());
        return shown.get(0);
    }

    /** The text of the badge over the Notifications tab: "" is a dot, null none. */
    private static String badgeText(MainActivity main) throws ReflectiveOperationException {
        // Item position 1 of the bottom navigation is read as the Notifications tab; the badge,
        // when present, is a QBadgeView child of that item view.
        ViewGroup item = ((BottomNavigationViewEx) main.findViewById(R.id.navigationViewMainNav)).getBottomNavigationItemView(1);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof QBadgeView) {
                // The text sits in QBadgeView's private field mBadgeText and is read by
                // reflection; a renamed field throws NoSuchFieldException, which the throws clause
                // passes on to the test.
                Field text = QBadgeView.class.getDeclaredField("mBadgeText");
                text.setAccessible(true);
                return (String) text.get(item.getChildAt(i));
            }
        }
        // With no QBadgeView child there is no badge, reported as null, which differs from an
        // empty string, a dot badge.
        return null;
    }

    @Test
    public void logoPlaysUntilHomeLoadsThenTabsSwapTheirFragments() {
        SignInTest.signInWithCard(SignInTest.signInForm(), "701244118", "jane.harper@example.com");
        MainActivity main = follow(MainActivity.class);
        CustomLogoAnimation logo = main.findViewById(R.id.customLogoAnimationPassportLogo);
        // Seeing a state other than IDLE proves the animation started before the wait below checks
        // that it ends.
        waitUntil("the logo animation", () -> logo.getAnimationState() != CustomLogoAnimation.AnimationState.IDLE);
        assertTrue(logo.isShown());

        waitUntil("the logo to stop", () -> logo.getVisibility() == View.GONE);
        assertEquals(CustomLogoAnimation.AnimationState.IDLE, logo.getAnimationState());
        // HomeView2 must already have been requested once the logo is gone, tying the end of the
        // animation to Home's data load.
        assertFalse(backend().recorded("HomeView2").isEmpty());
        assertTrue(((RecyclerView) main.findViewById(R.id.recyclerViewHome)).getAdapter().getItemCount() > 0);
        assertEquals(HomeFragment.class, shownFragment(main));

        // tabs and fragments pair by index; the walk ends on Home, so the tab shown at start is
        // also entered from another tab.
        int[] tabs = {R.id.itemNavigationMainNotifications, R.id.itemNavigationMainViewOffers,
                R.id.itemNavigationMainFavorites, R.id.itemNavigationMainMore, R.id.itemNavigationMainHome};
        Class<?>[] fragments = {NotificationsFragment.class, ListFragment.class, FavoritesFragment.class,
                MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            // The pause lets the fragment transaction run before shownFragment reads visibility.
            settle(1000);
            assertEquals(fragments[i], shownFragment(main));
        }
    }

    @Test
    public void unreadBadgeFromLaunchAppClearsOnlyWhenNotificationsTabIsLeft() throws Exception {
        MainActivity main = SignInTest.signedInMain();
        // Jane has two unread notifications: LaunchApp's count shows as a dot.
        assertEquals("", badgeText(main));

        // Going to Favorites first makes the later tap on Notifications a real tab change; the dot
        // must still show while that tab is open.
        tap(R.id.itemNavigationMainFavorites);
        settle(500);
        tap(R.id.itemNavigationMainNotifications);
        settle(1000);
        assertEquals("", badgeText(main));

        tap(R.id.itemNavigationMainHome);
        settle(500);
        // Leaving Notifications removes the badge view entirely, so the result is null rather than
        // an empty string.
        assertNull(badgeText(main));
    }

    @Test
    public void backClosesSearchThenNeedsASecondPressToExit() {
        MainActivity main = SignInTest.signedInMain();
        CustomLogoAnimation logo = main.findViewById(R.id.customLogoAnimationPassportLogo);
        // The search field is touched only after the logo is GONE, the same end-of-launch point
        // the first test waits for.
        waitUntil("the logo to stop", () -> logo.getVisibility() == View.GONE);
        main.getSupportActionBar().getCustomView().findViewById(R.id.search_src_text).performClick();
        settle(1000);
        // The bracketed hint text shows only while search is open, so its presence and absence
        // track the search state.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("<Search by name or keyword>"));

        // The first press only closes search: nothing finishes and no toast has been shown.
        main.onBackPressed();
        settle(500);
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains("<Search by name or keyword>"));
        assertFalse(main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The second press shows the toast without finishing; only the third finishes the
        // activity.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
