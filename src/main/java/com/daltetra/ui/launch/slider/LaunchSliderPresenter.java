/*
 * Fetches the slides through DataManager, running the call on the io scheduler and delivering the
 * result on the ui scheduler. The view shows a loading state from the request until success or
 * failure. The subscription goes into the shared CompositeDisposable, and both callbacks do
 * nothing if the view has detached in the meantime.
 */
package com.daltetra.ui.launch.slider;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;
import com.daltetra.data.api.model.request.json.ApiLearnMoreRequest;
import com.daltetra.data.api.model.response.ApiLearnMoreResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LaunchSliderPresenter<V extends LaunchSliderMvpView> extends BasePresenter<V> implements LaunchSliderMvpPresenter<V> {

    private static final String TAG = "LaunchSliderPresenter";

    @Inject
    public LaunchSliderPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onLoadLearnMore(int viewWidth) {
        // Called synchronously, so the view must already be attached when this runs.
        getMvpView().showLoading();

        Single<ApiLearnMoreResponse> learnMoreApiCall = getDataManager()
                .doLearnMoreApiCall(new ApiLearnMoreRequest(viewWidth))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        getCompositeDisposable().add(learnMoreApiCall
                .subscribe(response -> {
                    // The response can arrive after the activity is gone; every view update is
                    // skipped in that case.
                    if (!isViewAttached()) {
                        return;
                    }

                    ApiLearnMoreEntity[] learnMoreArray = response.getLearnMore();

                    // With a null array no slides are shown, but loading is still hidden below.
                    if (learnMoreArray != null) {
                        getMvpView().displayLearnMoreSlides(learnMoreArray);
                    }

                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Handle error
                    getMvpView().hideLoading();

                    // Only ANError goes to handleApiError; any other failure just ends the loading
                    // state.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }
}
