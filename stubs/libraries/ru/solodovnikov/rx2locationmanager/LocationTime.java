// Stand-in for rx2locationmanager: an amount of time (a maximum fix age or a request timeout).
package ru.solodovnikov.rx2locationmanager;

import java.util.concurrent.TimeUnit;

/**
 * A duration in the given unit.
 */
public class LocationTime {

    final long mTime;
    final TimeUnit mTimeUnit;

    public LocationTime(long time, TimeUnit timeUnit) {
        mTime = time;
        mTimeUnit = timeUnit;
    }
}
