/*
 * Operations the list presenter calls on its view: set the theme state, show a no-data message,
 * replace or append list data, and update a vendor's favorite flag.
 */
package com.daltetra.ui.main.list;

import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.ListThemeStateEnum;

import java.util.List;

public interface ListMvpView extends MvpView {
  void setListThemeState(ListThemeStateEnum themeState);

  void setNoDataStatusMessage(String statusMessage);

  /**
   * ListFragment removes and inserts elements in the given list, so it must be mutable.
   */
  void refreshListView(List<Object> dataItems,
                       boolean stickyHeaders,
                       int totalVendorsAmount);

  void addMoreListData(List<Object> dataItems);

  void updateListFavoriteState(int vendorId, boolean isFavorite);
}
