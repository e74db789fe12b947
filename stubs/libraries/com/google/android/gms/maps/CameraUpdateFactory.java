// Stand-in for the Google Maps SDK: makes camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes CameraUpdates for GoogleMap.moveCamera and animateCamera.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(current.target, current.zoom + 1));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(current.target, current.zoom - 1));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, zoom));
    }

    /**
     * Centres the bounds at the highest zoom that fits them in a width x height area less padding
     * on each side. Applying it throws IllegalStateException when the padding leaves no room.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, viewWidth, viewHeight, density) -> {
            int innerWidth = width - 2 * padding;
            int innerHeight = height - 2 * padding;
            if (innerWidth <= 0 || innerHeight <= 0) {
                throw new IllegalStateException("View size is too small after padding is applied.");
            }
            // Spans are plain degree differences, so bounds that cross the 180th meridian give a
            // negative longitude span that is then ignored, and latitude is fitted linearly; the
            // real map fits such bounds across the meridian on its Mercator projection.
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double pixelsPerDegree = Double.POSITIVE_INFINITY;
            if (latSpan > 0) {
                pixelsPerDegree = innerHeight / latSpan;
            }
            if (lngSpan > 0) {
                pixelsPerDegree = Math.min(pixelsPerDegree, innerWidth / lngSpan);
            }
            float zoom = Double.isInfinite(pixelsPerDegree) ? GoogleMap.MAX_ZOOM
                    : (float) (Math.log(pixelsPerDegree / Projection.pixelsPerDegree(0, density)) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }
}
