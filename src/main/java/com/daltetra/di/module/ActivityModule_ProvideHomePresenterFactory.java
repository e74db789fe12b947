/*
 * Supplies HomeMvpPresenter by resolving a HomePresenter from the held Provider and routing it
 * through ActivityModule.provideHomePresenter. get() delegates to the static provideInstance,
 * which calls the null-checking proxy.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.home.HomeMvpPresenter;
import com.daltetra.ui.main.home.HomeMvpView;
import com.daltetra.ui.main.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomePresenterFactory
    implements Factory<HomeMvpPresenter<HomeMvpView>> {
  private final ActivityModule module;

  private final Provider<HomePresenter<HomeMvpView>> presenterProvider;

  public ActivityModule_ProvideHomePresenterFactory(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView> get() {
    // No caching happens here: each call resolves a presenter again through provideInstance.
    return provideInstance(module, presenterProvider);
  }

  public static HomeMvpPresenter<HomeMvpView> provideInstance(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return proxyProvideHomePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHomePresenterFactory create(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeMvpPresenter<HomeMvpView> proxyProvideHomePresenter(
      ActivityModule instance,
      HomePresenter<HomeMvpView> presenter) {
    // A null from provideHomePresenter stops here with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
