/*
 * Fills the injectable fields of a CustomOmniSearchOverlayView from three Dagger Provider
 * instances given at construction or through create. injectMembers asks each provider for a value
 * and hands it to the matching static setter, in the order data manager, presenter, adapter. The
 * static setters write the fields directly, so one field can also be set without an injector
 * instance.
 */
package com.daltetra.ui.components.search.omnioverlay;

import com.daltetra.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOmniSearchOverlayView_MembersInjector implements MembersInjector<CustomOmniSearchOverlayView> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView>> mPresenterProvider;

  private final Provider<OmniSearchResultsRecyclerViewAdapter> mAdapterProvider;

  public CustomOmniSearchOverlayView_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView>> mPresenterProvider,
      Provider<OmniSearchResultsRecyclerViewAdapter> mAdapterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CustomOmniSearchOverlayView> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView>> mPresenterProvider,
      Provider<OmniSearchResultsRecyclerViewAdapter> mAdapterProvider) {
    return new CustomOmniSearchOverlayView_MembersInjector(mDataManagerProvider, mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CustomOmniSearchOverlayView instance) {
    // get is called anew on each injectMembers call, so every injected view asks the providers
    // again; whether it receives the same object depends on how each provider is bound.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMDataManager(CustomOmniSearchOverlayView instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMPresenter(CustomOmniSearchOverlayView instance,
      CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(CustomOmniSearchOverlayView instance,
      OmniSearchResultsRecyclerViewAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
