/*
 * Covers the launcher start from SplashActivity up to the sign-in form, and what that start leaves
 * in the app's shared preferences. The first test grants the permission request and checks the
 * notification channel, the stored token and the installed version. It then restarts and checks
 * that nothing is asked a second time. The second test denies the request and checks the stored
 * answers. It then restarts once with the same stored version, where the planted token stays, and
 * once with an older stored version, where the token and version are rewritten.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.restartFromLauncher;
import static com.daltetra.AppTestSupport.startFromLauncher;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.splash.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvovia.PassportMobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher start (SplashActivity) up to the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The preferences file the app keeps its start-up values in. Tests read it to check a start
     * and write it to set up the next one.
     */
    static SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("15VeEW9ktf", Context.MODE_PRIVATE);
    }

    /**
     * Waits until the passport-card sign-in button exists and is shown, so that what the start
     * wrote to preferences can be checked afterwards.
     */
    static LaunchActivity signInFormAfter(SplashActivity splash) {
        LaunchActivity launch = follow(LaunchActivity.class);
        waitUntil("the sign-in form", () -> launch.findViewById(R.id.buttonSignInPassportCard) != null
                && launch.findViewById(R.id.buttonSignInPassportCard).isShown());
        return launch;
    }

    @Test
    public void firstStartAsksOnceStoresTokenCreatesChannelAndOpensSignIn() {
        SplashActivity splash = startFromLauncher();
        answerPermissions(splash, true);
        signInFormAfter(splash);

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(RuntimeEnvironment.getApplication()
                .getString(R.string.default_notification_channel_id)));
        // The stored token must equal the one FirebaseInstanceId currently hands out, and 5.9.13
        // is the version the app is expected to record.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), appPrefs().getString("notificationToken", null));
        assertEquals("5.9.13", appPrefs().getString("currentInstalledVersion", null));

        SplashActivity again = restartFromLauncher();
        signInFormAfter(again);
        // A null last request shows the restart asked for no permission, because the answers from
        // the first start are already stored.
        assertNull("a later start asks nothing", shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void storedAnswersAndVersionDecideLaterStarts() {
        SplashActivity splash = startFromLauncher();
        answerPermissions(splash, false);
        signInFormAfter(splash);
        // Denying stores the answer twice: disabled is true and approved is false. Each default
        // passed is the opposite of the expected value, so a missing key fails the check too.
        assertTrue(appPrefs().getBoolean("locationPermissionsDisabled", false));
        assertFalse(appPrefs().getBoolean("locationPermissionsApproved", true));

        // Same version: the stored token stays; a new version stores the current one.
        appPrefs().edit().putString("notificationToken", "older-token").commit();
        signInFormAfter(restartFromLauncher());
        // AppTestSupport.current() is used because this restart's splash is not kept in a
        // variable.
        assertNull(shadowOf(AppTestSupport.current()).getLastRequestedPermission());
        assertEquals("older-token", appPrefs().getString("notificationToken", null));

        // Storing an older version, 5.9.12, makes the next start count as an update. It stores the
        // current token and 5.9.13, still without asking for permission.
        appPrefs().edit().putString("currentInstalledVersion", "5.9.12").commit();
        SplashActivity updated = restartFromLauncher();
        signInFormAfter(updated);
        assertNull(shadowOf(updated).getLastRequestedPermission());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), appPrefs().getString("notificationToken", null));
        assertEquals("5.9.13", appPrefs().getString("currentInstalledVersion", null));
    }
}
