/*
 * Supplies LaunchSliderMvpPresenter by pulling a LaunchSliderPresenter from the held Provider and
 * passing it through ActivityModule.provideLaunchSliderPresenter. Instances of this class hold
 * only the module and that provider; get() and the static provideInstance follow the same steps,
 * and the proxy method performs the module call and the null check.
 */
package com.daltetra.di.module;

import com.daltetra.ui.launch.slider.LaunchSliderMvpPresenter;
import com.daltetra.ui.launch.slider.LaunchSliderMvpView;
import com.daltetra.ui.launch.slider.LaunchSliderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLaunchSliderPresenterFactory
    implements Factory<LaunchSliderMvpPresenter<LaunchSliderMvpView>> {
  private final ActivityModule module;

  /**
   * Provider of the concrete slider presenter; it is queried once per get(), never at
   * construction.
   */
  private final Provider<LaunchSliderPresenter<LaunchSliderMvpView>> presenterProvider;

  public ActivityModule_ProvideLaunchSliderPresenterFactory(
      ActivityModule module,
      Provider<LaunchSliderPresenter<LaunchSliderMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LaunchSliderMvpPresenter<LaunchSliderMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static LaunchSliderMvpPresenter<LaunchSliderMvpView> provideInstance(
      ActivityModule module,
      Provider<LaunchSliderPresenter<LaunchSliderMvpView>> presenterProvider) {
    // The order is fixed: build the concrete presenter first, then let the module return it as the
    // interface.
    return proxyProvideLaunchSliderPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLaunchSliderPresenterFactory create(
      ActivityModule module,
      Provider<LaunchSliderPresenter<LaunchSliderMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLaunchSliderPresenterFactory(module, presenterProvider);
  }

  public static LaunchSliderMvpPresenter<LaunchSliderMvpView> proxyProvideLaunchSliderPresenter(
      ActivityModule instance,
      LaunchSliderPresenter<LaunchSliderMvpView> presenter) {
    // A null from the module method fails here with the given message, so a null presenter never
    // reaches the slider view.
    return Preconditions.checkNotNull(
        instance.provideLaunchSliderPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
