// Stand-in for the Google Maps SDK: the map area, a plain background with the built-in zoom buttons.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one GoogleMap. The zoom buttons carry the tags of the real map view's buttons and sit in
 * a LinearLayout inside a RelativeLayout, as there.
 */
public class MapView extends FrameLayout {

    private static final int MAP_COLOR = 0xFFE5E3DF;

    final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mZoomControls;
    private GoogleMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MAP_COLOR);

        mZoomControls = new LinearLayout(context);
        mZoomControls.setOrientation(LinearLayout.VERTICAL);
        mZoomControls.addView(zoomButton("+", "GoogleMapZoomInButton", "Zoom in", CameraUpdateFactory.zoomIn()));
        mZoomControls.addView(zoomButton("\u2212", "GoogleMapZoomOutButton", "Zoom out", CameraUpdateFactory.zoomOut()));

        RelativeLayout controlsLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlsLayer.addView(mZoomControls, params);
        addView(controlsLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new GoogleMap(this);
        }
    }

    /**
     * Nothing renders in the background, so there is nothing to resume.
     */
    public void onResume() {
    }

    /**
     * Nothing renders in the background, so there is nothing to pause.
     */
    public void onPause() {
    }

    /**
     * Stops a running camera animation and drops pending getMapAsync callbacks.
     */
    public void onDestroy() {
        if (mMap != null) {
            mMap.cancelAnimation();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hands the map to the callback from the main looper.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap == null) {
            mMap = new GoogleMap(this);
        }
        GoogleMap map = mMap;
        mHandler.post(() -> callback.onMapReady(map));
    }

    void setZoomControlsVisible(boolean visible) {
        mZoomControls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private View zoomButton(String label, String tag, String description, CameraUpdate update) {
        TextView button = new TextView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(20);
        button.setBackgroundColor(0xFFFFFFFF);
        button.setTag(tag);
        button.setContentDescription(description);
        button.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.animateCameraFromControls(update);
            }
        });
        return button;
    }
}
