/*
 * Assigns the category heading holder's slider, top rule and slider container from the source view
 * by id, and nulls them in unbind. Each lookup throws if the view is missing or has the wrong
 * class, with the quoted field name in the message. The injected DataManager is not touched here.
 * A second unbind throws IllegalStateException because the target is cleared on the first.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderQueryParameterIconAndCategoryHeading_ViewBinding implements Unbinder {
  private ViewHolderQueryParameterIconAndCategoryHeading target;

  public ViewHolderQueryParameterIconAndCategoryHeading_ViewBinding(
      ViewHolderQueryParameterIconAndCategoryHeading target, View source) {
    this.target = target;

    target.mRecyclerViewQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewQueryParameterIconSlider, "field 'mRecyclerViewQueryParameterIconSlider'", RecyclerViewNestedHorizontal.class);
    target.mLinearLayoutHorizontalRuleTop = Utils.findRequiredViewAsType(source, R.id.linearLayoutHorizontalRuleTop, "field 'mLinearLayoutHorizontalRuleTop'", LinearLayout.class);
    target.mRelativeLayoutQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.relativeLayoutQueryParameterIconSlider, "field 'mRelativeLayoutQueryParameterIconSlider'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderQueryParameterIconAndCategoryHeading target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewQueryParameterIconSlider = null;
    target.mLinearLayoutHorizontalRuleTop = null;
    target.mRelativeLayoutQueryParameterIconSlider = null;
  }
}
