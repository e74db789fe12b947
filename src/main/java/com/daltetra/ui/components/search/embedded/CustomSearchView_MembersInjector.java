/*
 * Sets CustomSearchView's two injected fields, the presenter and the DataManager, each taken from
 * its Provider at the moment of injection. The view requests injection in onAttachedToWindow
 * through the application component, so both fields stay null until then.
 */
package com.daltetra.ui.components.search.embedded;

import com.daltetra.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSearchView_MembersInjector implements MembersInjector<CustomSearchView> {
  private final Provider<CustomSearchMvpPresenter<CustomSearchMvpView>> mPresenterProvider;
  private final Provider<DataManager> mDataManagerProvider;

  public CustomSearchView_MembersInjector(
      Provider<CustomSearchMvpPresenter<CustomSearchMvpView>> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CustomSearchView> create(
      Provider<CustomSearchMvpPresenter<CustomSearchMvpView>> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new CustomSearchView_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * Calls get() on both providers on every injection, so any reuse of instances depends on the
   * providers. The presenter is set before the DataManager.
   */
  @Override
  public void injectMembers(CustomSearchView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must be non-private and in the same package.
   */
  public static void injectMPresenter(
      CustomSearchView instance, CustomSearchMvpPresenter<CustomSearchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDataManager(CustomSearchView instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
