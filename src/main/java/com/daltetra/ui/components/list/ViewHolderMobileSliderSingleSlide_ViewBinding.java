/*
 * Finds the nine views of a ViewHolderMobileSliderSingleSlide item by ID and stores them in its
 * package-visible fields; unbind sets them back to null. Each lookup uses findRequiredViewAsType,
 * which throws if the layout lacks the ID or the view has another type, and names the quoted field
 * in the message. The holder's constructor runs this through ButterKnife.bind, so the fields are
 * filled before onBind reads them.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderMobileSliderSingleSlide_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind.
   */
  private ViewHolderMobileSliderSingleSlide target;

  public ViewHolderMobileSliderSingleSlide_ViewBinding(ViewHolderMobileSliderSingleSlide target,
      View source) {
    this.target = target;

    target.mRelativeLayoutImageContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutImageContainer, "field 'mRelativeLayoutImageContainer'", RelativeLayout.class);
    target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorName, "field 'mTextViewVendorName'", TextView.class);
    target.mTextViewLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewLocationSummary, "field 'mTextViewLocationSummary'", TextView.class);
    target.mImageViewLocationSummaryDot = Utils.findRequiredViewAsType(source, R.id.imageViewLocationSummaryDot, "field 'mImageViewLocationSummaryDot'", ImageView.class);
    target.mTextViewLocationSummaryDistance = Utils.findRequiredViewAsType(source, R.id.textViewLocationSummaryDistance, "field 'mTextViewLocationSummaryDistance'", TextView.class);
    target.mTextViewOfferDetails = Utils.findRequiredViewAsType(source, R.id.textViewOfferDetails, "field 'mTextViewOfferDetails'", TextView.class);
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException instead of clearing twice.
    ViewHolderMobileSliderSingleSlide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.mRelativeLayoutImageContainer = null;
    target.mImageViewSlideImage = null;
    target.mImageViewIcon = null;
    target.mTextViewVendorName = null;
    target.mTextViewLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewLocationSummaryDistance = null;
    target.mTextViewOfferDetails = null;
    target.mProgressLoader = null;
  }
}
