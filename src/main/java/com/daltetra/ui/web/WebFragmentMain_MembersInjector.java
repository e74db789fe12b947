/*
 * Dagger members injector that fills the package-private mPresenter field of WebFragmentMain;
 * injectMembers fetches a presenter from the provider on each call and passes it to the static
 * injectMPresenter.
 */
package com.daltetra.ui.web;

import com.daltetra.ui.main.more.MoreMvpPresenter;
import com.daltetra.ui.main.more.MoreMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragmentMain_MembersInjector implements MembersInjector<WebFragmentMain> {
  private final Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider;

  public WebFragmentMain_MembersInjector(
      Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebFragmentMain> create(
      Provider<MoreMvpPresenter<MoreMvpView>> mPresenterProvider) {
    return new WebFragmentMain_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebFragmentMain instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter is not private; it works on any instance
   * passed in.
   */
  public static void injectMPresenter(WebFragmentMain instance,
      MoreMvpPresenter<MoreMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
