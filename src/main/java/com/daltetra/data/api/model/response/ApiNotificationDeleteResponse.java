/*
 * Notification delete reply: the base status plus a NotificationID int, which stays 0 when the
 * JSON omits it.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;

public class ApiNotificationDeleteResponse extends ApiBaseResponse {

    @Expose
    private int NotificationID;

    public int getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(int NotificationID) {
        this.NotificationID = NotificationID;
    }
}
