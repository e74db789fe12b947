/*
 * Supplies a WebPresenter bound as WebMvpPresenter<WebMvpView> through Dagger's Factory interface.
 * get forwards the stored module and provider to provideInstance. That method resolves the
 * WebPresenter and lets the module's provideWebPresenter return it under the interface type,
 * without caching.
 */
package com.daltetra.di.module;

import com.daltetra.ui.web.WebMvpPresenter;
import com.daltetra.ui.web.WebMvpView;
import com.daltetra.ui.web.WebPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebPresenterFactory implements Factory<WebMvpPresenter<WebMvpView>> {
  private final ActivityModule module;

  /**
   * Called once per get, always ahead of the module method.
   */
  private final Provider<WebPresenter<WebMvpView>> presenterProvider;

  public ActivityModule_ProvideWebPresenterFactory(
      ActivityModule module, Provider<WebPresenter<WebMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebMvpPresenter<WebMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static WebMvpPresenter<WebMvpView> provideInstance(
      ActivityModule module, Provider<WebPresenter<WebMvpView>> presenterProvider) {
    return proxyProvideWebPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWebPresenterFactory create(
      ActivityModule module, Provider<WebPresenter<WebMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWebPresenterFactory(module, presenterProvider);
  }

  public static WebMvpPresenter<WebMvpView> proxyProvideWebPresenter(
      ActivityModule module, WebPresenter<WebMvpView> presenter) {
    // A null result from the module is rejected with a NullPointerException carrying this message,
    // so get never returns null.
    return Preconditions.checkNotNull(
        module.provideWebPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
