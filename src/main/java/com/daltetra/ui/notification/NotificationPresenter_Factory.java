/*
 * Builds NotificationPresenter instances for Dagger from three providers: a data manager, a
 * scheduler provider and a composite disposable. get() delegates to the static provideInstance,
 * which draws one value from each provider on every call, so each get() yields a new presenter.
 * create wraps the providers in a factory. newNotificationPresenter skips the providers and takes
 * values the caller already holds. The generic V only fixes which view type the presenter accepts.
 */
package com.daltetra.ui.notification;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationPresenter_Factory<V extends NotificationMvpView> implements Factory<NotificationPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationPresenter<V> get() {
    // Lookups happen on each call and not in the constructor, so the providers stay untouched
    // until a presenter is actually requested.
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends NotificationMvpView> NotificationPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are read in constructor-argument order. If one of them throws, the exception
    // leaves here and no presenter is built.
    return new NotificationPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends NotificationMvpView> NotificationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends NotificationMvpView> NotificationPresenter<V> newNotificationPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new NotificationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
