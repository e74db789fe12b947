/*
 * Sets the DataManager field on a PassportMobileApp for Dagger, taking the value from a Provider
 * supplied at creation time.
 */
package com.daltetra;

import com.daltetra.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassportMobileApp_MembersInjector implements MembersInjector<PassportMobileApp> {
  private final Provider<DataManager> mDataManagerProvider;

  public PassportMobileApp_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PassportMobileApp> create(Provider<DataManager> mDataManagerProvider) {
    return new PassportMobileApp_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PassportMobileApp instance) {
    // Each call asks the provider again, so whether injected apps share one DataManager depends on
    // the provider's scope.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the field directly, so mDataManager must stay visible to this package; callers that
   * already hold a DataManager can use this without a provider.
   */
  public static void injectMDataManager(PassportMobileApp instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
