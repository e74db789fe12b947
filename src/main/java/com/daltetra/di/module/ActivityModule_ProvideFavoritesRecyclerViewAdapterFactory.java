/*
 * Factory for the favorites adapter binding: get(), provideInstance and the proxy method chain
 * down to ActivityModule.provideFavoritesRecyclerViewAdapter with no other dependency, so each
 * get() yields a fresh adapter with its own empty list.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.favorites.FavoritesRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory
    implements Factory<FavoritesRecyclerViewAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FavoritesRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static FavoritesRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideFavoritesRecyclerViewAdapter(module);
  }

  public static ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory(module);
  }

  public static FavoritesRecyclerViewAdapter proxyProvideFavoritesRecyclerViewAdapter(
      ActivityModule instance) {
    // Rejects a null from the module method with the message given, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideFavoritesRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
