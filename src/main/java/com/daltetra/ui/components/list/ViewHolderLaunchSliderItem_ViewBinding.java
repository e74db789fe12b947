/*
 * Looks up the three views that ViewHolderLaunchSliderItem binds by annotation and assigns them to
 * its fields; unbind sets those fields back to null. findRequiredViewAsType throws if the layout
 * lacks an ID or the view has another type.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderLaunchSliderItem_ViewBinding implements Unbinder {
  private ViewHolderLaunchSliderItem target;

  public ViewHolderLaunchSliderItem_ViewBinding(ViewHolderLaunchSliderItem target, View source) {
    this.target = target;

    target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
    target.mProgressLoaderLaunchSlide = Utils.findRequiredViewAsType(source, R.id.progressLoaderLaunchSlide, "field 'mProgressLoaderLaunchSlide'", SpinKitView.class);
    target.mButtonAction = Utils.findRequiredViewAsType(source, R.id.buttonAction, "field 'mButtonAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderLaunchSliderItem target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSlideImage = null;
    target.mProgressLoaderLaunchSlide = null;
    target.mButtonAction = null;
  }
}
