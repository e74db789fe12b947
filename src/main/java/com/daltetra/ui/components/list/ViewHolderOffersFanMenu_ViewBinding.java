/*
 * Assigns the fan menu holder's four button layouts from the source view by id, and nulls them
 * again in unbind. Each required lookup throws if the id is absent or the view is not a
 * LinearLayout. unbind clears its own target reference before touching the fields, so calling it
 * twice throws IllegalStateException.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class ViewHolderOffersFanMenu_ViewBinding implements Unbinder {
  private ViewHolderOffersFanMenu target;

  public ViewHolderOffersFanMenu_ViewBinding(ViewHolderOffersFanMenu target, View source) {
    this.target = target;

    target.mLinearLayoutFanMenuOffersAll = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersAll, "field 'mLinearLayoutFanMenuOffersAll'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersDine = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersDine, "field 'mLinearLayoutFanMenuOffersDine'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersShop = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersShop, "field 'mLinearLayoutFanMenuOffersShop'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersTravel = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersTravel, "field 'mLinearLayoutFanMenuOffersTravel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderOffersFanMenu target = this.target;
    // The target stays null after the first unbind, which is how repeat calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutFanMenuOffersAll = null;
    target.mLinearLayoutFanMenuOffersDine = null;
    target.mLinearLayoutFanMenuOffersShop = null;
    target.mLinearLayoutFanMenuOffersTravel = null;
  }
}
