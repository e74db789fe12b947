/*
 * Binds and unbinds the three views of a single home slide tile: the icon image, the name label
 * and the loading spinner. The constructor stores each view from the root onto the holder's
 * fields, and unbind nulls them. ButterKnife.bind in the holder finds this class by name.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderQueryParameterIconSingleHomeSlide_ViewBinding implements Unbinder {
  private ViewHolderQueryParameterIconSingleHomeSlide target;

  public ViewHolderQueryParameterIconSingleHomeSlide_ViewBinding(
      ViewHolderQueryParameterIconSingleHomeSlide target, View source) {
    this.target = target;

    // Throws if the id is missing in source or the view has a different class; the quoted text
    // names the field in the error.
    target.mImageViewSlideIcon = Utils.findRequiredViewAsType(source, R.id.imageViewSlideIcon, "field 'mImageViewSlideIcon'", ImageView.class);
    target.mTextViewIconName = Utils.findRequiredViewAsType(source, R.id.textViewIconName, "field 'mTextViewIconName'", TextView.class);
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderQueryParameterIconSingleHomeSlide target = this.target;
    // Because target is cleared before the fields, unbind works only once per binding, and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSlideIcon = null;
    target.mTextViewIconName = null;
    target.mProgressLoader = null;
  }
}
