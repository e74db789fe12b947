/*
 * Binds CustomFanMenuAd's image and spinner fields to views found by id, and clears them again on
 * unbind.
 */
package com.daltetra.ui.components.fanmenuad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class CustomFanMenuAd_ViewBinding implements Unbinder {
  private CustomFanMenuAd target;

  @UiThread
  public CustomFanMenuAd_ViewBinding(CustomFanMenuAd target) {
    // The target itself is the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public CustomFanMenuAd_ViewBinding(CustomFanMenuAd target, View source) {
    this.target = target;

    target.mImageViewAdImage = Utils.findRequiredViewAsType(source, R.id.imageViewAdImage, "field 'mImageViewAdImage'", ImageView.class);
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFanMenuAd target = this.target;
    // A second unbind throws; CustomFanMenuAd catches this on detach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding holds no reference
    // afterwards.
    this.target = null;

    target.mImageViewAdImage = null;
    target.mProgressLoader = null;
  }
}
