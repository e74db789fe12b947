/*
 * Fills the three injected fields of NotificationsFragment from providers. injectMembers asks each
 * provider for one value per call and assigns the presenter, then the adapter, then the layout
 * manager. The static inject methods each set one field and need no instance of this class. Direct
 * assignment works because the fragment's fields are package-private and both classes share a
 * package.
 */
package com.daltetra.ui.main.notifications;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider;

  private final Provider<NotificationsRecyclerViewAdapter> mAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  /**
   * Providers are only stored here; values are fetched when injectMembers runs, and the providers
   * decide whether each injection gets a new or a shared instance.
   */
  public NotificationsFragment_MembersInjector(
      Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider,
      Provider<NotificationsRecyclerViewAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider,
      Provider<NotificationsRecyclerViewAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new NotificationsFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      NotificationsFragment instance,
      NotificationsMvpPresenter<NotificationsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      NotificationsFragment instance, NotificationsRecyclerViewAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMLayoutManager(
      NotificationsFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
