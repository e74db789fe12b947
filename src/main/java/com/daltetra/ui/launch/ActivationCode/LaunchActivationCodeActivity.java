/*
 * Runs the launch screen where a user signs in with an activation code. Each onResume calls
 * initialize, which measures the screen once and then hands control to the presenter, either with
 * a JSON string taken from the intent or with a plain start signal. The presenter then calls back
 * into the LaunchMvpView methods here: buildLaunchView to build the views, setLaunchViewState and
 * setLaunchStateOtherOptions to switch forms, and the handle*SignIn methods to validate input
 * before it passes the field values back. buildSignInViews inflates the activation-code form into
 * a CustomHorizontalScrollView, with page 0 for sign-in forms and page 1 for other options.
 */
package com.daltetra.ui.launch.ActivationCode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

public class LaunchActivationCodeActivity extends BaseActivity implements
        LaunchMvpView,
        CustomHorizontalScrollView.CustomHorizontalScrollViewEventListener,
        PassportCardTextWatcher.IPassportCardTextWatcherActionsHandler,
        BankcardTextWatcher.IBankcardTextWatcherActionsHandler {

    /**
     * Holds this class's name as a tag string.
     */
    private static final String TAG = "LaunchActivationCodeActivity";

    /**
     * Key is built from the simple class name plus a suffix, so it stays unique to this activity's
     * extras.
     */
    private final static String BUNDLE_KEY_JSON_OBJ = LaunchActivationCodeActivity.class.getSimpleName() + "_bundle_key_json_object";

    /**
     * Carries no extras, so initialize takes the onViewInitialized path.
     */
    public static Intent getStartIntent(final Context context) {
        return new Intent(context, LaunchActivationCodeActivity.class);
    }

    @BindView(R.id.imageViewMainLogo)
    ImageView mImageViewMainLogo;

    @BindView(R.id.imageViewDineShopTravelLogo)
    ImageView mImageViewDineShopTravelLogo;

    @BindView(R.id.customLogoAnimationPassportLogo)
    CustomLogoAnimation mCustomLogoAnimationPassportLogo;

    @BindView(R.id.relativeLayoutMainLogo)
    RelativeLayout mRelativeLayoutMainLogo;

    @BindView(R.id.textViewTermsIntro)
    TextView mTextViewTermsIntro;

    private ConstraintLayout mConstraintLayoutTermsOfUse;
    private CustomHorizontalScrollView mCustomHorizontalScrollView;
    private FormEditText mFormEditTextActivationCodeNumber;
    private FormEditText mFormEditTextPassportCardNumber;
    private FormEditText mFormEditTextPassportCardEmailAddress;
    private FormEditText mFormEditTextBankCardNumber;
    private FormEditText mFormEditTextBankCardEmailAddress;
    private FormEditText mFormEditTextUsernameUsername;
    private FormEditText mFormEditTextUsernamePassword;
    private LinearLayout mLinearLayoutSignInActivationCode;
    private LinearLayout mLinearLayoutSignInPassportCard;
    private LinearLayout mLinearLayoutSignInBankCard;
    private LinearLayout mLinearLayoutSignInUsername;
    private LinearLayout mLinearLayoutOtherSignInOptions;
    private LinearLayout mLinearLayoutOtherSignInOptionsActivationCode;
    private LinearLayout mLinearLayoutOtherSignInOptionsPassportCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsBankCard;
    private LinearLayout mLinearLayoutOtherSignInOptionsUsername;

    private LinearLayout mLinearLayoutCurrentSignInView;

    private RelativeLayout mRelativeLayoutSignInForms;

    private static final int LOGO_TOP_Y_MULTIPLIER = 3;   // divider to obtain starting Logo Y below the top of the screen

    /**
     * Page indexes passed to moveToItem: page 0 shows the sign-in form, page 1 the other sign-in
     * options.
     */
    private static final int SCROLL_INDEX_SIGN_IN = 0;
    private static final int SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS = 1;

    private int mLogoTopYStart;     // the starting Y coordinate of the Passport Logo, [SCREEN HEIGHT] / LOGO_TOP_Y_MULTIPLIER
    private int mLogoTopY = 100;    // the Launch logo y

    private int mScreenWidth;       // the width of the screen

    /**
     * Stays true while a setLaunchStateOtherOptions change is queued on the handler, so repeated
     * calls are dropped until that change has run.
     */
    private boolean mChangeLaunchStateOtherOptionsPending = false;

    /**
     * Injected in onCreate and is null before getActivityComponent().inject runs, so nothing may
     * use it earlier.
     */
    @Inject
    LaunchMvpPresenter<LaunchMvpView> mPresenter;

    /**
     * A null or empty JSON string leaves the intent without extras, which gives the same start as
     * the one-argument overload.
     */
    public static Intent getStartIntent(final Context pContext, final String pJsonObject) {

        Intent intent = new Intent(pContext, LaunchActivationCodeActivity.class);

        if (!CommonUtils.isNullOrEmpty(pJsonObject)) {

            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_JSON_OBJ, pJsonObject);
            intent.putExtras(bundle);
        }

        return intent;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {

        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in the content view, and injection must come before onAttach because mPresenter is
        // filled in by injection.
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_launch);       // set the Launch layout
        hideKeyboard();
        getActivityComponent().inject(this);            // inject dagger
        setUnbinder(ButterKnife.bind(this));            // initialize butterknife
        mPresenter.onAttach(this);                      // attach the presenter
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        hideKeyboard();
        initialize();
    }

    @Override
    protected void onDestroy() {

        // The presenter is detached before super.onDestroy so it drops this view while the
        // activity is still valid.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Runs on every onResume, not just once, so the presenter is started again each time the
     * activity comes back to the front.
     */
    @Override
    protected void initialize() {

        // on the very first launch, get the size of the screen and logo top y coordinates

        if (mLogoTopYStart == 0) {

            // get the size of the screen
            mScreenWidth = ScreenUtils.getScreenWidth(this);

            // Only the first pass computes these values, because a nonzero mLogoTopYStart skips
            // the block, and later resumes keep the first measurement; for example, a
            // 1920-pixel-high screen gives 1920 / 3 = 640.
            mLogoTopYStart = ScreenUtils.getScreenHeight(this) / LOGO_TOP_Y_MULTIPLIER;

            // get the Launch logo y
            mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);

            // set the Main Logo to the top of the screen below the Messages
            mRelativeLayoutMainLogo.setY(mLogoTopYStart);
        }

        // The intent's extras stay on the activity, so an activity started with JSON calls
        // onLaunchViaJson again on every resume, not just on the first.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(BUNDLE_KEY_JSON_OBJ)) {

            String jsonObj = bundle.getString(BUNDLE_KEY_JSON_OBJ);
            mPresenter.onLaunchViaJson(jsonObj);
        } else {

            // call the presenter to start loading/rendering
            mPresenter.onViewInitialized();
        }
    }

    @Override
    protected void onActivityResult(final int pRequestCode, final int pResultCode, final Intent pData) {

        // Request code 10 is the one startActionWebActivity uses; only a RESULT_OK reply closes
        // this activity, and any other result leaves it open.
        if (pRequestCode == 10 && pResultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Called when a hardware back button has been pressed
     */
    @Override public void onBackPressed() {

        // ignore the back button while the animation is playing

        if (mCustomLogoAnimationPassportLogo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE) {
            // While the logo animation is in any state other than IDLE, the back press is
            // swallowed.
            super.onBackPressed();
        }
    }

    @Override
    public void buildLaunchView() {

        // The sign-in views must exist before the presenter is told the view is ready, because
        // later presenter calls use the fields that buildSignInViews assigns.
        buildSignInViews();
        mImageViewMainLogo.setFocusable(false);
        mImageViewDineShopTravelLogo.setFocusable(false);
        mCustomLogoAnimationPassportLogo.setVisibility(View.VISIBLE);
        mCustomLogoAnimationPassportLogo.setFocusable(false);

        // The logos are taken out of keyboard focus first, so focus starts on the form rather than
        // on the decoration.
        mCustomLogoAnimationPassportLogo.DisplayLogo();

        // notify the presenter once the view has been completely loaded
        if (CommonUtils.isValidContext(this)) {

            // onViewReady is skipped when the context is no longer valid, but the launch state
            // request on the next line is always sent.
            mPresenter.onViewReady();
        }

        mPresenter.onSetLaunchState(LaunchStateEnum.ACTIVATION_CODE);
    }

    /**
     * Jumps straight to the sign-in page without animating, then fades in the scroll view and the
     * terms block.
     */
    @Override
    public void setDefaultLaunchState() {

        // move to the Sign In option
        mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, false);

        // toggle the scroll view and T&Cs
        AnimationUtils.handleShowOrHideView(mCustomHorizontalScrollView, true, null);
        AnimationUtils.handleShowOrHideView(mConstraintLayoutTermsOfUse, true, null);

        // set the current view to passport card sign in view
        mLinearLayoutCurrentSignInView = mLinearLayoutSignInPassportCard;

        // set the focus of the accessibility
        if (isAccessibilityEnabled()) {
            enableAccessibility();
        }
    }

    @Override
    public void setLaunchViewState(LaunchStateEnum launchState) {

        // Every state except SIGNED_IN empties the activation code field and resets its live
        // region; SIGNED_IN keeps what the user entered.
        if (launchState != LaunchStateEnum.SIGNED_IN) {

            // clear the form edittext values
            clearFormEditTextValues();
            // reset the form accessibility
            resetFormAccessibility();
        }

        // Each form state goes through changeLaunchState, which hides all forms in
        // mRelativeLayoutSignInForms and shows only the one chosen.
        switch (launchState) {

            case PASSPORT_CARD:
                changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms, mLinearLayoutSignInPassportCard);
                break;
            case BANKCARD:
                changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms, mLinearLayoutSignInBankCard);
                break;
            case ACTIVATION_CODE:
                changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms, mLinearLayoutSignInActivationCode);
                break;
            case USERNAME:
                changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms, mLinearLayoutSignInUsername);
                break;
            case SIGNED_IN:

                // Restores the main logo to full opacity for the signed-in state.
                mRelativeLayoutMainLogo.setAlpha(1.0f);

                break;
            default:
                break;
        }
    }

    /**
     * Shows the other sign-in options page with the option matching launchState hidden, so the
     * user only sees the alternatives.
     */
    @Override
    public void setLaunchStateOtherOptions(LaunchStateEnum launchState) {

        // A call arriving while an earlier change is still queued is ignored, not queued a second
        // time.
        if (mChangeLaunchStateOtherOptionsPending) {
            return;
        }

        mChangeLaunchStateOtherOptionsPending = true;

        // With no keyboard on screen the runnable is posted with zero delay and runs on the next
        // loop pass.
        int delay = 0;

        // make sure the keyboard is hidden
        if (KeyboardUtils.isKeyboardShown(getWindow().getDecorView().getRootView())) {
            hideKeyboard();
            // Gives the keyboard 500 ms to close before the page changes; when the keyboard is
            // open, the change runs half a second later.
            delay = 500;   // for animation changes
        }

        // The Handler is made on the calling thread's looper, so the layout change runs on the
        // same thread that called this method.
        new Handler().postDelayed(() -> {

            switch (launchState) {

                case PASSPORT_CARD:
                    changeLaunchStateOtherOptions(mCustomHorizontalScrollView, mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsPassportCard);
                    break;
                case BANKCARD:
                    changeLaunchStateOtherOptions(mCustomHorizontalScrollView, mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsBankCard);
                    break;
                case ACTIVATION_CODE:
                    changeLaunchStateOtherOptions(mCustomHorizontalScrollView, mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsActivationCode);
                    break;
                case USERNAME:
                    changeLaunchStateOtherOptions(mCustomHorizontalScrollView, mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsUsername);
                    break;
                default:
                    break;
            }

            // The flag is cleared after the switch, even for a state with no case, so a state like
            // SIGNED_IN cannot leave further calls blocked.
            mChangeLaunchStateOtherOptionsPending = false;

        }, delay);


    }

    /**
     * Animates back to page 0 of the scroll view.
     */
    @Override
    public void goBackToSignInForm() {

        mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);
        setCurrentSignInViewAccessibilityFocus();
    }

    /**
     * Checks the fields in order and stops at the first failure, putting focus on that field so
     * the user sees where the error is.
     */
    @Override
    public void handlePassportCardSignIn() {

        if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardNumber)) {
            mFormEditTextPassportCardNumber.requestFocus();
            return;
        }

        // The email validator is added only when the text is non-empty and has an '@'; any other
        // entry is checked only against the validators already on the field.
        String email = mFormEditTextPassportCardEmailAddress.getText().toString();

        if (!CommonUtils.isNullOrEmpty(email) && email.contains("@")) {
            FormUtils.addFormEditTextEmailValidator(mFormEditTextPassportCardEmailAddress);
        }

        if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardEmailAddress)) {
            mFormEditTextPassportCardEmailAddress.requestFocus();
            return;
        }

        // Dashes are removed before the number goes to the presenter, so "1234-5678" is sent as
        // "12345678".
        String cardNumber = mFormEditTextPassportCardNumber.getText().toString().replace("-", "");
        String emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();

        mPresenter.onSignInPassportCard(cardNumber, emailAddress);
    }

    /**
     * Both fields are checked together; unlike the passport card path, a failure here sends
     * nothing and moves no focus in this method.
     */
    @Override
    public void handleBankCardSignIn() {

        String email = mFormEditTextBankCardEmailAddress.getText().toString();

        if (!CommonUtils.isNullOrEmpty(email) && email.contains("@")) {
            FormUtils.addFormEditTextEmailValidator(mFormEditTextBankCardEmailAddress);
        }

        if (FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]{mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress})) {

            // The bank card number is passed as typed, without removing any characters.
            String cardNumber = mFormEditTextBankCardNumber.getText().toString();
            String emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();

            mPresenter.onSignInBankCard(cardNumber, emailAddress);
        }
    }

    /**
     * An invalid code takes focus and returns; a valid code is passed on as typed.
     */
    @Override
    public void handleActivationCodeSignIn() {

        if (!FormUtils.checkFormEditTextValid(mFormEditTextActivationCodeNumber)) {
            mFormEditTextActivationCodeNumber.requestFocus();
            return;
        }

        String activationCode = mFormEditTextActivationCodeNumber.getText().toString();
        mPresenter.onSignInActivationCode(activationCode);
    }

    @Override
    public void handleUsernameSignIn() {

        // Username and password are checked together, and both values go to the presenter only
        // when every field passes.
        if (FormUtils.checkArrayOfFormEditTextValid(new FormEditText[]{mFormEditTextUsernameUsername, mFormEditTextUsernamePassword})) {

            String username = mFormEditTextUsernameUsername.getText().toString();
            String password = mFormEditTextUsernamePassword.getText().toString();

            mPresenter.onSignInUsername(username, password);
        }
    }

    @Override
    public void startFaqWebActivity(String url) {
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

    @Override
    public void startActionWebActivity(String title, String url) {

        Intent intent = WebActivity.getStartIntent(this, title, url, true, false);
        // Uses request code 10 so that onActivityResult can close this activity when the web page
        // returns RESULT_OK.
        startActivityForResult(intent, 10);
    }

    @Override
    public void startLearnMoreActivity() {
        startActivity(LaunchSliderActivity.getStartIntent(this));
    }

    /**
     * Finishing after the start removes this screen from the back stack, so Back from the message
     * screen does not return here.
     */
    @Override
    public void startLaunchMessageActivity() {
        startActivity(LaunchMessageActivity.getStartIntent(this));
        finish();
    }

    /**
     * Finishing here likewise keeps the launch screen off the back stack once the main screen
     * opens.
     */
    @Override
    public void startMainActivity() {
        startActivity(MainActivity.getStartIntent(this, true));
        finish();
    }

    @Override
    public void onScrollViewMovingToNewItem(int pIndex) {
    }

    /**
     * Runs before each scroll-view move: hides the keyboard, clears the code field's error and
     * focus, and turns off its live region.
     */
    @Override
    public void onBeforeScrollViewMoving() {

        resetValidationErrors();
        resetFormAccessibility();
    }

    /**
     * Called once the passport number is complete, so typing moves on to the email field without a
     * tap.
     */
    @Override
    public void onPassportCardNumberFilled() {
        mFormEditTextPassportCardEmailAddress.requestFocus();
    }

    @Override
    public void onBankcardNumberFilled() {
        mFormEditTextBankCardEmailAddress.requestFocus();
    }

    /**
     * Builds the view tree under the launch container: the terms links, then the scroll view whose
     * content holds mRelativeLayoutSignInForms, with the activation-code form as its only child
     * here.
     */
    private void buildSignInViews() {

        RelativeLayout relativeLayoutContainer = this.findViewById(R.id.relativeLayoutLayoutLaunchContainer);
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        // build the T&Cs view

        mConstraintLayoutTermsOfUse = this.findViewById(R.id.constraintLayoutTermsOfUse);

        // The terms links are underlined and linked through explicit focus IDs, so keyboard and
        // D-pad focus cycles among about, sign-in FAQ and forgot.
        TextView textViewAbout = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewAbout);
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
        textViewForgot.setNextFocusUpId(R.id.textViewForgot);
        textViewForgot.setNextFocusRightId(R.id.textViewForgot);
        textViewForgot.setNextFocusForwardId(R.id.textViewForgot);
        textViewForgot.setNextFocusDownId(R.id.textViewSignInFaq);
        textViewForgot.setNextFocusLeftId(R.id.textViewSignInFaq);

        // Shift+Tab on the forgot link sends focus to the about link and marks the key handled;
        // all other keys keep their default handling.
        textViewForgot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.isShiftPressed() && i == KeyEvent.KEYCODE_TAB) {
                    textViewAbout.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Each terms link only reports the click to the presenter, which picks the URL and then
        // calls one of the start*WebActivity methods.
        textViewAbout.setOnClickListener(view -> {
            mPresenter.onViewSignInAbout();
        });

        textViewSignInFaq.setOnClickListener(view -> {
            mPresenter.onViewSignInFaq();
        });

        textViewForgot.setOnClickListener(view -> {
            mPresenter.onViewForgotCardNumber();
        });

        // end buid T&Cs


        // add the Custom Horizontal Scroll View
        mCustomHorizontalScrollView = new CustomHorizontalScrollView(this, 2, this, false);
        // Starts at alpha 0 and is hidden from accessibility, so neither the screen nor a screen
        // reader shows it before it is faded in.
        mCustomHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mCustomHorizontalScrollView.setAlpha(0.0f);     // set to visible when the main launch has completed
        ViewCompat.setImportantForAccessibility(mCustomHorizontalScrollView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the logo top dimension plus the forms margin, both read as pixel
        // sizes.
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y) + (getResources().getDimensionPixelSize(R.dimen.launch_forms_margin_top)) , 0, 0);
        mCustomHorizontalScrollView.setLayoutParams(layoutParams);

        //------------------------------


        float i = getResources().getDisplayMetrics().scaledDensity;
        // The content height is the real screen height minus an offset chosen by scaledDensity:
        // 3.0 meets the >= 2.5 test and gets height - 500, 4.5 gets height - 400, and 6.0 gets
        // height - 215; exactly 4.0 or 5.0 fails the first two strict tests and falls to the >=
        // 3.5 branch, height - 660.
        LinearLayout linearLayoutContent = new LinearLayout(this);

        // size the content height depending on the scaled density
        if (i > 4.0 && i < 5.0) {
            linearLayoutContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 400));
        } else if (i > 5.0) {
            linearLayoutContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 215));
        } else if (i >= 3.5) {
            linearLayoutContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 660));
        } else if (i >= 2.5) {
            linearLayoutContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 500));
        } else {
            linearLayoutContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 300));
        }


        //-------------------------------

        // get the LayoutParams so that we can add the sign in form layout to the end
        LinearLayout.LayoutParams relativeLayoutLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Reads mScreenWidth and mLogoTopY as initialize left them; before initialize has run they
        // are 0 and 100, and the logo's getHeight() returns 0 until a layout pass has measured it.
        relativeLayoutLayoutParams.topMargin = mRelativeLayoutMainLogo.getHeight() + mLogoTopY;
        mRelativeLayoutSignInForms = new RelativeLayout(this);
        mRelativeLayoutSignInForms.setLayoutParams(relativeLayoutLayoutParams);

        // build the form views

        // sign in activation code
        mLinearLayoutSignInActivationCode = (LinearLayout) layoutInflater.inflate(R.layout.component_sign_in_activation_code, new LinearLayout(this), false);
        // Inflating with a throwaway parent and attachToRoot false gives a detached view, and its
        // layout params are then replaced so it fills mRelativeLayoutSignInForms.
        mLinearLayoutSignInActivationCode.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        //Question Mark Icon
       ImageView imageViewActivationCodeQuestionMark = mLinearLayoutSignInActivationCode.findViewById(R.id.imageViewActivationCodeQuestionMark);

        imageViewActivationCodeQuestionMark.setOnClickListener(view -> {
            mPresenter.onViewSignInFaq();
        });

        // handle button click
        Button button = mLinearLayoutSignInActivationCode.findViewById(R.id.buttonSignInActivationCode);
        // The sign-in button and the keyboard's Done action below both call onSignInClick, so both
        // paths follow the same presenter flow.
        button.setOnClickListener(view -> {
            mPresenter.onSignInClick();
        });

        // Other sign in options
       button = mLinearLayoutSignInActivationCode.findViewById(R.id.buttonActivationCodeOtherSignInOptions);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads out a fixed phrase for screen readers before the options screen opens,
                // because switching screens would not announce anything by itself.
                LaunchActivationCodeActivity.this.getWindow().getDecorView().announceForAccessibility("Passport Mobile Other Sign in options");

                Intent startIntent = LaunchSignOptionsActivity.getStartIntent(LaunchActivationCodeActivity.this, 2);

                startActivity(startIntent);
            }
        });

        // handle Activation Code Learn More click
        TextView textView = mLinearLayoutSignInActivationCode.findViewById(R.id.textViewActivationCodeLearnMore);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(view -> {
            mPresenter.onViewLearnMore();
        });
        // From the Learn More link, focus moves on to the terms block's about link.
        textView.setNextFocusForwardId(R.id.textViewAbout);
        textView.setNextFocusRightId(R.id.textViewAbout);
        textView.setNextFocusUpId(R.id.textViewAbout);

        mFormEditTextActivationCodeNumber = (FormEditText) mLinearLayoutSignInActivationCode.findViewById(R.id.editTextActivationCodeNumber);
        // Forces a Done action on the soft keyboard for this field, which the listener below turns
        // into a sign-in.
        mFormEditTextActivationCodeNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Only IME_ACTION_DONE is consumed; other editor actions return false and keep their
        // default handling.
        mFormEditTextActivationCodeNumber.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPresenter.onSignInClick();
                return true;
            }
            return false;
        });

        mLinearLayoutSignInActivationCode.setVisibility(View.VISIBLE);

        mRelativeLayoutSignInForms.addView(mLinearLayoutSignInActivationCode);

        // end build the form views


        linearLayoutContent.addView(mRelativeLayoutSignInForms);
        // The scroll view goes into the container just after the main logo in child order; if the
        // logo is not a child, indexOfChild gives -1 and the scroll view goes in at index 0.
        mCustomHorizontalScrollView.addView(linearLayoutContent);

        // get the Main Logo Index, then add the CustomHorizontalScrollView after the Main Logo index
        relativeLayoutContainer.addView(mCustomHorizontalScrollView, relativeLayoutContainer.indexOfChild(mRelativeLayoutMainLogo) + 1);

        // add the Terms Intro copy
        mTextViewTermsIntro.setText(getString(R.string.copyright_and_terms, getCurrentYear()));


        TextView txtViewSignInActivationCode = mLinearLayoutSignInActivationCode.findViewById(R.id.txtViewSignInActivationCode);


        // Changes the hint only while the field has focus: text present clears it and empty text
        // restores a fixed hint, while an unfocused change such as clearFormEditTextValues leaves
        // the hint as it was.
        mFormEditTextActivationCodeNumber.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {
                if(mFormEditTextActivationCodeNumber.isFocused() && s.toString().length() > 0)
                    mFormEditTextActivationCodeNumber.setHint("");

                else if(mFormEditTextActivationCodeNumber.isFocused() && (s.toString().length() == 0))
                    mFormEditTextActivationCodeNumber.setHint("MyCode123                                                                                          required   blank");
            }
            public void  beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void  onTextChanged(CharSequence s, int start, int before, int count){}
        });


        // Both blocks are hidden from accessibility, children included, then exposed 500 ms later,
        // so a screen reader does not reach them while the launch views are still being set up.
        mLinearLayoutSignInActivationCode.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // expose the views to accessibility after 500 ms

                mLinearLayoutSignInActivationCode.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }}, 500);


    }

    /**
     * getRealMetrics gives the full display height in pixels, including areas taken by the system
     * bars, unlike the plain display metrics.
     */
    public int getHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);

        int bottom = metrics.heightPixels;

        return bottom;
    }




    /**
     * Change the current Sign In Option view
     *
     * @param pCustomHorizontalScrollView The custom view
     * @param pViewGroup                  The parent view group
     * @param pLinearLayoutSignInOption   The new layout to display
     */
    private void changeLaunchState(final CustomHorizontalScrollView pCustomHorizontalScrollView,
                                   final RelativeLayout pViewGroup,
                                   final LinearLayout pLinearLayoutSignInOption) {

        // hide the existing sign in forms
        for (int i = 0; i < pViewGroup.getChildCount(); i++) {
            pViewGroup.getChildAt(i).setVisibility(View.GONE);
        }

        // show the selected sign in form
        pLinearLayoutSignInOption.setVisibility(View.VISIBLE);
        pCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);
        mLinearLayoutCurrentSignInView = pLinearLayoutSignInOption;

        // set the new focus of the accessibility
        setCurrentSignInViewAccessibilityFocus();
    }

    /**
     * Shows every option in pParent except pExclude, animates to page 1, and moves focus to an
     * option that is still shown.
     */
    private void changeLaunchStateOtherOptions(final CustomHorizontalScrollView pCustomHorizontalScrollView,
                                               final LinearLayout pParent,
                                               final LinearLayout pExclude) {

        // expose the existing sign in forms
        for (int i = 0; i < pParent.getChildCount(); i++) {
            // Each child is made visible first, so the option hidden by an earlier call comes back
            // before pExclude is hidden.
            pParent.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // hide the excluded form
        pExclude.setVisibility(View.GONE);

        // adjust
        pCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS, true);

        isAccessibilityEnabled();

        // set the focus to the next option
        if (pExclude == mLinearLayoutOtherSignInOptionsPassportCard) {
            // With the passport card option hidden, focus goes to the bank card button; in each
            // other shown case it goes to the passport card button.
            Button button = mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard);
            button.requestFocus();

        } else if (pExclude == mLinearLayoutOtherSignInOptionsBankCard) {

            Button button = mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();


        } else if (pExclude == mLinearLayoutOtherSignInOptionsActivationCode) {

            Button button = mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();




        } else if (pExclude == mLinearLayoutOtherSignInOptionsUsername) {

            Button button = mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
            button.requestFocus();
        }
    }

    /**
     * Also used before scrolling, so a field the user leaves does not keep an error popup or
     * keyboard open on the other page.
     */
    private void resetValidationErrors() {

        // hide the keyboard
        hideKeyboard();
        mFormEditTextActivationCodeNumber.setError(null);
        mFormEditTextActivationCodeNumber.clearFocus();
    }

    private void resetFormAccessibility() {

        // The live region is reset only when accessibility is enabled; otherwise the field is left
        // unchanged.
        if (isAccessibilityEnabled()) {

            mFormEditTextActivationCodeNumber.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);

        }
    }

    /**
     * Setting empty text fires the hint TextWatcher, which changes the hint only when the field
     * has focus.
     */
    private void clearFormEditTextValues() {


        mFormEditTextActivationCodeNumber.setText("");
    }

    private void setCurrentSignInViewAccessibilityFocus() {

        if (mLinearLayoutCurrentSignInView != null && isAccessibilityEnabled()) {
        }
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    public void disableAccessibility() {
    }

    private String getCurrentYear() {
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);

        return String.valueOf(year);
    }

}
