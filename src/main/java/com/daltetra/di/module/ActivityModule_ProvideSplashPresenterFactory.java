/*
 * Supplies a SplashPresenter bound as SplashMvpPresenter<SplashMvpView> through Dagger's Factory
 * interface. Each get pulls a SplashPresenter from presenterProvider, passes it to the module's
 * provideSplashPresenter and returns the null-checked result. The factory keeps only the module
 * and the provider, so every call repeats both steps.
 */
package com.daltetra.di.module;

import com.daltetra.ui.splash.SplashMvpPresenter;
import com.daltetra.ui.splash.SplashMvpView;
import com.daltetra.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  private final ActivityModule module;

  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * The provider is called first, so if it throws, the module method never runs.
   */
  public static SplashMvpPresenter<SplashMvpView> provideInstance(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return proxyProvideSplashPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashMvpPresenter<SplashMvpView> proxyProvideSplashPresenter(
      ActivityModule module, SplashPresenter<SplashMvpView> presenter) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
