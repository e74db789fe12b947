/*
 * Runs the app once from the launcher, answers its location prompt, waits for the sign-in form,
 * then signs in and opens a tab if the system properties ask for it, printing every screen it
 * reaches. It relies on AppTestSupport's shared current screen, which startFromLauncher,
 * followNext and signIn each replace. show() is handed to sOnScreen, so screens that signIn opens
 * on its way are printed as well. mScreen numbers every show() call, so saved pictures sort in the
 * order the screens were reached.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.current;
import static com.daltetra.AppTestSupport.describe;
import static com.daltetra.AppTestSupport.followNext;
import static com.daltetra.AppTestSupport.startFromLauncher;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.waitUntil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (not a test): runs the app in Robolectric against the backend stand-in, from the
 * launcher, answering the permission prompt, and prints each screen it reaches. System properties:
 * signin.mode (card, bank, code, user), signin.id and signin.secret sign in with that input;
 * tab (home, notifications, offers, saved, more) then opens that tab. With
 * robolectric.graphicsMode=NATIVE (set by the start profile on x86 only) each screen is also saved
 * as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    /**
     * Counts the screens shown so far; it is the number in each printed heading and picture file
     * name.
     */
    private int mScreen;

    @Test
    public void start() {
        show(startFromLauncher());
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend().port());
        answerPermissions(current(), true);
        followNext();
        // Passes once the splash has moved past LaunchActivity, or once LaunchActivity's card
        // sign-in button is visible.
        waitUntil("the sign-in form", () -> !(current() instanceof LaunchActivity)
                || current().findViewById(R.id.buttonSignInPassportCard).isShown());
        show(current());

        String mode = System.getProperty("signin.mode");
        if (mode == null || mode.isEmpty()) {
            return;
        }
        // From here on, each screen that follow() opens inside signIn is also printed and
        // numbered.
        AppTestSupport.sOnScreen = this::show;
        AppTestSupport.signIn(mode, System.getProperty("signin.id", ""), System.getProperty("signin.secret", ""));
        // A snapshot of the form's texts before the answer, so a message on the form itself (a new
        // text) counts as an answer.
        List<String> form = AppTestSupport.screenTexts();
        waitUntil("an answer", () -> AppTestSupport.hasPendingScreen() || !form.containsAll(AppTestSupport.screenTexts()));
        // With no new screen started, the answer stayed on the form; that form is shown and the
        // run ends.
        if (!AppTestSupport.hasPendingScreen()) {
            show(current());
            return;
        }
        Activity next = followNext();
        if (next instanceof MainActivity) {
            waitUntil("Home", () -> backend().recorded("HomeView2").size() > 0);
            waitUntil("Home's rows", () -> AppTestSupport.screenTexts().size() > 12);
            waitUntil("the logo animation to end", () -> !next.findViewById(R.id.customLogoAnimationPassportLogo).isShown());
        }
        show(next);

        String tab = System.getProperty("tab");
        if (next instanceof MainActivity && tab != null && !tab.isEmpty()) {
            tapWhenShown(tabId(tab));
            // The condition is true at once, so this only runs the looper one 10 ms step to let
            // the tap take effect.
            waitUntil("the tab", () -> true);
            waitUntil("its content", () -> AppTestSupport.screenTexts().size() > 9);
            show(current());
        }
    }

    private static int tabId(String tab) {
        switch (tab) {
            case "home": return R.id.itemNavigationMainHome;
            case "notifications": return R.id.itemNavigationMainNotifications;
            case "offers": return R.id.itemNavigationMainViewOffers;
            case "saved": return R.id.itemNavigationMainFavorites;
            case "more": return R.id.itemNavigationMainMore;
            // Any name outside the five tabs stops the run here.
            default: throw new IllegalArgumentException("tab " + tab);
        }
    }

    private void show(Activity activity) {
        // Lets running animations and fades finish, as a user would wait to see the screen.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil("the screen to settle", () -> System.currentTimeMillis() > settled);
        mScreen++;
        System.out.println("== Screen " + mScreen + " " + describe(activity));
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // At least 1×1, since Bitmap.createBitmap rejects a zero width or height, as a root that
        // has not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The number comes first, for example "3-MainActivity.png", so the files list in the order
        // the screens were reached.
        File file = new File(dir, mScreen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
