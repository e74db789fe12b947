/*
 * Fills the activity's presenter field. injectMembers takes a value from the provider on each call
 * and passes it to injectMPresenter, which writes the field directly; that write only works
 * because the field is not private.
 */
package com.daltetra.ui.launch.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchMessageActivity_MembersInjector implements
    MembersInjector<LaunchMessageActivity> {

  private final Provider<LaunchMessageMvpPresenter<LaunchMessageMvpView>> mPresenterProvider;

  public LaunchMessageActivity_MembersInjector(
      Provider<LaunchMessageMvpPresenter<LaunchMessageMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchMessageActivity> create(
      Provider<LaunchMessageMvpPresenter<LaunchMessageMvpView>> mPresenterProvider) {
    return new LaunchMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchMessageActivity instance) {
    // Whether this yields a new or shared presenter depends on the provider's scope, not on this
    // class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LaunchMessageActivity instance,
      LaunchMessageMvpPresenter<LaunchMessageMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
