/*
 * Supplies a NotificationsPresenter bound as NotificationsMvpPresenter<NotificationsMvpView>
 * through Dagger's Factory interface. The path runs from get to provideInstance, which calls
 * presenterProvider.get() and passes that presenter to the module's provideNotificationsPresenter,
 * then applies the null check. Nothing is stored between calls besides the module and the
 * provider.
 */
package com.daltetra.di.module;

import com.daltetra.ui.main.notifications.NotificationsMvpPresenter;
import com.daltetra.ui.main.notifications.NotificationsMvpView;
import com.daltetra.ui.main.notifications.NotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsMvpPresenter<NotificationsMvpView>> {
  private final ActivityModule module;

  private final Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider;

  /**
   * Stores both arguments unchecked, so a null module or provider shows up as a
   * NullPointerException only on the first get.
   */
  public ActivityModule_ProvideNotificationsPresenterFactory(
      ActivityModule module,
      Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsMvpPresenter<NotificationsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static NotificationsMvpPresenter<NotificationsMvpView> provideInstance(
      ActivityModule module,
      Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider) {
    return proxyProvideNotificationsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNotificationsPresenterFactory create(
      ActivityModule module,
      Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNotificationsPresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry point that takes an already-built presenter, which lets a caller skip the
   * provider. The module's return value is what leaves this method, after a null check.
   */
  public static NotificationsMvpPresenter<NotificationsMvpView> proxyProvideNotificationsPresenter(
      ActivityModule module,
      NotificationsPresenter<NotificationsMvpView> presenter) {
    return Preconditions.checkNotNull(
        module.provideNotificationsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
