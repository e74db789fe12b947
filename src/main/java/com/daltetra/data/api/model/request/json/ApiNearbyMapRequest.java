/*
 * Extends the shared auth fields with a coordinate pair, a keyword string and the fixed device
 * type, serialized by Gson under each field's name.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiNearbyMapRequest extends ApiBaseAuthRequest {
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String Keywords;
    @Expose
    private String DeviceType;

    /**
     * Coordinates and keywords come between the auth values and privacyKey/timeStamp, which close
     * the argument list.
     */
    public ApiNearbyMapRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                               double latitude, double longitude, String keywords, String privacyKey,
                               long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        Latitude = latitude;
        Longitude = longitude;
        Keywords = keywords;
        // Device type has no accessor in this class, so after construction it stays the shared
        // constant.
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

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }


}
