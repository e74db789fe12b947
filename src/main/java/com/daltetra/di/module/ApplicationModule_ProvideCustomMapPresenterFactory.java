/*
 * Supplies the map presenter binding as the CustomMapMvpPresenter interface. A call to get() goes
 * through provideInstance, which draws a concrete CustomMapPresenter from the stored provider and
 * passes it to the module via the proxy method. Nothing is cached here, so each call asks the
 * provider anew.
 */
package com.daltetra.di.module;

import com.daltetra.ui.components.map.CustomMapMvpPresenter;
import com.daltetra.ui.components.map.CustomMapMvpView;
import com.daltetra.ui.components.map.CustomMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomMapPresenterFactory implements Factory<CustomMapMvpPresenter<CustomMapMvpView>> {
  private final ApplicationModule module;

  private final Provider<CustomMapPresenter<CustomMapMvpView>> presenterProvider;

  public ApplicationModule_ProvideCustomMapPresenterFactory(
      ApplicationModule module,
      Provider<CustomMapPresenter<CustomMapMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CustomMapMvpPresenter<CustomMapMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Reads the provider exactly once, then defers to the proxy for the module call and null check.
   */
  public static CustomMapMvpPresenter<CustomMapMvpView> provideInstance(
      ApplicationModule module,
      Provider<CustomMapPresenter<CustomMapMvpView>> presenterProvider) {
    return proxyProvideCustomMapPresenter(module, presenterProvider.get());
  }

  public static ApplicationModule_ProvideCustomMapPresenterFactory create(
      ApplicationModule module,
      Provider<CustomMapPresenter<CustomMapMvpView>> presenterProvider) {
    return new ApplicationModule_ProvideCustomMapPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from provideCustomMapPresenter is rejected here with that message, since the binding is
   * not nullable.
   */
  public static CustomMapMvpPresenter<CustomMapMvpView> proxyProvideCustomMapPresenter(
      ApplicationModule instance, CustomMapPresenter<CustomMapMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomMapPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
