/*
 * Fills LaunchSliderActivity's two injected fields from providers. injectMembers takes one value
 * from each provider per call and assigns the presenter, then the adapter, through static helpers
 * that write the package-private fields directly. Whether a call gives a new object or a shared
 * one depends on how each provider is scoped.
 */
package com.daltetra.ui.launch.slider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchSliderActivity_MembersInjector implements MembersInjector<LaunchSliderActivity> {
  private final Provider<LaunchSliderMvpPresenter<LaunchSliderMvpView>> mPresenterProvider;

  private final Provider<LaunchSliderRecyclerViewAdapter> mAdapterProvider;

  public LaunchSliderActivity_MembersInjector(
      Provider<LaunchSliderMvpPresenter<LaunchSliderMvpView>> mPresenterProvider,
      Provider<LaunchSliderRecyclerViewAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LaunchSliderActivity> create(
      Provider<LaunchSliderMvpPresenter<LaunchSliderMvpView>> mPresenterProvider,
      Provider<LaunchSliderRecyclerViewAdapter> mAdapterProvider) {
    return new LaunchSliderActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LaunchSliderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      LaunchSliderActivity instance, LaunchSliderMvpPresenter<LaunchSliderMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      LaunchSliderActivity instance, LaunchSliderRecyclerViewAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
