/*
 * Per-activity splash presenter contract. Its one added callback receives whether the requested
 * app permissions were granted.
 */
package com.daltetra.ui.splash;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V>
{
	//region - Helpers -//

	//region - Action Helpers -//

	void onRequestAppPermissionsComplete(boolean permissionsGranted);

	//endregion

	//endregion
}
