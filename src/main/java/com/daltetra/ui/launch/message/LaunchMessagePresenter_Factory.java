/*
 * Builds LaunchMessagePresenter instances from three providers. get() asks each provider for its
 * value and passes the three to the constructor, so each call makes a new presenter; sharing one
 * takes scoping outside this class. create wraps a set of providers in a factory, and
 * newLaunchMessagePresenter builds a presenter from ready values with no providers involved.
 */
package com.daltetra.ui.launch.message;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LaunchMessagePresenter_Factory<V extends LaunchMessageMvpView> implements
    Factory<LaunchMessagePresenter<V>> {

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LaunchMessagePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LaunchMessagePresenter<V> get() {
    // Delegates to provideInstance, so get() and the static path build presenters the same way.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LaunchMessageMvpView> LaunchMessagePresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are read in constructor order: data manager, scheduler provider, then
    // disposable container.
    return new LaunchMessagePresenter<V>(dataManagerProvider.get(), schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public static <V extends LaunchMessageMvpView> LaunchMessagePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LaunchMessagePresenter_Factory<V>(dataManagerProvider, schedulerProvider,
        compositeDisposableProvider);
  }

  public static <V extends LaunchMessageMvpView> LaunchMessagePresenter<V> newLaunchMessagePresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Takes ready values rather than providers, for callers that already hold the dependencies.
    return new LaunchMessagePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
