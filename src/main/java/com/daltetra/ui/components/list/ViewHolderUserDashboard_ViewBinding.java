/*
 * Connects ViewHolderUserDashboard's three clickable rows and three count labels to their views by
 * id. unbind releases all six, so the holder no longer refers to the views.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class ViewHolderUserDashboard_ViewBinding implements Unbinder {
  private ViewHolderUserDashboard target;

  public ViewHolderUserDashboard_ViewBinding(ViewHolderUserDashboard target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type. A
    // layout change that drops or retypes one of these views therefore fails when the holder is
    // created, not later in onBind.
    target.mLinearLayoutCountHotDeals = Utils.findRequiredViewAsType(source, R.id.linearLayoutCountHotDeals, "field 'mLinearLayoutCountHotDeals'", LinearLayout.class);
    target.mTextViewHotDealsTotal = Utils.findRequiredViewAsType(source, R.id.textViewHotDealsTotal, "field 'mTextViewHotDealsTotal'", TextView.class);
    target.mLinearLayoutCountRecentlyAdded = Utils.findRequiredViewAsType(source, R.id.linearLayoutCountRecentlyAdded, "field 'mLinearLayoutCountRecentlyAdded'", LinearLayout.class);
    target.mTextViewRecentlyAddedTotal = Utils.findRequiredViewAsType(source, R.id.textViewRecentlyAddedTotal, "field 'mTextViewRecentlyAddedTotal'", TextView.class);
    target.mLinearLayoutCountYourFavorites = Utils.findRequiredViewAsType(source, R.id.linearLayoutCountYourFavorites, "field 'mLinearLayoutCountYourFavorites'", LinearLayout.class);
    target.mTextViewYourFavoritesTotal = Utils.findRequiredViewAsType(source, R.id.textViewYourFavoritesTotal, "field 'mTextViewYourFavoritesTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderUserDashboard target = this.target;
    // Unbinding twice is an error: the first call clears target, so the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled; the local copy is still used below to null
    // them.
    this.target = null;

    target.mLinearLayoutCountHotDeals = null;
    target.mTextViewHotDealsTotal = null;
    target.mLinearLayoutCountRecentlyAdded = null;
    target.mTextViewRecentlyAddedTotal = null;
    target.mLinearLayoutCountYourFavorites = null;
    target.mTextViewYourFavoritesTotal = null;
  }
}
