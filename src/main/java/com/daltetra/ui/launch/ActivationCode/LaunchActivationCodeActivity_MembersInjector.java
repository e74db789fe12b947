/*
 * Hands a LaunchActivationCodeActivity its presenter for Dagger. The injector holds a provider,
 * and each injectMembers call asks it for a presenter and writes the result straight into the
 * activity's mPresenter field. That field must therefore be reachable from this package.
 */
package com.daltetra.ui.launch.ActivationCode;

import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivationCodeActivity_MembersInjector
    implements MembersInjector<LaunchActivationCodeActivity> {
  private final Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider;

  public LaunchActivationCodeActivity_MembersInjector(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchActivationCodeActivity> create(
      Provider<LaunchMvpPresenter<LaunchMvpView>> mPresenterProvider) {
    return new LaunchActivationCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivationCodeActivity instance) {
    // get() is called again on every injection, so whether two activities share one presenter
    // depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without building an
   * injector; a null presenter is stored as is.
   */
  public static void injectMPresenter(
      LaunchActivationCodeActivity instance,
      LaunchMvpPresenter<LaunchMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
