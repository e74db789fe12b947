// Stand-in for Google Play services: the availability check; the stand-ins here are always present.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Reports Play services as available: the maps and messaging stand-ins need nothing installed.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
