/*
 * Implements Dagger's MembersInjector for the category heading holder. It keeps a Provider of
 * DataManager, and injectMembers fetches a value from it and stores it in the holder's
 * mDataManager field. The static create and injectMDataManager methods let callers build the
 * injector or assign the field directly.
 */
package com.daltetra.ui.components.list;

import com.daltetra.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderQueryParameterIconAndCategoryHeading_MembersInjector
    implements MembersInjector<ViewHolderQueryParameterIconAndCategoryHeading> {
  private final Provider<DataManager> mDataManagerProvider;

  public ViewHolderQueryParameterIconAndCategoryHeading_MembersInjector(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ViewHolderQueryParameterIconAndCategoryHeading> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ViewHolderQueryParameterIconAndCategoryHeading_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(
      ViewHolderQueryParameterIconAndCategoryHeading instance) {
    // Asks the provider on every injection. Whether that gives a new or shared DataManager depends
    // on the provider's scope.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(
      ViewHolderQueryParameterIconAndCategoryHeading instance,
      DataManager mDataManager) {
    // Works because mDataManager is package-visible and this class is in the same package.
    instance.mDataManager = mDataManager;
  }
}
