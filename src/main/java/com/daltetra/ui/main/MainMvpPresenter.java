/*
 * Presenter contract for the main screen, typed on a MainMvpView so an implementation can drive
 * that view. It combines event handlers for search, navigation state, list or map display of
 * vendors, favorites, web and filter screens, and several see-all queries. It also has getters and
 * setters for per-activity state such as the main state and the status bar height.
 */
package com.daltetra.ui.main;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {
    void onStartLaunchLoadingAnimation();

    void onOpenSearch();

    void onCloseSearch(boolean showBottomNavigation);

    void onResume();

    void onPause();

    boolean getIsSearchOpen();

    void onSetMainState(MainStateEnum state);

    MainStateEnum getMainState();

    void onListOrMapViewChange(boolean isMapView);

    boolean getVendorsIsMapView();

    void onVendorsFilterOpenChange(boolean isFilterOpen);

    void onOpenVendorDetailsView(String vendorName, int vendorId, int vendorType, int vendorTypeId);

    void onUpdateVendorFavorite(int vendorId, boolean addToFavorite);

    void onOpenWebView(String navigationUrl, String navigationTitle);

    boolean getHasLaunchViewStateRedirect();

    void onSetMainViewStateViaMessagePayload();

    void onOpenFiltersView();

    /**
     * The two overloads differ only by boxing: an int argument binds to the int version, while an
     * Integer, including a null literal, binds to this one.
     */
    void onSeeIconFilterMask(Integer filterIconMaskId);

    void onSeeIconFilterMask(int filterIconMaskId);

    void onSetVendorCategoryId(int categoryId);

    void setStoredStatusBarHeight(int statusBarHeight);

    int getStoredStatusBarHeight();

    void onSeeAllByCollectionId(int locationId);

    /**
     * The four flags are passed by position, so swapping two arguments still compiles; the same
     * holds for the two boolean methods below.
     */
    void onSeeAllByDealType(boolean showHotPromosOnly, boolean showBestDealsOnly,
                            boolean showMyAppExclusivePromos, boolean showForPassports);

    void onSeeAllByMealType(boolean breakfast, boolean lunch, boolean dinner,
                            boolean dessertOrBar);

    void onSeeAllByPrice(boolean noCostDealsOnly, boolean costDealsOnly,
                         boolean complimentaryCouponsOnly, boolean experiencesOnly);

    void onSeeAllByMileRadius(int noteworthyFilterMiles);

    void onSeeAllLocal(boolean fromLocationSearch);

    void onSeeAllOffers(boolean fromOffers);

    void onSeeFavorites();

    void onSetMainViewStateViaMenuClick(MainStateEnum state);

    void onSeeAllByCategory(int categoryType, int categoryId);

    void onSetVendorsLoadIsPending(boolean isVendorsLoadPending);

    void onResetFilters();
}
