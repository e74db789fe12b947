/*
 * Restarts the app from the launcher and checks how LaunchActivity resumes a stored session. Valid
 * stored values lead to Main with a second LaunchApp and no new SignIn. A stale CSRFtoken or an
 * unknown memberID in the preferences signs the member out back to the form.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.restartFromLauncher;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a signed-in member reopening the app is resumed through LaunchApp. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    @Test
    public void signedInMemberRestartingIsResumedWithoutTheForm() {
        SignInTest.signedInMain();

        restartFromLauncher();
        LaunchActivity launch = follow(LaunchActivity.class);
        follow(MainActivity.class);

        View form = launch.findViewById(R.id.buttonSignInPassportCard);
        // The form may be missing from the layout or merely hidden.
        assertTrue("no sign-in form", form == null || !form.isShown());
        // One SignIn from the first run and two LaunchApp calls (sign-in, then restart), the
        // second for member 1001.
        assertEquals(1, backend().recorded("SignIn").size());
        assertEquals(2, backend().recorded("LaunchApp").size());
        assertEquals("1001", backend().recorded("LaunchApp").get(1).get("MemberID"));
    }

    /** -96: the session's token is no longer the one the server handed out; -1: the membership is unknown. */
    @Test
    public void launchAppRefusalSignsOutBackToTheForm() {
        LaunchActivity form = SignInTest.signInForm();
        // Each round signs in again from the form the previous round ended on.
        for (String key : new String[] {"CSRFtoken", "memberID"}) {
            SignInTest.signInWithCard(form, "701244118", "jane.harper@example.com");
            follow(MainActivity.class);
            if (key.equals("memberID")) {
                // memberID is stored as an int and CSRFtoken as a string. commit writes
                // synchronously, so the restart reads the new value.
                StartJobsTest.appPrefs().edit().putInt(key, 1999).commit();
            } else {
                StartJobsTest.appPrefs().edit().putString(key, "stale").commit();
            }

            restartFromLauncher();
            follow(LaunchActivity.class);
            // Two LaunchActivity screens follow the restart; the second one shows the form and is
            // reused by the next round.
            form = follow(LaunchActivity.class);
            LaunchActivity shown = form;
            waitUntil("the sign-in form", () -> shown.findViewById(R.id.buttonSignInPassportCard) != null
                    && shown.findViewById(R.id.buttonSignInPassportCard).isShown());
            // The default true makes a removed signedIn key fail too, so the key must be stored as
            // false. memberID may be either removed or set to -1.
            assertFalse(key, StartJobsTest.appPrefs().getBoolean("signedIn", true));
            assertEquals(key, -1, StartJobsTest.appPrefs().getInt("memberID", -1));
            assertFalse(AppTestSupport.hasPendingScreen());
        }
    }
}
