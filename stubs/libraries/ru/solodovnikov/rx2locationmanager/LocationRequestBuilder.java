// Stand-in for rx2locationmanager: tries location sources in order through android.location.LocationManager.
package ru.solodovnikov.rx2locationmanager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Single;

/**
 * Each added source is tried in the order added; the first to give a Location wins. A source
 * that fails (no fix, fix too old, timeout, missing provider or permission) passes on to the
 * next one; when all fail, the default location is emitted, or the last error without one.
 */
public class LocationRequestBuilder {

    private final LocationManager mLocationManager;
    private final List<Single<Location>> mSources = new ArrayList<>();
    private Location mDefaultLocation;

    public LocationRequestBuilder(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The provider's last known fix, if it is not older than maxAge.
     */
    public LocationRequestBuilder addLastLocation(String provider, LocationTime maxAge) {
        mSources.add(Single.fromCallable(() -> {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location == null) {
                throw new NoSuchElementException("No last location from " + provider);
            }
            long age = System.currentTimeMillis() - location.getTime();
            if (age > maxAge.mTimeUnit.toMillis(maxAge.mTime)) {
                throw new NoSuchElementException("Last location from " + provider + " is too old");
            }
            return location;
        }));
        return this;
    }

    /**
     * One new fix from the provider, waited for at most timeout.
     */
    public LocationRequestBuilder addRequestLocation(String provider, LocationTime timeout) {
        mSources.add(Single.<Location>create(emitter -> {
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLocationManager.removeUpdates(this);
                    emitter.onSuccess(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            emitter.setCancellable(() -> mLocationManager.removeUpdates(listener));
            mLocationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }).timeout(timeout.mTime, timeout.mTimeUnit));
        return this;
    }

    public LocationRequestBuilder setDefaultLocation(Location location) {
        mDefaultLocation = location;
        return this;
    }

    /**
     * Runs the sources when subscribed to.
     */
    public Single<Location> create() {
        Single<Location> result = mSources.isEmpty()
                ? Single.<Location>error(new NoSuchElementException("No location source"))
                : mSources.get(mSources.size() - 1);
        for (int i = mSources.size() - 2; i >= 0; i--) {
            Single<Location> next = result;
            result = mSources.get(i).onErrorResumeNext(next);
        }
        if (mDefaultLocation != null) {
            result = result.onErrorReturnItem(mDefaultLocation);
        }
        return result;
    }
}
