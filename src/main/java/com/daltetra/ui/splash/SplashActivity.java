/*
 * Splash screen that first checks that Google Play Services is available, then registers the
 * default notification channel and hands control to the presenter. The presenter decides whether
 * to ask for location and notification permissions before the launch screen opens. onCreate must
 * inflate the layout, inject, bind views and attach the view before initialize runs, because
 * initialize reads the bound logo and calls the presenter. Permission results flow back through
 * mPresenter, which ends by calling startLaunchActivity. onDestroy detaches the view before the
 * base teardown.
 */
package com.daltetra.ui.splash;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.utils.AppUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView
{
	//region - Injection Variables -//

	@Inject
	SplashMvpPresenter<SplashMvpView> mPresenter;

	//endregion

	//region - Binding Variables -//

	@BindView(R.id.imageViewMainLogo)
	ImageView mImageViewMainLogo;

	//endregion

	//region - Lifecycle -//

	//region - Create Lifecycle Runnables -//

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//region - Set Content View and Injection -//

		setContentView(R.layout.activity_splash);

		// Injection must come before onAttach below, or mPresenter is still null there.
		getActivityComponent().inject(this);

		//endregion

		//region - Setup Unbinder and MVP View -//

		setUnbinder(ButterKnife.bind(this));
		// The view is attached before initialize so that the presenter's calls in
		// onViewInitialized can reach this activity.
		mPresenter.onAttach(SplashActivity.this);

		//endregion

		//region - Continue To Initialize -//

		initialize();

		//endregion
	}

	//endregion

	//region - Lifecycle Runnables -//

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	//endregion

	//region - Destroy Lifecycle Runnables -//

	@Override
	protected void onDestroy()
	{
		mPresenter.onDetach();
		super.onDestroy();
	}

	//endregion

	//endregion

	//region - Helpers -//

	//region - Initializations -//

	@Override
	protected void initialize()
	{
		//region - Make Sure Google Play Services Is Available -//

		if (AppUtils.checkGooglePlayServicesAvailable(this))
		{
			//region - Create Default Notification Channel -//

			createDefaultNotificationChannel();

			//endregion

			//region - Continue To Initialize -//

			mPresenter.onViewInitialized();

			//endregion
		}
		else
		{
			//region - Display Main Logo -//

			mImageViewMainLogo.setVisibility(View.VISIBLE);

			//endregion
		}

		//endregion
	}

	//endregion

	//region - Action Helpers -//

	@Override
	public void requestAppPermissions()
	{
		// The result is dropped once the activity is finishing, so a late permission answer cannot
		// start the launch screen from a closing splash.
		requestPermissions(complete -> {
			if(!isFinishing()) {
				mPresenter.onRequestAppPermissionsComplete(complete);
			}
		}, new String[] {
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.POST_NOTIFICATIONS
		});
	}

	@Override
	public boolean hasLocationPermissions()
	{
		// Both coarse and fine location must be granted. Either one alone gives false, which the
		// presenter then stores as disabled.
		return (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
	}

	@Override
	public void startLaunchActivity()
	{
		startActivity(LaunchActivity.getStartIntent(this));
		// Finishing takes the splash off the back stack, so pressing back on the launch screen
		// does not return here.
		finish();
	}

	//region - Default Notification Channel -//

	private void createDefaultNotificationChannel()
	{
		// Notification channels exist only from Android O on. On older versions this method does
		// nothing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			String channelName = getString(R.string.default_notification_channel_name);
			String channelDescription = getString(R.string.default_notification_channel_description);
			int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;

			NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), channelName, channelImportance);
			channel.setDescription(channelDescription);

			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			// If the system service lookup returns null, no channel is registered and startup
			// continues.
			if(notificationManager != null)
			{
				notificationManager.createNotificationChannel(channel);
			}
		}
	}

	//endregion

	//endregion

	//region - Not Currently Implemented -//

	@Override
	public void enableAccessibility()
	{
	}

	@Override
	public void disableAccessibility()
	{
	}

	//endregion

	//endregion
}
