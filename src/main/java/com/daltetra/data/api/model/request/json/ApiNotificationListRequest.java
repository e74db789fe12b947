package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

/**
 * Asks for the member's notifications, sending the current coordinates with the standard auth
 * fields.
 */
public class ApiNotificationListRequest extends ApiBaseAuthRequest {
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;

    public ApiNotificationListRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                      double latitude, double longitude, String privacyKey,
                                      long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        Latitude = latitude;
        Longitude = longitude;
    }
}
