/*
 * Fills and releases the seven view fields of ViewHolderDineSingleSlide. The constructor looks up
 * each one by resource id with Utils.findRequiredViewAsType, which throws when the id is absent
 * from the source view or has a different type. The layout must therefore hold all seven ids with
 * matching widget types. unbind nulls those fields and can succeed only once per binding.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderDineSingleSlide_ViewBinding  implements Unbinder {
  /**
   * Holder whose fields were filled. It is null once unbind has run, which marks the binding as
   * released.
   */
  private ViewHolderDineSingleSlide target;

  public ViewHolderDineSingleSlide_ViewBinding(ViewHolderDineSingleSlide target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message if this id is missing or of
    // the wrong type.
    target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
    target.mTextViewVendorItemDetailsVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsVendorName, "field 'mTextViewVendorItemDetailsVendorName'", TextView.class);
    target.mTextViewVendorItemDetailsLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummary, "field 'mTextViewVendorItemDetailsLocationSummary'", TextView.class);
    target.mImageViewLocationSummaryDot = Utils.findRequiredViewAsType(source, R.id.imageViewLocationSummaryDot, "field 'mImageViewLocationSummaryDot'", ImageView.class);
    target.mTextViewVendorItemDetailsLocationSummaryDistance = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummaryDistance, "field 'mTextViewVendorItemDetailsLocationSummaryDistance'", TextView.class);
    target.mTextViewVendorItemDetailsOfferDetails = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsOfferDetails, "field 'mTextViewVendorItemDetailsOfferDetails'", TextView.class);
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ViewHolderDineSingleSlide target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, and the local copy is used for the
    // rest of the method.
    this.target = null;

    // After this, any onBind on the holder would dereference null view fields.
    target.mImageViewSlideImage = null;
    target.mTextViewVendorItemDetailsVendorName = null;
    target.mTextViewVendorItemDetailsLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewVendorItemDetailsLocationSummaryDistance = null;
    target.mTextViewVendorItemDetailsOfferDetails = null;
    target.mProgressLoader = null;
  }
}
