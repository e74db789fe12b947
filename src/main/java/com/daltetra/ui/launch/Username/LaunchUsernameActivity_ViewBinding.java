/*
 * Binds five views of a LaunchUsernameActivity to its fields by resource id using ButterKnife, and
 * unbind releases them. The target field stays set from the constructor to the first unbind and
 * acts as the check that unbind runs once.
 */
package com.daltetra.ui.launch.Username;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.renvovia.PassportMobile.R;

public class LaunchUsernameActivity_ViewBinding implements Unbinder {
  private LaunchUsernameActivity target;

  public LaunchUsernameActivity_ViewBinding(LaunchUsernameActivity target) {
    // Searching from the decor view reaches the whole window content, so the layout must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchUsernameActivity_ViewBinding(LaunchUsernameActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the found view is of another class; the
    // quoted field name labels the error.
    target.mCustomLogoAnimationPassportLogo = Utils.findRequiredViewAsType(source, R.id.customLogoAnimationPassportLogo, "field 'mCustomLogoAnimationPassportLogo'", CustomLogoAnimation.class);
    target.mRelativeLayoutMainLogo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMainLogo, "field 'mRelativeLayoutMainLogo'", RelativeLayout.class);
    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
    target.mImageViewDineShopTravelLogo = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogo, "field 'mImageViewDineShopTravelLogo'", ImageView.class);
    target.mTextViewTermsIntro = Utils.findRequiredViewAsType(source, R.id.textViewTermsIntro, "field 'mTextViewTermsIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchUsernameActivity target = this.target;
    // Calling unbind a second time throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's view fields read null.
    target.mCustomLogoAnimationPassportLogo = null;
    target.mRelativeLayoutMainLogo = null;
    target.mImageViewMainLogo = null;
    target.mImageViewDineShopTravelLogo = null;
    target.mTextViewTermsIntro = null;
  }
}
