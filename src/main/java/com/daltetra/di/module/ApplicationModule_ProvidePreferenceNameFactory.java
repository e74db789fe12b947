/*
 * Supplies the String for the preference name binding. Each get() reaches the module's
 * providePreferenceName through provideInstance and proxyProvidePreferenceName, and nothing is
 * kept between calls.
 */
package com.daltetra.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the preferences file name bound with @PreferenceInfo.
 */
public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvidePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  public static String proxyProvidePreferenceName(ApplicationModule instance) {
    // A null name is rejected here with a NullPointerException carrying this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providePreferenceName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
