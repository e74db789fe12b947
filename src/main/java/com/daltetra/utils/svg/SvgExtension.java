package com.daltetra.utils.svg;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class SvgExtension {

    private SvgExtension() {
        // This utility class is not publicly instantiable
    }

    /**
     * Adds a rounded-corners transformation; the radius is in dp.
     */
    public static RequestOptions roundedCorners(RequestOptions requestOptions, Context context, int radiusDp) {
        int radiusPx = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        return requestOptions.transform(new RoundedCorners(radiusPx));
    }
}
