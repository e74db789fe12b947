/*
 * Factory for the home adapter binding; each get() calls the module method once, and that method
 * builds a new adapter over a fresh empty ArrayList.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.home.HomeRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideHomeRecyclerViewAdapterFactory
    implements Factory<HomeRecyclerViewAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideHomeRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static HomeRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideHomeRecyclerViewAdapter(module);
  }

  public static ActivityModule_ProvideHomeRecyclerViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideHomeRecyclerViewAdapterFactory(module);
  }

  public static HomeRecyclerViewAdapter proxyProvideHomeRecyclerViewAdapter(
      ActivityModule instance) {
    // Null results from the module method are turned into an exception carrying the given message.
    return Preconditions.checkNotNull(
        instance.provideHomeRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
