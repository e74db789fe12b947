/*
 * Supplies the ApiHelper binding to the dependency graph. get() pulls an AppApiHelper from the
 * injected provider, hands it to the module's provideApiHelper, and rejects a null result. The
 * static create builds the factory, provideInstance runs the same path without a factory instance,
 * and proxyProvideApiHelper is the one place that calls the module.
 */
package com.daltetra.di.module;

import com.daltetra.data.api.ApiHelper;
import com.daltetra.data.api.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ApiHelper binding, delegating to ApplicationModule.provideApiHelper. Singleton
 * caching is applied outside this class.
 */
public final class ApplicationModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final ApplicationModule module;

  /**
   * Asked once on each get(). This factory keeps no instance, so whether the same AppApiHelper
   * comes back depends on that provider.
   */
  private final Provider<AppApiHelper> appApiHelperProvider;

  public ApplicationModule_ProvideApiHelperFactory(
      ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return provideInstance(module, appApiHelperProvider);
  }

  public static ApiHelper provideInstance(
      ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return proxyProvideApiHelper(module, appApiHelperProvider.get());
  }

  public static ApplicationModule_ProvideApiHelperFactory create(
      ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper proxyProvideApiHelper(
      ApplicationModule instance, AppApiHelper appApiHelper) {
    return Preconditions.checkNotNull(
        instance.provideApiHelper(appApiHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
