/*
 * Gives custom LinearLayout views the MvpView behaviour. Each forwarding method looks up the
 * hosting activity again rather than caching it, so the result follows getContext() at the moment
 * of the call. getStringFromResource is the exception: it reads the view's own resources and works
 * under any context. Subclasses supply initialize and the accessibility toggles, and may override
 * the empty lifecycle hooks.
 */
package com.daltetra.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.daltetra.ui.components.location.SimpleLocation;

/**
 * Base of the custom views. The MvpView calls go to the BaseActivity the view lives in; under
 * any other context they do nothing and report false.
 */
public abstract class BaseSubView extends LinearLayout implements MvpView {

    /**
     * The four constructors only pass their arguments to LinearLayout. None calls initialize, so
     * subclasses decide when setup runs.
     */
    public BaseSubView(Context context) {
        super(context);
    }

    public BaseSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This LinearLayout constructor exists only from API level 21; on older platforms callers must
     * use one of the other three.
     */
    public BaseSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    ////////////////////////////////////////
    // ABSTRACT METHODS
    ////////////////////////////////////////

    protected abstract void initialize();
    /**
     * Subclasses switch their accessibility handling on or off here; this base class never calls
     * these methods itself.
     */
    public abstract void enableAccessibility();
    public abstract void disableAccessibility();

    ////////////////////////////////////////
    // LIFECYCLE HOOKS
    ////////////////////////////////////////

    /**
     * Host lifecycle passed on to the view; a view that holds lifecycle-bound widgets overrides
     * these.
     */
    public void onResume() {
    }

    /**
     * The default does nothing, so an override that skips super loses nothing.
     */
    public void onPause() {
    }

    public void onDestroy() {
    }

    ////////////////////////////////////////
    // INTERFACE METHODS
    ////////////////////////////////////////

    @Override
    public void showLoading() {
        // The activity is looked up on every call rather than stored. A view whose context is not
        // itself a BaseActivity, such as one inflated with a ContextThemeWrapper around the
        // activity, gets null and the call is dropped.
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showLoading();
    }

    @Override
    public void hideLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.hideLoading();
    }

    @Override
    public void onError(int resId) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.onError(resId);
    }

    @Override
    public void onError(String message) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.onError(message);
    }

    @Override
    public void showMessage(String message, boolean useToast) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showMessage(message, useToast);
    }

    @Override
    public void showMessage(int resId, boolean useToast) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showMessage(resId, useToast);
    }

    @Override
    public void showMessageConfirm(int messageResId, int positiveButtonResId, int negativeButtonResId, IMessageConfirmCallback callback) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showMessageConfirm(messageResId, positiveButtonResId, negativeButtonResId, callback);
    }

    @Override
    public boolean isNetworkConnected() {
        BaseActivity activity = getBaseActivity();
        // The short-circuit && keeps the query off a null activity and yields false, so a caller
        // cannot tell "no host" from "not connected".
        return activity != null && activity.isNetworkConnected();
    }

    @Override
    public boolean isGPSAvailable() {
        BaseActivity activity = getBaseActivity();
        return activity != null && activity.isGPSAvailable();
    }

    @Override
    public boolean isAccessibilityEnabled() {
        BaseActivity activity = getBaseActivity();
        return activity != null && activity.isAccessibilityEnabled();
    }

    @Override
    public void speakLoggedInMessage() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.speakLoggedInMessage();
    }

    @Override
    public void handleNoInternetConnectivity() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.handleNoInternetConnectivity();
    }

    @Override
    public void handleHasInternetConnectivity() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.handleHasInternetConnectivity();
    }

    @Override
    public void hideKeyboard() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.hideKeyboard();
    }

    @Override
    public void requestGeolocation(SimpleLocation.ISimpleLocationCallback callback, boolean checkPermission) {
        BaseActivity activity = getBaseActivity();
        // Without a host the callback is never invoked, so a caller waiting on it gets no answer.
        if (activity != null) activity.requestGeolocation(callback, checkPermission);
    }

    @Override
    public void changeStatusBarTransparency(boolean toTransparent) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.changeStatusBarTransparency(toTransparent);
    }

    @Override
    public void changeActionBarVisibility(boolean value) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.changeActionBarVisibility(value);
    }

    @Override
    public void relaunchApp(String epassportId) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.relaunchApp(epassportId);
    }

    @Override
    public boolean isViewPaused() {
        BaseActivity activity = getBaseActivity();
        // With no host this reports false, meaning not paused, which is the same value an active,
        // unpaused host gives.
        return activity != null && activity.isViewPaused();
    }

    @Override
    public boolean isViewVisible() {
        BaseActivity activity = getBaseActivity();
        return activity != null && activity.isViewVisible();
    }

    @Override
    public String getStringFromResource(int resourceId) {
        // This reads from the view's own resources, so unlike the other methods it needs no
        // BaseActivity host.
        return getResources().getString(resourceId);
    }

    ////////////////////////////////////////
    // PRIVATE METHODS
    ////////////////////////////////////////

    private BaseActivity getBaseActivity() {
        // The instanceof test guards the cast. Any other context type yields null, which every
        // caller checks.
        return getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null;
    }
}
