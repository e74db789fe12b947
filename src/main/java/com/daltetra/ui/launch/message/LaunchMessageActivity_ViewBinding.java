/*
 * Connects the activity's view fields to views in its layout. The constructor looks up each view
 * by id, checks its type, and stores it in the matching field; unbind clears the fields again. The
 * one-argument form searches the window's decor view, so the layout must already be set when it
 * runs, as onCreate does.
 */
package com.daltetra.ui.launch.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.renvovia.PassportMobile.R;

public class LaunchMessageActivity_ViewBinding implements Unbinder {

  private LaunchMessageActivity target;

  public LaunchMessageActivity_ViewBinding(LaunchMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchMessageActivity_ViewBinding(LaunchMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mImageViewMainLogo = Utils
        .findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'",
            ImageView.class);
    target.mTextViewMsgHeader = Utils
        .findRequiredViewAsType(source, R.id.textViewMsgHeader, "field 'mTextViewMsgHeader'",
            TextView.class);
    target.mTextViewMsgText = Utils
        .findRequiredViewAsType(source, R.id.textViewMsgText, "field 'mTextViewMsgText'",
            TextView.class);
    target.mLinearLayoutCountdownTimer = Utils.findRequiredViewAsType(source,
        R.id.linearLayoutCountdownTimer, "field 'mLinearLayoutCountdownTimer'",
        LinearLayout.class);
    target.mButtonActionOne = Utils
        .findRequiredViewAsType(source, R.id.buttonActionOne, "field 'mButtonActionOne'",
            TextView.class);
    target.mButtonActionTwo = Utils
        .findRequiredViewAsType(source, R.id.buttonActionTwo, "field 'mButtonActionTwo'",
            TextView.class);
    target.mButtonSkip = Utils
        .findRequiredViewAsType(source, R.id.buttonSkip, "field 'mButtonSkip'", TextView.class);
    target.mButtonSignOut = Utils
        .findRequiredViewAsType(source, R.id.buttonSignOut, "field 'mButtonSignOut'",
            TextView.class);
    target.mCountdownViewCountDownTimer = Utils.findRequiredViewAsType(source,
        R.id.countdownViewCountDownTimer, "field 'mCountdownViewCountDownTimer'",
        CountdownView.class);
  }

  @Override
  public void unbind() {
    LaunchMessageActivity target = this.target;
    // A binding can be undone only once; a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first marks the binding as spent before the view fields are released.
    this.target = null;

    target.mImageViewMainLogo = null;
    target.mTextViewMsgHeader = null;
    target.mTextViewMsgText = null;
    target.mLinearLayoutCountdownTimer = null;
    target.mButtonActionOne = null;
    target.mButtonActionTwo = null;
    target.mButtonSkip = null;
    target.mButtonSignOut = null;
    target.mCountdownViewCountDownTimer = null;
  }
}
