/*
 * Runs the splash startup decisions. When the stored installed version differs from "5.9.13" or is
 * missing, it saves the messaging token and the new version. It then uses the stored permission
 * flags to either ask the view for permissions or move on directly. Every path ends in
 * onRequestAppPermissionsComplete, reached either directly or through the view's permission
 * callback. That method records the outcome as two opposite flags and opens the launch screen.
 */
package com.daltetra.ui.splash;

import com.google.firebase.iid.FirebaseInstanceId;
import com.daltetra.data.DataManager;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.base.PermissionsCallback;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V>, PermissionsCallback
{
	//region - Unneeded -//

	private static final String TAG = SplashPresenter.class.getSimpleName();

	//endregion

	//region - Constructors -//

	@Inject
	public SplashPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

	//endregion

	//region - MVP -//

	@Override
	public void onAttach(V mvpView)
	{
		//region - Attach View -//

		super.onAttach(mvpView);

		//endregion
	}

	//endregion

	//region - Action Helpers -//

	@Override
	public void onViewInitialized()
	{
		//region - Current Version Helpers -//

		//region - Instance Variables -//

		String currentInstalledVersion = getDataManager().getCurrentInstalledVersion();

		//endregion

		//region - Check If The App Was Updated -//

		if(CommonUtils.isNullOrEmpty(currentInstalledVersion) || !currentInstalledVersion.toLowerCase().equals("5.9.13".toLowerCase()))
		{
			//region - Update Notification Token If Needed -//

			String token = FirebaseInstanceId.getInstance().getToken();
			// A null or empty token leaves the stored one unchanged. The version is still saved
			// below, so the token is not fetched again on later launches of the same version.
			if(!CommonUtils.isNullOrEmpty(token))
			{
				getDataManager().setNotificationToken(token);
			}

			//endregion

			//region - Update Local Variables -//

			getDataManager().setCurrentInstalledVersion("5.9.13".toLowerCase());

			//endregion
		}

		//endregion

		//endregion

		//region - Prompt For Permissions If Needed - //

		if(getDataManager().getLocationPermissionsDisabled() || getDataManager().getLocationPermissionsApproved())
		{
			// Reached only after location was answered once, approved or disabled. The stored
			// request flag forces one more prompt and is cleared right after, so that prompt
			// happens once.
			if(getDataManager().getNotificationPermissionsRequested())
			{
				getMvpView().requestAppPermissions();
				getDataManager().setNotificationPermissionsRequested(false);
			}
			else
			{
				// No prompt here: the current system grant state goes straight to completion. For
				// example, a user who revoked fine location in settings is now stored as disabled.
				onRequestAppPermissionsComplete(getMvpView().hasLocationPermissions());
			}
		}
		else
		{
			getMvpView().requestAppPermissions();
		}

		//endregion
	}

	//endregion

	//region - Permission Callback Helpers -//

	@Override
	public void onRequestAppPermissionsComplete(boolean permissionsGranted)
	{
		//region - Check If The Permissions Were Granted -//

		getDataManager().setLocationPermissionsApproved(permissionsGranted);
		getDataManager().setLocationPermissionsDisabled(!permissionsGranted);
		// The launch screen opens only while a view is still attached.
		if(getMvpView() != null)
		{
			getMvpView().startLaunchActivity();
		}

		//endregion
	}

	//endregion
}
