// Stand-in for the Google Maps SDK: a marker on the map.
package com.google.android.gms.maps.model;

/**
 * A marker; equal only to itself. Hidden markers cannot be tapped.
 */
public final class Marker {

    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private String mTitle;
    private boolean mVisible = true;

    /**
     * Made by GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mIcon = options.mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
