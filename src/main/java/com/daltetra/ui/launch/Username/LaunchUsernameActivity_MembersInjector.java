/*
 * Supplies LaunchUsernameActivity with its presenter for Dagger. The injector stores a provider;
 * injectMembers takes a presenter from it and the static setter writes it into the activity's
 * mPresenter field, so that field must be accessible from this package.
 */
package com.daltetra.ui.launch.Username;

import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchUsernameActivity_MembersInjector implements MembersInjector<LaunchUsernameActivity> {
  private final Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider;

  public LaunchUsernameActivity_MembersInjector(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchUsernameActivity> create(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    return new LaunchUsernameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchUsernameActivity instance) {
    // A new get() on each injection; sharing of the presenter between activities rests on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Callable without an injector; whatever value is passed, null included, is stored unchecked.
   */
  public static void injectMPresenter(LaunchUsernameActivity instance,
      LaunchMvpPresenter<LaunchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
