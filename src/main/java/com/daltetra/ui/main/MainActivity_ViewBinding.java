/*
 * ButterKnife binding that looks up twelve views by resource id, stores them in MainActivity
 * fields, and clears those fields on unbind. The constructor must run after the activity's layout
 * is in the window, and unbind may run only once per binding.
 */
package com.daltetra.ui.main;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.daltetra.ui.components.fanmenuad.CustomFanMenuAd;
import com.renvovia.PassportMobile.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Using the window's decor view as the search root means ids are resolved across the whole
   * activity window, not within a single inflated subtree.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at bind time, and
    // the quoted field name appears in that error message.
    target.mCoordinatorLayoutRoot = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutRoot, "field 'mCoordinatorLayoutRoot'", CoordinatorLayout.class);
    target.mCustomLogoAnimationPassportLogo = Utils.findRequiredViewAsType(source, R.id.customLogoAnimationPassportLogo, "field 'mCustomLogoAnimationPassportLogo'", CustomLogoAnimation.class);
    target.mNavigationViewMainNav = Utils.findRequiredViewAsType(source, R.id.navigationViewMainNav, "field 'mNavigationViewMainNav'", BottomNavigationViewEx.class);
    target.mRelativeLayoutNavigationMainOffers = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNavigationMainOffers, "field 'mRelativeLayoutNavigationMainOffers'", RelativeLayout.class);
    target.mLinearLayoutNavigationMainOffersAll = Utils.findRequiredViewAsType(source, R.id.linearLayoutNavigationMainOffersAll, "field 'mLinearLayoutNavigationMainOffersAll'", LinearLayout.class);
    target.mLinearLayoutNavigationMainOffersDine = Utils.findRequiredViewAsType(source, R.id.linearLayoutNavigationMainOffersDine, "field 'mLinearLayoutNavigationMainOffersDine'", LinearLayout.class);
    target.mLinearLayoutNavigationMainOffersShop = Utils.findRequiredViewAsType(source, R.id.linearLayoutNavigationMainOffersShop, "field 'mLinearLayoutNavigationMainOffersShop'", LinearLayout.class);
    target.mLinearLayoutNavigationMainOffersTravel = Utils.findRequiredViewAsType(source, R.id.linearLayoutNavigationMainOffersTravel, "field 'mLinearLayoutNavigationMainOffersTravel'", LinearLayout.class);
    target.mLinearLayoutNavigationMainNavCenter = Utils.findRequiredViewAsType(source, R.id.linearLayoutNavigationMainNavCenter, "field 'mLinearLayoutNavigationMainNavCenter'", LinearLayout.class);
    target.mRelativeLayoutOverlayOffersNavigation = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOverlayOffersNavigation, "field 'mRelativeLayoutOverlayOffersNavigation'", RelativeLayout.class);
    target.mCustomFanMenuAdOffers = Utils.findRequiredViewAsType(source, R.id.customFanMenuAdOffers, "field 'mCustomFanMenuAdOffers'", CustomFanMenuAd.class);
    // This view is fetched as a plain View, so the only check is that the id is present.
    target.mViewHorizontalRuleBottom = Utils.findRequiredView(source, R.id.viewHorizontalRuleBottom, "field 'mViewHorizontalRuleBottom'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so a double release shows up as an
    // error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer refers to the activity while
    // the fields below are reset.
    this.target = null;

    // Every field set in the constructor is nulled here, so a binding added above needs a matching
    // line here or the activity keeps a reference to that view.
    target.mCoordinatorLayoutRoot = null;
    target.mCustomLogoAnimationPassportLogo = null;
    target.mNavigationViewMainNav = null;
    target.mRelativeLayoutNavigationMainOffers = null;
    target.mLinearLayoutNavigationMainOffersAll = null;
    target.mLinearLayoutNavigationMainOffersDine = null;
    target.mLinearLayoutNavigationMainOffersShop = null;
    target.mLinearLayoutNavigationMainOffersTravel = null;
    target.mLinearLayoutNavigationMainNavCenter = null;
    target.mRelativeLayoutOverlayOffersNavigation = null;
    target.mCustomFanMenuAdOffers = null;
    target.mViewHorizontalRuleBottom = null;
  }
}
