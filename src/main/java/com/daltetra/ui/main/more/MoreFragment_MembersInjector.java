/*
 * Fills MoreFragment's two injected fields. injectMembers takes one instance each from the
 * presenter and adapter providers and assigns them straight to the fields, which therefore cannot
 * be private. The static setters let a caller pass ready instances without providers.
 */
package com.daltetra.ui.main.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector
    implements MembersInjector<MoreFragment> {
  private final Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider;

  private final Provider<MoreRecyclerViewAdapter> mAdapterProvider;

  public MoreFragment_MembersInjector(
      Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider,
      Provider<MoreRecyclerViewAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider,
      Provider<MoreRecyclerViewAdapter> mAdapterProvider) {
    return new MoreFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The presenter is assigned before the adapter. Whether each get returns a new or a shared
    // instance depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      MoreFragment instance, MoreMvpPresenter<MoreMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      MoreFragment instance, MoreRecyclerViewAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
