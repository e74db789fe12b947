// Stand-in for the Google Maps SDK: the map's markers, camera and listeners (no map tiles).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera changes tell the listeners started, move, then idle. moveCamera does so at once;
 * animateCamera reaches its target after the animation time on the main looper, and a newer
 * camera change first cancels it (canceled listener, CancelableCallback.onCancel).
 */
public class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final int DEFAULT_ANIMATION_MS = 250;

    private final MapView mMapView;
    private final UiSettings mUiSettings;
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);

    private OnMarkerClickListener mOnMarkerClickListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private OnCameraMoveStartedListener mOnCameraMoveStartedListener;
    private OnCameraMoveCanceledListener mOnCameraMoveCanceledListener;
    private OnCameraMoveListener mOnCameraMoveListener;

    private Runnable mPendingAnimation;
    private CancelableCallback mPendingCallback;

    GoogleMap(MapView mapView) {
        mMapView = mapView;
        mUiSettings = new UiSettings(mapView);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = resolve(update);
        cancelAnimation();
        notifyMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        finishMove(position);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animate(resolve(update), durationMs, callback, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Projection getProjection() {
        return new Projection(mCameraPosition, mMapView.getWidth(), mMapView.getHeight(),
                mMapView.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * Needs a location permission to enable, as the real map does; the stand-in draws no
     * location dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = mMapView.getContext();
        if (enabled
                && context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                        != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid())
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        mOnCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        mOnCameraMoveCanceledListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        mOnCameraMoveListener = listener;
    }

    // ---- Simulation hooks (not part of the real API): what a user's tap or drag would do. ----

    /**
     * A user's tap on the marker: ignored for hidden or removed markers; the marker click
     * listener runs, and unless it returns true the camera centres on the marker.
     */
    public void performMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker) || !marker.isVisible()) {
            return;
        }
        if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        animate(new CameraPosition(marker.getPosition(), mCameraPosition.zoom), DEFAULT_ANIMATION_MS,
                null, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /**
     * A user's drag/pinch ending at target and zoom: started (REASON_GESTURE), move, idle. The
     * target changes only while scroll gestures are enabled, the zoom only while zoom gestures are.
     */
    public void performCameraMove(LatLng target, float zoom) {
        if (!mUiSettings.mScrollGesturesEnabled && !mUiSettings.mZoomGesturesEnabled) {
            return;
        }
        cancelAnimation();
        notifyMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        finishMove(new CameraPosition(
                mUiSettings.mScrollGesturesEnabled ? target : mCameraPosition.target,
                mUiSettings.mZoomGesturesEnabled ? zoom : mCameraPosition.zoom));
    }

    // ---- end of simulation hooks ----

    /**
     * The built-in zoom buttons' camera change.
     */
    void animateCameraFromControls(CameraUpdate update) {
        animate(resolve(update), DEFAULT_ANIMATION_MS, null, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /**
     * Stops a running animation where it is.
     */
    void cancelAnimation() {
        if (mPendingAnimation == null) {
            return;
        }
        mMapView.mHandler.removeCallbacks(mPendingAnimation);
        CancelableCallback callback = mPendingCallback;
        mPendingAnimation = null;
        mPendingCallback = null;
        if (mOnCameraMoveCanceledListener != null) {
            mOnCameraMoveCanceledListener.onCameraMoveCanceled();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    private CameraPosition resolve(CameraUpdate update) {
        return update.mTransform.apply(mCameraPosition, mMapView.getWidth(), mMapView.getHeight(),
                mMapView.getResources().getDisplayMetrics().density);
    }

    private void animate(CameraPosition position, int durationMs, CancelableCallback callback, int reason) {
        cancelAnimation();
        notifyMoveStarted(reason);
        mPendingCallback = callback;
        mPendingAnimation = () -> {
            mPendingAnimation = null;
            mPendingCallback = null;
            finishMove(position);
            if (callback != null) {
                callback.onFinish();
            }
        };
        mMapView.mHandler.postDelayed(mPendingAnimation, durationMs);
    }

    private void notifyMoveStarted(int reason) {
        if (mOnCameraMoveStartedListener != null) {
            mOnCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void finishMove(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        mCameraPosition = new CameraPosition(position.target, zoom);
        if (mOnCameraMoveListener != null) {
            mOnCameraMoveListener.onCameraMove();
        }
        if (mOnCameraIdleListener != null) {
            mOnCameraIdleListener.onCameraIdle();
        }
    }

    public interface OnMarkerClickListener {
        /**
         * True when the tap was handled (the map then does not centre on the marker).
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
