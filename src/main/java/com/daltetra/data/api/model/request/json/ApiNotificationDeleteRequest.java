/*
 * Adds a single notification ID to the shared auth fields to form a Gson-serialized body.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiNotificationDeleteRequest extends ApiBaseAuthRequest {
    @Expose
    private int NotificationID;

    /**
     * notificationID sits between cSRFtoken and privacyKey, so the base arguments are not
     * contiguous in this signature.
     */
    public ApiNotificationDeleteRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                        int notificationID, String privacyKey, long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        NotificationID = notificationID;
    }

    public int getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(int notificationID) {
        NotificationID = notificationID;
    }
}
