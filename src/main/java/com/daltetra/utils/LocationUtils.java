package com.daltetra.utils;

import android.content.Context;
import android.location.LocationManager;

import java.util.Locale;

public final class LocationUtils {

    private LocationUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * A distance in miles as shown in the lists, one decimal, e.g. 2.54 gives "2.5 mi".
     */
    public static String formatDistance(double miles) {
        return String.format(Locale.US, "%.1f mi", miles);
    }
}
