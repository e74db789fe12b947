/*
 * Binds five views of a LaunchBankActivity layout to the activity's fields by resource id with
 * ButterKnife, and unbind clears them. The stored target links the two steps: it is set in the
 * constructor and reset to null by the first unbind.
 */
package com.daltetra.ui.launch.BankCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.renvovia.PassportMobile.R;

public class LaunchBankActivity_ViewBinding implements Unbinder {
  private LaunchBankActivity target;

  public LaunchBankActivity_ViewBinding(LaunchBankActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchBankActivity_ViewBinding(LaunchBankActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw; the quoted text names the
    // field in that message.
    target.mCustomLogoAnimationPassportLogo = Utils.findRequiredViewAsType(source, R.id.customLogoAnimationPassportLogo, "field 'mCustomLogoAnimationPassportLogo'", CustomLogoAnimation.class);
    target.mRelativeLayoutMainLogo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMainLogo, "field 'mRelativeLayoutMainLogo'", RelativeLayout.class);
    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
    target.mImageViewDineShopTravelLogo = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogo, "field 'mImageViewDineShopTravelLogo'", ImageView.class);
    target.mTextViewTermsIntro = Utils.findRequiredViewAsType(source, R.id.textViewTermsIntro, "field 'mTextViewTermsIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchBankActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise clear fields of an activity no
    // longer owned by this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later read from the activity gets null rather than a view.
    target.mCustomLogoAnimationPassportLogo = null;
    target.mRelativeLayoutMainLogo = null;
    target.mImageViewMainLogo = null;
    target.mImageViewDineShopTravelLogo = null;
    target.mTextViewTermsIntro = null;
  }
}
