// Stand-in for the Google Maps SDK: where the map camera looks.
package com.google.android.gms.maps.model;

/**
 * The point shown at the centre of the map view and the zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
