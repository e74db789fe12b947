/*
 * Presents a paged list of vendors: it requests pages from the vendor list API for a coordinate
 * pair and the filter values held in the DataManager, stores the accumulated pages and the latest
 * response back in the DataManager, and turns each cached response into view rows. Control runs
 * from onViewReady, which sets up subscriptions, through onRefreshList or onLoadMoreListData into
 * doLoadListView, which sends the request; the cached response then reaches
 * onVendorListResponseChange, which builds the rows. The list page number stored in the
 * DataManager is shared state: it decides whether rows replace the list or are appended, so it is
 * set before each request. onViewReady must run first, or no results reach the view.
 */
package com.daltetra.ui.main.list;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiNoDataMessageEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterListAndCategoryHeadingEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.data.api.model.request.json.ApiVendorListRequest;
import com.daltetra.data.api.model.response.ApiVendorListResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ListPresenter<V extends ListMvpView> extends BasePresenter<V> implements ListMvpPresenter<V> {

    /**
     * Holds the status text of the last successful response that had no slider, no vendors and a
     * non-empty message, and null for any other successful response. It is assigned before the
     * response is cached, so onVendorListResponseChange finds the value that belongs to that
     * response when it builds the "no data" row.
     */
    private String mStatusMessage = null;
    /**
     * The page number that marks a fresh list: on this page rows replace the view's list and the
     * slider and filter heading are added, while any other page number appends rows.
     */
    private static final int START_AT_PAGE = 1;
    /**
     * Coordinates of the most recent request, kept so that onLoadMoreListData asks for later pages
     * at the same position as the first page.
     */
    private double mLatitude, mLongitude;

    /**
     * True from the start of a request until its doFinally runs. Any doLoadListView call made
     * while a request is in flight returns at once and is not queued.
     */
    private boolean mIsLoading = false;

    /**
     * The subscription of the request currently or most recently sent by doLoadListView.
     */
    private Disposable mListDisposable;

    /**
     * Built by dependency injection; all three collaborators are passed straight to BasePresenter.
     */
    @Inject
    public ListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {

        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewReady() {

        // Every new cached response, whichever caller produced it, is turned into rows. Both
        // disposables go into the shared CompositeDisposable, so they live as long as it does.
        getCompositeDisposable().add(getDataManager().getVendorListCachedData()
                                                     .subscribe(apiVendorListResponse -> {

                                                         onVendorListResponseChange(apiVendorListResponse);
                                                     }));

        // A pending-load signal starts a full refresh with progress only while the list view, not
        // the map view, is active; a signal that arrives in map view is left pending.
        getCompositeDisposable().add(getDataManager().getVendorsLoadIsPending()
                                                     .subscribe(pending -> {

                                                         if (pending && (boolean) getDataManager().getVendorsIsMapView()
                                                                                                  .getValue() == false) {

                                                             // The flag is cleared before the refresh starts, so
                                                             // this same signal cannot set off a second refresh.
                                                             getDataManager().setVendorsLoadIsPending(false);
                                                             onRefreshList(true);

                                                         }
                                                     }));

    }

    /**
     * Starts the list over from page one, then picks the coordinates. With "using my location" on
     * and location permission approved and not disabled, the device location is requested: success
     * uses it, while an error or a denial falls back to the DataManager default coordinates. Each
     * of these saves the coordinates as current. With "using my location" off, the stored current
     * coordinates are reused. When there is no network connection, nothing is reset and only the
     * view's no-connectivity handling runs.
     */
    @Override
    public void onRefreshList(boolean showProgress) {

        if (getMvpView()
                .isNetworkConnected()) {

            // A request still in flight is disposed, so its response cannot be taken for page one.
            if (mIsLoading && mListDisposable != null) {

                mListDisposable.dispose();
            }

            // The page number and the accumulated pages are reset together, so the next response
            // replaces the list instead of being merged after old pages.
            getDataManager().setListPageNumber(START_AT_PAGE);

            getDataManager().setVendorListPagesOfCachedData(new ApiVendorListEntity[]{});

            if (showProgress) {

                getMvpView().showLoading();
            }

            if ((boolean) getDataManager().getUsingMyLocation()
                                          .getValue()) {

                if (!getDataManager().getLocationPermissionsDisabled() && getDataManager().getLocationPermissionsApproved()) {

                    getMvpView().requestGeolocation(new SimpleLocation.ISimpleLocationCallback() {

                        @Override
                        public void onLocationRequestComplete(SimpleLocation simpleLocation) {

                            doLoadListView(simpleLocation.getLatitude(), simpleLocation.getLongitude(), true, START_AT_PAGE);
                        }

                        @Override
                        public void onLocationRequestError(SimpleLocation simpleLocation) {

                            // A failed location request still loads the list, at the default
                            // coordinates, and saves them as current.
                            doLoadListView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true,
                                    START_AT_PAGE);
                        }

                        @Override
                        public void onLocationNoPermissions(SimpleLocation simpleLocation) {}

                        @Override
                        public void onLocationRequestDenied(SimpleLocation simpleLocation) {

                            // A denied location request is handled like an error: the default
                            // coordinates are used and saved.
                            doLoadListView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true,
                                    START_AT_PAGE);
                        }

                    }, false);

                } else {

                    // Permission is disabled or not approved, so the device is not asked for a
                    // location and the defaults are used and saved.
                    doLoadListView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true, START_AT_PAGE);
                }

            } else {

                // These coordinates already come from the stored current values, so
                // saveCurrentLocation is false and nothing is written back.
                doLoadListView((double) getDataManager().getCurrentLatitude(), (double) getDataManager().getCurrentLongitude(), false,
                        START_AT_PAGE);
            }

        } else {

            getMvpView().handleNoInternetConnectivity();
        }
    }

    /**
     * Fetches the given page at the coordinates of the last request; for example, passing 2 after
     * page one asks for the second page at the same position and filters.
     */
    @Override
    public void onLoadMoreListData(int pageNumber) {

        getMvpView().showLoading();

        doLoadListView(mLatitude, mLongitude, false, pageNumber);
    }

    /**
     * Sends one vendor list request for the given coordinates and page. It does not update the
     * view directly: a successful response is merged into the accumulated pages and cached, and
     * the cached response then reaches onVendorListResponseChange through the subscription set up
     * in onViewReady.
     */
    private void doLoadListView(double latitude, double longitude, boolean saveCurrentLocation, int pageNumber) {

        if (mIsLoading) {

            return;
        }

        mIsLoading = true;

        // Clears any pending-load signal, so the subscriber in onViewReady does not start another
        // refresh for a load that is already running.
        getDataManager().setVendorsLoadIsPending(false);

        // Stored before the request is built, because the request reads the page number back from
        // the DataManager, and the response handler and the row builder compare it with
        // START_AT_PAGE.
        getDataManager().setListPageNumber(pageNumber);

        if (saveCurrentLocation) {

            getDataManager().setCurrentLatitude(latitude);
            getDataManager().setCurrentLongitude(longitude);
        }

        // Kept for onLoadMoreListData whether or not the coordinates were saved as current.
        mLatitude = latitude;
        mLongitude = longitude;

        // One timestamp is used both for the privacy key and in the request, so both must come
        // from this single call. The key is derived from the program ID, the member ID and that
        // timestamp.
        long timeStamp = CryptoUtils.genTimeStamp();

        String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timeStamp);

        // Every boolean filter from the DataManager is sent as 1 when set and 0 when not.
        // Category, collection, search keywords, mile radius, page number and icon filter mask are
        // read from their current values at this moment, so later changes to them only affect the
        // next request.
        ApiVendorListRequest request =
                new ApiVendorListRequest(getDataManager().getProgramID(), getDataManager().getMemberID(), getDataManager().getDeviceID(),
                        getDataManager().getCSRFtoken(), (int) getDataManager().getVendorCategoryId()
                                                                               .getValue(), (int) getDataManager().getVendorCollectionId()
                                                                                                                  .getValue(), latitude, longitude, (String) getDataManager().getSearchKeywords()
                                                                                                                                                                             .getValue(), (boolean) getDataManager().getIsEcommerce()
                                                                                                                                                                                                                    .getValue() ? 1 : 0, (boolean) getDataManager().getIsHot()
                                                                                                                                                                                                                                                                   .getValue() ? 1 : 0, (boolean) getDataManager().getIsNew()
                                                                                                                                                                                                                                                                                                                  .getValue() ? 1 : 0, (boolean) getDataManager().getIsGreen()
                                                                                                                                                                                                                                                                                                                                                                 .getValue() ? 1 : 0, (boolean) getDataManager().getIsLocal()
                                                                                                                                                                                                                                                                                                                                                                                                                .getValue() ? 1 : 0, (boolean) getDataManager().getIsBreakfast()
                                                                                                                                                                                                                                                                                                                                                                                                                                               .getValue() ? 1 : 0, (boolean) getDataManager().getIsBrunch()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                              .getValue() ? 1 : 0, (boolean) getDataManager().getIsLunch()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             .getValue() ? 1 : 0, (boolean) getDataManager().getIsDinner()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            .getValue() ? 1 : 0, (boolean) getDataManager().getIsMealPrice1()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           .getValue() ? 1 : 0, (boolean) getDataManager().getIsMealPrice2()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          .getValue() ? 1 : 0, (boolean) getDataManager().getIsMealPrice3()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         .getValue() ? 1 : 0, (boolean) getDataManager().getIsMealPrice4()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        .getValue() ? 1 : 0, (int) getDataManager().getMileRadius()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   .getValue(), 0, (int) getDataManager().getListPageNumber()
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           .getValue(),
                        privacyKey, timeStamp, (int) getDataManager().getIconFilterMaskId()
                                                                     .getValue());

        // The network call runs on the io scheduler and its result is delivered on the ui
        // scheduler, where the view is touched.
        Single<ApiVendorListResponse> list =
                getDataManager().doVendorListApiCall(request)
                                .subscribeOn(getSchedulerProvider().io())
                                .observeOn(getSchedulerProvider().ui());

        // doFinally clears the loading guard after success, after an error and on disposal, so the
        // next load can start in every case.
        mListDisposable = list.doFinally(() -> {

            mIsLoading = false;
        })
                                         .subscribe(response -> {

                                             // When the view has been detached the response is
                                             // dropped: the pages and the cache are not updated
                                             // and the loading state is not touched.
                                             if (!isViewAttached()) {
                                                 return;
                                             }

                                             // status 0 is success, -1 is error
                                             switch (response.getStatus()) {

                                                 // On success the accumulated pages are updated first
                                                 // and the response is cached after them.
                                                 case 0: {

                                                     // The server message is kept only for an empty
                                                     // result: no slider, and a null or empty vendor
                                                     // list. Any other successful response clears it, so
                                                     // a stale message never reappears.
                                                     if (response.getMobileSlider() == null && (response.getVendorList() == null
                                                         || response.getVendorList().length == 0) && !CommonUtils.isNullOrEmpty(response.getStatusMsg())) {

                                                         mStatusMessage = response.getStatusMsg();

                                                     } else {

                                                         mStatusMessage = null;
                                                     }

                                                     // A null vendor list is treated as an empty array,
                                                     // so the code below never deals with null.
                                                     ApiVendorListEntity[] entities = new ApiVendorListEntity[]{};
                                                     if (response.getVendorList() != null) {

                                                         entities = response.getVendorList();

                                                     }

                                                     // On a page other than the first, even one that
                                                     // brought none, the new entities are appended to the
                                                     // cached pages. For example, 20 cached plus 10 new
                                                     // gives a 30-element array with the old entries at 0
                                                     // to 19 and the new ones at 20 to 29. Otherwise,
                                                     // meaning page one, the pages are set to just these
                                                     // entities.
                                                     if (((int) getDataManager().getListPageNumber()
                                                                                .getValue()) != START_AT_PAGE) {

                                                         if (getDataManager().getVendorListPagesOfCachedData() != null && getDataManager().getVendorListPagesOfCachedData()
                                                                                                                                          .getValue() != null && ((ApiVendorListEntity[]) getDataManager().getVendorListPagesOfCachedData()
                                                                                                                                                                                 .getValue()).length > 0) {

                                                             int list1size = ((ApiVendorListEntity[]) getDataManager().getVendorListPagesOfCachedData()
                                                                                                                      .getValue()).length;
                                                             int list2size = entities.length;
                                                             // Arrays.copyOf returns an array of the combined
                                                             // length, holding the cached entries followed by
                                                             // nulls; the next line overwrites those nulls with
                                                             // the new entities.
                                                             ApiVendorListEntity[] destination = Arrays.copyOf((ApiVendorListEntity[]) getDataManager().getVendorListPagesOfCachedData()
                                                                                                                                                       .getValue(),
                                                                     list1size + list2size);

                                                             System.arraycopy(entities, 0, destination, list1size, entities.length);

                                                             getDataManager().setVendorListPagesOfCachedData(destination);

                                                         } else {

                                                             // No earlier pages are cached, so the new entities
                                                             // alone become the pages.
                                                             getDataManager().setVendorListPagesOfCachedData(entities);
                                                         }

                                                     } else {

                                                         getDataManager().setVendorListPagesOfCachedData(entities);
                                                     }

                                                     // Caching the response is the step that drives
                                                     // onVendorListResponseChange to build rows for it.
                                                     getDataManager().setVendorListCachedData(response);

                                                     break;
                                                 }

                                                 // A status of -1 only shows the server message; the
                                                 // pages and the cached response stay as they were.
                                                 // Any other status value matches no case and only
                                                 // hides the loading indicator.
                                                 case -1: {

                                                     getMvpView().onError(response.getStatusMsg());

                                                     break;
                                                 }
                                             }

                                             // Loading is hidden for every status once the view is
                                             // still attached.
                                             getMvpView().hideLoading();

                                         }, throwable -> {

                                             if (!isViewAttached()) {
                                                 return;
                                             }

                                             // Loading is always hidden on failure; only ANError
                                             // failures are passed on to handleApiError, and any
                                             // other throwable produces no message.
                                             getMvpView().hideLoading();

                                             if (throwable instanceof ANError) {

                                                 handleApiError((ANError) throwable);
                                             }

                                         });
        getCompositeDisposable().add(mListDisposable);
    }

    /**
     * Builds the rows for one response as a mixed list of objects. On the first page the rows are
     * the slider array if present, then a filter-heading entity, then the vendors; if there are no
     * vendors, a single message row may take their place. The vendors come from this response
     * only, not from the accumulated pages. First-page rows replace the view's list, and rows for
     * later pages are appended to it.
     */
    private void onVendorListResponseChange(ApiVendorListResponse response) {

        // A null response produces no rows and no view call.
        if (response != null) {

            List<Object> _list = new ArrayList<>();

            if ((int) getDataManager().getListPageNumber()
                                      .getValue() == START_AT_PAGE && response.getMobileSlider() != null && response.getMobileSlider().length > 0) {

                // The whole slider array is added as one row, not spread into one row per item.
                _list.add(response.getMobileSlider());

            }

            boolean hasFilters = false;

            if ((int) getDataManager().getListPageNumber()
                                      .getValue() == START_AT_PAGE) {

                // The heading entity is added on the first page even when there are no query
                // parameter groups; hasFilters tells the view whether any groups are present.
                ApiQueryParameterListAndCategoryHeadingEntity _entities = new ApiQueryParameterListAndCategoryHeadingEntity();

                if (response.getQueryParameterGroup() != null && response.getQueryParameterGroup().length > 0) {

                    hasFilters = true;

                    ApiQueryParameterGroupEntity[] entities = response.getQueryParameterGroup();

                    // The heading holds its own array, so later changes to the response's array do
                    // not alter it. The copy is shallow: the group entities themselves are shared.
                    ApiQueryParameterGroupEntity[] newList =
                            Arrays.copyOf(entities, entities.length);

                    _entities.setQueryParameterGroup(newList);
                }

                _list.add(_entities);
            }

            // Counts only the vendors in this response; it stays 0 when there are none.
            int vendorsTotal = 0;

            if (response.getVendorList() != null && response.getVendorList().length > 0) {

                _list.addAll(Arrays.asList(response.getVendorList()));

                vendorsTotal = response.getVendorList().length;

            } else if ((int) getDataManager().getListPageNumber()
                                             .getValue() == START_AT_PAGE) {

                // On the first page the server message takes priority; otherwise a "no search
                // results" message is built when search keywords are set. With neither, no message
                // row is added, and later pages with no vendors add nothing at all.
                if (!CommonUtils.isNullOrEmpty(mStatusMessage)) {

                    ApiNoDataMessageEntity entity = new ApiNoDataMessageEntity();
                    entity.setMessage(mStatusMessage);
                    _list.add(entity);

                } else if (!CommonUtils.isNullOrEmpty((String) getDataManager().getSearchKeywords()
                                                                               .getValue())) {

                    // The search-results template has its search placeholder replaced by the
                    // keywords and its distance placeholder by the mile radius. For example,
                    // keywords "pizza" with radius 10 put "pizza" and "10" in those spots. The
                    // placeholders are the texts of the REPLACE_SEARCH and REPLACE_DISTANCE
                    // resources.
                    String message = getMvpView().getStringFromResource(R.string.search_view_no_search_results)
                                                 .replace(getMvpView().getStringFromResource(R.string.REPLACE_SEARCH),
                                                         (String) getDataManager().getSearchKeywords()
                                                                                  .getValue())
                                                 .replace(getMvpView().getStringFromResource(R.string.REPLACE_DISTANCE),
                                                         String.valueOf(getDataManager().getMileRadius()
                                                                                        .getValue()));
                    ApiNoDataMessageEntity e = new ApiNoDataMessageEntity();
                    e.setMessage(message);
                    _list.add(e);
                }
            }

            // Uses the same page-number test as the row building above, so rows that carry a
            // heading always replace the list and never get appended.
            if ((int) getDataManager().getListPageNumber()
                                      .getValue() == START_AT_PAGE) {

                getMvpView().refreshListView(_list, hasFilters, vendorsTotal);

            } else {

                getMvpView().addMoreListData(_list);
            }
        }
    }

    private void setListThemeState(int categoryId) {

        ListThemeStateEnum state = ListThemeStateEnum.ALL;

        if (categoryId == VendorUtils.VendorMainCategory.DINE.getValue()) {

            state = ListThemeStateEnum.DINE;

        } else if (categoryId == VendorUtils.VendorMainCategory.SHOP.getValue()) {

            state = ListThemeStateEnum.SHOP;
        }

        if (categoryId == VendorUtils.VendorMainCategory.TRAVEL.getValue()) {

            state = ListThemeStateEnum.TRAVEL;
        }

        getMvpView().setListThemeState(state);
    }
}
