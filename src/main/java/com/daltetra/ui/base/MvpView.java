package com.daltetra.ui.base;

import com.daltetra.ui.components.location.SimpleLocation;

/**
 * What every presenter can ask of its view: loading, messages, connectivity and location state.
 * BaseActivity implements it; BaseFragment and BaseSubView pass the calls on to their host
 * activity.
 */
public interface MvpView {

    /**
     * Answer of the two-button dialog opened by showMessageConfirm.
     */
    interface IMessageConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    void showLoading();

    void hideLoading();

    void onError(int resId);

    void onError(String message);

    void showMessage(String message, boolean useToast);

    void showMessage(int resId, boolean useToast);

    void showMessageConfirm(int messageResId, int positiveButtonResId, int negativeButtonResId, IMessageConfirmCallback callback);

    boolean isNetworkConnected();

    /**
     * 1 when the app's notifications are enabled, 0 when they are not.
     */
    int isNotificationPermissionGranted();

    boolean isGPSAvailable();

    boolean isAccessibilityEnabled();

    void speakLoggedInMessage();

    void handleNoInternetConnectivity();

    void handleHasInternetConnectivity();

    void hideKeyboard();

    /**
     * With checkPermission set, a missing location permission is reported as denied without
     * asking for a fix.
     */
    void requestGeolocation(SimpleLocation.ISimpleLocationCallback callback, boolean checkPermission);

    void changeStatusBarTransparency(boolean toTransparent);

    void changeActionBarVisibility(boolean value);

    /**
     * A null or empty id opens the launch screen without one.
     */
    void relaunchApp(String epassportId);

    boolean isViewPaused();

    boolean isViewVisible();

    String getStringFromResource(int resourceId);
}
