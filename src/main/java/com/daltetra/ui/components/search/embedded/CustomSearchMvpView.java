/*
 * Declares the display updates a search presenter can push: search and location texts, all-offers
 * mode, search-in-list button visibility.
 */
package com.daltetra.ui.components.search.embedded;

import com.daltetra.ui.base.SubMvpView;

public interface CustomSearchMvpView extends SubMvpView {

  void setSearchDisplayText(String searchDisplayText);

  void setSearchLocationDisplayText(String searchLocationDisplayText);

  void applyAllOffersSearch(boolean applyAllOffersSearch);

  void showSearchInListButton();

  void hideSearchInListButton();
}
