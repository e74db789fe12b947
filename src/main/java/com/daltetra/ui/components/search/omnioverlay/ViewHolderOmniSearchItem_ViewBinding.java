/*
 * Finds the eight widgets of a search-result row by id in a source view, assigns them to the
 * holder's fields, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which
 * throws an exception naming the field when an id is missing or the view has the wrong type. There
 * is only the two-argument constructor, so the caller always supplies the row view to search.
 */
package com.daltetra.ui.components.search.omnioverlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderOmniSearchItem_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private ViewHolderOmniSearchItem target;

  public ViewHolderOmniSearchItem_ViewBinding(ViewHolderOmniSearchItem target, View source) {
    this.target = target;

    target.mImageViewOmniSearchRecentItemIcon = Utils.findRequiredViewAsType(source, R.id.imageViewOmniSearchRecentItemIcon, "field 'mImageViewOmniSearchRecentItemIcon'", ImageView.class);
    // The loader must be a SpinKitView at this id, since that is the type the cast expects.
    target.mProgressLoaderOmniSearchRecentItem = Utils.findRequiredViewAsType(source, R.id.progressLoaderOmniSearchRecentItem, "field 'mProgressLoaderOmniSearchRecentItem'", SpinKitView.class);
    target.mTextViewOmniSearchRecentItemLineOne = Utils.findRequiredViewAsType(source, R.id.textViewOmniSearchRecentItemLineOne, "field 'mTextViewOmniSearchRecentItemLineOne'", TextView.class);
    target.mTextViewOmniSearchRecentItemLineTwo = Utils.findRequiredViewAsType(source, R.id.textViewOmniSearchRecentItemLineTwo, "field 'mTextViewOmniSearchRecentItemLineTwo'", TextView.class);
    target.mLinearLayoutOmniSearchRecentItemDistanceContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutOmniSearchRecentItemDistanceContainer, "field 'mLinearLayoutOmniSearchRecentItemDistanceContainer'", LinearLayout.class);
    target.mTextViewOmniSearchRecentItemDistance = Utils.findRequiredViewAsType(source, R.id.textViewOmniSearchRecentItemDistance, "field 'mTextViewOmniSearchRecentItemDistance'", TextView.class);
    target.imageViewOmniSearchRecentItemRemoveIcon = Utils.findRequiredViewAsType(source, R.id.imageViewOmniSearchRecentItemRemoveIcon, "field 'imageViewOmniSearchRecentItemRemoveIcon'", ImageView.class);
    target.mRelativeLayoutOmniSearchRecentItemContainerMain = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOmniSearchRecentItemContainerMain, "field 'mRelativeLayoutOmniSearchRecentItemContainerMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderOmniSearchItem target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, an onBind on the holder would fail on a null widget, so unbind belongs after the
    // row is no longer bound.
    target.mImageViewOmniSearchRecentItemIcon = null;
    target.mProgressLoaderOmniSearchRecentItem = null;
    target.mTextViewOmniSearchRecentItemLineOne = null;
    target.mTextViewOmniSearchRecentItemLineTwo = null;
    target.mLinearLayoutOmniSearchRecentItemDistanceContainer = null;
    target.mTextViewOmniSearchRecentItemDistance = null;
    target.imageViewOmniSearchRecentItemRemoveIcon = null;
    target.mRelativeLayoutOmniSearchRecentItemContainerMain = null;
  }
}
