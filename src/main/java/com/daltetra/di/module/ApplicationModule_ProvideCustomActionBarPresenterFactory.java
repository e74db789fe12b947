/*
 * Supplies the action bar presenter binding, exposing the concrete CustomActionBarPresenter
 * through its MVP presenter interface. The static create builds the factory from the module and a
 * provider of the concrete presenter; get() delegates to provideInstance, which takes one
 * presenter from that provider and hands it to the module method through the proxy. No instance is
 * kept, so repeated get() calls may return different presenters.
 */
package com.daltetra.di.module;

import com.daltetra.ui.components.actionbar.CustomActionBarMvpPresenter;
import com.daltetra.ui.components.actionbar.CustomActionBarMvpView;
import com.daltetra.ui.components.actionbar.CustomActionBarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomActionBarPresenterFactory implements Factory<CustomActionBarMvpPresenter<CustomActionBarMvpView>> {
  private final ApplicationModule module;

  /**
   * Source of the concrete presenter; read once per get(), never at construction.
   */
  private final Provider<CustomActionBarPresenter<CustomActionBarMvpView>> presenterProvider;

  public ApplicationModule_ProvideCustomActionBarPresenterFactory(
      ApplicationModule module,
      Provider<CustomActionBarPresenter<CustomActionBarMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CustomActionBarMvpPresenter<CustomActionBarMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Static so the same lookup works without a factory instance, given only the module and
   * provider.
   */
  public static CustomActionBarMvpPresenter<CustomActionBarMvpView> provideInstance(
      ApplicationModule module,
      Provider<CustomActionBarPresenter<CustomActionBarMvpView>> presenterProvider) {
    return proxyProvideCustomActionBarPresenter(module, presenterProvider.get());
  }

  public static ApplicationModule_ProvideCustomActionBarPresenterFactory create(
      ApplicationModule module,
      Provider<CustomActionBarPresenter<CustomActionBarMvpView>> presenterProvider) {
    return new ApplicationModule_ProvideCustomActionBarPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module's provide method and fails with the stated message if it returns null.
   */
  public static CustomActionBarMvpPresenter<CustomActionBarMvpView> proxyProvideCustomActionBarPresenter(
      ApplicationModule instance, CustomActionBarPresenter<CustomActionBarMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomActionBarPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
