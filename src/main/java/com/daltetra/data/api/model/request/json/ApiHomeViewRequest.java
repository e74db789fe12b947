/*
 * Carries the shared auth fields plus a coordinate pair, a keyword string and the fixed device
 * type as a Gson-serialized body. All values arrive through the constructor, and each has a plain
 * getter and setter.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiHomeViewRequest extends ApiBaseAuthRequest {
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String Keywords;
    @Expose
    private String DeviceType;

    public ApiHomeViewRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                              double latitude, double longitude, String keywords, String privacyKey,
                              long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        Latitude = latitude;
        Longitude = longitude;
        // Keywords is stored as given; a null value would be left out of the JSON under Gson's
        // default settings.
        Keywords = keywords;
        // Fixed from the shared constant rather than taken from a parameter.
        DeviceType = DEVICE_TYPE;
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

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }
}
