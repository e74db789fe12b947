/*
 * Supplies LaunchMvpPresenter: the concrete LaunchPresenter comes from the held Provider, is
 * passed to ActivityModule.provideLaunchPresenter, and is returned after a null check. The static
 * methods let the same steps run without building a factory.
 */
package com.daltetra.di.module;

import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;
import com.daltetra.ui.launch.LaunchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLaunchPresenterFactory
    implements Factory<LaunchMvpPresenter<LaunchMvpView>> {
  private final ActivityModule module;

  private final Provider<LaunchPresenter<LaunchMvpView>> presenterProvider;

  public ActivityModule_ProvideLaunchPresenterFactory(
      ActivityModule module, Provider<LaunchPresenter<LaunchMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LaunchMvpPresenter<LaunchMvpView> get() {
    // Each call goes through the full path again, with no result stored on this object.
    return provideInstance(module, presenterProvider);
  }

  public static LaunchMvpPresenter<LaunchMvpView> provideInstance(
      ActivityModule module, Provider<LaunchPresenter<LaunchMvpView>> presenterProvider) {
    // presenterProvider.get() runs before the module is touched, so the module only ever receives
    // a constructed presenter.
    return proxyProvideLaunchPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLaunchPresenterFactory create(
      ActivityModule module, Provider<LaunchPresenter<LaunchMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLaunchPresenterFactory(module, presenterProvider);
  }

  public static LaunchMvpPresenter<LaunchMvpView> proxyProvideLaunchPresenter(
      ActivityModule instance, LaunchPresenter<LaunchMvpView> presenter) {
    // Turns a null from provideLaunchPresenter into an exception carrying the given message.
    return Preconditions.checkNotNull(
        instance.provideLaunchPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
