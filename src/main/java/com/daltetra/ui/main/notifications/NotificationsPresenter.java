/*
 * Loads and deletes notifications through the data manager and reports results to the attached
 * view. Both requests carry the program, member, device and CSRF values from the data manager,
 * plus a timestamp and a privacy key derived from the program ID, member ID and that timestamp.
 * Each call runs on the io scheduler, delivers on the ui scheduler and is kept in the shared
 * CompositeDisposable; results are dropped once the view has detached. Status -1 becomes an error
 * message and 0 a success; any other status only hides the loading indicator.
 */
package com.daltetra.ui.main.notifications;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiNotificationListEntity;
import com.daltetra.data.api.model.request.json.ApiNotificationDeleteRequest;
import com.daltetra.data.api.model.request.json.ApiNotificationListRequest;
import com.daltetra.data.api.model.response.ApiNotificationDeleteResponse;
import com.daltetra.data.api.model.response.ApiNotificationListResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NotificationsPresenter<V extends NotificationsMvpView> extends BasePresenter<V> implements NotificationsMvpPresenter<V> {

    @Inject
    public NotificationsPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewReady() {
        // The first load of a view shows the loading indicator, while swipe refreshes call
        // onRefreshNotifications(false).
        onRefreshNotifications(true);
    }

    @Override
    public void onRefreshNotifications(boolean showLoading) {
        // Without a connection no request is made and the loading indicator is not shown.
        if(getMvpView().isNetworkConnected()) {
            if(showLoading) {
                getMvpView().showLoading();
            }
            doLoadNotificationsView();
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    @Override
    public void onDeleteNotification(int notificationID) {
        doDeleteNotification(notificationID);
    }

    private void doLoadNotificationsView() {
        // The same timestamp is hashed into the privacy key and sent with the request, so both
        // come from this one value.
        long timeStamp = CryptoUtils.genTimeStamp();
        String hashedPrivacy = CryptoUtils.generatePrivacyKey(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                timeStamp);
        ApiNotificationListRequest apiNotificationListRequest = new ApiNotificationListRequest(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                getDataManager().getDeviceID(),
                getDataManager().getCSRFtoken(),
                getDataManager().getCurrentLatitude(),
                getDataManager().getCurrentLongitude(),
                hashedPrivacy,
                timeStamp);
        Single<ApiNotificationListResponse> notificationListRequestSingle =
                getDataManager().doNotificationListApiCall(apiNotificationListRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());
        getCompositeDisposable().add(notificationListRequestSingle
                .subscribe(response -> {
                    // The view may have detached while the request was in flight, so this returns
                    // before any view method is called.
                    if (!isViewAttached()) {
                        return;
                    }
                    switch (response.getStatus()) {
                        case -1: {
                            getMvpView().onError(response.getStatusMsg());
                            break;
                        }
                        case 0: {
                            ApiNotificationListEntity[] apiNotificationListEntities = response.getNotificationList();
                            // A null or empty array counts as no data, for example status 0 with
                            // zero entries, and shows the server's status message instead.
                            if(apiNotificationListEntities != null && apiNotificationListEntities.length > 0) {
                                // The entries are copied into an ArrayList so the view gets a
                                // resizable list, unlike the fixed-size view that Arrays.asList
                                // returns.
                                List<ApiNotificationListEntity> apiNotificationListEntitiesList = new ArrayList<>(Arrays.asList(apiNotificationListEntities));
                                getMvpView().refreshNotificationsView(apiNotificationListEntitiesList);
                            } else {
                                getMvpView().setNoDataStatusMessage(response.getStatusMsg());
                            }
                            break;
                        }
                    }
                    // Reached after every status, including ones that neither case handles.
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only ANError failures go to handleApiError; other throwables just hide the
                    // loading indicator.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    private void doDeleteNotification(int notificationID) {
        // Unlike loading, deleting shows the indicator without checking the network first.
        getMvpView().showLoading();
        long timeStamp = CryptoUtils.genTimeStamp();
        String hashedPrivacy = CryptoUtils.generatePrivacyKey(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                timeStamp);
        ApiNotificationDeleteRequest apiNotificationDeleteRequest = new ApiNotificationDeleteRequest(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                getDataManager().getDeviceID(),
                getDataManager().getCSRFtoken(),
                notificationID,
                hashedPrivacy,
                timeStamp);
        Single<ApiNotificationDeleteResponse> apiNotificationDeleteResponseSingle =
                getDataManager().doNotificationDeleteApiCall(apiNotificationDeleteRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());
        getCompositeDisposable().add(apiNotificationDeleteResponseSingle
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    switch (response.getStatus()) {
                        case -1: {
                            getMvpView().onError(response.getStatusMsg());
                            break;
                        }
                        case 0: {
                            // The view removes the row, or reloads the list when the deleted
                            // notification was the last one.
                            getMvpView().deleteNotification(notificationID);
                            break;
                        }
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }
}
