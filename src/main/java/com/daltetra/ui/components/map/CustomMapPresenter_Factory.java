/*
 * Builds CustomMapPresenter instances for Dagger from providers of a DataManager, a
 * SchedulerProvider and a CompositeDisposable. get() asks each provider for a value on every call
 * and passes them through provideInstance, so each get() constructs a new presenter, while any
 * sharing of the dependencies depends on the providers. create wraps providers in a factory, and
 * newCustomMapPresenter builds a presenter from values already in hand. The type parameter V only
 * carries the view type through to the presenter.
 */
package com.daltetra.ui.components.map;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomMapPresenter_Factory<V extends CustomMapMvpView> implements Factory<CustomMapPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CustomMapPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CustomMapPresenter<V> get() {
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomMapMvpView> CustomMapPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments follow the presenter constructor's order: data manager, scheduler provider,
    // disposables.
    return new CustomMapPresenter<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CustomMapMvpView> CustomMapPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomMapPresenter_Factory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomMapMvpView> CustomMapPresenter<V> newCustomMapPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CustomMapPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
