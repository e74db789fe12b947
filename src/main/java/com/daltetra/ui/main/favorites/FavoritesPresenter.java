/*
 * Loads the member's favorites from the vendor-list API and pushes the result to the favorites
 * view. onViewReady starts a load with the loader shown. onRefreshFavorites checks connectivity
 * and whether a loader is wanted, then doLoadFavoritesView builds the request, calls the API off
 * the UI thread and handles the reply back on it. A vendor list becomes the view's data, and an
 * empty list becomes a no-data message.
 */
package com.daltetra.ui.main.favorites;

import com.androidnetworking.error.ANError;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiNoDataMessageEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.data.api.model.request.json.ApiVendorListRequest;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FavoritesPresenter<V extends FavoritesMvpView> extends BasePresenter<V> implements FavoritesMvpPresenter<V>  {

	@Inject
	public FavoritesPresenter(DataManager dataManager,
							SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {

		super(dataManager, schedulerProvider, compositeDisposable);
	}


	@Override
	public void onViewReady() {

		onRefreshFavorites(true);
	}


	@Override
	public void onRefreshFavorites(boolean showLoading) {

		if (getMvpView().isNetworkConnected()) {

			// With accessibility on, the loader is never shown, whatever showLoading says.
			if (showLoading && !getMvpView().isAccessibilityEnabled())  {
				getMvpView().showLoading();
			}
			doLoadFavoritesView();
		} else {
			getMvpView().handleNoInternetConnectivity();
		}

	}


	private void doLoadFavoritesView() {

		//PROCESS PRIVACY PARAMS
		long timeStamp = CryptoUtils.genTimeStamp();
		String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timeStamp);

		ApiVendorListRequest listRequest = new ApiVendorListRequest(getDataManager().getProgramID(), getDataManager().getMemberID(),
				getDataManager().getDeviceID(), getDataManager().getCSRFtoken(), getDataManager().getVendorCategoryId().getValue(), getDataManager().getVendorCollectionId().getValue(),
				getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(), null,
				0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 1, 1, getDataManager().getListPageNumber().getValue(), privacyKey, timeStamp, -1);
		// Adding the subscription to the shared composite lets it be disposed together with the
		// presenter's other subscriptions.
		getCompositeDisposable().add(

		getDataManager().doVendorListApiCall(listRequest)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {

					// The reply arrives asynchronously, so the view may have been detached in the
					// meantime.
					if (!isViewAttached()) {
						return;
					}

					switch (response.getStatus()) {

						// Status -1 reports the server message as an error; any status other than
						// -1 or 0 only hides the loader.
						case -1: {

							getMvpView().onError(response.getStatusMsg());

							break;
						}

						case 0: {

							List<Object> displayObjectList = new ArrayList<>();
							ApiVendorListEntity[] vendorEntities = response.getVendorList();


							// With status 0 and no vendors, the no-data text is set and the list
							// gets at most one message item. That item is the server message if it
							// is non-empty; otherwise it is the stock message, and only when
							// search keywords are set. For example, no vendors, an empty message
							// and no keywords give an empty list.
							if (vendorEntities != null && vendorEntities.length > 0) {

								displayObjectList = new ArrayList<>(Arrays.asList(vendorEntities));

							} else {
								//ERROR WITHOUT CODES or NO_DATA TYPE ERROR with codes
								getMvpView().setNoDataStatusMessage(response.getStatusMsg());

								//NO MORE DATA FOR LIST VIEW, WITHOUT SERVICE CODE
								if (!CommonUtils.isNullOrEmpty(response.getStatusMsg())) {

									ApiNoDataMessageEntity noDataMessageEntity = new ApiNoDataMessageEntity();
									noDataMessageEntity.setMessage(response.getStatusMsg());
									displayObjectList.add(noDataMessageEntity);
								} else {

									if (!CommonUtils.isNullOrEmpty(getDataManager().getSearchKeywords().getValue())) {

										String message = getMvpView().getStringFromResource(R.string.list_view_no_data);
										ApiNoDataMessageEntity noDataMessageEntity = new ApiNoDataMessageEntity();
										noDataMessageEntity.setMessage(message);
										displayObjectList.add(noDataMessageEntity);
									}

								}
							}

							//DISPLAY VENDOR LIST ITEMS OR INFO MESSAGE OBJECT
							getMvpView().refreshFavoritesView(displayObjectList);


							break;
						}
					}

					getMvpView().hideLoading();

				}, throwable -> {

					if (!isViewAttached()) {
						return;
					}

					// Only ANError failures go to handleApiError; any other throwable just hides
					// the loader.
					getMvpView().hideLoading();


					if (throwable instanceof ANError) {
						handleApiError((ANError) throwable);
					}

				}));


	}


}
