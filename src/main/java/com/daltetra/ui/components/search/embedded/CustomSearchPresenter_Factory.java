/*
 * Builds CustomSearchPresenter instances for Dagger from three providers: DataManager,
 * SchedulerProvider and CompositeDisposable. create only stores the providers, and get resolves
 * them each time it is called. newCustomSearchPresenter builds from values already in hand.
 */
package com.daltetra.ui.components.search.embedded;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomSearchPresenter_Factory<V extends CustomSearchMvpView> implements Factory<CustomSearchPresenter<V>> {
  /**
   * Kept as providers, not values, so each get call can resolve them again.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CustomSearchPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a new presenter on every call; this factory keeps no instance, so any reuse depends on
   * how the provider passed in is scoped.
   */
  @Override
  public CustomSearchPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomSearchMvpView> CustomSearchPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Calls the providers in constructor order, once each per presenter.
    return new CustomSearchPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Resolves nothing now; dependencies are fetched only when get or provideInstance runs.
   */
  public static <V extends CustomSearchMvpView> CustomSearchPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomSearchPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds straight from resolved dependencies, with no providers involved.
   */
  public static <V extends CustomSearchMvpView> CustomSearchPresenter<V> newCustomSearchPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CustomSearchPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
