package com.daltetra.data.api;

import dagger.internal.Factory;

/**
 * Dagger factory: AppApiHelper has no dependencies, so each get() just builds a new one.
 */
public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private static final AppApiHelper_Factory INSTANCE = new AppApiHelper_Factory();

  @Override
  public AppApiHelper get() {
    return provideInstance();
  }

  public static AppApiHelper provideInstance() {
    return new AppApiHelper();
  }

  public static AppApiHelper_Factory create() {
    return INSTANCE;
  }

  public static AppApiHelper newAppApiHelper() {
    return new AppApiHelper();
  }
}
