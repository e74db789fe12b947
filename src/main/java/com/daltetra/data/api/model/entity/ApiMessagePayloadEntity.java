/*
 * Holds a message payload whose fields mirror the payload keys one to one. It builds instances
 * from three sources: a JSONObject or a JSON string, parsed by a Gson that reads only @Expose
 * fields, or a Uri whose query parameters are copied by name onto matching fields through the
 * CommonUtils reflection helpers. Each builder returns a fresh instance, ignores the receiver's
 * state, and returns null instead of throwing when something fails. Most flags are stored as ints
 * and read back as booleans, while toJson writes with an unfiltered Gson.
 */
package com.daltetra.data.api.model.entity;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.daltetra.utils.CommonUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ApiMessagePayloadEntity {

    @Expose
    private int NotificationID;
    @Expose
    private String Subject;
    @Expose
    private String Message;
    @Expose
    private String ActionURL;
    @Expose
    private int VendorID;
    @Expose
    private int MapPinID;
    /**
     * CategoryID, CollectionID and IconFilterMaskID start at -1 rather than 0. The class has an
     * implicit no-arg constructor, so both Gson and fromUri start from these values, and a payload
     * without one of these keys yields -1.
     */
    @Expose
    private int CategoryID = -1;
    @Expose
    private int CollectionID = -1;
    @Expose
    private int IconFilterMaskID = -1;
    /**
     * Unlike the int flags, IsAppLink and IsNotification are real booleans, so the JSON must carry
     * true or false for them. A numeric 1 makes Gson throw, and fromJSON then returns null.
     */
    @Expose
    private boolean IsAppLink;
    /**
     * The flags from here to IsFavorite are ints. Each getter reports true only for values above
     * zero, so 1 or 5 read as true while 0 and -1 read as false, and each setter stores the raw
     * int.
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
    @Expose
    private int IsFavorite;
    @Expose
    private boolean IsNotification;

    private boolean IsDefaultHome;

    // Field name is the payload key, matched by Gson and by query-string lookup.
    @Expose
    private int b;

    @Expose
    private int BatchID;

    @Expose
    private int Redemption;
    @Expose
    private int Rate;

    public int getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(int notificationID) {
        NotificationID = notificationID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getActionURL() {
        return ActionURL;
    }

    public void setActionURL(String actionURL) {
        ActionURL = actionURL;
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

    public int getCollectionID() {
        return CollectionID;
    }

    public void setCollectionID(int collectionID) {
        CollectionID = collectionID;
    }

    public int getIconFilterMaskID() {
        return IconFilterMaskID;
    }

    public void setIconFilterMaskID(int iconFilterMaskID) {
        IconFilterMaskID = iconFilterMaskID;
    }

    public boolean getIsEcommerce() {
        return IsEcommerce > 0;
    }

    public void setIsEcommerce(int mIsEcommerce) {
        IsEcommerce = mIsEcommerce;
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

    public void setIsGreen(int mIsGreen) {
        IsGreen = mIsGreen;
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

    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public boolean getIsNotification() {
        return IsNotification;
    }

    public void setIsNotification(boolean isNotification) {
        IsNotification = isNotification;
    }

    public boolean getIsAppLink() {
        return IsAppLink;
    }

    public void setIsAppLink(boolean isAppLink) {
        IsAppLink = isAppLink;
    }

    public boolean getIsDefaultHome() {
        return IsDefaultHome;
    }

    public void setIsDefaultHome(boolean mIsDefaultHome) {
        IsDefaultHome = mIsDefaultHome;
    }

    public void setRedemption(int redemption) {
    }

    public void setRate(int rate) {
    }

    public int getRedemption() {
        return Redemption;
    }

    public int getRate() {
        return Rate;
    }

    public int getb() {
        return b;
    }

    public void setb(int b) {
        this.b = b;
    }

    public int getBatchID() {
        return BatchID;
    }

    public void setBatchID(int batchID) {
        BatchID = batchID;
    }

    /**
     * Instance method that ignores this object and returns a new one parsed from the JSONObject's
     * text. Keys must match field names exactly, so NotificationID works and notificationId is
     * ignored. A null argument or malformed JSON is caught and gives null.
     */
    public ApiMessagePayloadEntity fromJSON(JSONObject jsonObject) {
        try {
            // Without this filter, IsDefaultHome would also be read from the payload.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.fromJson(jsonObject.toString(), ApiMessagePayloadEntity.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Works like the JSONObject overload but parses the string directly, with the same
     * null-on-failure rule.
     */
    public ApiMessagePayloadEntity fromJSON(String json) {
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.fromJson(json, ApiMessagePayloadEntity.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds an entity from query parameters. For ?VendorID=12&foo=1 only VendorID names a field,
     * so it is set from the string "12" and foo is dropped.
     */
    public ApiMessagePayloadEntity fromUri(Uri uri) {
        try {
            HashMap<String, String> parms = CommonUtils.getQueryStringValues(uri);
            // An empty map yields null. A non-empty map with no matching keys still returns an
            // instance holding only defaults, such as CategoryID -1.
            if (parms.size() > 0) {
                ApiMessagePayloadEntity result = new ApiMessagePayloadEntity();
                // The loop runs inside the try, so one key that fails to set discards every key
                // already set and the method returns null.
                for (String key : parms.keySet()) {
                    if (CommonUtils.objectContainsField(result, key)) {
                        CommonUtils.setObjectProperty(result, key, parms.get(key));
                    }
                }
                return result;
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Uses a plain Gson, so every non-transient field is written, IsDefaultHome included, unlike
     * the filtered parsers above.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
