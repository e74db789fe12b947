/*
 * Holds a shorter vendor record than ApiBaseVendorEntity: IDs, an image URL, the name, offer and
 * location text, a distance and a favorite flag, each filled by Gson from the JSON key of the same
 * spelling. Unlike ApiBaseVendorEntity it carries MobileAdID and ImageURL, and it has no address,
 * no coordinates and no JSON helpers.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiBaseVendorSummaryEntity {
    @Expose
    private int VendorID;
    /**
     * MobileAdID stays 0 when its key is missing, so a 0 here cannot be told apart from an absent
     * ID.
     */
    @Expose
    private int MobileAdID;
    @Expose
    private int MapPinID;
    @Expose
    private int VendorTypeID;
    @Expose
    private String ImageURL;
    @Expose
    private String VendorName;
    @Expose
    private String OfferDetails;
    @Expose
    private String LocationSummary;
    @Expose
    private double Distance;
    @Expose
    private int IsFavorite;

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
     * Reports true only when the stored int is above zero; the setter takes the raw int, for
     * example 1 for a favorite and 0 for not.
     */
    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }
}
