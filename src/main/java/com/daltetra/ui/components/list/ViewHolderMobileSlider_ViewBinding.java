/*
 * Finds the section title layout and the nested horizontal RecyclerView of a
 * ViewHolderMobileSlider row and assigns them to its fields; unbind clears them.
 * findRequiredViewAsType throws on a missing ID or a view of another type.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderMobileSlider_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, so a second call throws IllegalStateException.
   */
  private ViewHolderMobileSlider target;

  public ViewHolderMobileSlider_ViewBinding(ViewHolderMobileSlider target, View source) {
    this.target = target;

    target.mRelativeLayoutMobileSliderSectionTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMobileSliderSectionTitle, "field 'mRelativeLayoutMobileSliderSectionTitle'", RelativeLayout.class);
    target.mRecyclerViewMobileSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewMobileSlider, "field 'mRecyclerViewMobileSlider'", RecyclerViewNestedHorizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMobileSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutMobileSliderSectionTitle = null;
    target.mRecyclerViewMobileSlider = null;
  }
}
