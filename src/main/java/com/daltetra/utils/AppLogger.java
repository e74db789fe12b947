/*
 * Sends debug and error messages to Android's log, all under one fixed tag so they can be filtered
 * together.
 */
package com.daltetra.utils;

import android.util.Log;

public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
        // This utility class is not publicly instantiable
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
