/*
 * Extends the shared auth fields with location, a hardware ID, a notification token, several int
 * flags and a message-type string for a Gson-serialized body. Device type and app version come
 * from class constants instead of arguments.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiLaunchAppRequest extends ApiBaseAuthRequest {
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String DeviceType;
    @Expose
    private String HardwareGUID;
    @Expose
    private String NotificationToken;
    /**
     * Flags are stored and sent as ints. Most getters below turn them into booleans with a > 0
     * test, so setIsRelaunch(2) reads back as true.
     */
    @Expose
    private int IsRelaunch;
    @Expose
    private int IsDebug;
    @Expose
    private String ConfirmMsgType;
    @Expose
    private String AppVersion;
    @Expose
    private int IsDeviceNotificationEnabled;

    /**
     * privacyKey and timeStamp sit between notificationToken and isRelaunch here, unlike the base
     * constructor's order. The three int flags can be swapped without a compile error, so check
     * each argument's position when calling.
     */
    public ApiLaunchAppRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                               double latitude, double longitude, String hardwareGUID,
                               String notificationToken, String privacyKey, long timeStamp, int isRelaunch,
                               int isDebug, String confirmMsgType, int isDeviceNotificationEnabled) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        Latitude = latitude;
        Longitude = longitude;
        DeviceType = DEVICE_TYPE;
        HardwareGUID = hardwareGUID;
        NotificationToken = notificationToken;
        IsRelaunch = isRelaunch;
        IsDebug = isDebug;
        ConfirmMsgType = confirmMsgType;
        // AppVersion always starts as the shared constant; only setAppVersion can change it after
        // construction.
        AppVersion = VERSION_NUMBER;
        IsDeviceNotificationEnabled = isDeviceNotificationEnabled;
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

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getHardwareGUID() {
        return HardwareGUID;
    }

    public void setHardwareGUID(String hardwareGUID) {
        HardwareGUID = hardwareGUID;
    }

    public String getNotificationToken() {
        return NotificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        NotificationToken = notificationToken;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public boolean getIsRelaunch() {
        return IsRelaunch > 0;
    }

    public void setIsRelaunch(int isRelaunch) {
        IsRelaunch = isRelaunch;
    }

    public boolean getIsDebug() {
        return IsDebug > 0;
    }

    public void setIsDebug(int isDebug) {
        IsDebug = isDebug;
    }

    public String getConfirmMsgType() {
        return ConfirmMsgType;
    }

    public void setConfirmMsgType(String confirmMsgType) {
        ConfirmMsgType = confirmMsgType;
    }

    /**
     * Unlike the other flag getters, this returns the raw int, so callers see values such as 2 or
     * -1 unchanged.
     */
    public int getIsDeviceNotificationEnabled() {
        return IsDeviceNotificationEnabled;
    }

    public void setIsDeviceNotificationEnabled(int isDeviceNotificationEnabled) {
        IsDeviceNotificationEnabled = isDeviceNotificationEnabled;
    }

}
