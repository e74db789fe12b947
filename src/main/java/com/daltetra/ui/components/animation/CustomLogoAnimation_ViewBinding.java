/*
 * Connects the component's six bound fields to their views by resource id and clears them again on
 * unbind. ButterKnife.bind in the component's initialize uses this class, with the component
 * itself as the view source.
 */
package com.daltetra.ui.components.animation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class CustomLogoAnimation_ViewBinding implements Unbinder {
  private CustomLogoAnimation target;

  @UiThread
  public CustomLogoAnimation_ViewBinding(CustomLogoAnimation target) {
    // The component is also the root in which its child views are searched.
    this(target, target);
  }

  @UiThread
  public CustomLogoAnimation_ViewBinding(CustomLogoAnimation target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the hierarchy, so all six
    // views must exist in the inflated layout.
    target.mViewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'mViewBackground'");
    target.mRelativeLayoutMainLogo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMainLogo, "field 'mRelativeLayoutMainLogo'", RelativeLayout.class);
    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
    target.mImageViewDineShopTravelLogo = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogo, "field 'mImageViewDineShopTravelLogo'", ImageView.class);
    target.mImageViewMainLogoOut = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogoOut, "field 'mImageViewMainLogoOut'", ImageView.class);
    target.mImageViewDineShopTravelLogoOut = Utils.findRequiredViewAsType(source, R.id.imageViewDineShopTravelLogoOut, "field 'mImageViewDineShopTravelLogoOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLogoAnimation target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBackground = null;
    target.mRelativeLayoutMainLogo = null;
    target.mImageViewMainLogo = null;
    target.mImageViewDineShopTravelLogo = null;
    target.mImageViewMainLogoOut = null;
    target.mImageViewDineShopTravelLogoOut = null;
  }
}
