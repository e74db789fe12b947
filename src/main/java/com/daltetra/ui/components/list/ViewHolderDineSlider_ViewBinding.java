/*
 * Fills ViewHolderDineSlider's two view fields, the nested horizontal list and the "See all" text,
 * by resource id. It throws if either is missing or of another type. unbind nulls both fields once
 * and rejects a repeated call.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderDineSlider_ViewBinding  implements Unbinder {
  private ViewHolderDineSlider target;

  public ViewHolderDineSlider_ViewBinding(ViewHolderDineSlider target, View source) {
    this.target = target;

    target.mRecyclerViewMultiOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiOffersSlider, "field 'mRecyclerViewMultiOffersSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewOffersCategorySeeAll = Utils.findRequiredViewAsType(source, R.id.textViewOffersCategorySeeAll, "field 'mTextViewOffersCategorySeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderDineSlider target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMultiOffersSlider = null;
    target.mTextViewOffersCategorySeeAll = null;
  }
}
