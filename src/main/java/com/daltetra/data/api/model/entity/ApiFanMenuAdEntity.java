/*
 * Holds one ad entry tied to a vendor: vendor, map pin and ad IDs, an image URL with its alt text,
 * and the vendor name. Gson fills each field from the JSON key spelled like it, and no method here
 * does more than read or write a field.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiFanMenuAdEntity {
    @Expose
    private int VendorID;
    @Expose
    private int MapPinID;
    @Expose
    private int MobileAdID;
    @Expose
    private String ImageURL;
    @Expose
    private String AltText;
    @Expose
    private String VendorName;

    public int getVendorID() {
        return VendorID;
    }
    public void setVendorID(int vendorID) {
        this.VendorID = vendorID;
    }

    public int getMapPinID() {
        return MapPinID;
    }
    public void setMapPinID(int mapPinID) {
        this.MapPinID = mapPinID;
    }

    public int getMobileAdID() {
        return MobileAdID;
    }
    public void setMobileAdID(int mobileAdID) {
        this.MobileAdID = mobileAdID;
    }

    public String getImageURL() {
        return ImageURL;
    }
    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    /**
     * AltText is kept separate from ImageURL and stays null if its key is absent.
     */
    public String getAltText() {
        return AltText;
    }
    public void setAltText(String altText) {
        this.AltText = altText;
    }

    public String getVendorName() {
        return VendorName;
    }
    public void setVendorName(String vendorName) {
        this.VendorName = vendorName;
    }
}
