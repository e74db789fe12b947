// Stand-in for the Google Maps SDK: a camera change, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Computes the new camera from the current one and the map view's size.
 */
public final class CameraUpdate {

    interface Transform {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight, float density);
    }

    final Transform mTransform;

    CameraUpdate(Transform transform) {
        mTransform = transform;
    }
}
