/*
 * Wires a ViewHolderQueryParameterIcon to its layout. The constructor looks up three child views
 * of source by id and stores them in the holder's fields, and unbind later nulls those same
 * fields. Construction has to happen before the holder reads any of them.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

/**
 * Query Parameter Icon View Binding
 */
public class ViewHolderQueryParameterIcon_ViewBinding implements Unbinder {
  private ViewHolderQueryParameterIcon target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class;
   * the quoted field name is used in that error message.
   */
  public ViewHolderQueryParameterIcon_ViewBinding(ViewHolderQueryParameterIcon target,
      View source) {
    this.target = target;

    target.mRecyclerViewQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewQueryParameterIconSlider, "field 'mRecyclerViewQueryParameterIconSlider'", RecyclerViewNestedHorizontal.class);
    target.mLinearLayoutHorizontalRuleTop = Utils.findRequiredViewAsType(source, R.id.linearLayoutHorizontalRuleTop, "field 'mLinearLayoutHorizontalRuleTop'", LinearLayout.class);
    target.mLinearLayoutHorizontalRuleBottom = Utils.findRequiredViewAsType(source, R.id.linearLayoutHorizontalRuleBottom, "field 'mLinearLayoutHorizontalRuleBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderQueryParameterIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws at the check above.
    this.target = null;

    target.mRecyclerViewQueryParameterIconSlider = null;
    target.mLinearLayoutHorizontalRuleTop = null;
    target.mLinearLayoutHorizontalRuleBottom = null;
  }
}
