/*
 * Builds CustomActionBarPresenter instances for dependency injection. An instance keeps three
 * providers and, on each get, takes a data manager, a scheduler provider and a composite
 * disposable from them and constructs a new presenter. The static methods give the same
 * construction from providers or from ready values, plus a way to create the factory itself.
 */
package com.daltetra.ui.components.actionbar;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Generic in V, so one factory class serves presenters for any view type bounded by
 * CustomActionBarMvpView.
 */
public final class CustomActionBarPresenter_Factory<V extends CustomActionBarMvpView> implements Factory<CustomActionBarPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CustomActionBarPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CustomActionBarPresenter<V> get() {
    // Nothing is cached here: every get returns a new presenter with freshly requested
    // dependencies.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomActionBarMvpView> CustomActionBarPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Dependencies are taken in constructor order: data manager, scheduler provider, then
    // composite disposable.
    return new CustomActionBarPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CustomActionBarMvpView> CustomActionBarPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomActionBarPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Takes values that are already resolved and bypasses the providers completely.
   */
  public static <V extends CustomActionBarMvpView> CustomActionBarPresenter<V> newCustomActionBarPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CustomActionBarPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
