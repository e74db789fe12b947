/*
 * Builds AppDataManager objects for Dagger from four providers: a Context, a PreferencesHelper, an
 * ApiHelper and a CacheHelper. The constructor only stores the providers, and nothing is fetched
 * until get() runs. Each get() call asks every provider for a value and constructs a new
 * AppDataManager from them. The static create method wraps providers in a factory, while
 * newAppDataManager skips providers and takes values that are already built.
 */
package com.daltetra.data;

import android.content.Context;

import com.daltetra.data.api.ApiHelper;
import com.daltetra.data.cache.CacheHelper;
import com.daltetra.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Delegates to the static provideInstance, so instance and static callers share one
    // construction path.
    return provideInstance(contextProvider, preferencesHelperProvider, apiHelperProvider, cacheHelperProvider);
  }

  public static AppDataManager provideInstance(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // preferences, API, cache. An exception thrown by one provider's get() propagates before the
    // later providers are asked.
    return new AppDataManager(
        contextProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get(), cacheHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider) {
    return new AppDataManager_Factory(
        contextProvider, preferencesHelperProvider, apiHelperProvider, cacheHelperProvider);
  }

  public static AppDataManager newAppDataManager(
      Context context,
      PreferencesHelper preferencesHelper,
      ApiHelper apiHelper,
      CacheHelper cacheHelper) {
    return new AppDataManager(context, preferencesHelper, apiHelper, cacheHelper);
  }
}
