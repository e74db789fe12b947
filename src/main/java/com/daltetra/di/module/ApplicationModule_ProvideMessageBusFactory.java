/*
 * Supplies the RxBus binding with no dependencies beyond the module. Each get() calls
 * provideMessageBus again, which constructs a new RxBus; this factory keeps no instance.
 */
package com.daltetra.di.module;

import com.daltetra.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMessageBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMessageBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideInstance(module);
  }

  public static RxBus provideInstance(ApplicationModule module) {
    return proxyProvideMessageBus(module);
  }

  public static ApplicationModule_ProvideMessageBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMessageBusFactory(module);
  }

  /**
   * Fails with the given message if the module returns null.
   */
  public static RxBus proxyProvideMessageBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessageBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
