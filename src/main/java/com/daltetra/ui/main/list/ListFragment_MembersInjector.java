/*
 * Fills ListFragment's four @Inject fields from Dagger providers. Each injectMembers call asks
 * every provider for a value, and the static setters write the package-visible fields directly.
 * Whether get() returns a new or shared instance depends on the bindings' scopes.
 */
package com.daltetra.ui.main.list;

import android.support.v7.widget.LinearLayoutManager;

import com.daltetra.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<ListMvpPresenter<ListMvpView>> mPresenterProvider;

  private final Provider<ListRecyclerViewAdapter> mListAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<RxBus> mMessageBusProvider;

  /**
   * Keeps the providers; nothing is resolved until injectMembers runs.
   */
  public ListFragment_MembersInjector(
      Provider<ListMvpPresenter<ListMvpView>> mPresenterProvider,
      Provider<ListRecyclerViewAdapter> mListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<RxBus> mMessageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mMessageBusProvider = mMessageBusProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ListFragment> create(
      Provider<ListMvpPresenter<ListMvpView>> mPresenterProvider,
      Provider<ListRecyclerViewAdapter> mListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<RxBus> mMessageBusProvider) {
    return new ListFragment_MembersInjector(
        mPresenterProvider, mListAdapterProvider, mLayoutManagerProvider, mMessageBusProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    // Assigns presenter, adapter, layout manager and bus in that order, calling get() once per
    // field on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMMessageBus(instance, mMessageBusProvider.get());
  }

  /**
   * The static setters let one field be injected without an injector instance.
   */
  public static void injectMPresenter(
      ListFragment instance, ListMvpPresenter<ListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMListAdapter(
      ListFragment instance, ListRecyclerViewAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }

  public static void injectMLayoutManager(
      ListFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMMessageBus(ListFragment instance, RxBus mMessageBus) {
    instance.mMessageBus = mMessageBus;
  }
}
