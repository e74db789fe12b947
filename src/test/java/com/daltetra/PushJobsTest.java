/*
 * Delivers Firebase events to the app's own services and checks the results through Robolectric
 * shadows. firebaseEvent resolves the one service in the app's package that handles an action and
 * runs it with the event. receivePush builds a data message from key/value pairs, delivers it, and
 * requires exactly one posted notification on the offers_default channel. tapIntent extracts the
 * intent behind a notification's tap. The tests then start NotificationActivity with that intent
 * and follow into Main and WebActivity, or, after a token refresh, check that the next LaunchApp
 * request carries the new token.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.daltetra.notifications.NotificationsFirebaseMessagingService;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.notification.NotificationActivity;
import com.daltetra.ui.web.WebActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Push: a data message becomes a notification; a refreshed token goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** Firebase starts the app's service registered for this event, with the event's data. */
    static void firebaseEvent(String action, Intent event) {
        // Resolution goes through the manifest, so this also proves a service is registered for
        // the action in this app's package.
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event.setAction(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Exactly one service must answer the action. The action text is the failure message.
        assertEquals(action, 1, services.size());
        try {
            // The class comes from the resolved ServiceInfo and must subclass Service, otherwise
            // asSubclass throws ClassCastException.
            Class<? extends Service> type = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
            // Runs onCreate and then onStartCommand with flags 0 and startId 1, the event being
            // the service's intent.
            Robolectric.buildService(type, event).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            // A manifest entry whose class cannot be loaded is a test failure.
            throw new AssertionError(e);
        }
    }

    /** The messaging service receives a push with this data, as Firebase delivers it. */
    static Notification receivePush(String... keysAndValues) {
        Intent message = new Intent();
        // Each pair becomes a string extra, with keys at even positions and values after them.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        firebaseEvent("com.google.firebase.MESSAGING_EVENT", message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification may be showing, so a second push must replace the first rather
        // than add to it.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("offers_default", notification.getChannelId());
        // The channel must exist as well, because on Android 8 and later a notification on an
        // unknown channel is not shown.
        assertTrue(shadowOf(manager).getNotificationChannels().stream().anyMatch(channel -> channel.getId().equals("offers_default")));
        return notification;
    }

    static Intent tapIntent(Notification notification) {
        // contentIntent is a PendingIntent; its shadow keeps the intent it was built from.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void dataMessageNotifiesOnTheDefaultChannelAndItsTapOpensTheOffer() {
        MainActivity main = SignInTest.signedInMain();
        Notification notification = receivePush("NotificationID", "7", "Subject", "Free garlic knots",
                "Message", "Today only at Larimer Street Pizzeria", "VendorID", "1001", "IsNotification", "true");
        assertEquals("Free garlic knots", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today only at Larimer Street Pizzeria", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tapIntent(notification);
        // The payload is JSON in which the VendorID string sent as "1001" becomes the unquoted
        // number 1001.
        assertTrue(tap.getStringExtra(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD).contains("\"VendorID\":1001"));

        AppTestSupport.startAsSystem(NotificationActivity.class, tap, true);
        AppTestSupport.followInto(main);
        WebActivity web = follow(WebActivity.class);
        // The tap opens vendor 1001's Details page under the title "Notifications".
        assertTrue(web.getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL).contains("/html/Details/?p=12&m=1001&"));
        assertEquals("Notifications", web.getIntent().getStringExtra(WebActivity.BUNDLE_KEY_TITLE));
    }

    @Test
    public void aSecondMessageReplacesTheFirstAndItsTapOpensTheSecondOffer() {
        MainActivity main = SignInTest.signedInMain();
        receivePush("NotificationID", "7", "Subject", "Free garlic knots", "VendorID", "1001", "IsNotification", "true");
        Notification notification = receivePush("NotificationID", "8", "Subject", "Coffee week", "VendorID", "1002", "IsNotification", "true");
        assertEquals("Coffee week", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = tapIntent(notification);
        // The tap carries id 8, so the kept notification's intent belongs to the later push.
        assertEquals(8, tap.getIntExtra(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_ID, 0));

        AppTestSupport.startAsSystem(NotificationActivity.class, tap, true);
        AppTestSupport.followInto(main);
        String url = follow(WebActivity.class).getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL);
        assertTrue(url, url.contains("&v=1002&"));
    }

    @Test
    public void messageWithoutANotificationIdStillShowsItsTextAndOpensTheApp() {
        MainActivity main = SignInTest.signedInMain();
        // Lower-case subject and message keys with no NotificationID still yield a title and text.
        Notification notification = receivePush("subject", "Welcome", "message", "Your offers are ready");
        assertEquals("Welcome", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your offers are ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        AppTestSupport.startAsSystem(NotificationActivity.class, tapIntent(notification), true);
        AppTestSupport.followInto(main);
        // The opening is logged exactly once.
        waitUntil("the link metric", () -> backend().recorded("LogUniversalLinkMetric").size() == 1);
    }

    @Test
    public void refreshedTokenIsSentWithTheNextLaunchApp() {
        // FirebaseInstanceId is a process-wide singleton, so the real token is saved here and
        // restored in finally for later tests.
        String before = FirebaseInstanceId.getInstance().getToken();
        try {
            SignInTest.signInForm();
            // Setting mToken by reflection imitates a refresh; the INSTANCE_ID_EVENT then lets the
            // app's service react to it.
            ReflectionHelpers.setField(FirebaseInstanceId.getInstance(), "mToken", "token-after-refresh");
            firebaseEvent("com.google.firebase.INSTANCE_ID_EVENT", new Intent());

            SignInTest.signInWithCard((com.daltetra.ui.launch.LaunchActivity) AppTestSupport.current(), "701244118", "jane.harper@example.com");
            waitUntil("LaunchApp", () -> backend().recorded("LaunchApp").size() > 0);
            // The first LaunchApp, sent after the sign-in, must carry the refreshed token.
            assertEquals("token-after-refresh", backend().recorded("LaunchApp").get(0).get("NotificationToken"));
        } finally {
            ReflectionHelpers.setField(FirebaseInstanceId.getInstance(), "mToken", before);
        }
    }
}
