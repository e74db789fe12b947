/*
 * Fills the activity's @Inject fields from three Dagger providers. injectMembers first sets the
 * base activity's presenter through the base class injector, then this class's own mPresenter and
 * mMessageBus. Each provider is asked once per injection, and the static inject methods let the
 * fields be set one at a time.
 */
package com.daltetra.ui.map;

import com.daltetra.bus.RxBus;
import com.daltetra.ui.base.BaseVendorActivity_MembersInjector;
import com.daltetra.ui.main.MainMvpPresenter;
import com.daltetra.ui.main.MainMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFullScreenActivity_MembersInjector implements MembersInjector<MapFullScreenActivity> {
  /**
   * Supplies the presenter field declared in the base activity, which is a different field from
   * this class's mPresenter.
   */
  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<MapFullScreenMvpPresenter<MapFullScreenMvpView>>
      mMapFullScreenPresenterProvider;

  private final Provider<RxBus> mMessageBusProvider;

  public MapFullScreenActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<MapFullScreenMvpPresenter<MapFullScreenMvpView>> mMapFullScreenPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMapFullScreenPresenterProvider = mMapFullScreenPresenterProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  public static MembersInjector<MapFullScreenActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<MapFullScreenMvpPresenter<MapFullScreenMvpView>> mMapFullScreenPresenterProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new MapFullScreenActivity_MembersInjector(
        mPresenterProvider, mMapFullScreenPresenterProvider, mMessageBusProvider);
  }

  @Override
  public void injectMembers(MapFullScreenActivity instance) {
    // The base class field is filled first, then the subclass fields; both presenter fields are
    // named mPresenter but have different types.
    BaseVendorActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mMapFullScreenPresenterProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  public static void injectMPresenter(
      MapFullScreenActivity instance,
      MapFullScreenMvpPresenter<MapFullScreenMvpView> mPresenter) {
    // Writes the package-visible field directly, which is why this class sits in the activity's
    // package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMMessageBus(
      MapFullScreenActivity instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }

}
