/*
 * Implements Dagger's Factory for ActivityModule's favorites presenter binding: get() pulls a
 * FavoritesPresenter from the held Provider, passes it to the module's provideFavoritesPresenter
 * and returns the result as the Mvp interface. The static provideInstance and proxy methods run
 * the same path without a factory instance, and create is a static shorthand for the constructor.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.favorites.FavoritesMvpPresenter;
import com.daltetra.ui.main.favorites.FavoritesMvpView;
import com.daltetra.ui.main.favorites.FavoritesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFavoritesPresenterFactory
    implements Factory<FavoritesMvpPresenter<FavoritesMvpView>> {
  private final ActivityModule module;

  private final Provider<FavoritesPresenter<FavoritesMvpView>> presenterProvider;

  public ActivityModule_ProvideFavoritesPresenterFactory(
      ActivityModule module,
      Provider<FavoritesPresenter<FavoritesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FavoritesMvpPresenter<FavoritesMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static FavoritesMvpPresenter<FavoritesMvpView> provideInstance(
      ActivityModule module,
      Provider<FavoritesPresenter<FavoritesMvpView>> presenterProvider) {
    // Calls presenterProvider.get() on every invocation, so whether the same presenter comes back
    // depends on that provider, not on this factory.
    return proxyProvideFavoritesPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFavoritesPresenterFactory create(
      ActivityModule module,
      Provider<FavoritesPresenter<FavoritesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFavoritesPresenterFactory(module, presenterProvider);
  }

  public static FavoritesMvpPresenter<FavoritesMvpView> proxyProvideFavoritesPresenter(
      ActivityModule instance,
      FavoritesPresenter<FavoritesMvpView> presenter) {
    // A null from the module method fails here with the given message instead of reaching the
    // injection point.
    return Preconditions.checkNotNull(
        instance.provideFavoritesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
