/*
 * Extends the shared auth fields with a latitude/longitude pair and a device type, serialized by
 * Gson under their field names.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiHomeViewNewRequest extends ApiBaseAuthRequest {
    @Expose
    private String Keywords;
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String DeviceType;

    public ApiHomeViewNewRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                 double latitude, double longitude, String privacyKey, long timeStamp) {
        // The base constructor takes privacyKey before timeStamp, matching the order of the last
        // two parameters here.
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        Latitude = latitude;
        Longitude = longitude;
        // The type always starts as the class constant, and only setDeviceType can replace it, so
        // callers never pass it in.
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


}
