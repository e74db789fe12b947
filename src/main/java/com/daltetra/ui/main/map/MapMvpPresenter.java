/*
 * Map presenter contract: the base MVP presenter plus onRefreshMap, which MapPresenter implements
 * as a full reload.
 */
package com.daltetra.ui.main.map;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface MapMvpPresenter <V extends MapMvpView> extends MvpPresenter<V> {

    void onRefreshMap();
}
