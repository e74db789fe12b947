/*
 * Finds the map view and the embedded search view inside the holder's item view and stores them in
 * the holder's fields, and unbind sets both fields back to null.
 */
package com.daltetra.ui.components.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

public class ViewHolderNearbyMap_ViewBinding implements Unbinder {
  private ViewHolderNearbyMap target;

  public ViewHolderNearbyMap_ViewBinding(ViewHolderNearbyMap target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is not of the given
    // class, so the holder cannot be built from a layout that lacks either view.
    target.mCustomMapViewGoogleMapsViewHolder = Utils.findRequiredViewAsType(source, R.id.customMapViewGoogleMapsViewHolder, "field 'mCustomMapViewGoogleMapsViewHolder'", CustomMapView.class);
    target.mCustomSearchView = Utils.findRequiredViewAsType(source, R.id.customSearchViewSearch, "field 'mCustomSearchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    ViewHolderNearbyMap target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomMapViewGoogleMapsViewHolder = null;
    target.mCustomSearchView = null;
  }
}
