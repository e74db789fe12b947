/*
 * Declares the callbacks a notifications presenter uses to show a loaded list, show an empty-state
 * message, or drop one notification after a confirmed delete.
 */
package com.daltetra.ui.main.notifications;

import com.daltetra.data.api.model.entity.ApiNotificationListEntity;
import com.daltetra.ui.base.MvpView;

import java.util.List;

public interface NotificationsMvpView extends MvpView {

    void refreshNotificationsView(List<ApiNotificationListEntity> apiNotificationListEntitiesList);

    void setNoDataStatusMessage(String statusMsg);

    void deleteNotification(int notificationID);

}
