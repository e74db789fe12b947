/*
 * Hosts a WebFragmentMain in a frame and sets it up from intent extras: title, header layout,
 * close icon, message-payload flag and request code. onCreate reads the extras and picks the
 * layout before setContentView, then injects, binds, attaches the presenter and calls initialize,
 * which adds the fragment. onStart loads the url into that fragment, but only until the first
 * pause sets mIsFromBackground. Every back route (system key, action bar home item, custom back
 * icon) ends in onBackPressed, which sets a result for callers that passed the callback request
 * code.
 */
package com.daltetra.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.ui.base.BaseActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

/**
 * Activity that hosts the full screen web fragment and loads the url passed in its bundle.
 */
public class WebActivity extends BaseActivity implements WebMvpView, WebFragmentMain.IWebFragmentMainActionsHandler
{
	//region - Constants And State -//

	private static final String TAG = WebActivity.class.getSimpleName();

	/**
	 * Keys carry the class's simple name as a prefix so they do not collide with other extras in
	 * the same bundle.
	 */
	public static final String BUNDLE_KEY_TITLE =  TAG + "_bundle_key_title";
	public static final String BUNDLE_KEY_URL =  TAG + "_bundle_key_url";
	public static final String BUNDLE_HAS_HEADER =  TAG + "_bundle_has_header";
	public static final String BUNDLE_HAS_CLOSE_BUTTON =  TAG + "_bundle_has_close_button";
	public static final String BUNDLE_START_FROM_MESSAGE_PAYLOAD =  TAG + "_bundle_start_from_message_payload";

	/**
	 * Stays null when no title extra arrives. onBackPressed and setCustomActionBar both check for
	 * null before using it.
	 */
	private String mTitle = null;
	private boolean mHasCloseButton = false;
	/**
	 * Set only when the extras hold "bundle_request_code" equal to 20. Only then does
	 * onBackPressed set a result.
	 */
	private boolean mHasRequestCodeCallback = false;
	private boolean mStartFromMessagePayload = false;
	/**
	 * Marks a back triggered by the home item or the back icon, not the system key. This turns a
	 * message-payload launch's result from canceled to OK.
	 */
	private boolean mIsHomeOverride = false;
	/**
	 * Set on the first pause and never cleared. After that, onStart no longer reloads the url or
	 * sends the accessibility focus event.
	 */
	private boolean mIsFromBackground = false;

	//endregion

	//region - Static Helpers -//

