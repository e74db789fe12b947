/*
 * Supplies LaunchMessageMvpPresenter for ActivityModule.provideLaunchMessagePresenter. The factory
 * holds the module and a Provider of the concrete LaunchMessagePresenter; get() resolves that
 * presenter, hands it to the module method and returns the null-checked result. create and the
 * public constructor build identical factories.
 */
package com.daltetra.di.module;

import com.daltetra.ui.launch.message.LaunchMessageMvpPresenter;
import com.daltetra.ui.launch.message.LaunchMessageMvpView;
import com.daltetra.ui.launch.message.LaunchMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLaunchMessagePresenterFactory
    implements Factory<LaunchMessageMvpPresenter<LaunchMessageMvpView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter; that binding, not this factory, decides whether repeated
   * get() calls share one object.
   */
  private final Provider<LaunchMessagePresenter<LaunchMessageMvpView>> presenterProvider;

  public ActivityModule_ProvideLaunchMessagePresenterFactory(
      ActivityModule module,
      Provider<LaunchMessagePresenter<LaunchMessageMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LaunchMessageMvpPresenter<LaunchMessageMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static LaunchMessageMvpPresenter<LaunchMessageMvpView> provideInstance(
      ActivityModule module,
      Provider<LaunchMessagePresenter<LaunchMessageMvpView>> presenterProvider) {
    // Resolving the presenter before calling the module keeps the module method free of Provider
    // types; it only ever sees a built presenter.
    return proxyProvideLaunchMessagePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLaunchMessagePresenterFactory create(
      ActivityModule module,
      Provider<LaunchMessagePresenter<LaunchMessageMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLaunchMessagePresenterFactory(module, presenterProvider);
  }

  public static LaunchMessageMvpPresenter<LaunchMessageMvpView> proxyProvideLaunchMessagePresenter(
      ActivityModule instance,
      LaunchMessagePresenter<LaunchMessageMvpView> presenter) {
    // The module method is declared to return a non-null value, and this check enforces it at
    // runtime with the given message.
    return Preconditions.checkNotNull(
        instance.provideLaunchMessagePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
