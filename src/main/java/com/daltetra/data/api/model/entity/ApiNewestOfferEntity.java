package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

/**
 * <p>
 * Model returned from the API for the Newest Offers
 */

public class ApiNewestOfferEntity extends ApiBaseVendorSummaryEntity {

    @Expose
    private String CategoryName;

    /**
     * Only CategoryName is added; every other vendor field comes from the base type.
     */
    public ApiNewestOfferEntity() {
        super();
    }

    /*
     * Getters & Setters
     * ========================================================================
     */

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
