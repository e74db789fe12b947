// Stand-in for the Google Maps SDK: which built-in controls and gestures the map offers.
package com.google.android.gms.maps;

/**
 * Gesture switches (they gate GoogleMap.performCameraMove) and the zoom buttons' visibility.
 */
public final class UiSettings {

    private final MapView mMapView;
    boolean mScrollGesturesEnabled = true;
    boolean mZoomGesturesEnabled = true;

    UiSettings(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * The stand-in draws no my-location button, so there is nothing to switch.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mMapView.setZoomControlsVisible(enabled);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }
}
