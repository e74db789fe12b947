/*
 * Builds NotificationsPresenter instances from providers of the data manager, scheduler provider
 * and CompositeDisposable. get asks each provider for a value on every call and constructs a new
 * presenter, so any sharing of presenters depends on how this factory is used. create wraps the
 * providers in a factory, and newNotificationsPresenter builds a presenter straight from ready
 * values.
 */
package com.daltetra.ui.main.notifications;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory<V extends NotificationsMvpView> implements Factory<NotificationsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationsPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * get uses this method, and callers can use it without a factory instance; dependencies are
   * fetched in constructor order.
   */
  public static <V extends NotificationsMvpView> NotificationsPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends NotificationsMvpView> NotificationsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Takes resolved values directly, so no provider is consulted.
   */
  public static <V extends NotificationsMvpView> NotificationsPresenter<V> newNotificationsPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new NotificationsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
