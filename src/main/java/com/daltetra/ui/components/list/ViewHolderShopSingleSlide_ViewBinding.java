/*
 * Connects a ViewHolderShopSingleSlide to its inflated layout. The constructor resolves seven
 * child views of source by id, checks the type of each, and writes them into the holder's fields;
 * unbind sets the same fields back to null. The holder's onBind uses all seven, so this
 * constructor has to run first.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderShopSingleSlide_ViewBinding implements Unbinder {
  private ViewHolderShopSingleSlide target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw; the quoted field name is
   * used in that error message.
   */
  public ViewHolderShopSingleSlide_ViewBinding(ViewHolderShopSingleSlide target, View source) {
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
    ViewHolderShopSingleSlide target = this.target;
    // A second unbind on the same binding throws IllegalStateException, because target was nulled
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so a later onBind on that holder would fail
    // with NullPointerException.
    target.mImageViewSlideImage = null;
    target.mTextViewVendorItemDetailsVendorName = null;
    target.mTextViewVendorItemDetailsLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewVendorItemDetailsLocationSummaryDistance = null;
    target.mTextViewVendorItemDetailsOfferDetails = null;
    target.mProgressLoader = null;
  }
}
