/*
 * Looks up the nested horizontal RecyclerView of the slider row by resource id and stores it in
 * the holder's field. unbind clears it again. It is created by ButterKnife.bind in the holder's
 * constructor, before the adapter is made.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderMultiOffersSlider_ViewBinding implements Unbinder {
  private ViewHolderMultiOffersSlider target;

  @UiThread
  public ViewHolderMultiOffersSlider_ViewBinding(ViewHolderMultiOffersSlider target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerViewNestedHorizontal, naming the
    // field in the message.
    target.mRecyclerViewMultiOffersSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiOffersSlider, "field 'mRecyclerViewMultiOffersSlider'", RecyclerViewNestedHorizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMultiOffersSlider target = this.target;
    // A repeated unbind throws instead of clearing the field a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMultiOffersSlider = null;
  }
}
