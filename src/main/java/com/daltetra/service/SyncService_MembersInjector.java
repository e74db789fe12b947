/*
 * Fills SyncService's injected DataManager field. injectMembers pulls one DataManager from the
 * provider and writes it through injectMDataManager, which can also be called directly with an
 * instance already in hand.
 */
package com.daltetra.service;

import com.daltetra.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the data manager field on a service instance, since the platform creates services itself.
 */
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<DataManager> mDataManagerProvider;

  public SyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new SyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    // A plain field write; it compiles because SyncService.mDataManager has package access and
    // this class is in the same package.
    instance.mDataManager = mDataManager;
  }
}
