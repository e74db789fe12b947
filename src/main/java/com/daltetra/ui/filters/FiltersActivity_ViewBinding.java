/*
 * Looks up every filter widget of FiltersActivity by resource ID, casts each one to its declared
 * type and stores it in the matching field of the activity; unbind later sets all those fields
 * back to null. The binder keeps the activity in target between the two calls, and unbind clears
 * target first so a second call fails at once. An ID missing from the layout, or a view of the
 * wrong type, makes the constructor throw with the field named in the message.
 */
package com.daltetra.ui.filters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.togglebutton.CustomToggleButton;
import com.renvovia.PassportMobile.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view. Before that, none of the IDs can be found and the first lookup throws.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searching under source rather than the decor view lets the same fields be bound from any view
   * tree that contains these IDs.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    // Fields are bound one by one in this order. The quoted field name is used in the error
    // message when the ID is missing or the view has another type.
    target.mScrollViewFilters = Utils.findRequiredViewAsType(source, R.id.scrollViewFilters, "field 'mScrollViewFilters'", ScrollView.class);
    target.mTextViewButtonClear = Utils.findRequiredViewAsType(source, R.id.textViewButtonClear, "field 'mTextViewButtonClear'", TextView.class);
    target.mTextViewButtonDone = Utils.findRequiredViewAsType(source, R.id.textViewButtonDone, "field 'mTextViewButtonDone'", TextView.class);
    // Subcategory toggles for dine, shop and travel. Their container and the three list views that
    // follow are bound the same way.
    target.mToggleButtonDineSubcategory = Utils.findRequiredViewAsType(source, R.id.toggleButtonDineSubcategory, "field 'mToggleButtonDineSubcategory'", CustomToggleButton.class);
    target.mToggleButtonShopSubcategory = Utils.findRequiredViewAsType(source, R.id.toggleButtonShopSubcategory, "field 'mToggleButtonShopSubcategory'", CustomToggleButton.class);
    target.mToggleButtonTravelSubcategory = Utils.findRequiredViewAsType(source, R.id.toggleButtonTravelSubcategory, "field 'mToggleButtonTravelSubcategory'", CustomToggleButton.class);
    target.mRelativeLayoutSubcategories = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSubcategories, "field 'mRelativeLayoutSubcategories'", RelativeLayout.class);
    target.mListViewSubcategoriesDine = Utils.findRequiredViewAsType(source, R.id.listViewSubcategoriesDine, "field 'mListViewSubcategoriesDine'", ListView.class);
    target.mListViewSubcategoriesShop = Utils.findRequiredViewAsType(source, R.id.listViewSubcategoriesShop, "field 'mListViewSubcategoriesShop'", ListView.class);
    target.mListViewSubcategoriesTravel = Utils.findRequiredViewAsType(source, R.id.listViewSubcategoriesTravel, "field 'mListViewSubcategoriesTravel'", ListView.class);
    // Each filter group is bound as its LinearLayout container followed by that group's toggle
    // buttons: distance here, then meal time, meal price and deal type.
    target.mLinearLayoutDistanceFilters = Utils.findRequiredViewAsType(source, R.id.linearLayoutDistanceFilters, "field 'mLinearLayoutDistanceFilters'", LinearLayout.class);
    target.mToggleButtonDistance10 = Utils.findRequiredViewAsType(source, R.id.toggleButtonDistance10, "field 'mToggleButtonDistance10'", CustomToggleButton.class);
    target.mToggleButtonDistance25 = Utils.findRequiredViewAsType(source, R.id.toggleButtonDistance25, "field 'mToggleButtonDistance25'", CustomToggleButton.class);
    target.mToggleButtonDistance50 = Utils.findRequiredViewAsType(source, R.id.toggleButtonDistance50, "field 'mToggleButtonDistance50'", CustomToggleButton.class);
    target.mToggleButtonDistance300 = Utils.findRequiredViewAsType(source, R.id.toggleButtonDistance300, "field 'mToggleButtonDistance300'", CustomToggleButton.class);
    target.mLinearLayoutMealFilters = Utils.findRequiredViewAsType(source, R.id.linearLayoutMealFilters, "field 'mLinearLayoutMealFilters'", LinearLayout.class);
    target.mToggleButtonMealBreakfast = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealBreakfast, "field 'mToggleButtonMealBreakfast'", CustomToggleButton.class);
    target.mToggleButtonMealBrunch = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealBrunch, "field 'mToggleButtonMealBrunch'", CustomToggleButton.class);
    target.mToggleButtonMealLunch = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealLunch, "field 'mToggleButtonMealLunch'", CustomToggleButton.class);
    target.mToggleButtonMealDinner = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealDinner, "field 'mToggleButtonMealDinner'", CustomToggleButton.class);
    target.mLinearLayoutPriceFilters = Utils.findRequiredViewAsType(source, R.id.linearLayoutPriceFilters, "field 'mLinearLayoutPriceFilters'", LinearLayout.class);
    target.mToggleButtonMealPrice1 = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealPrice1, "field 'mToggleButtonMealPrice1'", CustomToggleButton.class);
    target.mToggleButtonMealPrice2 = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealPrice2, "field 'mToggleButtonMealPrice2'", CustomToggleButton.class);
    target.mToggleButtonMealPrice3 = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealPrice3, "field 'mToggleButtonMealPrice3'", CustomToggleButton.class);
    target.mToggleButtonMealPrice4 = Utils.findRequiredViewAsType(source, R.id.toggleButtonMealPrice4, "field 'mToggleButtonMealPrice4'", CustomToggleButton.class);
    // The deal group is the last container, and its four toggles follow it like those of the other
    // groups.
    target.mLinearLayoutDealFilters = Utils.findRequiredViewAsType(source, R.id.linearLayoutDealFilters, "field 'mLinearLayoutDealFilters'", LinearLayout.class);
    target.mToggleButtonDealHot = Utils.findRequiredViewAsType(source, R.id.toggleButtonDealHot, "field 'mToggleButtonDealHot'", CustomToggleButton.class);
    target.mToggleButtonDealNew = Utils.findRequiredViewAsType(source, R.id.toggleButtonDealNew, "field 'mToggleButtonDealNew'", CustomToggleButton.class);
    target.mToggleButtonDealOnline = Utils.findRequiredViewAsType(source, R.id.toggleButtonDealOnline, "field 'mToggleButtonDealOnline'", CustomToggleButton.class);
    // If any lookup throws, the fields bound before it stay set and the rest keep their previous
    // values.
    target.mToggleButtonDealLocal = Utils.findRequiredViewAsType(source, R.id.toggleButtonDealLocal, "field 'mToggleButtonDealLocal'", CustomToggleButton.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the activity's fields can still be
    // reached below.
    FiltersActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null in the same order. After this, the
    // activity's view fields all read null until it is bound again.
    target.mScrollViewFilters = null;
    target.mTextViewButtonClear = null;
    target.mTextViewButtonDone = null;
    target.mToggleButtonDineSubcategory = null;
    target.mToggleButtonShopSubcategory = null;
    target.mToggleButtonTravelSubcategory = null;
    target.mRelativeLayoutSubcategories = null;
    target.mListViewSubcategoriesDine = null;
    target.mListViewSubcategoriesShop = null;
    target.mListViewSubcategoriesTravel = null;
    target.mLinearLayoutDistanceFilters = null;
    target.mToggleButtonDistance10 = null;
    target.mToggleButtonDistance25 = null;
    target.mToggleButtonDistance50 = null;
    target.mToggleButtonDistance300 = null;
    target.mLinearLayoutMealFilters = null;
    target.mToggleButtonMealBreakfast = null;
    target.mToggleButtonMealBrunch = null;
    target.mToggleButtonMealLunch = null;
    target.mToggleButtonMealDinner = null;
    target.mLinearLayoutPriceFilters = null;
    target.mToggleButtonMealPrice1 = null;
    target.mToggleButtonMealPrice2 = null;
    target.mToggleButtonMealPrice3 = null;
    target.mToggleButtonMealPrice4 = null;
    target.mLinearLayoutDealFilters = null;
    target.mToggleButtonDealHot = null;
    target.mToggleButtonDealNew = null;
    target.mToggleButtonDealOnline = null;
    target.mToggleButtonDealLocal = null;
  }
}
