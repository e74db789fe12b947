/*
 * Actions the splash presenter drives on its view: opening the launch screen, requesting
 * permissions, checking location access.
 */
package com.daltetra.ui.splash;

import com.daltetra.ui.base.MvpView;

public interface SplashMvpView extends MvpView
{
	//region - Helpers -//

	//region - Action Helpers -//

	void startLaunchActivity();

	void requestAppPermissions();

	boolean hasLocationPermissions();

	//endregion

	//endregion
}
