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
        Schedulers.start();
        Glide.tearDown();
        ShadowPausedLooper.resetLoopers();
    }
}
