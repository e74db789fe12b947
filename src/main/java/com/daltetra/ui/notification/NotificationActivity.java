/*
 * Entry screen for app links and push notifications that routes each launch before finishing. On
 * create it injects and attaches its presenter, then handles link data if present, otherwise
 * notification extras, otherwise a plain start check. The presenter parses the payload and calls
 * back startWebActivity, startMainActivity or startLaunchActivity. A web page opened from here
 * uses request code 20, and its result either continues to the start check or finishes the
 * activity.
 */
package com.daltetra.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltetra.notifications.NotificationsFirebaseMessagingService;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;

import javax.inject.Inject;

public class NotificationActivity extends BaseActivity implements NotificationMvpView {

    /**
     * Filled by the activity component in onCreate; it must be injected before onAttach or any
     * payload handler uses it.
     */
    @Inject
    NotificationMvpPresenter<NotificationMvpView> mPresenter;

    /**
     * Initialize.
     */
    @Override
    protected void initialize() {

    }

    /**
     * Disable accessibility.
     */
    @Override
    public void disableAccessibility() {

    }
    /**
     * Enable accessibility.
     */
    @Override
    public void enableAccessibility() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before onAttach, which would otherwise be called on a null
        // presenter.
        getActivityComponent().inject(this);

        mPresenter.onAttach(NotificationActivity.this);

        if(getIntent() != null) {

            // Link data takes precedence, so an intent carrying both a data URI and extras is
            // treated as an app link.
            if(getIntent().getData() != null) {
                handleAppLinkPayload(getIntent().getData());
            }
            else if(getIntent().getExtras() != null) {
                handleNotificationPayload();
            }
            else {
                handleAppStartStateCheck();
            }

        }
        else {
            handleAppStartStateCheck();
        }

    }

    /**
     * Destroy.
     */
    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * On activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 20 is the request code startWebActivity uses for the web page. RESULT_OK continues
        // to the normal start routing, and any other result closes this screen.
        if (requestCode == 20) {

            if(resultCode == RESULT_OK) {
                handleAppStartStateCheck();
            }
            else {
                finish();
            }
        }

    }

    //region Launch Payload Handlers
    @Override
    public void handleAppLinkPayload(Uri uriData) {
        mPresenter.onProcessAppLinkPayload(uriData);
    }

    @Override
    public void handleNotificationPayload() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Both the notification id and the message payload keys must be present. Extras
            // missing either one fall back to the start check.
            if(extras.containsKey(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_ID)
                    && extras.containsKey(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD)) {
                mPresenter.onProcessNotificationPayload(extras.getString(NotificationsFirebaseMessagingService.BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD));
            }
            else {
                handleAppStartStateCheck();
            }
        }
        else {
            handleAppStartStateCheck();
        }
    }

    @Override
    public void handleAppStartStateCheck() {

        // Main opens only when other activities already sit below this one in the task and the
        // user is signed in. When this is the task root, for example after a cold start from a
        // notification, the launch screen opens instead.
        if(!isTaskRoot() && mPresenter.getIsSignedIn()) {
            startMainActivity();
        }
        else {
            startLaunchActivity();
        }

    }

    @Override
    public void startWebActivity(String title, String URL) {

        // With a signed-in user and other activities below, main is reopened and the title and URL
        // are not used.
        if(!isTaskRoot() && mPresenter.getIsSignedIn()) {
            startActivity(MainActivity.getStartIntent(this, false));
            finish();
        }
        else {

            if(mPresenter.getIsSignedIn()){
                // The cached payload is cleared only when the page is actually opened. A
                // not-signed-in user goes to the start check, which keeps the cache.
                mPresenter.onClearMessagePayloadCachedData();
                Intent openWebIntent = WebActivity.getStartIntent(this, title, URL, true, true, false, false);
                // The same code 20 is sent as an extra and as the request code so that
                // onActivityResult can match the result.
                openWebIntent.putExtra("bundle_request_code", 20);
                startActivityForResult(openWebIntent, 20);
            } else {
                handleAppStartStateCheck();
            }

        }

    }

    @Override
    public void startLaunchActivity() {
        startActivity(LaunchActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void startMainActivity() {
        startActivity(MainActivity.getStartIntent(this, false));
        finish();
    }
    //endregion
}
