package com.daltetra.ui.components.location;

/**
 * A latitude and longitude pair. An empty location (no fix) holds 0 for both.
 */
public class SimpleLocation {

    /**
     * Outcome of a location request; each method gets the location found, or an empty one.
     */
    public interface ISimpleLocationCallback {
        void onLocationRequestComplete(SimpleLocation location);

        void onLocationRequestError(SimpleLocation location);

        void onLocationRequestDenied(SimpleLocation location);

        void onLocationNoPermissions(SimpleLocation location);
    }

    private final double mLatitude;
    private final double mLongitude;

    public SimpleLocation() {
        this(0, 0);
    }

    public SimpleLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
