/*
 * Supplies AppCacheHelper instances to Dagger. get pulls a Context from the stored provider and
 * constructs a new helper on every call, with no caching of its own. create wraps a provider in
 * this factory, and newAppCacheHelper builds a helper directly from a given Context.
 */
package com.daltetra.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCacheHelper_Factory implements Factory<AppCacheHelper> {
  private final Provider<Context> contextProvider;

  public AppCacheHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCacheHelper get() {
    return provideInstance(contextProvider);
  }

  public static AppCacheHelper provideInstance(Provider<Context> contextProvider) {
    return new AppCacheHelper(contextProvider.get());
  }

  public static AppCacheHelper_Factory create(Provider<Context> contextProvider) {
    return new AppCacheHelper_Factory(contextProvider);
  }

  public static AppCacheHelper newAppCacheHelper(Context context) {
    return new AppCacheHelper(context);
  }
}
