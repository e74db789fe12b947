package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.startFromLauncher;

import android.view.View;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.splash.SplashActivity;
import com.renvovia.PassportMobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartAsksPermissionsThenShowsPassportCardForm() {
        SplashActivity splash = startFromLauncher();
        answerPermissions(splash, true);

        LaunchActivity launch = follow(splash, LaunchActivity.class);
        View card = launch.findViewById(R.id.formEditTextPassportCardNumber);
        AppTestSupport.waitUntil("the passport card form", () -> card != null && card.isShown());
    }
}
