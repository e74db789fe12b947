/*
 * Looks up the five views of the single-slide layout by id and assigns them to the holder's
 * fields: the slide image, the vendor, category and location text views, and the spinner. unbind
 * clears all five fields.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderNewestOffersSingleSlide_ViewBinding implements Unbinder {
  private ViewHolderNewestOffersSingleSlide target;

  public ViewHolderNewestOffersSingleSlide_ViewBinding(ViewHolderNewestOffersSingleSlide target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception message, so a missing or mistyped view names
    // the field that could not be filled.
    target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
    target.mTextViewVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorName, "field 'mTextViewVendorName'", TextView.class);
    target.mTextViewCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewCategoryName, "field 'mTextViewCategoryName'", TextView.class);
    target.mTextViewLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewLocationSummary, "field 'mTextViewLocationSummary'", TextView.class);
    target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ViewHolderNewestOffersSingleSlide target = this.target;
    // unbind works once; after target is nulled, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSlideImage = null;
    target.mTextViewVendorName = null;
    target.mTextViewCategoryName = null;
    target.mTextViewLocationSummary = null;
    target.mProgressLoader = null;
  }
}
