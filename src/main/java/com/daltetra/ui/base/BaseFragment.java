package com.daltetra.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.components.location.SimpleLocation;

/**
 * Base of the screens' fragments. It keeps the BaseActivity host it is attached to and passes
 * the MvpView calls on to it; without a host they do nothing and report false.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Implemented by the host activity to hear when a fragment comes and goes.
     */
    public interface IBaseFragmentCallback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    private BaseActivity mActivity;
    private Unbinder mUnbinder;

    /**
     * Sets up the bound views. Runs from onViewCreated, after onCreateView has returned.
     */
    protected abstract void initialize(View view);

    public abstract void enableAccessibility();

    public abstract void disableAccessibility();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(view);
    }

    @Override
    public void onDestroyView() {
        // The ButterKnife bindings end with the view they were made on.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (mActivity != null) {
            mActivity.onFragmentDetached(getTag());
            mActivity = null;
        }
        super.onDetach();
    }

    ////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * The host's component, or null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public void setUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    /**
     * Offsets the view by the host's status bar height, as its top margin. Views whose layout
     * params carry no margins are left as they are.
     */
    protected void setContentStatusBarHeightTopMargin(View view) {
        if (mActivity == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = mActivity.getStatusBarHeight();
        view.setLayoutParams(params);
    }

    ////////////////////////////////////////
    // INTERFACE METHODS
    ////////////////////////////////////////

    @Override
    public void showLoading() {
        if (mActivity != null) mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) mActivity.hideLoading();
    }

    @Override
    public void onError(int resId) {
        if (mActivity != null) mActivity.onError(resId);
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) mActivity.onError(message);
    }

    @Override
    public void showMessage(String message, boolean useToast) {
        if (mActivity != null) mActivity.showMessage(message, useToast);
    }

    @Override
    public void showMessage(int resId, boolean useToast) {
        if (mActivity != null) mActivity.showMessage(resId, useToast);
    }

    @Override
    public void showMessageConfirm(int messageResId, int positiveButtonResId, int negativeButtonResId, IMessageConfirmCallback callback) {
        if (mActivity != null) mActivity.showMessageConfirm(messageResId, positiveButtonResId, negativeButtonResId, callback);
    }

    @Override
    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public boolean isGPSAvailable() {
        return mActivity != null && mActivity.isGPSAvailable();
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return mActivity != null && mActivity.isAccessibilityEnabled();
    }

    @Override
    public void speakLoggedInMessage() {
        if (mActivity != null) mActivity.speakLoggedInMessage();
    }

    @Override
    public void handleNoInternetConnectivity() {
        if (mActivity != null) mActivity.handleNoInternetConnectivity();
    }

    @Override
    public void handleHasInternetConnectivity() {
        if (mActivity != null) mActivity.handleHasInternetConnectivity();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) mActivity.hideKeyboard();
    }

    @Override
    public void requestGeolocation(SimpleLocation.ISimpleLocationCallback callback, boolean checkPermission) {
        if (mActivity != null) mActivity.requestGeolocation(callback, checkPermission);
    }

    @Override
    public void changeStatusBarTransparency(boolean toTransparent) {
        if (mActivity != null) mActivity.changeStatusBarTransparency(toTransparent);
    }

    @Override
    public void changeActionBarVisibility(boolean value) {
        if (mActivity != null) mActivity.changeActionBarVisibility(value);
    }

    @Override
    public void relaunchApp(String epassportId) {
        if (mActivity != null) mActivity.relaunchApp(epassportId);
    }

    @Override
    public boolean isViewPaused() {
        return mActivity != null && mActivity.isViewPaused();
    }

    @Override
    public boolean isViewVisible() {
        return mActivity != null && mActivity.isViewVisible();
    }

    @Override
    public String getStringFromResource(int resourceId) {
        return getString(resourceId);
    }
}
