/*
 * Declares the actions a search view can send to its presenter: set embedded-map mode, search in
 * list, focus, clear.
 */
package com.daltetra.ui.components.search.embedded;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface CustomSearchMvpPresenter<V extends CustomSearchMvpView> extends MvpPresenter<V> {

  void onSetSearchIsEmbeddedMap(boolean searchIsEmbeddedMap);

  void onSearchInList();

  void onFocusSearch();

  void onClearSearch();
}
