/*
 * Injects the MainMvpPresenter<MainMvpView> that BaseVendorActivity uses. injectMembers asks the
 * stored provider for one presenter per call and assigns it through the static injectMPresenter,
 * and create builds the injector from that provider.
 */
package com.daltetra.ui.base;

import com.daltetra.ui.main.MainMvpPresenter;
import com.daltetra.ui.main.MainMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseVendorActivity's presenter field. Subclass injectors call injectMPresenter directly,
 * because the field is package-private to this package.
 */
public final class BaseVendorActivity_MembersInjector implements MembersInjector<BaseVendorActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  public BaseVendorActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseVendorActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider) {
    return new BaseVendorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVendorActivity instance) {
    // Each injectMembers call asks the provider again, so a second injection replaces the field
    // with whatever the provider now returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BaseVendorActivity instance, MainMvpPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
