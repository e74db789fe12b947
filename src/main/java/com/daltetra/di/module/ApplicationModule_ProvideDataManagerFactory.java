/*
 * Binds DataManager to the module's provideDataManager. get() takes an AppDataManager from the
 * injected provider and passes it in, and the module's result must not be null. create builds the
 * factory from the module and provider. provideInstance and proxyProvideDataManager run the same
 * steps without a factory, the latter with an AppDataManager already in hand.
 */
package com.daltetra.di.module;

import com.daltetra.data.AppDataManager;
import com.daltetra.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataManager binding, delegating to ApplicationModule.provideDataManager.
 * Singleton caching is applied outside this class.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, appDataManagerProvider);
  }

  public static DataManager provideInstance(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    // The provider is asked before the module, so an AppDataManager is obtained on each call even
    // though the module decides what is returned.
    return proxyProvideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager proxyProvideDataManager(
      ApplicationModule instance, AppDataManager appDataManager) {
    return Preconditions.checkNotNull(
        instance.provideDataManager(appDataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
