/*
 * Notification list reply: the base status plus a NotificationList array of
 * ApiNotificationListEntity, which is null when the key is absent.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiNotificationListEntity;

public class ApiNotificationListResponse extends ApiBaseResponse {

    @Expose
    private ApiNotificationListEntity[] NotificationList;

    public ApiNotificationListEntity[] getNotificationList() {
        return NotificationList;
    }

    public void setNearbyMap(ApiNotificationListEntity[] notificationList) {
        NotificationList = notificationList;
    }
}
