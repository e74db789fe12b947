/*
 * Drives NotificationActivity the way the system would, either for an app link (a VIEW intent
 * carrying a URI) or for a tapped push (extras carrying a JSON payload). It then follows the
 * screens that open and checks the calls the test backend recorded. Every scenario waits for a
 * LogUniversalLinkMetric record, so each opening is logged however it ends. Link query parameters
 * reappear as fields of that metric and of the VendorList2 offer request, while a page link or a
 * survey push ends in WebActivity with its URL.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.startAsSystem;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.daltetra.notifications.NotificationsFirebaseMessagingService;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.notification.NotificationActivity;
import com.daltetra.ui.web.WebActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a push or an app link: the payload picks the screen; signed-out members sign in first. */
@RunWith(RobolectricTestRunner.class)
public class PayloadOpeningJobsTest {

    /**
     * The system's intent for an app link: ACTION_VIEW with the URI, addressed explicitly to
     * NotificationActivity.
     */
    static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), NotificationActivity.class);
    }

    static Map<String, String> lastMetric() {
        // The metric can arrive after the start call returns, so this polls until one exists, then
        // returns the newest record.
        waitUntil("the link metric", () -> backend().recorded("LogUniversalLinkMetric").size() > 0);
        List<Map<String, String>> metrics = backend().recorded("LogUniversalLinkMetric");
        return metrics.get(metrics.size() - 1);
    }

    /** Waits for an offer-list load with these fields, as the screen the payload picked asks for it. */
    static void waitForVendorLoad(String... fieldsAndValues) {
        // The varargs are pairs, a field name at an even index and its expected value after it. An
        // odd count throws.
        waitUntil("an offer list with " + Arrays.toString(fieldsAndValues), () -> backend().recorded("VendorList2").stream().anyMatch(load -> {
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                // Comparing expected.equals(recorded) turns a missing field into a mismatch rather
                // than an exception. For example, ("IsHot","1","CategoryID","7") matches any load
                // with both values, whatever its other fields.
                if (!fieldsAndValues[i + 1].equals(load.get(fieldsAndValues[i]))) {
                    return false;
                }
            }
            return true;
        }));
    }

    static String webUrl() {
        // Follows to the WebActivity the flow started and returns the URL it was handed.
        return follow(WebActivity.class).getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL);
    }

    @Test
    public void linkOpenedSignedOutSignsInFirstThenOpensSaved() {
        SignInTest.signInForm();
        startAsSystem(NotificationActivity.class, link("https://links.example/open?IsFavorite=1&b=5"), true);
        // The link's b parameter reaches the metric before the member has signed in.
        assertEquals("5", lastMetric().get("b"));

        // Signed out, the opening passes through the sign-in form, and the favorites filter from
        // the link must survive that detour into Main's list request for member 1001.
        LaunchActivity launch = follow(LaunchActivity.class);
        SignInTest.signInWithCard(launch, "701244118", "jane.harper@example.com");
        MainActivity main = follow(MainActivity.class);
        waitForVendorLoad("MemberID", "1001", "IsFavorite", "1");
        waitUntil("Saved", () -> AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("Favorites"));
    }

    @Test
    public void signedInColdStartLinkOpensItsFilteredList() {
        SignInTest.signedInMain();
        startAsSystem(NotificationActivity.class, link("https://links.example/open?IsHot=1&CategoryID=7&b=3"), false);
        assertEquals("1", lastMetric().get("IsHot"));

        // Even signed in, a cold start goes through LaunchActivity before Main.
        follow(LaunchActivity.class);
        follow(MainActivity.class);
        waitForVendorLoad("IsHot", "1", "CategoryID", "7");
    }

    @Test
    public void signedInColdStartPushOpensTheRedemptionSurvey() throws IOException {
        SignInTest.signedInMain();
        // The tap intent of a push: its id and a JSON payload whose Redemption value selects the
        // survey page.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_ID, 9)
                .putExtra(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD, "{\"NotificationID\":9,\"Redemption\":801}");
        startAsSystem(NotificationActivity.class, push, false);

        String url = webUrl();
        // The survey URL carries p=12, member 1001, redemption 801 and rate 0.
        assertTrue(url, url.contains("/html/memberredemptionsurvey/?p=12&m=1001&") && url.endsWith("&redemption=801&rate=0"));
        assertTrue(NotificationsJobsTest.page(url).contains("Your visit to Larimer Street Pizzeria"));
        assertEquals("1001", lastMetric().get("MemberID"));
    }

    @Test
    public void runningAppLinkToAPageOpensItThroughMain() {
        MainActivity main = SignInTest.signedInMain();
        String page = "https://api.service.example/html/Text/?p=12&m=1001&dt=android&pg=helpfaq&pk=[[PrivacyKey]]";
        // The page URL is encoded so its own ? and & stay inside the single ActionURL parameter.
        startAsSystem(NotificationActivity.class, link("https://links.example/open?ActionURL=" + Uri.encode(page)), true);
        AppTestSupport.followInto(main);

        String url = webUrl();
        // The [[PrivacyKey]] placeholder must have been filled in before WebActivity got the URL.
        assertTrue(url, url.startsWith("https://api.service.example/html/Text/?p=12&m=1001&dt=android&pg=helpfaq&pk=") && !url.contains("[["));
        // Called only for its wait: it fails if no metric is recorded.
        lastMetric();
    }
}
