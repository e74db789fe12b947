/*
 * Runs the bank-card sign-in launch screen as the view half of an MVP pair: an injected presenter
 * receives every user action, and this activity builds widgets, validates form fields and starts
 * other screens. On each resume, initialize either hands a JSON string from the launch intent to
 * the presenter or asks it for the default start. buildLaunchView, part of the view contract,
 * builds the bank-card form inside a horizontal scroll view whose page 0 holds the sign-in forms
 * and page 1 the other sign-in options, then reports the BANKCARD state to the presenter. Button
 * clicks and the keyboard Done action only call presenter methods, while the handle...SignIn
 * methods check fields and pass the values back. mChangeLaunchStateOtherOptionsPending and
 * mLinearLayoutCurrentSignInView are the mutable state shared between these paths.
 */
package com.daltetra.ui.launch.BankCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;
import com.daltetra.ui.launch.LaunchStateEnum;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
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
 * One instance serves as the presenter's view, the scroll view's page-change listener and the
 * handler for both card-number watchers, so presenter calls, scroll events and number-complete
 * events all arrive here on the same object.
 */
public class LaunchBankActivity extends BaseActivity implements
        LaunchMvpView,
        CustomHorizontalScrollView.CustomHorizontalScrollViewEventListener,
        PassportCardTextWatcher.IPassportCardTextWatcherActionsHandler,
        BankcardTextWatcher.IBankcardTextWatcherActionsHandler
{
    private static final String TAG = "LaunchBankActivity";

    /**
     * Builds an intent with no extras, so initialize takes the default onViewInitialized path.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LaunchBankActivity.class);
        return intent;
    }

    /**
     * Adds the JSON string under BUNDLE_KEY_JSON_OBJ only when CommonUtils reports it as not null
     * or empty; otherwise the intent matches the one-argument overload and initialize falls back
     * to onViewInitialized.
     */
    public static Intent getStartIntent(Context context, String jsonObject) {
        Intent intent = new Intent(context, LaunchBankActivity.class);

        // null check
        if (!CommonUtils.isNullOrEmpty(jsonObject)) {
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_JSON_OBJ, jsonObject);
            intent.putExtras(bundle);
        }

        return intent;
    }

    // bundle keys
    private static final String BUNDLE_KEY_JSON_OBJ = LaunchBankActivity.class.getSimpleName() + "_bundle_key_json_object";

    // move to item numbers for custom scroll view
    private static final int SCROLL_INDEX_SIGN_IN = 0;
    /**
     * Index of the second scroll page, which changeLaunchStateOtherOptions moves to; page 0 is
     * SCROLL_INDEX_SIGN_IN.
     */
    private static final int SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS = 1;

    // logo variables
    private static final int LOGO_TOP_Y_MULTIPLIER = 3;

    /**
     * Filled by the activity component in onCreate before onAttach is called, and detached in
     * onDestroy, so it is usable only between those two calls.
     */
    @Inject
    LaunchMvpPresenter<LaunchMvpView> mPresenter;

    /**
     * ButterKnife fills these from activity_launch during onCreate; they are null before that
     * bind, so initialize and buildLaunchView depend on onCreate having finished.
     */
    @BindView(R.id.textViewTermsIntro) TextView mTextViewTermsIntro;
    @BindView(R.id.relativeLayoutMainLogo) RelativeLayout mRelativeLayoutMainLogo;
    @BindView(R.id.imageViewMainLogo) ImageView mImageViewMainLogo;
    @BindView(R.id.imageViewDineShopTravelLogo) ImageView mImageViewDineShopTravelLogo;
    @BindView(R.id.customLogoAnimationPassportLogo)
    CustomLogoAnimation mCustomLogoAnimationPassportLogo;

    // The RelativeLayout holds the sign in forms, the LinearLayouts contain the views and are used so we can change them
    private RelativeLayout mRelativeLayoutSignInForms;
    private LinearLayout mLinearLayoutSignInActivationCode;
    /**
     * buildSignInViews inflates this form and adds it to mRelativeLayoutSignInForms;
     * changeLaunchState makes whichever layout it is given the only visible child of that
     * container.
     */
    private LinearLayout mLinearLayoutSignInBankCard;

    private LinearLayout mLinearLayoutSignInPassportCard, mLinearLayoutSignInUsername;
    private LinearLayout mLinearLayoutOtherSignInOptions;

    // these are used to set focus when changing view
    private LinearLayout mLinearLayoutCurrentSignInView;
    /**
     * changeLaunchStateOtherOptions compares its argument with these fields by reference to decide
     * which option button receives focus.
     */
    private LinearLayout mLinearLayoutOtherSignInOptionsPassportCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsBankCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsActivationCode;
    private LinearLayout mLinearLayoutOtherSignInOptionsUsername;

    private FormEditText mFormEditTextPassportCardNumber, mFormEditTextPassportCardEmailAddress;
    /**
     * The number field is limited to six upper-cased characters by input filters and watched by
     * BankcardTextWatcher; the email field submits through the keyboard Done action.
     */
    private FormEditText mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress;
    private FormEditText mFormEditTextActivationCodeNumber;
    private FormEditText mFormEditTextUsernameUsername, mFormEditTextUsernamePassword;

    /**
     * Looked up in buildSignInViews and shown by setDefaultLaunchState; hidden from accessibility
     * for the first 500 ms after it is built.
     */
    private ConstraintLayout mConstraintLayoutTermsOfUse;

    // view params
    private int mScreenWidth;
    /**
     * The 100 px default is replaced in the first initialize by the launch_logo_top_y dimension;
     * buildSignInViews adds it to the logo's height to get the forms' top margin.
     */
    private int mLogoTopY = 100;

    /**
     * Created in buildSignInViews and null until then, so setDefaultLaunchState,
     * setLaunchViewState and the other-options path depend on buildLaunchView having run first.
     */
    private CustomHorizontalScrollView mCustomHorizontalScrollView;
    /**
     * Zero means initialize has not measured the screen yet; afterwards it holds one third of the
     * screen height, e.g. 600 on an 1800-pixel-high screen, used as the logo's starting Y.
     */
    private int mLogoTopYStart;

    /**
     * True while a delayed other-options change is queued; setLaunchStateOtherOptions drops new
     * requests until the posted runnable clears it.
     */
    private boolean mChangeLaunchStateOtherOptionsPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        hideKeyboard();
        // Injection has to come before onAttach below, because mPresenter is null until the
        // component fills it.
        getActivityComponent().inject(this);
        // Binds the @BindView fields and hands the unbinder to BaseActivity.
        setUnbinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // initialize runs on every resume, not only the first, so the presenter gets
        // onLaunchViaJson or onViewInitialized again each time the activity returns to the
        // foreground.
        super.onResume();
        hideKeyboard();
        initialize();
    }

    @Override
    protected void onDestroy() {
        // Pairs with onAttach in onCreate and runs before the base class teardown.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void initialize() {
        // The guard keeps repeated resumes from re-measuring the screen and moving the logo back
        // to its start; it also sets mScreenWidth, which stays 0 until this block runs and sizes
        // the form pages in buildSignInViews.
        if (mLogoTopYStart == 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(this);
            mLogoTopYStart = ScreenUtils.getScreenHeight(this) / LOGO_TOP_Y_MULTIPLIER;
            mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);
            mRelativeLayoutMainLogo.setY(mLogoTopYStart);
        }

        // figure out intent type for app launch in order to set the correct view
        Bundle bundle = getIntent().getExtras();
        // The extras stay on the intent after this read, so every resume of a JSON launch calls
        // onLaunchViaJson again with the same string.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_JSON_OBJ)) {
            String jsonObject = bundle.getString(BUNDLE_KEY_JSON_OBJ);

            mPresenter.onLaunchViaJson(jsonObject);
        } else {
            // default
            mPresenter.onViewInitialized();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one startActionWebActivity uses; only an OK result from that
        // screen closes this activity, and any other result leaves it open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored whenever the logo animation is in any state other than IDLE, so the
        // screen cannot be left mid-animation.
        if (mCustomLogoAnimationPassportLogo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void buildLaunchView() {
        // Must run before the lines below and before any state change, since the scroll view,
        // forms and terms block it creates are used by every other view method.
        buildSignInViews();

        //-- logo icons are not focusable
        mImageViewMainLogo.setFocusable(false);
        mImageViewDineShopTravelLogo.setFocusable(false);

        mCustomLogoAnimationPassportLogo.setVisibility(View.VISIBLE);
        mCustomLogoAnimationPassportLogo.setFocusable(false);
        mCustomLogoAnimationPassportLogo.DisplayLogo();

        // onViewReady is skipped when CommonUtils reports the context as not valid, but the
        // BANKCARD state is still reported below.
        if(CommonUtils.isValidContext(this)) {
            mPresenter.onViewReady();
        }

        mPresenter.onSetLaunchState(LaunchStateEnum.BANKCARD);
    }

    @Override
    public void setDefaultLaunchState() {
        // Jumps to the sign-in page without animation, then shows the scroll view, which
        // buildSignInViews created at alpha 0, and the terms block.
        mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, false);
        AnimationUtils.handleShowOrHideView(mCustomHorizontalScrollView, true, null);
        AnimationUtils.handleShowOrHideView(mConstraintLayoutTermsOfUse, true, null);

        // save since this will be the current view
        mLinearLayoutCurrentSignInView = mLinearLayoutSignInBankCard;

        if (isAccessibilityEnabled()) {
            enableAccessibility();
        }
    }

    @Override
    public void setLaunchViewState(LaunchStateEnum launchState) {
        // Fields are emptied and live regions reset for every state except SIGNED_IN, so switching
        // forms starts with empty fields, while a signed-in state keeps what was typed.
        if (launchState != LaunchStateEnum.SIGNED_IN) {
            clearFormEditTextValues();
            resetFormAccessibility();
        }

        // Each form state goes through changeLaunchState with the same scroll view and container,
        // differing only in the layout to show; SIGNED_IN changes no form, and an unlisted state
        // does nothing.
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
                // set full logo opacity
                mRelativeLayoutMainLogo.setAlpha(1.0f);
                break;
        }
    }

    @Override
    public void setLaunchStateOtherOptions(LaunchStateEnum launchState) {
        // if pending, prevent quickly selecting multiple different options
        if (mChangeLaunchStateOtherOptionsPending) {
            return;
        }

        // Set before the delay and cleared only at the end of the posted runnable, so a second tap
        // during the 0 or 500 ms wait returns early above and is lost, not queued.
        mChangeLaunchStateOtherOptionsPending = true;

        // when the keyboard is shown, hide it, then launch after a delay of 500 ms
        int delay = 0;
        // KeyboardUtils checks the root view for a visible soft keyboard; the 500 ms delay lets
        // the keyboard close before the page moves.
        if (KeyboardUtils.isKeyboardShown(getWindow().getDecorView().getRootView())) {
            hideKeyboard();
            delay = 500;
        }

        // The Handler is tied to the calling thread's looper, so the switch runs there after the
        // delay; even with a delay of 0 it runs on a later pass of the loop, not inline.
        new Handler().postDelayed(() -> {
            // Maps each sign-in type to its row in the options list, which
            // changeLaunchStateOtherOptions then hides; a state with no case, such as SIGNED_IN,
            // only clears the pending flag.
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
            }

            mChangeLaunchStateOtherOptionsPending = false;
        }, delay);
    }

    @Override
    public void goBackToSignInForm() {
        // Animated move back to page 0, the opposite of the move to page 1 in
        // changeLaunchStateOtherOptions.
        mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);
        setCurrentSignInViewAccessibilityFocus();
    }

    @Override
    public void handlePassportCardSignIn() {
        // Fields are checked in order: an invalid card number returns here with focus on it, so
        // the email field is checked only after the number passes.
        if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardNumber)) {
            mFormEditTextPassportCardNumber.requestFocus();

            return;
        } else {
            // check the email address field before field validation begins, if we have what looks like an email address, add our email validator
            String emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();
            if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
                // The email validator is added only when the text contains '@'; text without one
                // is judged by the field's other validators alone.
                FormUtils.addFormEditTextEmailValidator(mFormEditTextPassportCardEmailAddress);
            }

            if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardEmailAddress)) {
                mFormEditTextPassportCardEmailAddress.requestFocus();

                return;
            }
        }

        // Dashes are stripped so the presenter gets only the characters typed, e.g. 1234-5678
        // becomes 12345678; the email is sent as typed.
        String cardNumber = mFormEditTextPassportCardNumber.getText().toString().replace("-", "");
        String cardEmailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();

        mPresenter.onSignInPassportCard(cardNumber, cardEmailAddress);
    }

    @Override
    public void handleBankCardSignIn() {
        // check the email address field before field validation begins, if we have what looks like an email address, add our email validator
        String emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();
        // Unlike the passport path, both bank-card fields are checked together by
        // checkArrayOfFormEditTextValid, this method moves no focus on failure, and the card
        // number is sent without dash removal.
        if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
            FormUtils.addFormEditTextEmailValidator(mFormEditTextBankCardEmailAddress);
        }

        // now check if valid
        if (FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]{mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress})) {
            String cardNumber = mFormEditTextBankCardNumber.getText().toString();
            String cardEmailAddress = mFormEditTextBankCardEmailAddress.getText().toString();

            mPresenter.onSignInBankCard(cardNumber, cardEmailAddress);
        }
    }

    @Override
    public void handleActivationCodeSignIn() {
        // One field: on failure focus moves to it and nothing goes to the presenter.
        if (!FormUtils.checkFormEditTextValid(mFormEditTextActivationCodeNumber)) {
            mFormEditTextActivationCodeNumber.requestFocus();

            return;
        }

        String code = mFormEditTextActivationCodeNumber.getText().toString();

        mPresenter.onSignInActivationCode(code);
    }

    @Override
    public void handleUsernameSignIn() {
        // Both fields are checked together; on failure nothing is sent and this method moves no
        // focus.
        if (!FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]{mFormEditTextUsernameUsername, mFormEditTextUsernamePassword})) {
            return;
        }

        String username = mFormEditTextUsernameUsername.getText().toString();
        String password = mFormEditTextUsernamePassword.getText().toString();

        mPresenter.onSignInUsername(username, password);
    }

    @Override
    public void startFaqWebActivity(String url) {
        // The FAQ, About and forgot-card screens pass true for both trailing flags and are started
        // with startActivity, so no result comes back from them.
        startActivity(WebActivity.getStartIntent(this, getString(R.string.page_sign_in_faq), url, true, true));
    }

    @Override
    public void startAboutWebActivity(String url) {
        startActivity(WebActivity.getStartIntent(this, getString(R.string.about), url, true, true));
    }

    @Override
    public void startForgotCardActivity(String url) {
        startActivity(WebActivity.getStartIntent(this, getString(R.string.forgot_card_number), url, true, true));
    }

    /**
     * Differs from the other web screens by passing false as the last flag and by waiting for a
     * result under request code 10, which onActivityResult checks.
     */
    @Override
    public void startActionWebActivity(String title, String url) {
        // on a successful result, this activity is finished
        startActivityForResult(WebActivity.getStartIntent(this, title, url, true, false), 10);
    }

    @Override
    public void startLearnMoreActivity() {
        // The slider opens on top of this activity, which stays in the back stack.
        startActivity(LaunchSliderActivity.getStartIntent(this));
    }

    @Override
    public void startLaunchMessageActivity() {
        // Finishing right after the start takes this screen off the back stack, so Back from the
        // message screen does not return to sign-in.
        startActivity(LaunchMessageActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void startMainActivity() {
        // MainActivity gets true as its second argument; this activity finishes for the same
        // back-stack reason as the message screen.
        startActivity(MainActivity.getStartIntent(this, true));
        finish();
    }

    //
    // CUSTOM HORIZONTAL SCROLL VIEW EVENTS
    //
    @Override
    public void onBeforeScrollViewMoving() {
        // Called by the scroll view before a page change: hides the keyboard, clears errors and
        // focus on the bank-card fields, and turns off their live regions so nothing from the old
        // page is shown or announced.
        resetValidationErrors();
        resetFormAccessibility();
    }

    @Override
    public void disableAccessibility() {
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    public void onScrollViewMovingToNewItem(int item) {
    }

    @Override
    public void onPassportCardNumberFilled() {
        // move on to the email address field
        mFormEditTextPassportCardEmailAddress.requestFocus();
    }

    @Override
    public void onBankcardNumberFilled() {
        // Called by BankcardTextWatcher through the handler interface; moves focus to the email
        // field, as the passport form does.
        mFormEditTextBankCardEmailAddress.requestFocus();
    }

    //
    // PRIVATE
    //
    private void buildSignInViews() {
        // Each call adds a new scroll view to the launch container and points the fields at the
        // new widgets, using mScreenWidth and mLogoTopY as set by initialize.
        RelativeLayout relativeLayoutLaunchContainer = (RelativeLayout) findViewById(R.id.relativeLayoutLayoutLaunchContainer);
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        // terms of use
        mConstraintLayoutTermsOfUse = (ConstraintLayout) findViewById(R.id.constraintLayoutTermsOfUse);
        // Sets a keyboard and D-pad focus order: up, right and forward move from About to FAQ and
        // from FAQ to Forgot, while down and left from FAQ go back to About.
        final TextView aboutTv = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewAbout);
        aboutTv.setPaintFlags(aboutTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        aboutTv.setNextFocusUpId(R.id.textViewSignInFaq);
        aboutTv.setNextFocusRightId(R.id.textViewSignInFaq);
        aboutTv.setNextFocusForwardId(R.id.textViewSignInFaq);
        TextView forgotTv = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewForgot);
        TextView faqTv = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewSignInFaq);
        faqTv.setPaintFlags(faqTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        faqTv.setNextFocusUpId(R.id.textViewForgot);
        faqTv.setNextFocusRightId(R.id.textViewForgot);
        faqTv.setNextFocusForwardId(R.id.textViewForgot);
        faqTv.setNextFocusDownId(R.id.textViewAbout);
        faqTv.setNextFocusLeftId(R.id.textViewAbout);
        forgotTv.setPaintFlags(faqTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // From Forgot, down and left return to FAQ, while up, right and forward name Forgot itself
        // and so keep focus there.
        forgotTv.setNextFocusUpId(R.id.textViewForgot);
        forgotTv.setNextFocusRightId(R.id.textViewForgot);
        forgotTv.setNextFocusForwardId(R.id.textViewForgot);
        forgotTv.setNextFocusDownId(R.id.textViewSignInFaq);
        forgotTv.setNextFocusLeftId(R.id.textViewSignInFaq);

        // Shift+Tab on Forgot jumps to About and consumes the key; every other key returns false
        // so normal handling continues.
        forgotTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                    aboutTv.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // The three links hand the click to the presenter; none of them opens a screen directly.
        aboutTv.setOnClickListener(v -> {
            mPresenter.onViewSignInAbout();
        });

        faqTv.setOnClickListener(v -> {
            mPresenter.onViewSignInFaq();
        });

        forgotTv.setOnClickListener(v -> {
            mPresenter.onViewForgotCardNumber();
        });

        // scroll view
        mCustomHorizontalScrollView = new CustomHorizontalScrollView(this, 2, this, false);
        mCustomHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mCustomHorizontalScrollView.setAlpha(0);
        ViewCompat.setImportantForAccessibility(mCustomHorizontalScrollView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y) + getResources().getDimensionPixelSize(R.dimen.launch_forms_margin_top), 0, 0);
        mCustomHorizontalScrollView.setLayoutParams(relativeLayoutParams);

        // used for view params
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // scaledDensity includes the user's font scale, so the same device can fall into a
        // different band below when the font size setting changes.
        float density = displayMetrics.scaledDensity;

        LinearLayout contentLinearLayoutHorizontalScrollView = new LinearLayout(this);

        // The bands are tested top to bottom, so exactly 4.0 and 5.0 reach the 3.5 case; e.g. a
        // real height of 2400 with scaledDensity 3.0 hits the 2.5 case and gives a 1900-pixel-high
        // page.
        if (density > 4.0 && density < 5.0) {
            contentLinearLayoutHorizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - 400));
        } else if (density > 5.0) {
            contentLinearLayoutHorizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - 215));
        } else if (density >= 3.5) {
            contentLinearLayoutHorizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - 660));
        } else if (density >= 2.5) {
            contentLinearLayoutHorizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - 500));
        } else {
            contentLinearLayoutHorizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - 300));
        }

        // Each page is mScreenWidth wide; if the logo has not been laid out its height is 0,
        // leaving only mLogoTopY as the top margin.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = mRelativeLayoutMainLogo.getHeight() + mLogoTopY;

        // container for the sign in forms
        mRelativeLayoutSignInForms = new RelativeLayout(this);
        mRelativeLayoutSignInForms.setLayoutParams(linearLayoutParams);

        // BANK CARD
        mLinearLayoutSignInBankCard = (LinearLayout) layoutInflater.inflate(R.layout.component_sign_in_bank_card, new LinearLayout(this), false);

        RelativeLayout.LayoutParams relativeLayoutParamsFullSize = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLinearLayoutSignInBankCard.setLayoutParams(relativeLayoutParamsFullSize);


        // QUESTION ICON CLICK
        ImageView questionImageViewBankCard = (ImageView) mLinearLayoutSignInBankCard.findViewById(R.id.imageViewBankCardQuestionMark);
        // The question-mark icon leads to the same presenter call as the FAQ link.
        questionImageViewBankCard.setOnClickListener(v -> {
            mPresenter.onViewSignInFaq();
        });

        // SIGN IN CLICK
        Button buttonSignInBankCard = (Button) mLinearLayoutSignInBankCard.findViewById(R.id.buttonSignInBankCard);
        // Validation does not happen here; it is done by handleBankCardSignIn.
        buttonSignInBankCard.setOnClickListener(v -> {
            mPresenter.onSignInClick();
        });

        // OTHER SIGN IN OPTIONS
        Button buttonBankCardOtherSignInOptions = (Button) mLinearLayoutSignInBankCard.findViewById(R.id.buttonBankCardOtherSignInOptions);
        // Skips the presenter and the in-page options page: it announces a fixed phrase to
        // accessibility services and starts LaunchSignOptionsActivity with the argument 3, leaving
        // this activity open beneath it.
        buttonBankCardOtherSignInOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().getDecorView().announceForAccessibility("Passport Mobile Other Sign in options");

                Intent intent = LaunchSignOptionsActivity.getStartIntent(LaunchBankActivity.this, 3);
                startActivity(intent);
            }
        });

        // LEARN MORE
        TextView textViewBankCardLearnMore = (TextView) mLinearLayoutSignInBankCard.findViewById(R.id.textViewBankCardLearnMore);
        textViewBankCardLearnMore.setPaintFlags(textViewBankCardLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewBankCardLearnMore.setOnClickListener(v -> {
            mPresenter.onViewLearnMore();
        });

        // Sends forward, right and up focus from Learn more to the About link in the terms block.
        textViewBankCardLearnMore.setNextFocusForwardId(R.id.textViewAbout);
        textViewBankCardLearnMore.setNextFocusRightId(R.id.textViewAbout);
        textViewBankCardLearnMore.setNextFocusUpId(R.id.textViewAbout);

        // BANKCARD NUMBER
        mFormEditTextBankCardNumber = (FormEditText) mLinearLayoutSignInBankCard.findViewById(R.id.editTextBankCardNumber);
        // AllCaps upper-cases each typed character and LengthFilter caps the text at six, e.g.
        // pasting ab12cd34 leaves AB12CD; setFilters replaces any filters set in the layout.
        InputFilter allCaps = new InputFilter.AllCaps();
        InputFilter lengthFilter = new InputFilter.LengthFilter(6);
        InputFilter [] filterArray = new InputFilter[2];
        filterArray[0] = allCaps;
        filterArray[1] = lengthFilter;

        mFormEditTextBankCardNumber.setFilters(filterArray);
        // The watcher gets this activity as its handler and calls onBankcardNumberFilled when it
        // judges the number complete.
        BankcardTextWatcher bankcardTextWatcher = new BankcardTextWatcher(mFormEditTextBankCardNumber, this);
        mFormEditTextBankCardNumber.addTextChangedListener(bankcardTextWatcher);

        // EMAIL ADDRESS
        mFormEditTextBankCardEmailAddress = (FormEditText) mLinearLayoutSignInBankCard.findViewById(R.id.editTextBankCardEmailAddress);
        // Done on the keyboard acts like the sign-in button and is consumed; any other action
        // returns false for default handling.
        mFormEditTextBankCardEmailAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mFormEditTextBankCardEmailAddress.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPresenter.onSignInClick();

                return true;
            }

            return false;
        });

        mLinearLayoutSignInBankCard.setVisibility(View.VISIBLE);
        mRelativeLayoutSignInForms.addView(mLinearLayoutSignInBankCard);


        // add the RelativeLayout to the main scroll view layout
        contentLinearLayoutHorizontalScrollView.addView(mRelativeLayoutSignInForms);

        // add the LinearLayout to the horizontal scroll view relative layout which handles multiple pages
        mCustomHorizontalScrollView.addView(contentLinearLayoutHorizontalScrollView);

        // add the horizontal custom scroll view
        int position = relativeLayoutLaunchContainer.indexOfChild(mRelativeLayoutMainLogo);
        // The scroll view is inserted right after the logo, so it draws above the logo; if the
        // logo were not a direct child, indexOfChild gives -1 and the view goes in at index 0.
        position++;
        relativeLayoutLaunchContainer.addView(mCustomHorizontalScrollView, position);

        //-- set terms of use intro with copyright
        mTextViewTermsIntro.setText(getString(R.string.copyright_and_terms, getCurrentYear()));

        TextView textViewSignInBankCard = (TextView) mLinearLayoutSignInBankCard.findViewById(R.id.txtViewSignInBankCard);

        // The hint changes only while the field is focused: it is cleared once text exists and the
        // placeholder is restored when the field becomes empty; unfocused edits leave it
        // unchanged.
        mFormEditTextBankCardEmailAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged (CharSequence s,int start, int count,int after){

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before,int count){

            }

            @Override
            public void afterTextChanged (Editable s){
                if (mFormEditTextBankCardEmailAddress.isFocused()) {
                    if (s.toString().length() > 0) {
                        mFormEditTextBankCardEmailAddress.setHint("");
                    } else if (s.toString().length() == 0) {
                        mFormEditTextBankCardEmailAddress.setHint("email@domain.com                                                                                          required   blank");
                    }
                }
            }
        });

        //hide all items to prevent the accessibility read out when view is changing in the background
        mLinearLayoutSignInBankCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Until this runnable runs on the calling thread's looper 500 ms later, accessibility
        // services cannot reach the form or the terms block.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLinearLayoutSignInBankCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            }
        }, 500);
    }

    /* Gets the real screen height */
    public int getHeight() {
        // getRealMetrics reports the full display height, including areas such as system bars that
        // the usual display metrics can leave out; buildSignInViews subtracts a density-based
        // amount from this value.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        int screenHeight = metrics.heightPixels;

        return screenHeight;
    }


    /**
     * Hides every child of the container and then shows the requested layout, so exactly one form
     * is visible whatever the earlier state was, then animates to page 0 and records the form as
     * current.
     */
    private void changeLaunchState(
            CustomHorizontalScrollView customHorizontalScrollView,
            RelativeLayout relativeLayoutMainForms,
            LinearLayout requestedLaunchState)
    {
        // hide
        for (int i = 0; i < relativeLayoutMainForms.getChildCount(); i++) {
            View view = relativeLayoutMainForms.getChildAt(i);
            view.setVisibility(View.GONE);
        }

        // show
        requestedLaunchState.setVisibility(View.VISIBLE);

        // scroll to item
        customHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);

        // save and set accessibility focus
        mLinearLayoutCurrentSignInView = requestedLaunchState;
        setCurrentSignInViewAccessibilityFocus();
    }

    /**
     * Makes every option row visible and then hides the requested one, so the list offers every
     * sign-in method except the one passed in, then animates to page 1.
     */
    private void changeLaunchStateOtherOptions(
            CustomHorizontalScrollView customHorizontalScrollView,
            LinearLayout homeScreen,
            LinearLayout requestedView)
    {
        // show all options
        for (int i = 0; i < homeScreen.getChildCount(); i++) {
            homeScreen.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // hide the option for the current sign in type
        requestedView.setVisibility(View.GONE);

        customHorizontalScrollView.moveToItem(SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS, true);

        isAccessibilityEnabled();

        // The identity checks choose which button takes focus: the bank-card option when the
        // passport row was hidden, otherwise the passport-card option.
        if (requestedView == mLinearLayoutOtherSignInOptionsPassportCard) {
            Button button = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard);
            button.requestFocus();
        }
        else if (requestedView == mLinearLayoutOtherSignInOptionsBankCard) {
            Button button = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();
        }
        else if (requestedView == mLinearLayoutOtherSignInOptionsActivationCode) {
            Button button = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();
        }
        else if (requestedView == mLinearLayoutOtherSignInOptionsUsername) {
            Button button = (Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();
        }
    }

    /**
     * Clears the error and focus on both bank-card fields so no error indicator stays on a field
     * of the page being left.
     */
    private void resetValidationErrors() {
        hideKeyboard();

        // bank card number field
        mFormEditTextBankCardNumber.setError(null);
        mFormEditTextBankCardNumber.clearFocus();

        // bank card email address field
        mFormEditTextBankCardEmailAddress.setError(null);
        mFormEditTextBankCardEmailAddress.clearFocus();

    }

    /**
     * Runs only when accessibility is on; a live region of NONE stops later changes to these
     * fields from being announced automatically.
     */
    private void resetFormAccessibility() {
        // turn off live regions on the form fields
        if (isAccessibilityEnabled()) {
            mFormEditTextBankCardNumber.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
            mFormEditTextBankCardEmailAddress.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);

        }
    }

    /**
     * setText fires the text watchers, so BankcardTextWatcher sees the cleared number and the
     * email watcher updates its hint if that field has focus.
     */
    private void clearFormEditTextValues() {
        mFormEditTextBankCardNumber.setText("");
        mFormEditTextBankCardEmailAddress.setText("");
    }

    private void setCurrentSignInViewAccessibilityFocus() {
        if (mLinearLayoutCurrentSignInView != null) {
            isAccessibilityEnabled();
        }
    }

    private String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }
}
