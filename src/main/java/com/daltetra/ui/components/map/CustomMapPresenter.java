/*
 * Drives a map view: it chooses the coordinates to load, fetches nearby vendors for them with
 * RxJava, caches the result in DataManager and binds it to the view. Most decisions first ask the
 * view whether map moves change the shared location; if so DataManager's global location and
 * my-location flag apply, otherwise the map keeps its own local coordinates and its own embedded
 * my-location flag. onRefreshMap chooses between a fresh geolocation fix, default coordinates or
 * the stored current ones, and each request then goes through doLoadMapView, which lets one run at
 * a time. A pending flag in DataManager lets other code ask for a refresh while the view is
 * attached.
 */
package com.daltetra.ui.components.map;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.data.api.model.request.json.ApiNearbyMapRequest;
import com.daltetra.data.api.model.response.ApiNearbyMapResponse;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomMapPresenter<V extends CustomMapMvpView> extends BasePresenter<V>
		implements CustomMapMvpPresenter<V> {

	/**
	 * Coordinates of the last load started; if either is 0.0 they count as unset and the getters
	 * fall back to DataManager.
	 */
	private double mLocalLatitude = 0.0D;
	private double mLocalLongitude = 0.0D;
	/**
	 * True while a nearby-map request runs; reset in doFinally, so success, error and disposal all
	 * release it.
	 */
	private boolean mIsLoading = false;

	@Inject
	public CustomMapPresenter(DataManager dataManager,
					  SchedulerProvider schedulerProvider,
					  CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
		// Each true value on the pending flag resets it before refreshing, marking the request as
		// taken.
		getCompositeDisposable().add(getDataManager().getEmbeddedMapLoadIsPending().subscribe((isPending) -> {
			if (isPending) {
				getDataManager().setEmbeddedMapLoadIsPending(false);
				onRefreshMap();
			}
		}));
	}

	@Override
	public double getCurrentLatitude() {
		// Local coordinates win only in embedded mode with both values non-zero; local (0.0, 12.5)
		// still falls back to DataManager's latitude.
		if (!getMvpView().getMapChangesUpdateGlobalLocation() && mLocalLatitude != 0.0D && mLocalLongitude != 0.0D) {
			return mLocalLatitude;
		}
		return getDataManager().getCurrentLatitude();
	}

	@Override
	public double getCurrentLongitude() {
		// Same test as getCurrentLatitude, so latitude and longitude come from the same source.
		if (!getMvpView().getMapChangesUpdateGlobalLocation() && mLocalLatitude != 0.0D && mLocalLongitude != 0.0D) {
			return mLocalLongitude;
		}
		return getDataManager().getCurrentLongitude();
	}

	@Override
	public void onExpandMap() {
		getMvpView().openMapFullScreen();
	}

	@Override
	public void onCollapseMap() {

	}

	@Override
	public void onRefreshMap() {
		// Without a network nothing is loaded; otherwise the spinner shows now and the response or
		// error handler hides it.
		if (!getMvpView().isNetworkConnected()) {
			getMvpView().handleNoInternetConnectivity();
		} else {
			getMvpView().showLoading();
			// The my-location flag consulted depends on mode: the global one when map moves update
			// the shared location, the embedded one otherwise.
			if ((getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getUsingMyLocation().getValue()) ||
					!getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getEmbeddedMapUsingMyLocation().getValue()) {

				// A fix is requested only when location permissions are both not disabled and
				// approved; otherwise the stored current location is reloaded.
				if (!getDataManager().getLocationPermissionsDisabled() && getDataManager().getLocationPermissionsApproved()) {

					getMvpView().requestGeolocation(new SimpleLocation.ISimpleLocationCallback() {
						@Override
						public void onLocationRequestComplete(SimpleLocation location) {
							// The final true also writes the fix back as DataManager's current
							// location.
							doLoadMapView(location.getLatitude(), location.getLongitude(), getDataManager().getSearchKeywords().getValue(), true);
						}

						@Override
						public void onLocationRequestError(SimpleLocation location) {
							// On a failed or denied request the default coordinates are loaded and
							// become the current location.
							doLoadMapView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), getDataManager().getSearchKeywords().getValue(), true);
						}

						@Override
						public void onLocationRequestDenied(SimpleLocation location) {
							doLoadMapView(getDataManager().getDefaultLatitude(), getDataManager().getDefaultLongitude(), getDataManager().getSearchKeywords().getValue(), true);
						}

						@Override
						public void onLocationNoPermissions(SimpleLocation location) {

						}
					}, false);
				} else {
					doLoadMapView(getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), getDataManager().getSearchKeywords().getValue(), true);
				}
			} else {
				// Not in my-location mode: reload the stored location without writing it back.
				doLoadMapView(getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), getDataManager().getSearchKeywords().getValue(), false);
			}
		}
	}

	@Override
	public void onCenterLocate() {
		if ((this.getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getUsingMyLocation().getValue()) ||
				(!this.getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getEmbeddedMapUsingMyLocation().getValue())) {
			// Already following the device: fit the map to its markers when data is bound, else
			// zoom to the location.
			if (this.getMvpView().getHasMapData()) {
				this.getMvpView().zoomAndSpanMap();
			} else {
				this.getMvpView().zoomAndMoveMapToLocation();
			}
		} else {

			// Otherwise switch both flags to my location and clear the location name; in global
			// mode the vendor list is asked to reload through its pending flag, in embedded mode
			// this map refreshes itself.
			getDataManager().setLocationName("");
			getDataManager().setUsingMyLocation(true);
			getDataManager().setEmbeddedMapUsingMyLocation(true);

			if (getMvpView().getMapChangesUpdateGlobalLocation()) {
				getDataManager().setVendorsLoadIsPending(true);
			} else {
				onRefreshMap();
			}
		}
	}

	@Override
	public void onNewMapLocation(double latitude, double longitude) {
		// Global mode makes the point the shared location and leaves loading to the vendor list;
		// embedded mode leaves my-location for this map only and loads the point without changing
		// DataManager's coordinates.
		if (getMvpView().getMapChangesUpdateGlobalLocation()) {
			getDataManager().setCurrentLatitude(latitude);
			getDataManager().setCurrentLongitude(longitude);
			getDataManager().setUsingMyLocation(false);
			getDataManager().setVendorsLoadIsPending(true);
		} else {
			getDataManager().setEmbeddedMapUsingMyLocation(false);
			getMvpView().showLoading();
			doLoadMapView(latitude, longitude, getDataManager().getSearchKeywords().getValue(), false);
		}
	}

	@Override
	public void onAddLocationMarker() {
		// The device marker is shown only when this map's "my location" flag is on and GPS is
		// available.
		if (((getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getUsingMyLocation().getValue()) ||
				(!getMvpView().getMapChangesUpdateGlobalLocation() && getDataManager().getEmbeddedMapUsingMyLocation().getValue()))
				&& getMvpView().isGPSAvailable()) {
			getMvpView().addMyLocationMarker(hasLocationPermissions());
		} else {
			getMvpView().addCustomLocationMarker(hasLocationPermissions());
		}
	}

	@Override
	public void onNoValidMapDataAdded() {
		// Reported only while the view is visible and not paused, so a hidden map does not raise a
		// no-results state.
		if(!getMvpView().isViewPaused() && getMvpView().isViewVisible()) {
			getDataManager().setNoMapResults(true);
		}
	}

	@Override
	public boolean hasLocationPermissions() {
		return (!getDataManager().getLocationPermissionsDisabled() && getDataManager().getLocationPermissionsApproved());
	}

	/**
	 * A call made while a request runs returns at once and is dropped, not queued.
	 */
	private void doLoadMapView(double latitude, double longitude, String keywords, boolean updateCurrentLocation) {

		if (mIsLoading)
			return;

		mIsLoading = true;
		// Clearing the pending flag here covers loads started by other paths, so a stale request
		// does not trigger another refresh.
		getDataManager().setEmbeddedMapLoadIsPending(false);
		// Stored before the request, so the getters reflect the requested point even if the call
		// fails.
		mLocalLatitude = latitude;
		mLocalLongitude = longitude;

		if (updateCurrentLocation) {
			getDataManager().setCurrentLatitude(latitude);
			getDataManager().setCurrentLongitude(longitude);
		}

		// The timestamp and a privacy key built from program id, member id and that same timestamp
		// travel together in the request.
		long timeStamp = CryptoUtils.genTimeStamp();

		String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timeStamp);

		ApiNearbyMapRequest request = new ApiNearbyMapRequest(
				getDataManager().getProgramID(),
				getDataManager().getMemberID(),
				getDataManager().getDeviceID(),
				getDataManager().getCSRFtoken(),
				latitude,
				longitude,
				keywords,
				privacyKey,
				timeStamp);

		// The network call runs on the io scheduler and results arrive on the ui scheduler, where
		// the view methods below are called.
		Single<ApiNearbyMapResponse> observable = getDataManager().doNearbyMapApiCall(request)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui());

		getCompositeDisposable().add(
				observable
						.doFinally(() -> mIsLoading = false)
						.subscribe(response -> {
							// The view may have detached while the request ran; the result is then
							// dropped, though doFinally still clears the loading flag.
							if (!isViewAttached()) {
								return;
							}

							// Status 0 caches the list (an empty array when the response has none)
							// and binds it; -1 shows the server message; any other status only
							// hides loading.
							switch (response.getStatus()) {
								case 0:
									if (response.getNearbyMap() != null) {
										getDataManager().setNearbyMapCachedData(response.getNearbyMap());
									} else {
										getDataManager().setNearbyMapCachedData(new ApiNearbyMapEntity[] {});
									}
									getMvpView().setMapLocation(latitude, longitude);
									getMvpView().bindMapData(response.getNearbyMap());
									break;
								case -1:
									getMvpView().onError(response.getStatusMsg());
									break;
							}

							getMvpView().hideLoading();

						}, throwable -> {

							if (!isViewAttached()) {
								return;
							}

							getMvpView().hideLoading();

							// Only ANError failures go to handleApiError; other errors just hide
							// the spinner.
							if (throwable instanceof ANError) {
								handleApiError((ANError) throwable);
							}

						}));

	}
}
