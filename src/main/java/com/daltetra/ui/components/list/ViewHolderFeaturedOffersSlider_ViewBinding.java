/*
 * Fills ViewHolderFeaturedOffersSlider's single list field by resource id and later nulls it.
 * Binding throws if the view is missing or not a RecyclerViewNestedHorizontal, and a second unbind
 * throws.
 */
package com.daltetra.ui.components.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderFeaturedOffersSlider_ViewBinding  implements Unbinder {
  private ViewHolderFeaturedOffersSlider target;

  public ViewHolderFeaturedOffersSlider_ViewBinding(ViewHolderFeaturedOffersSlider target, View source) {
    this.target = target;

    target.mRecyclerViewMultiOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiOffersSlider, "field 'mRecyclerViewMultiOffersSlider'", RecyclerViewNestedHorizontal.class);
  }

  @Override
  public void unbind() {
    ViewHolderFeaturedOffersSlider target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMultiOffersSlider = null;
  }
}
