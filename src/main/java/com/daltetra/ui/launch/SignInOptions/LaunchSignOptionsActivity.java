/*
 * Runs the sign-in options page of the launch flow as the view half of a presenter pair. onCreate
 * injects and attaches the presenter. Each onResume calls initialize, which sizes the logo once
 * and then hands control to the presenter, either with JSON from the start intent or as a plain
 * view start. The LaunchMvpView callbacks, such as buildLaunchView, setDefaultLaunchState and the
 * set...State methods, slide a horizontal scroll view between page 0 (a sign-in form) and page 1
 * (the list of other sign-in options). Form handlers validate the FormEditText fields and pass the
 * entered values to the presenter, while the option buttons open separate launch activities
 * directly. The state these methods share is the views built in buildSignInViews, the sizes set in
 * initialize, and a pending flag that drops repeat option-page requests.
 */
package com.daltetra.ui.launch.SignInOptions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.daltetra.ui.components.legacy.general.CustomHorizontalScrollView;
import com.daltetra.ui.components.legacy.signin.BankcardTextWatcher;
import com.daltetra.ui.components.legacy.signin.PassportCardTextWatcher;
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;
import com.daltetra.ui.launch.LaunchStateEnum;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.launch.message.LaunchMessageActivity;
import com.daltetra.ui.launch.slider.LaunchSliderActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.AnimationUtils;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.FormUtils;
import com.daltetra.utils.KeyboardUtils;
import com.daltetra.utils.ScreenUtils;
import com.renvovia.PassportMobile.R;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Besides the presenter's view callbacks, this activity receives page-move events from
 * CustomHorizontalScrollView and "number filled" callbacks from the passport card and bank card
 * text watchers.
 */
