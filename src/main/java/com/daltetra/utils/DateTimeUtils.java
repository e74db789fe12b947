package com.daltetra.utils;

public final class DateTimeUtils {

    private DateTimeUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Current time in seconds since the Unix epoch.
     */
    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
