/*
 * Runs the launch and sign-in screen as the view half of an MVP pair: the injected presenter is
 * attached in onCreate and detached in onDestroy, and in between it drives the screen through the
 * LaunchMvpView callbacks. Each onResume calls initialize, which measures the screen once and then
 * either passes a JSON extra to the presenter or reports that the view is initialized.
 * buildSignInViews builds the forms in code inside a horizontal scroll view, and each form's
 * buttons and IME actions report back to the presenter. The handle*SignIn methods validate the
 * fields and pass the values to the presenter. The chosen form, the pending options switch and the
 * screen measurements are fields that these paths share.
 */
package com.daltetra.ui.launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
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
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.launch.message.LaunchMessageActivity;
import com.daltetra.ui.launch.slider.LaunchSliderActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.AnimationUtils;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.FormUtils;
import com.daltetra.utils.KeyboardUtils;
import com.daltetra.utils.ScreenUtils;
import com.renvovia.PassportMobile.R;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * The activity is itself the listener for the horizontal scroll view and for the passport-card and
 * bankcard text watchers. Those objects call back into it when the scroll view moves or a card
 * number is filled in.
 */
public class LaunchActivity extends BaseActivity
    implements LaunchMvpView, CustomHorizontalScrollView.CustomHorizontalScrollViewEventListener,
    PassportCardTextWatcher.IPassportCardTextWatcherActionsHandler,
    BankcardTextWatcher.IBankcardTextWatcherActionsHandler {

  // region Declaration
  private static final String TAG = LaunchActivity.class.getSimpleName();

  /**
   * Both extra keys start with the class's simple name. The JSON key routes initialize to the
   * presenter's JSON launch path. The on-launch key lets buildLaunchView show the logo without
   * playing the animation.
   */
  private static final String BUNDLE_KEY_JSON_OBJ =
      LaunchActivity.class.getSimpleName() + "_bundle_key_json_object";
  private static final String BUNDLE_KEY_ON_LAUNCH =
      LaunchActivity.class.getSimpleName() + "_bundle_key_on_launch";
  /**
   * These are the item positions passed to CustomHorizontalScrollView.moveToItem. Index 0 shows
   * the sign-in forms and index 1 shows the list of other sign-in options.
   */
  private static final int SCROLL_INDEX_SIGN_IN = 0;
  private static final int SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS = 1;
  /**
   * The screen height is divided by this value to get the logo's first Y position. For example, a
   * 1920-pixel-high screen gives 1920 / 3 = 640.
   */
  private static final int LOGO_TOP_Y_MULTIPLIER = 3;
  @BindView(R.id.relativeLayoutMainLogo) RelativeLayout mRelativeLayoutMainLogo;
  @BindView(R.id.imageViewMainLogo) ImageView mImageViewMainLogo;
  @BindView(R.id.customLogoAnimationPassportLogo) CustomLogoAnimation
      mCustomLogoAnimationPassportLogo;
  @BindView(R.id.imageViewDineShopTravelLogo) ImageView mImageViewDineShopTravelLogo;
  @BindView(R.id.textViewTermsIntro) TextView mTextViewTermsIntro;
  /**
   * This field is injected in onCreate and must be in place before onAttach and before any
   * listener calls it.
   */
  @Inject LaunchMvpPresenter<LaunchMvpView> mPresenter;
  /**
   * Set once in initialize and used as the width of the sub-views in buildSignInViews. It is 0
   * until initialize has run.
   */
  private int mScreenWidth;
  /**
   * Zero means "not measured yet". initialize uses that to measure the screen and place the logo
   * only on the first resume.
   */
  private int mLogoTopYStart;
  /**
   * The 100 is only the starting value. initialize replaces it with the launch_logo_top_y
   * dimension before buildSignInViews adds it to the forms' top margin.
   */
  private int mLogoTopY = 100;
  private CustomHorizontalScrollView mCustomHorizontalScrollView;
  private RelativeLayout mRelativeLayoutSignInForms;
  // other options views
  private LinearLayout mLinearLayoutOtherSignInOptions;
  private LinearLayout mLinearLayoutOtherSignInOptionsPassportCard;
  private LinearLayout mLinearLayoutOtherSignInOptionsBankCard;
  private LinearLayout mLinearLayoutOtherSignInOptionsActivationCode;
  private LinearLayout mLinearLayoutOtherSignInOptionsUsername;
  // sign in forms views
  private LinearLayout mLinearLayoutSignInPassportCard;
  private LinearLayout mLinearLayoutSignInBankCard;
  private LinearLayout mLinearLayoutSignInActivationCode;
  private LinearLayout mLinearLayoutSignInUsername;
  // sign in form views
  private FormEditText mFormEditTextPassportCardNumber;
  private FormEditText mFormEditTextPassportCardEmailAddress;
  private FormEditText mFormEditTextBankCardNumber;
  private FormEditText mFormEditTextBankCardEmailAddress;
  private FormEditText mFormEditTextActivationCodeNumber;
  private FormEditText mFormEditTextUsernameUsername;
  private FormEditText mFormEditTextUsernamePassword;
  // about views
  private ConstraintLayout mConstraintLayoutTermsOfUse;
  // other properties
  private boolean mChangeLaunchStateOtherOptionsPending = false;
  private boolean isBackFromOtherSignInOptions = false;
  /**
   * Holds the sign-in form currently on show. setDefaultLaunchState and changeLaunchState set it.
   * showFocusOnMessage uses it to announce messages and setCurrentSignInViewAccessibilityFocus
   * checks it.
   */
  private LinearLayout mLinearLayoutCurrentSignInView;
  // endregion

  public static Intent getStartIntent(Context context) {
    // The intent carries no extras, so getExtras is null in the new activity. That makes
    // buildLaunchView take the animated-logo path.
    Intent intent = new Intent(context, LaunchActivity.class);
    return intent;
  }

  /**
   * Always adds a bundle, even when onLaunch is false. buildLaunchView then skips the animation.
   * It shows the logo only when the flag is true; with a false flag neither of its branches runs.
   */
  public static Intent getStartIntent(Context context, boolean onLaunch) {
    Intent intent = new Intent(context, LaunchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_KEY_ON_LAUNCH, onLaunch);

    intent.putExtras(bundle);
    return intent;
  }

  public static Intent getStartIntent(Context context, String jsonObject) {
    Intent intent = new Intent(context, LaunchActivity.class);
    // A null or empty string adds no extras, so getStartIntent(context, "") behaves like the
    // one-argument overload and initialize falls through to onViewInitialized.
    if (!CommonUtils.isNullOrEmpty(jsonObject)) {
      Bundle bundle = new Bundle();
      bundle.putString(BUNDLE_KEY_JSON_OBJ, jsonObject);

      intent.putExtras(bundle);
    }
    return intent;
  }

  // region Overridden Methods
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The content view must be set before ButterKnife.bind, because binding looks up the @BindView
    // ids in this layout.
    setContentView(R.layout.activity_launch);
    hideKeyboard();
    // Injection has to come before onAttach, since mPresenter is null until the activity component
    // fills it.
    getActivityComponent().inject(this);
    // The ButterKnife unbinder is handed to BaseActivity through setUnbinder.
    setUnbinder(ButterKnife.bind(this));

    mPresenter.onAttach(this);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the keyboard is hidden and the presenter is told again each time
    // the activity returns to the foreground.
    hideKeyboard();
    initialize();
  }

  @Override
  protected void onDestroy() {
    // The presenter is detached before the activity is torn down, so it stops calling back into
    // this view.
    mPresenter.onDetach();
    super.onDestroy();
  }

  @Override
  protected void initialize() {
    // The measurements below are taken only on the first call, while mLogoTopYStart is still 0.
    // Later resumes keep the first values and do not move the logo again.
    if (mLogoTopYStart == 0) {
      mScreenWidth = ScreenUtils.getScreenWidth(this);
      // Integer division: a screen height of 2340 gives 780 pixels as the logo's starting Y.
      mLogoTopYStart = ScreenUtils.getScreenHeight(this) / LOGO_TOP_Y_MULTIPLIER;
      mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);
      mRelativeLayoutMainLogo.setY(mLogoTopYStart);
    }

    // With a JSON extra the presenter takes the JSON launch path and the method returns early, so
    // onViewInitialized is never called for that intent.
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey(BUNDLE_KEY_JSON_OBJ)) {
        mPresenter.onLaunchViaJson(bundle.getString(BUNDLE_KEY_JSON_OBJ));
        return;
      }
    }

    mPresenter.onViewInitialized();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 10 is the one startActionWebActivity uses. When that web screen returns
    // RESULT_OK, this activity closes too. Other codes and results are ignored here.
    if (requestCode == 10 && resultCode == RESULT_OK) {
      this.finish();
    }
  }

  @Override
  public void onBackPressed() {
    // Back is handled only while the logo animation is IDLE. Presses during the animation are
    // dropped, so the user cannot leave mid-animation.
    if (mCustomLogoAnimationPassportLogo.getAnimationState()
        == CustomLogoAnimation.AnimationState.IDLE) {
      super.onBackPressed();
    }
  }

  // endregion

  // region CustomHorizontalScrollViewEventListener Methods
  @Override
  public void onBeforeScrollViewMoving() {
    // Validation errors, focus and the keyboard are cleared before the scroll view moves, so an
    // error popup from one form is not left over the other page.
    resetValidationErrors();
    resetFormAccessibility();
  }

  @Override
  public void onPassportCardNumberFilled() {
    // Called by the passport-card text watcher once the number is complete. It moves focus on to
    // the email field.
    mFormEditTextPassportCardEmailAddress.requestFocus();
  }

  @Override
  public void onBankcardNumberFilled() {
    mFormEditTextBankCardEmailAddress.requestFocus();
  }

  @Override
  public void onScrollViewMovingToNewItem(int currentItem) {

  }
  // endregion

  // region Implemented interface methods
  @Override
  public void buildLaunchView() {
    // The forms have to exist before anything below or any later presenter callback touches the
    // scroll view or the form fields.
    buildSignInViews();

    // The logo images are made non-focusable so keyboard and accessibility navigation skip them.
    mImageViewMainLogo.setFocusable(false);
    mImageViewDineShopTravelLogo.setFocusable(false);

    mCustomLogoAnimationPassportLogo.setVisibility(View.VISIBLE);
    mCustomLogoAnimationPassportLogo.setFocusable(false);

    // The intent's extras choose how the logo appears. With no extras the animation plays, and the
    // presenter hears onViewReady only when the animation stops.
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      // The handler is registered before the animation starts so that the stop event cannot be
      // missed.
      mCustomLogoAnimationPassportLogo.setLogoAnimationActionsHandler(
          new CustomLogoAnimation.ICustomLogoAnimationActionsHandler() {
            @Override
            public void onLogoAnimationStarted() {
            }

            @Override
            public void onLogoAnimationStopped() {
              // The presenter is called only if CommonUtils.isValidContext still accepts the
              // activity. That guards against the animation finishing after the activity has gone
              // away.
              if (CommonUtils.isValidContext(LaunchActivity.this)) {
                mPresenter.onViewReady();
              }
            }
          });

      mCustomLogoAnimationPassportLogo.startPlayingAnimation();
    } else if (bundle != null && bundle.getBoolean(BUNDLE_KEY_ON_LAUNCH)) {
      // On the on-launch path the logo is shown without animation and the presenter is told right
      // away.
      mCustomLogoAnimationPassportLogo.DisplayLogo();
      if (CommonUtils.isValidContext(this)) {
        mPresenter.onViewReady();
      }
    }
  }

  @Override public void setDefaultLaunchState() {
    // Jumps to the sign-in page without animation. It then fades in the scroll view (created with
    // alpha 0) and the terms layout.
    mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, false);
    AnimationUtils.handleShowOrHideView(mCustomHorizontalScrollView, true, null);
    AnimationUtils.handleShowOrHideView(mConstraintLayoutTermsOfUse, true, null);

    // The passport-card form is the default, matching the only form that buildSignInViews leaves
    // visible.
    mLinearLayoutCurrentSignInView = mLinearLayoutSignInPassportCard;

    if (isAccessibilityEnabled()) enableAccessibility();
  }

  @Override
  public void setLaunchViewState(LaunchStateEnum stateEnum) {
    // clear form edit text values & reset form accessibility
    if (stateEnum != LaunchStateEnum.SIGNED_IN) {
      // Every state except SIGNED_IN wipes all seven fields and their live-region settings.
      // Signing in keeps the entered values and only restores the main logo's alpha to 1.
      clearFormEditTextValues();
      resetFormAccessibility();
    }

    // Each card state shows one form inside mRelativeLayoutSignInForms and scrolls to the sign-in
    // page. For example, BANKCARD passes mLinearLayoutSignInBankCard to changeLaunchState.
    switch (stateEnum) {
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
        mRelativeLayoutMainLogo.setAlpha(1.0f);
        break;
      default:
        break;
    }
  }

  @Override public void setLaunchStateOtherOptions(LaunchStateEnum stateEnum) {
    // The pending flag drops repeat calls that arrive before the posted runnable below has run, so
    // a double tap cannot queue two switches. The runnable clears the flag once it finishes.
    if (mChangeLaunchStateOtherOptionsPending) return;

    mChangeLaunchStateOtherOptionsPending = true;

    int delay = 0;
    // If the keyboard is up, it is hidden and the switch waits 500 ms, so the scroll happens after
    // the keyboard has gone. Otherwise the delay is 0 and the runnable runs on the next pass of
    // the looper.
    if (KeyboardUtils.isKeyboardShown(getWindow().getDecorView().getRootView())) {
      hideKeyboard();
      delay = 500;
    }

    // Handler() binds to the calling thread's Looper, so the switch runs on the same thread as
    // this call. Each state maps to the option row for the current method, and
    // changeLaunchStateOtherOptions hides that row.
    new Handler().postDelayed(() -> {
      switch (stateEnum) {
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

      mChangeLaunchStateOtherOptionsPending = false;
    }, delay);
  }

  @Override
  public void goBackToSignInForm() {
    isBackFromOtherSignInOptions = true;
    // Scrolls back to the sign-in page with animation. The form that was showing before stays as
    // it was.
    mCustomHorizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);
    setCurrentSignInViewAccessibilityFocus();
  }

  @Override
  public void handlePassportCardSignIn() {
    // The card number is checked first. If it fails, focus goes back to it and the email is not
    // checked.
    if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardNumber)) {
      mFormEditTextPassportCardNumber.requestFocus();
      return;
    }

    String email = mFormEditTextPassportCardEmailAddress.getText().toString();
    // An email validator is added only when the text is non-empty and contains "@". For example,
    // "a@b" gets the email check, while "abc" or an empty field is judged only by whatever
    // validators the field already carries.
    if(!CommonUtils.isNullOrEmpty(email) && email.contains("@"))
    {
      FormUtils.addFormEditTextEmailValidator(mFormEditTextPassportCardEmailAddress);
    }

    if (!FormUtils.checkFormEditTextValid(mFormEditTextPassportCardEmailAddress)) {
      mFormEditTextPassportCardEmailAddress.requestFocus();
      return;
    }

    // Hyphens are stripped before the number goes to the presenter. For example, "ABC-12-1234" (11
    // characters, inside the 13-character filter) is sent as "ABC121234".
    String cardNumber = mFormEditTextPassportCardNumber.getText().toString().replace("-", "");
    String emailAddress = mFormEditTextPassportCardEmailAddress.getText().toString();
    mPresenter.onSignInPassportCard(cardNumber, emailAddress);
  }

  @Override public void handleBankCardSignIn() {
    // Same email rule as the passport form, but here both fields are checked together as an array.
    // On failure no focus is moved and the presenter is not called.
    String email = mFormEditTextBankCardEmailAddress.getText().toString();
    if(!CommonUtils.isNullOrEmpty(email) && email.contains("@"))
    {
      FormUtils.addFormEditTextEmailValidator(mFormEditTextBankCardEmailAddress);
    }

    // The card number is passed on exactly as typed, with no characters removed.
    if (FormUtils.checkArrayOfFormEditTextValid(
        new FormEditText[] { mFormEditTextBankCardNumber, mFormEditTextBankCardEmailAddress })) {
      String cardNumber = mFormEditTextBankCardNumber.getText().toString();
      String emailAddress = mFormEditTextBankCardEmailAddress.getText().toString();
      mPresenter.onSignInBankCard(cardNumber, emailAddress);
    }
  }

  @Override public void handleActivationCodeSignIn() {
    // On failure focus returns to the code field and the presenter is not called.
    if (!FormUtils.checkFormEditTextValid(mFormEditTextActivationCodeNumber)) {
      mFormEditTextActivationCodeNumber.requestFocus();
      return;
    }

    String code = mFormEditTextActivationCodeNumber.getText().toString();
    mPresenter.onSignInActivationCode(code);
  }

  @Override public void handleUsernameSignIn() {
    // Both fields are checked together. Only when the array check passes are the raw username and
    // password passed to the presenter.
    if (FormUtils.checkArrayOfFormEditTextValid(
        new FormEditText[] { mFormEditTextUsernameUsername, mFormEditTextUsernamePassword })) {
      String username = mFormEditTextUsernameUsername.getText().toString();
      String password = mFormEditTextUsernamePassword.getText().toString();
      mPresenter.onSignInUsername(username, password);
    }
  }

  @Override public void startFaqWebActivity(String url) {
    // The FAQ, about and forgot-card pages are started without a request code, so their results
    // never reach onActivityResult.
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

  @Override public void startActionWebActivity(String title, String url) {
    // Request code 10 ties this page to onActivityResult, which finishes this activity when the
    // page returns RESULT_OK.
    startActivityForResult(WebActivity.getStartIntent(this, title, url, true, false), 10);
  }

  @Override public void startLearnMoreActivity() {
    Intent intent = LaunchSliderActivity.getStartIntent(this);
    startActivity(intent);
  }

  @Override public void startLaunchMessageActivity() {
    Intent intent = LaunchMessageActivity.getStartIntent(this);
    startActivity(intent);
    // This activity is finished after the next one starts, so Back from the message or main screen
    // does not return here.
    finish();
  }

  @Override public void startMainActivity() {
    Intent intent = MainActivity.getStartIntent(this, true);
    startActivity(intent);
    finish();
  }

  @Override public void showFocusOnMessage(String message) {
    // The message is spoken through the current form only when a form has been set and the
    // accessibility manager is on. The focus move below is posted in every case.
    if ( mLinearLayoutCurrentSignInView != null &&
         AccessibilityUtils.isAccessibilityManagerEnabled(getApplicationContext())
        ) {
      mLinearLayoutCurrentSignInView.announceForAccessibility(message);
    }

    // move focus to the field the message refers to
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // After 2000 ms, the exact profile-not-found text sends focus and accessibility focus to
        // the card number field. Any other message sends them to the passport email field, each
        // time only if that field exists.
        if (message.equals("Member profile not found.")) {
          if ( mFormEditTextPassportCardNumber != null) {
            mFormEditTextPassportCardNumber.requestFocus();
            mFormEditTextPassportCardNumber.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            mFormEditTextPassportCardNumber.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
          }
        }
        else {
          if ( mFormEditTextPassportCardEmailAddress != null) {
            mFormEditTextPassportCardEmailAddress.requestFocus();
            mFormEditTextPassportCardEmailAddress.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            mFormEditTextPassportCardEmailAddress.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
          }
        }
      }
    },2000);
  }

  @Override public void enableAccessibility() {
  }

  @Override public void disableAccessibility() {
  }
  // endregion

  // region Private methods
  private void buildSignInViews() {
    // Builds every sign-in view in code. It relies on initialize having set mScreenWidth and
    // mLogoTopY first; mScreenWidth is 0 before that, which gives the sub-views zero width.
    RelativeLayout relativeLayoutLaunchContainer =
        (RelativeLayout) this.findViewById(R.id.relativeLayoutLayoutLaunchContainer);
    LayoutInflater inflater = LayoutInflater.from(this);

    // layout terms of use
    mConstraintLayoutTermsOfUse = findViewById(R.id.constraintLayoutTermsOfUse);
    // The about link is underlined and, in the up, right and forward directions, points to the FAQ
    // link. Together with the FAQ and forgot links below this forms a small focus chain across the
    // terms layout.
    final TextView textViewAbout = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewAbout);
    textViewAbout.setPaintFlags(textViewAbout.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    textViewAbout.setNextFocusUpId(R.id.textViewSignInFaq);
    textViewAbout.setNextFocusRightId(R.id.textViewSignInFaq);
    textViewAbout.setNextFocusForwardId(R.id.textViewSignInFaq);

    TextView textViewForgot = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewForgot);
    TextView textViewSignInFaq = mConstraintLayoutTermsOfUse.findViewById(R.id.textViewSignInFaq);

    textViewSignInFaq.setPaintFlags(
        textViewSignInFaq.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    // Forward, up and right go from the FAQ link to the forgot link, while down and left go back
    // to the about link.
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

    // Shift+Tab on the forgot link is consumed and sends focus to the about link. Other keys are
    // left to the default handling.
    textViewForgot.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
          textViewAbout.requestFocus();
          return true;
        }
        return false;
      }
    });

    // The terms links only report to the presenter, which decides which web page to open.
    textViewAbout.setOnClickListener((v) -> {
      mPresenter.onViewSignInAbout();
    });
    textViewSignInFaq.setOnClickListener((v) -> mPresenter.onViewSignInFaq());
    textViewForgot.setOnClickListener((v) -> mPresenter.onViewForgotCardNumber());

    // build scroll view
    mCustomHorizontalScrollView = new CustomHorizontalScrollView(this,
        2, this, false);
    mCustomHorizontalScrollView.setHorizontalScrollBarEnabled(false);
    // The scroll view starts transparent and hidden from accessibility. setDefaultLaunchState
    // later fades it in through AnimationUtils.handleShowOrHideView.
    mCustomHorizontalScrollView.setAlpha(0);
    ViewCompat.setImportantForAccessibility(mCustomHorizontalScrollView,
        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The top margin places the forms below the logo: the logo's top-Y dimension plus the forms'
    // own top margin.
    layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y)
        + getResources().getDimensionPixelSize(R.dimen.launch_forms_margin_top), 0, 0);
    mCustomHorizontalScrollView.setLayoutParams(layoutParams);

    // scaledDensity picks the branch below, and the container height is the real screen height
    // from getHeight minus a fixed amount for that branch.
    float scale = getResources().getDisplayMetrics().scaledDensity;
    LinearLayout layoutScrollContainer = new LinearLayout(this);
    // container height depends on the screen's scaled density
    if (scale > 4 && scale < 5) {
      // For example, a scale of 4.5 on a 2960-pixel screen gives 2960 - 400 = 2560. Exactly 4.0
      // and exactly 5.0 miss both of the first two tests and land in the >= 3.5 branch.
      layoutScrollContainer.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              getHeight() - 400));
    } else if (scale > 5) {
      layoutScrollContainer.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              getHeight() - 215));
    } else if (scale >= 3.5) {
      // For example, a scale of 3.0 on a 2560-pixel screen skips this branch and takes the next
      // one, giving 2560 - 500 = 2060. A scale of 2.0 reaches the final branch and subtracts 330.
      layoutScrollContainer.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              getHeight() - 660));
    } else if (scale >= 2.5) {
      layoutScrollContainer.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              getHeight() - 500));
    } else {
      layoutScrollContainer.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              getHeight() - 330));
    }

    // build other sign in options view
    LinearLayout.LayoutParams subViewLayoutParams =
        new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    // The same params object serves both the options list and the forms container. The top margin
    // is the logo's height plus mLogoTopY; getHeight returns 0 if the logo has not been laid out
    // yet.
    subViewLayoutParams.topMargin = mRelativeLayoutMainLogo.getHeight() + mLogoTopY;
    mLinearLayoutOtherSignInOptions =
        (LinearLayout) inflater.inflate(R.layout.component_other_sign_in_options,
            new LinearLayout(this), false);
    // The options layout is inflated with a throwaway parent and attachToRoot false. This applies
    // its XML layout attributes without attaching it; it then takes the shared sub-view params.
    mLinearLayoutOtherSignInOptions.setLayoutParams(subViewLayoutParams);

    // build other sign in options
    Button buttonOtherSignInOptionsPassportCard =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
    Button buttonOtherSignInOptionsBankCard =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard);
    Button buttonOtherSignInOptionsActivationCode =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsActivationCode);
    Button buttonOtherSignInOptionsUsername =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsUsername);

    mLinearLayoutOtherSignInOptionsPassportCard =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsPassportCard);
    mLinearLayoutOtherSignInOptionsBankCard =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsBankCard);
    mLinearLayoutOtherSignInOptionsActivationCode = mLinearLayoutOtherSignInOptions.findViewById(
        R.id.linearLayoutOtherSignInOptionsActivationCode);
    mLinearLayoutOtherSignInOptionsUsername =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.linearLayoutOtherSignInOptionsUsername);


    TextView textViewOtherSignInOptionsBack =
        mLinearLayoutOtherSignInOptions.findViewById(R.id.textViewOtherSignInOptionsBack);

    // build sign in forms view
    mRelativeLayoutSignInForms = new RelativeLayout(this);
    // This container holds the sign-in forms. changeLaunchState hides every child of it except the
    // chosen form.
    mRelativeLayoutSignInForms.setLayoutParams(subViewLayoutParams);

    // build sign in form passport card
    mLinearLayoutSignInPassportCard =
        (LinearLayout) inflater.inflate(R.layout.component_sign_in_passport_card,
            new LinearLayout(this), false);
    mLinearLayoutSignInPassportCard.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT));

    // The question-mark icon on the passport form opens the forgot-card flow, while the other
    // forms' icons open the FAQ.
    ImageView imageViewPassportCardQuestionMark = (ImageView) mLinearLayoutSignInPassportCard.findViewById(R.id.imageViewPassportCardQuestionMark);
    imageViewPassportCardQuestionMark.setOnClickListener((v) -> mPresenter.onViewForgotCardNumber());

    TextView txtSignInCard = (TextView) mLinearLayoutSignInPassportCard.findViewById(R.id.txtSignInCard);

    Button buttonSignInPassportCard =
        mLinearLayoutSignInPassportCard.findViewById(R.id.buttonSignInPassportCard);
    buttonSignInPassportCard.setOnClickListener((v) -> mPresenter.onSignInClick());

    Button buttonPassportCardOtherSignInOptions = mLinearLayoutSignInPassportCard.findViewById(
        R.id.buttonPassportCardOtherSignInOptions);
    // This button does not go through the presenter. It announces the screen change and starts
    // LaunchSignOptionsActivity directly with the argument 1.
    buttonPassportCardOtherSignInOptions.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {
        getWindow().getDecorView().announceForAccessibility("Passport Mobile Other Sign in options");
        Intent startOtherSignInOptions = LaunchSignOptionsActivity.getStartIntent(LaunchActivity.this, 1);
        startActivity(startOtherSignInOptions);
      }
    });
    buttonPassportCardOtherSignInOptions.setNextFocusForwardId(R.id.textViewPassportCardLearnMore);
    buttonPassportCardOtherSignInOptions.setNextFocusRightId(R.id.textViewPassportCardLearnMore);
    buttonPassportCardOtherSignInOptions.setNextFocusUpId(R.id.textViewPassportCardLearnMore);

    TextView textViewPassportCardLearnMore =
        mLinearLayoutSignInPassportCard.findViewById(R.id.textViewPassportCardLearnMore);
    textViewPassportCardLearnMore.setPaintFlags(
        textViewPassportCardLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    textViewPassportCardLearnMore.setOnClickListener((v) -> mPresenter.onViewLearnMore());
    textViewPassportCardLearnMore.setNextFocusForwardId(R.id.textViewAbout);
    textViewPassportCardLearnMore.setNextFocusRightId(R.id.textViewAbout);
    textViewPassportCardLearnMore.setNextFocusUpId(R.id.textViewAbout);


    //find passport number
    mFormEditTextPassportCardNumber = mLinearLayoutSignInPassportCard.findViewById(R.id.formEditTextPassportCardNumber);

    // Input is upper-cased and capped at 13 characters. The PassportCardTextWatcher attached below
    // then works on the filtered text.
    mFormEditTextPassportCardNumber.setFilters(new InputFilter[] {

        new InputFilter.AllCaps(),
        new InputFilter.LengthFilter(13)});
    // Shift+Tab on the card number is consumed and focus is requested on the same field, so
    // backward tabbing does not move off it.
    mFormEditTextPassportCardNumber.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
          mFormEditTextPassportCardNumber.requestFocus();
          return true;
        }
        return false;
      }
    });

    // View.setForeground is only available from API 23. The theme's selectableItemBackground is
    // resolved to a drawable id and used as a touch-feedback foreground. The same block repeats
    // for each editable field below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getBaseContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      mFormEditTextPassportCardNumber.setForeground(getDrawable(outValue.resourceId));
    }

    // The watcher reports back through onPassportCardNumberFilled, which moves focus to the email
    // field.
    PassportCardTextWatcher passportCardTextWatcher =
        new PassportCardTextWatcher(mFormEditTextPassportCardNumber, this);
    mFormEditTextPassportCardNumber.addTextChangedListener(passportCardTextWatcher);

    mFormEditTextPassportCardEmailAddress =
        mLinearLayoutSignInPassportCard.findViewById(R.id.editTextPassportCardEmailAddress);
    // The Done key on the email keyboard makes the same presenter call as the sign-in button, so
    // both routes share one sign-in path.
    mFormEditTextPassportCardEmailAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mFormEditTextPassportCardEmailAddress.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mPresenter.onSignInClick();
        return true;
      }
      return false;
    });

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getBaseContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      mFormEditTextPassportCardEmailAddress.setForeground(getDrawable(outValue.resourceId));
    }

    // The passport form and the terms layout start hidden from accessibility along with their
    // children. The runnable posted further down makes them important again after 2500 ms.
    mLinearLayoutSignInPassportCard.setImportantForAccessibility(
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    mConstraintLayoutTermsOfUse.setImportantForAccessibility(
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

    // build sign in form bank card
    mLinearLayoutSignInBankCard =
        (LinearLayout) inflater.inflate(R.layout.component_sign_in_bank_card,
            new LinearLayout(this), false);
    // The bank card, activation code and username forms fill their parent's height and start GONE.
    // The passport form wraps its content and starts visible.
    mLinearLayoutSignInBankCard.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

    ImageView imageViewBankCardQuestionMark =
        mLinearLayoutSignInBankCard.findViewById(R.id.imageViewBankCardQuestionMark);
    imageViewBankCardQuestionMark.setOnClickListener((v) -> mPresenter.onViewSignInFaq());

    Button buttonSignInBankCard =
        mLinearLayoutSignInBankCard.findViewById(R.id.buttonSignInBankCard);
    buttonSignInBankCard.setOnClickListener((v) -> mPresenter.onSignInClick());
    Button buttonBankCardOtherSignInOptions = mLinearLayoutSignInBankCard.findViewById(
        R.id.buttonBankCardOtherSignInOptions);
    buttonBankCardOtherSignInOptions.setOnClickListener((v) -> {
      mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.BANKCARD);
    });

    TextView textViewBankCardLearnMore =
        mLinearLayoutSignInBankCard.findViewById(R.id.textViewBankCardLearnMore);
    textViewBankCardLearnMore.setOnClickListener((v) -> mPresenter.onViewLearnMore());
    textViewBankCardLearnMore.setNextFocusForwardId(R.id.textViewAbout);
    textViewBankCardLearnMore.setNextFocusRightId(R.id.textViewAbout);
    textViewBankCardLearnMore.setNextFocusUpId(R.id.textViewAbout);

    mFormEditTextBankCardNumber =
        mLinearLayoutSignInBankCard.findViewById(R.id.editTextBankCardNumber);


    // The bank card number is upper-cased and limited to 6 characters. BankcardTextWatcher calls
    // onBankcardNumberFilled, which moves focus to the bank card email.
    mFormEditTextBankCardNumber.setFilters(new InputFilter[] {
        new InputFilter.AllCaps(),
        new InputFilter.LengthFilter(6)});

    BankcardTextWatcher bankcardTextWatcher =
        new BankcardTextWatcher(mFormEditTextBankCardNumber, this);
    mFormEditTextBankCardNumber.addTextChangedListener(bankcardTextWatcher);

    mFormEditTextBankCardEmailAddress =
        mLinearLayoutSignInBankCard.findViewById(R.id.editTextBankCardEmailAddress);
    mFormEditTextBankCardEmailAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mFormEditTextBankCardEmailAddress.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mPresenter.onSignInClick();
        return true;
      }
      return false;
    });


    mLinearLayoutSignInBankCard.setVisibility(View.GONE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getBaseContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      mFormEditTextBankCardNumber.setForeground(getDrawable(outValue.resourceId));
      mFormEditTextBankCardEmailAddress.setForeground(getDrawable(outValue.resourceId));
    }

    // build sign in form activation code
    mLinearLayoutSignInActivationCode =
        (LinearLayout) inflater.inflate(R.layout.component_sign_in_activation_code,
            new LinearLayout(this), false);
    mLinearLayoutSignInActivationCode.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

    ImageView imageViewActivationCodeQuestionMark = (ImageView) mLinearLayoutSignInActivationCode.findViewById(R.id.imageViewActivationCodeQuestionMark);
    imageViewActivationCodeQuestionMark.setOnClickListener((v) -> mPresenter.onViewSignInFaq());

    Button buttonSignInActivationCode =
        mLinearLayoutSignInActivationCode.findViewById(R.id.buttonSignInActivationCode);
    buttonSignInActivationCode.setOnClickListener((v) -> mPresenter.onSignInClick());
    Button buttonActivationCodeOtherSignInOptions = mLinearLayoutSignInActivationCode.findViewById(
        R.id.buttonActivationCodeOtherSignInOptions);
    buttonActivationCodeOtherSignInOptions.setOnClickListener(
        (v) -> mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.ACTIVATION_CODE));

    TextView textViewActivationCodeLearnMore =
        mLinearLayoutSignInActivationCode.findViewById(R.id.textViewActivationCodeLearnMore);
    textViewActivationCodeLearnMore.setOnClickListener((v) -> mPresenter.onViewLearnMore());
    textViewActivationCodeLearnMore.setNextFocusForwardId(R.id.textViewAbout);
    textViewActivationCodeLearnMore.setNextFocusRightId(R.id.textViewAbout);
    textViewActivationCodeLearnMore.setNextFocusUpId(R.id.textViewAbout);

    mFormEditTextActivationCodeNumber =
        mLinearLayoutSignInActivationCode.findViewById(R.id.editTextActivationCodeNumber);
    mFormEditTextActivationCodeNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mFormEditTextActivationCodeNumber.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mPresenter.onSignInClick();
        return true;
      }
      return false;
    });

    mLinearLayoutSignInActivationCode.setVisibility(View.GONE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getBaseContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      mFormEditTextActivationCodeNumber.setForeground(getDrawable(outValue.resourceId));
    }

    // build sign in form username
    mLinearLayoutSignInUsername =
        (LinearLayout) inflater.inflate(R.layout.component_sign_in_username,
            new LinearLayout(this), false);
    mLinearLayoutSignInUsername.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

    ImageView imageViewUsernameQuestionMark =
        mLinearLayoutSignInUsername.findViewById(R.id.imageViewUsernameQuestionMark);
    imageViewUsernameQuestionMark.setOnClickListener((v) -> mPresenter.onViewSignInFaq());

    Button buttonSignInUsername =
        mLinearLayoutSignInUsername.findViewById(R.id.buttonSignInUsername);
    buttonSignInUsername.setOnClickListener((v) -> mPresenter.onSignInClick());
    Button buttonUsernameOtherSignInOptions =
        mLinearLayoutSignInUsername.findViewById(R.id.buttonUsernameOtherSignInOptions);
    buttonUsernameOtherSignInOptions.setOnClickListener(
        (v) -> mPresenter.onSetLaunchStateOtherOptions(LaunchStateEnum.USERNAME));

    TextView textViewUsernameLearnMore =
        mLinearLayoutSignInUsername.findViewById(R.id.textViewUsernameLearnMore);
    textViewUsernameLearnMore.setOnClickListener((v) -> mPresenter.onViewLearnMore());
    textViewUsernameLearnMore.setNextFocusForwardId(R.id.textViewAbout);
    textViewUsernameLearnMore.setNextFocusRightId(R.id.textViewAbout);
    textViewUsernameLearnMore.setNextFocusUpId(R.id.textViewAbout);

    mFormEditTextUsernameUsername =
        mLinearLayoutSignInUsername.findViewById(R.id.editTextUsernameUsername);
    mFormEditTextUsernamePassword =
        mLinearLayoutSignInUsername.findViewById(R.id.editTextUsernamePassword);
    mFormEditTextUsernamePassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mFormEditTextUsernamePassword.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mPresenter.onSignInClick();
        return true;
      }
      return false;
    });

    mLinearLayoutSignInUsername.setVisibility(View.GONE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getBaseContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      mFormEditTextUsernameUsername.setForeground(getDrawable(outValue.resourceId));
      mFormEditTextUsernamePassword.setForeground(getDrawable(outValue.resourceId));
    }

    // In the options list, only the passport-card row goes back through the presenter to switch
    // forms in place. The bank card, activation code and username rows each start their own
    // activity.
    buttonOtherSignInOptionsPassportCard.setOnClickListener(
        v -> mPresenter.onSetLaunchState(LaunchStateEnum.PASSPORT_CARD));
    buttonOtherSignInOptionsBankCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent startBankCardIntent = LaunchBankActivity.getStartIntent(LaunchActivity.this);
        startActivity(startBankCardIntent);
      }
    });
    buttonOtherSignInOptionsActivationCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent startActivationCodeIntent =
            LaunchActivationCodeActivity.getStartIntent(LaunchActivity.this);
        startActivity(startActivationCodeIntent);
      }
    });
    buttonOtherSignInOptionsUsername.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent startUsernameIntent = LaunchUsernameActivity.getStartIntent(LaunchActivity.this);
        startActivity(startUsernameIntent);
      }
    });


    textViewOtherSignInOptionsBack.setOnClickListener((v) -> mPresenter.onGoBackToSignInForm());

    // Only the passport form is added to the forms container here. The other three forms are built
    // but not added by this method.
    mRelativeLayoutSignInForms.addView(mLinearLayoutSignInPassportCard);

    layoutScrollContainer.addView(mRelativeLayoutSignInForms);
    mCustomHorizontalScrollView.addView(layoutScrollContainer);

    // The scroll view is inserted just after the main logo in the container's child order, so it
    // draws above the logo and below any later siblings.
    relativeLayoutLaunchContainer.addView(mCustomHorizontalScrollView,
        relativeLayoutLaunchContainer.indexOfChild(mRelativeLayoutMainLogo) + 1);
    mTextViewTermsIntro.setText(getString(R.string.copyright_and_terms, getCurrentYear()));

    // make the sign in form accessible once the logo animation is done
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Announces the passport-card sign-in, moves accessibility focus to the logo view, and
        // re-enables accessibility for the passport form and terms layout that were hidden
        // earlier.
        getWindow().getDecorView().announceForAccessibility("Passport Mobile Sign In with passport card number");
        AccessibilityUtils.setAccessibilityEventViewFocused(mCustomLogoAnimationPassportLogo, true);
        mLinearLayoutSignInPassportCard.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mConstraintLayoutTermsOfUse.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
    }, 2500);

    // Each field's hint is set here, and the matching watcher below restores the same placeholder
    // text when the field is emptied.
    mFormEditTextPassportCardNumber.setHint("ABC\u201312\u20131234                                                                                          required  blank");
    mFormEditTextPassportCardEmailAddress.setHint("email@domain.com                                                                                          required  blank");
    mFormEditTextBankCardEmailAddress.setHint("email@domain.com                                                                                          required  blank");
    mFormEditTextActivationCodeNumber.setHint("MyCode123                                                                                          required  blank");
    mFormEditTextUsernameUsername.setHint("MyUsername                                                                                          required  blank");
    mFormEditTextUsernamePassword.setHint("MyPassword                                                                                          required  blank");

    mFormEditTextBankCardNumber.setHint("412345                                                                                      required   blank");
    // While the field has focus, any text clears the hint and emptying the field restores it.
    // Changes made while unfocused, such as the resets in clearFormEditTextValues, leave the hint
    // as it is. The watchers for the other fields follow the same rule.
    mFormEditTextPassportCardEmailAddress.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(mFormEditTextPassportCardEmailAddress.isFocused() && editable.toString().length() > 0)
        {
          mFormEditTextPassportCardEmailAddress.setHint("");
        }
        else if(mFormEditTextPassportCardEmailAddress.isFocused() && editable.toString().length() == 0)
        {
          mFormEditTextPassportCardEmailAddress.setHint("email@domain.com                                                                                          required   blank");
        }
      }
    });

    mFormEditTextBankCardEmailAddress.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(mFormEditTextBankCardEmailAddress.isFocused() && editable.toString().length() > 0)
        {
          mFormEditTextBankCardEmailAddress.setHint("");
        }
        else if(mFormEditTextBankCardEmailAddress.isFocused() && editable.toString().length() == 0)
        {
          mFormEditTextBankCardEmailAddress.setHint("email@domain.com                                                                                          required   blank");
        }
      }
    });

    mFormEditTextActivationCodeNumber.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(mFormEditTextActivationCodeNumber.isFocused() && editable.toString().length() > 0)
        {
          mFormEditTextActivationCodeNumber.setHint("");
        }
        else if(mFormEditTextActivationCodeNumber.isFocused() && editable.toString().length() == 0)
        {
          mFormEditTextActivationCodeNumber.setHint("MyCode123                                                                                          required   blank");
        }
      }
    });

    mFormEditTextUsernameUsername.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(mFormEditTextUsernameUsername.isFocused() && editable.toString().length() > 0)
        {
          mFormEditTextUsernameUsername.setHint("");
        }
        else if(mFormEditTextUsernameUsername.isFocused() && editable.toString().length() == 0)
        {
          mFormEditTextUsernameUsername.setHint("MyUsername                                                                                          required   blank");
        }
      }
    });

    mFormEditTextUsernamePassword.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(mFormEditTextUsernamePassword.isFocused() && editable.toString().length() > 0)
        {
          mFormEditTextUsernamePassword.setHint("");
        }
        else if(mFormEditTextUsernamePassword.isFocused() && editable.toString().length() == 0)
        {
          mFormEditTextUsernamePassword.setHint("MyPassword                                                                                          required   blank");
        }
      }
    });
  }

  /**
   * Reads the display's real metrics, which include system bars, so the result can be larger than
   * the window. buildSignInViews subtracts its per-density amount from this value.
   */
  public int getHeight() {
    DisplayMetrics dm = new DisplayMetrics();
    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getRealMetrics(dm);
    // return size
    return dm.heightPixels;
  }

  private void changeLaunchState(CustomHorizontalScrollView horizontalScrollView,
      RelativeLayout layoutContainer, LinearLayout subContainer) {
    // Every child is hidden first and then only the chosen form is shown, so exactly one form in
    // the container stays visible.
    for (int i = 0; i < layoutContainer.getChildCount(); ++i) {
      layoutContainer.getChildAt(i).setVisibility(View.GONE);
    }

    subContainer.setVisibility(View.VISIBLE);
    // The scroll to the sign-in page is animated, unlike the jump in setDefaultLaunchState.
    horizontalScrollView.moveToItem(SCROLL_INDEX_SIGN_IN, true);

    // The chosen form is recorded so later accessibility announcements go through the form on
    // screen.
    mLinearLayoutCurrentSignInView = subContainer;
    setCurrentSignInViewAccessibilityFocus();
  }

  private void changeLaunchStateOtherOptions(CustomHorizontalScrollView horizontalScrollView,
      LinearLayout layoutContainer, LinearLayout subContainer) {
    // The reverse of changeLaunchState: every option row is shown, then only the current method's
    // row is hidden, so the list never offers the method already in use.
    for (int i = 0; i < layoutContainer.getChildCount(); ++i) {
      layoutContainer.getChildAt(i).setVisibility(View.VISIBLE);
    }

    subContainer.setVisibility(View.GONE);
    horizontalScrollView.moveToItem(SCROLL_INDEX_OTHER_SIGN_IN_OPTIONS, true);

    isAccessibilityEnabled();
    // Focus lands on the first row still visible. When passport card is the current method its row
    // is hidden, so focus goes to the bank card button; for any other method it goes to the
    // passport card button.
    if (subContainer == mLinearLayoutOtherSignInOptionsPassportCard) {
      Button buttonOtherSignInOptionsBankCard =
          mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsBankCard);
      buttonOtherSignInOptionsBankCard.requestFocus();
    }
    else if (subContainer == mLinearLayoutOtherSignInOptionsBankCard) {
      Button buttonOtherSignInOptionsPassportCard =
          mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
      buttonOtherSignInOptionsPassportCard.requestFocus();
    } else if (subContainer == mLinearLayoutOtherSignInOptionsActivationCode) {
      Button buttonOtherSignInOptionsPassportCard =
          mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
      buttonOtherSignInOptionsPassportCard.requestFocus();
    } else if (subContainer == mLinearLayoutOtherSignInOptionsUsername) {
      Button buttonOtherSignInOptionsPassportCard =
          mLinearLayoutOtherSignInOptions.findViewById(R.id.buttonOtherSignInOptionsPassportCard);
      buttonOtherSignInOptionsPassportCard.requestFocus();
    }
  }

  /**
   * Runs before each scroll move. It hides the keyboard, then clears the error and focus on all
   * seven fields, so no error popup stays anchored to a field on the page being left.
   */
  private void resetValidationErrors() {
    hideKeyboard();

    mFormEditTextPassportCardNumber.setError(null);
    mFormEditTextPassportCardNumber.clearFocus();
    mFormEditTextPassportCardEmailAddress.setError(null);
    mFormEditTextPassportCardEmailAddress.clearFocus();

    mFormEditTextBankCardNumber.setError(null);
    mFormEditTextBankCardNumber.clearFocus();
    mFormEditTextBankCardEmailAddress.setError(null);
    mFormEditTextBankCardEmailAddress.clearFocus();

    mFormEditTextActivationCodeNumber.setError(null);
    mFormEditTextActivationCodeNumber.clearFocus();

    mFormEditTextUsernameUsername.setError(null);
    mFormEditTextUsernameUsername.clearFocus();
    mFormEditTextUsernamePassword.setError(null);
    mFormEditTextUsernamePassword.clearFocus();
  }

  private void resetFormAccessibility() {
    // Live regions on all seven fields are reset to NONE only when isAccessibilityEnabled reports
    // true; otherwise nothing is changed.
    if (isAccessibilityEnabled()) {
      mFormEditTextPassportCardNumber.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextPassportCardEmailAddress.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextBankCardNumber.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextBankCardEmailAddress.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextActivationCodeNumber.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextUsernameUsername.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
      mFormEditTextUsernamePassword.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
    }
  }

  private void clearFormEditTextValues() {
    // Empties all seven fields, including those on hidden forms. setLaunchViewState calls this for
    // every state except SIGNED_IN.
    mFormEditTextPassportCardNumber.setText("");
    mFormEditTextPassportCardEmailAddress.setText("");

    mFormEditTextBankCardNumber.setText("");
    mFormEditTextBankCardEmailAddress.setText("");

    mFormEditTextActivationCodeNumber.setText("");

    mFormEditTextUsernameUsername.setText("");
    mFormEditTextUsernamePassword.setText("");
  }

  private void setCurrentSignInViewAccessibilityFocus() {
    if (mLinearLayoutCurrentSignInView != null) {
      isAccessibilityEnabled();
    }
  }

  private String getCurrentYear() {
    // Uses the device's default calendar and time zone, so the year shown follows the device
    // clock.
    return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
  }
  // endregion
}
