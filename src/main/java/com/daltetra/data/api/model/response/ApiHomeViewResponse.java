/*
 * Home view payload: the base status plus the user's dashboard and arrays of query parameter
 * icons, nearby map points, slider items, newest offers, hot deals and featured dine, shop and
 * travel categories. Gson fills each field from the JSON key equal to its name, and the accessors
 * only return or replace references. UserDashboard is the only single object here; every other
 * payload field is an array. The hot deal, slider, query parameter icon and nearby map entity
 * types are also used by other responses in this package, so changing one of those types affects
 * them too.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiFeaturedDineCategoryEntity;
import com.daltetra.data.api.model.entity.ApiFeaturedShopCategoryEntity;
import com.daltetra.data.api.model.entity.ApiFeaturedTravelCategoryEntity;
import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.data.api.model.entity.ApiNewestOfferEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.api.model.entity.ApiUserDashboardEntity;

public class ApiHomeViewResponse extends ApiBaseResponse {

    /**
     * Each array is null when its key is missing and empty for an empty JSON array.
     */
    @Expose
    private ApiQueryParameterIconEntity[] QueryParameterIcon;

    /**
     * A single object rather than an array; it is null when the JSON omits it.
     */
    @Expose
    private ApiUserDashboardEntity UserDashboard;

    /**
     * Same entity type as in ApiNearbyMapResponse, so code that handles nearby map points can take
     * them from either response.
     */
    @Expose
    private ApiNearbyMapEntity[] NearbyMap;

    @Expose
    private ApiMobileSliderEntity[] MobileSlider;

    /**
     * One combined array of newest offers, where ApiHomeViewNewResponse has three separate dine,
     * shop and travel arrays.
     */
    @Expose
    private ApiNewestOfferEntity[] NewestOffer;

    @Expose
    private ApiHotDealEntity[] HotDeal;

    /**
     * The three featured category lists each use their own entity type.
     */
    @Expose
    private ApiFeaturedDineCategoryEntity[] FeaturedDineCategory;

    @Expose
    private ApiFeaturedShopCategoryEntity[] FeaturedShopCategory;

    @Expose
    private ApiFeaturedTravelCategoryEntity[] FeaturedTravelCategory;

    /**
     * Returns the stored array itself, not a copy.
     */
    public ApiNearbyMapEntity[] getNearbyMap() {
        return NearbyMap;
    }

    public void setNearbyMap(ApiNearbyMapEntity[] nearbyMap) {
        NearbyMap = nearbyMap;
    }


    public ApiUserDashboardEntity getUserDashboard() {
        return UserDashboard;
    }

    public void setUserDashboard(ApiUserDashboardEntity userDashboard) {
        UserDashboard = userDashboard;
    }

    public ApiQueryParameterIconEntity[] getQueryParameterIcon() {
        return QueryParameterIcon;
    }

    public void setQueryParameterIcon(ApiQueryParameterIconEntity[] queryParameterIcon) {
        QueryParameterIcon = queryParameterIcon;
    }

    public ApiMobileSliderEntity[] getMobileSlider() {
        return MobileSlider;
    }

    public void setMobileSlider(ApiMobileSliderEntity[] mobileSlider) {
        MobileSlider = mobileSlider;
    }

    public ApiNewestOfferEntity[] getNewestOffer() {
        return NewestOffer;
    }

    public void setNewestOffer(ApiNewestOfferEntity[] newestOffer) {
        NewestOffer = newestOffer;
    }

    public ApiHotDealEntity[] getHotDeal() {
        return HotDeal;
    }

    public void setHotDeal(ApiHotDealEntity[] hotDeal) {
        HotDeal = hotDeal;
    }

    public ApiFeaturedDineCategoryEntity[] getFeaturedDineCategory() {
        return FeaturedDineCategory;
    }

    public void setFeaturedDineCategory(ApiFeaturedDineCategoryEntity[] featuredDineCategory) {
        FeaturedDineCategory = featuredDineCategory;
    }

    public ApiFeaturedShopCategoryEntity[] getFeaturedShopCategory() {
        return FeaturedShopCategory;
    }

    public void setFeaturedShopCategory(ApiFeaturedShopCategoryEntity[] featuredShopCategory) {
        FeaturedShopCategory = featuredShopCategory;
    }

    public ApiFeaturedTravelCategoryEntity[] getFeaturedTravelCategory() {
        return FeaturedTravelCategory;
    }

    public void setFeaturedTravelCategory(ApiFeaturedTravelCategoryEntity[] featuredTravelCategory) {
        FeaturedTravelCategory = featuredTravelCategory;
    }
}
