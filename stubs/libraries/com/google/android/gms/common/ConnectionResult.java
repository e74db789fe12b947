// Stand-in for Google Play services: the availability result codes.
package com.google.android.gms.common;

/**
 * Result codes of GoogleApiAvailability.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
