/*
 * Injects a presenter into FiltersActivity by writing it straight into the activity's
 * package-visible mPresenter field. injectMembers takes one value from the provider per call and
 * passes it to injectMPresenter, which can also be called directly with an existing presenter.
 */
package com.daltetra.ui.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  private final Provider<FiltersMvpPresenter<FiltersMvpView>> mPresenterProvider;

  public FiltersActivity_MembersInjector(
      Provider<FiltersMvpPresenter<FiltersMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FiltersActivity> create(
      Provider<FiltersMvpPresenter<FiltersMvpView>> mPresenterProvider) {
    return new FiltersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FiltersActivity instance,
      FiltersMvpPresenter<FiltersMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
