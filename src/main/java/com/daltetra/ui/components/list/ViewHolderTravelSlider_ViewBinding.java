/*
 * Connects ViewHolderTravelSlider's two view fields to the views with matching ids in the item
 * layout, and unbind releases them again.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderTravelSlider_ViewBinding implements Unbinder {
  private ViewHolderTravelSlider target;

  public ViewHolderTravelSlider_ViewBinding(ViewHolderTravelSlider target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.mRecyclerViewMultiOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiOffersSlider, "field 'mRecyclerViewMultiOffersSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewOffersCategorySeeAll = Utils.findRequiredViewAsType(source, R.id.textViewOffersCategorySeeAll, "field 'mTextViewOffersCategorySeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderTravelSlider target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMultiOffersSlider = null;
    target.mTextViewOffersCategorySeeAll = null;
  }
}
