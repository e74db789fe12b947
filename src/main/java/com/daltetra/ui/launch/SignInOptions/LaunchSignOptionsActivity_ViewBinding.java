/*
 * Fills five view fields of a LaunchSignOptionsActivity from its layout by resource id with
 * ButterKnife, and nulls them in unbind. The target reference is held from construction until the
 * first unbind, which is the only unbind allowed.
 */
package com.daltetra.ui.launch.SignInOptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.renvovia.PassportMobile.R;

public class LaunchSignOptionsActivity_ViewBinding implements Unbinder {
  private LaunchSignOptionsActivity target;

  public LaunchSignOptionsActivity_ViewBinding(LaunchSignOptionsActivity target) {
    // The decor view of the activity's window is the root searched, so the layout has to be in
    // place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchSignOptionsActivity_ViewBinding(LaunchSignOptionsActivity target, View source) {
    this.target = target;

    // Throws when the id is not found under source or the view cannot be cast to the given class;
    // the quoted field name appears in the error.
    target.mCustomLogoAnimationPassportLogo = Utils.findRequiredViewAsType(source, R.id.customLogoAnimationPassportLogo, "field 'mCustomLogoAnimationPassportLogo'", CustomLogoAnimation.class);
    target.mRelativeLayoutMainLogo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMainLogo, "field 'mRelativeLayoutMainLogo'", RelativeLayout.class);
    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
    target.mImageViewDineShopTravelLogo = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogo, "field 'mImageViewDineShopTravelLogo'", ImageView.class);
    target.mTextViewTermsIntro = Utils.findRequiredViewAsType(source, R.id.textViewTermsIntro, "field 'mTextViewTermsIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchSignOptionsActivity target = this.target;
    // target becomes null after the first call, so calling unbind again throws instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields hold null.
    target.mCustomLogoAnimationPassportLogo = null;
    target.mRelativeLayoutMainLogo = null;
    target.mImageViewMainLogo = null;
    target.mImageViewDineShopTravelLogo = null;
    target.mTextViewTermsIntro = null;
  }
}
