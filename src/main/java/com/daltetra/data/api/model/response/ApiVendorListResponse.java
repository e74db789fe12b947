/*
 * Vendor list reply: the base status plus arrays of vendors, slider items and query parameter
 * groups, each filled by Gson from the key that matches its field name. The accessors hand the
 * stored arrays out directly, without copying.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;

public class ApiVendorListResponse extends ApiBaseResponse {

    /**
     * Each array is null when its key is missing and empty for an empty JSON array; callers check
     * both before indexing.
     */
    @Expose
    private ApiVendorListEntity[] VendorList;

    public ApiVendorListEntity[] getVendorList() {
        return VendorList;
    }

    public void setVendorList(ApiVendorListEntity[] vendorList) {
        VendorList = vendorList;
    }

    /**
     * Same slider entity type as in both home view responses.
     */
    @Expose
    private ApiMobileSliderEntity[] MobileSlider;

    public ApiMobileSliderEntity[] getMobileSlider() {
        return MobileSlider;
    }

    public void setMobileSlider(ApiMobileSliderEntity[] mobileSlider) {
        MobileSlider = mobileSlider;
    }

    @Expose
    private ApiQueryParameterGroupEntity[] QueryParameterGroup;

    public ApiQueryParameterGroupEntity[] getQueryParameterGroup() {
        return QueryParameterGroup;
    }

    public void setQueryParameterGroup(ApiQueryParameterGroupEntity[] queryParameterGroup) {
        QueryParameterGroup = queryParameterGroup;
    }
}
