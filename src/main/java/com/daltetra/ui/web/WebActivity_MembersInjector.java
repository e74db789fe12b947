/*
 * Writes WebActivity's presenter field from a provider when Dagger injects the activity.
 * injectMembers takes one presenter per call and hands it to the static injectMPresenter. That
 * method sets the package-visible field directly, so the class must share the activity's package.
 */
package com.daltetra.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebMvpPresenter<WebMvpView>> mPresenterProvider;

  public WebActivity_MembersInjector(Provider<WebMvpPresenter<WebMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<WebMvpPresenter<WebMvpView>> mPresenterProvider) {
    return new WebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WebActivity instance,
      WebMvpPresenter<WebMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
