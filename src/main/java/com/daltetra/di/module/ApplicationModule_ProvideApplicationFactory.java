/*
 * Exposes the module's Application to the graph. get() and provideInstance both route through
 * proxyProvideApplication, which asks the module on each call and throws a NullPointerException
 * with the given message if the module returns null.
 */
package com.daltetra.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Application the module was built with.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  /**
   * The module whose provideApplication answers every get(); nothing is cached here.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
