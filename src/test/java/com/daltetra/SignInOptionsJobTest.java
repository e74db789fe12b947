/*
 * Walks the "Other Sign-In Options" picker under Robolectric. From the passport-card form, the
 * first test opens the picker and picks the bank-card, activation-code and username forms in turn.
 * From each of those it opens the picker again, and at the end it returns to the passport-card
 * form. The options helper checks every visit to the picker. The second test checks that Back on
 * the picker finishes it and starts no further screen.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.screenTexts;
import static com.daltetra.AppTestSupport.startFromLauncher;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.renvovia.PassportMobile.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the "Other Sign-In Options" picker moves between the four sign-in forms. */
@RunWith(RobolectricTestRunner.class)
public class SignInOptionsJobTest {

    /**
     * Waits until the picker's buttons are shown. It then asserts that screenTexts holds no entry
     * exactly equal to the bracketed label of the form just left: after leaving the bank-card
     * form, "[Bank Card]" must not be among the entries.
     */
    private static void options(String hidden) {
        LaunchSignOptionsActivity options = follow(LaunchSignOptionsActivity.class);
        // Either button is accepted because one of them belongs to the form being left and may be
        // hidden. Coming from the username form, only the passport-card button can be counted on.
        waitUntil("the options", () -> options.findViewById(R.id.buttonOtherSignInOptionsUsername).isShown()
                || options.findViewById(R.id.buttonOtherSignInOptionsPassportCard).isShown());
        List<String> texts = screenTexts();
        assertFalse("the current form is not offered: " + texts, texts.contains("[" + hidden + "]"));
    }

    @Test
    public void pickerMovesBetweenFormsAndBackToPassportCard() {
        answerPermissions(startFromLauncher(), true);
        follow(LaunchActivity.class);
        tapWhenShown(R.id.buttonPassportCardOtherSignInOptions);
        options("Passport Card");

        tapWhenShown(R.id.buttonOtherSignInOptionsBankCard);
        follow(LaunchBankActivity.class);
        tapWhenShown(R.id.buttonBankCardOtherSignInOptions);
        options("Bank Card");

        tapWhenShown(R.id.buttonOtherSignInOptionsActivationCode);
        follow(LaunchActivationCodeActivity.class);
        tapWhenShown(R.id.buttonActivationCodeOtherSignInOptions);
        options("Activation Code");

        tapWhenShown(R.id.buttonOtherSignInOptionsUsername);
        follow(LaunchUsernameActivity.class);
        tapWhenShown(R.id.buttonUsernameOtherSignInOptions);
        options("Username");

        // The loop closes here: picking passport card must lead back to LaunchActivity. That form
        // is judged shown by its card-number field and its sign-in button.
        tapWhenShown(R.id.buttonOtherSignInOptionsPassportCard);
        LaunchActivity card = follow(LaunchActivity.class);
        waitUntil("the passport card form", () -> card.findViewById(R.id.formEditTextPassportCardNumber).isShown());
        assertTrue(card.findViewById(R.id.buttonSignInPassportCard).isShown());
    }

    @Test
    public void backOnPickerReturnsToTheFormItCameFrom() {
        answerPermissions(startFromLauncher(), true);
        follow(LaunchActivity.class);
        tapWhenShown(R.id.buttonPassportCardOtherSignInOptions);
        LaunchSignOptionsActivity options = follow(LaunchSignOptionsActivity.class);
        tapWhenShown(R.id.textViewOtherSignInOptionsBack);
        // Back has to work by finishing the picker alone. No new screen may be pending, so the
        // passport-card form underneath is what the user sees again.
        assertTrue(options.isFinishing());
        assertFalse(AppTestSupport.hasPendingScreen());
    }
}
