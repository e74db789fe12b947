// Stand-in for the Google Maps SDK: the area the map view shows.
package com.google.android.gms.maps.model;

/**
 * The shown area as bounds (the stand-in map is never tilted or rotated).
 */
public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
