/*
 * Declares one data-access surface for the app's screens. It inherits the preference methods and
 * the server API methods, and adds shared UI and search state, in-memory cached responses, and
 * launch and sign-in bookkeeping. Nearly every state getter returns an Rx subject and has a setter
 * of the same name. Cached server data is read in three ways: through subjects, through
 * Observables, or through one plain getter.
 */
package com.daltetra.data;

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
import com.daltetra.data.api.model.response.ApiVendorListResponse;
import com.daltetra.data.prefs.PreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public interface DataManager extends PreferencesHelper, ApiHelper {

    /**
     * Returned as a BehaviorSubject, so a subscriber receives the latest held value at once and
     * then each later one. The same holds for every BehaviorSubject getter below.
     */
    BehaviorSubject<String> getLocationName();

    BehaviorSubject<Boolean> getHomeLoadIsPending();

    BehaviorSubject<Boolean> getSearchInListLoadIsPending();

    BehaviorSubject<Boolean> getEmbeddedMapLoadIsPending();

    BehaviorSubject<Boolean> getVendorsLoadIsPending();

    BehaviorSubject<Boolean> getFiltersApplyIsPending();

    BehaviorSubject<Boolean> getIsPlayingLoadingAnimation();

    BehaviorSubject<Boolean> getUsingMyLocation();

    BehaviorSubject<Boolean> getSearchIsOpen();

    BehaviorSubject<Boolean> getSearchIsEmbeddedMap();

    BehaviorSubject<Boolean> getEmbeddedMapUsingMyLocation();

    /**
     * Typed Integer here, but setMileRadius takes a primitive int, so the setter can never pass
     * null.
     */
    BehaviorSubject<Integer>getMileRadius();

    BehaviorSubject<Boolean> getNoMapResults();

    BehaviorSubject<String> getSearchKeywords();

    BehaviorSubject<Boolean> getIsNew();

    BehaviorSubject<Boolean> getIsHot();

    BehaviorSubject<Boolean> getIsGreen();

    BehaviorSubject<Boolean> getIsEcommerce();

    BehaviorSubject<Boolean> getIsLocal();

    /**
     * Unlike its neighbours, this is a PublishSubject. It holds no current value, so a subscriber
     * sees only emissions made after it subscribes and misses any earlier open or close.
     */
    PublishSubject<Boolean> getVendorsFilterOpen();

    BehaviorSubject<Boolean> getIsBreakfast();

    BehaviorSubject<Boolean> getIsBrunch();

    BehaviorSubject<Boolean> getIsLunch();

    BehaviorSubject<Boolean> getIsDinner();

    BehaviorSubject<Boolean> getIsMealPrice1();

    BehaviorSubject<Boolean> getIsMealPrice2();

    BehaviorSubject<Boolean> getIsMealPrice3();

    BehaviorSubject<Boolean> getIsMealPrice4();

    BehaviorSubject<Boolean> getIsBackAction();

    BehaviorSubject<Integer> getVendorCategoryId();

    BehaviorSubject<Integer> getParentVendorCategoryId();

    BehaviorSubject<Integer> getVendorCollectionId();

    BehaviorSubject<Boolean> getVendorsIsMapView();

    BehaviorSubject<Integer> getListPageNumber();

    BehaviorSubject<Boolean> getFiltersApplied();

    BehaviorSubject<Integer> getIconFilterMaskId();

    /**
     * These three subjects carry arrays or a whole response object. A subscriber receives the same
     * reference the subject holds, so mutating the array or object is visible to every other
     * subscriber.
     */
    BehaviorSubject<ApiNearbyMapEntity[]> getNearbyMapCachedData();

    BehaviorSubject<ApiVendorListResponse> getVendorListCachedData();

    BehaviorSubject<ApiVendorListEntity[]> getVendorListPagesOfCachedData();

    void setLocationName(String name);

    void setHomeLoadIsPending(Boolean isPending);

    void setSearchInListLoadIsPending(Boolean isPending);

    void setEmbeddedMapLoadIsPending(Boolean isPending);

    void setVendorsLoadIsPending(Boolean isPending);

    void setFiltersApplyIsPending(Boolean isPending);

    /**
     * Takes a primitive boolean, unlike the boxed Boolean setters around it, so callers cannot
     * pass null here.
     */
    void setIsPlayingLoadingAnimation(boolean isPlaying);

    void setUsingMyLocation(Boolean useLocation);

    void setSearchIsOpen(Boolean openSearch);

    void setSearchIsEmbeddedMap(Boolean showMap);

    void setEmbeddedMapUsingMyLocation(Boolean embeddedMapUsingLocation);

    void setMileRadius(int mileRadius);

    void setNoMapResults(Boolean noMapResults);

    void setSearchKeywords(String searchKeywords);

    void setIsNew(Boolean isNew);

    void setIsHot(Boolean isHot);

    void setIsGreen(Boolean isGreen);

    void setIsEcommerce(Boolean isEcommerce);

    void setIsLocal(Boolean isLocal);

    void setVendorsFilterOpen(Boolean vendorsFilterOpen);

    void setIsBreakfast(Boolean isBreakfast);

    void setIsBrunch(Boolean isBrunch);

    void setIsLunch(Boolean isLunch);

    void setIsDinner(Boolean isDinner);

    void setIsMealPrice1(Boolean isMealPrice1);

    void setIsMealPrice2(Boolean isMealPrice2);

    void setIsMealPrice3(Boolean isMealPrice3);

    void setIsMealPrice4(Boolean isMealPrice4);

    void setIsBackAction(Boolean isBackAction);

    void setVendorCategoryId(int vendorCategoryId);

    void setParentVendorCategoryId(int parentVendorCategoryId);

    void setVendorCollectionId(int vendorCollectionId);

    void setVendorsIsMapView(Boolean isMapView);

    void setListPageNumber(int listPageNumber);

    void setFiltersApplied(Boolean filtersApplied);

    void setIconFilterMaskId(int iconFilterMaskId);

    void setNearbyMapCachedData(ApiNearbyMapEntity[] nearbyMapCachedData);

    void setVendorListCachedData(ApiVendorListResponse vendorListCachedData);

    void setVendorListPagesOfCachedData(ApiVendorListEntity[] vendorListPagesOfCachedData);

    /**
     * A plain int getter and setter with no stream, so a caller that wants the current count must
     * call the getter again.
     */
    int getUnreadNotificationCount();

    void setUnreadNotificationCount(int unreadNotificationCount);

    /**
     * Latitude and longitude are set by separate calls, and the interface has no call that sets
     * both together.
     */
    void setCurrentLatitude(double latitude);

    void setCurrentLongitude(double longitude);

    void setBadgeMessageCachedData(ApiBadgeMessageEntity badgeMessageEntity);

    void setCategoryCachedData(ApiCategoryEntity[] categoryEntities);

    void setMoreMenuCachedData(ApiMoreMenuEntity[] moreMenuEntities);

    void setComplimentsOfCachedData(ApiComplimentsOfEntity complimentsOfEntity);

    void setFiltersCachedData(ApiFiltersEntity filtersEntity);

    void setFanMenuAdCachedData(ApiFanMenuAdEntity fanMenuAdEntity);

    void setLaunchMessageCachedData(ApiLaunchMessageEntity launchMessageEntity);

    void setMessagePayloadCachedData(ApiMessagePayloadEntity messagePayloadCachedData);

    /**
     * These cached values are exposed as Observable rather than as a subject, so callers can
     * subscribe but cannot emit through the returned reference.
     */
    Observable<ApiBadgeMessageEntity> getBadgeMessageCachedData();

    Observable<ApiCategoryEntity[]> getCategoryCachedData();

    Observable<ApiMoreMenuEntity[]> getMoreMenuCachedData();

    Observable<ApiComplimentsOfEntity> getComplimentsOfCachedData();

    Observable<ApiFiltersEntity> getFiltersCachedData();

    Observable<ApiLaunchMessageEntity> getLaunchMessageCachedData();

    Observable<ApiFanMenuAdEntity> getFanMenuAdCachedData();

    /**
     * Unlike the other cached entities, the message payload is read synchronously as a plain value
     * rather than as a stream.
     */
    ApiMessagePayloadEntity getMessagePayloadCachedData();

    /**
     * Sign-in state is saved as three ids in one call; clearUserSignInData is its counterpart.
     */
    void saveUserSignInData(int memberCardId, int memberId, int memberDeviceId);

    void clearUserSignInData();

    void checkFiltersApplied();

    void resetLaunchStateValues();

    /**
     * Bundles the device model, push setting, a time value, both coordinates, the device token and
     * the client type into a single call.
     */
    void saveLaunchAppData(String deviceModel, boolean pushMessaging, long timeValue, double currentLatitude, double currentLongitude, String deviceToken, int clientType);

    double getCurrentLatitude();

    double getCurrentLongitude();

    boolean getDataUpgradeCheck();
}
