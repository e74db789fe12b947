/*
 * Describes one vendor as Gson maps it: identifiers, display text, a postal address, coordinates
 * with a distance, and four int flags exposed through boolean getters. Field names double as JSON
 * keys, so renaming a field changes the key that is read and written. The two static helpers turn
 * a whole vendor array into a JSON string and back, so an array can pass through a String and be
 * rebuilt. That round trip writes fields rather than getters, so the raw flag ints survive it
 * unchanged.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

public class ApiBaseVendorEntity {
    @Expose
    private int VendorID;
    @Expose
    private int MapPinID;
    @Expose
    private int VendorTypeID;
    @Expose
    private int StatusID;
    @Expose
    private String VendorName;
    @Expose
    private String CategoryName;
    @Expose
    private String VendorMediaPhotoURL;
    @Expose
    private String PhoneNumber;
    @Expose
    private String OfferDetails;
    @Expose
    private String LocationSummary;
    @Expose
    private String ActionText;
    @Expose
    private String MobileURL;
    @Expose
    private String Address1;
    @Expose
    private String City;
    @Expose
    private String State;
    @Expose
    private String Country;
    @Expose
    private String PostalCode;
    /**
     * Latitude, Longitude and Distance stay 0.0 when their keys are absent, which cannot be told
     * apart from a real zero value.
     */
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private double Distance;
    /**
     * Each Is* flag holds the int as sent, and its getter reports true only when that int is above
     * zero.
     */
    @Expose
    private int IsFavorite;
    @Expose
    private int IsHot;
    @Expose
    private int IsNew;
    @Expose
    private int IsServiceArea;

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

    public int getVendorTypeID() {
        return VendorTypeID;
    }

    public void setVendorTypeID(int vendorTypeID) {
        VendorTypeID = vendorTypeID;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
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

    public String getVendorMediaPhotoURL() {
        return VendorMediaPhotoURL;
    }

    public void setVendorMediaPhotoURL(String vendorMediaPhotoURL) {
        VendorMediaPhotoURL = vendorMediaPhotoURL;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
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

    public String getActionText() {
        return ActionText;
    }

    public void setActionText(String actionText) {
        ActionText = actionText;
    }

    public String getMobileURL() {
        return MobileURL;
    }

    public void setMobileURL(String mobileURL) {
        MobileURL = mobileURL;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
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
     * getIsFavorite returns a boolean while setIsFavorite takes an int, so a getter result cannot
     * be passed straight back; set 1 for on and 0 for off.
     */
    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public boolean getIsHot() {
        return IsHot > 0;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public boolean getIsNew() {
        return IsNew > 0;
    }

    public void setIsNew(int isNew) {
        IsNew = isNew;
    }

    public boolean getIsServiceArea() {
        return IsServiceArea > 0;
    }

    public void setIsServiceArea(int isServiceArea) {
        IsServiceArea = isServiceArea;
    }



    /**
     * Convert the vendor list array to json
     *
     * @param vendors - the list of vendors
     * @return - the list as json string
     */
    public static String vendorListArrayToJson(ApiBaseVendorEntity[] vendors) {
        // A fresh default Gson is built on every call. It ignores @Expose, so every non-transient
        // field is written, and it leaves out fields whose value is null. For example, a vendor
        // with VendorID 7, IsFavorite 1 and no City becomes an object holding "VendorID":7 and
        // "IsFavorite":1 with no City key. A null array gives the text null.
        Gson gson = new Gson();
        return gson.toJson(vendors);
    }

    /**
     * Convert the json string list to a vendor list array
     *
     * @param vendorsJson - the vendor list as json
     * @return - the converted list
     */
    public static ApiBaseVendorEntity[] vendorListArrayFromJson(String vendorsJson) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the array type, so Gson builds
        // ApiBaseVendorEntity elements. Keys missing from the text leave fields at 0, 0.0 or null,
        // and a null or empty input yields null rather than an empty array. Malformed JSON makes
        // Gson throw a JsonSyntaxException.
        return gson.fromJson(vendorsJson, new TypeToken<ApiBaseVendorEntity[]>() {}.getType());
    }
}
