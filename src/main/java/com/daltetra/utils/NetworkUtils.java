/*
 * Checks connectivity in two ways and shows a shared no-internet dialog. isNetworkConnected sends
 * a blocking POST to a verify endpoint and judges only the response body, while
 * isNetworkConnectedLaunch asks ConnectivityManager about the active network and sends no request.
 * createDialogNoInternetConnectivityCustom builds a dialog that cannot be cancelled and stores it
 * in one static field. hideDialogNoInternetConnectivity dismisses whatever that field holds, and
 * every dialog button calls it before running its own action.
 */
package com.daltetra.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class NetworkUtils
{
    /**
     * Holds the dialog last built by createDialogNoInternetConnectivityCustom and is what
     * hideDialogNoInternetConnectivity acts on. It is static, so it outlives the call that built
     * it, and it is null until the first dialog is built.
     */
    private static AlertDialog mAlertDialogInternetConnectivity;

    private NetworkUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Does blocking network I/O on the calling thread. It returns true only when the server
     * answers 200 and the body contains "success". A non-200 code is thrown as an IOException so
     * that it reaches the same catch as connection errors, which leaves the buffer empty and
     * yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        // Determine whether we have connectivity by calling the verify-connection endpoint
        StringBuffer sb = new StringBuffer();

        URL url;
        try {
            url = new URL("https://api.service.example/json/VerifyConnection/");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url");
        }

        HttpURLConnection conn = null;
        try {

            conn = (HttpURLConnection)url.openConnection();

            // No request body is written, so the POST carries only headers.
            conn.setDoOutput(false);

            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod( "POST" );
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            // getResponseCode sends the request and waits for the status line.
            int respCode = conn.getResponseCode();

            if (respCode != 200) {
                throw new IOException("Post failed with error code " + respCode);
            }

            // Lines are appended without separators, so a body split over several lines is matched
            // as one string.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String str = null;
            while ((str = in.readLine()) != null) {
                sb.append(str);
            }
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // disconnect runs both on success and after any caught failure, so the connection is
            // released either way.
            if (conn != null) {
                conn.disconnect();
            }
        }

        String responseString = sb.toString();
        // Worked example: a body of {"status":"success"} gives true. Any failure above leaves the
        // buffer empty, so the check sees "" and gives false.
        if (responseString.contains("success")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method is used to determine if there are any active networks
     */
    public static boolean isNetworkConnectedLaunch(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        // A null manager or no active network gives false, and a network that is still connecting
        // counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Shows the no-internet dialog over the given activity and stores it in the shared field. It
     * does nothing when CommonUtils.isValidContext rejects the activity, or when the activity's
     * local class name equals WebActivity's class name.
     */
    public static void createDialogNoInternetConnectivityCustom(final BaseActivity activity) {
        boolean isValidContext = CommonUtils.isValidContext(activity);
        if (!isValidContext) {
            return;
        }

        boolean isWebActivity = activity.getLocalClassName().equals(WebActivity.class.getName());
        if (isWebActivity) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, because the builder's setView attaches it later.
        final View dialogLayout = inflater.inflate(R.layout.component_dialog_no_internet, null);

        TextView textViewMessage = dialogLayout.findViewById(R.id.textViewNoInternetMessage);
        textViewMessage.setText(activity.getString(R.string.menu_internet_message));

        Button buttonOkay = dialogLayout.findViewById(R.id.buttonOkay);
        buttonOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialogNoInternetConnectivity();
            }
        });

        Button buttonSettings = dialogLayout.findViewById(R.id.buttonSettings);
        buttonSettings.setText(activity.getString(R.string.menu_settings_menu));
        buttonSettings.setPaintFlags(buttonSettings.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each button dismisses the dialog first and then runs its action; this one opens the
        // system settings screen.
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialogNoInternetConnectivity();
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(i);
            }
        });

        Button buttonBrowser = dialogLayout.findViewById(R.id.buttonBrowser);
        buttonBrowser.setText(activity.getString(R.string.menu_check_web_browser));
        buttonBrowser.setPaintFlags(buttonBrowser.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialogNoInternetConnectivity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The target address comes from a string resource, so changing the site needs no
                // code change.
                i.setData(Uri.parse(activity.getString(R.string.passport_dining_website)));
                activity.startActivity(i);
            }
        });

        Button buttonRetry = dialogLayout.findViewById(R.id.buttonRetry);
        buttonRetry.setText(activity.getString(R.string.menu_retry_connection));
        buttonRetry.setPaintFlags(buttonRetry.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialogNoInternetConnectivity();
                activity.relaunchApp(null);
            }
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        // Back presses and outside taps cannot close the dialog; only its buttons or
        // hideDialogNoInternetConnectivity can.
        alertDialog.setCancelable(false);
        // The title is wrapped in <b> and parsed as HTML so that it renders bold.
        alertDialog.setTitle(Html.fromHtml("<b>" + activity.getString(R.string.alert_no_connectivity) + "</b>"));
        alertDialog.setView(dialogLayout);

        mAlertDialogInternetConnectivity = alertDialog.create();
        mAlertDialogInternetConnectivity.show();
    }

    /**
     * Dismisses the stored dialog only when one exists, its context passes
     * CommonUtils.isValidContext, and it is showing. Otherwise it does nothing, including before
     * any dialog was built. Exceptions thrown by dismiss are swallowed.
     */
    public static void hideDialogNoInternetConnectivity() {
        if (mAlertDialogInternetConnectivity != null) {
            boolean isValidContext = CommonUtils.isValidContext(mAlertDialogInternetConnectivity.getContext());
            boolean isDialogShowing = mAlertDialogInternetConnectivity.isShowing();
            if (isValidContext && isDialogShowing) {
                try {
                    mAlertDialogInternetConnectivity.dismiss();
                } catch (Exception ignored) {}
            }
        }
    }
}
