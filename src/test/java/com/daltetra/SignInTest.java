/*
 * Signs a member in with a passport card, starting from the launcher, and checks that Main fills
 * Home from the backend. The static helpers are shared with other tests. signInForm grants
 * permissions and waits for the form, and signInWithCard fills both fields and clicks sign in.
 * signedInMain chains the two and waits until Home has rows.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.startFromLauncher;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.splash.SplashActivity;
import com.renvovia.PassportMobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static LaunchActivity signInForm() {
        SplashActivity splash = startFromLauncher();
        answerPermissions(splash, true);
        LaunchActivity launch = follow(splash, LaunchActivity.class);
        // findViewById can give null until the layout is set, so null is checked before isShown
        // while polling.
        waitUntil("the sign-in form", () -> launch.findViewById(R.id.buttonSignInPassportCard) != null
                && launch.findViewById(R.id.buttonSignInPassportCard).isShown());
        return launch;
    }

    static void signInWithCard(LaunchActivity launch, String card, String email) {
        ((EditText) launch.findViewById(R.id.formEditTextPassportCardNumber)).setText(card);
        ((EditText) launch.findViewById(R.id.editTextPassportCardEmailAddress)).setText(email);
        launch.findViewById(R.id.buttonSignInPassportCard).performClick();
    }

    /** Signs the sample passport-card member in from the launcher and waits for Home's rows. */
    static MainActivity signedInMain() {
        LaunchActivity launch = signInForm();
        signInWithCard(launch, "701244118", "jane.harper@example.com");
        MainActivity main = follow(launch, MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerViewHome);
        // The adapter is null until Home is bound, so it is checked before counting rows. A zero
        // count means Home is not loaded yet, and waiting goes on.
        waitUntil("home rows", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void passportCardSignInOpensMainWithHomeFromServer() {
        signedInMain();
        // A non-empty record for the HomeView2 call shows Home was filled by a request to the
        // backend.
        assertFalse(AppTestSupport.backend().recorded("HomeView2").isEmpty());
    }
}
