/*
 * Supplies CustomOmniSearchOverlayPresenter instances to Dagger from three providers held in
 * fields. Each call to get asks every provider for a value and builds a new presenter, so two
 * presenters share a data manager, scheduler provider or composite disposable only when the
 * matching provider returns the same object. create wraps the providers in a factory.
 * provideInstance builds a presenter straight from providers, and
 * newCustomOmniSearchOverlayPresenter builds one from ready instances. The type parameter only
 * passes through to the presenter's view type.
 */
package com.daltetra.ui.components.search.omnioverlay;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomOmniSearchOverlayPresenter_Factory<V extends CustomOmniSearchOverlayMvpView>
    implements Factory<CustomOmniSearchOverlayPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CustomOmniSearchOverlayPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CustomOmniSearchOverlayPresenter<V> get() {
    // A new presenter is built on every call; any reuse depends on whoever calls get.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomOmniSearchOverlayMvpView> CustomOmniSearchOverlayPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomOmniSearchOverlayPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CustomOmniSearchOverlayMvpView> CustomOmniSearchOverlayPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomOmniSearchOverlayPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CustomOmniSearchOverlayMvpView> CustomOmniSearchOverlayPresenter<V> newCustomOmniSearchOverlayPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CustomOmniSearchOverlayPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
