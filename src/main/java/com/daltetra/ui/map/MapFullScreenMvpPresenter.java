/*
 * Contract for the full-screen map's presenter: search state, lifecycle and the see-all and filter
 * requests, bound to a view type V. @PerActivity scopes it to one activity.
 */
package com.daltetra.ui.map;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface MapFullScreenMvpPresenter<V extends MapFullScreenMvpView> extends MvpPresenter<V> {

    /**
     * Read by the activity's Back handling to decide between closing search and leaving.
     */
    boolean getIsSearchOpen();

    void onCloseSearch(boolean forceHide);

    void onOpenVendorDetailsView(String transitionName, int vendorId, int elementPosition, int itemType);

    void onPause();

    void onResetFilters();

    void onResume();

    void onSeeAllByCategory(int subcategory1, int subcategory2);

    void onSeeAllByCollectionId(int collectionId);

    void onSeeAllByMileRadius(int mileRadius);

    void onSeeAllOffers(boolean inventoryOnly);

    void onSeeIconFilterMask(int iconFilterMask);
}
