/*
 * Supplies a NotificationsRecyclerViewAdapter through Dagger's Factory interface. get delegates to
 * provideInstance, which calls the module's provideNotificationsRecyclerViewAdapter on each call
 * without caching.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.notifications.NotificationsRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory implements Factory<NotificationsRecyclerViewAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationsRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  public static NotificationsRecyclerViewAdapter provideInstance(ActivityModule module) {
    return proxyProvideNotificationsRecyclerViewAdapter(module);
  }

  /**
   * Returns a new factory on every call and keeps the given module unchecked, so a null module
   * surfaces only when get runs.
   */
  public static ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory(module);
  }

  public static NotificationsRecyclerViewAdapter proxyProvideNotificationsRecyclerViewAdapter(ActivityModule module) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotificationsRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
