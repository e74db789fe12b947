/*
 * Exercises rows of the More tab. These are an in-app web page, an external browser link, the
 * renewal flow that hands a result back and relaunches the app, and sign-out with its confirm
 * dialog. moreTab and openMore bring up the tab and wait for its rows. tapRow finds a row by a
 * visible label, scrolling to the end when the row is off screen. It then idles the main looper so
 * the click's posted work runs before the test reads results.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.loadPage;
import static com.daltetra.AppTestSupport.outsideIntents;
import static com.daltetra.AppTestSupport.pressDialogButton;
import static com.daltetra.AppTestSupport.tapLink;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuJobsTest {

    /** Signs the sample member in and opens the More tab. */
    static MainActivity moreTab() {
        return openMore(SignInTest.signedInMain());
    }

    private static MainActivity openMore(MainActivity main) {
        tapWhenShown(R.id.itemNavigationMainMore);
        RecyclerView list = main.findViewById(R.id.recyclerViewMore);
        // The list may be null until the More fragment's view exists, hence the null check inside
        // the condition.
        waitUntil("More rows", () -> list != null && list.isShown() && list.getChildCount() > 0);
        return main;
    }

    /** Taps the More row showing this label. */
    static void tapRow(MainActivity main, String label) {
        RecyclerView list = main.findViewById(R.id.recyclerViewMore);
        // Rows are searched among laid-out children only, so a row below the fold is reached by
        // scrolling to the last adapter position and waiting until a child shows the label.
        if (row(list, label) == null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil("More row " + label, () -> row(list, label) != null);
        }
        // The lookup is repeated because its first result may have been null before the scroll.
        row(list, label).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains tests list membership, so the label must equal one whole text on the row,
            // not just part of one.
            if (visibleTexts(list.getChildAt(i)).contains(label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void linkOpensWebPageTitledWithItsLabel() {
        MainActivity main = moreTab();
        tapRow(main, "Help & FAQ");

        WebActivity web = follow(WebActivity.class);
        assertTrue(visibleTexts(web.getSupportActionBar().getCustomView()).contains("Help & FAQ"));
        String html = loadPage(web.findViewById(R.id.webViewMain));
        assertTrue(html, html.contains("<h1>Help"));
    }

    @Test
    public void externalBrowserLinkLeavesTheApp() {
        MainActivity main = moreTab();
        tapRow(main, "Visit Our Website");

        // Only the newest outside intent is checked, and hasPendingScreen must be false, so the
        // tap left the app without also opening a screen of its own.
        Intent intent = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.milehighsavings.example/"), intent.getData());
        assertFalse(AppTestSupport.hasPendingScreen());
    }

    @Test
    public void orderLinkFillsPrivacyKeyAndRelaunchesFromTheHandedBackLaunchApp() {
        MainActivity main = moreTab();
        tapRow(main, "Renew or Upgrade");

        ShadowActivity.IntentForResult forResult = shadowOf(main).peekNextStartedActivityForResult();
        // The renewal page is started for a result with request code 10, the answer returnResult
        // later hands back to main.
        assertEquals(10, forResult.requestCode);
        WebActivity web = follow(WebActivity.class);
        WebView view = web.findViewById(R.id.webViewMain);
        String url = shadowOf(view).getLastLoadedUrl();
        // The loaded URL must contain no "[[" token, showing it was filled in before loading.
        assertFalse(url, url.contains("[["));
        // The stand-in renders the order page only for a privacy key that matches the time stamp.
        String html = loadPage(view);
        assertTrue(html, html.contains("your membership is good through 12/31/2030"));

        // The first anchor on the order page is taken as the completion link; tapLink must report
        // it handled, after which the web view is hidden and the web screen finishes.
        String complete = Jsoup.parse(html).select("a").first().attr("href");
        assertTrue(tapLink(view, complete));
        loadPage(view);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertTrue(web.isFinishing());
        // Delivering the web screen's result makes main finish; the app then starts over at
        // LaunchActivity and a new MainActivity.
        AppTestSupport.returnResult(main, web);
        assertTrue(main.isFinishing());

        // The app relaunches from the handed-back answer: the renewal shows in its More menu.
        follow(LaunchActivity.class);
        MainActivity relaunched = openMore(follow(MainActivity.class));
        // The later date, a year past the order page's, must appear among the relaunched menu's
        // rows.
        assertTrue(visibleTexts(relaunched.findViewById(R.id.recyclerViewMore)).contains("Membership good through 12/31/2031"));
    }

    @Test
    public void signOutAsksFirstThenShowsSignInForm() {
        MainActivity main = moreTab();
        tapRow(main, "Sign Out");
        // The negative button leaves main running; the row is tapped again for the positive
        // button, which finishes main and leads to the sign-in form.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        tapRow(main, "Sign Out");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        LaunchActivity launch = follow(LaunchActivity.class);
        waitUntil("the sign-in form", () -> launch.findViewById(R.id.buttonSignInPassportCard).isShown());
    }
}
