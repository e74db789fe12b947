/*
 * Supplies FiltersMvpPresenter through ActivityModule.provideFilterPresenter: the concrete
 * presenter comes from the held Provider, passes through the module method, and is returned only
 * after a null check.
 */
package com.daltetra.di.module;

import com.daltetra.ui.filters.FiltersMvpPresenter;
import com.daltetra.ui.filters.FiltersMvpView;
import com.daltetra.ui.filters.FiltersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFilterPresenterFactory
    implements Factory<FiltersMvpPresenter<FiltersMvpView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete FiltersPresenter; it is handed over at construction but not read until
   * get() runs.
   */
  private final Provider<FiltersPresenter<FiltersMvpView>> presenterProvider;

  public ActivityModule_ProvideFilterPresenterFactory(
      ActivityModule module,
      Provider<FiltersPresenter<FiltersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FiltersMvpPresenter<FiltersMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static FiltersMvpPresenter<FiltersMvpView> provideInstance(
      ActivityModule module,
      Provider<FiltersPresenter<FiltersMvpView>> presenterProvider) {
    // The concrete presenter is resolved first, so any failure while building it surfaces before
    // the module method is entered.
    return proxyProvideFilterPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFilterPresenterFactory create(
      ActivityModule module,
      Provider<FiltersPresenter<FiltersMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFilterPresenterFactory(module, presenterProvider);
  }

  public static FiltersMvpPresenter<FiltersMvpView> proxyProvideFilterPresenter(
      ActivityModule instance,
      FiltersPresenter<FiltersMvpView> presenter) {
    // Throws with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideFilterPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
