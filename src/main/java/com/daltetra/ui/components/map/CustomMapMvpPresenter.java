/*
 * Declares the presenter side of the map component: which coordinates to show, reactions to
 * expand, collapse, refresh, recenter and new-location events, marker placement and permission
 * checks.
 */
package com.daltetra.ui.components.map;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface CustomMapMvpPresenter<V extends CustomMapMvpView> extends MvpPresenter<V> {
	double getCurrentLatitude();
	double getCurrentLongitude();
	void onExpandMap();
	void onCollapseMap();
	void onRefreshMap();
	void onCenterLocate();
	void onNewMapLocation(double latitude, double longitude);
	void onAddLocationMarker();
	void onNoValidMapDataAdded();
	boolean hasLocationPermissions();
}
