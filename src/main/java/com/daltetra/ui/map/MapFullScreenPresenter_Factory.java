/*
 * Dagger factory that builds MapFullScreenPresenter instances from providers of its three
 * dependencies. get() pulls a fresh value from each provider and constructs a new presenter every
 * time it is called. Static helpers let generated code either wrap providers into a factory or
 * construct the presenter from ready values.
 */
package com.daltetra.ui.map;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapFullScreenPresenter_Factory<V extends MapFullScreenMvpView>
        implements Factory<MapFullScreenPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MapFullScreenPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MapFullScreenPresenter<V> get() {
    // Delegates to the static builder, so the provider-based and direct paths construct the
    // presenter the same way.
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MapFullScreenMvpView>
      MapFullScreenPresenter<V> provideInstance(
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider's get() is called once per presenter built.
    return new MapFullScreenPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
  }

  public static <V extends MapFullScreenMvpView>
      MapFullScreenPresenter_Factory<V> create(
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new MapFullScreenPresenter_Factory<V>(
            dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MapFullScreenMvpView>
      MapFullScreenPresenter<V> newMapFullScreenPresenter(
          DataManager dataManager,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    // Skips the providers entirely and uses the supplied instances as they are.
    return new MapFullScreenPresenter<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
