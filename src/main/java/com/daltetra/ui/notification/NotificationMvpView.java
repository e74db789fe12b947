/*
 * Callbacks the notification presenter uses to route a launch: handle incoming payloads, run the
 * start-state check, or open the web, launch or main screen.
 */
package com.daltetra.ui.notification;

import android.net.Uri;

import com.daltetra.ui.base.MvpView;

public interface NotificationMvpView extends MvpView {

    void handleAppLinkPayload(Uri uriData);
    void handleNotificationPayload();
    void handleAppStartStateCheck();

    void startWebActivity(String title, String URL);
    void startLaunchActivity();
    void startMainActivity();

}
