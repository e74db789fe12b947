/*
 * Supplies the list presenter as its ListMvpPresenter<ListMvpView> interface type through Dagger's
 * Factory interface. Each get first pulls a concrete ListPresenter from presenterProvider, then
 * hands it to the module's provideListPresenter. The module's result is null-checked before it is
 * returned, and no result is cached here.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.list.ListMvpPresenter;
import com.daltetra.ui.main.list.ListMvpView;
import com.daltetra.ui.main.list.ListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideListPresenterFactory implements Factory<ListMvpPresenter<ListMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved on every get call before the module method runs, so an exception thrown while
   * building the presenter propagates from this provider and the module is never reached.
   */
  private final Provider<ListPresenter<ListMvpView>> presenterProvider;

  public ActivityModule_ProvideListPresenterFactory(
      ActivityModule module, Provider<ListPresenter<ListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ListMvpPresenter<ListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ListMvpPresenter<ListMvpView> provideInstance(
      ActivityModule module, Provider<ListPresenter<ListMvpView>> presenterProvider) {
    return proxyProvideListPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideListPresenterFactory create(
      ActivityModule module, Provider<ListPresenter<ListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideListPresenterFactory(module, presenterProvider);
  }

  public static ListMvpPresenter<ListMvpView> proxyProvideListPresenter(
      ActivityModule module, ListPresenter<ListMvpView> presenter) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
