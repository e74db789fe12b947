/*
 * Presenter contract for favorites, adding a reload whose flag decides whether a loader appears.
 */
package com.daltetra.ui.main.favorites;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface FavoritesMvpPresenter<V extends FavoritesMvpView> extends MvpPresenter<V> {


	void onRefreshFavorites(boolean showLoading);

}
