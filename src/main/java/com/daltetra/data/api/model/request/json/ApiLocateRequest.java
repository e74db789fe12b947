/*
 * Extends the shared auth fields with an address fragment, a coordinate pair and the fixed device
 * type for a Gson-serialized body.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiLocateRequest extends ApiBaseAuthRequest {
    @Expose
    private String AddressPart;
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String DeviceType;

    /**
     * The address fragment precedes the coordinates, and privacyKey and timeStamp come last in the
     * argument list.
     */
    public ApiLocateRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                            String addressPart, double latitude, double longitude, String privacyKey,
                            long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        AddressPart = addressPart;
        Latitude = latitude;
        Longitude = longitude;
        // Device type comes from the base constant and has no getter or setter here, so it cannot
        // be changed through this class after construction.
        DeviceType = DEVICE_TYPE;
    }

    public String getAddressPart() {
        return AddressPart;
    }

    public void setAddressPart(String addressPart) {
        AddressPart = addressPart;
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


}
