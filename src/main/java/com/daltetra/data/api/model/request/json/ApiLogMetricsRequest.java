/*
 * Gathers one metrics record for a Gson-serialized body: the shared auth fields, category and
 * collection IDs, a coordinate pair, a long series of int flags, vendor, map pin and batch IDs,
 * and the field b. The constructor takes all of these positionally and sets the device type from
 * the base constant. Getters for flag fields convert ints to booleans, while the ID getters return
 * raw ints.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiLogMetricsRequest extends ApiBaseAuthRequest {
    @Expose
    private int CategoryID;
    @Expose
    private int CollectionID;
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    /**
     * Each Is* field is an int that Gson writes as a number. The matching getter reports true only
     * for values above 0, so 1 reads as true and 0 or -1 read as false.
     */
    @Expose
    private int IsEcommerce;
    @Expose
    private int IsHot;
    @Expose
    private int IsNew;
    @Expose
    private int IsGreen;
    @Expose
    private int IsLocal;
    @Expose
    private int IsBreakfast;
    @Expose
    private int IsBrunch;
    @Expose
    private int IsLunch;
    @Expose
    private int IsDinner;
    @Expose
    private int IsMealPrice1;
    @Expose
    private int IsMealPrice2;
    @Expose
    private int IsMealPrice3;
    @Expose
    private int IsMealPrice4;
    // Serialized by Gson under its field name
    @Expose
    private int b;
    @Expose
    private String DeviceType;
    @Expose
    private int IsFavorite;
    @Expose
    private int VendorID;
    @Expose
    private int MapPinID;
    @Expose
    private int BatchID;

    /**
     * Twenty-eight parameters, most of them int, are matched purely by position, so swapping two
     * neighbouring flags compiles and silently sends wrong data. isFavorite comes after
     * isMealPrice4, privacyKey and timeStamp follow it, and value, vendorID, mapPinID and batchID
     * close the list.
     */
    public ApiLogMetricsRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                int categoryID, int collectionID, double latitude, double longitude,
                                int isEcommerce, int isHot, int isNew, int isGreen, int isLocal,
                                int isBreakfast, int isBrunch, int isLunch, int isDinner,
                                int isMealPrice1, int isMealPrice2, int isMealPrice3, int isMealPrice4,
                                int isFavorite, String privacyKey, long timeStamp, int value,
                                int vendorID, int mapPinID, int batchID) {
        // The base constructor receives the auth values first. Every other argument is then copied
        // straight into its field with no validation or range check.
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        CategoryID = categoryID;
        CollectionID = collectionID;
        Latitude = latitude;
        Longitude = longitude;
        IsEcommerce = isEcommerce;
        IsHot = isHot;
        IsNew = isNew;
        IsGreen = isGreen;
        IsLocal = isLocal;
        IsBreakfast = isBreakfast;
        IsBrunch = isBrunch;
        IsLunch = isLunch;
        IsDinner = isDinner;
        IsMealPrice1 = isMealPrice1;
        IsMealPrice2 = isMealPrice2;
        IsMealPrice3 = isMealPrice3;
        IsMealPrice4 = isMealPrice4;
        // The constructor argument named value lands in b, so it appears in the JSON under the key
        // b.
        b = value;
        // Device type is not a parameter; it always starts as the shared constant and changes only
        // through setDeviceType.
        DeviceType = DEVICE_TYPE;
        IsFavorite = isFavorite;
        VendorID = vendorID;
        MapPinID = mapPinID;
        BatchID = batchID;
    }

    /**
     * ID getters return the stored int as is, with no > 0 conversion.
     */
    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public int getCollectionID() {
        return CollectionID;
    }

    public void setCollectionID(int collectionID) {
        CollectionID = collectionID;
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

    /**
     * Returns a boolean although the setter takes an int, so a value set to 5 reads back as true
     * but is still sent as 5.
     */
    public boolean getIsEcommerce() {
        return IsEcommerce > 0;
    }

    public void setIsEcommerce(int isEcommerce) {
        IsEcommerce = isEcommerce;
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

    public boolean getIsGreen() {
        return IsGreen > 0;
    }

    public void setIsGreen(int isGreen) {
        IsGreen = isGreen;
    }

    public boolean getIsLocal() {
        return IsLocal > 0;
    }

    public void setIsLocal(int isLocal) {
        IsLocal = isLocal;
    }

    public boolean getIsBreakfast() {
        return IsBreakfast > 0;
    }

    public void setIsBreakfast(int isBreakfast) {
        IsBreakfast = isBreakfast;
    }

    public boolean getIsBrunch() {
        return IsBrunch > 0;
    }

    public void setIsBrunch(int isBrunch) {
        IsBrunch = isBrunch;
    }

    public boolean getIsLunch() {
        return IsLunch > 0;
    }

    public void setIsLunch(int isLunch) {
        IsLunch = isLunch;
    }

    public boolean getIsDinner() {
        return IsDinner > 0;
    }

    public void setIsDinner(int isDinner) {
        IsDinner = isDinner;
    }

    public boolean getIsMealPrice1() {
        return IsMealPrice1 > 0;
    }

    public void setIsMealPrice1(int isMealPrice1) {
        IsMealPrice1 = isMealPrice1;
    }

    public boolean getIsMealPrice2() {
        return IsMealPrice2 > 0;
    }

    public void setIsMealPrice2(int isMealPrice2) {
        IsMealPrice2 = isMealPrice2;
    }

    public boolean getIsMealPrice3() {
        return IsMealPrice3 > 0;
    }

    public void setIsMealPrice3(int isMealPrice3) {
        IsMealPrice3 = isMealPrice3;
    }

    public boolean getIsMealPrice4() {
        return IsMealPrice4 > 0;
    }

    public void setIsMealPrice4(int isMealPrice4) {
        IsMealPrice4 = isMealPrice4;
    }

    /**
     * Follows the same > 0 rule as the other flags. IsFavorite sits apart from them in the
     * constructor, right before privacyKey.
     */
    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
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

    /**
     * Returns whatever was last stored in b, from either the constructor's value argument or setB.
     */
    public int getB() {
        return b;
    }

    public void setB(int value) {
        b = value;
    }

    public int getBatchID() {
        return BatchID;
    }

    public void setBatchID(int batchID) {
        BatchID = batchID;
    }
}
