/*
 * Dagger members injector for HomeFragment. It holds one Provider per @Inject field. injectMembers
 * takes a value from each provider and writes it straight into the fragment's field of the same
 * name. This works because the injector is in the same package and the fields are not private. The
 * static inject methods set a single field and can be called on their own.
 */
package com.daltetra.ui.main.home;

import android.support.v7.widget.LinearLayoutManager;

import com.daltetra.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each provider supplies the value for the HomeFragment field of the same name.
   */
  private final Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider;

  private final Provider<HomeRecyclerViewAdapter> mHomeAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<RxBus> mMessageBusProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider,
      Provider<HomeRecyclerViewAdapter> mHomeAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHomeAdapterProvider = mHomeAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  /**
   * Static factory that just forwards the four providers to the constructor.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider,
      Provider<HomeRecyclerViewAdapter> mHomeAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, mHomeAdapterProvider, mLayoutManagerProvider, mMessageBusProvider);
  }

  /**
   * get() is called once per field on every injection, in the order presenter, adapter, layout
   * manager, bus. Whether the same instance comes back each time depends on the binding's scope.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHomeAdapter(instance, mHomeAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  /**
   * Writes the field directly, so it needs mPresenter to stay non-private and in this package.
   */
  public static void injectMPresenter(
      HomeFragment instance, HomeMvpPresenter<HomeMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMHomeAdapter(
      HomeFragment instance, HomeRecyclerViewAdapter mHomeAdapter) {
    instance.mHomeAdapter = mHomeAdapter;
  }

  public static void injectMLayoutManager(
      HomeFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMMessageBus(HomeFragment instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }
}
