/*
 * Drives the main screen by turning observable flags held in the DataManager into view calls.
 * These flags cover the loading animation, list or map mode, the filter and search panels, pending
 * loads, location changes and empty map results. Most action methods only write filter values and
 * pending flags back into the DataManager, so the same observers react to them. All subscriptions
 * are added to the shared CompositeDisposable in onAttach, and each handler ignores events while
 * the view reports being paused. onResume then carries out filter and search work that was left
 * pending during the pause. mCurrentMainState tracks the visible section and changes only through
 * onSetMainState, while session handling is passed to a SessionStateAssistant that calls back into
 * this presenter to terminate or relaunch.
 */
package com.daltetra.ui.main;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiMessagePayloadEntity;
import com.daltetra.data.api.model.request.html.ApiHtmlDetailsRequest;
import com.daltetra.data.api.model.request.json.ApiFavoriteAddDeleteRequest;
import com.daltetra.data.api.model.response.ApiFavoriteAddDeleteResponse;
import com.daltetra.service.SessionStateAssistant;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.base.MvpView;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V>, SessionStateAssistant.SessionStateAssistantEventListener {

    /**
     * Created on the first attach and kept afterwards; it is null before then, which is why
     * onPause and onResume check it.
     */
    private SessionStateAssistant mSessionStateAssistant;
    /**
     * Starts at HOME; only onSetMainState writes it, so the notification read handling there runs
     * on every section change.
     */
    private MainStateEnum mCurrentMainState = MainStateEnum.HOME;
    /**
     * Holds the last mode passed to onListOrMapViewChange and is returned by getVendorsIsMapView;
     * it can differ from the DataManager's map flag, for example after the payload branch forces
     * false locally.
     */
    private boolean mVendorsIsMapView = false;

    @Inject
    public MainPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // The null check means a later attach reuses the assistant built with the first attached
        // view instead of creating another.
        if (mSessionStateAssistant == null)
            mSessionStateAssistant = new SessionStateAssistant(getDataManager(), getMvpView(), this);

        // Each handler below drops events that arrive while the view is paused; pending flags such
        // as those checked in onResume are how such work is picked up later.
        getCompositeDisposable().add(getDataManager().getIsPlayingLoadingAnimation().subscribe(isPlaying -> {
            if (!getMvpView().isViewPaused()) {
                if (isPlaying) getMvpView().startLaunchLoadingAnimation();
                else getMvpView().stopLaunchLoadingAnimation();
            }
        }));

        // Skip the current value so only later list/map changes are handled.
        getCompositeDisposable().add(getDataManager().getVendorsIsMapView().skip(1).subscribe(isMapView -> {
            // Any later list or map switch moves the screen to VIEW_OFFERS, whichever section was
            // showing.
            if (!getMvpView().isViewPaused()) onListOrMapViewChange(isMapView);
        }));

        getCompositeDisposable().add(getDataManager().getVendorsFilterOpen().subscribe(isOpen -> {
            if (!getMvpView().isViewPaused()) onVendorsFilterOpenChange(isOpen);
        }));

        getCompositeDisposable().add(getDataManager().getSearchIsOpen().subscribe(isOpen -> {
            if (!getMvpView().isViewPaused()) {
                // The offers navigation closes on both opening and closing of search; the
                // accessibility calls run only when accessibility is enabled.
                getMvpView().closeMainNavigationOffers();
                if (getMvpView().isAccessibilityEnabled()) {
                    if (isOpen) {
                        getMvpView().searchOverlayOpenAccessibility();
                    } else {
                        getMvpView().searchOverlayCloseAccessibility();
                    }
                }
            }
        }));

        getCompositeDisposable().add(getDataManager().getSearchInListLoadIsPending().subscribe(isPending -> {
            if (!getMvpView().isViewPaused()) if (isPending) {
                // The flag is cleared before loading so the request is handled once;
                // onSeeAllOffers(true) then resets the category to ALL and forces list view.
                getDataManager().setSearchInListLoadIsPending(false);
                onSeeAllOffers(true);
            }
        }));

        getCompositeDisposable().add(getDataManager().getLocationName().subscribe(val -> {
            // On a location change away from HOME, a visible view marks the home reload pending,
            // while a paused view marks the vendors reload pending instead. On HOME neither flag
            // is touched.
            if (!getMvpView().isViewPaused() && mCurrentMainState != MainStateEnum.HOME)
                getDataManager().setHomeLoadIsPending(true);
            else if (getMvpView().isViewPaused() && mCurrentMainState != MainStateEnum.HOME)
                getDataManager().setVendorsLoadIsPending(true);
        }));

        getCompositeDisposable().add(getDataManager().getNoMapResults().subscribe(isNoResults -> {
            if (!getMvpView().isViewPaused()) if (isNoResults) {
                // The flag is reset so one empty result produces one prompt. On HOME the user is
                // offered all offers, and in VIEW_OFFERS map mode a message or a switch to list is
                // shown; other sections get nothing.
                getDataManager().setNoMapResults(false);
                if (mCurrentMainState == MainStateEnum.HOME) {
                    getMvpView().showMessageConfirm(R.string.search_view_no_results_immediate, R.string.search_view_search_all_offers, R.string.cancel, new MvpView.IMessageConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            onSeeAllOffers(true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (mCurrentMainState == MainStateEnum.VIEW_OFFERS && getDataManager().getVendorsIsMapView().getValue()) {
                    if (!CommonUtils.isNullOrEmpty(getDataManager().getSearchKeywords().getValue())) {
                        // The placeholder tokens in the resource text are replaced with the search
                        // keywords and the current radius, so a radius of 25 puts "25" into the
                        // message.
                        String noSearchResults = getMvpView().getStringFromResource(R.string.search_view_no_search_results)
                                .replace(getMvpView().getStringFromResource(R.string.REPLACE_SEARCH), getDataManager().getSearchKeywords().getValue())
                                .replace(getMvpView().getStringFromResource(R.string.REPLACE_DISTANCE), String.valueOf(getDataManager().getMileRadius().getValue()));
                        getMvpView().showMessage(noSearchResults, false);
                    } else {
                        getMvpView().showMessageConfirm(R.string.search_view_no_results_map, R.string.search_view_show_list_view, R.string.cancel, new MvpView.IMessageConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // Writing false reaches the skip(1) observer in onAttach, which
                                // calls onListOrMapViewChange(false).
                                getDataManager().setVendorsIsMapView(false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            }
        }));

        // The cached ad source itself may be null, and null ads it emits are skipped as well.
        if (getDataManager().getFanMenuAdCachedData() != null)
            getCompositeDisposable().add(getDataManager().getFanMenuAdCachedData().subscribe(fanAd -> {
                if (fanAd != null) getMvpView().setupFanMenuAd(fanAd);
            }));
    }

    @Override
    public void onStartLaunchLoadingAnimation() {
        // Only sets the flag; the observer in onAttach starts the animation if the view is not
        // paused.
        getDataManager().setIsPlayingLoadingAnimation(true);
    }

    @Override
    public void onPause() {
        if (mSessionStateAssistant != null) mSessionStateAssistant.onSessionUpdateState();
    }

    @Override
    public void onResume() {
        if (mSessionStateAssistant != null) mSessionStateAssistant.onSessionResume();

        // Filters applied while the screen was paused are shown now by re-entering VIEW_OFFERS
        // with the stored map mode.
        if (getDataManager().getFiltersApplyIsPending().getValue()) {
            getDataManager().setFiltersApplyIsPending(false);
            onListOrMapViewChange(getDataManager().getVendorsIsMapView().getValue());
        }

        if (getDataManager().getSearchInListLoadIsPending().getValue()) {
            getDataManager().setSearchInListLoadIsPending(false);
            // If a vendors load is already pending, writing the current map mode back requests it
            // without changing mode; otherwise all offers are loaded in list view.
            if (getDataManager().getVendorsLoadIsPending().getValue())
                getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());
            else onSeeAllOffers(true);
        }

        // The dot shows when unread notifications exist, so a count of 3 shows it and 0 hides it.
        getMvpView().displayNewNotificationsDot(getDataManager().getUnreadNotificationCount() > 0);
    }

    @Override
    public MainStateEnum getMainState() {
        return mCurrentMainState;
    }

    @Override
    public void onSetMainViewStateViaMenuClick(MainStateEnum mainState) {
        // The view marks the menu entry using the parent category ID, not the child category.
        getMvpView().setMainMenuState(mainState, getDataManager().getParentVendorCategoryId().getValue());
    }

    @Override
    public void onSetMainState(MainStateEnum mainState) {
        // Leaving NOTIFICATIONS for another section counts the notifications as read: the unread
        // count goes to 0 and the dot is hidden. Re-selecting NOTIFICATIONS does nothing here.
        if (mCurrentMainState == MainStateEnum.NOTIFICATIONS && mainState != MainStateEnum.NOTIFICATIONS) {
            if (getDataManager().getUnreadNotificationCount() > 0) {
                getDataManager().setUnreadNotificationCount(0);
                getMvpView().displayNewNotificationsDot(false);
            }
        }
        mCurrentMainState = mainState;
        getMvpView().setMainViewState(mainState);
    }

    @Override
    public void onSetMainViewStateViaMessagePayload() {
        if (getDataManager().getMessagePayloadCachedData() != null) {
            // The payload is cleared before it is acted on, so it is consumed once and
            // getHasLaunchViewStateRedirect turns false. Filters are reset, then the first
            // matching case wins: default home, action URL, vendor ID above 0, favorites, and
            // otherwise a filtered offer list.
            ApiMessagePayloadEntity messagePayload = getDataManager().getMessagePayloadCachedData();
            getDataManager().setMessagePayloadCachedData(null);
            onResetFilters();
            if (messagePayload.getIsDefaultHome()) {
                onSetMainViewStateViaMenuClick(MainStateEnum.HOME);
                onSetMainState(MainStateEnum.HOME);
            } else if (!CommonUtils.isNullOrEmpty(messagePayload.getActionURL())) {
                // The web screen title is the notifications string for notification payloads and
                // the app name otherwise.
                onOpenWebView(messagePayload.getIsNotification() ? getMvpView().getStringFromResource(R.string.notifications) : getMvpView().getStringFromResource(R.string.app_name), messagePayload.getActionURL());
            } else if (messagePayload.getVendorID() > 0) {
                // A menu ID of 0 is passed, so payload links open vendor details without a menu.
                onOpenVendorDetailsView(messagePayload.getIsNotification() ? getMvpView().getStringFromResource(R.string.notifications) : getMvpView().getStringFromResource(R.string.app_name), messagePayload.getVendorID(), messagePayload.getMapPinID(), 0);
            } else if (messagePayload.getIsFavorite()) {
                onSeeFavorites();
            } else {
                // The payload's filter flags are written over the defaults just set by
                // onResetFilters. A load is marked pending, the current map mode is written back
                // to request it, and VIEW_OFFERS is entered with the local mode set to list.
                getDataManager().setIsBreakfast(messagePayload.getIsBreakfast());
                getDataManager().setIsBrunch(messagePayload.getIsBrunch());
                getDataManager().setIsLunch(messagePayload.getIsLunch());
                getDataManager().setIsDinner(messagePayload.getIsDinner());
                getDataManager().setIsMealPrice1(messagePayload.getIsMealPrice1());
                getDataManager().setIsMealPrice2(messagePayload.getIsMealPrice2());
                getDataManager().setIsMealPrice3(messagePayload.getIsMealPrice3());
                getDataManager().setIsMealPrice4(messagePayload.getIsMealPrice4());
                getDataManager().setIsHot(messagePayload.getIsHot());
                getDataManager().setIsNew(messagePayload.getIsNew());
                getDataManager().setIsEcommerce(messagePayload.getIsEcommerce());
                getDataManager().setIsGreen(messagePayload.getIsGreen());
                getDataManager().setIsLocal(messagePayload.getIsLocal());
                getDataManager().setVendorCategoryId(messagePayload.getCategoryID());
                getDataManager().setVendorCollectionId(messagePayload.getCollectionID());
                getDataManager().setVendorsLoadIsPending(true);
                getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());
                onListOrMapViewChange(false);
            }
        }
    }

    @Override
    public void onSetVendorCategoryId(int categoryID) {
        // Choosing a category clears the collection (-1) but does not request a load by itself.
        getDataManager().setVendorCollectionId(-1);
        getDataManager().setVendorCategoryId(categoryID);
    }

    @Override
    public void onSetVendorsLoadIsPending(boolean isPending) {
        getDataManager().setVendorsLoadIsPending(isPending);
    }

    @Override
    public void onListOrMapViewChange(boolean isMapView) {
        // Only the local field changes here; the DataManager's map flag is not written.
        mVendorsIsMapView = isMapView;

        // The menu selection is updated before the section state so both point to VIEW_OFFERS.
        onSetMainViewStateViaMenuClick(MainStateEnum.VIEW_OFFERS);
        onSetMainState(MainStateEnum.VIEW_OFFERS);
    }

    @Override
    public void onVendorsFilterOpenChange(boolean isOpen) {
        if (isOpen) {
            getMvpView().closeMainNavigationOffers();
            getMvpView().startFilterActivity();
        }
    }

    @Override
    public void onOpenVendorDetailsView(String activityTitle, int vendorID, int mapPinID, int menuID) {
        // A fresh timestamp and a privacy key from the program and member IDs are made per request
        // and sent together in the details request.
        long timestamp = CryptoUtils.genTimeStamp();
        String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timestamp);
        String detailsURL = getDataManager().prepareDetailsUrl(new ApiHtmlDetailsRequest(getDataManager().getProgramID(), getDataManager().getMemberID(),
                getDataManager().getDeviceID(), getDataManager().getCSRFtoken(), privacyKey, timestamp,
                getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), vendorID, mapPinID, menuID));
        getMvpView().startWebActivity(activityTitle, detailsURL);
    }

    @Override
    public void onOpenWebView(String activityTitle, String url) {
        long timestamp = CryptoUtils.genTimeStamp();
        String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timestamp);
        // WebViewUtils fills the URL's parameters with the new privacy key and timestamp before
        // the page opens.
        String parsedURL = WebViewUtils.replaceWebViewUrlParams(url, privacyKey, timestamp);
        getMvpView().startWebActivity(activityTitle, parsedURL);
    }

    @Override
    public void onOpenFiltersView() {
        // Only raises the flag; the onAttach observer closes the offers navigation and starts the
        // filter activity.
        getDataManager().setVendorsFilterOpen(true);
    }

    @Override
    public void onResetFilters() {
        // Reset filter values to their defaults.
        int vendorCategoryID = VendorUtils.VendorMainCategory.ALL.getValue();
        // No load is requested and the map mode is not touched; callers that need fresh results
        // request them afterwards.
        getDataManager().setParentVendorCategoryId(vendorCategoryID);
        getDataManager().setVendorCategoryId(vendorCategoryID);
        getDataManager().setVendorCollectionId(-1);
        getDataManager().setIconFilterMaskId(-1);
        getDataManager().setMileRadius(25);
        getDataManager().setIsBreakfast(false);
        getDataManager().setIsBrunch(false);
        getDataManager().setIsLunch(false);
        getDataManager().setIsDinner(false);
        getDataManager().setIsMealPrice1(false);
        getDataManager().setIsMealPrice2(false);
        getDataManager().setIsMealPrice3(false);
        getDataManager().setIsMealPrice4(false);
        getDataManager().setIsHot(false);
        getDataManager().setIsNew(false);
        getDataManager().setIsEcommerce(false);
        getDataManager().setIsGreen(false);
        getDataManager().setIsLocal(false);
    }

    @Override
    public void onSeeAllOffers(boolean immediate) {

        // Only the categories are reset; meal, price, deal, radius and collection filters stay as
        // they are.
        int vendorCategoryID = VendorUtils.VendorMainCategory.ALL.getValue();
        getDataManager().setParentVendorCategoryId(vendorCategoryID);
        getDataManager().setVendorCategoryId(vendorCategoryID);
        getDataManager().setVendorsLoadIsPending(true);

        // Immediate mode always forces list view; otherwise the current mode is written back,
        // which is what requests the reload and, through the onAttach observer, shows VIEW_OFFERS.
        boolean showMapView = immediate ? false : getDataManager().getVendorsIsMapView().getValue();
        getDataManager().setVendorsIsMapView(showMapView);

    }

    @Override
    public void onSeeAllByDealType(boolean isHot, boolean isNew, boolean isEcommerce, boolean isGreen) {

        getDataManager().setIsHot(isHot);
        getDataManager().setIsNew(isNew);
        getDataManager().setIsEcommerce(isEcommerce);
        getDataManager().setIsGreen(isGreen);

        // The current category is used as both parent and child, so category 7 becomes
        // onSeeAllByCategory(7, 7), which also clears the icon mask and collection.
        int parentCategory = getDataManager().getVendorCategoryId().getValue();
        onSeeAllByCategory(parentCategory, parentCategory);

    }

    @Override
    public void onSeeAllLocal(boolean isLocal) {
        getDataManager().setIsLocal(isLocal);

        int parentCategory = getDataManager().getVendorCategoryId().getValue();
        onSeeAllByCategory(parentCategory, parentCategory);
    }

    /**
     * This boxed Integer overload is separate from the int overload further down; Java picks the
     * int overload for an int argument.
     */
    @Override
    public void onSeeIconFilterMask(Integer maskId) {
        int parentCategory = getDataManager().getVendorCategoryId().getValue();
        if (parentCategory != VendorUtils.VendorMainCategory.NONE.getValue())
            getDataManager().setParentVendorCategoryId(parentCategory);
        getDataManager().setVendorCategoryId(parentCategory);
        getDataManager().setVendorCollectionId(-1);
        onSeeIconFilterMask(maskId.intValue());
    }

    @Override
    public void onSeeAllByMealType(boolean isBreakfast, boolean isBrunch, boolean isLunch, boolean isDinner) {

        getDataManager().setIsBreakfast(isBreakfast);
        getDataManager().setIsBrunch(isBrunch);
        getDataManager().setIsLunch(isLunch);
        getDataManager().setIsDinner(isDinner);

        int parentCategory = getDataManager().getVendorCategoryId().getValue();
        onSeeAllByCategory(parentCategory, parentCategory);

    }

    @Override
    public void onSeeAllByPrice(boolean isPrice1, boolean isPrice2, boolean isPrice3, boolean isPrice4) {

        getDataManager().setIsMealPrice1(isPrice1);
        getDataManager().setIsMealPrice2(isPrice2);
        getDataManager().setIsMealPrice3(isPrice3);
        getDataManager().setIsMealPrice4(isPrice4);

        int parentCategory = getDataManager().getVendorCategoryId().getValue();
        onSeeAllByCategory(parentCategory, parentCategory);

    }

    @Override
    public void onSeeAllByCategory(int parentCategoryId, int categoryId) {

        // A NONE parent keeps the stored parent category; the child category is always written,
        // and the icon mask and collection are cleared before the load is requested.
        if (parentCategoryId != VendorUtils.VendorMainCategory.NONE.getValue())
            getDataManager().setParentVendorCategoryId(parentCategoryId);
        getDataManager().setVendorCategoryId(categoryId);
        getDataManager().setIconFilterMaskId(-1);
        getDataManager().setVendorCollectionId(-1);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());

    }

    @Override
    public void onSeeAllByCollectionId(int collectionId) {

        // The collection is set on top of the current category filters, which are left as they
        // are.
        getDataManager().setVendorCollectionId(collectionId);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());

    }

    @Override
    public void onSeeAllByMileRadius(int mileRadius) {

        // Only the radius changes; the load is requested by writing the current map mode back.
        getDataManager().setMileRadius(mileRadius);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());

    }

    @Override
    public void onSeeIconFilterMask(int iconFilterMaskId) {
        // Sets the mask and requests a load directly, keeping the current category and collection.
        getDataManager().setIconFilterMaskId(iconFilterMaskId);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());
    }

    @Override
    public void onSeeFavorites() {
        onSetMainViewStateViaMenuClick(MainStateEnum.FAVORITES);
        onSetMainState(MainStateEnum.FAVORITES);
    }

    @Override
    public void onUpdateVendorFavorite(int vendorID, boolean isFavorite) {
        // Loading is hidden on both success and error, but only if the view is still attached when
        // the result arrives.
        getMvpView().showLoading();

        long timestamp = CryptoUtils.genTimeStamp();
        String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timestamp);

        ApiFavoriteAddDeleteRequest request = new ApiFavoriteAddDeleteRequest(getDataManager().getProgramID(),
                getDataManager().getMemberID(), getDataManager().getDeviceID(), getDataManager().getCSRFtoken(),
                vendorID, (isFavorite ? 1 : 0), privacyKey, timestamp);

        Single<ApiFavoriteAddDeleteResponse> addMyFavoriteApiCall = getDataManager().doFavoriteAddDeleteApiCall(request);

        // The network call runs on the io scheduler and results are delivered on the ui scheduler.
        getCompositeDisposable().add(addMyFavoriteApiCall
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Once detached, the result is dropped and no view call is made, including
                    // hideLoading.
                    if (!isViewAttached()) return;

                    // Status 0 passes on the favorite state returned by the server, not the
                    // requested one. Status -1 shows the server's message, and any other status
                    // only hides loading.
                    switch (response.getStatus()) {
                        case 0:
                            getMvpView().relayUpdatedFavoriteState(vendorID, response.getFavoriteAddDelete().getIsFavorite());
                            break;
                        case -1:
                            getMvpView().onError(response.getStatusMsg());
                            break;
                    }

                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().hideLoading();

                    // Only ANError failures reach handleApiError; other errors just hide loading.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;

                        handleApiError(anError);
                    }
                }));
    }

    @Override
    public void onOpenSearch() {
        getDataManager().setSearchIsOpen(true);
    }

    @Override
    public void onCloseSearch(boolean isBackAction) {
        // The back-action flag is stored before search is closed so it is already set when the
        // search-open change is published.
        getDataManager().setIsBackAction(isBackAction);
        getDataManager().setSearchIsOpen(false);
    }

    @Override
    public boolean getVendorsIsMapView() {
        // Returns the presenter's local copy, not the DataManager's map flag.
        return mVendorsIsMapView;
    }

    @Override
    public boolean getIsSearchOpen() {
        return getDataManager().getSearchIsOpen().getValue();
    }

    @Override
    public boolean getHasLaunchViewStateRedirect() {
        // True while a message payload is cached and not yet consumed by
        // onSetMainViewStateViaMessagePayload.
        return getDataManager().getMessagePayloadCachedData() != null;
    }

    @Override
    public int getStoredStatusBarHeight() {
        return getDataManager().getStatusBarHeight();
    }

    @Override
    public void setStoredStatusBarHeight(int height) {
        getDataManager().setStatusBarHeight(height);
    }

    @Override
    public void onTerminateSession() {
        // Terminating and relaunching the session both restart the app with a null argument.
        getMvpView().relaunchApp(null);
    }

    @Override
    public void onRelaunchSession() {
        getMvpView().relaunchApp(null);
    }

}
