/*
 * Supplies the CacheHelper binding by routing through ApplicationModule.provideCacheHelper. Both
 * get() and the static provideInstance pull an AppCacheHelper from the provider, pass it to the
 * module method via proxyProvideCacheHelper, and reject a null result. This class caches nothing,
 * so each get() asks the provider again.
 */
package com.daltetra.di.module;

import com.daltetra.data.cache.AppCacheHelper;
import com.daltetra.data.cache.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheHelperFactory implements Factory<CacheHelper> {
  private final ApplicationModule module;

  private final Provider<AppCacheHelper> appCacheHelperProvider;

  public ApplicationModule_ProvideCacheHelperFactory(
      ApplicationModule module, Provider<AppCacheHelper> appCacheHelperProvider) {
    this.module = module;
    this.appCacheHelperProvider = appCacheHelperProvider;
  }

  @Override
  public CacheHelper get() {
    return provideInstance(module, appCacheHelperProvider);
  }

  public static CacheHelper provideInstance(
      ApplicationModule module, Provider<AppCacheHelper> appCacheHelperProvider) {
    return proxyProvideCacheHelper(module, appCacheHelperProvider.get());
  }

  public static ApplicationModule_ProvideCacheHelperFactory create(
      ApplicationModule module, Provider<AppCacheHelper> appCacheHelperProvider) {
    return new ApplicationModule_ProvideCacheHelperFactory(module, appCacheHelperProvider);
  }

  /**
   * The binding is not declared nullable, so a null from the module method fails here with the
   * given message instead of reaching the consumer.
   */
  public static CacheHelper proxyProvideCacheHelper(
      ApplicationModule instance, AppCacheHelper appCacheHelper) {
    return Preconditions.checkNotNull(
        instance.provideCacheHelper(appCacheHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
