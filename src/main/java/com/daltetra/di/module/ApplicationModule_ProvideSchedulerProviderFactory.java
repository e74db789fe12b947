/*
 * Supplies SchedulerProvider to the graph through the module's provideSchedulerProvider. get(),
 * provideInstance and proxyProvideSchedulerProvider are successive steps of one call chain.
 */
package com.daltetra.di.module;

import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped binding: every get() returns a new SchedulerProvider from the module.
 */
public final class ApplicationModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(ApplicationModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(ApplicationModule instance) {
    // The module is called on every pass, since the factory stores no result; a null return throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
