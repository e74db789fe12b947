/*
 * Sets the two injected fields of MapFragment, the presenter and the message bus, from providers.
 * The fields are written directly from this class, which the language allows only because they are
 * not private.
 */
package com.daltetra.ui.main.map;

import com.daltetra.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapMvpPresenter<MapMvpView>> mPresenterProvider;

  private final Provider<RxBus> mMessageBusProvider;

  public MapFragment_MembersInjector(
      Provider<MapMvpPresenter<MapMvpView>> mPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapMvpPresenter<MapMvpView>> mPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider, mMessageBusProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Each call asks each provider for a value; whether that value is new or shared depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  public static void injectMPresenter(
      MapFragment instance, MapMvpPresenter<MapMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMessageBus(MapFragment instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }
}
