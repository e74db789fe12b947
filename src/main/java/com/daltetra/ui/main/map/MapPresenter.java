/*
 * Loads vendors for the map from a paged list API and feeds them to the view. onViewReady
 * subscribes to the data manager's cached vendor response and to its pending-load flag.
 * onRefreshMap resets paging to page 1 and picks coordinates from the device location, the
 * defaults or the stored current position; doLoadMapView then sends the request. A successful
 * response is stored in the data manager rather than passed to the view, so the map is updated
 * through the cached-data subscription in onVendorListResponseChange. The mIsLoading flag keeps at
 * most one request in flight.
 */
package com.daltetra.ui.main.map;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.data.api.model.request.json.ApiVendorListRequest;
import com.daltetra.data.api.model.response.ApiVendorListResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;

public class MapPresenter<V extends MapMvpView> extends BasePresenter<V>
        implements MapMvpPresenter<V> {

    /**
     * Paging starts at 1; the response handler treats this page as a fresh map and any later page
     * as an append.
     */
    private static final int START_AT_PAGE = 1;

    /**
     * True from the start of a load until its API call terminates; doFinally clears it.
     */
    private boolean mIsLoading = false;

    @Inject
    public MapPresenter(DataManager dataManager,
                        SchedulerProvider schedulerProvider,
                        CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Both subscriptions go into the composite disposable and run until it is disposed.
     */
    @Override
    public void onViewReady() {
        // Vendor data service update observer
        getCompositeDisposable().add(getDataManager().getVendorListCachedData()
                .subscribe(this::onVendorListResponseChange));

        // Vendor load status event observer
        getCompositeDisposable().add(getDataManager().getVendorsLoadIsPending()
                .subscribe(isPending -> {
                    // Refresh if a load is pending and the map view is active
                    if (isPending && getDataManager().getVendorsIsMapView().getValue()) {
                        // Clearing the flag first consumes the pending request; doLoadMapView
                        // clears it again when the load starts.
                        getDataManager().setVendorsLoadIsPending(false);
                        onRefreshMap();
                    }
                }));
    }

    @Override
    public void onRefreshMap() {
        // With no network the view is told, and paging and cached data are left untouched, so the
        // current map stays.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().handleNoInternetConnectivity();
            return;
        }

        getMvpView().showLoading();

        // Reset data load to page 1
        getDataManager().setListPageNumber(START_AT_PAGE);
        // Resetting the page and emptying the cached pages makes the next response count as page
        // 1, so the map is replaced with that response's own vendors.
        getDataManager().setVendorListPagesOfCachedData(new ApiVendorListEntity[]{});

        // Get Data
        if (getDataManager().getUsingMyLocation().getValue()) {

            // Request location
            if (!getDataManager().getLocationPermissionsDisabled()
                    && getDataManager().getLocationPermissionsApproved()) {
                // The device fix is used when it arrives, and the default coordinates are used on
                // error or denial; every one of these passes true, so the chosen point is saved as
                // current. onLocationNoPermissions starts no load.
                getMvpView().requestGeolocation(new SimpleLocation.ISimpleLocationCallback() {
                    @Override
                    public void onLocationRequestComplete(SimpleLocation location) {
                        doLoadMapView(location.getLatitude(), location.getLongitude(), true);
                    }

                    @Override
                    public void onLocationRequestError(SimpleLocation location) {
                        doLoadMapView(
                                getDataManager().getDefaultLatitude(),
                                getDataManager().getDefaultLongitude(),
                                true);
                    }

                    @Override
                    public void onLocationRequestDenied(SimpleLocation location) {
                        doLoadMapView(
                                getDataManager().getDefaultLatitude(),
                                getDataManager().getDefaultLongitude(),
                                true);
                    }

                    @Override
                    public void onLocationNoPermissions(SimpleLocation location) {
                    }
                }, false);

            } else {
                // Location permissions are disabled or not approved, so the default coordinates
                // are used and saved as current.
                doLoadMapView(
                        getDataManager().getDefaultLatitude(),
                        getDataManager().getDefaultLongitude(),
                        true);
            }
        } else {
            // Device location is not in use, so the stored current position is reused; passing
            // false leaves it unchanged because it is already stored.
            doLoadMapView(
                    getDataManager().getCurrentLatitude(),
                    getDataManager().getCurrentLongitude(),
                    false);
        }
    }

    // Data Methods ///////////////////////////////////////////////////////////

    private void doLoadMapView(double pLatitude, double pLongitude, boolean pZoomToFitBounds) {
        // A call made while a request is in flight is dropped, not queued. For example, a
        // pending-load refresh that arrives during a user refresh does nothing.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        // Starting a load satisfies any pending-load request.
        getDataManager().setVendorsLoadIsPending(false);

        // Save location
        if (pZoomToFitBounds) {
            // The zoom flag also decides whether these coordinates become the stored current
            // position.
            getDataManager().setCurrentLatitude(pLatitude);
            getDataManager().setCurrentLongitude(pLongitude);
        }

        // Generate time stamp
        long timeStamp = CryptoUtils.genTimeStamp();

        // Generate privacy key
        String privacyKey = CryptoUtils.generatePrivacyKey(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                timeStamp);

        // Filter flags are read from the data manager and sent as 1 or 0. The privacy key and the
        // time stamp sent with it come from the same genTimeStamp value, so they match.
        ApiVendorListRequest request =
                new ApiVendorListRequest(
                        getDataManager().getProgramID(),
                        getDataManager().getMemberID(),
                        getDataManager().getDeviceID(),
                        getDataManager().getCSRFtoken(),
                        getDataManager().getVendorCategoryId().getValue(),
                        getDataManager().getVendorCollectionId().getValue(),
                        pLatitude,
                        pLongitude,
                        getDataManager().getSearchKeywords().getValue(),
                        getDataManager().getIsEcommerce().getValue() ? 1 : 0,
                        getDataManager().getIsHot().getValue() ? 1 : 0,
                        getDataManager().getIsNew().getValue() ? 1 : 0,
                        getDataManager().getIsGreen().getValue() ? 1 : 0,
                        getDataManager().getIsLocal().getValue() ? 1 : 0,
                        getDataManager().getIsBreakfast().getValue() ? 1 : 0,
                        getDataManager().getIsBrunch().getValue() ? 1 : 0,
                        getDataManager().getIsLunch().getValue() ? 1 : 0,
                        getDataManager().getIsDinner().getValue() ? 1 : 0,
                        getDataManager().getIsMealPrice1().getValue() ? 1 : 0,
                        getDataManager().getIsMealPrice2().getValue() ? 1 : 0,
                        getDataManager().getIsMealPrice3().getValue() ? 1 : 0,
                        getDataManager().getIsMealPrice4().getValue() ? 1 : 0,
                        getDataManager().getMileRadius().getValue(),
                        0,
                        getDataManager().getListPageNumber().getValue(),
                        privacyKey,
                        timeStamp,
                        getDataManager().getIconFilterMaskId().getValue()
                );

        // The network work runs on the io scheduler, and results are delivered on the ui
        // scheduler, where the view calls are made.
        Single<ApiVendorListResponse> apiCall = getDataManager()
                .doVendorListApiCall(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        // doFinally clears mIsLoading after success, error or disposal, so that a later refresh
        // can start.
        getCompositeDisposable().add(apiCall
                .doFinally(() -> mIsLoading = false)
                .subscribe(response -> {

                    // Only proceed if
                    // - View is attached
                    if (!isViewAttached()) {
                        // Once the view is detached the response is dropped entirely, and it is
                        // not cached either.
                        return;
                    }

                    int status = response.getStatus();
                    // Status -1 shows the server message. Status 0 publishes the response to the
                    // cache, which triggers onVendorListResponseChange. Any other status only
                    // hides the loading indicator.
                    if (status == -1) {
                        getMvpView().onError(response.getStatusMsg());
                    } else if (status == 0) {
                        // Publish data to UI
                        getDataManager().setVendorListCachedData(response);
                    }

                    // Hide loading/refreshing indicators
                    getMvpView().hideLoading();
                }, throwable -> {

                    // Only proceed if
                    // - View is attached
                    if (!isViewAttached()) {
                        return;
                    }

                    // Hide loading/refreshing indicators
                    getMvpView().hideLoading();
                    // Handle Errors
                    if (throwable instanceof ANError) {
                        // Only network-library errors go to handleApiError; other throwables end
                        // after the loading indicator is hidden.
                        handleApiError((ANError) throwable);
                    }

                }));
    }

    /**
     * Handles each cached response. Page 1, or a map that is not yet initialized, refreshes the
     * icon groups and replaces the map data; a later page on an initialized map appends vendors.
     * For example, page 2 with the map ready calls addMoreGoogleMapData, while page 2 before
     * initialization calls setGoogleMapData with the cached pages or, when there are none, with
     * this response's vendors.
     */
    private void onVendorListResponseChange(ApiVendorListResponse pResponse) {

        if (pResponse == null) {
            return;
        }

        // Setup query parameter menu items on first page load or if map not yet initialized
        if (getDataManager().getListPageNumber().getValue() == START_AT_PAGE ||
                !getMvpView().getMapViewIsInitialized()) {
            // Groups are pushed only when there is at least one, and as a copy of the response's
            // array.
            if (pResponse.getQueryParameterGroup() != null && pResponse.getQueryParameterGroup().length > 0) {
                ApiQueryParameterGroupEntity[] queryParameterGroups = Arrays.copyOf(
                        pResponse.getQueryParameterGroup(),
                        pResponse.getQueryParameterGroup().length);

                getMvpView().setQueryParameterGroupData(queryParameterGroups);
            }
        }

        // Apply vendor data to map view
        ApiVendorListEntity[] vendors = pResponse.getVendorList();
        if (getDataManager().getListPageNumber().getValue() != START_AT_PAGE &&
                getMvpView().getMapViewIsInitialized()) {
            getMvpView().addMoreGoogleMapData(vendors);
        } else {
            // Use cached pages when they exist, otherwise use the response's vendors
            ApiVendorListEntity[] vendorsFromCache = getDataManager().getVendorListPagesOfCachedData() == null ||
                    getDataManager().getVendorListPagesOfCachedData().getValue() == null ||
                    getDataManager().getVendorListPagesOfCachedData().getValue().length <= 0
                    ? vendors : getDataManager().getVendorListPagesOfCachedData().getValue();

            // Cached pages are used whenever they hold at least one entry; onRefreshMap empties
            // them, so after a refresh page 1 comes from the response.
            getMvpView().setGoogleMapData(vendorsFromCache);
        }
    }

    // Private methods ///////////////////////////////////////////////////////

    private void setMapThemeState(int pMainCategoryType) {

        // Update list theme color
        ListThemeStateEnum listThemeState = ListThemeStateEnum.ALL;

        // Maps the main category value to a theme: DINE, SHOP or TRAVEL, and ALL for any other
        // value.
        if (pMainCategoryType == VendorUtils.VendorMainCategory.DINE.getValue()) {
            listThemeState = ListThemeStateEnum.DINE;
        } else if (pMainCategoryType == VendorUtils.VendorMainCategory.SHOP.getValue()) {
            listThemeState = ListThemeStateEnum.SHOP;
        }

        if (pMainCategoryType == VendorUtils.VendorMainCategory.TRAVEL.getValue()) {
            listThemeState = ListThemeStateEnum.TRAVEL;
        }

        getMvpView().applyMapThemeState(listThemeState);
    }

}
