/*
 * Supplies a NotificationPresenter bound as NotificationMvpPresenter<NotificationMvpView> through
 * Dagger's Factory interface. get hands the stored module and provider to provideInstance. That
 * method resolves the concrete presenter first, then lets the module's
 * provideNotificationPresenter return it under the interface type. Each call repeats this, because
 * the factory holds no instance.
 */
package com.daltetra.di.module;

import com.daltetra.ui.notification.NotificationMvpPresenter;
import com.daltetra.ui.notification.NotificationMvpView;
import com.daltetra.ui.notification.NotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNotificationPresenterFactory implements Factory<NotificationMvpPresenter<NotificationMvpView>> {
  private final ActivityModule module;

  /**
   * Queried on every get call. The module method receives whatever this provider returns, so any
   * scoping of the presenter depends on how the provider is set up.
   */
  private final Provider<NotificationPresenter<NotificationMvpView>> presenterProvider;

  public ActivityModule_ProvideNotificationPresenterFactory(
      ActivityModule module,
      Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationMvpPresenter<NotificationMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static NotificationMvpPresenter<NotificationMvpView> provideInstance(
      ActivityModule module,
      Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    return proxyProvideNotificationPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNotificationPresenterFactory create(
      ActivityModule module,
      Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNotificationPresenterFactory(module, presenterProvider);
  }

  public static NotificationMvpPresenter<NotificationMvpView> proxyProvideNotificationPresenter(
      ActivityModule module,
      NotificationPresenter<NotificationMvpView> presenter) {
    // A null module result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotificationPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
