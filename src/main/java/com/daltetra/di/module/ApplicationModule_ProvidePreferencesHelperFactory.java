/*
 * Binds PreferencesHelper through the module's providePreferencesHelper, which receives an
 * AppPreferencesHelper. get() defers to the static provideInstance, which draws that argument from
 * the injected provider and passes it to proxyProvidePreferencesHelper. That method alone calls
 * the module and rejects a null return with a NullPointerException. create builds the factory from
 * the same module and provider the constructor takes.
 */
package com.daltetra.di.module;

import com.daltetra.data.prefs.AppPreferencesHelper;
import com.daltetra.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the PreferencesHelper binding, delegating to
 * ApplicationModule.providePreferencesHelper. Singleton caching is applied outside this class.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Source of the argument for providePreferencesHelper. It is read again on each get(), since
   * this class stores no helper.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper provideInstance(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return proxyProvidePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(
      ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(appPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
