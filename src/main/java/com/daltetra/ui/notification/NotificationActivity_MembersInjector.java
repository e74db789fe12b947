/*
 * Dagger members injector that sets the presenter field of NotificationActivity. injectMembers
 * takes one presenter from the provider per call and assigns it through the static helper, which
 * writes the package-private field directly.
 */
package com.daltetra.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationMvpPresenter<NotificationMvpView>>
      mPresenterProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationMvpPresenter<NotificationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationMvpPresenter<NotificationMvpView>> mPresenterProvider) {
    return new NotificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // A new provider lookup runs on each injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotificationActivity instance,
      NotificationMvpPresenter<NotificationMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
