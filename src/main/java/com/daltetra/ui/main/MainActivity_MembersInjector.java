/*
 * Dagger members injector that assigns MainActivity's injected fields from three providers it
 * keeps since construction. injectMembers first sets the presenter through the base activity's
 * injector, then through this class's own setter, and then sets the data manager and the message
 * bus.
 */
package com.daltetra.ui.main;

import com.daltetra.bus.RxBus;
import com.daltetra.data.DataManager;
import com.daltetra.ui.base.BaseVendorActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<DataManager> mDataManagerSearchProvider;

  private final Provider<RxBus> mMessageBusProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<DataManager> mDataManagerSearchProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerSearchProvider = mDataManagerSearchProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<DataManager> mDataManagerSearchProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider, mDataManagerSearchProvider, mMessageBusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseVendorActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The presenter provider is queried a second time here, so the base-class field and this field
    // hold the same object only if that provider returns the same instance on each get().
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManagerSearch(instance, mDataManagerSearchProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  /**
   * These static setters write the fields directly with no null check, so a null from a provider
   * is stored as is.
   */
  public static void injectMPresenter(
      MainActivity instance, MainMvpPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDataManagerSearch(MainActivity instance, DataManager mDataManagerSearch) {
    instance.mDataManagerSearch = mDataManagerSearch;
  }

  public static void injectMMessageBus(MainActivity instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }
}
