/*
 * Supplies the main map presenter under its MapMvpPresenter<MapMvpView> interface through Dagger's
 * Factory interface. Control runs from get to provideInstance, which builds a MapPresenter from
 * presenterProvider and passes it to the module's provideMapPresenter. The module's result is
 * null-checked and returned without being cached.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.map.MapMvpPresenter;
import com.daltetra.ui.main.map.MapMvpView;
import com.daltetra.ui.main.map.MapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMapPresenterFactory implements Factory<MapMvpPresenter<MapMvpView>> {
  private final ActivityModule module;

  private final Provider<MapPresenter<MapMvpView>> presenterProvider;

  public ActivityModule_ProvideMapPresenterFactory(
      ActivityModule module, Provider<MapPresenter<MapMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapMvpPresenter<MapMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static MapMvpPresenter<MapMvpView> provideInstance(
      ActivityModule module, Provider<MapPresenter<MapMvpView>> presenterProvider) {
    return proxyProvideMapPresenter(module, presenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Neither checks its arguments, so a null module or
   * provider fails with a NullPointerException only when get first runs.
   */
  public static ActivityModule_ProvideMapPresenterFactory create(
      ActivityModule module, Provider<MapPresenter<MapMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMapPresenterFactory(module, presenterProvider);
  }

  public static MapMvpPresenter<MapMvpView> proxyProvideMapPresenter(
      ActivityModule module, MapPresenter<MapMvpView> presenter) {
    // A null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMapPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
