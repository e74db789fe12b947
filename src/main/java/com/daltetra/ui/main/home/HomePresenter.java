/*
 * Loads the home screen's content and routes its taps to web pages. onViewReady subscribes to
 * cached nearby-map data and to the home-load-pending flag, then triggers a first refresh.
 * onRefreshHome checks connectivity and picks coordinates (device location, defaults or stored
 * ones), and doLoadHomeView then sends one signed request at a time and turns a successful
 * response into an ordered list of sections for the view. The pending flag, the loading-animation
 * flag and the current coordinates live in the DataManager and are read and written here, while
 * mIsLoading guards against overlapping requests.
 */
package com.daltetra.ui.main.home;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiNewestDineOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestShopOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.data.api.model.entity.ApiOffersFanMenuEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.api.model.entity.ApiWelcomeMessageEntity;
import com.daltetra.data.api.model.request.html.ApiBaseHtmlRequest;
import com.daltetra.data.api.model.request.json.ApiHomeViewNewRequest;
import com.daltetra.data.api.model.response.ApiHomeViewNewResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V> implements HomeMvpPresenter<V> {
  /**
   * True from the start of doLoadHomeView until its request ends; while set, further loads are
   * dropped, not queued, so if a location callback and a pending-flag refresh both reach
   * doLoadHomeView, only the first sends a request.
   */
  private boolean mIsLoading = false;

  @Inject
  public HomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                       CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onViewReady() {
    // Each emission of cached map data is forwarded together with whether the view is currently
    // paused.
    getCompositeDisposable().add(getDataManager().getNearbyMapCachedData()
                                                 .subscribe(nearbyMapData -> getMvpView().updateNearbyMapData(nearbyMapData, getMvpView().isViewPaused())));

    getCompositeDisposable().add(getDataManager().getHomeLoadIsPending()
                                                 .subscribe(homeLoadIsPending -> {
      // A pending reload is acted on only while the view is visible, and it also re-reads the
      // cached compliments and badge data; false emissions, such as the one doLoadHomeView sets,
      // are ignored.
      if (homeLoadIsPending) {
        if (getMvpView().isViewVisible()) {
          onRefreshHome(true);
          checkFetchComplimentsOfData();
          checkFetchBadgeMessageData();
        }
      }
    }));

    // Initial load with the loading indicator, made regardless of the pending flag.
    onRefreshHome(true);
    checkFetchComplimentsOfData();
    checkFetchBadgeMessageData();
  }

  @Override
  public void onCheckHomeLoadPending() {
    // Reads the flag's current value once instead of subscribing; unlike the subscription in
    // onViewReady, it neither checks visibility nor refreshes the compliments and badge panels.
    if (getDataManager().getHomeLoadIsPending().getValue()) {
      onRefreshHome(true);
    }
  }

  @Override
  public void onRefreshHome(boolean showLoading) {
    // With no attached view there is nothing to show progress or errors on, so the refresh is
    // skipped.
    if (getMvpView() == null) {
      return;
    }

    if (getMvpView().isNetworkConnected()) {
      // The indicator is shown only when requested and no loading animation is already playing
      // (flag null or false); the success and error handlers mirror this by stopping whichever of
      // the two is active.
      if ((getDataManager().getIsPlayingLoadingAnimation().getValue() == null) || !getDataManager().getIsPlayingLoadingAnimation().getValue()) {
        if (showLoading) {
          getMvpView().showLoading();
        }
      }

      // With the user's own location chosen, device coordinates are used if permissions allow,
      // otherwise the defaults, and the chosen point is stored as current; otherwise the stored
      // current coordinates are reused and not written back.
      if (getDataManager().getUsingMyLocation().getValue()) {
        if (getDataManager().getLocationPermissionsDisabled() || !getDataManager().getLocationPermissionsApproved()) {
          doLoadHomeView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true);
        } else {
          // Denial and errors fall back to the default coordinates so the home list still loads.
          getMvpView().requestGeolocation(new SimpleLocation.ISimpleLocationCallback() {
            @Override
            public void onLocationRequestComplete(final SimpleLocation simpleLocation) {
              doLoadHomeView(simpleLocation.getLatitude(), simpleLocation.getLongitude(), true);
            }

            @Override
            public void onLocationRequestDenied(final SimpleLocation simpleLocation) {
              doLoadHomeView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true);
            }

            @Override
            public void onLocationNoPermissions(final SimpleLocation simpleLocation) { }

            @Override
            public void onLocationRequestError(final SimpleLocation simpleLocation) {
              doLoadHomeView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), true);
            }
          }, false);
        }
      } else {
        doLoadHomeView(getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), false);
      }
    } else {
      getMvpView().handleNoInternetConnectivity();
    }
  }

  @Override
  public void onOpenComplimentsOf() {
    // The URL is built from the program and member IDs and opened under the localized compliments
    // title.
    final String targetUrl = getDataManager().prepareComplimentsOfUrl(
                                 new ApiBaseHtmlRequest(getDataManager().getProgramID(),
                                                        getDataManager().getMemberID()));
    getMvpView().startWebActivity(getMvpView().getStringFromResource(R.string.compliments_of), targetUrl);
  }

  @Override
  public void onOpenActionUrl(String actionUrl, String title) {
    // One timestamp feeds both the privacy key and the URL substitution so the two match.
    final long timeStamp = CryptoUtils.genTimeStamp();

    final String actionEndpoint = WebViewUtils.replaceWebViewUrlParams(actionUrl,
                                                                       CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                                                                                                      getDataManager().getMemberID(), timeStamp),
                                                                       timeStamp);
    // Order pages get the membership title instead of the given one
    final String targetTitle = (actionUrl.toLowerCase().contains("/order/"))
                                   ? getMvpView().getStringFromResource(
                                         R.string.membership) : title;

    getMvpView().startActionWebActivity(actionEndpoint, targetTitle);
  }

  private void doLoadHomeView(final double currentLatitude, final double currentLongitude, boolean updateCurrentGeoLocation) {
    if (mIsLoading) {
      return;
    }

    mIsLoading = true;
    // Cleared before the request is sent, so a pending reload counts as handled even if this
    // request fails.
    getDataManager().setHomeLoadIsPending(false);

    if (updateCurrentGeoLocation) {
      getDataManager().setCurrentLatitude(currentLatitude);
      getDataManager().setCurrentLongitude(currentLongitude);
    }

    // As in onOpenActionUrl, a single timestamp signs the privacy key and is sent along with it.
    final long timeStamp = CryptoUtils.genTimeStamp();
    final ApiHomeViewNewRequest apiHomeViewNewRequest =
        new ApiHomeViewNewRequest(getDataManager().getProgramID(),
                                  getDataManager().getMemberID(),
                                  getDataManager().getDeviceID(),
                                  getDataManager().getCSRFtoken(),
                                  currentLatitude,
                                  currentLongitude,
                                  CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timeStamp),
                                  timeStamp);

    // The call runs on the IO scheduler and its result is delivered on the UI scheduler, so the
    // handlers below can touch the view.
    Single<ApiHomeViewNewResponse> responseObservable = getDataManager().doHomeViewNewApiCall(apiHomeViewNewRequest)
                                                                        .subscribeOn(getSchedulerProvider().io())
                                                                        .observeOn(getSchedulerProvider().ui());

    // doFinally runs on success, error or disposal, so mIsLoading is reset once this request ends;
    // holding it in the composite lets the presenter cancel it.
    getCompositeDisposable().add(responseObservable.doFinally(() -> mIsLoading = false).subscribe(apiHomeViewNewResponse -> {
      // A response arriving after the view detaches is dropped, and the loading state is left
      // untouched.
      if (!isViewAttached()) {
        return;
      }

      // Status 0 builds the home list and -1 shows the server's message; any other status updates
      // nothing but still ends the loading state below.
      switch (apiHomeViewNewResponse.getStatus()) {
        case 0:
          // Sections go in a fixed order: the fan menu placeholder first, then each non-null,
          // non-empty array as one element. For example, a response with only a slider and hot
          // deals yields [fan menu, slider array, hot-deal array], size 3.
          final List<Object> recyclerViewHomeData = new ArrayList<>();

          //Prep the Offers Fan Menu
          recyclerViewHomeData.add(new ApiOffersFanMenuEntity());

          //Prep & add the Query Parameter Icon data
          final ApiQueryParameterIconEntity[] apiQueryParameterIconEntities = apiHomeViewNewResponse.getQueryParameterIcon();
          if (apiQueryParameterIconEntities != null) {
            if (apiQueryParameterIconEntities.length > 0) {
              new ApiQueryParameterIconEntity();

              recyclerViewHomeData.add(apiQueryParameterIconEntities);
            }
          }

          //Prep & add the Mobile Slider data
          final ApiMobileSliderEntity[] apiMobileSliderEntities = apiHomeViewNewResponse.getMobileSlider();
          if (apiMobileSliderEntities != null) {
            if (apiMobileSliderEntities.length > 0) {
              recyclerViewHomeData.add(apiMobileSliderEntities);
            }
          }

          //Prep & add the Newest Dine Offer data
          final ApiNewestDineOfferEntity[] apiNewestDineOfferEntities = apiHomeViewNewResponse.getNewestDineOffer();
          if (apiNewestDineOfferEntities != null) {
            if (apiNewestDineOfferEntities.length > 0) {
              recyclerViewHomeData.add(apiNewestDineOfferEntities);
            }
          }

          //Prep & add the Newest Shop Offer data
          final ApiNewestShopOfferEntity[] apiNewestShopOfferEntities = apiHomeViewNewResponse.getNewestShopOffer();
          if (apiNewestShopOfferEntities != null) {
            if (apiNewestShopOfferEntities.length > 0) {
              recyclerViewHomeData.add(apiNewestShopOfferEntities);
            }
          }

          //Prep & add the Newest Travel Offer data
          final ApiNewestTravelOfferEntity[] apiNewestTravelOfferEntities = apiHomeViewNewResponse.getNewestTravelOffer();
          if (apiNewestTravelOfferEntities != null) {
            if (apiNewestTravelOfferEntities.length > 0) {
              recyclerViewHomeData.add(apiNewestTravelOfferEntities);
            }
          }

          //Prep & add the Hot Deal data
          final ApiHotDealEntity[] apiHotDealEntities = apiHomeViewNewResponse.getHotDeal();
          if (apiHotDealEntities != null) {
            if (apiHotDealEntities.length > 0) {
              recyclerViewHomeData.add(apiHotDealEntities);
            }
          }

          //Prep & add the Welcome Message data
          final ApiWelcomeMessageEntity[] apiWelcomeMessageEntities = apiHomeViewNewResponse.getWelcomeMessage();
          if (apiWelcomeMessageEntities != null) {
            if (apiWelcomeMessageEntities.length > 0) {
              recyclerViewHomeData.add(apiWelcomeMessageEntities);
            }
          }

          // The flag is true when a cached compliments stream exists, not necessarily when it has
          // emitted.
          getMvpView().refreshHomeView(recyclerViewHomeData, (getDataManager().getComplimentsOfCachedData() != null));
          break;
        case -1:
          getMvpView().onError(apiHomeViewNewResponse.getStatusMsg());
          break;
      }

      if ((getDataManager().getIsPlayingLoadingAnimation().getValue() != null) && getDataManager().getIsPlayingLoadingAnimation().getValue()) {
        getDataManager().setIsPlayingLoadingAnimation(false);
      } else {
        getMvpView().hideLoading();
      }
    }, throwable -> {
      // Errors clear loading the same way as success does; only ANError, the networking library's
      // error type, gets further handling, and other throwables end silently.
      if (!isViewAttached()) {
        return;
      }

      if ((getDataManager().getIsPlayingLoadingAnimation().getValue() != null) && getDataManager().getIsPlayingLoadingAnimation().getValue()) {
        getDataManager().setIsPlayingLoadingAnimation(false);
      } else {
        getMvpView().hideLoading();
      }

      if (throwable instanceof ANError) {
        handleApiError((ANError)throwable);
      }
    }));
  }

  /**
   * Subscribes to the cached compliments stream, if any, and shows each non-null emission; with no
   * stream, the panel is left as it is.
   */
  private void checkFetchComplimentsOfData() {
    if (getDataManager().getComplimentsOfCachedData() != null) {
      getCompositeDisposable().add(getDataManager().getComplimentsOfCachedData().subscribe(complimentsOfData -> {
        if (complimentsOfData != null) {
          getMvpView().displayComplimentsOfView(complimentsOfData);
        }
      }));
    }
  }

  /**
   * Unlike compliments, a missing badge stream actively hides the badge panel.
   */
  private void checkFetchBadgeMessageData() {
    if (getDataManager().getBadgeMessageCachedData() != null) {
      getCompositeDisposable().add(getDataManager().getBadgeMessageCachedData().subscribe(badgeMessageData -> {
        if (badgeMessageData != null) {
          getMvpView().displayBadgeMessageView(badgeMessageData);
        }
      }));
    } else {
      getMvpView().hideBadgeMessageView();
    }
  }
}
