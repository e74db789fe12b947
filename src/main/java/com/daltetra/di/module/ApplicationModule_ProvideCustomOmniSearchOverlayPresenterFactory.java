/*
 * Supplies the omni search overlay presenter binding as its MVP presenter interface with
 * CustomOmniSearchOverlayMvpView as the view type. Control runs get() to provideInstance to
 * proxyProvideCustomOmniSearchOverlayPresenter to the module method, with the concrete presenter
 * taken from the stored provider along the way. The factory holds only the module and that
 * provider and keeps no result, so any sharing of presenters depends on how the provider itself
 * behaves.
 */
package com.daltetra.di.module;

import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpPresenter;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpView;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory implements Factory<CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView>> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete overlay presenter; the factory never calls it until get() or
   * provideInstance runs.
   */
  private final Provider<CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>> presenterProvider;

  public ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory(
      ApplicationModule module,
      Provider<CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Static counterpart of get(): one provider lookup, then the checked module call.
   */
  public static CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> provideInstance(
      ApplicationModule module,
      Provider<CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>> presenterProvider) {
    return proxyProvideCustomOmniSearchOverlayPresenter(module, presenterProvider.get());
  }

  public static ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory create(
      ApplicationModule module,
      Provider<CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>> presenterProvider) {
    return new ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory(module, presenterProvider);
  }

  /**
   * Returns the module's result unchanged, or fails with the given message if that result is null.
   */
  public static CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> proxyProvideCustomOmniSearchOverlayPresenter(
      ApplicationModule instance,
      CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomOmniSearchOverlayPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
