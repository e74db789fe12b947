/*
 * Supplies a MorePresenter bound as MoreMvpPresenter<MoreMvpView> through Dagger's Factory
 * interface. Each get asks presenterProvider for a MorePresenter and hands it to the module's
 * provideMorePresenter. It then returns the module's result after a null check, with no caching in
 * this class.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.more.MoreMvpPresenter;
import com.daltetra.ui.main.more.MoreMvpView;
import com.daltetra.ui.main.more.MorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMorePresenterFactory implements Factory<MoreMvpPresenter<MoreMvpView>> {
  private final ActivityModule module;

  private final Provider<MorePresenter<MoreMvpView>> presenterProvider;

  public ActivityModule_ProvideMorePresenterFactory(
      ActivityModule module, Provider<MorePresenter<MoreMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MoreMvpPresenter<MoreMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static MoreMvpPresenter<MoreMvpView> provideInstance(
      ActivityModule module, Provider<MorePresenter<MoreMvpView>> presenterProvider) {
    return proxyProvideMorePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMorePresenterFactory create(
      ActivityModule module, Provider<MorePresenter<MoreMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMorePresenterFactory(module, presenterProvider);
  }

  /**
   * Being static, it lets a caller that already holds a MorePresenter skip the provider step. The
   * module decides what is returned, and this method only adds the null check.
   */
  public static MoreMvpPresenter<MoreMvpView> proxyProvideMorePresenter(
      ActivityModule module, MorePresenter<MoreMvpView> presenter) {
    // A null becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMorePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
