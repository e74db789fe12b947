/*
 * Runs a launch screen for username and password sign-in, built on the MVP pattern: an injected
 * presenter decides what to show and calls back into this view. onCreate binds the layout and
 * attaches the presenter. Each onResume measures the screen once, then passes either the JSON
 * extra or a plain start signal to the presenter. The presenter later drives buildLaunchView,
 * setDefaultLaunchState and setLaunchViewState. buildSignInViews creates the form at runtime
 * inside a two-page horizontal scroller. Validated field text goes to the presenter, and the start
 * methods open the web, slider, message, main or options screens.
 */
package com.daltetra.ui.launch.Username;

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

/**
 * Implements the scroller listener and both card text-watcher handler interfaces, so those
 * components call back into this activity when the scroller moves or a card number is complete.
 */
public class LaunchUsernameActivity extends BaseActivity implements LaunchMvpView,
    CustomHorizontalScrollView.CustomHorizontalScrollViewEventListener,
    PassportCardTextWatcher.IPassportCardTextWatcherActionsHandler,
    BankcardTextWatcher.IBankcardTextWatcherActionsHandler {
  private static final String TAG = "LaunchUsernameActivity";

  /**
   * The key is the class's simple name plus a suffix, giving
   * "LaunchUsernameActivity_bundle_key_json_object"; getStartIntent writes it and initialize reads
   * it.
   */
  private static final String BUNDLE_KEY_JSON_OBJ = LaunchUsernameActivity.class.getSimpleName()
      + "_bundle_key_json_object";

  /**
   * Page indices inside the scroller, which buildSignInViews creates with two items: page 0 holds
   * the sign-in form and page 1 the other sign-in options.
   */
  private static final int SCROLL_INDEX_SIGN_IN = 0;
  private static final int SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS = 1;

  /**
   * Divisor for the logo's starting height; on a screen 1920 pixels tall the logo starts at 1920 /
   * 3 = 640.
   */
  private static final int LOGO_TOP_Y_MULTIPLIER = 3;

  /**
   * Filled by getActivityComponent().inject in onCreate; every presenter call in this class needs
   * that injection to have run first.
   */
  @Inject LaunchMvpPresenter<LaunchMvpView> mPresenter;

  @BindView(R.id.relativeLayoutMainLogo) RelativeLayout mRelativeLayoutMainLogo;
  @BindView(R.id.imageViewMainLogo) ImageView mImageViewMainLogo;
  @BindView(R.id.imageViewDineShopTravelLogo) ImageView mImageViewDineShopTravelLogo;
  CustomLogoAnimation mCustomLogoAnimationPassportLogo;

  private ConstraintLayout mConstraintLayoutTermsOfUse;
  private CustomHorizontalScrollView mCustomHorizontalScrollView;
  private RelativeLayout mRelativeLayoutSignInForms;
  private LinearLayout mLinearLayoutCurrentSignInView;
  private LinearLayout mLinearLayoutSignInPassportCard;
  private LinearLayout mLinearLayoutSignInBankCard;
  private LinearLayout mLinearLayoutSignInActivationCode;
  private LinearLayout mLinearLayoutSignInUsername;
  private LinearLayout mLinearLayoutOtherSignInOptions;
  private LinearLayout mLinearLayoutOtherSignInOptionsPassportCard;
  private LinearLayout mLinearLayoutOtherSignInOptionsBankCard;
  private LinearLayout mLinearLayoutOtherSignInOptionsActivationCode;
  private LinearLayout mLinearLayoutOtherSignInOptionsUsername;

  private FormEditText mFormEditTextPassportCardNumber;
  private FormEditText mFormEditTextPassportCardEmailAddress;
  private FormEditText mFormEditTextBankCardNumber;
  private FormEditText mFormEditTextBankCardEmailAddress;
  private FormEditText mFormEditTextActivationCodeNumber;
  private FormEditText mFormEditTextUsernameUsername;
  private FormEditText mFormEditTextUsernamePassword;

  @BindView(R.id.textViewTermsIntro) TextView mTextViewTermsIntro;

  private int mScreenWidth;
  /**
   * The starting 100 is replaced by the launch_logo_top_y dimension on the first initialize,
   * before buildSignInViews uses it for the form's top margin.
   */
  private int mLogoTopY = 100;
  /**
   * Zero means the screen has not been measured yet, so initialize uses it as a run-once flag for
   * measuring.
   */
  private int mLogoTopYStart;
  /**
   * True from the moment setLaunchStateOtherOptions schedules its delayed switch until that
   * runnable finishes; calls in between are dropped.
   */
  private boolean mChangeLaunchStateOtherOptionsPending = false;

  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, LaunchUsernameActivity.class);
    return intent;
  }

  /**
   * The extra is attached only for non-empty JSON; otherwise the intent matches the one-argument
   * overload, and initialize takes the onViewInitialized path.
   */
  public static Intent getStartIntent(Context context, String jsonData) {
    Intent intent = new Intent(context, LaunchUsernameActivity.class);
    if (!CommonUtils.isNullOrEmpty(jsonData)) {
      Bundle extras = new Bundle();
      extras.putString(BUNDLE_KEY_JSON_OBJ, jsonData);
      intent.putExtras(extras);
    }
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_launch);

    hideKeyboard();
    getActivityComponent().inject(this);
    setUnbinder(ButterKnife.bind(this));
    mPresenter.onAttach(this);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();

    // initialize runs on every resume rather than only in onCreate, so the presenter re-drives the
    // view each time the activity returns to the foreground.
    hideKeyboard();
    initialize();
  }

  @Override protected void onDestroy() {
    mPresenter.onDetach();
    super.onDestroy();
  }

  @Override protected void initialize() {
    // Measures only on the first resume; later resumes keep the logo where it is and skip straight
    // to the presenter hand-off.
    if (mLogoTopYStart == 0) {
      mScreenWidth = ScreenUtils.getScreenWidth(this);
      mLogoTopYStart = ScreenUtils.getScreenHeight(this) / LOGO_TOP_Y_MULTIPLIER;
      mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);
      mRelativeLayoutMainLogo.setY(mLogoTopYStart);
    }

    Bundle extras = getIntent().getExtras();
    // The JSON extra takes priority; when it is absent, or the intent has no extras at all, the
    // presenter gets the plain start signal.
    if (extras != null && extras.containsKey(BUNDLE_KEY_JSON_OBJ)) {
      mPresenter.onLaunchViaJson(extras.getString(BUNDLE_KEY_JSON_OBJ));
    } else {
      mPresenter.onViewInitialized();
    }
  }

  /**
   * Only an OK result for request code 10, the code used by startActionWebActivity, closes this
   * screen; every other result is ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 10
        && resultCode == RESULT_OK) {
      finish();
    }
  }

  /**
   * Back presses are swallowed while the logo animation is in any state other than IDLE, so the
   * user cannot leave mid-animation.
   */
  @Override public void onBackPressed() {
    if (mCustomLogoAnimationPassportLogo.getAnimationState()
        == CustomLogoAnimation.AnimationState.IDLE) {
      super.onBackPressed();
    }
  }

  @Override public void buildLaunchView() {
    // Must run first: it creates mCustomHorizontalScrollView and the form views that the later
    // state methods move and clear.
    buildSignInViews();

    mImageViewMainLogo.setFocusable(false);
    mImageViewDineShopTravelLogo.setFocusable(false);

    mCustomLogoAnimationPassportLogo.setVisibility(View.VISIBLE);
    mCustomLogoAnimationPassportLogo.setFocusable(false);
    mCustomLogoAnimationPassportLogo.DisplayLogo();

    // onViewReady is sent only while the context is still valid, but the USERNAME state request
    // below is sent either way.
    if (CommonUtils.isValidContext(this)) {
      mPresenter.onViewReady();
    }

    mPresenter.onSetLaunchState(LaunchStateEnum.USERNAME);
  }

  /**
   * Jumps to the sign-in page without animation, then fades in the scroller, which
   * buildSignInViews left at alpha 0, together with the terms block.
   */
  @Override public void setDefaultLaunchState() {
    mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, false);
    AnimationUtils.handleShowOrHideView(mCustomHorizontalScrollView, true, null);
    AnimationUtils.handleShowOrHideView(mConstraintLayoutTermsOfUse, true, null);

    mLinearLayoutCurrentSignInView = mLinearLayoutSignInPassportCard;

    if (isAccessibilityEnabled()) {
      enableAccessibility();
    }
  }

  /**
   * Every state except SIGNED_IN first empties the username and password fields and resets their
   * live regions, so text typed for one state never shows in the next.
   */
  @Override public void setLaunchViewState(LaunchStateEnum launchStateEnum) {
    if (launchStateEnum != LaunchStateEnum.SIGNED_IN) {
      clearFormEditTextValues();
      resetFormAccessibility();
    }

    switch (launchStateEnum) {
      case PASSPORT_CARD:
        changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms,
            mLinearLayoutSignInPassportCard);
        break;
      case BANKCARD:
        changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms,
            mLinearLayoutSignInBankCard);
        break;
      case ACTIVATION_CODE:
        changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms,
            mLinearLayoutSignInActivationCode);
        break;
      case USERNAME:
        changeLaunchState(mCustomHorizontalScrollView, mRelativeLayoutSignInForms,
            mLinearLayoutSignInUsername);
        break;
      case SIGNED_IN:
        // SIGNED_IN changes no form; it only brings the logo back to full opacity.
        mRelativeLayoutMainLogo.setAlpha(1);
        break;
      default:
        break;
    }
  }

  @Override public void setLaunchStateOtherOptions(LaunchStateEnum launchStateEnum) {
    // Drops re-entrant calls while a switch is still waiting, so repeated taps during the keyboard
    // delay do not stack transitions.
    if (mChangeLaunchStateOtherOptionsPending) {
      return;
    }
    mChangeLaunchStateOtherOptionsPending = true;

    // Wait for the keyboard to hide before changing state
    int delay = 0;
    // If the keyboard is open, the switch waits 500 ms for it to close; otherwise the delay stays
    // 0 and the runnable runs on the next pass of the message loop.
    if (KeyboardUtils.isKeyboardShown(getWindow().getDecorView().getRootView())) {
      hideKeyboard();
      delay = 500;
    }

    // The Handler is created on the calling thread's looper, so the view changes run on that same
    // thread; the runnable reads the launchStateEnum parameter.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        switch (launchStateEnum) {
          case PASSPORT_CARD:
            changeLaunchStateOtherOptions(mCustomHorizontalScrollView,
                mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsPassportCard);
            break;
          case BANKCARD:
            changeLaunchStateOtherOptions(mCustomHorizontalScrollView,
                mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsBankCard);
            break;
          case ACTIVATION_CODE:
            changeLaunchStateOtherOptions(mCustomHorizontalScrollView,
                mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsActivationCode);
            break;
          case USERNAME:
            changeLaunchStateOtherOptions(mCustomHorizontalScrollView,
                mLinearLayoutOtherSignInOptions, mLinearLayoutOtherSignInOptionsUsername);
            break;
          default:
            break;
        }

        // Cleared after every branch, default included, so a later call is never blocked for good.
        mChangeLaunchStateOtherOptionsPending = false;
      }
    }, delay);
  }

  @Override public void goBackToSignInForm() {
    mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);
    setCurrentSignInViewAccessibilityFocus();
  }

  @Override public void handlePassportCardSignIn() {
    // The card number is checked first and takes focus on failure, so the email field is only
    // checked once the number passes.
    if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardNumber)) {
      mFormEditTextPassportCardNumber.requestFocus();
      return;
    }

    String emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();
    // The email validator is added only when the text is non-empty and contains "@"; otherwise the
    // field is checked by whatever validators it already has.
    if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
      FormUtils.addFormEditTextEmailValidator(mFormEditTextPassportCardEmailAddress);
    }

    if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardEmailAddress)) {
      mFormEditTextPassportCardEmailAddress.requestFocus();
      return;
    }

    // Dashes are removed before the number goes to the presenter, so "1234-5678" is sent as
    // "12345678"; the email is sent as typed.
    String passportCardNumberText =
        mFormEditTextPassportCardNumber.getText().toString().replace("-", "");
    String passportCardEmailText = mFormEditTextPassportCardEmailAddress.getText().toString();
    mPresenter.onSignInPassportCard(passportCardNumberText, passportCardEmailText);
  }

  @Override public void handleBankCardSignIn() {
    String emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();
    if (!CommonUtils.isNullOrEmpty(emailAddress) && emailAddress.contains("@")) {
      FormUtils.addFormEditTextEmailValidator(mFormEditTextBankCardEmailAddress);
    }

    // Both fields are checked together in one call; unlike the card flow, no field is given focus
    // here and the number is sent unchanged.
    if (FormUtils.checkArrayOfFormEditTextValid(
        new FormEditText[] { mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress })) {
      String bankCardNumberText = mFormEditTextBankCardNumber.getText().toString();
      String bankCardEmailText = mFormEditTextBankCardEmailAddress.getText().toString();
      mPresenter.onSignInBankCard(bankCardNumberText, bankCardEmailText);
    }
  }

  @Override public void handleActivationCodeSignIn() {
    if (!FormUtils.checkFormEditTextValid(mFormEditTextActivationCodeNumber)) {
      mFormEditTextActivationCodeNumber.requestFocus();
      return;
    }

    String activationCodeText = mFormEditTextActivationCodeNumber.getText().toString();
    mPresenter.onSignInActivationCode(activationCodeText);
  }

  @Override public void handleUsernameSignIn() {
    // Both fields must pass before anything reaches the presenter; on failure this method does
    // nothing more itself.
    if (FormUtils.checkArrayOfFormEditTextValid(
        new FormEditText[] { mFormEditTextUsernameUsername, mFormEditTextUsernamePassword })) {
      String usernameText = mFormEditTextUsernameUsername.getText().toString();
      String passwordText = mFormEditTextUsernamePassword.getText().toString();
      mPresenter.onSignInUsername(usernameText, passwordText);
    }
  }

  @Override public void startFaqWebActivity(String url) {
    startActivity(
        WebActivity.getStartIntent(this, getString(R.string.page_sign_in_faq), url, true, true));
  }

  @Override public void startAboutWebActivity(String url) {
    startActivity(WebActivity.getStartIntent(this, getString(R.string.about), url, true, true));
  }

  @Override public void startForgotCardActivity(String url) {
    startActivity(
        WebActivity.getStartIntent(this, getString(R.string.forgot_card_number), url, true, true));
  }

  /**
   * Started for a result with request code 10, so an OK result from this page closes the launch
   * screen in onActivityResult.
   */
  @Override public void startActionWebActivity(String title, String url) {
    startActivityForResult(WebActivity.getStartIntent(this, title, url, true, false),
        10);
  }

  @Override public void startLearnMoreActivity() {
    startActivity(LaunchSliderActivity.getStartIntent(this));
  }

  /**
   * finish removes the launch screen from the back stack, so Back from the message screen does not
   * return here.
   */
  @Override public void startLaunchMessageActivity() {
    startActivity(LaunchMessageActivity.getStartIntent(this));
    finish();
  }

  @Override public void startMainActivity() {
    startActivity(MainActivity.getStartIntent(this, true));
    finish();
  }

  /**
   * Runs before each scroller move: it hides the keyboard, clears field errors and focus, and
   * resets live regions, so stale errors do not follow the user to the other page.
   */
  @Override public void onBeforeScrollViewMoving() {
    resetValidationErrors();
    resetFormAccessibility();
  }

  @Override public void onScrollViewMovingToNewItem(int newItemIndex) {

  }

  @Override public void onPassportCardNumberFilled() {
    mFormEditTextPassportCardEmailAddress.requestFocus();
  }

  @Override public void onBankcardNumberFilled() {
    mFormEditTextBankCardEmailAddress.requestFocus();
  }

  /**
   * Builds the form tree at runtime: container, then scroller, then inner layout, then forms
   * layout, then the username form. It also wires the footer links, the buttons, the keyboard Done
   * action and the hint watchers. It relies on initialize having set mScreenWidth and mLogoTopY
   * first.
   */
  private void buildSignInViews() {
    RelativeLayout relativeLayoutLaunchContainer =
        (RelativeLayout) findViewById(R.id.relativeLayoutLayoutLaunchContainer);

    LayoutInflater layoutInflater = LayoutInflater.from(this);

    mConstraintLayoutTermsOfUse =
        (ConstraintLayout) findViewById(R.id.constraintLayoutTermsOfUse);
    final TextView textViewAbout = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewAbout);
    final TextView textViewForgot = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewForgot);
    final TextView textViewSignInFaq = (TextView) mConstraintLayoutTermsOfUse.findViewById(R.id.textViewSignInFaq);
    // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and only adds the underline.
    textViewAbout.setPaintFlags(textViewAbout.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    textViewAbout.setNextFocusUpId(R.id.textViewSignInFaq);
    textViewAbout.setNextFocusRightId(R.id.textViewSignInFaq);
    textViewAbout.setNextFocusForwardId(R.id.textViewSignInFaq);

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

    // Shift+Tab on the Forgot link sends focus back to About; returning true consumes the key, and
    // all other keys fall through to default handling.
    textViewForgot.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB)) {
          // Shift+Tab moves focus back to the About link
          textViewAbout.requestFocus();
          return true;
        }
        return false;
      }
    });

    textViewAbout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPresenter.onViewSignInAbout();
      }
    });
    textViewSignInFaq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPresenter.onViewSignInFaq();
      }
    });
    textViewForgot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPresenter.onViewForgotCardNumber();
      }
    });

    // Two pages, with this activity as listener. It starts invisible and hidden from accessibility
    // until setDefaultLaunchState fades it in.
    mCustomHorizontalScrollView =
        new CustomHorizontalScrollView(this, 2, this, false);
    mCustomHorizontalScrollView.setHorizontalScrollBarEnabled(false);
    mCustomHorizontalScrollView.setAlpha(0);
    ViewCompat.setImportantForAccessibility(mCustomHorizontalScrollView,
        View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    RelativeLayout.LayoutParams relativeLayoutLayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The top margin is the logo top dimension plus the forms margin, both in pixels, so the
    // scroller starts just under the logo.
    relativeLayoutLayoutParams.setMargins(0,
        this.getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y)
            + this.getResources().getDimensionPixelSize(R.dimen.launch_forms_margin_top), 0, 0);
    mCustomHorizontalScrollView.setLayoutParams(relativeLayoutLayoutParams);

    // The inner layout's height is the full display height minus a fixed pixel amount chosen by
    // scaled density. The tests run in order. For a 2400-pixel screen at density 3.0, the first
    // three tests fail and the 2.5 branch gives 2400 - 500 = 1900. A density of exactly 5.0 fails
    // both strict tests and falls to the 3.5 branch, giving a height minus 660.
    float screenModifier = getResources().getDisplayMetrics().scaledDensity;
    LinearLayout innerLayout = new LinearLayout(this);
    if (screenModifier > 4 && screenModifier < 5) {
      innerLayout.setLayoutParams(
              new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 400));
    }
    else if (screenModifier > 5) {
      innerLayout.setLayoutParams(
              new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 215));
    }
    else if (screenModifier >= 3.5) {
      innerLayout.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 660));
      }
    else if (screenModifier >= 2.5){
    innerLayout.setLayoutParams(
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 500));
    }
    else {
    innerLayout.setLayoutParams(
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight() - 300));
    }
    // Each page is exactly one screen wide, so moveToItem can snap a page into full view. The top
    // margin adds the logo's current laid-out height to mLogoTopY.
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.topMargin = mRelativeLayoutMainLogo.getHeight() + mLogoTopY;

    mRelativeLayoutSignInForms = new RelativeLayout(this);
    mRelativeLayoutSignInForms.setLayoutParams(layoutParams);

    // Used only as the parent for layout-param resolution; with attachToRoot false, the inflated
    // form is not added to it.
    final LinearLayout inflateHolder = new LinearLayout(this);

    mLinearLayoutSignInUsername = (LinearLayout) layoutInflater
        .inflate(R.layout.component_sign_in_username, inflateHolder, false);
    mLinearLayoutSignInUsername.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

    ((ImageView) mLinearLayoutSignInUsername.findViewById(R.id.imageViewUsernameQuestionMark))
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            mPresenter.onViewSignInFaq();
          }
        });

    ((Button) mLinearLayoutSignInUsername.findViewById(R.id.buttonSignInUsername)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            mPresenter.onSignInClick();
          }
        });

    ((Button) mLinearLayoutSignInUsername.findViewById(R.id.buttonUsernameOtherSignInOptions))
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Announces the change for screen readers, then opens the options screen; this
            // activity stays in the back stack underneath it.
            getWindow().getDecorView()
                .announceForAccessibility("Passport Mobile Other Sign in options");
            // Start LaunchSignOptionsActivity
            Intent intent = LaunchSignOptionsActivity.getStartIntent(LaunchUsernameActivity.this,
                4);
            startActivity(intent);
          }
        });

    TextView textViewLearnMore =
        ((TextView) mLinearLayoutSignInUsername.findViewById(R.id.textViewUsernameLearnMore));
    textViewLearnMore.setPaintFlags(textViewLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    textViewLearnMore.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.onViewLearnMore();
      }
    });
    // Forward, right and up focus from Learn More all move to the About link in the footer.
    textViewLearnMore.setNextFocusForwardId(R.id.textViewAbout);
    textViewLearnMore.setNextFocusRightId(R.id.textViewAbout);
    textViewLearnMore.setNextFocusUpId(R.id.textViewAbout);

    mFormEditTextUsernameUsername = (FormEditText) mLinearLayoutSignInUsername.findViewById(R.id.editTextUsernameUsername);
    mFormEditTextUsernamePassword = (FormEditText) mLinearLayoutSignInUsername.findViewById(R.id.editTextUsernamePassword);
    // Sets the Done action on the password field; the listener returns true only for Done, so
    // other editor actions keep their default handling.
    mFormEditTextUsernamePassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mFormEditTextUsernamePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          mPresenter.onSignInClick();
          return true;
        }
        return false;
      }
    });

    mLinearLayoutSignInUsername.setVisibility(View.VISIBLE);
    mRelativeLayoutSignInForms.addView(mLinearLayoutSignInUsername);

    innerLayout.addView(mRelativeLayoutSignInForms);

    mCustomHorizontalScrollView.addView(innerLayout);
    // Inserted at the index right after the logo, so the scroller is drawn above the logo in
    // z-order.
    relativeLayoutLaunchContainer.addView(mCustomHorizontalScrollView,
        relativeLayoutLaunchContainer.indexOfChild(mRelativeLayoutMainLogo) + 1);

    mTextViewTermsIntro.setText(getString(R.string.copyright_and_terms, getCurrentYear()));

    final TextView textViewSignInUserName =
        (TextView) mLinearLayoutSignInUsername.findViewById(R.id.textSignInViewUsername);

    // Acts only while the field has focus: the hint is cleared once text exists and restored when
    // the text is emptied. Because clearFormEditTextValues calls setText(""), clearing a focused
    // field also restores its hint.
    mFormEditTextUsernameUsername.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void afterTextChanged(Editable s) {
        if(mFormEditTextUsernameUsername.isFocused() && s.toString().length() > 0) {
          mFormEditTextUsernameUsername.setHint("");
        }
        else if (mFormEditTextUsernameUsername.isFocused() && s.toString().length() == 0) {
          mFormEditTextUsernameUsername.setHint("MyUsername                                                                                          required   blank");
        }
      }
    });

    // Same focus-gated hint handling as the username field, applied to the password field.
    mFormEditTextUsernamePassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void afterTextChanged(Editable s) {
        if(mFormEditTextUsernamePassword.isFocused() && s.toString().length() > 0) {
          mFormEditTextUsernamePassword.setHint("");
        }
        else if (mFormEditTextUsernamePassword.isFocused() && s.toString().length() == 0) {
          mFormEditTextUsernamePassword.setHint("MyPassword                                                                                          required   blank");
        }
      }
    });
    // Both subtrees are hidden from accessibility services for 500 ms and then exposed again, so a
    // screen reader does not read them while the new views settle.
    mLinearLayoutSignInUsername.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    new Handler().postDelayed(new Runnable() {
      public void run() {
        mLinearLayoutSignInUsername.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mConstraintLayoutTermsOfUse.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
    }, 500);

  }
  /**
   * getRealMetrics reports the full display height, including system bar areas, which is the base
   * the density branches subtract from.
   */
  public int getHeight() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) LaunchUsernameActivity.this.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

    return displayMetrics.heightPixels;
  }
  /**
   * Hides every child of the forms container, shows only the chosen form, animates to page 0, and
   * records that form as the current one.
   */
  private void changeLaunchState(CustomHorizontalScrollView customHorizontalScrollView,
      RelativeLayout relativeLayoutSignInForms, LinearLayout linearLayoutCurrentSignInView) {
    for (int i = 0; i < relativeLayoutSignInForms.getChildCount(); ++i) {
      relativeLayoutSignInForms.getChildAt(i).setVisibility(View.GONE);
    }
    linearLayoutCurrentSignInView.setVisibility(View.VISIBLE);

    customHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);

    mLinearLayoutCurrentSignInView = linearLayoutCurrentSignInView;
    setCurrentSignInViewAccessibilityFocus();
  }

  /**
   * The reverse of changeLaunchState: it shows every option except the current method, then
   * animates to page 1. It focuses the bank-card button when the current method is passport card,
   * and the passport-card button for any of the other three.
   */
  private void changeLaunchStateOtherOptions(
      CustomHorizontalScrollView customHorizontalScrollView,
      LinearLayout linearLayoutOtherSignInOptions,
      LinearLayout linearLayoutOtherSignInOptionsCurrent) {
    for (int i = 0; i < linearLayoutOtherSignInOptions.getChildCount(); ++i) {
      linearLayoutOtherSignInOptions.getChildAt(i).setVisibility(View.VISIBLE);
    }
    linearLayoutOtherSignInOptionsCurrent.setVisibility(View.GONE);

    customHorizontalScrollView.moveToItem(SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS, true);

    isAccessibilityEnabled();
    if (linearLayoutOtherSignInOptionsCurrent == mLinearLayoutOtherSignInOptionsPassportCard) {
      ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard))
          .requestFocus();
    } else if (linearLayoutOtherSignInOptionsCurrent
        == mLinearLayoutOtherSignInOptionsBankCard) {
      ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard))
          .requestFocus();
    } else if (linearLayoutOtherSignInOptionsCurrent
        == mLinearLayoutOtherSignInOptionsActivationCode) {
      ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard))
          .requestFocus();
    } else if (linearLayoutOtherSignInOptionsCurrent
        == mLinearLayoutOtherSignInOptionsUsername) {
      ((Button) mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard))
          .requestFocus();
    }
  }

  /**
   * Clears the errors and focus of both username-form fields after hiding the keyboard.
   */
  private void resetValidationErrors() {
    hideKeyboard();

    mFormEditTextUsernameUsername.setError(null);
    mFormEditTextUsernameUsername.clearFocus();
    mFormEditTextUsernamePassword.setError(null);
    mFormEditTextUsernamePassword.clearFocus();
  }

  /**
   * Live regions are reset only when accessibility is on; otherwise the fields keep their current
   * setting.
   */
  private void resetFormAccessibility() {
    if (isAccessibilityEnabled()) {
      mFormEditTextUsernameUsername.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextUsernamePassword.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
    }
  }

  private void clearFormEditTextValues() {
    mFormEditTextUsernameUsername.setText("");
    mFormEditTextUsernamePassword.setText("");
  }

  private void setCurrentSignInViewAccessibilityFocus() {
    if (mLinearLayoutCurrentSignInView != null) {
      isAccessibilityEnabled();
    }
  }

  /**
   * Reads the year from a calendar in the device's default time zone and locale.
   */
  private String getCurrentYear() {
    return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
  }

  @Override public void enableAccessibility() {

  }

  @Override public void disableAccessibility() {

  }
}
