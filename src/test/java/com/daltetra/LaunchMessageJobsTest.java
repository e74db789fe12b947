/*
 * Covers the launch message shown after signing in with a lapsed or in-grace card: its texts and
 * buttons, the web hand-off for renewing, the relaunch after the order page, and signing out.
 * launchMessageFor signs in and waits for the message header. fetch and loadPage then play a page
 * through the WebView client by hand: onPageStarted, fetching the page, onPageFinished, then
 * handing the body HTML to the last JavaScript callback. Sign-out is checked against the app
 * preferences and the DataManager caches.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.routedClient;
import static com.daltetra.AppTestSupport.screenTexts;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltetra.data.DataManager;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.message.LaunchMessageActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import cn.iwgang.countdownview.CountdownView;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 4 and 7: the launch message a lapsed member sees, its web hand-off and its sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LaunchMessageJobsTest {

    /**
     * Signs in through the card form and returns the message screen once its header is visible.
     */
    static LaunchMessageActivity launchMessageFor(String card, String email) {
        LaunchActivity launch = SignInTest.signInForm();
        SignInTest.signInWithCard(launch, card, email);
        LaunchMessageActivity message = follow(LaunchMessageActivity.class);
        waitUntil("the message", () -> message.findViewById(R.id.textViewMsgHeader).isShown());
        return message;
    }

    /** The page as the WebView would get it from the stand-in. */
    static Document fetch(String url) {
        // try-with-resources closes the response, and an IOException becomes an AssertionError so
        // callers need no checked exceptions. The URL is also Jsoup's base, which lets abs:href
        // resolve relative links.
        try (Response response = routedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return Jsoup.parse(response.body().string(), url);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Loads the page in the web screen's WebView as the WebView would: start, finish, then the page's body to the app. */
    static void loadPage(WebView webView, String url) {
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        // onPageFinished runs before the callback is read, so the callback taken is the one from
        // the latest evaluateJavascript call made up to then.
        client.onPageStarted(webView, url, null);
        Document page = fetch(url);
        client.onPageFinished(webView, url);
        // JSONObject.quote turns the HTML into a quoted JSON string literal, the form in which
        // evaluateJavascript results arrive.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(page.body().html()));
    }

    @Test
    public void lapsedMemberRenewsFromTheMessageAndTheAppRelaunchesFromThePage() {
        launchMessageFor("701244992", "linda.okafor@example.com");
        List<String> texts = screenTexts();
        assertTrue(texts.toString(), texts.contains("Your membership has expired"));
        assertTrue(texts.toString(), texts.contains("[Renew now]"));

        tap(R.id.buttonActionOne);
        WebActivity web = follow(WebActivity.class);
        assertEquals("an /order/ page is titled Membership", "Passport Mobile Membership", web.getTitle().toString());
        WebView webView = web.findViewById(R.id.webViewMain);
        String upgrade = shadowOf(webView).getLastLoadedUrl();
        assertTrue(upgrade, upgrade.contains("/html/order/Upgrade/"));

        // Finds the Complete order link on the fetched page and resolves it to an absolute URL.
        String complete = fetch(upgrade).select("a:contains(Complete order)").first().attr("abs:href");
        // A true result means the client handles the link itself, and the next assertion shows it
        // loaded that URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, complete));
        assertEquals(complete, shadowOf(webView).getLastLoadedUrl());
        loadPage(webView, complete);

        follow(LaunchActivity.class);
        follow(MainActivity.class);
        assertTrue(StartJobsTest.appPrefs().getBoolean("signedIn", false));
        // Exactly one LaunchApp request is expected across the whole run.
        assertEquals(1, backend().recorded("LaunchApp").size());
    }

    /** The order page answers for a session that is no longer valid (-96): the relaunch signs out. */
    @Test
    public void orderPageRefusingTheSessionSignsOutToTheForm() {
        launchMessageFor("701244992", "linda.okafor@example.com");
        tap(R.id.buttonActionOne);
        WebActivity web = follow(WebActivity.class);
        WebView webView = web.findViewById(R.id.webViewMain);
        String complete = fetch(shadowOf(webView).getLastLoadedUrl()).select("a:contains(Complete order)").first()
                .attr("abs:href").replaceAll("csrf=[^&]*", "csrf=stale");
        loadPage(webView, complete);

        follow(LaunchActivity.class);
        // LaunchActivity is followed twice before the sign-in form is expected on the second one.
        LaunchActivity form = follow(LaunchActivity.class);
        waitUntil("the sign-in form", () -> form.findViewById(R.id.buttonSignInPassportCard) != null
                && form.findViewById(R.id.buttonSignInPassportCard).isShown());
        assertFalse(StartJobsTest.appPrefs().getBoolean("signedIn", true));
    }

    @Test
    public void memberWithinGraceSeesTheCountdownAndMaySkipIntoTheApp() {
        LaunchMessageActivity message = launchMessageFor("701244337", "rosa.delgado@example.com");
        List<String> texts = screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("[Renew now]", "[Membership questions]", "[Skip]", "[Sign Out]")));
        assertTrue(message.findViewById(R.id.linearLayoutCountdownTimer).isShown());
        // getRemainTime is in milliseconds, and dividing by 86400000 truncates to whole days; for
        // example, 34.9 days remaining gives 34, which is why 34 and 35 both pass.
        long days = ((CountdownView) message.findViewById(R.id.countdownViewCountDownTimer)).getRemainTime() / 86400000L;
        assertTrue("35 days of 45 left, counted " + days, days == 34 || days == 35);

        tap(R.id.buttonActionTwo);
        // Reads the intent started by the second action instead of following it, so only its title
        // extra is checked.
        Intent page = shadowOf(message).getNextStartedActivity();
        assertEquals("another page is titled by its link", "Membership questions", page.getStringExtra(WebActivity.BUNDLE_KEY_TITLE));

        tap(R.id.buttonSkip);
        follow(MainActivity.class);
        assertTrue(StartJobsTest.appPrefs().getBoolean("signedIn", false));
    }

    @Test
    public void lapsedMemberIsKeptAtTheMessageAndSignsOutToTheForm() {
        launchMessageFor("701244992", "linda.okafor@example.com");
        assertFalse("past the 45 days no skip", screenTexts().contains("[Skip]"));
        assertFalse(AppTestSupport.current().findViewById(R.id.linearLayoutCountdownTimer).isShown());

        // Restarting from the launcher shows that the message comes back on relaunch for a lapsed
        // member.
        AppTestSupport.restartFromLauncher();
        follow(LaunchActivity.class);
        LaunchMessageActivity again = follow(LaunchMessageActivity.class);
        waitUntil("the message again", () -> again.findViewById(R.id.buttonSignOut).isShown());
        tap(R.id.buttonSignOut);
        LaunchActivity form = follow(LaunchActivity.class);
        waitUntil("the sign-in form", () -> form.findViewById(R.id.buttonSignInPassportCard) != null
                && form.findViewById(R.id.buttonSignInPassportCard).isShown());
        assertFalse(StartJobsTest.appPrefs().getBoolean("signedIn", true));
        // Sign-out removes the memberID and CSRFtoken keys as well as the signedIn flag, and it
        // empties both cached data sets checked below.
        assertFalse(StartJobsTest.appPrefs().contains("memberID"));
        assertFalse(StartJobsTest.appPrefs().contains("CSRFtoken"));
        DataManager data = ((PassportMobileApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        assertNull(data.getLaunchMessageCachedData());
        assertNull(data.getMoreMenuCachedData());
    }
}
