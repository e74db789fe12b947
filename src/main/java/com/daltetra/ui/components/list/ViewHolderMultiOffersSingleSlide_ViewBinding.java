/*
 * Looks up the seven views of an offer slide by resource id and stores them into the holder's
 * package-private fields: the image, vendor name, location summary, dot, distance, offer details
 * and spinner. unbind clears all seven again. It is created by ButterKnife.bind in the holder's
 * constructor, before bindVendorActions runs.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderMultiOffersSingleSlide_ViewBinding implements Unbinder {
  private ViewHolderMultiOffersSingleSlide target;

  @UiThread
  public ViewHolderMultiOffersSingleSlide_ViewBinding(ViewHolderMultiOffersSingleSlide target,
          View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has another class,
    // naming the field in the error.
    target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
    target.mTextViewVendorItemDetailsVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsVendorName, "field 'mTextViewVendorItemDetailsVendorName'", TextView.class);
    target.mTextViewVendorItemDetailsLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummary, "field 'mTextViewVendorItemDetailsLocationSummary'", TextView.class);
    target.mImageViewLocationSummaryDot = Utils.findRequiredViewAsType(source, R.id.imageViewLocationSummaryDot, "field 'mImageViewLocationSummaryDot'", ImageView.class);
    target.mTextViewVendorItemDetailsLocationSummaryDistance = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummaryDistance, "field 'mTextViewVendorItemDetailsLocationSummaryDistance'", TextView.class);
    target.mTextViewVendorItemDetailsOfferDetails = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsOfferDetails, "field 'mTextViewVendorItemDetailsOfferDetails'", TextView.class);
    // The spinner is looked up by the plain id progressLoader, so the slide layout must contain a
    // SpinKitView with that id.
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMultiOffersSingleSlide target = this.target;
    // Unbind is allowed once; a repeated call throws rather than acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seven fields drops the holder's references to the views, so the view tree is no
    // longer held through them.
    target.mImageViewSlideImage = null;
    target.mTextViewVendorItemDetailsVendorName = null;
    target.mTextViewVendorItemDetailsLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewVendorItemDetailsLocationSummaryDistance = null;
    target.mTextViewVendorItemDetailsOfferDetails = null;
    target.mProgressLoader = null;
  }
}
