/*
 * Shows the launch message screen from a cached message entity and routes its buttons to the
 * presenter. onCreate sets the layout, injects the presenter, binds the views and then attaches
 * the presenter, which loads the message and calls back into displayLaunchMessageView. Button
 * clicks go to the presenter, which answers with startActionWebActivity, startMainActivity or a
 * relaunch. The web page opens with request code 10, and an OK result from it closes this screen
 * too.
 */
package com.daltetra.ui.launch.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

/**
 * The view side of the screen: it holds no message state of its own beyond what
 * displayLaunchMessageView writes into the bound views.
 */
public class LaunchMessageActivity extends BaseActivity implements LaunchMessageMvpView {

  /**
   * Set by getActivityComponent().inject in onCreate, so it is null before that call.
   */
  @Inject
  LaunchMessageMvpPresenter<LaunchMessageMvpView> mPresenter;

  @BindView(R.id.imageViewMainLogo)
  ImageView mImageViewMainLogo;
  @BindView(R.id.textViewMsgHeader)
  TextView mTextViewMsgHeader;
  @BindView(R.id.textViewMsgText)
  TextView mTextViewMsgText;
  @BindView(R.id.linearLayoutCountdownTimer)
  LinearLayout mLinearLayoutCountdownTimer;
  @BindView(R.id.buttonActionOne)
  TextView mButtonActionOne;
  @BindView(R.id.buttonActionTwo)
  TextView mButtonActionTwo;
  @BindView(R.id.buttonSkip)
  TextView mButtonSkip;
  @BindView(R.id.buttonSignOut)
  TextView mButtonSignOut;
  @BindView(R.id.countdownViewCountDownTimer)
  CountdownView mCountdownViewCountDownTimer;

  /**
   * Plain explicit intent with no extras, because the screen's content comes from the presenter's
   * cached data, not from the intent.
   */
  public static Intent getStartIntent(Context context) {
    return new Intent(context, LaunchMessageActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_launch_message);
    getActivityComponent().inject(this);

    setUnbinder(ButterKnife.bind(this));

    // Attach must come last, because the presenter's onAttach may at once call
    // displayLaunchMessageView, which writes to the bound views; before ButterKnife.bind they
    // would still be null.
    mPresenter.onAttach(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Pairs with onAttach in onCreate, so the presenter is let go before the activity itself is
    // torn down.
    mPresenter.onDetach();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Check which request we're responding to
    if (requestCode == 10 && resultCode == RESULT_OK) {
      // 10 is the request code used in startActionWebActivity; only an OK result from that web
      // screen finishes this one, while any other result leaves it open.
      finish();
    }
  }

  @Override
  protected void initialize() {
  }

  @Override
  public void enableAccessibility() {
  }

  @Override
  public void disableAccessibility() {
  }

  /**
   * Each block either fills its view or sets it to GONE; nothing here sets a view back to VISIBLE,
   * so a view hidden by one call stays hidden on later calls.
   */
  @Override
  public void displayLaunchMessageView(ApiLaunchMessageEntity apiLaunchMessage) {
    if (!CommonUtils.isNullOrEmpty(apiLaunchMessage.getMsgHeader())) {
      // The header text is parsed as HTML, so markup in it shows as styled text.
      mTextViewMsgHeader.setText(Html.fromHtml(apiLaunchMessage.getMsgHeader()));
    } else {
      mTextViewMsgHeader.setVisibility(View.GONE);
    }

    if (!CommonUtils.isNullOrEmpty(apiLaunchMessage.getMsgText())) {
      mTextViewMsgText.setText(Html.fromHtml(apiLaunchMessage.getMsgText()));
      // The description is built from the parsed text, so tags are stripped, and ", button" is
      // appended for screen readers.
      mTextViewMsgText
          .setContentDescription(Html.fromHtml(apiLaunchMessage.getMsgText()) + ", button");
    } else {
      mTextViewMsgText.setVisibility(View.GONE);
    }

    if (apiLaunchMessage.getIsShowTimeRemaining()) {
      // The remaining time is treated as seconds and scaled to milliseconds, e.g. 90 becomes
      // 90000; the long literal keeps the product in long arithmetic.
      mCountdownViewCountDownTimer.start(apiLaunchMessage.getUnixTimeRemaining() * 1000L);
    } else {
      mLinearLayoutCountdownTimer.setVisibility(View.GONE);
    }

    // A button needs both a label and a URL; if either is null or empty the button is hidden.
    if (!CommonUtils.isNullOrEmpty(apiLaunchMessage.getActionLabel1()) && !CommonUtils
        .isNullOrEmpty(apiLaunchMessage.getActionURL1())) {
      mButtonActionOne.setText(apiLaunchMessage.getActionLabel1());
      // The click hands both URL and label to the presenter, which adds the key parameters and
      // picks the page title.
      mButtonActionOne.setOnClickListener(view -> mPresenter
          .onOpenActionUrl(apiLaunchMessage.getActionURL1(), apiLaunchMessage.getActionLabel1()));
    } else {
      mButtonActionOne.setVisibility(View.GONE);
    }

    if (!CommonUtils.isNullOrEmpty(apiLaunchMessage.getActionLabel2()) && !CommonUtils
        .isNullOrEmpty(apiLaunchMessage.getActionURL2())) {
      mButtonActionTwo.setText(apiLaunchMessage.getActionLabel2());
      mButtonActionTwo.setOnClickListener(view -> mPresenter
          .onOpenActionUrl(apiLaunchMessage.getActionURL2(), apiLaunchMessage.getActionLabel2()));
    } else {
      mButtonActionTwo.setVisibility(View.GONE);
    }

    if (apiLaunchMessage.getIsShowSkip()) {
      // Skip leads to startMainActivity, which opens the main screen and finishes this one.
      mButtonSkip.setOnClickListener(view -> mPresenter.onSkip());
    } else {
      mButtonSkip.setVisibility(View.GONE);
    }

    if (apiLaunchMessage.getIsShowSignOut()) {
      mButtonSignOut.setOnClickListener(view -> {
        SharedPreferences sharedPreferences = EnhancedSharedPreferences
            .getSharedPreferences("isfromhome", getApplicationContext());
        // Before signing out, the "fromHome" value in the "isfromhome" preferences is set to an
        // empty string; apply writes it in the background.
        sharedPreferences.edit().putString("fromHome", "").apply();

        // The presenter marks the user signed out and relaunches the app.
        mPresenter.onSignOut();
      });
    } else {
      mButtonSignOut.setVisibility(View.GONE);
    }
  }

  @Override
  public void startActionWebActivity(String urlToLoad, String title) {
    // Request code 10 is the one onActivityResult checks to finish this screen.
    startActivityForResult(
        WebActivity.getStartIntent(LaunchMessageActivity.this, title, urlToLoad, true, true),
        10);
  }

  @Override
  public void startMainActivity() {
    startActivity(MainActivity.getStartIntent(LaunchMessageActivity.this, false));
    // Finishing removes this screen, so going back from the main screen does not return here.
    finish();
  }
}
