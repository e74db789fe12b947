/*
 * Presenter contract for the notification entry screen: two entry points parse an app link or a
 * notification JSON payload, one shared launch routine picks a destination, and helpers build
 * vendor, redemption or plain web URLs. It is annotated with the per-activity scope.
 */
package com.daltetra.ui.notification;

import android.net.Uri;

import com.daltetra.data.api.model.entity.ApiMessagePayloadEntity;
import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface NotificationMvpPresenter<V extends NotificationMvpView> extends MvpPresenter<V> {
    void onProcessAppLinkPayload(Uri uriData);
    void onProcessNotificationPayload(String jsonPayload);

    void onClearMessagePayloadCachedData();
    void onHandleMessagePayloadLaunchLogic(ApiMessagePayloadEntity messagePayload);
    void onOpenVendorDetailsView(String title, int vendorId, int mapPinId, int batchId);
    void onOpenRedemptionSurveyView(int redemptionId, int rate);
    void onOpenWebView(String title, String URL);

    /**
     * Lets the view decide between main, launch and web routing without reading the data layer
     * itself.
     */
    boolean getIsSignedIn();
}
