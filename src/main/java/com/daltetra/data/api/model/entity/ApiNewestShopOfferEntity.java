/*
 * Holds one shop offer read from JSON, with the same field set as the dine offer model but as a
 * separate class with no shared base. Field names are the exact JSON keys, and every field carries
 * @Expose so a Gson filtered on that annotation still reads it.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

/**
 * <p>
 * Model returned from the API for the Newest Shop Offer.
 */

public class ApiNewestShopOfferEntity {

    /**
     * An id missing from the JSON stays at 0, which cannot be told apart from a real 0.
     */
    @Expose
    private int VendorID;
    @Expose
    private int MobileAdID;
    @Expose
    private int MapPinID;
    @Expose
    private int VendorTypeID;
    /**
     * Stored as received, with no URL parsing or checks. It is null when the payload omits the
     * key.
     */
    @Expose
    private String ImageURL;
    @Expose
    private String VendorName;
    @Expose
    private String CategoryName;
    @Expose
    private String OfferDetails;
    @Expose
    private String LocationSummary;
    /**
     * A plain double copied from the payload, with no unit conversion or rounding.
     */
    @Expose
    private double Distance;
    /**
     * An int flag rather than a boolean, so the JSON may send any number. Only values above zero
     * count as favourite.
     */
    @Expose
    private int IsFavorite;

    /*
    * Getters & Setters
    * ========================================================================
    */

    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    public int getMobileAdID() {
        return MobileAdID;
    }

    public void setMobileAdID(int mobileAdID) {
        MobileAdID = mobileAdID;
    }

    public int getMapPinID() {
        return MapPinID;
    }

    public void setMapPinID(int mapPinID) {
        MapPinID = mapPinID;
    }

    public int getVendorTypeID() {
        return VendorTypeID;
    }

    public void setVendorTypeID(int vendorTypeID) {
        VendorTypeID = vendorTypeID;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getOfferDetails() {
        return OfferDetails;
    }

    public void setOfferDetails(String offerDetails) {
        OfferDetails = offerDetails;
    }

    public String getLocationSummary() {
        return LocationSummary;
    }

    public void setLocationSummary(String locationSummary) {
        LocationSummary = locationSummary;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    /**
     * Example: after setIsFavorite(1) this returns true, and after setIsFavorite(0) or
     * setIsFavorite(-3) it returns false.
     */
    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

}
