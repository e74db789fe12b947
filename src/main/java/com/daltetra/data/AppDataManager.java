/*
 * Serves as the one object through which the app reaches remote calls, stored settings, cached
 * payloads and shared screen state. Network requests and URL building go straight to an ApiHelper,
 * and settings go to a PreferencesHelper. Menu, filter, category and message payloads are kept as
 * in-memory Observables, with a disk copy in a CacheHelper that the getters load lazily whenever
 * the memory field is null. Screen state such as search, map, loading and filter flags lives in
 * RxJava subjects, most of them BehaviorSubjects that the constructor seeds so subscribers get a
 * value at once and getValue reads don't return null. Only the vendor-list call reads this shared
 * state, recomputing the filters-applied flag just before it hands the request on, while the
 * sign-in, sign-out and launch helpers group several setter calls into a fixed order.
 */
package com.daltetra.data;

import android.content.Context;

import com.daltetra.data.api.ApiHelper;
import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.data.api.model.entity.ApiFiltersEntity;
import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.data.api.model.entity.ApiMessagePayloadEntity;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.data.api.model.request.html.ApiBaseHtmlRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlAuthRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlDetailsRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlNewMemberRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlProgramOfferRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlRedeemRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlRedemptionRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlTextRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlWebsiteRequest;
import com.daltetra.data.api.model.request.json.ApiFavoriteAddDeleteRequest;
import com.daltetra.data.api.model.request.json.ApiHomeViewNewRequest;
import com.daltetra.data.api.model.request.json.ApiHomeViewRequest;
import com.daltetra.data.api.model.request.json.ApiLaunchAppRequest;
import com.daltetra.data.api.model.request.json.ApiLearnMoreRequest;
import com.daltetra.data.api.model.request.json.ApiLocateRequest;
import com.daltetra.data.api.model.request.json.ApiLogMetricsRequest;
import com.daltetra.data.api.model.request.json.ApiNearbyMapRequest;
import com.daltetra.data.api.model.request.json.ApiNotificationDeleteRequest;
import com.daltetra.data.api.model.request.json.ApiNotificationListRequest;
import com.daltetra.data.api.model.request.json.ApiSearchHintRequest;
import com.daltetra.data.api.model.request.json.ApiSignInRequest;
import com.daltetra.data.api.model.request.json.ApiVendorListRequest;
import com.daltetra.data.api.model.response.ApiFavoriteAddDeleteResponse;
import com.daltetra.data.api.model.response.ApiHomeViewNewResponse;
import com.daltetra.data.api.model.response.ApiHomeViewResponse;
import com.daltetra.data.api.model.response.ApiLaunchAppResponse;
import com.daltetra.data.api.model.response.ApiLearnMoreResponse;
import com.daltetra.data.api.model.response.ApiLocateResponse;
import com.daltetra.data.api.model.response.ApiLogMetricsResponse;
import com.daltetra.data.api.model.response.ApiNearbyMapResponse;
import com.daltetra.data.api.model.response.ApiNotificationDeleteResponse;
import com.daltetra.data.api.model.response.ApiNotificationListResponse;
import com.daltetra.data.api.model.response.ApiSearchHintResponse;
import com.daltetra.data.api.model.response.ApiSignInResponse;
import com.daltetra.data.api.model.response.ApiVendorListResponse;
import com.daltetra.data.api.model.response.ApiVerifyConnectionResponse;
import com.daltetra.data.cache.CacheHelper;
import com.daltetra.data.prefs.PreferencesHelper;
import com.daltetra.di.ApplicationContext;
import com.daltetra.utils.passport.VendorUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataManager implements DataManager {

    private final PreferencesHelper mPreferencesHelper;

    private final ApiHelper mApiHelper;

    private final CacheHelper mCacheHelper;

    /**
     * In-memory copy of the more-menu entries. Null means not loaded yet, which makes
     * getMoreMenuCachedData try the disk cache. The next six fields follow the same rule, and all
     * seven are reset to null by removeUserSignInData.
     */
    private Observable<ApiMoreMenuEntity[]> mMoreMenuEntities;

    private Observable<ApiFanMenuAdEntity> mFanMenuAdEntity;

    private Observable<ApiFiltersEntity> mFiltersEntity;

    private Observable<ApiCategoryEntity[]> mCategoryEntities;

    private Observable<ApiComplimentsOfEntity> mComplimentsOfEntity;

    private Observable<ApiBadgeMessageEntity> mBadgeMessageEntity;

    private Observable<ApiLaunchMessageEntity> mLaunchMessageEntity;

    /**
     * Held only in memory with no disk copy, so it is lost when removeUserSignInData nulls it or
     * the instance goes away.
     */
    private ApiMessagePayloadEntity mMessagePayloadEntity;

    /**
     * Current coordinates are plain fields, separate from the default coordinates kept by
     * mPreferencesHelper. They start at 0.0 because they are never seeded, and
     * resetLaunchStateValues returns them to 0.0.
     */
    private double mLatitude;

    private double mLongitude;

    /**
     * The unread count lives only in memory. saveLaunchAppData fills it from the value it is
     * given, and nothing here passes it to the preferences helper.
     */
    private int mUnreadNotificationCount;

    /**
     * A PublishSubject keeps no value, so only subscribers present when setVendorsFilterOpen runs
     * see the event. The constructor does not seed it.
     */
    private PublishSubject<Boolean> mVendorsFilterOpen = PublishSubject.create();

    /**
     * Not seeded by the constructor, so getValue returns null and new subscribers receive nothing
     * until the first setIsPlayingLoadingAnimation call.
     */
    private BehaviorSubject<Boolean> mIsPlayingLoadingAnimation = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mSearchIsOpen = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mSearchIsEmbeddedMap = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mEmbeddedMapLoadIsPending = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mSearchInListLoadIsPending = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mUsingMyLocation = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mEmbeddedMapUsingMyLocation = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsBackAction = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mHomeLoadIsPending = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mNoMapResults = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mVendorsLoadIsPending = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mFiltersApplyIsPending = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mFiltersApplied = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mVendorsIsMapView = BehaviorSubject.create();

    /**
     * The two vendor-list caches, the nearby-map cache, the search keywords and the location name
     * are not seeded either. Their getValue is null until they are first set.
     */
    private BehaviorSubject<ApiVendorListResponse> mVendorListResponseCachedData = BehaviorSubject.create();

    private BehaviorSubject<ApiVendorListEntity[]> mVendorListPagesOfCachedData = BehaviorSubject.create();

    private BehaviorSubject<ApiNearbyMapEntity[]> mNearbyMapCachedData = BehaviorSubject.create();

    /**
     * Both category ids are seeded through their setters with the same VendorUtils ALL value, and
     * the collection id is seeded with -1.
     */
    private BehaviorSubject<Integer> mParentVendorCategoryId = BehaviorSubject.create();

    private BehaviorSubject<Integer> mVendorCategoryId = BehaviorSubject.create();

    private BehaviorSubject<Integer> mVendorCollectionId = BehaviorSubject.create();

    private BehaviorSubject<String> mSearchKeywords = BehaviorSubject.create();

    private BehaviorSubject<String> mLocationName = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsEcommerce = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsHot = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsNew = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsGreen = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsLocal = BehaviorSubject.create();

    /**
     * Seeded with -1. checkFiltersApplied does not read it, so changing the mask alone never flips
     * the filters-applied flag.
     */
    private BehaviorSubject<Integer> mIconFilterMaskId = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsBreakfast = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsBrunch = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsLunch = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsDinner = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsMealPrice1 = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsMealPrice2 = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsMealPrice3 = BehaviorSubject.create();

    private BehaviorSubject<Boolean> mIsMealPrice4 = BehaviorSubject.create();

    /**
     * Seeded with 25. Like the icon mask, it is left out of checkFiltersApplied and is not touched
     * by resetLaunchStateValues.
     */
    private BehaviorSubject<Integer> mMileRadius = BehaviorSubject.create();

    /**
     * Seeded with 1. Nothing in this class advances or resets it, so paging callers must set it
     * themselves.
     */
    private BehaviorSubject<Integer> mListPageNumber = BehaviorSubject.create();

    @Inject
    public AppDataManager(@ApplicationContext Context context,
                          PreferencesHelper preferencesHelper,
                          ApiHelper apiHelper,
                          CacheHelper cacheHelper) {

        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
        mCacheHelper = cacheHelper;

        // Set defaults for global state variables
        mSearchIsEmbeddedMap.onNext(false);
        mEmbeddedMapLoadIsPending.onNext(false);
        mSearchInListLoadIsPending.onNext(false);
        // Both location-mode flags start true, which matches what resetLaunchStateValues later
        // restores.
        mUsingMyLocation.onNext(true);
        mEmbeddedMapUsingMyLocation.onNext(true);
        mIsBackAction.onNext(false);
        mHomeLoadIsPending.onNext(false);
        mNoMapResults.onNext(false);
        mFiltersApplyIsPending.onNext(false);
        mFiltersApplied.onNext(false);
        mSearchIsOpen.onNext(false);
        mVendorsIsMapView.onNext(false);
        // Every flag read by checkFiltersApplied is seeded with false in this block. That method
        // unboxes each getValue result, so an unseeded flag would throw NullPointerException
        // there.
        mIsEcommerce.onNext(false);
        mIsHot.onNext(false);
        mIsNew.onNext(false);
        mIsGreen.onNext(false);
        mIconFilterMaskId.onNext(-1);
        mIsLocal.onNext(false);
        mIsBreakfast.onNext(false);
        mIsBrunch.onNext(false);
        mIsLunch.onNext(false);
        mIsDinner.onNext(false);
        mIsMealPrice1.onNext(false);
        mIsMealPrice2.onNext(false);
        mIsMealPrice3.onNext(false);
        mIsMealPrice4.onNext(false);
        // Along with the icon mask, these are the Integer subjects seeded with onNext directly.
        // The three id subjects below are seeded through their setters instead.
        mMileRadius.onNext(25);
        mListPageNumber.onNext(1);

        // Set Defaults for global integer variables
        setParentVendorCategoryId(VendorUtils.VendorMainCategory.ALL.getValue());
        setVendorCategoryId(VendorUtils.VendorMainCategory.ALL.getValue());
        // -1 is the same value resetLaunchStateValues writes back, so a reset returns the
        // collection id to its launch state.
        setVendorCollectionId(-1);

        // Vendor list load is pending by default
        mVendorsLoadIsPending.onNext(true);
    }

    /**************************************************
     ** API CALLS
     **************************************************/
    @Override
    public Single<ApiSignInResponse> doSignInRequestPassportCardApiCall(ApiSignInRequest.ApiSignInRequestPassportCard request) {
        // Passes the request through unchanged. Of all the API calls, only doVendorListApiCall
        // does anything more than delegate to mApiHelper.
        return mApiHelper.doSignInRequestPassportCardApiCall(request);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestBankCardApiCall(ApiSignInRequest.ApiSignInRequestBankCard request) {
        return mApiHelper.doSignInRequestBankCardApiCall(request);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestUserNameApiCall(ApiSignInRequest.ApiSignInRequestUserName request) {
        return mApiHelper.doSignInRequestUserNameApiCall(request);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestActivationCodeApiCall(ApiSignInRequest.ApiSignInRequestActivationCode request) {
        return mApiHelper.doSignInRequestActivationCodeApiCall(request);
    }

    @Override
    public Single<ApiLearnMoreResponse> doLearnMoreApiCall(ApiLearnMoreRequest request) {
        return mApiHelper.doLearnMoreApiCall(request);
    }

    @Override
    public Single<ApiVerifyConnectionResponse> doVerifyConnectionApiCall() {
        return mApiHelper.doVerifyConnectionApiCall();
    }

    @Override
    public Single<ApiLaunchAppResponse> doLaunchAppApiCall(ApiLaunchAppRequest request) {
        return mApiHelper.doLaunchAppApiCall(request);
    }

    @Override
    public Single<ApiHomeViewResponse> doHomeViewApiCall(ApiHomeViewRequest request) {
        return mApiHelper.doHomeViewApiCall(request);
    }

    @Override
    public Single<ApiHomeViewNewResponse> doHomeViewNewApiCall(ApiHomeViewNewRequest request) {
        return mApiHelper.doHomeViewNewApiCall(request);
    }

    @Override
    public Single<ApiNearbyMapResponse> doNearbyMapApiCall(ApiNearbyMapRequest request) {
        return mApiHelper.doNearbyMapApiCall(request);
    }

    @Override
    public Single<ApiVendorListResponse> doVendorListApiCall(ApiVendorListRequest request) {
        // Refresh the filtersApplied state right before the vendor list request is made
        checkFiltersApplied();
        // checkFiltersApplied runs when this method is called, not when the returned Single is
        // subscribed. The flag therefore reflects the filter subjects at the moment the request is
        // built, and filter changes made between building and subscribing are not reflected in it.
        return mApiHelper.doVendorListApiCall(request);
    }

    @Override
    public Single<ApiLocateResponse> doLocateApiCall(ApiLocateRequest request) {
        return mApiHelper.doLocateApiCall(request);
    }

    @Override
    public Single<ApiFavoriteAddDeleteResponse> doFavoriteAddDeleteApiCall(ApiFavoriteAddDeleteRequest request) {
        return mApiHelper.doFavoriteAddDeleteApiCall(request);
    }

    @Override
    public Single<ApiNotificationListResponse> doNotificationListApiCall(ApiNotificationListRequest request) {
        return mApiHelper.doNotificationListApiCall(request);
    }

    @Override
    public Single<ApiNotificationDeleteResponse> doNotificationDeleteApiCall(ApiNotificationDeleteRequest request) {
        return mApiHelper.doNotificationDeleteApiCall(request);
    }

    @Override
    public Single<ApiLogMetricsResponse> doLogMetricsApiCall(ApiLogMetricsRequest request) {
        return mApiHelper.doLogMetricsApiCall(request);
    }

    @Override
    public Single<ApiSearchHintResponse> doSearchHintApiCall(ApiSearchHintRequest request) {
        return mApiHelper.doSearchHintApiCall(request);
    }

    @Override
    public String prepareComplimentsOfUrl(ApiBaseHtmlRequest request) {
        // Each prepare method returns the helper's string as is and stores nothing in this class,
        // so repeated calls go to the helper every time.
        return mApiHelper.prepareComplimentsOfUrl(request);
    }

    @Override
    public String prepareDetailsUrl(ApiHtmlDetailsRequest request) {
        return mApiHelper.prepareDetailsUrl(request);
    }

    @Override
    public String prepareRedemptionUrl(ApiHtmlRedemptionRequest request) {
        return mApiHelper.prepareRedemptionUrl(request);
    }

    @Override
    public String prepareProfileUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareProfileUrl(request);
    }

    @Override
    public String prepareRedeemUrl(ApiHtmlRedeemRequest request) {
        return mApiHelper.prepareRedeemUrl(request);
    }

    @Override
    public String prepareTextUrl(ApiHtmlTextRequest request) {
        return mApiHelper.prepareTextUrl(request);
    }

    @Override
    public String prepareUpgradeUrl(ApiHtmlProgramOfferRequest request) {
        // Four prepare methods take the same ApiHtmlProgramOfferRequest type but call four
        // distinct helper methods. The method chosen, not the request, decides which builder runs.
        return mApiHelper.prepareUpgradeUrl(request);
    }

    @Override
    public String prepareGiftManagerUrl(ApiHtmlProgramOfferRequest request) {
        return mApiHelper.prepareGiftManagerUrl(request);
    }

    @Override
    public String prepareBillingManagerUrl(ApiHtmlProgramOfferRequest request) {
        return mApiHelper.prepareBillingManagerUrl(request);
    }

    @Override
    public String prepareUpdateMessagingUrl(ApiHtmlProgramOfferRequest request) {
        return mApiHelper.prepareUpdateMessagingUrl(request);
    }

    @Override
    public String prepareWebsiteUrl(ApiHtmlWebsiteRequest request) {
        return mApiHelper.prepareWebsiteUrl(request);
    }

    @Override
    public String prepareRegisterUrl(ApiHtmlNewMemberRequest request) {
        // Register and welcome share ApiHtmlNewMemberRequest. Only the helper method called
        // differs between them.
        return mApiHelper.prepareRegisterUrl(request);
    }

    @Override
    public String prepareWelcomeUrl(ApiHtmlNewMemberRequest request) {
        return mApiHelper.prepareWelcomeUrl(request);
    }

    @Override
    public String prepareUpdateBankCardUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareUpdateBankCardUrl(request);
    }

    @Override
    public String prepareUpdateCardUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareUpdateCardUrl(request);
    }

    @Override
    public String prepareUpdateConvertToDigitalUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareUpdateConvertToDigitalUrl(request);
    }

    @Override
    public String prepareUpdateDigitalUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareUpdateDigitalUrl(request);
    }

    @Override
    public String prepareUpdatePrimeUrl(ApiHtmlAuthRequest request) {
        return mApiHelper.prepareUpdatePrimeUrl(request);
    }

    // Preferences Objects

    @Override
    public String getCurrentInstalledVersion() {
        // Every preference getter and setter below forwards to mPreferencesHelper with no
        // in-memory copy, so a read reflects whatever the helper holds at call time.
        return mPreferencesHelper.getCurrentInstalledVersion();
    }

    @Override
    public void setCurrentInstalledVersion(String currentInstalledVersion) {
        mPreferencesHelper.setCurrentInstalledVersion(currentInstalledVersion);
    }

    @Override
    public boolean getSignedIn() {
        // Read from mPreferencesHelper on every call. saveUserSignInData and clearUserSignInData
        // are the grouped paths in this class that write it.
        return mPreferencesHelper.getSignedIn();
    }

    @Override
    public void setSignedIn(boolean signedIn) {
        mPreferencesHelper.setSignedIn(signedIn);
    }

    @Override
    public String getHardwareGUID() {
        return mPreferencesHelper.getHardwareGUID();
    }

    @Override
    public void setHardwareGUID(String hardwareGUID) {
        mPreferencesHelper.setHardwareGUID(hardwareGUID);
    }

    @Override
    public int getProgramID() {
        return mPreferencesHelper.getProgramID();
    }

    @Override
    public void setProgramID(int programID) {
        mPreferencesHelper.setProgramID(programID);
    }

    @Override
    public int getMemberID() {
        return mPreferencesHelper.getMemberID();
    }

    @Override
    public void setMemberID(int memberID) {
        mPreferencesHelper.setMemberID(memberID);
    }

    @Override
    public int getDeviceID() {
        return mPreferencesHelper.getDeviceID();
    }

    @Override
    public void setDeviceID(int deviceID) {
        mPreferencesHelper.setDeviceID(deviceID);
    }

    @Override
    public String getCSRFtoken() {
        // The token is written by saveLaunchAppData together with the other launch values. Reads
        // always go to the helper.
        return mPreferencesHelper.getCSRFtoken();
    }

    @Override
    public void setCSRFtoken(String CSRFtoken) {
        mPreferencesHelper.setCSRFtoken(CSRFtoken);
    }

    @Override
    public String getNotificationToken() {
        return mPreferencesHelper.getNotificationToken();
    }

    @Override
    public void setNotificationToken(String notificationToken) {
        mPreferencesHelper.setNotificationToken(notificationToken);
    }

    @Override
    public boolean getIsDigital() {
        return mPreferencesHelper.getIsDigital();
    }

    @Override
    public void setIsDigital(boolean isDigital) {
        mPreferencesHelper.setIsDigital(isDigital);
    }

    @Override
    public long getExpirationUnixTime() {
        return mPreferencesHelper.getExpirationUnixTime();
    }

    @Override
    public void setExpirationUnixTime(long expirationUnixTime) {
        mPreferencesHelper.setExpirationUnixTime(expirationUnixTime);
    }

    @Override
    public boolean getLocationPermissionsApproved() {
        return mPreferencesHelper.getLocationPermissionsApproved();
    }

    @Override
    public void setLocationPermissionsApproved(boolean locationPermissionsApproved) {
        mPreferencesHelper.setLocationPermissionsApproved(locationPermissionsApproved);
    }

    @Override
    public boolean getNotificationPermissionsRequested() {
        return mPreferencesHelper.getNotificationPermissionsRequested();
    }

    @Override
    public void setNotificationPermissionsRequested(boolean notificationPermissionsRequested) {
        mPreferencesHelper.setNotificationPermissionsRequested(notificationPermissionsRequested);
    }

    @Override
    public boolean getLocationPermissionsDisabled() {
        return mPreferencesHelper.getLocationPermissionsDisabled();
    }

    @Override
    public void setLocationPermissionsDisabled(boolean locationPermissionsDisabled) {
        mPreferencesHelper.setLocationPermissionsDisabled(locationPermissionsDisabled);
    }

    @Override
    public double getDefaultLatitude() {
        // Default coordinates come from mPreferencesHelper and are distinct from the in-memory
        // current coordinates. saveLaunchAppData overwrites both defaults in one call.
        return mPreferencesHelper.getDefaultLatitude();
    }

    @Override
    public void setDefaultLatitude(double latitude) {
        mPreferencesHelper.setDefaultLatitude(latitude);
    }

    @Override
    public double getDefaultLongitude() {
        return mPreferencesHelper.getDefaultLongitude();
    }

    @Override
    public void setDefaultLongitude(double longitude) {
        mPreferencesHelper.setDefaultLongitude(longitude);
    }

    @Override
    public String getDefaultLocationName() {
        return mPreferencesHelper.getDefaultLocationName();
    }

    @Override
    public void setDefaultLocationName(String locationName) {
        mPreferencesHelper.setDefaultLocationName(locationName);
    }

    @Override
    public String getApiLaunchAppResponseSessionDataJson() {
        // The JSON strings are passed through as text. This class does no parsing or checking of
        // their content.
        return mPreferencesHelper.getApiLaunchAppResponseSessionDataJson();
    }

    @Override
    public void setApiLaunchAppResponseSessionDataJson(String apiLaunchAppResponseSessionJson) {
        mPreferencesHelper.setApiLaunchAppResponseSessionDataJson(apiLaunchAppResponseSessionJson);
    }

    @Override
    public String getRecentSearchEntriesDataJson() {
        return mPreferencesHelper.getRecentSearchEntriesDataJson();
    }

    @Override
    public void setRecentSearchEntriesDataJson(String recentSearchEntriesDataJson) {
        mPreferencesHelper.setRecentSearchEntriesDataJson(recentSearchEntriesDataJson);
    }

    @Override
    public String getRecentLocationEntriesDataJson() {
        return mPreferencesHelper.getRecentLocationEntriesDataJson();
    }

    @Override
    public void setRecentLocationEntriesDataJson(String recentLocationEntriesDataJson) {
        mPreferencesHelper.setRecentLocationEntriesDataJson(recentLocationEntriesDataJson);
    }

    @Override
    public boolean getHasShownLocationWarning() {
        return mPreferencesHelper.getHasShownLocationWarning();
    }

    @Override
    public void setHasShownLocationWarning(boolean hasShownLocationWarning) {
        mPreferencesHelper.setHasShownLocationWarning(hasShownLocationWarning);
    }

    @Override
    public boolean getHasUpgradedRecents() {
        return mPreferencesHelper.getHasUpgradedRecents();
    }

    @Override
    public void setHasUpgradedRecents(boolean hasUpgradedRecents) {
        mPreferencesHelper.setHasUpgradedRecents(hasUpgradedRecents);
    }

    @Override
    public int getStatusBarHeight() {
        return mPreferencesHelper.getStatusBarHeight();
    }

    @Override
    public void setStatusBarHeight(int statusBarHeight) {
        mPreferencesHelper.setStatusBarHeight(statusBarHeight);
    }

    @Override
    public int getFromHome() {
        return mPreferencesHelper.getFromHome();
    }

    @Override
    public void setFromHome(int fromHome) {
        mPreferencesHelper.setFromHome(fromHome);
    }

    @Override
    public int getFilterTalkBackOn() {
        return mPreferencesHelper.getFilterTalkBackOn();
    }

    @Override
    public void setFilterTalkBackOn(int filterTalkBackOn) {
        mPreferencesHelper.setFilterTalkBackOn(filterTalkBackOn);
    }


    @Override
    public int getSearchType() {
        return mPreferencesHelper.getSearchType();
    }

    @Override
    public void setSearchType(int searchType) {
        mPreferencesHelper.setSearchType(searchType);
    }

    @Override
    public int getPosition() {
        return mPreferencesHelper.getPosition();
    }

    @Override
    public void setPosition(int position) {
        mPreferencesHelper.setPosition(position);
    }

    @Override
    public void removeUserSignInData() {
        // The helper clears its stored sign-in values first, and then every in-memory payload
        // field is nulled.
        mPreferencesHelper.removeUserSignInData();
        // Only memory is cleared and the disk copies stay. The next get call on each of these
        // payloads reloads from the disk cache when it is available and still holds that entry.
        mMoreMenuEntities = null;
        mFanMenuAdEntity = null;
        mFiltersEntity = null;
        mCategoryEntities = null;
        mComplimentsOfEntity = null;
        mBadgeMessageEntity = null;
        mLaunchMessageEntity = null;
        // The message payload has no disk copy, so after this it stays null until
        // setMessagePayloadCachedData runs.
        mMessagePayloadEntity = null;
    }

    @Override
    public boolean getDataUpgradeCheck() {
        // All three ids must differ from -1 for the result to be true. For example, programID 12,
        // memberID 40 and deviceID -1 gives false. The values are read straight from
        // mPreferencesHelper rather than through this class's forwarding getters.
        return mPreferencesHelper.getProgramID() != -1
                && mPreferencesHelper.getMemberID() != -1
                && mPreferencesHelper.getDeviceID() != -1;
    }

    @Override
    public double getCurrentLatitude() {
        // Returns 0.0 until setCurrentLatitude runs, since the field is never seeded.
        return mLatitude;
    }

    @Override
    public void setCurrentLatitude(double latitude) {
        mLatitude = latitude;
    }

    @Override
    public double getCurrentLongitude() {
        return mLongitude;
    }

    @Override
    public void setCurrentLongitude(double longitude) {
        mLongitude = longitude;
    }

    @Override
    public int getUnreadNotificationCount() {
        return mUnreadNotificationCount;
    }

    @Override
    public void setUnreadNotificationCount(int unreadNotificationCount) {
        // Kept in memory only. saveLaunchAppData is the other path in this class that writes it.
        mUnreadNotificationCount = unreadNotificationCount;
    }

    @Override
    public void saveUserSignInData(final int programID, final int memberID, final int deviceID) {
        // The three ids are written before the signed-in flag, so within this call the flag turns
        // true only after the ids are in place.
        setProgramID(programID);
        setMemberID(memberID);
        setDeviceID(deviceID);
        setSignedIn(true);
    }

    @Override
    public void clearUserSignInData() {
        // Memory payloads and helper sign-in data are cleared first. setSignedIn(false) runs after
        // that, so the stored flag ends false whatever the helper's clear touched.
        removeUserSignInData();
        setSignedIn(false);
    }

    @Override
    public void saveLaunchAppData(final String token, final boolean isDigital, final long expirationUnixTime, final double latitude, final double longitude,
                                  final String locationName, final int notificationCount) {
        // Six values go to mPreferencesHelper, while the notification count goes only to the
        // in-memory field, so the helper never holds it.
        setCSRFtoken(token);
        setIsDigital(isDigital);
        setExpirationUnixTime(expirationUnixTime);
        setDefaultLatitude(latitude);
        setDefaultLongitude(longitude);
        setDefaultLocationName(locationName);
        setUnreadNotificationCount(notificationCount);
    }

    @Override
    public void checkFiltersApplied() {
        // Twelve flags count: the four meals, the four price levels, hot, new, ecommerce and
        // local. For example, lunch true with all others false gives true, while all twelve false
        // gives false even when green is true or the radius is 10. Unboxing each getValue works
        // only because the constructor seeds all twelve.
        if (mIsBreakfast.getValue() || mIsBrunch.getValue()
                || mIsLunch.getValue() || mIsDinner.getValue()
                || mIsMealPrice1.getValue() || mIsMealPrice2.getValue()
                || mIsMealPrice3.getValue() || mIsMealPrice4.getValue()
                || mIsHot.getValue() || mIsNew.getValue()
                || mIsEcommerce.getValue() || mIsLocal.getValue()) {

            // Writing false as well as true keeps the flag in step when filters are cleared.
            // Subscribers get an emission on every call, even when the value is the same as
            // before, because a BehaviorSubject does not filter repeats.
            setFiltersApplied(true);
        } else {
            setFiltersApplied(false);
        }
    }

    @Override
    public void resetLaunchStateValues() {
        // Resets only launch-related state. The filter flags, category ids, icon mask, radius and
        // page number keep their current values.
        setHasShownLocationWarning(false);

        // Clear the disk cache if available
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.clearDiskCache();
        }

        // These lines restore the values the constructor set for the vendor view, the vendor and
        // embedded-map load flags and both location modes.
        setVendorCollectionId(-1);
        setVendorsIsMapView(false);
        setVendorsLoadIsPending(true);
        setEmbeddedMapLoadIsPending(false);
        setUsingMyLocation(true);
        setEmbeddedMapUsingMyLocation(true);
        // Location name and keywords get empty strings here even though the constructor never
        // seeded them, so after a reset their getValue is no longer null.
        setLocationName("");
        setSearchKeywords("");
        // Current coordinates go back to 0.0 in memory only. The default coordinates held by
        // mPreferencesHelper are left unchanged.
        setCurrentLatitude(0.0);
        setCurrentLongitude(0.0);
        setSearchIsOpen(false);
    }

    /**************************************************
     ** Behavior Subjects
     **************************************************/

    @Override
    public ApiMessagePayloadEntity getMessagePayloadCachedData() {
        // A plain field, not an Observable. It returns null until set and again after
        // removeUserSignInData.
        return mMessagePayloadEntity;
    }

    @Override
    public void setMessagePayloadCachedData(ApiMessagePayloadEntity apiMessagePayloadEntity) {
        mMessagePayloadEntity = apiMessagePayloadEntity;
    }

    @Override
    public BehaviorSubject<Boolean> getIsPlayingLoadingAnimation() {
        return mIsPlayingLoadingAnimation;
    }

    @Override
    public void setIsPlayingLoadingAnimation(boolean isPlayingLoadingAnimation) {
        mIsPlayingLoadingAnimation.onNext(isPlayingLoadingAnimation);
    }

    @Override
    public BehaviorSubject<Boolean> getHomeLoadIsPending() {
        return mHomeLoadIsPending;
    }

    @Override
    public void setHomeLoadIsPending(Boolean homeLoadIsPending) {
        // The parameter is a boxed Boolean, but RxJava 2 subjects reject null with a
        // NullPointerException, so callers of this and the other Boolean setters must pass true or
        // false.
        mHomeLoadIsPending.onNext(homeLoadIsPending);
    }

    @Override
    public BehaviorSubject<Boolean> getNoMapResults() {
        return mNoMapResults;
    }

    @Override
    public void setNoMapResults(Boolean noMapResults) {
        mNoMapResults.onNext(noMapResults);
    }

    @Override
    public BehaviorSubject<Boolean> getVendorsLoadIsPending() {
        return mVendorsLoadIsPending;
    }

    @Override
    public void setVendorsLoadIsPending(Boolean vendorsLoadIsPending) {
        // Emits to current subscribers on every call, even when the value is unchanged. The
        // constructor starts this flag at true and resetLaunchStateValues writes true again.
        mVendorsLoadIsPending.onNext(vendorsLoadIsPending);
    }

    @Override
    public BehaviorSubject<Boolean> getFiltersApplyIsPending() {
        return mFiltersApplyIsPending;
    }

    @Override
    public void setFiltersApplyIsPending(Boolean filtersApplyIsPending) {
        mFiltersApplyIsPending.onNext(filtersApplyIsPending);
    }

    @Override
    public BehaviorSubject<Boolean> getFiltersApplied() {
        return mFiltersApplied;
    }

    @Override
    public void setFiltersApplied(Boolean filtersApplied) {
        // Normally driven by checkFiltersApplied. A value set directly here is overwritten the
        // next time doVendorListApiCall runs.
        mFiltersApplied.onNext(filtersApplied);
    }

    @Override
    public BehaviorSubject<Boolean> getSearchIsOpen() {
        return mSearchIsOpen;
    }

    @Override
    public void setSearchIsOpen(Boolean searchIsOpen) {
        // resetLaunchStateValues writes false here along with the other launch resets.
        mSearchIsOpen.onNext(searchIsOpen);
    }

    @Override
    public BehaviorSubject<Boolean> getSearchIsEmbeddedMap() {
        return mSearchIsEmbeddedMap;
    }

    @Override
    public void setSearchIsEmbeddedMap(Boolean searchIsEmbeddedMap) {
        mSearchIsEmbeddedMap.onNext(searchIsEmbeddedMap);
    }

    @Override
    public BehaviorSubject<Boolean> getEmbeddedMapLoadIsPending() {
        return mEmbeddedMapLoadIsPending;
    }

    @Override
    public void setEmbeddedMapLoadIsPending(Boolean embeddedMapLoadIsPending) {
        mEmbeddedMapLoadIsPending.onNext(embeddedMapLoadIsPending);
    }

    @Override
    public BehaviorSubject<Boolean> getSearchInListLoadIsPending() {
        return mSearchInListLoadIsPending;
    }

    @Override
    public void setSearchInListLoadIsPending(Boolean searchInListLoadIsPending) {
        mSearchInListLoadIsPending.onNext(searchInListLoadIsPending);
    }

    @Override
    public BehaviorSubject<Boolean> getUsingMyLocation() {
        return mUsingMyLocation;
    }

    @Override
    public void setUsingMyLocation(Boolean usingMyLocation) {
        mUsingMyLocation.onNext(usingMyLocation);
    }

    @Override
    public BehaviorSubject<Boolean> getEmbeddedMapUsingMyLocation() {
        return mEmbeddedMapUsingMyLocation;
    }

    @Override
    public void setEmbeddedMapUsingMyLocation(Boolean embeddedMapUsingMyLocation) {
        mEmbeddedMapUsingMyLocation.onNext(embeddedMapUsingMyLocation);
    }

    @Override
    public BehaviorSubject<Boolean> getIsBackAction() {
        return mIsBackAction;
    }

    @Override
    public void setIsBackAction(Boolean isBackAction) {
        mIsBackAction.onNext(isBackAction);
    }

    @Override
    public BehaviorSubject<Boolean> getVendorsIsMapView() {
        return mVendorsIsMapView;
    }

    @Override
    public void setVendorsIsMapView(Boolean vendorsIsMapView) {
        mVendorsIsMapView.onNext(vendorsIsMapView);
    }

    @Override
    public PublishSubject<Boolean> getVendorsFilterOpen() {
        return mVendorsFilterOpen;
    }

    @Override
    public void setVendorsFilterOpen(Boolean vendorsFilterOpen) {
        // Emits only to subscribers present at this moment. With no subscriber, the value is
        // dropped because a PublishSubject keeps none.
        mVendorsFilterOpen.onNext(vendorsFilterOpen);
    }

    @Override
    public BehaviorSubject<Integer> getParentVendorCategoryId() {
        return mParentVendorCategoryId;
    }

    @Override
    public void setParentVendorCategoryId(int parentVendorCategoryId) {
        // The int is boxed for the subject. The constructor uses this setter to seed the
        // VendorUtils ALL value.
        mParentVendorCategoryId.onNext(parentVendorCategoryId);
    }

    @Override
    public BehaviorSubject<Integer> getVendorCategoryId() {
        return mVendorCategoryId;
    }

    @Override
    public void setVendorCategoryId(int vendorCategoryId) {
        mVendorCategoryId.onNext(vendorCategoryId);
    }

    @Override
    public BehaviorSubject<Integer> getVendorCollectionId() {
        return mVendorCollectionId;
    }

    @Override
    public void setVendorCollectionId(int vendorCollectionId) {
        // Both resetLaunchStateValues and the constructor write -1 through this setter.
        mVendorCollectionId.onNext(vendorCollectionId);
    }

    @Override
    public BehaviorSubject<Integer> getIconFilterMaskId() {
        return mIconFilterMaskId;
    }

    @Override
    public void setIconFilterMaskId(int iconFilterMaskId) {
        // Changing the mask does not alter the filters-applied flag, because checkFiltersApplied
        // ignores it.
        mIconFilterMaskId.onNext(iconFilterMaskId);
    }

    @Override
    public BehaviorSubject<String> getSearchKeywords() {
        return mSearchKeywords;
    }

    @Override
    public void setSearchKeywords(String searchKeywords) {
        // resetLaunchStateValues writes an empty string here. A null would be rejected by the
        // subject.
        mSearchKeywords.onNext(searchKeywords);
    }

    @Override
    public BehaviorSubject<String> getLocationName() {
        return mLocationName;
    }

    @Override
    public void setLocationName(String locationName) {
        mLocationName.onNext(locationName);
    }

    @Override
    public BehaviorSubject<Boolean> getIsEcommerce() {
        return mIsEcommerce;
    }

    @Override
    public void setIsEcommerce(Boolean isEcommerce) {
        // Setting a filter flag does not recompute the filters-applied flag. That happens only in
        // checkFiltersApplied, which doVendorListApiCall calls before each request.
        mIsEcommerce.onNext(isEcommerce);
    }

    @Override
    public BehaviorSubject<Boolean> getIsHot() {
        return mIsHot;
    }

    @Override
    public void setIsHot(Boolean isHot) {
        mIsHot.onNext(isHot);
    }

    @Override
    public BehaviorSubject<Boolean> getIsNew() {
        return mIsNew;
    }

    @Override
    public void setIsNew(Boolean isNew) {
        mIsNew.onNext(isNew);
    }

    @Override
    public BehaviorSubject<Boolean> getIsGreen() {
        return mIsGreen;
    }

    @Override
    public BehaviorSubject<Boolean> getIsLocal() {
        return mIsLocal;
    }

    @Override
    public void setIsGreen(Boolean isGreen) {
        // The green flag is left out of checkFiltersApplied, so setting it true alone leaves the
        // filters-applied flag false.
        mIsGreen.onNext(isGreen);
    }

    @Override
    public void setIsLocal(Boolean isLocal) {
        // Unlike green, local counts toward the filters-applied flag.
        mIsLocal.onNext(isLocal);
    }


    @Override
    public BehaviorSubject<Boolean> getIsBreakfast() {
        return mIsBreakfast;
    }

    @Override
    public void setIsBreakfast(Boolean isBreakfast) {
        // The four meal flags are among the twelve counted by checkFiltersApplied. Any one of them
        // being true is enough for that method to report filters as applied.
        mIsBreakfast.onNext(isBreakfast);
    }

    @Override
    public BehaviorSubject<Boolean> getIsBrunch() {
        return mIsBrunch;
    }

    @Override
    public void setIsBrunch(Boolean isBrunch) {
        mIsBrunch.onNext(isBrunch);
    }

    @Override
    public BehaviorSubject<Boolean> getIsLunch() {
        return mIsLunch;
    }

    @Override
    public void setIsLunch(Boolean isLunch) {
        mIsLunch.onNext(isLunch);
    }

    @Override
    public BehaviorSubject<Boolean> getIsDinner() {
        return mIsDinner;
    }

    @Override
    public void setIsDinner(Boolean isDinner) {
        mIsDinner.onNext(isDinner);
    }

    @Override
    public BehaviorSubject<Boolean> getIsMealPrice1() {
        return mIsMealPrice1;
    }

    @Override
    public void setIsMealPrice1(Boolean isMealPrice1) {
        // Each price flag counts on its own, so a single true price level makes
        // checkFiltersApplied report true.
        mIsMealPrice1.onNext(isMealPrice1);
    }

    @Override
    public BehaviorSubject<Boolean> getIsMealPrice2() {
        return mIsMealPrice2;
    }

    @Override
    public void setIsMealPrice2(Boolean isMealPrice2) {
        mIsMealPrice2.onNext(isMealPrice2);
    }

    @Override
    public BehaviorSubject<Boolean> getIsMealPrice3() {
        return mIsMealPrice3;
    }

    @Override
    public void setIsMealPrice3(Boolean isMealPrice3) {
        mIsMealPrice3.onNext(isMealPrice3);
    }

    @Override
    public BehaviorSubject<Boolean> getIsMealPrice4() {
        return mIsMealPrice4;
    }

    @Override
    public void setIsMealPrice4(Boolean isMealPrice4) {
        mIsMealPrice4.onNext(isMealPrice4);
    }


    @Override
    public BehaviorSubject<Integer> getMileRadius() {
        return mMileRadius;
    }

    @Override
    public void setMileRadius(int mileRadius) {
        // The radius is not reset by resetLaunchStateValues and is not read by
        // checkFiltersApplied.
        mMileRadius.onNext(mileRadius);
    }

    @Override
    public BehaviorSubject<Integer> getListPageNumber() {
        return mListPageNumber;
    }

    @Override
    public void setListPageNumber(int listPageNumber) {
        // The page number is stored as given. This class does no bounds check, so zero or negative
        // values pass through to subscribers.
        mListPageNumber.onNext(listPageNumber);
    }

    @Override
    public BehaviorSubject<ApiVendorListResponse> getVendorListCachedData() {
        return mVendorListResponseCachedData;
    }

    @Override
    public void setVendorListCachedData(ApiVendorListResponse vendorListResponseCachedData) {
        // Holds only the latest response, so a new value replaces the previous one for late
        // subscribers. The subject rejects null.
        mVendorListResponseCachedData.onNext(vendorListResponseCachedData);
    }

    @Override
    public BehaviorSubject<ApiVendorListEntity[]> getVendorListPagesOfCachedData() {
        return mVendorListPagesOfCachedData;
    }

    @Override
    public void setVendorListPagesOfCachedData(ApiVendorListEntity[] vendorListPagesOfCachedData) {
        // Replaces the whole array. No pages are merged here, so a caller adding pages must pass
        // the combined array.
        mVendorListPagesOfCachedData.onNext(vendorListPagesOfCachedData);
    }

    @Override
    public BehaviorSubject<ApiNearbyMapEntity[]> getNearbyMapCachedData() {
        return mNearbyMapCachedData;
    }

    @Override
    public void setNearbyMapCachedData(ApiNearbyMapEntity[] nearbyMapCachedData) {
        // Nearby map results are shared across every user of this instance. This subject is not
        // cleared by resetLaunchStateValues or removeUserSignInData.
        mNearbyMapCachedData.onNext(nearbyMapCachedData);
    }

    @Override
    public Observable<ApiMoreMenuEntity[]> getMoreMenuCachedData() {
        // Loads from disk only when memory is empty and the cache is both available and holds the
        // entry. Once loaded, the memory copy wins and disk is not read again until the field is
        // nulled.
        if (mMoreMenuEntities == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsMoreMenuCachedData()) {
            // Observable.just captures the array read now, so a later disk write made without
            // going through this field is not seen by this Observable.
            mMoreMenuEntities = Observable.just(mCacheHelper.getMoreMenuCachedData());
        }
        // May return null when memory is empty and disk gives nothing, so callers must check
        // before subscribing.
        return mMoreMenuEntities;
    }

    @Override
    public void setMoreMenuCachedData(ApiMoreMenuEntity[] moreMenuEntity) {
        // Memory is updated before disk. Observable.just rejects null, so a null argument throws
        // before anything is written.
        mMoreMenuEntities = Observable.just(moreMenuEntity);
        // When the disk cache is unavailable only the memory copy exists, and it is gone once
        // removeUserSignInData clears the field.
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setMoreMenuCachedData(moreMenuEntity);
        }
    }

    @Override
    public Observable<ApiFanMenuAdEntity> getFanMenuAdCachedData() {
        // Same lazy path as the more-menu getter: memory first, then disk if available and
        // present, else null.
        if (mFanMenuAdEntity == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsFanMenuAdCachedData()) {
            mFanMenuAdEntity = Observable.just(mCacheHelper.getFanMenuAdCachedData());
        }
        return mFanMenuAdEntity;
    }

    @Override
    public void setFanMenuAdCachedData(ApiFanMenuAdEntity fanMenuEntity) {
        // Replacing the field means Observables handed out earlier keep emitting the old entity.
        // Callers must call the getter again to see the new one.
        mFanMenuAdEntity = Observable.just(fanMenuEntity);
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setFanMenuAdCachedData(fanMenuEntity);
        }
    }

    @Override
    public Observable<ApiFiltersEntity> getFiltersCachedData() {
        // A disk read happens at most once per cleared field, since the loaded Observable is kept
        // until removeUserSignInData nulls it or a setter replaces it.
        if (mFiltersEntity == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsFiltersCachedData()) {
            mFiltersEntity = Observable.just(mCacheHelper.getFiltersCachedData());
        }
        return mFiltersEntity;
    }

    @Override
    public void setFiltersCachedData(ApiFiltersEntity filtersEntity) {
        mFiltersEntity = Observable.just(filtersEntity);
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setFiltersCachedData(filtersEntity);
        }
    }

    @Override
    public Observable<ApiCategoryEntity[]> getCategoryCachedData() {
        if (mCategoryEntities == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsCategoryCachedData()) {
            // The contains check guards the read, so with an available cache that lacks the entry
            // the getter returns null without reading.
            mCategoryEntities = Observable.just(mCacheHelper.getCategoryCachedData());
        }
        return mCategoryEntities;
    }

    @Override
    public void setCategoryCachedData(ApiCategoryEntity[] categoryEntities) {
        // Unlike the badge setter there is no null branch, so this setter cannot clear categories.
        // The field is cleared only by removeUserSignInData.
        mCategoryEntities = Observable.just(categoryEntities);
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setCategoryCachedData(categoryEntities);
        }
    }

    @Override
    public Observable<ApiComplimentsOfEntity> getComplimentsOfCachedData() {
        if (mComplimentsOfEntity == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsComplimentsOfCachedData()) {
            // Loaded once from disk and then served from memory, like the other payload getters.
            mComplimentsOfEntity = Observable.just(mCacheHelper.getComplimentsOfCachedData());
        }
        return mComplimentsOfEntity;
    }

    @Override
    public void setComplimentsOfCachedData(ApiComplimentsOfEntity complimentsOfEntity) {
        // Writes memory first and then disk when it is available, so both copies hold the same
        // entity after a successful call.
        mComplimentsOfEntity = Observable.just(complimentsOfEntity);
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setComplimentsOfCachedData(complimentsOfEntity);
        }
    }

    @Override
    public Observable<ApiBadgeMessageEntity> getBadgeMessageCachedData() {
        // After setBadgeMessageCachedData(null) has removed the disk entry, this reload finds
        // nothing and returns null.
        if (mBadgeMessageEntity == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsBadgeMessageCachedData()) {
            mBadgeMessageEntity = Observable.just(mCacheHelper.getBadgeMessageCachedData());
        }
        return mBadgeMessageEntity;
    }

    @Override
    public void setBadgeMessageCachedData(ApiBadgeMessageEntity badgeMessageEntity) {
        // A null entity clears the cached badge message in memory and on disk
        if (badgeMessageEntity != null) {
            mBadgeMessageEntity = Observable.just(badgeMessageEntity);
            if (mCacheHelper.diskCacheAvailable()) {
                mCacheHelper.setBadgeMessageCachedData(badgeMessageEntity);
            }
        } else {
            // Nulling the field makes the getter fall back to disk. That is why the disk entry is
            // removed too, since otherwise the old badge would be reloaded on the next get.
            mBadgeMessageEntity = null;
            // Removal runs only when the cache is available and holds an entry, so a second clear
            // in a row makes no helper call.
            if (mCacheHelper.diskCacheAvailable() && mCacheHelper.containsBadgeMessageCachedData()) {
                mCacheHelper.removeBadgeMessageCachedData();
            }
        }
    }

    @Override
    public Observable<ApiLaunchMessageEntity> getLaunchMessageCachedData() {
        // Same lazy load as the others. It returns null when nothing is in memory and the disk
        // cache lacks a launch message.
        if (mLaunchMessageEntity == null && mCacheHelper.diskCacheAvailable() && mCacheHelper.containsLaunchMessageCachedData()) {
            mLaunchMessageEntity = Observable.just(mCacheHelper.getLaunchMessageCachedData());
        }
        return mLaunchMessageEntity;
    }

    @Override
    public void setLaunchMessageCachedData(ApiLaunchMessageEntity launchMessageEntity) {
        // Cache the launch message in memory and on disk
        mLaunchMessageEntity = Observable.just(launchMessageEntity);
        // There is no null branch here, and Observable.just rejects null, so this setter cannot
        // clear the launch message. Only removeUserSignInData nulls the memory copy.
        if (mCacheHelper.diskCacheAvailable()) {
            mCacheHelper.setLaunchMessageCachedData(launchMessageEntity);
        }
    }


}
