/*
 * Sets the presenter and message bus fields of a CustomMapView for Dagger. injectMembers takes one
 * value from each provider and writes them through the static setters, presenter first. The static
 * setters can also be called with ready values. Since they assign the fields directly, those
 * fields of CustomMapView must stay visible within this package.
 */
package com.daltetra.ui.components.map;

import com.daltetra.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMapView_MembersInjector implements MembersInjector<CustomMapView> {
  private final Provider<CustomMapMvpPresenter<CustomMapMvpView>> mPresenterProvider;

  private final Provider<RxBus> mMessageBusProvider;

  public CustomMapView_MembersInjector(
      Provider<CustomMapMvpPresenter<CustomMapMvpView>> mPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  public static MembersInjector<CustomMapView> create(
      Provider<CustomMapMvpPresenter<CustomMapMvpView>> mPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new CustomMapView_MembersInjector(mPresenterProvider, mMessageBusProvider);
  }

  @Override
  public void injectMembers(CustomMapView instance) {
    // Each injection takes a new value from its provider; whether it is shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  public static void injectMPresenter(
      CustomMapView instance, CustomMapMvpPresenter<CustomMapMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMessageBus(CustomMapView instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }
}
