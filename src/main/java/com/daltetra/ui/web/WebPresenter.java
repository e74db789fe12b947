/*
 * Presenter for web screens that hands session-state handling to a SessionStateAssistant and
 * closes the activity when the session ends or must restart. onAttach creates the assistant once,
 * with the data manager, the view and this presenter as its listener. onPause and onResume forward
 * to it, so they do nothing before the first onAttach.
 */
package com.daltetra.ui.web;

import com.daltetra.data.DataManager;
import com.daltetra.service.SessionStateAssistant;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WebPresenter<V extends WebMvpView> extends BasePresenter<V> implements WebMvpPresenter<V>,
        SessionStateAssistant.SessionStateAssistantEventListener {

    private SessionStateAssistant mSessionStateAssistant;

    @Inject
    public WebPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        if (mSessionStateAssistant == null) {
            // Created only on the first attach and kept afterwards, so it holds the view passed to
            // that first onAttach.
            mSessionStateAssistant = new SessionStateAssistant(getDataManager(), getMvpView(), this);
        }
    }

    @Override
    public void onPause() {
        if (mSessionStateAssistant != null) {
            mSessionStateAssistant.onSessionUpdateState();
        }
    }

    @Override
    public void onResume() {
        if (mSessionStateAssistant != null) {
            mSessionStateAssistant.onSessionResume();
        }
    }

    @Override
    public void onUserSignedIn() {
        //enable session attributes
        getDataManager().setSignedIn(true);
    }

    @Override
    public void onTerminateSession() {
        getMvpView().closeActivity();
    }

    /**
     * Handled the same way as termination: the activity is closed.
     */
    @Override
    public void onRelaunchSession() {
        getMvpView().closeActivity();
    }

}
