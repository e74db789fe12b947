/*
 * Callbacks the favorites presenter uses to show vendor lists, no-data messages and favorite
 * changes.
 */
package com.daltetra.ui.main.favorites;

import com.daltetra.ui.base.MvpView;

import java.util.List;

public interface FavoritesMvpView extends MvpView {

	void refreshFavoritesView(List<Object> favoritesList);

	void setNoDataStatusMessage(String message);

	void updateListFavoriteState(int vendorID, boolean isFavorite);


}
