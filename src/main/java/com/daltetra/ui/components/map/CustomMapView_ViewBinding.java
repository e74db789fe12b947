/*
 * Copies 28 child views, found by id under a source view, into fields of a CustomMapView, and
 * later nulls those same fields. Each lookup uses Butterknife's findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type, so the layout must contain every id listed
 * here. The instance is single-use: construct it once to bind, then call unbind once to release.
 */
package com.daltetra.ui.components.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.daltetra.ui.components.legacy.general.CustomTouchableWrapper;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

/**
 * Keeps the bound CustomMapView so unbind can clear exactly the fields this constructor filled.
 */
public class CustomMapView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is also how a second unbind is detected.
   */
  private CustomMapView target;

  /**
   * Uses the target as its own search root, so the target's layout must already be inflated as its
   * children before this runs.
   */
  public CustomMapView_ViewBinding(CustomMapView target) {
    this(target, target);
  }

  /**
   * Fills every field in order; if any lookup throws, the fields assigned before it stay set and
   * the rest are left as they were.
   */
  public CustomMapView_ViewBinding(CustomMapView target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message, to name the field whose view was
    // missing or of the wrong type.
    target.mCustomTouchableWrapperGoogleMaps = Utils.findRequiredViewAsType(source, R.id.customTouchableWrapperGoogleMaps, "field 'mCustomTouchableWrapperGoogleMaps'", CustomTouchableWrapper.class);
    // The MapView is looked up by id like any other view; nothing here drives its lifecycle.
    target.mMapViewGoogleMaps = Utils.findRequiredViewAsType(source, R.id.mapViewGoogleMaps, "field 'mMapViewGoogleMaps'", MapView.class);
    target.mLinearLayoutMapButtonsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutMapButtonsContainer, "field 'mLinearLayoutMapButtonsContainer'", LinearLayout.class);
    target.mLinearLayoutList = Utils.findRequiredViewAsType(source, R.id.linearLayoutList, "field 'mLinearLayoutList'", LinearLayout.class);
    target.mImageViewList = Utils.findRequiredViewAsType(source, R.id.imageViewList, "field 'mImageViewList'", ImageView.class);
    target.mLinearLayoutLocate = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocate, "field 'mLinearLayoutLocate'", LinearLayout.class);
    target.mImageViewCenterLocate = Utils.findRequiredViewAsType(source, R.id.imageViewCenterLocate, "field 'mImageViewCenterLocate'", ImageView.class);
    target.mLinearLayoutZoomIn = Utils.findRequiredViewAsType(source, R.id.linearLayoutZoomIn, "field 'mLinearLayoutZoomIn'", LinearLayout.class);
    target.mImageViewZoomIn = Utils.findRequiredViewAsType(source, R.id.imageViewZoomIn, "field 'mImageViewZoomIn'", ImageView.class);
    target.mLinearLayoutZoomOut = Utils.findRequiredViewAsType(source, R.id.linearLayoutZoomOut, "field 'mLinearLayoutZoomOut'", LinearLayout.class);
    target.mImageViewZoomOut = Utils.findRequiredViewAsType(source, R.id.imageViewZoomOut, "field 'mImageViewZoomOut'", ImageView.class);
    target.mLinearLayoutExpandCollapse = Utils.findRequiredViewAsType(source, R.id.linearLayoutExpandCollapse, "field 'mLinearLayoutExpandCollapse'", LinearLayout.class);
    target.mImageViewExpandMap = Utils.findRequiredViewAsType(source, R.id.imageViewExpandMap, "field 'mImageViewExpandMap'", ImageView.class);
    target.mImageViewCollapseMap = Utils.findRequiredViewAsType(source, R.id.imageViewCollapseMap, "field 'mImageViewCollapseMap'", ImageView.class);
    // The id name differs from the field name, so renaming either one means changing this line
    // too.
    target.mCustomSearchView = Utils.findRequiredViewAsType(source, R.id.customSearchViewSearch, "field 'mCustomSearchView'", CustomSearchView.class);
    // Lines from here through the content layout bind the vendor item details panel, including its
    // progress spinner and text rows.
    target.mRelativeLayoutVendorItemDetailsPanel = Utils.findRequiredViewAsType(source, R.id.relativeLayoutVendorItemDetailsPanel, "field 'mRelativeLayoutVendorItemDetailsPanel'", RelativeLayout.class);
    target.mImageViewVendorItemDetailsSvg = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemDetailsSvg, "field 'mImageViewVendorItemDetailsSvg'", ImageView.class);
    target.mImageViewVendorItemDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewVendorItemDetailsPhoto, "field 'mImageViewVendorItemDetailsPhoto'", ImageView.class);
    target.mProgressLoaderVendorItemDetails = Utils.findRequiredViewAsType(source, R.id.progressLoaderVendorItemDetails, "field 'mProgressLoaderVendorItemDetails'", SpinKitView.class);
    target.mTextViewVendorItemDetailsVendorName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsVendorName, "field 'mTextViewVendorItemDetailsVendorName'", TextView.class);
    target.mTextViewVendorItemDetailsCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsCategoryName, "field 'mTextViewVendorItemDetailsCategoryName'", TextView.class);
    target.mTextViewVendorItemDetailsLocationSummary = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummary, "field 'mTextViewVendorItemDetailsLocationSummary'", TextView.class);
    target.mImageViewLocationSummaryDot = Utils.findRequiredViewAsType(source, R.id.imageViewLocationSummaryDot, "field 'mImageViewLocationSummaryDot'", ImageView.class);
    target.mTextViewVendorItemDetailsLocationSummaryDistance = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsLocationSummaryDistance, "field 'mTextViewVendorItemDetailsLocationSummaryDistance'", TextView.class);
    target.mTextViewVendorItemDetailsOfferDetails = Utils.findRequiredViewAsType(source, R.id.textViewVendorItemDetailsOfferDetails, "field 'mTextViewVendorItemDetailsOfferDetails'", TextView.class);
    target.mRelativeLayoutVendorItemDetailsImageColor = Utils.findRequiredViewAsType(source, R.id.relativeLayoutVendorItemDetailsImageColor, "field 'mRelativeLayoutVendorItemDetailsImageColor'", RelativeLayout.class);
    target.mRelativeLayoutVendorItemDetailsContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutVendorItemDetailsContent, "field 'mRelativeLayoutVendorItemDetailsContent'", RelativeLayout.class);
    // The outer map container is bound last; it is required just like the others.
    target.mRelativeLayoutMapContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMapContainer, "field 'mRelativeLayoutMapContainer'", RelativeLayout.class);
  }

  /**
   * Breaks the link between this binding and its target so the views can be released; fields read
   * after this return null.
   */
  @Override
  public void unbind() {
    CustomMapView target = this.target;
    // A second call fails here instead of silently doing nothing, which makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's views are nulled, using the local copy taken above.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must also be
    // cleared here.
    target.mCustomTouchableWrapperGoogleMaps = null;
    target.mMapViewGoogleMaps = null;
    target.mLinearLayoutMapButtonsContainer = null;
    target.mLinearLayoutList = null;
    target.mImageViewList = null;
    target.mLinearLayoutLocate = null;
    target.mImageViewCenterLocate = null;
    target.mLinearLayoutZoomIn = null;
    target.mImageViewZoomIn = null;
    target.mLinearLayoutZoomOut = null;
    target.mImageViewZoomOut = null;
    target.mLinearLayoutExpandCollapse = null;
    target.mImageViewExpandMap = null;
    target.mImageViewCollapseMap = null;
    target.mCustomSearchView = null;
    target.mRelativeLayoutVendorItemDetailsPanel = null;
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
    target.mRelativeLayoutVendorItemDetailsContent = null;
    target.mRelativeLayoutMapContainer = null;
  }
}
