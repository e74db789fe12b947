/*
 * Looks up the nested horizontal offers list and the see-all text view by id and puts them into
 * the slider holder's fields. unbind sets both fields back to null.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderNewestOffersSlider_ViewBinding implements Unbinder {
  private ViewHolderNewestOffersSlider target;

  public ViewHolderNewestOffersSlider_ViewBinding(ViewHolderNewestOffersSlider target,
      View source) {
    this.target = target;

    // The lookup checks the view's class against RecyclerViewNestedHorizontal, so a plain list
    // under this id in the layout would throw.
    target.mRecyclerViewNewestOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewNewestOffersSlider, "field 'mRecyclerViewNewestOffersSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewNewestOffersSeeAll = Utils.findRequiredViewAsType(source, R.id.textViewNewestOffersSeeAll, "field 'mTextViewNewestOffersSeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderNewestOffersSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mRecyclerViewNewestOffersSlider = null;
    target.mTextViewNewestOffersSeeAll = null;
  }
}
