/*
 * Runs the same three sign-in scenarios for each of four modes. Each parameter row gives the mode
 * name (also the expected Mode of the SignIn request), the options button that reaches the form (0
 * for the card form on LaunchActivity), the form activity, and its submit button. It also gives
 * the field ids with valid values in the same order, an e-mail used to trigger the format error
 * (null where there is none), and the server's refusal text. The scenarios are a valid sign-in
 * reaching Main, validation blocking empty or malformed input, and a refusal keeping the form.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.answerPermissions;
import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.current;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.screenTexts;
import static com.daltetra.AppTestSupport.startFromLauncher;
import static com.daltetra.AppTestSupport.startedIntent;
import static com.daltetra.AppTestSupport.tap;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.type;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.main.MainActivity;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Job 2: signing in with each of the four modes, from the launcher. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * "{0}" labels each run with its mode.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> modes() {
        // Each row's order must match the constructor's parameters.
        return Arrays.asList(
                new Object[] {"card", 0, LaunchActivity.class, R.id.buttonSignInPassportCard,
                        new int[] {R.id.formEditTextPassportCardNumber, R.id.editTextPassportCardEmailAddress},
                        new String[] {"701244118", "jane.harper@example.com"}, "jane.harper@example",
                        "We could not find a membership with that card number and e-mail address."},
                new Object[] {"bank", R.id.buttonOtherSignInOptionsBankCard, LaunchBankActivity.class, R.id.buttonSignInBankCard,
                        new int[] {R.id.editTextBankCardNumber, R.id.editTextBankCardEmailAddress},
                        new String[] {"411111", "marcus.reyes@example.com"}, "marcus@reyes@example.com",
                        "We could not find a membership paid with that bank card and e-mail address."},
                new Object[] {"userpass", R.id.buttonOtherSignInOptionsUsername, LaunchUsernameActivity.class, R.id.buttonSignInUsername,
                        new int[] {R.id.editTextUsernameUsername, R.id.editTextUsernamePassword},
                        new String[] {"janeh", "Trailhead42"}, null, "The user name or password is incorrect."},
                new Object[] {"code", R.id.buttonOtherSignInOptionsActivationCode, LaunchActivationCodeActivity.class,
                        R.id.buttonSignInActivationCode, new int[] {R.id.editTextActivationCodeNumber},
                        new String[] {"AUS7Q4K2M9"}, null, "That activation code is not valid."});
    }

    private final String mMode;
    private final int mOption;
    private final Class<? extends Activity> mForm;
    private final int mButton;
    private final int[] mFields;
    private final String[] mValues;
    private final String mMalformedEmail;
    private final String mRefusal;

    public SignInJobsTest(String mode, int option, Class<? extends Activity> form, int button, int[] fields,
                          String[] values, String malformedEmail, String refusal) {
        mMode = mode;
        mOption = option;
        mForm = form;
        mButton = button;
        mFields = fields;
        mValues = values;
        mMalformedEmail = malformedEmail;
        mRefusal = refusal;
    }

    /** From the launcher to this mode's form, through "Other Sign-In Options" for all but the card. */
    private Activity openForm() {
        answerPermissions(startFromLauncher(), true);
        Activity form = follow(LaunchActivity.class);
        // 0 marks the card, whose form is LaunchActivity itself.
        if (mOption != 0) {
            tapWhenShown(R.id.buttonPassportCardOtherSignInOptions);
            follow(LaunchSignOptionsActivity.class);
            tapWhenShown(mOption);
            form = follow(mForm);
        }
        // Waits until the submit button is shown whole in the current activity.
        waitUntil("the " + mMode + " form", () -> AppTestSupport.shownWhole(current().findViewById(mButton)));
        return form;
    }

    private void fill(String... values) {
        // Types values in mFields order; the values array needs at least as many entries as there
        // are fields.
        for (int i = 0; i < mFields.length; i++) {
            type(mFields[i], values[i]);
        }
    }

    private CharSequence error(int field) {
        // The error set by field validation; null means none.
        return ((EditText) current().findViewById(field)).getError();
    }

    @Test
    public void signsInThroughLaunchAppToMain() {
        openForm();
        fill(mValues);
        tap(mButton);

        follow(MainActivity.class);
        assertEquals(mMode, backend().recorded("SignIn").get(0).get("Mode"));
        // Exactly one LaunchApp follows the sign-in.
        assertEquals(1, backend().recorded("LaunchApp").size());
    }

    @Test
    public void emptyOrMalformedFieldShowsItsErrorAndSendsNothing() {
        openForm();
        for (int empty = 0; empty < mFields.length; empty++) {
            // Blanks each field in turn, the others valid; cloning leaves mValues intact.
            String[] values = mValues.clone();
            values[empty] = "";
            fill(values);
            tap(mButton);
            assertNotNull("error on the empty field " + empty, error(mFields[empty]));
        }
        if (mMalformedEmail != null) {
            // The first value stays valid and the e-mail, the second field, is malformed.
            fill(mValues[0], mMalformedEmail);
            tap(mButton);
            // The expected text is the form library's own e-mail error string.
            assertEquals(current().getString(com.andreabaccega.formedittext.R.string.error_email_address_not_valid),
                    String.valueOf(error(mFields[1])));
        }
        // Only the valid form that follows reaches the server (and the sign-in ends in Main).
        fill(mValues);
        tap(mButton);
        startedIntent(MainActivity.class);
        // A single SignIn proves that none of the invalid submissions was sent.
        assertEquals(1, backend().recorded("SignIn").size());
    }

    @Test
    public void refusalShowsServersMessageAndStaysOnForm() {
        Activity form = openForm();
        String[] values = mValues.clone();
        // Spoils the last value, for example turning "Trailhead42" into "Trailhead42X".
        values[values.length - 1] = values[values.length - 1] + "X";
        fill(values);
        tap(mButton);

        waitUntil("the server's message", () -> screenTexts().contains(mRefusal));
        assertTrue(form.findViewById(mButton).isShown());
        // Main was never started.
        assertFalse(AppTestSupport.startedActivities().contains(MainActivity.class.getName()));
    }
}
