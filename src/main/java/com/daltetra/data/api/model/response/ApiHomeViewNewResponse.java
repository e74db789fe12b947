/*
 * Home screen payload: the base status plus seven arrays, each filled by Gson from the JSON key
 * that matches its field name. The arrays hold query parameter icons, slider items, newest dine,
 * shop and travel offers, hot deals and a heading list. Unlike ApiHomeViewResponse, it splits the
 * newest offers into dine, shop and travel and has no user dashboard, nearby map or featured
 * categories. The getters return the stored arrays themselves, not copies, so a change made to an
 * element is seen by every holder of the response.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiNewestDineOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestShopOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.api.model.entity.ApiWelcomeMessageEntity;

public class ApiHomeViewNewResponse extends ApiBaseResponse {

    /**
     * Each array is null when its key is absent and empty when the JSON holds an empty array, so
     * callers must handle both cases.
     */
    @Expose
    private ApiQueryParameterIconEntity[] QueryParameterIcon;

    @Expose
    private ApiMobileSliderEntity[] MobileSlider;

    @Expose
    private ApiNewestDineOfferEntity[] NewestDineOffer;

    @Expose
    private ApiHotDealEntity[] HotDeal;

    @Expose
    private ApiNewestShopOfferEntity[] NewestShopOffer;

    @Expose
    private ApiNewestTravelOfferEntity[] NewestTravelOffer;

    /**
     * The JSON key is Heading, but the accessors are named getWelcomeMessage and
     * setWelcomeMessage; renaming this field changes the key Gson reads.
     */
    @Expose
    private ApiWelcomeMessageEntity[] Heading;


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

    public ApiNewestDineOfferEntity[] getNewestDineOffer() {
        return NewestDineOffer;
    }

    public void setNewestDineOffer(ApiNewestDineOfferEntity[] newestDineOffer) {
        NewestDineOffer = newestDineOffer;
    }

    public ApiHotDealEntity[] getHotDeal() {
        return HotDeal;
    }

    public void setHotDeal(ApiHotDealEntity[] hotDeal) {
        HotDeal = hotDeal;
    }

    public ApiNewestShopOfferEntity[] getNewestShopOffer() {
        return NewestShopOffer;
    }

    public void setNewestShopOffer(ApiNewestShopOfferEntity[] newestShopOffer) {
        NewestShopOffer = newestShopOffer;
    }

    public ApiNewestTravelOfferEntity[] getNewestTravelOffer() {
        return NewestTravelOffer;
    }

    public void setNewestTravelOffer(ApiNewestTravelOfferEntity[] newestTravelOffer) {
        NewestTravelOffer = newestTravelOffer;
    }

    /**
     * Returns the array read from the Heading key.
     */
    public ApiWelcomeMessageEntity[] getWelcomeMessage() {
        return Heading;
    }

    public void setWelcomeMessage(ApiWelcomeMessageEntity[] welcomeMessage) {
        Heading = welcomeMessage;
    }
}
