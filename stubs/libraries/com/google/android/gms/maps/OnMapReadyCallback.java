// Stand-in for the Google Maps SDK: told when the map can be used.
package com.google.android.gms.maps;

/**
 * Receives the map from MapView.getMapAsync, on the main thread.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
