/*
 * Holds one search hint that Gson reads from JSON: two lines of display text, an icon address, a
 * type string, vendor, map pin and category ids, and a position with a distance. Each exposed
 * field has a getter and setter that store or return the value unchanged. The nested enum gives
 * each item kind a fixed integer code, but nothing here links it to the String Type field.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiSearchHintEntity {
    /**
     * Shared constant for a search icon address. Nothing in this class assigns it to IconURL, so
     * callers must set it themselves.
     */
    public static final String URL_SEARCH_ICON = "https://static.app-assets.example/mobileelements/omnibox-icons/search-icon.svg";

    @Expose protected String IconURL;
    @Expose protected String Type;
    @Expose protected String Line1;
    @Expose protected String Line2;
    @Expose protected int VendorID;
    @Expose protected int MapPinID;
    @Expose protected int CategoryID;
    /**
     * Latitude, Longitude and Distance default to 0.0 when the JSON leaves them out, so 0.0 cannot
     * be told apart from a missing value.
     */
    @Expose protected double Latitude;
    @Expose protected double Longitude;
    @Expose protected double Distance;

    public String getIconURL() {
        return IconURL;
    }

    public void setIconURL(String iconURL) {
        IconURL = iconURL;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getLine1() {
        return Line1;
    }

    public void setLine1(String line1) {
        Line1 = line1;
    }

    public String getLine2() {
        return Line2;
    }

    public void setLine2(String line2) {
        Line2 = line2;
    }

    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    public int getMapPinID() {
        return MapPinID;
    }

    public void setMapPinID(int mapPinID) {
        MapPinID = mapPinID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    /**
     * Codes run 0 to 4 in declaration order, so getValue equals ordinal() only while the numbers
     * and the order stay in step.
     */
    public enum ItemType {
        VENDOR(0),
        KEYWORD(1),
        LOCATION(2),
        CATEGORY(3),
        NONE(4);

        private final int mValue;
        ItemType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
