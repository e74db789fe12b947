package com.daltetra.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

public final class AppUtils {

    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    private AppUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * True when Google Play services are available on the device.
     */
    public static boolean checkGooglePlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Opens the dialer with the number; takes a plain number or a "tel:" link.
     */
    public static void dialByIntent(Activity activity, String phone) {
        String uri = phone.startsWith("tel:") ? phone : "tel:" + phone;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    /**
     * Opens the mail app for a "mailto:" link.
     */
    public static void mailToIntent(Activity activity, String mailToUrl) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUrl)));
    }

    /**
     * Shows the point, labelled, in Google Maps, or in any map app when Google Maps is missing.
     */
    public static void openGoogleMapsIntent(Activity activity, double latitude, double longitude, String label) {
        String query = String.format(Locale.US, "%f,%f(%s)", latitude, longitude, label == null ? "" : label);
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%s", latitude, longitude, Uri.encode(query)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(GOOGLE_MAPS_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        activity.startActivity(intent);
    }
}
