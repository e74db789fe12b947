/*
 * Supplies a LaunchSliderRecyclerViewAdapter through Dagger's Factory interface. get passes the
 * stored ActivityModule to provideInstance, which calls the module's provider method again on each
 * call because nothing here caches the result.
 */
package com.daltetra.di.module;

import com.daltetra.ui.launch.slider.LaunchSliderRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory implements Factory<LaunchSliderRecyclerViewAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LaunchSliderRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static LaunchSliderRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideLaunchSliderRecyclerViewAdapter(module);
  }

  public static ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory(module);
  }

  public static LaunchSliderRecyclerViewAdapter proxyProvideLaunchSliderRecyclerViewAdapter(ActivityModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null adapter.
    return Preconditions.checkNotNull(
        module.provideLaunchSliderRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