	public static Intent getStartIntent(Context context, String title, String url)
	{
		// Only title and url go into the bundle, so the header, close-button and payload flags
		// keep their false defaults in onCreate.
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent getStartIntent(Context context, String title, String url, boolean hasHeader, boolean useTransparentBackground) {
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);
		bundle.putBoolean(BUNDLE_HAS_HEADER, hasHeader);

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent getStartIntent(Context context, String title, String url, boolean hasHeader, boolean startFromMessagePayload, boolean hasCloseButton, boolean useTransparentBackground) {
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);
		bundle.putBoolean(BUNDLE_HAS_HEADER, hasHeader);
		bundle.putBoolean(BUNDLE_START_FROM_MESSAGE_PAYLOAD, startFromMessagePayload);

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent getStartIntent(Context context, String title, String url, boolean hasHeader, boolean hasCloseButton, boolean startFromMessagePayload)
	{
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);
		bundle.putBoolean(BUNDLE_HAS_HEADER, hasHeader);
		bundle.putBoolean(BUNDLE_HAS_CLOSE_BUTTON, hasCloseButton);

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	//endregion

	//region - Injection Variables -//

	@Inject
	WebMvpPresenter<WebMvpView> mPresenter;

	//endregion

	//region - Binding Variables -//

	@BindView(R.id.frameLayoutWebView)
	FrameLayout mFrameLayoutWebView;

	//endregion

	//region - Local Variables -//

	private WebFragmentMain mWebFragmentMain;

	//endregion


	//region - Lifecycle -//

	//region - Create Lifecycle Runnable -//

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//region - Get Bundle Arguments -//

		Bundle bundle = getIntent().getExtras();
		// The layout is picked from the extras before setContentView, because the views bound
		// afterwards come from whichever layout is inflated.
		int contentViewId = R.layout.activity_web;
		if(bundle != null)
		{
			//region - Check For Result Callback -//

			if(bundle.containsKey("bundle_request_code"))
			{
				int requestCode = bundle.getInt("bundle_request_code");
				// Any other request code leaves the callback flag false, so no result is set on
				// back.
				if(requestCode == 20)
				{
					mHasRequestCodeCallback = true;
				}
			}

			//endregion

			//region - Get Title -//

			if(bundle.containsKey(BUNDLE_HAS_HEADER) && bundle.getBoolean(BUNDLE_HAS_HEADER))
			{
				contentViewId = R.layout.activity_web_with_header;
			}

			if(bundle.containsKey(BUNDLE_KEY_TITLE))
			{
				mTitle = bundle.getString(BUNDLE_KEY_TITLE);
				// The window title gets a fixed prefix. The toolbar later shows the bare mTitle.
				setTitle("Passport Mobile " +  mTitle);
			}

			//endregion

			//region - Check For Close Button -//

			if(bundle.containsKey(BUNDLE_HAS_CLOSE_BUTTON))
			{
				mHasCloseButton = bundle.getBoolean(BUNDLE_HAS_CLOSE_BUTTON);
			}

			//endregion

			//region - Check If From Messaging Payload -//

			if(bundle.containsKey(BUNDLE_START_FROM_MESSAGE_PAYLOAD))
			{
				mStartFromMessagePayload = bundle.getBoolean(BUNDLE_START_FROM_MESSAGE_PAYLOAD);
			}

			//endregion


		}

		//endregion

		//region - Initializations -//

		setContentView(contentViewId);
		// Injection and binding follow setContentView so the bound views exist. initialize runs
		// last because it needs the action bar and the bound frame.
		getActivityComponent().inject(this);
		setUnbinder(ButterKnife.bind(this));
		mPresenter.onAttach(WebActivity.this);
		initialize();

		//endregion
	}

	//endregion

	//region - Started Lifecycle Runnable -//

	@Override
	protected void onStart() {
		super.onStart();

		//region - Check If Needed To Load Url -//

		if(!mIsFromBackground) {
			//region - Actions To Take If Needed -//

			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				//region - Check If Needed To Load Url -//

				if (bundle.containsKey(BUNDLE_KEY_URL)) {
					// Loads into the fragment instance created in initialize. With no url extra,
					// nothing is loaded.
					mWebFragmentMain.load(bundle.getString(BUNDLE_KEY_URL));
				}

				//endregion
			}

			//endregion

			//region - Check If Accessibility Manager Is Enabled -//

			if (AccessibilityUtils.isAccessibilityManagerEnabled(getApplicationContext())) {
				// With accessibility services on, an accessibility-focus event is sent from the
				// web view inside the frame, so screen readers start there.
				mFrameLayoutWebView.findViewById(R.id.webViewMain).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
			}

			//endregion

		}

