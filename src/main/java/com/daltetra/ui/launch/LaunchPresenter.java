/*
 * Runs the launch screen. It tracks which sign-in method is shown, sends the matching sign-in
 * request, and on success launches the app by posting device, location and token data. It then
 * caches the reply and opens the next screen. A sign-in passes from doSignIn to
 * checkLocationBeforeLaunch, then doLaunchApp, then processLaunchAppResponse; a JSON launch reply
 * enters directly at processLaunchAppResponse. mCurrentLaunchState is the only field kept here,
 * and it decides which form handler onSignInClick runs. Network calls run on the io scheduler,
 * results return on the ui scheduler, and each subscription is held in the shared composite
 * disposable.
 */
package com.daltetra.ui.launch;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiLaunchAppEntity;
import com.daltetra.data.api.model.entity.ApiSignInEntity;
import com.daltetra.data.api.model.request.html.ApiHtmlTextRequest;
import com.daltetra.data.api.model.request.json.ApiLaunchAppRequest;
import com.daltetra.data.api.model.request.json.ApiSignInRequest;
import com.daltetra.data.api.model.response.ApiLaunchAppResponse;
import com.daltetra.data.api.model.response.ApiSignInResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LaunchPresenter<V extends LaunchMvpView> extends BasePresenter<V> implements LaunchMvpPresenter<V> {
    /**
     * Starts at NONE so the first onViewInitialized builds the form. Only onViewInitialized and
     * onSetLaunchState assign it.
     */
    private LaunchStateEnum mCurrentLaunchState = LaunchStateEnum.NONE;

    @Inject
    public LaunchPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Runs on every attach, so launch-related values in the data manager are reset before
        // onViewInitialized checks them.
        getDataManager().resetLaunchStateValues();
    }

    @Override
    public void onViewInitialized() {
        // Both flags must be true to skip the form. Example: signed in is true, upgrade check is
        // false and the state is NONE, which gives PASSPORT_CARD and buildLaunchView.
        if (getDataManager().getSignedIn() && getDataManager().getDataUpgradeCheck()) {
            mCurrentLaunchState = LaunchStateEnum.SIGNED_IN;
            getMvpView().setLaunchViewState(mCurrentLaunchState);
            checkLocationBeforeLaunch();
        } else if ( mCurrentLaunchState == LaunchStateEnum.NONE ) {
            // Reached only while the state is still NONE, so a later initialization keeps the
            // method the user already picked and does not rebuild the view.
            mCurrentLaunchState = LaunchStateEnum.PASSPORT_CARD;
            getMvpView().buildLaunchView();
        }
    }

    @Override
    public void onViewReady() {
        // The view picks its default form; mCurrentLaunchState is not changed here.
        getMvpView().setDefaultLaunchState();
    }

    @Override
    public LaunchStateEnum getLaunchState() {
        return mCurrentLaunchState;
    }

    @Override
    public boolean getIsSignedIn() {
        return getDataManager().getSignedIn();
    }

    @Override
    public void onSetLaunchState(LaunchStateEnum launchState) {
        // Stored before the view is told, so a sign-in click right after uses the new method.
        mCurrentLaunchState = launchState;
        getMvpView().setLaunchViewState( launchState );
    }

    @Override
    public void onSetLaunchStateOtherOptions(LaunchStateEnum launchState) {
        // Only the view changes. mCurrentLaunchState stays as it was, so onSignInClick still
        // follows the last onSetLaunchState value.
        getMvpView().setLaunchStateOtherOptions( launchState );
    }

    @Override
    public void onGoBackToSignInForm() {
        getMvpView().goBackToSignInForm();
    }

    @Override
    public void onSignInClick() {
        // The keyboard is hidden for every state. SIGNED_IN and NONE match no case, so nothing
        // else happens for them.
        getMvpView().hideKeyboard();
        switch (mCurrentLaunchState) {
            case PASSPORT_CARD:
                getMvpView().handlePassportCardSignIn();
                break;
            case BANKCARD:
                getMvpView().handleBankCardSignIn();
                break;
            case ACTIVATION_CODE:
                getMvpView().handleActivationCodeSignIn();
                break;
            case USERNAME:
                getMvpView().handleUsernameSignIn();
                break;
        }
    }

    @Override
    public void onSignInPassportCard( String passportCardNumber, String passportCardPIN ) {
        // Each sign-in method builds its own request type carrying the hardware GUID plus its
        // credentials. It gives the Single its io and ui schedulers before doSignIn subscribes.
        ApiSignInRequest.ApiSignInRequestPassportCard signInRequest = new ApiSignInRequest.ApiSignInRequestPassportCard(
                getDataManager().getHardwareGUID(), passportCardNumber, passportCardPIN );

        Single<ApiSignInResponse> single = getDataManager().doSignInRequestPassportCardApiCall( signInRequest );
        doSignIn( single.subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui()) );
    }

    @Override
    public void onSignInBankCard( String bankCardNumber, String bankCardCVV ) {
        // Same flow as the passport card path, with card number and CVV.
        ApiSignInRequest.ApiSignInRequestBankCard signInRequest = new ApiSignInRequest.ApiSignInRequestBankCard(
                getDataManager().getHardwareGUID(), bankCardNumber, bankCardCVV );

        Single<ApiSignInResponse> single = getDataManager().doSignInRequestBankCardApiCall( signInRequest );
        doSignIn( single.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()) );
    }

    @Override
    public void onSignInActivationCode( String activationCode ) {
        // Same flow, with the activation code as the only credential.
        ApiSignInRequest.ApiSignInRequestActivationCode signInRequest = new ApiSignInRequest.ApiSignInRequestActivationCode(
                getDataManager().getHardwareGUID(), activationCode );

        Single<ApiSignInResponse> single = getDataManager().doSignInRequestActivationCodeApiCall( signInRequest );
        doSignIn( single.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()) );
    }

    @Override
    public void onSignInUsername( String username, String password ) {
        // Same flow, with username and password.
        ApiSignInRequest.ApiSignInRequestUserName signInRequest = new ApiSignInRequest.ApiSignInRequestUserName(
                getDataManager().getHardwareGUID(), username, password );

        Single<ApiSignInResponse> single = getDataManager().doSignInRequestUserNameApiCall( signInRequest );
        doSignIn( single.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()) );
    }

    @Override
    public void onViewForgotCardNumber() {
        // The forgot-card page uses a fixed address, while the FAQ and about pages get theirs from
        // prepareTextUrl. All three check connectivity first and otherwise call the view's
        // no-connection handler.
        if ( getMvpView().isNetworkConnected() ) {
            String url = "https://api-v5.app-host.example/html/text/?pg=forgotcard";
            getMvpView().startForgotCardActivity(url);
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    @Override
    public void onViewSignInFaq() {
        if ( getMvpView().isNetworkConnected() ) {
            // The page type's enum name selects which text page the URL points to.
            String url = getDataManager().prepareTextUrl( new ApiHtmlTextRequest( -1, -1, ApiHtmlTextRequest.PageType.signinfaq.name() ) );
            getMvpView().startFaqWebActivity( url );
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    @Override
    public void onViewSignInAbout() {
        if ( getMvpView().isNetworkConnected() ) {
            String url = getDataManager().prepareTextUrl( new ApiHtmlTextRequest( -1, -1, ApiHtmlTextRequest.PageType.about.name() ) );
            getMvpView().startAboutWebActivity(url);
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    @Override
    public void onViewLearnMore() {
        // Connectivity is checked here even though the view opens the screen itself, so an offline
        // user never reaches it.
        if ( getMvpView().isNetworkConnected() ) {
            getMvpView().startLearnMoreActivity();
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    @Override
    public void onLaunchViaJson(String json) {
        // Any exception in this block, including a parse failure, shows the default error and
        // signs out.
        try {
            final ApiLaunchAppResponse response = ApiLaunchAppResponse.apiLaunchAppResponseFromJson( json );

            int status = response.getStatus();
            // Unlike doLaunchApp, status -1 or -96 signs out without showing the status message.
            // Every other status, not just 0, goes on to processing.
            if ( status == -1 || status == -96 ) {
                handleSignOut();
            } else {
                processLaunchAppResponse(response);
            }
        } catch ( Exception e ) {
            getMvpView().onError(R.string.api_error_default);
            handleSignOut();
        }
    }

    /**
     * Takes a Single that is already scheduled. Without a network it reports no connectivity and
     * never subscribes.
     */
    private void doSignIn( Single<ApiSignInResponse> single ) {
        if ( getMvpView().isNetworkConnected() ) {
            // Loading is shown here and hidden in the callbacks, except on the success path that
            // goes on to launch.
            getMvpView().showLoading();
            getCompositeDisposable().add( single
                    .subscribe(response -> {
                        // The view may have detached while the request ran. Returning early avoids
                        // calling into it and leaves the loading state untouched.
                        if (!isViewAttached()) {
                            return;
                        }

                        // Only -1 and 0 are handled; any other status just hides loading, with no
                        // message.
                        switch( response.getStatus() ) {
                            case -1:
                                getMvpView().onError( response.getStatusMsg() );
                                break;

                            case 0:
                                // The message is spoken before the entity is checked, so a 0
                                // status with no sign-in entity still speaks it and then shows the
                                // default error.
                                getMvpView().speakLoggedInMessage();

                                ApiSignInEntity signInEntity = response.getSignIn();
                                if ( signInEntity != null ) {
                                    // The IDs are saved before either branch, so the launch call
                                    // and the privacy key below, which read IDs from the data
                                    // manager, come after the save.
                                    getDataManager().saveUserSignInData(
                                            signInEntity.getProgramID(),
                                            signInEntity.getMemberID(),
                                            signInEntity.getDeviceID() );

                                    // Returning skips hideLoading below. checkLocationBeforeLaunch
                                    // shows loading again, and doLaunchApp's callbacks hide it
                                    // later.
                                    if ( CommonUtils.isNullOrEmpty( signInEntity.getActionURL() ) ) {
                                        // Loading stays visible while the app launch proceeds
                                        checkLocationBeforeLaunch();
                                        return;
                                    } else {
                                        // The signed-in flag is cleared before the hand-off,
                                        // though the IDs saved above stay stored.
                                        getDataManager().setSignedIn( false );

                                        // Need to hand off user to web page for further action
                                        long genTimeStamp = CryptoUtils.genTimeStamp();
                                        // One timestamp feeds both the key and the URL parameters,
                                        // so the page receives matching values.
                                        String privacyKey = CryptoUtils.generatePrivacyKey( getDataManager().getProgramID(),
                                                getDataManager().getMemberID(),
                                                genTimeStamp );

                                        String actionUrl = WebViewUtils.replaceWebViewUrlParams( signInEntity.getActionURL(), privacyKey, genTimeStamp );

                                        getMvpView().startActionWebActivity( signInEntity.getActionURLTitle(), actionUrl );
                                    }
                                } else {
                                    getMvpView().onError(R.string.api_error_default);
                                }

                                break;
                        }

                        getMvpView().hideLoading();
                    }, throwable -> {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // Only ANError failures reach handleApiError; any other throwable just
                        // hides loading, with no message.
                        if ( throwable instanceof ANError ) {
                            handleApiError((ANError)throwable);
                        }
                    }));
        } else {
            getMvpView().handleNoInternetConnectivity();
        }
    }

    private void checkLocationBeforeLaunch() {
        // Loading is shown before the location step, since doLaunchApp may wait on the location
        // request and then on the network.
        getMvpView().showLoading();
        // Location is requested only when it is not disabled and is approved; otherwise an empty
        // SimpleLocation is sent. Each of the four callbacks goes on to doLaunchApp, so a location
        // error or denial never stops the launch.
        if ( !getDataManager().getLocationPermissionsDisabled() && getDataManager().getLocationPermissionsApproved() ) {
            getMvpView().requestGeolocation(new SimpleLocation.ISimpleLocationCallback() {
                @Override
                public void onLocationRequestComplete(SimpleLocation simpleLocation) {
                    doLaunchApp( simpleLocation );
                }

                @Override
                public void onLocationRequestError(SimpleLocation simpleLocation) {
                    doLaunchApp( simpleLocation );
                }

                @Override
                public void onLocationRequestDenied(SimpleLocation simpleLocation) {
                    doLaunchApp( simpleLocation );
                }

                @Override
                public void onLocationNoPermissions( SimpleLocation simpleLocation ) {
                    // A fresh SimpleLocation is used here rather than the one passed in.
                    doLaunchApp( new SimpleLocation() );
                }
            }, false);
        } else {
            SimpleLocation simpleLocation = new SimpleLocation();
            doLaunchApp( simpleLocation );
        }
    }

    private void doLaunchApp( SimpleLocation simpleLocation ) {
        // Prepare Request
        long timestamp = CryptoUtils.genTimeStamp();
        // The same timestamp goes into the key and the request, so the two must be generated
        // together.
        String key = CryptoUtils.generatePrivacyKey( getDataManager().getProgramID(), getDataManager().getMemberID(), timestamp );

        // Coordinates come from the SimpleLocation handed in, and notification permission is read
        // from the view when the request is built.
        ApiLaunchAppRequest launchAppRequest = new ApiLaunchAppRequest( getDataManager().getProgramID(), getDataManager().getMemberID(), getDataManager().getDeviceID(),
                getDataManager().getCSRFtoken(), simpleLocation.getLatitude(), simpleLocation.getLongitude(), getDataManager().getHardwareGUID(),
                getDataManager().getNotificationToken(), key, timestamp, 0, 0, null, getMvpView().isNotificationPermissionGranted() );

        Single<ApiLaunchAppResponse> single = getDataManager().doLaunchAppApiCall( launchAppRequest );
        getCompositeDisposable().add( single.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((Consumer<ApiLaunchAppResponse>) response -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            int status = response.getStatus();
                            // -1 and -96 show the server message, then sign out. 0 is processed,
                            // and any other status only hides loading.
                            switch( status ) {
                                case -1:
                                case -96:
                                    getMvpView().onError( response.getStatusMsg() );
                                    // handleSignOut asks the view to relaunch; hideLoading below
                                    // still runs afterwards.
                                    handleSignOut();
                                    break;

                                case 0:
                                    processLaunchAppResponse(response);
                                    break;
                            }
                            getMvpView().hideLoading();
                        },
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            if ( throwable instanceof ANError ) {
                                handleApiError((ANError)throwable);
                            }
                        }));
    }

    private void processLaunchAppResponse(ApiLaunchAppResponse response) {
        // Now get ready to launch app
        ApiLaunchAppEntity launchAppEntity = response.getLaunchApp();
        if ( launchAppEntity != null ) {
            // Update security information returned with launchApp data
            if ( getDataManager().getProgramID() != launchAppEntity.getProgramID() ||
                    getDataManager().getMemberID() != launchAppEntity.getMemberID() ||
                    getDataManager().getDeviceID() != launchAppEntity.getDeviceID() ) {
                getDataManager().saveUserSignInData(
                        launchAppEntity.getProgramID(),
                        launchAppEntity.getMemberID(),
                        launchAppEntity.getDeviceID() );
            }

            // Save combination of launchApp and launchData information
            getDataManager().saveLaunchAppData(launchAppEntity.getCSRFtoken(),
                    launchAppEntity.getIsDigital(),
                    launchAppEntity.getExpirationUnixTime(),
                    launchAppEntity.getDefaultLatitude(),
                    launchAppEntity.getDefaultLongitude(),
                    launchAppEntity.getDefaultLocationName(),
                    launchAppEntity.getUnreadNotificationCount());

            // Set More Menu Cached Data
            if ( response.getMoreMenu() != null ) {
                // Each cached section is written only when present, so a missing one does not
                // overwrite what is cached.
                getDataManager().setMoreMenuCachedData(response.getMoreMenu());
            }

            // Set FanMenuAd Cached Data
            if ( response.getFanMenuAd() != null ) {
                getDataManager().setFanMenuAdCachedData(response.getFanMenuAd());
            }

            // Set Filters Cached Data
            if ( response.getFilters() != null ) {
                getDataManager().setFiltersCachedData(response.getFilters());
            }

            // Set Categories Cached Data
            if ( response.getCategory() != null ) {
                getDataManager().setCategoryCachedData(response.getCategory());
            }

            // Set ComplimentsOf Cached Data
            if ( response.getComplimentsOf() != null ) {
                getDataManager().setComplimentsOfCachedData(response.getComplimentsOf());
            }

            // Set Badge Message Cached Data
            if ( response.getBadgeMessage() != null ) {
                getDataManager().setBadgeMessageCachedData(response.getBadgeMessage());
            } else {
                // Badge message is the exception: a missing one is written as null.
                getDataManager().setBadgeMessageCachedData( null );
            }

            //Show Launch Message
            if (response.getLaunchMessage() != null) {
                getDataManager().setLaunchMessageCachedData(response.getLaunchMessage());
                // A launch message opens its own screen. Only the other branch marks the home and
                // vendor loads as pending before opening the main screen.
                getMvpView().startLaunchMessageActivity();
            } else {
                getDataManager().setHomeLoadIsPending( true );
                getDataManager().setVendorsLoadIsPending( true );
                getMvpView().startMainActivity();
            }
        } else {
            getMvpView().onError(R.string.api_error_default);
        }
    }

    private void handleSignOut() {
        // Stored sign-in data is cleared before the relaunch.
        getDataManager().clearUserSignInData();
        getMvpView().relaunchApp(null);
    }
}
