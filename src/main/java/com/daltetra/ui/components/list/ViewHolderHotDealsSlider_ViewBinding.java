/*
 * Fills ViewHolderHotDealsSlider's list field and "See all" text field by resource id. It throws
 * when either view is missing or has another type. unbind nulls both fields and rejects a second
 * call.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderHotDealsSlider_ViewBinding  implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ViewHolderHotDealsSlider target;

  public ViewHolderHotDealsSlider_ViewBinding(ViewHolderHotDealsSlider target, View source) {
    this.target = target;

    target.mRecyclerViewHotDealsSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotDealsSlider, "field 'mRecyclerViewHotDealsSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewHotDealsSeeAll = Utils.findRequiredViewAsType(source, R.id.textViewHotDealsSeeAll, "field 'mTextViewHotDealsSeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderHotDealsSlider target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHotDealsSlider = null;
    target.mTextViewHotDealsSeeAll = null;
  }
}
