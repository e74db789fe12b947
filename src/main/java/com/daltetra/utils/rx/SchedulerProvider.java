package com.daltetra.utils.rx;

import io.reactivex.Scheduler;

/**
 * Schedulers for Rx chains; an interface so tests can swap in immediate ones.
 */
public interface SchedulerProvider {

    Scheduler ui();

    Scheduler io();
}
