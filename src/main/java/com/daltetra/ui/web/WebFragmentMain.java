/*
 * Hosts one WebView in a fragment, loads URLs handed in by the activity, and reports load start,
 * finish, error and any JSON page body back to the host through IWebFragmentMainActionsHandler.
 * CustomWebViewClient routes clicked links: some go to the external browser, mail or dialer, a
 * sign-out link raises a confirmation that ends in the presenter's onSignOut, and the rest load in
 * place. After each error-free page finish, the body HTML is read back with evaluateJavascript,
 * and processHTML looks for a JSON object inside a pre element. The flags mShowPreloader,
 * mIsLoading, mIsWebViewError and mProcessingJsonCallback are shared by the load methods and the
 * client callbacks. They decide when the activity's loading indicator is shown or hidden, and
 * whether the WebView becomes visible again.
 */
package com.daltetra.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.main.more.MoreMvpPresenter;
import com.daltetra.ui.main.more.MoreMvpView;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.AppUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class WebFragmentMain extends BaseFragment implements MoreMvpView {

    private static final String JS_INTERFACE_NAME = "HtmlViewer";
    /**
     * Script run after each error-free page finish; its result is the body's inner HTML as a
     * JSON-quoted string, which readJavaScriptString unquotes.
     */
    private static final String JS_INTERFACE_CALL = "document.getElementsByTagName('body')[0].innerHTML;";
    /**
     * Prefix that sends a PDF link to an external document viewer by appending the whole original
     * URL as its url parameter.
     */
    private static final String URL_GOOGLE_DOCS = "https://docs.google.com/gview?embedded=true&url=";
    /**
     * Any page URL containing this path is treated like the API root: the WebView is hidden while
     * its JSON response is expected.
     */
    private static final String URL_PATH_LAUNCH_APP = "/launchapp";
    /**
     * Non-http, non-mailto URLs containing this text are consumed without loading or any other
     * action.
     */
    private static final String URL_REDEEM = "redeem";
    private static final int DELAY_CHECK_ACTION = 500;  //miliseconds

    /**
     * Set by the generated members injector during activityComponent.inject in onCreateView,
     * attached to this view there and detached in onDestroyView.
     */
    @Inject
    MoreMvpPresenter<MoreMvpView> mPresenter;

    private WebView mWebViewMain;

    /**
     * The host activity when it implements the handler, else null; every call site checks for null
     * before using it.
     */
    private IWebFragmentMainActionsHandler mWebFragmentActionsCallback;

    /**
     * Only onPageStarted sets it and nothing in this class resets it, so after the first
     * JSON-style URL the finally block in processHTML leaves the WebView hidden.
     */
    private boolean mProcessingJsonCallback = false;    //indicates if a response JSON callback code is being processed
    private boolean mIsWebViewError = false;    //set when the WebView reports a loading error
    /**
     * Chosen per load (true from load, false from loadWithoutDialog) and read on every page start,
     * including redirects and in-page link loads.
     */
    private boolean mShowPreloader = true;

    /**
     * True between onPageStarted and onPageFinished; the delayed check in onPageFinished reads it
     * so it does not hide the indicator while a newer page is loading.
     */
    private boolean mIsLoading = false;

    /**
     * Contract the host activity implements; onAttach casts the context to it, and the client
     * callbacks and processHTML report through it.
     */
    public interface IWebFragmentMainActionsHandler {
        void onWebFragmentStartLoading();
        void onWebFragmentFinishLoading();
        void onWebFragmentErrorLoading();
        void onWebFragmentJsonCallback(String jsonPayload);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try {
            // A host that does not implement the handler leaves the field null, so every callback
            // is skipped.
            mWebFragmentActionsCallback = (IWebFragmentMainActionsHandler)context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected void initialize(View view) {
        // Relies on mPresenter having been injected in onCreateView.
        mPresenter.onViewReady();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_web_view_main, container, false);

        mWebViewMain = (WebView)view.findViewById(R.id.webViewMain);
        mWebViewMain.getSettings().setJavaScriptEnabled(true);  //JS should be supported
        // Allowing scripts to open windows sends window.open calls and target=_blank links to
        // onCreateWindow below.
        mWebViewMain.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebViewMain.getSettings().setSupportMultipleWindows(true);

        mWebViewMain.getSettings().setSupportZoom(true);
        mWebViewMain.getSettings().setLoadsImagesAutomatically(true);
        mWebViewMain.getSettings().setBuiltInZoomControls(true);

        // A wide viewport with overview mode lays pages out at their declared width and zooms out
        // to fit the screen.
        mWebViewMain.getSettings().setLoadWithOverviewMode(true);
        mWebViewMain.getSettings().setUseWideViewPort(true);

        mWebViewMain.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The extra of the hit test result is the URL of the touched link. It is opened in
                // the external browser only when the host is a WebActivity.
                String url = view.getHitTestResult().getExtra();
                if (!CommonUtils.isNullOrEmpty(url)) {
                    if (getContext() instanceof WebActivity) {
                        ((WebActivity) getContext()).openExternalWebBrowser(url);
                    }
                }
                // Returning false tells the WebView that no new window was created, so the current
                // page stays as it is.
                return false;
            }
        });

        mWebViewMain.setWebViewClient(new CustomWebViewClient());

        // Injection, view binding and presenter attachment happen only when an activity component
        // is available; otherwise mPresenter is left unset.
        ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        return view;
    }

    /**
     * Loads url with the activity's loading indicator shown on page start; it must be called after
     * onCreateView, which creates mWebViewMain. An empty or null url only shows an invalid-URL
     * toast.
     */
    public void load(String url) {
        mShowPreloader = true;
        mIsWebViewError = false;

        if (!CommonUtils.isNullOrEmpty(url)) {
            mWebViewMain.loadUrl(url);
        } else {
            Toast.makeText(getActivity(), R.string.error_invalid_url, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as load but without the indicator; the host is told through onWebFragmentStartLoading
     * before the load, even when url turns out empty.
     */
    public void loadWithoutDialog(String url) {
        mShowPreloader = false;
        mIsWebViewError = false;

        if (mWebFragmentActionsCallback != null) {
            mWebFragmentActionsCallback.onWebFragmentStartLoading();
        }

        if (!CommonUtils.isNullOrEmpty(url)) {
            mWebViewMain.loadUrl(url);
        } else {
            Toast.makeText(getActivity(), R.string.error_invalid_url, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Feeds the page lifecycle into the shared flags and decides how each clicked URL is handled.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The URL is lowercased and every '#' is removed before the comparison, so the API
            // root followed by a bare '#' also matches.
            if (url.toLowerCase().replace("#","").equals("https://api-v5.service-host.example/") || url.toLowerCase().contains(URL_PATH_LAUNCH_APP)) {
                mProcessingJsonCallback = true;
                mWebViewMain.setVisibility(View.INVISIBLE);
            }

            // Read on every page start, so each redirect within one load shows the indicator
            // again.
            if (mShowPreloader) {
                showCustomLoadingDialog();
            }
            mIsLoading = true;
            // Cleared here so that a page which follows a failed one is judged only by its own
            // errors.
            mIsWebViewError = false;//clearing previous errors or any other error message
        }

        /**
         * Returning true stops the WebView from loading the URL itself; for http(s) links this
         * method either hands the link off or calls view.loadUrl explicitly, which lets it rewrite
         * PDF links first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http") || url.startsWith("https")) {
                // The lowercased URL is parsed, so the parameter name and value match in any case;
                // for example '?IsUseExternalBrowser=1' opens the original-case url externally.
                HttpUrl httpUrl = HttpUrl.parse(url.toLowerCase());
                if (httpUrl != null) {
                    String useExternalBrowser = httpUrl.queryParameter("isuseexternalbrowser");
                    if (!CommonUtils.isNullOrEmpty(useExternalBrowser)
                            && useExternalBrowser.equals("1")) {
                        // Outside a WebActivity the parameter has no effect and the link falls
                        // through to the checks below.
                        if (getContext() instanceof WebActivity) {
                            ((WebActivity) getContext()).openExternalWebBrowser(url);
                            return true;
                        }
                    }
                }

                // Links to the maps host load directly in this WebView and skip the PDF and
                // sign-out checks.
                String host = Uri.parse(url).getHost();
                if (host.equals("maps.google.com")) {
                    //Clicked on a Google Map URL
                    view.loadUrl(url);
                    return true;
                }

                //PDF files are shown through the Google Docs viewer
                if (url.toLowerCase().contains(".pdf")) {
                    // For example, a link ending in report.pdf becomes the viewer prefix followed
                    // by the unchanged link, query included.
                    url = URL_GOOGLE_DOCS + url;
                }
                // A sign-out link is never loaded; it only raises a Yes/No dialog, and Yes
                // announces the sign-out to accessibility services and asks the presenter to sign
                // out.
                if (url.toLowerCase().contains("signout")) {
                    // show prompt
                    new AlertDialog.Builder(getContext())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Logout Passport App")
                            .setMessage("Are you sure you want to logout of passport App?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    getView().announceForAccessibility("You've been signed out");
                                    mPresenter.onSignOut();
                                }

                            })
                            .setNegativeButton("No", null)
                            .show();
                } else {
                    // Any exception from loadUrl is ignored, and the method still returns true.
                    try{
                        view.loadUrl(url);
                    } catch ( Exception e ) {}
                }
            } else if (url.startsWith("mailto")) {
                // Mail links go to AppUtils only while the fragment has an activity, and they are
                // never loaded in the WebView either way.
                if(getActivity() != null)
                    AppUtils.mailToIntent(getActivity(), url);
                return true;
            } else if (url.contains(URL_REDEEM)) {
                    return true;
            } else if (url.startsWith("tel")) {
                if (getActivity() != null)
                    AppUtils.dialByIntent(getActivity(), url);
                return true;
            } else {
                // Other schemes fall back to the default WebViewClient decision.
                return super.shouldOverrideUrlLoading(view, url);
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)  {
            // Subresource failures such as images or scripts are ignored; only a main-frame
            // failure marks the page as failed.
            if (!request.isForMainFrame()) {
                return;
            }
            mIsWebViewError = true;

            if (mWebFragmentActionsCallback != null) {
                mWebFragmentActionsCallback.onWebFragmentErrorLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mIsLoading = false;
            // On error the indicator is hidden at once and the host gets no finish callback,
            // having already received onWebFragmentErrorLoading.
            if (mIsWebViewError) {
                dismissCustomLoadingDialog();
            } else {
                //obtaining the final HTML from WebView
                mWebViewMain.evaluateJavascript(JS_INTERFACE_CALL,
                        value -> new ICustomJavaScriptInterface().processHTML(readJavaScriptString(value)));

                // The indicator is hidden only if, after DELAY_CHECK_ACTION milliseconds, the
                // fragment is still visible and no newer page has started; a redirect that fires
                // onPageStarted within that time keeps it shown.
                new Handler().postDelayed(() -> {
                    if(isVisible() && !mIsLoading) {
                        dismissCustomLoadingDialog();
                    }
                }, DELAY_CHECK_ACTION);

                // Sent right away, before the delayed indicator check and before the JSON
                // callback, since the evaluateJavascript result arrives asynchronously.
                if (mWebFragmentActionsCallback != null) {
                    mWebFragmentActionsCallback.onWebFragmentFinishLoading();
                }
            }
        }
    }

    //this class handles the final parsed HTML from mWebViewMain
    private class ICustomJavaScriptInterface  {
        /**
         * Receives the unquoted body HTML from the evaluateJavascript callback in onPageFinished.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            try
            {
                String responseJSON = "";

                //first try to detect JSON output
                Element jsonOutput = Jsoup.parseBodyFragment(html).select("pre").first();

                // A plain-text response such as raw JSON is shown by the WebView inside a pre
                // element, so the first pre's text is the raw payload.
                if (jsonOutput != null) {
                    responseJSON = jsonOutput.text();

                    new JSONObject(responseJSON);   //test if non-empty responseJSON can be parsed as JSON (avoid HTML responses as JSON) -- might throw Exception

                    //JSON detected correctly, so notify the upper layers
                    if (mWebFragmentActionsCallback != null) {
                        // Reached only when the text parses as a JSON object; arrays, bare strings
                        // and empty text throw and are dropped by the catch without any callback.
                        mWebFragmentActionsCallback.onWebFragmentJsonCallback(responseJSON);
                    }
                }
            }
            catch(Exception ex) {
            }
            finally {
                // Runs on success and on failure, so the WebView becomes visible again unless
                // onPageStarted hid it for a JSON-style URL.
                if (!mProcessingJsonCallback)
                    mWebViewMain.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * evaluateJavascript returns its result JSON-encoded: a body of <pre>{}</pre> arrives wrapped
     * in double quotes with escapes, and nextValue returns the inner text. A null result or any
     * non-string value yields an empty string, which gives processHTML no pre element.
     */
    private static String readJavaScriptString(String value) {
        try {
            Object result = new JSONTokener(value).nextValue();
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Shown only while attached and when AccessibilityUtils reports accessibility off; the cast
     * assumes the host extends BaseActivity.
     */
    private void showCustomLoadingDialog() {
        if (isAdded()) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null && !AccessibilityUtils.isAccessibilityManagerEnabled(activity)) {
                activity.showLoading();
            }
        }
    }

    /**
     * Hiding is not gated on accessibility, so it runs whether or not the indicator was shown.
     */
    private void dismissCustomLoadingDialog() {
        if (isAdded()) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.hideLoading();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with mPresenter.onAttach in onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }
    @Override
    public int isNotificationPermissionGranted() {
        if(NotificationManagerCompat.from(getContext()).areNotificationsEnabled())
            return 1;
        return 0;
    }

    @Override
    public void enableAccessibility() {

    }

    @Override
    public void disableAccessibility() {

    }

    @Override
    public void startWebActivity(String title, String url) {

    }

    @Override
    public void displayMoreView(List<ApiMoreMenuEntity> moreMenuEntities) {

    }

    @Override
    public void openExternalWebBrowser(String url) {

    }
}
