/*
 * Binds a ViewHolderShopSlider to its layout by looking up the slider RecyclerView and the "See
 * all" TextView by id. The holder's constructor uses the "See all" view right after binding, and
 * onBind uses the slider. unbind nulls both fields and throws if called a second time.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderShopSlider_ViewBinding implements Unbinder {
  private ViewHolderShopSlider target;

  public ViewHolderShopSlider_ViewBinding(ViewHolderShopSlider target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another class.
    target.mRecyclerViewMultiOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiOffersSlider, "field 'mRecyclerViewMultiOffersSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewOffersCategorySeeAll = Utils.findRequiredViewAsType(source, R.id.textViewOffersCategorySeeAll, "field 'mTextViewOffersCategorySeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderShopSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMultiOffersSlider = null;
    target.mTextViewOffersCategorySeeAll = null;
  }
}
