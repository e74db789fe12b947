/*
 * Turns an incoming app link or notification payload into a single navigation step and logs a
 * metrics call for it. A URI or JSON string is parsed into an ApiMessagePayloadEntity, and a null
 * result is replaced by an empty entity flagged as default home. The launch routine caches the
 * payload in the DataManager, picks one destination, then always sends a metrics request on the io
 * scheduler and handles its response on the UI scheduler. Each URL-building method pairs a fresh
 * timestamp with a privacy key derived from program id, member id and that timestamp.
 */
package com.daltetra.ui.notification;

import android.net.Uri;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiMessagePayloadEntity;
import com.daltetra.data.api.model.request.html.ApiHtmlDetailsRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlRedemptionRequest;
import com.daltetra.data.api.model.request.json.ApiLogMetricsRequest;
import com.daltetra.data.api.model.response.ApiLogMetricsResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NotificationPresenter<V extends NotificationMvpView> extends BasePresenter<V>
        implements NotificationMvpPresenter<V> {


    double Latitude = 0;
    double Longitude = 0;

    @Inject
    public NotificationPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    //region Launch Payload Handlers

    @Override
    public void onProcessAppLinkPayload(Uri uriData) {

        // When fromUri returns null, the link is still handled as a default-home payload, so a
        // metrics call is made either way.
        ApiMessagePayloadEntity messagePayload = new ApiMessagePayloadEntity().fromUri(uriData);
        if(messagePayload != null) {
            onHandleMessagePayloadLaunchLogic(messagePayload);
        }
        else {
            messagePayload = new ApiMessagePayloadEntity();
            messagePayload.setIsDefaultHome(true);
            onHandleMessagePayloadLaunchLogic(messagePayload);
        }

    }

    @Override
    public void onProcessNotificationPayload(String jsonPayload) {

        // Same fallback as the app-link path: an unparseable JSON string becomes a default-home
        // entity.
        ApiMessagePayloadEntity messagePayload = new ApiMessagePayloadEntity().fromJSON(jsonPayload);
        if(messagePayload != null) {
            onHandleMessagePayloadLaunchLogic(messagePayload);
        }
        else {
            messagePayload = new ApiMessagePayloadEntity();
            messagePayload.setIsDefaultHome(true);
            onHandleMessagePayloadLaunchLogic(messagePayload);
        }

    }

    //endregion

    @Override
    public void onClearMessagePayloadCachedData() {
        getDataManager().setMessagePayloadCachedData(null);
    }

    @Override
    public void onHandleMessagePayloadLaunchLogic(ApiMessagePayloadEntity messagePayload) {

        //cache the payload
        getDataManager().setMessagePayloadCachedData(messagePayload);

        // Only the first matching branch runs, checked in the order action URL, vendor id above 0,
        // redemption above 0. For example, a payload with an action URL and vendor id 12 opens
        // only the URL.
        if(!CommonUtils.isNullOrEmpty(messagePayload.getActionURL())) {
            onOpenWebView(messagePayload.getIsNotification() ? getMvpView().getStringFromResource(R.string.notifications) : getMvpView().getStringFromResource(R.string.app_name), messagePayload.getActionURL());
        }
        else if(messagePayload.getVendorID() > 0) {
            // The title is the notifications string for notification payloads and the app name
            // otherwise. The batch id is fixed at -1 here.
            onOpenVendorDetailsView(messagePayload.getIsNotification() ? getMvpView().getStringFromResource(R.string.notifications) : getMvpView().getStringFromResource(R.string.app_name), messagePayload.getVendorID(), messagePayload.getMapPinID(), -1);
        }
        else if(messagePayload.getRedemption() > 0) {
            onOpenRedemptionSurveyView(messagePayload.getRedemption(), messagePayload.getRate());
        }
        else {
            // With nothing to open, the view routes to main or launch as on a normal start.
            getMvpView().handleAppStartStateCheck();
        }

        // Metrics are sent after the navigation call in every branch, including the default-home
        // fallback.
        long timeStamp = CryptoUtils.genTimeStamp();

        String pKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                getDataManager().getMemberID(), timeStamp);

        // Each boolean flag of the payload is sent as 1 for true and 0 for false, next to the
        // payload's category, collection and vendor ids.
        ApiLogMetricsRequest apiMetricsLogRequest = new ApiLogMetricsRequest(getDataManager().getProgramID(),
                getDataManager().getMemberID(), getDataManager().getDeviceID(), getDataManager().getCSRFtoken(),
                messagePayload.getCategoryID(), messagePayload.getCollectionID(), getDataManager().getCurrentLatitude(),
                getDataManager().getCurrentLongitude(), messagePayload.getIsEcommerce() ? 1 : 0,
                messagePayload.getIsHot() ? 1 : 0, messagePayload.getIsNew() ? 1 : 0,
                messagePayload.getIsGreen() ? 1 : 0, messagePayload.getIsLocal() ? 1 : 0,
                messagePayload.getIsBreakfast() ? 1 : 0, messagePayload.getIsBrunch() ? 1 : 0,
                messagePayload.getIsLunch() ? 1 : 0, messagePayload.getIsDinner() ? 1 : 0,
                messagePayload.getIsMealPrice1() ? 1 : 0, messagePayload.getIsMealPrice2() ? 1 : 0,
                messagePayload.getIsMealPrice3() ? 1 : 0, messagePayload.getIsMealPrice4() ? 1 : 0,
                messagePayload.getIsFavorite() ? 1 : 0, pKey, timeStamp,
                messagePayload.getb(), messagePayload.getVendorID(), messagePayload.getMapPinID(), messagePayload.getBatchID());

        // The API call runs on the io scheduler and its callbacks run on the UI scheduler, so the
        // view methods below are called on the UI thread.
        Single<ApiLogMetricsResponse> responseCheck = getDataManager().doLogMetricsApiCall(apiMetricsLogRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        getCompositeDisposable()
                .add(responseCheck.subscribe(response -> {
                            //runs on the UI scheduler
                            getMvpView().hideLoading();
                            // Status 0 is only logged and -1 shows the server's message. Any other
                            // status just hides the loading indicator.
                            switch (response.getStatus()) {
                                case 0:
                                    Log.d("TAG", "onHandleMessagePayloadLaunch: Success");
                                    break;
                                case -1:
                                   getMvpView().onError(response.getStatusMsg());
                                   break;
                            }
                        }
                        //error
                        ,error -> {
                            getMvpView().hideLoading();
                            // Only ANError failures reach handleApiError; other errors are dropped
                            // after hiding the loading indicator.
                            if (error instanceof ANError) {
                                handleApiError((ANError) error);
                            }
                        }
                ));

    }

    @Override
    public void onOpenVendorDetailsView(String title, int vendorId, int mapPinId, int batchId) {

        long timeStamp = CryptoUtils.genTimeStamp();

        String pKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                getDataManager().getMemberID(), timeStamp);

        String detailsUrl = getDataManager().prepareDetailsUrl(new ApiHtmlDetailsRequest(getDataManager().getProgramID(),
                getDataManager().getMemberID(), getDataManager().getDeviceID(), getDataManager().getCSRFtoken(),
                pKey, timeStamp, getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(),
                vendorId, mapPinId, batchId));

        // The vendor id, map pin id and batch id go into the details request unchanged, along with
        // the current location.
        getMvpView().startWebActivity(title, detailsUrl);

    }

    @Override
    public void onOpenRedemptionSurveyView(int redemption, int rate){

            long timeStamp = CryptoUtils.genTimeStamp();

            String pKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                    getDataManager().getMemberID(), timeStamp);

            // The redemption id and rate are added to the same identity, key and location fields
            // used for vendor details.
            String detailsUrl = getDataManager().prepareRedemptionUrl(new ApiHtmlRedemptionRequest(getDataManager().getProgramID(),
                    getDataManager().getMemberID(), getDataManager().getDeviceID(), getDataManager().getCSRFtoken(),
                    pKey, timeStamp, getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), redemption, rate));

            // This page is opened with a fixed English title and not a string resource.
            getMvpView().startWebActivity("How was your experience?", detailsUrl);
    }

    @Override
    public void onOpenWebView(String title, String URL) {

        long timeStamp = CryptoUtils.genTimeStamp();

        String pKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                getDataManager().getMemberID(), timeStamp);

        // The incoming URL's placeholders are filled by WebViewUtils with the fresh key and
        // timestamp, so each open gets a newly signed URL.
        String outgoingURL = WebViewUtils.replaceWebViewUrlParams(
                URL, pKey, timeStamp);

        getMvpView().startWebActivity(title, outgoingURL);

    }

    @Override
    public boolean getIsSignedIn(){
        // The view checks this value to choose between main, launch and web routing.
        return getDataManager().getSignedIn();
    }
}
