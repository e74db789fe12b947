/*
 * Describes one deal attached to a vendor: vendor, deal and map pin IDs, the vendor name, the deal
 * text, a time-remaining value and two int flags read through boolean getters. Gson fills each
 * field from the key spelled like it.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiHotDealEntity {
    @Expose
    private int VendorID;
    @Expose
    private int HotDealID;
    @Expose
    private int MapPinID;
    @Expose
    private String VendorName;
    @Expose
    private String HotDealDetails;
    /**
     * TimeRemaining is kept as the String that was sent, not a number, so no arithmetic or
     * countdown happens here.
     */
    @Expose
    private String TimeRemaining;
    @Expose
    private int IsHot;
    @Expose
    private int IsFavorite;

    public int getVendorID() {
        return VendorID;
    }
    public void setVendorID(int vendorID) { VendorID = vendorID; }

    public int getHotDealID() {
        return HotDealID;
    }
    public void setHotDealID(int hotDealID) {
        HotDealID = hotDealID;
    }

    public int getMapPinID() {
        return MapPinID;
    }
    public void setMapPinID(int mapPinID) {
        MapPinID = mapPinID;
    }

    public String getVendorName() {
        return VendorName;
    }
    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getHotDealDetails() {
        return HotDealDetails;
    }
    public void setHotDealDetails(String hotDealDetails) {
        HotDealDetails = hotDealDetails;
    }

    public String getTimeRemaining() {
        return TimeRemaining;
    }
    public void setTimeRemaining(String timeRemaining) {
        TimeRemaining = timeRemaining;
    }

    /**
     * Both flags read true only when the stored int is above zero; for example 2 gives true, while
     * 0 or -1 give false.
     */
    public boolean getIsHot() {
        return IsHot > 0;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }
}
