/*
 * Finds the five views that MapFragment needs in an inflated layout and stores them in its fields,
 * then clears them again on unbind. findRequiredViewAsType fails at construction when an id is
 * missing or has the wrong view type, and it names the field in the message.
 */
package com.daltetra.ui.main.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.ui.components.map.CustomMapView;
import com.renvovia.PassportMobile.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    // Kept so that unbind can reach the fragment; it is nulled there to mark the binding as spent.
    this.target = target;

    target.mRelativeLayoutQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.relativeLayoutQueryParameterIconSlider, "field 'mRelativeLayoutQueryParameterIconSlider'", RelativeLayout.class);
    target.mRecyclerViewQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewQueryParameterIconSlider, "field 'mRecyclerViewQueryParameterIconSlider'", RecyclerViewNestedHorizontal.class);
    target.mLinearLayoutHorizontalRuleTop = Utils.findRequiredViewAsType(source, R.id.linearLayoutHorizontalRuleTop, "field 'mLinearLayoutHorizontalRuleTop'", LinearLayout.class);
    target.mLinearLayoutHorizontalRuleBottom = Utils.findRequiredViewAsType(source, R.id.linearLayoutHorizontalRuleBottom, "field 'mLinearLayoutHorizontalRuleBottom'", LinearLayout.class);
    target.mCustomMapViewGoogleMapsFragment = Utils.findRequiredViewAsType(source, R.id.customMapViewGoogleMapsFragment, "field 'mCustomMapViewGoogleMapsFragment'", CustomMapView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the fragment instance lives on.
    target.mRelativeLayoutQueryParameterIconSlider = null;
    target.mRecyclerViewQueryParameterIconSlider = null;
    target.mLinearLayoutHorizontalRuleTop = null;
    target.mLinearLayoutHorizontalRuleBottom = null;
    target.mCustomMapViewGoogleMapsFragment = null;
  }
}