public class LaunchSignOptionsActivity extends BaseActivity implements
        LaunchMvpView,
        CustomHorizontalScrollView.CustomHorizontalScrollViewEventListener,
        PassportCardTextWatcher.IPassportCardTextWatcherActionsHandler,
        BankcardTextWatcher.IBankcardTextWatcherActionsHandler {
    /**
     * Extra keys are prefixed with the class's simple name, so this key becomes
     * "LaunchSignOptionsActivity_bundle_key_json_object".
     */
    private static final String BUNDLE_KEY_JSON_OBJ =
            LaunchSignOptionsActivity.class.getSimpleName() + "_bundle_key_json_object";
    private static final String BUNDLE_KEY_ON_LAUNCH =
            LaunchSignOptionsActivity.class.getSimpleName() + "_bundle_key_on_launch";

    /**
     * Page indices passed to moveToItem: 0 is used whenever a sign-in form is brought forward
     * (setDefaultLaunchState, changeLaunchState), and 1 whenever the other-options list is shown.
     */
    private static final int SCROLL_INDEX_SIGN_IN = 0;

    private static final int SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS = 1;
    /**
     * Used as a divisor for the logo's starting Y: on a 1920-pixel-tall screen the logo starts at
     * 1920 / 3 = 640.
     */
    private static final int LOGO_TOP_Y_MULTIPLIER = 3;
    private static final String TAG = "LaunchSignOptionsActivity";
    /**
     * Null until getActivityComponent().inject runs in onCreate, so nothing may touch it earlier.
     */
    @Inject
    LaunchMvpPresenter<LaunchMvpView> mPresenter;
    @BindView(R.id.textViewTermsIntro)
    TextView mTextViewTermsIntro;
    @BindView(R.id.relativeLayoutMainLogo)
    RelativeLayout mRelativeLayoutMainLogo;
    @BindView(R.id.imageViewMainLogo)
    ImageView mImageViewMainLogo;
    @BindView(R.id.customLogoAnimationPassportLogo)
    CustomLogoAnimation mCustomLogoAnimationPassportLogo;
    private CustomHorizontalScrollView mCustomHorizontalScrollView;
    private int mScreenWidth;
    ImageView mImageViewDineShopTravelLogo;
    /**
     * Zero means the screen has not been measured yet; initialize relies on this to run its sizing
     * block once per activity instance.
     */
    private int mLogoTopYStart;
    /**
     * The 100 holds only until initialize first replaces it with the launch_logo_top_y dimension;
     * it feeds the top margin of the pages built in buildSignInViews.
     */
    private int mLogoTopY = 100;
    private ConstraintLayout mConstraintLayoutTermsOfUse;
    private RelativeLayout mRelativeLayoutSignInForms;
    private LinearLayout mLinearLayoutOtherSignInOptions;
    private LinearLayout mLinearLayoutOtherSignInOptionsPassportCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsBankCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsActivationCode;
    private LinearLayout mLinearLayoutOtherSignInOptionsUsername;
    private LinearLayout mLinearLayoutSignInPassportCard;
    private LinearLayout mLinearLayoutSignInBankCard;
    private LinearLayout mLinearLayoutSignInActivationCode;
    private LinearLayout mLinearLayoutSignInUsername;
    /**
     * Form most recently brought forward; setDefaultLaunchState sets it to the passport card form
     * and changeLaunchState to whichever form it shows.
     */
    private LinearLayout mLinearLayoutCurrentSignInView;
    private FormEditText mFormEditTextPassportCardNumber;
    private FormEditText mFormEditTextPassportCardEmailAddress;
    private FormEditText mFormEditTextBankCardNumber;
    private FormEditText mFormEditTextBankCardEmailAddress;
    private FormEditText mFormEditTextActivationCodeNumber;
    private FormEditText mFormEditTextUsernameUsername;
    private FormEditText mFormEditTextUsernamePassword;
    /**
     * True from the moment setLaunchStateOtherOptions queues a page change until the queued
     * runnable finishes; requests arriving in between are dropped.
     */
    private boolean mChangeLaunchStateOtherOptionsPending = false;

    public LaunchSignOptionsActivity() {
    }

    /**
     * With no extras, initialize takes the onViewInitialized path and buildLaunchView requests no
     * preset options page.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LaunchSignOptionsActivity.class);
        return intent;
    }

    /**
     * The int is read back in buildLaunchView: 1 passport card, 2 activation code, 3 bank card, 4
     * username; any other value requests no options page.
     */
    public static Intent getStartIntent(Context context, int launchState) {
        Intent intent = new Intent(context, LaunchSignOptionsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_ON_LAUNCH, launchState);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * A null or empty JSON string leaves the intent without extras, so it then behaves like the
     * plain overload.
     */
    public static Intent getStartIntent(Context context, String jsonObjectString) {
        Intent intent = new Intent(context, LaunchSignOptionsActivity.class);

        if (!CommonUtils.isNullOrEmpty(jsonObjectString)) {
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_JSON_OBJ, jsonObjectString);
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        hideKeyboard();
        // The content view is set before ButterKnife binds ids against it, and injection precedes
        // onAttach because mPresenter is null until then.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        mPresenter.onAttach(LaunchSignOptionsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
        // initialize runs on every resume, not just the first, so the presenter is notified again
        // each time the activity returns to the foreground.
        initialize();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void initialize() {
        // Screen height divided by 3 is nonzero on a real display, so later resumes skip this
        // block and the logo keeps its position.
        if (mLogoTopYStart == 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(this);
            mLogoTopYStart = ScreenUtils.getScreenHeight(this) / LOGO_TOP_Y_MULTIPLIER;
            mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);
            mRelativeLayoutMainLogo.setY(mLogoTopYStart);
        }

        // The extras belong to the start intent, which does not change, so an activity started
        // with JSON sends the same string to onLaunchViaJson on every resume.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_JSON_OBJ)) {
            mPresenter.onLaunchViaJson(bundle.getString(BUNDLE_KEY_JSON_OBJ));
        } else {
            mPresenter.onViewInitialized();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10 is the request code used by startActionWebActivity, and -1 is Activity.RESULT_OK, so
        // a web action that reports success also closes this screen; any other result is ignored.
        if (requestCode == 10 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Prevent user from exiting app while logo animation is playing
        if (mCustomLogoAnimationPassportLogo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE) {
            // In any other animation state the press is swallowed and the activity stays open.
            super.onBackPressed();
        }
    }

    @Override
    public void buildLaunchView() {
        // buildSignInViews has to run first because it creates the scroll view and option layouts
        // that setDefaultLaunchState and setLaunchStateOtherOptions later operate on.
        buildSignInViews();
        mImageViewMainLogo.setFocusable(false);
        mImageViewDineShopTravelLogo.setFocusable(false);

        mCustomLogoAnimationPassportLogo.setVisibility(View.VISIBLE);
        mCustomLogoAnimationPassportLogo.setFocusable(false);

        Bundle bundle = getIntent().getExtras();
        mCustomLogoAnimationPassportLogo.DisplayLogo();
        // onViewReady is sent only while CommonUtils.isValidContext accepts this activity; the
        // preset page below is requested either way.
        if( CommonUtils.isValidContext(this)) {
            mPresenter.onViewReady();
        }
        // Maps the int from getStartIntent(Context, int) onto an options page, going through the
        // presenter's onSetLaunchStateOtherOptions rather than calling setLaunchStateOtherOptions
        // directly.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_ON_LAUNCH)) {
            if (bundle.getInt(BUNDLE_KEY_ON_LAUNCH) == 1) {
                mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.PASSPORT_CARD);
            } else if (bundle.getInt(BUNDLE_KEY_ON_LAUNCH) == 2) {
                mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.ACTIVATION_CODE);
            } else if (bundle.getInt(BUNDLE_KEY_ON_LAUNCH) == 3) {
                mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.BANKCARD);
            } else if (bundle.getInt(BUNDLE_KEY_ON_LAUNCH) == 4) {
                mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.USERNAME);
            }
        }
    }

    @Override
    public void setDefaultLaunchState() {
        // Jumps to page 0 without animation (false), unlike changeLaunchState, which animates. The
        // scroll view was created at alpha 0, and this is the call that asks AnimationUtils to
        // show it along with the terms block.
        mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, false);
        AnimationUtils.handleShowOrHideView(mCustomHorizontalScrollView, true, null);
        AnimationUtils.handleShowOrHideView(mConstraintLayoutTermsOfUse, true, null);
        mLinearLayoutCurrentSignInView = mLinearLayoutSignInPassportCard;

        if (isAccessibilityEnabled()) {
            enableAccessibility();
        }
    }

    @Override
    public void setLaunchViewState(LaunchStateEnum launchState) {
        // The four form states share changeLaunchState and differ only in the target form;
        // SIGNED_IN just restores the logo to full opacity, and other values change nothing.
        switch (launchState) {
            case PASSPORT_CARD:
                changeLaunchState(
                        mCustomHorizontalScrollView,
                        mRelativeLayoutSignInForms,
                        mLinearLayoutSignInPassportCard);
                break;
            case BANKCARD:
                changeLaunchState(
                        mCustomHorizontalScrollView,
                        mRelativeLayoutSignInForms,
                        mLinearLayoutSignInBankCard);
                break;
            case ACTIVATION_CODE:
                changeLaunchState(
                        mCustomHorizontalScrollView,
                        mRelativeLayoutSignInForms,
                        mLinearLayoutSignInActivationCode);
                break;
            case USERNAME:
                changeLaunchState(
                        mCustomHorizontalScrollView,
                        mRelativeLayoutSignInForms,
                        mLinearLayoutSignInUsername);
                break;
            case SIGNED_IN:
                mRelativeLayoutMainLogo.setAlpha(1.0f);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLaunchStateOtherOptions(LaunchStateEnum launchState) {
        // Prevent user from clicking more than once
        if (mChangeLaunchStateOtherOptionsPending) {
            return;
        }
        mChangeLaunchStateOtherOptionsPending = true;

        // Keyboard may need to close first
        int delay = 0;
        // When the soft keyboard is open it is hidden and the page change waits 500 ms; otherwise
        // the zero delay still posts it to the main looper, so it runs after the current event
        // finishes.
        if (KeyboardUtils.isKeyboardShown(getWindow().getDecorView().getRootView())) {
            hideKeyboard();
            delay = 500;
        }
        new Handler().postDelayed(() -> {
            // Each case shows the full options list minus the row for the chosen method, via
            // changeLaunchStateOtherOptions.
            switch (launchState) {
                case PASSPORT_CARD:
                    changeLaunchStateOtherOptions(
                            mCustomHorizontalScrollView,
                            mLinearLayoutOtherSignInOptions,
                            mLinearLayoutOtherSignInOptionsPassportCard);
                    break;
                case BANKCARD:
                    changeLaunchStateOtherOptions(
                            mCustomHorizontalScrollView,
                            mLinearLayoutOtherSignInOptions,
                            mLinearLayoutOtherSignInOptionsBankCard);
                    break;
                case ACTIVATION_CODE:
                    changeLaunchStateOtherOptions(
                            mCustomHorizontalScrollView,
                            mLinearLayoutOtherSignInOptions,
                            mLinearLayoutOtherSignInOptionsActivationCode);
                    break;
                case USERNAME:
                    changeLaunchStateOtherOptions(
                            mCustomHorizontalScrollView,
                            mLinearLayoutOtherSignInOptions,
                            mLinearLayoutOtherSignInOptionsUsername);
                    break;
                default:
                    break;
            }

            // Cleared inside the runnable, on the default branch too, so a new request is accepted
            // only after this one's page change has run.
            mChangeLaunchStateOtherOptionsPending = false;
        }, delay);
    }

    @Override
    public void goBackToSignInForm() {
        finish();
    }

    @Override
    public void handlePassportCardSignIn() {
        // The card number is checked before the email, so focus lands on the first invalid field;
        // on any failure nothing reaches the presenter.
        if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardNumber)) {
            mFormEditTextPassportCardNumber.requestFocus();
            return;
        }

        // The email validator is attached only when the text is non-empty and contains '@'; text
        // such as "abc", or empty text, is checked only against validators the field already
        // carries.
        String emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();
        if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
            FormUtils.addFormEditTextEmailValidator(mFormEditTextPassportCardEmailAddress);
        }
        if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardEmailAddress)) {
            mFormEditTextPassportCardEmailAddress.requestFocus();
            return;
        }

        // Dashes are stripped before sending, so "1234-5678-9012" becomes "123456789012".
        String cardNumber = mFormEditTextPassportCardNumber.getText().toString();
        // Remove dashes from passport card number
        cardNumber = cardNumber.replace("-", "");
        // The email is read again after validation, so the presenter gets the field's current
        // text.
        emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();
        mPresenter.onSignInPassportCard(cardNumber, emailAddress);
    }

    @Override
    public void handleBankCardSignIn() {
        // Uses the same conditional email validator as the passport path, but both fields are
        // validated together and no field is focused on failure. The card number goes to the
        // presenter as typed, without dash removal.
        String emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();
        if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
            FormUtils.addFormEditTextEmailValidator(mFormEditTextBankCardEmailAddress);
        }
        // Validate the form before processing next steps
        if (FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]{mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress})) {
            String cardNumber = mFormEditTextBankCardNumber.getText().toString();
            emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();
            mPresenter.onSignInBankCard(cardNumber, emailAddress);
        }
    }

    @Override
    public void handleActivationCodeSignIn() {
        // Single-field form: an invalid code focuses the field and stops; otherwise the text goes
        // to onSignInActivationCode unchanged.
        if (!FormUtils.checkFormEditTextValid(mFormEditTextActivationCodeNumber)) {
            mFormEditTextActivationCodeNumber.requestFocus();
            return;
        }

        String activationCode = mFormEditTextActivationCodeNumber.getText().toString();

        mPresenter.onSignInActivationCode(activationCode);
    }

    @Override
    public void handleUsernameSignIn() {
        // Validate the form before processing next steps
        if (FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]
                {mFormEditTextUsernameUsername, mFormEditTextUsernamePassword})) {
            // Reached only when both fields pass validation; the text is passed as entered,
            // without trimming.
            String username = mFormEditTextUsernameUsername.getText().toString();
            String password = mFormEditTextUsernamePassword.getText().toString();
            mPresenter.onSignInUsername(username, password);
        }
    }

    /**
     * The three informational pages open WebActivity with both trailing flags true and expect no
     * result; startActionWebActivity passes false as the last flag and waits for a result.
     */
    @Override
    public void startFaqWebActivity(String url) {
        startActivity(WebActivity.getStartIntent(
                this, getString(R.string.page_sign_in_faq), url, true, true));
    }

    @Override
    public void startAboutWebActivity(String url) {
        startActivity(WebActivity.getStartIntent(
                this, getString(R.string.about), url, true, true));
    }

    @Override
    public void startForgotCardActivity(String url) {
        startActivity(WebActivity.getStartIntent(
                this, getString(R.string.forgot_card_number), url, true, true));
    }

    @Override
    public void startActionWebActivity(String title, String url) {
        // Request code 10 pairs with onActivityResult, which finishes this screen when the web
        // page returns RESULT_OK.
        startActivityForResult(WebActivity.getStartIntent(
                this, title, url, true, false), 10);
    }

    @Override
    public void startLearnMoreActivity() {
        startActivity(LaunchSliderActivity.getStartIntent(this));
    }

    @Override
    public void startLaunchMessageActivity() {
        startActivity(LaunchMessageActivity.getStartIntent(this));
        // Finishing after starting the next screen removes this one from the back stack, so Back
        // from the message screen does not return here.
        finish();
    }

    @Override
    public void startMainActivity() {
        startActivity(MainActivity.getStartIntent(this, true));
        // The main screen likewise replaces this one in the back stack.
        finish();
    }

    @Override
    public void onBeforeScrollViewMoving() {
        // Before each page move the keyboard is hidden; resetValidationErrors does nothing beyond
        // that.
        resetValidationErrors();
    }

    @Override
    public void onScrollViewMovingToNewItem(int scrollIndex) {
    }

    @Override
    public void onPassportCardNumberFilled() {
        // Called through the passport card text watcher's handler interface; moves focus to the
        // email field of the same form.
        mFormEditTextPassportCardEmailAddress.requestFocus();
    }

    @Override
    public void onBankcardNumberFilled() {
        mFormEditTextBankCardEmailAddress.requestFocus();
    }

    /**
     * Builds the terms links, the horizontal scroll view with the options page, and every click
     * handler. It relies on initialize having set mScreenWidth and mLogoTopY; before that they are
     * 0 and 100.
     */
    private void buildSignInViews() {
        RelativeLayout relativeLayoutContainer = findViewById(R.id.relativeLayoutLayoutLaunchContainer);
        LayoutInflater layoutInflator = LayoutInflater.from(this);

        mConstraintLayoutTermsOfUse = findViewById(R.id.constraintLayoutTermsOfUse);
        TextView textViewAbout = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewAbout);
        // Keyboard and D-pad focus runs About → FAQ going up, right or forward, and FAQ → About
        // going down or left.
        textViewAbout.setPaintFlags(textViewAbout.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewAbout.setNextFocusUpId(R.id.textViewSignInFaq);
        textViewAbout.setNextFocusRightId(R.id.textViewSignInFaq);
        textViewAbout.setNextFocusForwardId(R.id.textViewSignInFaq);

        TextView textViewForgot = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewForgot);

        TextView textViewSignInFaq = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewSignInFaq);
        textViewSignInFaq.setPaintFlags(textViewSignInFaq.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewSignInFaq.setNextFocusUpId(R.id.textViewForgot);
        textViewSignInFaq.setNextFocusRightId(R.id.textViewForgot);
        textViewSignInFaq.setNextFocusForwardId(R.id.textViewForgot);
        textViewSignInFaq.setNextFocusDownId(R.id.textViewAbout);
        textViewSignInFaq.setNextFocusLeftId(R.id.textViewAbout);

        textViewForgot.setPaintFlags(textViewSignInFaq.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Forgot points up, right and forward at itself, so focus stops on the last link; down and
        // left go back to FAQ, and Shift+Tab, handled below, jumps to About.
        textViewForgot.setNextFocusUpId(R.id.textViewForgot);
        textViewForgot.setNextFocusRightId(R.id.textViewForgot);
        textViewForgot.setNextFocusForwardId(R.id.textViewForgot);
        textViewForgot.setNextFocusDownId(R.id.textViewSignInFaq);
        textViewForgot.setNextFocusLeftId(R.id.textViewSignInFaq);


        textViewForgot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes Shift+Tab so the default traversal does not also move
                // focus; every other key is left to the system.
                if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                    textViewAbout.requestFocus();
                    return true;
                }
                return false;
            }
        });


        // Link clicks go to the presenter, not straight to WebActivity.
        textViewAbout.setOnClickListener((View) -> mPresenter.onViewSignInAbout());
        textViewSignInFaq.setOnClickListener((View) -> mPresenter.onViewSignInFaq());
        textViewForgot.setOnClickListener((View) -> mPresenter.onViewForgotCardNumber());
        // Add CUSTOM HORIZONTAL SCROLL VIEW
        mCustomHorizontalScrollView = new CustomHorizontalScrollView(this,
                2, this, false);
        // The scroll view starts transparent and hidden from accessibility services until
        // setDefaultLaunchState shows it.
        mCustomHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mCustomHorizontalScrollView.setAlpha(0f);
        ViewCompat.setImportantForAccessibility(mCustomHorizontalScrollView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Set mCustomHorizontalScrollView layout params
        RelativeLayout.LayoutParams layoutPrams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin places the pages below the logo area: launch_logo_top_y plus
        // launch_forms_margin_top, both in pixels.
        layoutPrams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y) +
                getResources().getDimensionPixelSize(R.dimen.launch_forms_margin_top), 0, 0);
        mCustomHorizontalScrollView.setLayoutParams(layoutPrams);

        // scaledDensity is the display density times the user's font scale, so a larger system
        // font size can move a device into a higher branch below.
        float scale = getResources().getDisplayMetrics().scaledDensity;

        // Container height depends on the scaled density
        LinearLayout linearLayoutScrollContainer = new LinearLayout(this);
        // Branches are tested in order: 4 < scale < 5 gives height − 400, scale > 5 gives −215,
        // scale ≥ 3.5 gives −660, scale ≥ 2.5 gives −470, otherwise −320. Exactly 4.0 or 5.0 fails
        // the first two tests and takes −660; scale 3.0 on a 1920-pixel screen gives 1920 − 470 =
        // 1450.
        if (scale > 4.0 && scale < 5.0) {
            linearLayoutScrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 400));
        } else if (scale > 5.0) {
            linearLayoutScrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 215));
        } else if (scale >= 3.5) {
            linearLayoutScrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 660));
        } else if (scale >= 2.5) {
            linearLayoutScrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 470));
        } else {
            linearLayoutScrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 320));
        }


        // Add OTHER SIGN IN OPTIONS to scroll view
        LinearLayout.LayoutParams linearLayoutLayoutPrams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This one params object is shared by the options page and the sign-in forms layout, so
        // both get width mScreenWidth and this top margin, and a change to it affects both. The
        // logo's getHeight is 0 if the logo has not been laid out yet.
        linearLayoutLayoutPrams.topMargin = mRelativeLayoutMainLogo.getHeight() + mLogoTopY;

        // Inflating against a throwaway LinearLayout with attachToRoot false yields
        // LinearLayout-typed params, which the next line replaces.
        mLinearLayoutOtherSignInOptions = (LinearLayout) layoutInflator.inflate(R.layout.component_other_sign_in_options, new LinearLayout(this), false);
        mLinearLayoutOtherSignInOptions.setLayoutParams(linearLayoutLayoutPrams);
        Button buttonOtherSignInOptionsPassportCard = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
        Button buttonOtherSignInOptionsBankCard = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard);
        Button buttonOtherSignInOptionsActivationCode = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsActivationCode);
        Button buttonOtherSignInOptionsUsername = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsUsername);
        mLinearLayoutOtherSignInOptionsPassportCard = (LinearLayout) mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsPassportCard);
        mLinearLayoutOtherSignInOptionsBankCard = (LinearLayout) mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsBankCard);
        mLinearLayoutOtherSignInOptionsActivationCode = (LinearLayout) mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsActivationCode);
        mLinearLayoutOtherSignInOptionsUsername = (LinearLayout) mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsUsername);

        TextView textViewOtherSignInOptionsBack = (TextView) mLinearLayoutOtherSignInOptions.findViewById(R.id.textViewOtherSignInOptionsBack);

        // Create RELATIVE LAYOUT SIGN IN FORMS
        mRelativeLayoutSignInForms = new RelativeLayout(this);
        mRelativeLayoutSignInForms.setLayoutParams(linearLayoutLayoutPrams);


        // The option buttons start their activities directly, without the presenter and without
        // finishing this screen; bank card, activation code and username first announce a spoken
        // description for accessibility.
        buttonOtherSignInOptionsPassportCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = LaunchActivity.getStartIntent(LaunchSignOptionsActivity.this, true);
                startActivity(intent);
            }
        });
        buttonOtherSignInOptionsBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchSignOptionsActivity.this.getWindow().getDecorView().
                        announceForAccessibility("Passport Mobile Sign in with Bank card prefix");
                Intent intent = LaunchBankActivity.getStartIntent(LaunchSignOptionsActivity.this);
                startActivity(intent);
            }
        });
        buttonOtherSignInOptionsActivationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchSignOptionsActivity.this.getWindow().getDecorView().announceForAccessibility("Passport Mobile Sign in with Activation code");
                Intent intent = LaunchActivationCodeActivity.getStartIntent(LaunchSignOptionsActivity.this);
                startActivity(intent);
            }
        });
        buttonOtherSignInOptionsUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchSignOptionsActivity.this.getWindow().getDecorView().announceForAccessibility("Passport Mobile Sign in with username");
                Intent intent = LaunchUsernameActivity.getStartIntent(LaunchSignOptionsActivity.this);
                startActivity(intent);
            }
        });

        // The back link goes through the presenter rather than finishing the activity here.
        textViewOtherSignInOptionsBack.setOnClickListener((View) -> mPresenter.onGoBackToSignInForm());
        linearLayoutScrollContainer.addView(mLinearLayoutOtherSignInOptions);

        mCustomHorizontalScrollView.addView(linearLayoutScrollContainer);
        // Inserted right after the logo in child order, so it draws above the logo and below any
        // later children of the container.
        relativeLayoutContainer.addView(mCustomHorizontalScrollView,
                relativeLayoutContainer.indexOfChild(mRelativeLayoutMainLogo) + 1);
        // RESET LABELS
        mTextViewTermsIntro.setText(getString(R.string.copyright_and_terms, getCurrentYear()));
        TextView swipeText = mLinearLayoutOtherSignInOptions.findViewById(R.id.txtViewSignInOptions);
        // The options and terms blocks leave the accessibility tree, descendants included, and the
        // posted runnable restores them 500 ms later, so services skip them for the first half
        // second after the views are added.
        mLinearLayoutOtherSignInOptions.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLinearLayoutOtherSignInOptions.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }, 500);
    }

    /**
     * Real display height in pixels via getRealMetrics, which includes the area taken by system
     * bars, e.g. 2400 on a 1080×2400 panel; used to size the scroll container.
     */
    public int getHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Hides every child of the forms container, shows only the chosen form, animates to page 0 and
     * records that form as the current one.
     */
    private void changeLaunchState(CustomHorizontalScrollView customHorizontalScrollView,
                                   RelativeLayout relativeLayoutContainer,
                                   LinearLayout linearLayoutSignInView) {
        for (int i = 0; i < relativeLayoutContainer.getChildCount(); i++) {
            relativeLayoutContainer.getChildAt(i).setVisibility(View.GONE);
        }
        linearLayoutSignInView.setVisibility(View.VISIBLE);

        customHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);

        // Remember the current sign in view
        mLinearLayoutCurrentSignInView = linearLayoutSignInView;
        setCurrentSignInViewAccessibilityFocus();
    }

    /**
     * Does the reverse for page 1: every row of the options list becomes visible except the row
     * for the method already chosen, then the view animates to the options page. Focus goes to the
     * bank card button when the passport row is hidden, and to the passport button otherwise.
     */
    private void changeLaunchStateOtherOptions(CustomHorizontalScrollView customHorizontalScrollView,
                                               LinearLayout linearLayoutContainer,
                                               LinearLayout linearLayoutSignInOption) {
        for (int i = 0; i < linearLayoutContainer.getChildCount(); i++) {
            linearLayoutContainer.getChildAt(i).setVisibility(View.VISIBLE);
        }
        linearLayoutSignInOption.setVisibility(View.GONE);

        customHorizontalScrollView.moveToItem(SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS, true);

        isAccessibilityEnabled();
        // Focus the first visible sign in option button
        if (linearLayoutSignInOption == mLinearLayoutOtherSignInOptionsPassportCard) {
            ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard)).requestFocus();
        } else if (linearLayoutSignInOption == mLinearLayoutOtherSignInOptionsBankCard) {
            ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard)).requestFocus();
        } else if (linearLayoutSignInOption == mLinearLayoutOtherSignInOptionsActivationCode) {
            ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard)).requestFocus();
        } else if (linearLayoutSignInOption == mLinearLayoutOtherSignInOptionsUsername) {
            ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard)).requestFocus();
        }
    }


    @Override
    public void disableAccessibility() {
    }

    @Override
    public void enableAccessibility() {

    }

    private void resetValidationErrors() {
        // Hide keyboard
        hideKeyboard();
    }

    private void setCurrentSignInViewAccessibilityFocus() {
        if (mLinearLayoutCurrentSignInView != null) {
            isAccessibilityEnabled();
        }
    }

    private String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
}
