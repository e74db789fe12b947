/*
 * Opens web pages from Main's More tab in WebActivity and checks how they behave. The cases are
 * the title with its back or close button, a rotation that must leave a single WebFragmentMain,
 * and mail and phone links handed to other apps. They also cover a PDF link sent through a viewer
 * address and a sign-out link guarded by a dialog. openHelp sets the four fields that each test
 * uses afterwards. link reads hrefs from the page's HTML parsed with Jsoup, so every tap uses an
 * address the page really holds.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.loadPage;
import static com.daltetra.AppTestSupport.outsideIntents;
import static com.daltetra.AppTestSupport.pressDialogButton;
import static com.daltetra.AppTestSupport.tapLink;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.ui.web.WebFragmentMain;
import com.renvovia.PassportMobile.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    /**
     * These fields are set by openHelp, which every test calls first, and are read afterwards.
     */
    private MainActivity mMain;
    private WebActivity mWeb;
    private WebView mView;
    /**
     * The loaded page parsed with Jsoup, used only to look up link targets.
     */
    private Document mPage;

    /** Opens Help & FAQ from the More tab and loads it. */
    private void openHelp() {
        mMain = MoreMenuJobsTest.moreTab();
        MoreMenuJobsTest.tapRow(mMain, "Help & FAQ");
        mWeb = follow(WebActivity.class);
        mView = mWeb.findViewById(R.id.webViewMain);
        mPage = Jsoup.parse(loadPage(mView));
    }

    /**
     * Returns the href of the first anchor whose text contains the given words. If no anchor
     * matches, first() gives null and the test fails with a NullPointerException.
     */
    private String link(String text) {
        return mPage.select("a:contains(" + text + ")").first().attr("href");
    }

    /**
     * The newest intent the app sent out of itself. With none sent, the index is -1 and the lookup
     * throws.
     */
    private static Intent lastOutsideIntent() {
        return outsideIntents().get(outsideIntents().size() - 1);
    }

    @Test
    public void pageShowsItsTitleAndBackOrCloseLeavesIt() {
        openHelp();
        assertTrue(visibleTexts(mWeb.getSupportActionBar().getCustomView()).contains("Help & FAQ"));
        assertEquals(View.VISIBLE, mView.getVisibility());
        mWeb.getSupportActionBar().getCustomView().findViewById(R.id.btnBack).performClick();
        assertTrue(mWeb.isFinishing());

        // An order page has a close button; closing it hands Main no result, so Main stays.
        MoreMenuJobsTest.tapRow(mMain, "Gift a Membership");
        WebActivity order = follow(WebActivity.class);
        ImageView close = order.getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
        // getCreatedFromResId tells which drawable the button was set from, which tells the close
        // icon apart from the back arrow on the Help page.
        assertEquals(R.drawable.vector_ic_close_white, shadowOf(close.getDrawable()).getCreatedFromResId());
        close.performClick();
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());
    }

    @Test
    public void aPageRecreatedByRotationKeepsOneWebViewShowingIt() {
        openHelp();
        // A second WebActivity is built from the same intent and set up, and recreate then puts it
        // through a configuration change as a rotation would.
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, mWeb.getIntent()).setup();
        page.recreate();

        // Exactly one WebFragmentMain may remain. A restored fragment plus a newly added one would
        // count two.
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof WebFragmentMain).count());
        WebView shown = page.get().findViewById(R.id.webViewMain);
        assertEquals(mWeb.getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL), shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void mailAndPhoneLinksLeaveByIntent() {
        openHelp();
        // The address shown before the taps. It must still be the last one loaded afterwards,
        // which shows the mail and phone links were not opened inside the WebView.
        String shown = shadowOf(mView).getLastLoadedUrl();

        assertTrue(tapLink(mView, link("E-mail us")));
        Intent mail = lastOutsideIntent();
        assertTrue(tapLink(mView, link("1-800-555-0100")));
        Intent dial = lastOutsideIntent();

        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:help@savingsclub.example"), mail.getData());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:18005550100"), dial.getData());
        assertEquals(shown, shadowOf(mView).getLastLoadedUrl());
    }

    @Test
    public void pdfLinkOpensThroughTheViewer() {
        openHelp();
        String pdf = link("Member guide");

        assertTrue(tapLink(mView, pdf));
        // The PDF is loaded in the same WebView through the viewer address, with the page's href
        // appended as it stands.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + pdf, shadowOf(mView).getLastLoadedUrl());
    }

    @Test
    public void signOutLinkConfirmsThenSignsOut() {
        openHelp();
        String shown = shadowOf(mView).getLastLoadedUrl();

        assertTrue(tapLink(mView, link("Sign out")));
        // The negative answer comes first: the page must stay open on the same address. The link
        // is then tapped again and confirmed.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(mWeb.isFinishing());
        assertEquals(shown, shadowOf(mView).getLastLoadedUrl());

        assertTrue(tapLink(mView, link("Sign out")));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(mWeb.isFinishing());
        // Confirming finishes the page and leads to LaunchActivity, whose passport-card form shows
        // the member is signed out.
        LaunchActivity launch = follow(LaunchActivity.class);
        waitUntil("the sign-in form", () -> launch.findViewById(R.id.buttonSignInPassportCard).isShown());
    }
}
