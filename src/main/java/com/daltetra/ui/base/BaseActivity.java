/*
 * Base screen for the app's activities, supplying the MvpView operations that presenters call:
 * loading dialogs, snackbar and toast messages, confirm dialogs, permission and location requests,
 * and status bar and action bar changes. onCreate builds the per-activity Dagger component from
 * the application's component, and subclasses reach it through getActivityComponent. onResume
 * reads the accessibility state and starts watching connectivity, which keeps a cached flag and
 * shows or hides a no-internet dialog. onPause disposes that watch and any pending location
 * lookups. mIsViewPaused records which of the two ran last.
 */
package com.daltetra.ui.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.daltetra.PassportMobileApp;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.di.component.DaggerActivityComponent;
import com.daltetra.di.module.ActivityModule;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.AppLogger;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.KeyboardUtils;
import com.daltetra.utils.LocationUtils;
import com.daltetra.utils.NetworkUtils;
import com.renvovia.PassportMobile.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ru.solodovnikov.rx2locationmanager.LocationRequestBuilder;
import ru.solodovnikov.rx2locationmanager.LocationTime;

public abstract class BaseActivity extends AppCompatActivity implements
        MvpView,
        BaseFragment.IBaseFragmentCallback {

    ////////////////////////////////////////
    // CONSTANTS
    ////////////////////////////////////////

    private static final int LOCATION_DETECT_TIME_OUT_SECONDS = 5;
    /**
     * Age limit in minutes for the network provider's last known location, and the seconds given
     * to each GPS or network request in requestGeolocation.
     */
    private static final int LOCATION_LAST_LOCATION_MINUTES = 5;

    ////////////////////////////////////////
    // GLOBALS
    ////////////////////////////////////////

    private ActivityComponent mActivityComponent;
    private ProgressDialog mProgressDialog;
    private Unbinder mUnbinder;
    protected ActionBar mActionBar;
    /**
     * Shared by every snackbar message. showSnackBarMessage keeps at most one on screen and reuses
     * it while it is hidden.
     */
    protected Snackbar mSnackbar;
    /**
     * Starts true, so isNetworkConnected reports connected until onResume takes the first reading.
     */
    private boolean mHasNetworkConnectivity = true;
    /**
     * Set in onPause and cleared in onResume. It is false before the first pause, so a newly
     * created screen counts as visible.
     */
    private boolean mIsViewPaused = false;
    private Disposable mNetworkConnectivityDisposable;
    /**
     * Holds every pending location request so onPause can cancel them all at once. clear disposes
     * them but leaves the container usable for later requests.
     */
    private final CompositeDisposable mLocationDisposables = new CompositeDisposable();
    private boolean mIsAccessibilityEnabled = false;

    /**
     * Stays 0 unless a subclass sets it; getStatusBarHeight only returns it.
     */
    protected int mStatusBarHeight = 0;

    ////////////////////////////////////////
    // ABSTRACT METHODS
    ////////////////////////////////////////

    protected abstract void initialize();
    public abstract void enableAccessibility();
    public abstract void disableAccessibility();

    ////////////////////////////////////////
    // LIFECYCLE HOOKS OVERRIDES
    ////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Until this runs, getActivityComponent returns null, so anything that injects from it
        // must come after super.onCreate.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((PassportMobileApp) getApplication()).getComponent())
                .build();

        // changeActionBarVisibility needs this to be non-null, which holds only when the theme
        // supplies an action bar.
        mActionBar = getSupportActionBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();

        mIsViewPaused = true;
        // Zero resources turn off the enter and exit animations for the pending transition.
        overridePendingTransition(0, 0);
        // Both subscriptions end here, and the network one is re-created in onResume, so listeners
        // never outlive the visible screen. Every location request still pending at pause gets no
        // callback.
        CommonUtils.safelyDispose(mNetworkConnectivityDisposable);
        mLocationDisposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsViewPaused = false;
        defaultCheckIsNetworkConnected();
        defaultCheckIsAccessibilityEnabled();
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings handed over through setUnbinder, and dismisses a loading
        // dialog that is still showing so it does not outlive the window.
        if (mUnbinder != null) mUnbinder.unbind();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    ////////////////////////////////////////
    // INTERFACE METHODS
    ////////////////////////////////////////

    @Override
    public void showLoading() {
        // A dialog is created only when none is visible and no accessibility service is on.
        // Repeated calls therefore do not stack dialogs, and accessibility users get none from
        // here.
        if ((mProgressDialog == null || !mProgressDialog.isShowing()) && !AccessibilityUtils.isAccessibilityManagerEnabled(this))
            mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.cancel();
    }

    @Override
    public void onError(int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        if (message != null) {
            showSnackBarMessage(message);
        } else {
            showSnackBarMessage(getString(R.string.error_general));
        }
    }

    @Override
    public void showMessage(String message, boolean useToast) {
        if (message == null)
            message = getString(R.string.error_general);

        // A snackbar replaces any snackbar already on screen, while a toast is shown for the short
        // duration alongside it.
        if (!useToast)
            showSnackBarMessage(message);
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId, boolean useToast) {
        showMessage(getString(resId), useToast);
    }

    /**
     * Empty hook, called every time a snackbar message is set; subclasses may override it to react
     * to each message text.
     */
    public void showFocusOnMessage(String message) {
    }

    @Override
    public void showMessageConfirm(int messageResId, int positiveButtonResId, int negativeButtonResId, IMessageConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its two buttons, and each button runs
        // its callback when one is given.
        builder.setCancelable(false);

        builder.setMessage(getString(messageResId))
                .setPositiveButton(positiveButtonResId, (dialog, id) -> {
                    if (callback != null)
                        callback.onConfirm();
                })
                .setNegativeButton(negativeButtonResId, (dialog, id) -> {
                    if (callback != null)
                        callback.onCancel();
                });

        builder.show();
    }

    @Override
    public boolean isNetworkConnected() {
        // Returns the flag cached by the connectivity watch, not a fresh check.
        return mHasNetworkConnectivity;
    }

    @Override
    public int isNotificationPermissionGranted() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        // Reported as 1 when the app's notifications are enabled and 0 otherwise.
        return isNotificationEnabled ? 1 : 0;
    }

    @Override
    public boolean isGPSAvailable() {
        return LocationUtils.isLocationEnabled(this);
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return mIsAccessibilityEnabled;
    }

    @Override
    public void speakLoggedInMessage() {
        AccessibilityUtils.announceForAccessibility(getWindow().getDecorView(), "You've been signed in", false);
    }

    @Override
    public void handleNoInternetConnectivity() {
        NetworkUtils.createDialogNoInternetConnectivityCustom(this);
    }

    @Override
    public void handleHasInternetConnectivity() {
        NetworkUtils.hideDialogNoInternetConnectivity();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(getCurrentFocus(), this);
    }

    @Override
    public void requestGeolocation(SimpleLocation.ISimpleLocationCallback callback, boolean checkPermission) {
        try {
            // First, check if permission has not been granted
            if (checkPermission && (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                callback.onLocationRequestDenied(new SimpleLocation());
                return;
            }

            // Second, check if device's GPS is disabled/turned-off
            if (!isGPSAvailable()) {
                callback.onLocationRequestDenied(new SimpleLocation());
                return;
            }

            // The lookup is added to mLocationDisposables so onPause can cancel it. The work runs
            // on the io scheduler and the callbacks run on the main thread. The default is a
            // Location for the passive provider whose coordinates are both 0, so the check below
            // reports it as an error.
            mLocationDisposables.add(new LocationRequestBuilder(getApplicationContext())
                    .addLastLocation(LocationManager.NETWORK_PROVIDER, new LocationTime(LOCATION_LAST_LOCATION_MINUTES, TimeUnit.MINUTES))
                    .addRequestLocation(LocationManager.GPS_PROVIDER, new LocationTime(LOCATION_DETECT_TIME_OUT_SECONDS, TimeUnit.SECONDS))
                    .addRequestLocation(LocationManager.NETWORK_PROVIDER, new LocationTime(LOCATION_DETECT_TIME_OUT_SECONDS, TimeUnit.SECONDS))
                    .setDefaultLocation(new Location(LocationManager.PASSIVE_PROVIDER))
                    .create()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        // A latitude or longitude of exactly 0, as in the default location, goes
                        // to onLocationRequestError instead of onLocationRequestComplete.
                        if (location.getLatitude() == 0 || location.getLongitude() == 0)
                            callback.onLocationRequestError(new SimpleLocation());
                        else
                            callback.onLocationRequestComplete(new SimpleLocation(location.getLatitude(), location.getLongitude()));
                    }, throwable -> {
                        AppLogger.e(throwable.toString());
                        callback.onLocationRequestError(new SimpleLocation());
                    }));
        } catch (SecurityException e) {
            callback.onLocationRequestDenied(new SimpleLocation());
        }
    }

    @Override
    public void changeStatusBarTransparency(boolean toTransparent) {
        Window window = getWindow();

        // The layout flags let content draw under the status bar in both modes; only the colour
        // resource chosen differs.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (toTransparent) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_gray_4_alpha_50));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_gray_4));
        }
    }

    @Override
    public void changeActionBarVisibility(boolean value) {
        if (value) {
            mActionBar.show();
        } else {
            mActionBar.hide();
        }
    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    public void relaunchApp(String epassportId) {
        // A null or empty ID starts the launch screen plainly; otherwise the ID is passed on to
        // it.
        Intent intent = CommonUtils.isNullOrEmpty(epassportId) ? LaunchActivity.getStartIntent(this) : LaunchActivity.getStartIntent(this, epassportId);

        startActivity(intent);
        // RESULT_OK is set for any activity waiting on this one, and finish leaves the new launch
        // screen in its place.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public boolean isViewPaused() {
        return mIsViewPaused;
    }

    @Override
    public boolean isViewVisible() {
        return !mIsViewPaused;
    }

    @Override
    public String getStringFromResource(int resourceId) {
        return getString(resourceId);
    }

    ////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    public void requestPermissions(PermissionsCallback callback, String... permissions) {
        // The callback runs on the main thread with a single boolean from RxPermissions, true only
        // if every requested permission was granted.
        new RxPermissions(this)
                .request(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onRequestAppPermissionsComplete);
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    ////////////////////////////////////////
    // PRIVATE METHODS
    ////////////////////////////////////////

    private void defaultCheckIsNetworkConnected() {
        // A direct reading fills the flag first, because the watch below reports only after its
        // first check finishes.
        mHasNetworkConnectivity = NetworkUtils.isNetworkConnected(getApplicationContext());

        // A new subscription is stored on each resume; onPause disposes the previous one first, so
        // only one watch is live at a time.
        mNetworkConnectivityDisposable = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .flatMapSingle(connectivity -> {
                    // A connected network is confirmed with a real internet check; any other state
                    // maps straight to false.
                    if (connectivity.state() == NetworkInfo.State.CONNECTED)
                        return ReactiveNetwork.checkInternetConnectivity();
                    else
                        return Single.fromCallable(() -> false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    // Every result updates the flag and shows or hides the no-internet dialog,
                    // even when the value has not changed.
                    mHasNetworkConnectivity = isConnected;
                    if (!mHasNetworkConnectivity)
                        handleNoInternetConnectivity();
                    else
                        handleHasInternetConnectivity();
                });
    }

    private void defaultCheckIsAccessibilityEnabled() {
        // Either an enabled accessibility manager or explore-by-touch counts as accessibility on.
        // The value is read once per resume.
        mIsAccessibilityEnabled = AccessibilityUtils.isAccessibilityManagerEnabled(this) || AccessibilityUtils.isExploreByTouchEnabled(this);
    }

    private void showSnackBarMessage(String message) {
        /**
         * Snackbar can be shown:
         * (A) By default, at the bottom of the screen
         * (B) By specifying an ancestor view within snackbar (as snackbar navigates up the view's hierarchy until it finds an appropriate ancestor), which can then be shown at the specified view's location on screen (so keep this behavior in mind when working with DrawerLayouts)
         * (C) By specifying a view that will be used as an anchor for the snackbar (this approach is only needed when having other floating/absolute positioned elements, like FAB, that might need to be adjusted)
         *
         * Option (A) - The one we're using by default
         */

        if (mSnackbar != null && mSnackbar.isShown()) {
            // A visible snackbar is dismissed and dropped, so the new message gets a freshly
            // created and styled one.
            mSnackbar.dismiss();
            mSnackbar = null;
        }

        if(mSnackbar == null) {
            // Attached to the content root, so it appears at the bottom of the screen, with a
            // duration of 5000 milliseconds.
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, 5000);

            {
                View snackbarView = mSnackbar.getView();
                snackbarView.setPadding(0,0,0,0);
                // Styling is applied when a snackbar is created. Later messages reuse the
                // styled instance while it is not on screen.
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                textView.setMaxLines(4);

                //Update text to be focused by screen readers
                showFocusOnMessage(message);
            }
        } else {
            // A snackbar already on screen was replaced above, so this one is hidden and is reused.
            mSnackbar.setText(message);
            showFocusOnMessage(message);
        }

        mSnackbar.show();
    }
}
