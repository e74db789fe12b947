/*
 * Supplies the embedded search presenter binding, exposing the concrete CustomSearchPresenter as a
 * CustomSearchMvpPresenter. The static create wraps the module and a presenter provider; get()
 * then calls provideInstance, which takes one presenter from the provider and passes it through
 * the proxy to the module method. Each get() repeats that lookup, since no instance is stored.
 */
package com.daltetra.di.module;

import com.daltetra.ui.components.search.embedded.CustomSearchMvpPresenter;
import com.daltetra.ui.components.search.embedded.CustomSearchMvpView;
import com.daltetra.ui.components.search.embedded.CustomSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomSearchPresenterFactory implements Factory<CustomSearchMvpPresenter<CustomSearchMvpView>> {
  private final ApplicationModule module;

  private final Provider<CustomSearchPresenter<CustomSearchMvpView>> presenterProvider;

  public ApplicationModule_ProvideCustomSearchPresenterFactory(
      ApplicationModule module,
      Provider<CustomSearchPresenter<CustomSearchMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CustomSearchMvpPresenter<CustomSearchMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * The provider's get() runs here, once per request, before the module method is called.
   */
  public static CustomSearchMvpPresenter<CustomSearchMvpView> provideInstance(
      ApplicationModule module,
      Provider<CustomSearchPresenter<CustomSearchMvpView>> presenterProvider) {
    return proxyProvideCustomSearchPresenter(module, presenterProvider.get());
  }

  public static ApplicationModule_ProvideCustomSearchPresenterFactory create(
      ApplicationModule module,
      Provider<CustomSearchPresenter<CustomSearchMvpView>> presenterProvider) {
    return new ApplicationModule_ProvideCustomSearchPresenterFactory(module, presenterProvider);
  }

  /**
   * Rejects a null result with the stated message because the binding is not nullable.
   */
  public static CustomSearchMvpPresenter<CustomSearchMvpView> proxyProvideCustomSearchPresenter(
      ApplicationModule instance, CustomSearchPresenter<CustomSearchMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomSearchPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
