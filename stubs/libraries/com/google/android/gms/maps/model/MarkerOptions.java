// Stand-in for the Google Maps SDK: what a new marker looks like and where it goes.
package com.google.android.gms.maps.model;

/**
 * Position and image of a marker to add with GoogleMap.addMarker.
 */
public final class MarkerOptions {

    LatLng mPosition;
    BitmapDescriptor mIcon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }
}
