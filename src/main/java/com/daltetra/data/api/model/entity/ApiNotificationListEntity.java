/*
 * Holds one notification row parsed from JSON: ids, subject and message text, type and location
 * strings, an action URL, date strings, a parameter and value pair, and an int new flag. fromJSON
 * builds a fresh instance through a Gson limited to @Expose fields. The one unexposed field, the
 * swipe-open state, is therefore never taken from JSON and starts false on every parsed row.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import org.json.JSONObject;

public class ApiNotificationListEntity {

    @Expose
    private int NotificationID;
    @Expose
    private String Subject;
    @Expose
    private String Message;
    @Expose
    private String NotificationType;
    @Expose
    private String City;
    @Expose
    private String State;
    @Expose
    private int VendorID;
    @Expose
    private int MapPinID;
    @Expose
    private int VendorTypeID;
    @Expose
    private String ActionURL;
    /**
     * Int flag. getIsNew is true only when the value is above zero, so 0 or a missing key both
     * read as false.
     */
    @Expose
    private int IsNew;
    /**
     * InsertDate and EndDate stay as the raw strings from the payload. No date parsing or format
     * check happens here, so any comparison needs parsing elsewhere.
     */
    @Expose
    private String InsertDate;
    @Expose
    private String EndDate;
    /**
     * Parameter and Value are stored as given. Value defaults to 0 and Parameter to null when
     * their keys are absent.
     */
    @Expose
    private String Parameter;
    @Expose
    private int Value;

    private boolean mIsSwipeOpen = false;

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

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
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

    public String getActionURL() {
        return ActionURL;
    }

    public void setActionURL(String actionURL) {
        ActionURL = actionURL;
    }

    public boolean getIsNew() {
        return IsNew > 0;
    }

    public void setIsNew(int isNew) {
        IsNew = isNew;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getParameter() {
        return Parameter;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    /**
     * Returns mIsSwipeOpen, which holds the value last passed to setIsSwipeOpen, or false.
     */
    public boolean getIsIsSwipeOpen() {
        return mIsSwipeOpen;
    }

    public void setIsSwipeOpen(boolean isSwipeOpen) {
        mIsSwipeOpen = isSwipeOpen;
    }

    /**
     * Ignores this instance and returns a new parsed one. A null argument or unreadable JSON is
     * caught and gives null, so callers must check the result.
     */
    public ApiNotificationListEntity fromJSON(JSONObject jsonObject) {
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.fromJson(jsonObject.toString(), ApiNotificationListEntity.class);
        } catch (Exception ex) {
            return null;
        }
    }

}
