/*
 * Looks up five views of a LaunchActivationCodeActivity by id and stores them in the activity's
 * fields using ButterKnife, then nulls them again on unbind. The binding keeps its target between
 * the two calls, and that reference also marks that unbind has not yet run.
 */
package com.daltetra.ui.launch.ActivationCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.renvovia.PassportMobile.R;

public class LaunchActivationCodeActivity_ViewBinding implements Unbinder {
  private LaunchActivationCodeActivity target;

  public LaunchActivationCodeActivity_ViewBinding(LaunchActivationCodeActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // content, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivationCodeActivity_ViewBinding(LaunchActivationCodeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.mCustomLogoAnimationPassportLogo = Utils.findRequiredViewAsType(source, R.id.customLogoAnimationPassportLogo, "field 'mCustomLogoAnimationPassportLogo'", CustomLogoAnimation.class);
    target.mRelativeLayoutMainLogo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMainLogo, "field 'mRelativeLayoutMainLogo'", RelativeLayout.class);
    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
    target.mImageViewDineShopTravelLogo = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogo, "field 'mImageViewDineShopTravelLogo'", ImageView.class);
    target.mTextViewTermsIntro = Utils.findRequiredViewAsType(source, R.id.textViewTermsIntro, "field 'mTextViewTermsIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchActivationCodeActivity target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code that still touches them must check
    // first.
    target.mCustomLogoAnimationPassportLogo = null;
    target.mRelativeLayoutMainLogo = null;
    target.mImageViewMainLogo = null;
    target.mImageViewDineShopTravelLogo = null;
    target.mTextViewTermsIntro = null;
  }
}
