/*
 * Fills in the presenter of a CustomActionBarView: injectMembers takes one presenter from the
 * provider and assigns it to the view's mPresenter field, which must therefore be reachable from
 * this package.
 */
package com.daltetra.ui.components.actionbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomActionBarView_MembersInjector implements MembersInjector<CustomActionBarView> {
  private final Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider;

  public CustomActionBarView_MembersInjector(
      Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomActionBarView> create(
      Provider<CustomActionBarMvpPresenter<CustomActionBarMvpView>> mPresenterProvider) {
    return new CustomActionBarView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomActionBarView instance) {
    // Calls get on every injection; whether the presenter is shared depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomActionBarView instance,
      CustomActionBarMvpPresenter<CustomActionBarMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
