/*
 * Builds LaunchSliderPresenter instances for injection. get pulls one value from each of the three
 * providers and passes them to the constructor through provideInstance. create wraps a set of
 * providers in a new factory, and newLaunchSliderPresenter builds a presenter from values already
 * in hand. The factory keeps no instance of its own, so each get makes a new presenter, and any
 * sharing per activity has to come from how the factory itself is scoped.
 */
package com.daltetra.ui.launch.slider;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LaunchSliderPresenter_Factory<V extends LaunchSliderMvpView> 
    implements Factory<LaunchSliderPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LaunchSliderPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LaunchSliderPresenter<V> get() {
    // Providers are read at each call, not when the factory is built, so their current values are
    // used.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LaunchSliderMvpView> LaunchSliderPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are passed in the order the constructor declares: data manager, scheduler
    // provider, disposable container.
    return new LaunchSliderPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends LaunchSliderMvpView> LaunchSliderPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LaunchSliderPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LaunchSliderMvpView> LaunchSliderPresenter<V> newLaunchSliderPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new LaunchSliderPresenter<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
