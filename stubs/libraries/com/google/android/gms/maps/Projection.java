// Stand-in for the Google Maps SDK: converts between map points and view pixels.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the camera and view size. The stand-in map is flat: both axes are linear in
 * degrees, 256dp for 360 degrees at zoom 0, doubling with each zoom level, the camera target at
 * the view's centre.
 */
public class Projection {

    private final LatLng mTarget;
    private final int mWidth;
    private final int mHeight;
    private final double mPixelsPerDegree;

    Projection(CameraPosition camera, int width, int height, float density) {
        mTarget = camera.target;
        mWidth = width;
        mHeight = height;
        mPixelsPerDegree = pixelsPerDegree(camera.zoom, density);
    }

    static double pixelsPerDegree(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom) / 360;
    }

    /**
     * Pixel position of the point within the map view.
     */
    public Point toScreenLocation(LatLng location) {
        int x = (int) Math.round(mWidth / 2.0 + (location.longitude - mTarget.longitude) * mPixelsPerDegree);
        int y = (int) Math.round(mHeight / 2.0 - (location.latitude - mTarget.latitude) * mPixelsPerDegree);
        return new Point(x, y);
    }

    public VisibleRegion getVisibleRegion() {
        double halfLat = mHeight / 2.0 / mPixelsPerDegree;
        double halfLng = mWidth / 2.0 / mPixelsPerDegree;
        return new VisibleRegion(new LatLngBounds(
                new LatLng(mTarget.latitude - halfLat, mTarget.longitude - halfLng),
                new LatLng(mTarget.latitude + halfLat, mTarget.longitude + halfLng)));
    }
}
