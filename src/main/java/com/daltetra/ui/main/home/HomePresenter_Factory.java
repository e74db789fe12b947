/*
 * Dagger factory that builds HomePresenter instances from providers for its three dependencies.
 * get delegates to provideInstance, which pulls a value from each provider at that moment. create
 * wraps the providers, and newHomePresenter takes ready-made dependencies directly.
 */
package com.daltetra.ui.main.home;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenter_Factory<V extends HomeMvpView> implements Factory<HomePresenter<V>> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get is called.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call constructs a new presenter from whatever the providers return at that time.
   */
  @Override
  public HomePresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends HomeMvpView> HomePresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends HomeMvpView> HomePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter from already resolved dependencies without touching any provider.
   */
  public static <V extends HomeMvpView> HomePresenter<V> newHomePresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new HomePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
