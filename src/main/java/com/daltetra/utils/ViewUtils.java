package com.daltetra.utils;

import android.content.Context;

public final class ViewUtils {

    private ViewUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Status bar height in px, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
