/*
 * Supplies a ListRecyclerViewAdapter through Dagger's Factory interface. get routes through
 * provideInstance to the module's provideListRecyclerViewAdapter on every call, with no caching in
 * this class.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.list.ListRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideListRecyclerViewAdapterFactory implements Factory<ListRecyclerViewAdapter> {
  /**
   * The module is stored without a null check, so a null module fails with a NullPointerException
   * only when get or provideInstance first calls into it.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideListRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ListRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static ListRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideListRecyclerViewAdapter(module);
  }

  public static ActivityModule_ProvideListRecyclerViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideListRecyclerViewAdapterFactory(module);
  }

  public static ListRecyclerViewAdapter proxyProvideListRecyclerViewAdapter(ActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideListRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
