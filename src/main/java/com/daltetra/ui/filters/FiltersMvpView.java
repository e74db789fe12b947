package com.daltetra.ui.filters;

import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.ui.base.MvpView;

/**
 * What the filters presenter asks of its screen.
 */
public interface FiltersMvpView extends MvpView {

    /**
     * The flags say which filter groups the member may see; the parent category decides whether
     * the meal filters apply.
     */
    void setupFiltersView(boolean hasPermissionShowMealPrice, boolean hasPermissionShowMealTime, boolean showDistanceFilters, boolean showDealFilters, int parentVendorCategoryId);

    void clearFilters();

    void applyFilters();

    void closeFiltersView();

    void bindSubcategoriesData(ApiCategoryEntity[] categories);

    /**
     * Shows the filters currently stored.
     */
    void bindAppliedFiltersData(
            int parentCategoryId,
            int vendorCategoryID,
            int mileRadius,
            boolean isBreakfast,
            boolean isBrunch,
            boolean isLunch,
            boolean isDinner,
            boolean isMealPrice1,
            boolean isMealPrice2,
            boolean isMealPrice3,
            boolean isMealPrice4,
            boolean isHot,
            boolean isNew,
            boolean isOnline,
            boolean isCoupon,
            boolean isLocal);
}
