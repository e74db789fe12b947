/*
 * Gives a LaunchBankActivity its presenter for Dagger: the injector stores a provider, and
 * injectMembers fetches one presenter from it and assigns it directly to the activity's mPresenter
 * field, which must be visible from this package.
 */
package com.daltetra.ui.launch.BankCard;

import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchBankActivity_MembersInjector implements MembersInjector<LaunchBankActivity> {
  private final Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider;

  public LaunchBankActivity_MembersInjector(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchBankActivity> create(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    return new LaunchBankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchBankActivity instance) {
    // The provider is queried on every call; whether the same presenter comes back each time
    // depends on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable without an injector instance; no null check is made on either argument.
   */
  public static void injectMPresenter(LaunchBankActivity instance,
      LaunchMvpPresenter<LaunchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
