/*
 * Sets the launch screen's presenter field from a provider. injectMembers fetches one presenter
 * per call and passes it to the static setter, which can also be called directly with a presenter
 * that is already built.
 */
package com.daltetra.ui.launch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider;

  public LaunchActivity_MembersInjector(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    return new LaunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LaunchActivity instance,
      LaunchMvpPresenter<LaunchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
