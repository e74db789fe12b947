/*
 * Provides LaunchSignOptionsActivity with its presenter under Dagger. The injector keeps a
 * provider; injectMembers pulls a presenter from it and passes it to the static setter, which
 * assigns the activity's mPresenter field directly, so that field must be visible from this
 * package.
 */
package com.daltetra.ui.launch.SignInOptions;

import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchSignOptionsActivity_MembersInjector implements MembersInjector<LaunchSignOptionsActivity> {
  private final Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider;

  public LaunchSignOptionsActivity_MembersInjector(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchSignOptionsActivity> create(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    return new LaunchSignOptionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchSignOptionsActivity instance) {
    // A fresh get() is made each time, so the instance handed over depends on the provider's
    // binding, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a component can call it directly with a presenter it already holds; null is stored
   * without complaint.
   */
  public static void injectMPresenter(LaunchSignOptionsActivity instance,
      LaunchMvpPresenter<LaunchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
