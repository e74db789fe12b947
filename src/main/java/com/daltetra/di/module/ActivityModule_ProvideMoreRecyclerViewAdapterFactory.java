/*
 * Supplies a MoreRecyclerViewAdapter through Dagger's Factory interface. get, provideInstance and
 * the proxy method form a straight chain that ends in the module's provideMoreRecyclerViewAdapter,
 * called again on each get.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.more.MoreRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMoreRecyclerViewAdapterFactory implements Factory<MoreRecyclerViewAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMoreRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MoreRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static MoreRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideMoreRecyclerViewAdapter(module);
  }

  public static ActivityModule_ProvideMoreRecyclerViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMoreRecyclerViewAdapterFactory(module);
  }

  public static MoreRecyclerViewAdapter proxyProvideMoreRecyclerViewAdapter(ActivityModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the returned adapter is never null.
    return Preconditions.checkNotNull(
        module.provideMoreRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
