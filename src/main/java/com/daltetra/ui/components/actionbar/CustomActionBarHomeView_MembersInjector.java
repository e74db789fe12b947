/*
 * Fills in the presenter of a CustomActionBarHomeView: injectMembers takes one presenter from the
 * provider and writes it straight into the view's mPresenter field, which therefore cannot be
 * private.
 */
package com.daltetra.ui.components.actionbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomActionBarHomeView_MembersInjector implements MembersInjector<CustomActionBarHomeView> {
  private final Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider;

  public CustomActionBarHomeView_MembersInjector(
      Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomActionBarHomeView> create(
      Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider) {
    return new CustomActionBarHomeView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomActionBarHomeView instance) {
    // get is called on every injection; whether the same presenter comes back depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomActionBarHomeView instance,
      CustomActionBarMvpPresenter<CustomActionBarMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
