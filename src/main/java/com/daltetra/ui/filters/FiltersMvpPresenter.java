package com.daltetra.ui.filters;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

/**
 * Contract of the filters screen presenter, one per activity.
 */
@PerActivity
public interface FiltersMvpPresenter<V extends FiltersMvpView> extends MvpPresenter<V> {

    void onPause();

    void onResume();

    /**
     * Stores the edited filters and closes the screen.
     */
    void onFiltersDone(int parentVendorCategoryId, int vendorCategoryId, int mileRadius, boolean isBreakfast, boolean isBrunch, boolean isLunch, boolean isDinner, boolean isMealPrice1, boolean isMealPrice2, boolean isMealPrice3, boolean isMealPrice4, boolean isHot, boolean isNew, boolean isEcommerce, boolean isGreen, boolean isLocal);
}
