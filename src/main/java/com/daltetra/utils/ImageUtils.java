package com.daltetra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class ImageUtils {

    private ImageUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Releases the drawable's hold on the view it was drawn in.
     */
    public static void clearDrawableImage(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Marker icon from a (vector) drawable resource drawn at its own size; null when it cannot be
     * drawn, which leaves the map's default marker.
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, int resId) {
        Bitmap bitmap = getBitmapFromVectorDrawable(context, resId, 1);
        return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null;
    }

    /**
     * Marker icon from a bitmap drawable resource (png, jpg); null when it cannot be decoded.
     */
    public static BitmapDescriptor getBitmapDescriptorFromDrawable(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null;
    }

    /**
     * Draws the drawable resource into a bitmap of its intrinsic size times scaleFactor. Null
     * when the drawable is missing or has no intrinsic size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int resId, int scaleFactor) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth() * scaleFactor;
        int height = drawable.getIntrinsicHeight() * scaleFactor;
        if (width <= 0 || height <= 0) {
            return null;
        }
        drawable = drawable.mutate();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
