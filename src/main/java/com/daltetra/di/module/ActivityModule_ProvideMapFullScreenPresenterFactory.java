/*
 * Supplies the full-screen map presenter, typed as
 * MapFullScreenMvpPresenter<MapFullScreenMvpView>, through Dagger's Factory interface. get passes
 * the stored module and presenter provider to provideInstance. That method resolves a concrete
 * MapFullScreenPresenter and lets the module's provideMapFullScreenPresenter return it under the
 * interface type. Nothing is cached here, so each get call repeats both steps.
 */
package com.daltetra.di.module;

import com.daltetra.ui.map.MapFullScreenMvpPresenter;
import com.daltetra.ui.map.MapFullScreenMvpView;
import com.daltetra.ui.map.MapFullScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMapFullScreenPresenterFactory implements Factory<MapFullScreenMvpPresenter<MapFullScreenMvpView>> {
  private final ActivityModule module;

  /**
   * Yields the concrete presenter. It is queried once per get call and always before the module
   * method, so the module only ever receives an already-built instance.
   */
  private final Provider<MapFullScreenPresenter<MapFullScreenMvpView>> presenterProvider;

  public ActivityModule_ProvideMapFullScreenPresenterFactory(
      ActivityModule module,
      Provider<MapFullScreenPresenter<MapFullScreenMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapFullScreenMvpPresenter<MapFullScreenMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static MapFullScreenMvpPresenter<MapFullScreenMvpView> provideInstance(
      ActivityModule module,
      Provider<MapFullScreenPresenter<MapFullScreenMvpView>> presenterProvider) {
    return proxyProvideMapFullScreenPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMapFullScreenPresenterFactory create(
      ActivityModule module,
      Provider<MapFullScreenPresenter<MapFullScreenMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMapFullScreenPresenterFactory(module, presenterProvider);
  }

  public static MapFullScreenMvpPresenter<MapFullScreenMvpView> proxyProvideMapFullScreenPresenter(
      ActivityModule module,
      MapFullScreenPresenter<MapFullScreenMvpView> presenter) {
    // Rejects a null return with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMapFullScreenPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
