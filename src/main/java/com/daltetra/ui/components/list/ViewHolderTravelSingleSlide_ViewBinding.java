/*
 * Connects a ViewHolderTravelSingleSlide to its layout. The constructor finds seven child views of
 * source by id, checks each against its expected class, and assigns them to the holder's fields;
 * unbind clears the same fields to null. The holder's onBind uses all seven, so this binding must
 * be created before the first bind.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderTravelSingleSlide_ViewBinding implements Unbinder {
  private ViewHolderTravelSingleSlide target;

  /**
   * Each lookup throws when its id is missing or the view is of another class; the quoted field
   * name goes into that message.
   */
  public ViewHolderTravelSingleSlide_ViewBinding(ViewHolderTravelSingleSlide target, View source) {
    this.target = target;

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
    ViewHolderTravelSingleSlide target = this.target;
    // target is nulled on the first call, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder's view fields are null, and a later onBind on that holder would
    // throw NullPointerException.
    target.mImageViewSlideImage = null;
    target.mTextViewVendorItemDetailsVendorName = null;
    target.mTextViewVendorItemDetailsLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewVendorItemDetailsLocationSummaryDistance = null;
    target.mTextViewVendorItemDetailsOfferDetails = null;
    target.mProgressLoader = null;
  }
}
