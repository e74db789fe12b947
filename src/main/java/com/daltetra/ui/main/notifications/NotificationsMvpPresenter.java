/*
 * Declares the two notification actions a view asks its presenter for: reload, optionally with a
 * loading indicator, and delete by ID.
 */
package com.daltetra.ui.main.notifications;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface NotificationsMvpPresenter<V extends NotificationsMvpView> extends MvpPresenter<V> {

    void onRefreshNotifications(boolean showLoading);

    void onDeleteNotification(int notificationID);
}
