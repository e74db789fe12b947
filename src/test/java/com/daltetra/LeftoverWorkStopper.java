package com.daltetra;

import com.androidnetworking.internal.InternalNetworking;
import com.bumptech.glide.Glide;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test's app is set up, ends the background work that an earlier test left running
 * (calls in flight, RxJava's location waits, Glide's loads), then drops what that work posted
 * to the main looper since Robolectric's reset, so that none of it reaches the new app or its
 * backend. Named in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class LeftoverWorkStopper implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        InternalNetworking.getClient().dispatcher().cancelAll();
        Schedulers.shutdown();
        awaitRxThreads();
        Schedulers.start();
        Glide.tearDown();
        ShadowPausedLooper.resetLoopers();
    }

    /**
     * A shut-down scheduler's thread still ends the task it runs (a cancelled call reports its
     * error), and that task posts its result to the main looper. Posted after the looper reset,
     * it would run on the earlier test's views while Robolectric sets up the next app, which has
     * no Application yet; so the reset waits for those threads to end (10 s at most in all).
     */
    private static void awaitRxThreads() {
        long end = System.currentTimeMillis() + 10000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Rx") && thread != Thread.currentThread()) {
                try {
                    thread.join(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
