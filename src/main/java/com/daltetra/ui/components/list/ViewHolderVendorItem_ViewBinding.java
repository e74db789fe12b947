/*
 * Fills a ViewHolderVendorItem's view fields from one inflated vendor row and later clears them,
 * as a ButterKnife Unbinder. The constructor looks up each view in the source row by resource id,
 * checks it against the expected class and stores it in the matching holder field. unbind nulls
 * those same fields and drops its own reference to the holder. The two lists stay in step: each of
 * the 21 fields set in the constructor is cleared in unbind, in the same order, so a field added
 * to one list must be added to the other.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderVendorItem_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and a null value here is how a
   * repeated unbind call is detected.
   */
  private ViewHolderVendorItem target;

  /**
   * source is the row view searched by id. Utils.findRequiredViewAsType throws when an id is
   * missing or the view has another class, so a layout that drops or retypes one of these views
   * fails at bind time. The quoted text names the field in that error.
   */
  public ViewHolderVendorItem_ViewBinding(ViewHolderVendorItem target, View source) {
    this.target = target;

    // Root of the row, cast to SwipeLayout so the holder can open and close the swipe actions.
    target.mSwipeLayoutVendorItem = Utils.findRequiredViewAsType(source, R.id.swipeLayoutVendorItem, "field 'mSwipeLayoutVendorItem'", SwipeLayout.class);
    target.mRelativeLayoutVendorItemDetails = Utils.findRequiredViewAsType(source, R.id.relativeLayoutVendorItemDetails, "field 'mRelativeLayoutVendorItemDetails'", RelativeLayout.class);
    // Two separate image views for the vendor picture, one for the SVG field and one for the photo
    // field, each bound on its own.
    target.mImageViewVendorItemDetailsSvg = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemDetailsSvg, "field 'mImageViewVendorItemDetailsSvg'", ImageView.class);
    target.mImageViewVendorItemDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemDetailsPhoto, "field 'mImageViewVendorItemDetailsPhoto'", ImageView.class);
    // Loading spinner for the row details, cast to SpinKitView rather than a plain View.
    target.mProgressLoaderVendorItemDetails = Utils.findRequiredViewAsType(source, R.id.progressLoaderVendorItemDetails, "field 'mProgressLoaderVendorItemDetails'", SpinKitView.class);
    target.mTextViewVendorItemDetailsVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsVendorName, "field 'mTextViewVendorItemDetailsVendorName'", TextView.class);
    target.mTextViewVendorItemDetailsCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsCategoryName, "field 'mTextViewVendorItemDetailsCategoryName'", TextView.class);
    target.mTextViewVendorItemDetailsLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummary, "field 'mTextViewVendorItemDetailsLocationSummary'", TextView.class);
    target.mImageViewLocationSummaryDot = Utils.findRequiredViewAsType(source, R.id.imageViewLocationSummaryDot, "field 'mImageViewLocationSummaryDot'", ImageView.class);
    target.mTextViewVendorItemDetailsLocationSummaryDistance = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummaryDistance, "field 'mTextViewVendorItemDetailsLocationSummaryDistance'", TextView.class);
    target.mTextViewVendorItemDetailsOfferDetails = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsOfferDetails, "field 'mTextViewVendorItemDetailsOfferDetails'", TextView.class);
    target.mRelativeLayoutVendorItemDetailsImageColor = Utils.findRequiredViewAsType(source, R.id.relativeLayoutVendorItemDetailsImageColor, "field 'mRelativeLayoutVendorItemDetailsImageColor'", RelativeLayout.class);
    // From here the row's action buttons come as pairs: a RelativeLayout container and the
    // ImageView inside it, for call, map and favorite.
    target.mRelativeLayoutItemActionCallContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutItemActionCallContainer, "field 'mRelativeLayoutItemActionCallContainer'", RelativeLayout.class);
    target.mImageViewVendorItemActionCall = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemActionCall, "field 'mImageViewVendorItemActionCall'", ImageView.class);
    target.mRelativeLayoutItemActionCallMapIt = Utils.findRequiredViewAsType(source, R.id.relativeLayoutItemActionCallMapIt, "field 'mRelativeLayoutItemActionCallMapIt'", RelativeLayout.class);
    target.mImageViewVendorItemActionMapIt = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemActionMapIt, "field 'mImageViewVendorItemActionMapIt'", ImageView.class);
    target.mRelativeLayoutItemActionCallFavorite = Utils.findRequiredViewAsType(source, R.id.relativeLayoutItemActionCallFavorite, "field 'mRelativeLayoutItemActionCallFavorite'", RelativeLayout.class);
    target.mImageViewVendorItemActionFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemActionFavorite, "field 'mImageViewVendorItemActionFavorite'", ImageView.class);
    // Separate favorite marker image, bound apart from the favorite action icon above.
    target.mImageViewVendorItemIsFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemIsFavorite, "field 'mImageViewVendorItemIsFavorite'", ImageView.class);
    // These two ids start with an upper-case T, unlike the others; an id must match the layout's
    // name exactly or the lookup fails.
    target.mTextViewVendorItemActionFavorite = Utils.findRequiredViewAsType(source, R.id.TextViewVendorItemActionFavorite, "field 'mTextViewVendorItemActionFavorite'", TextView.class);
    target.mTextViewVendorItemActionCall = Utils.findRequiredViewAsType(source, R.id.TextViewVendorItemActionCall, "field 'mTextViewVendorItemActionCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and the holder's fields still reached
    // below.
    ViewHolderVendorItem target = this.target;
    // A second call finds the reference already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the holder from keeping the row's views after unbinding; the
    // list mirrors the constructor's assignments.
    target.mSwipeLayoutVendorItem = null;
    target.mRelativeLayoutVendorItemDetails = null;
    target.mImageViewVendorItemDetailsSvg = null;
    target.mImageViewVendorItemDetailsPhoto = null;
    target.mProgressLoaderVendorItemDetails = null;
    target.mTextViewVendorItemDetailsVendorName = null;
    target.mTextViewVendorItemDetailsCategoryName = null;
    target.mTextViewVendorItemDetailsLocationSummary = null;
    target.mImageViewLocationSummaryDot = null;
    target.mTextViewVendorItemDetailsLocationSummaryDistance = null;
    target.mTextViewVendorItemDetailsOfferDetails = null;
    target.mRelativeLayoutVendorItemDetailsImageColor = null;
    target.mRelativeLayoutItemActionCallContainer = null;
    target.mImageViewVendorItemActionCall = null;
    target.mRelativeLayoutItemActionCallMapIt = null;
    target.mImageViewVendorItemActionMapIt = null;
    target.mRelativeLayoutItemActionCallFavorite = null;
    target.mImageViewVendorItemActionFavorite = null;
    target.mImageViewVendorItemIsFavorite = null;
    target.mTextViewVendorItemActionFavorite = null;
    target.mTextViewVendorItemActionCall = null;
  }
}
