package com.daltetra.ui.base;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.utils.AppLogger;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Holds what every presenter shares: the data manager, the schedulers, the subscriptions and the
 * attached view.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Disposes every subscription added so far and drops the view, so late results find no view.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    @Override
    public void onViewInitialized() {
    }

    @Override
    public void onViewReady() {
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    /**
     * Null while no view is attached.
     */
    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Clears the stored sign-in data, so the next start is signed out.
     */
    public void setUserAsSignedOut() {
        getDataManager().clearUserSignInData();
    }

    /**
     * Reports a failed API call on the view as the default API error. Nothing is shown once the
     * view is detached.
     */
    public void handleApiError(ANError error) {
        if (error != null)
            AppLogger.e("API error " + error.getErrorCode() + ": " + error.getErrorDetail());

        if (!isViewAttached()) {
            return;
        }

        getMvpView().onError(R.string.api_error_default);
    }
}