		//endregion
	}

	//endregion

	//region - Resumed Lifecycle Runnable -//

	@Override
	protected void onResume() {
		super.onResume();

		mPresenter.onResume();
	}

	//endregion

	//region - Paused Lifecycle Runnable -//

	@Override
	protected void onPause() {
		super.onPause();

		// From now on onStart skips reloading. Returning from the background keeps the current
		// page instead of reopening the intent url.
		mIsFromBackground = true;

		mPresenter.onPause();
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
		//region - Button Initializations -//

		setCustomActionBar();

		//endregion

		//region - Fragment Initializations -//

		mWebFragmentMain = new WebFragmentMain();

		// The fragment goes into the bound frame, in place of one restored after a recreation. The
		// field keeps a reference so onStart and the toolbar focus listener can reach it.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.frameLayoutWebView, mWebFragmentMain);
		fragmentTransaction.commit();

		//endregion
	}

	//endregion

	//region - Action Helpers -//

	//region - User Callback As Requested -//

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		//region - Check Which Action And Do Actions -//

		switch (item.getItemId()) {
			// The action bar home item is handled as back, marked as a home override so the result
			// logic treats it like the toolbar icon.
			case android.R.id.home:

				//region - Go Back If Possible -//

				mIsHomeOverride = true;
				onBackPressed();

				//endregion

				return true;
		}

		//endregion

		//region - Default Action -//

		return super.onOptionsItemSelected(item);

		//endregion
	}

	//endregion

	//region - Alert Launch Callback Helpers -//

	@Override
	public void onBackPressed() {

		//region - Check If Needed To Implement Alert Launch Callback -//

		if(mHasRequestCodeCallback) {
			// Example: launched from a message payload and closed with the system back key gives
			// RESULT_CANCELED. The same launch closed with the toolbar icon or home item, or any
			// launch not from a payload, gives RESULT_OK.
			setResult(mStartFromMessagePayload && !mIsHomeOverride ? RESULT_CANCELED : RESULT_OK, null);
		}

		//endregion

		//region - Accessibility Checks -//

		if (mTitle != null && (mTitle.equals(getString(R.string.forgot_card_number)) || mTitle.equals(getString(R.string.page_sign_in_faq)) || mTitle.equals(getString(R.string.about)))) {
			// The page-loading announcement is made only for three titles matched against string
			// resources. Other titles go back without it.
			getWindow().getDecorView().announceForAccessibility("Page loading");
		}

		//endregion

		//region - Default Callback -//

		super.onBackPressed();

		//endregion
	}

	//endregion

	//region - Close Activity Helper -//

	@Override
	public void closeActivity() {
		finish();
	}

	//endregion

	//region - Fragment Callback Helpers -//

	@Override
	public void onWebFragmentStartLoading() {

	}

	@Override
	public void onWebFragmentErrorLoading() {

	}

	@Override
	public void onWebFragmentFinishLoading() {

	}

	//region - Callback Json Helper -//

	@Override
	public void onWebFragmentJsonCallback(String json) {

		//region - Trigger Mobile Login Update -//

		mPresenter.onUserSignedIn();

		//endregion

		//region - Relaunch Application -//

		relaunchApp(json);

		//endregion
	}

	//endregion

	//region - External Web Browser Helper -//

	public void openExternalWebBrowser(String url) {

		//region - Open External Browser -//

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// If no installed app can handle the intent, startActivity throws
		// ActivityNotFoundException and nothing here catches it.
		startActivity(intent);

		//endregion

	}

	//endregion

	//endregion

	//region - Toolbar Helpers -//

	private void setCustomActionBar()
	{
		//region - Setup Action Bar -//

		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Standard title and home display are swapped for the custom toolbar layout, whose views
		// are looked up next.
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.web_custom_toolbar);

		//endregion

		//region - Toolbar Initializations -//

		View view = getSupportActionBar().getCustomView();

		//region - Set Title -//

		TextView textViewTitle = (TextView) view.findViewById(R.id.toolbar_Title);
		// The title is marked as an accessibility heading in every case. Its text is set only for
		// a non-empty title, otherwise the layout's default stays.
		textViewTitle.setAccessibilityHeading(true);
		if(!CommonUtils.isNullOrEmpty(mTitle)) {
			textViewTitle.setText(mTitle);
			textViewTitle.setContentDescription(mTitle);
		}

		//endregion

		//region - Set Back Button -//

		ImageView imageViewBack = (ImageView) view.findViewById(R.id.btnBack);
		// Only the icon changes with the close flag. The click behaviour below is the same either
		// way.
		if(mHasCloseButton)
		{
			imageViewBack.setImageResource(R.drawable.vector_ic_close_white);
		}
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The icon counts as a home override, so for a message-payload launch it yields
				// RESULT_OK instead of RESULT_CANCELED.
				mIsHomeOverride = true;
				onBackPressed();
			}
		});
		// Initial focus goes to the back icon so keyboard and accessibility navigation start in
		// the toolbar.
		imageViewBack.requestFocus();

		//endregion

		//region - Focus Listener -//

		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if(hasFocus) {
					// When the toolbar view itself gains focus, focus moves on to the fragment's
					// root view and into the web content.
					mWebFragmentMain.getView().requestFocus();
				}
			}
		});

		//endregion

		//endregion
	}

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
