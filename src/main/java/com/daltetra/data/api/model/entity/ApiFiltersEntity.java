/*
 * Holds four show-or-hide flags, each stored as the int Gson reads and reported as a boolean that
 * is true only above zero.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiFiltersEntity {
    @Expose
    private int IsShowMealPrice;
    @Expose
    private int IsShowMealTime;
    @Expose
    private int IsShowSearchRadius;
    @Expose
    private int IsShowOfferType;

    /**
     * The getters and setters differ in type: pass 1 to turn a flag on and 0 to turn it off. A key
     * missing from the JSON leaves 0, so that flag reads false.
     */
    public boolean getIsShowMealPrice() {
        return IsShowMealPrice > 0;
    }

    public void setIsShowMealPrice(int isShowMealPrice) {
        this.IsShowMealPrice = isShowMealPrice;
    }

    public boolean getIsShowMealTime() {
        return IsShowMealTime > 0;
    }

    public void setIsShowMealTime(int isShowMealTime) {
        this.IsShowMealTime = isShowMealTime;
    }

    public boolean getIsShowSearchRadius() {
        return IsShowSearchRadius > 0;
    }

    public void setIsShowSearchRadius(int isShowSearchRadius) {
        this.IsShowSearchRadius = isShowSearchRadius;
    }

    public boolean getIsShowOfferType() {
        return IsShowOfferType > 0;
    }

    public void setIsShowOfferType(int isShowOfferType) {
        this.IsShowOfferType = isShowOfferType;
    }
}
