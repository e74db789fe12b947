/*
 * Holds the parameters of a vendor list query as an object for Gson to turn into JSON: category
 * and collection, a location, keywords, a set of int flags for vendor traits, meal times and price
 * bands, a radius and a page number. The constructor fills every exposed field in one call and
 * passes the user, app, company, session, device and timestamp values to the ApiBaseAuthRequest
 * constructor. The flag fields are stored as ints, so they go out as numbers, while their getters
 * turn them into booleans. The setters change single fields after construction.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiVendorListRequest extends ApiBaseAuthRequest {

    @Expose
    private int CategoryID;
    @Expose
    private int CollectionID;
    @Expose
    private int IconFilterMask;
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    /**
     * Keywords may be null, and a Gson without serializeNulls then leaves the key out of the JSON.
     */
    @Expose
    private String Keywords;

    /**
     * The flags are ints, not booleans, so the JSON carries numbers; the getters below treat any
     * value above zero as set.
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

    /**
     * The four price band flags are separate fields, so any number of bands from none to all four
     * can be set at once.
     */
    @Expose
    private int IsMealPrice1;
    @Expose
    private int IsMealPrice2;
    @Expose
    private int IsMealPrice3;
    @Expose
    private int IsMealPrice4;

    @Expose
    private int IsFavorite;

    @Expose
    private int MileRadius;
    /**
     * DeviceType is not a constructor parameter; it gets a fixed value during construction.
     */
    @Expose
    private String DeviceType;
    @Expose
    private int PageNumber;

    /**
     * The argument order does not follow the field order: mileRadius comes before isFavorite,
     * deviceID and timestamp come near the end and go to the superclass, and the icon filter mask
     * comes last. Almost all of these are ints, so two swapped arguments still compile and are
     * sent in the wrong fields.
     */
    public ApiVendorListRequest(int userID, int appID, int companyID, String sessionID,
                                int categoryID,
                                int collectionID,
                                double latitude,
                                double longitude,
                                String keywords,
                                int isEcommerce,
                                int isHot,
                                int isNew,
                                int isGreen,
                                int isLocal,
                                int isBreakfast,
                                int isBrunch,
                                int isLunch,
                                int isDinner,
                                int isMealPrice1,
                                int isMealPrice2,
                                int isMealPrice3,
                                int isMealPrice4,
                                int mileRadius,
                                int isFavorite,
                                int pageNumber,
                                String deviceID,
                                long timestamp,
                                int iconFilterMaskID) {
        // Java requires the super call first; it receives the six values that this class does not
        // store itself.
        super(userID, appID, companyID, sessionID, deviceID, timestamp);
        CategoryID = categoryID;
        CollectionID = collectionID;

        Latitude = latitude;
        Longitude = longitude;
        Keywords = keywords;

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

        MileRadius = mileRadius;
        PageNumber = pageNumber;
        // The constructor always sets this; only a later setDeviceType call can replace it.
        DeviceType = "android";

        IsFavorite = isFavorite;

        IconFilterMask = iconFilterMaskID;
    }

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

    /**
     * Returns the IconFilterMask field; the accessor name adds ID but the JSON key does not.
     */
    public int getIconFilterMaskID() {
        return IconFilterMask;
    }

    public void setIconFilterMaskID(int iconFilterMaskID) {
        IconFilterMask = iconFilterMaskID;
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

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    /**
     * The getter gives a boolean but the setter takes an int, so reading a value back loses
     * detail: after setIsEcommerce(2) the getter returns true, after setIsEcommerce(-1) it returns
     * false, and the raw int is what gets serialized. The other flag getters follow the same rule.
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

    /**
     * Same above-zero rule: IsMealPrice1 = 1 reads as true and 0 reads as false.
     */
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
     * IsFavorite follows the same int-to-boolean rule as the other flags.
     */
    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public int getMileRadius() {
        return MileRadius;
    }

    public void setMileRadius(int mileRadius) {
        MileRadius = mileRadius;
    }

    /**
     * Returns "android" unless setDeviceType has been called since construction.
     */
    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    /**
     * The page number is stored and sent as given; no range check is made, so zero or negative
     * values go out unchanged.
     */
    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }
}
