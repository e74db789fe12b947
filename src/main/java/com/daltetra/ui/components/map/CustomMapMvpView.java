/*
 * Declares what a map view offers its presenter: positioning and zooming the map, placing the
 * device or a custom marker, binding vendor entities, opening full screen, and reporting its mode
 * and data state.
 */
package com.daltetra.ui.components.map;

import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.ui.base.SubMvpView;

public interface CustomMapMvpView extends SubMvpView {
	void initGoogleMapData();
	void setMapLocation(double lat, double lng);
	void addCustomLocationMarker(boolean hasPermissions);
	void zoomAndSpanMap();
	void zoomAndMoveMapToLocation();
	void addMyLocationMarker(boolean hasPermissions);
	void openMapFullScreen();
	void bindMapData(ApiBaseVendorEntity[] items);
	void updateMapData(ApiBaseVendorEntity[] items);
	boolean getMapChangesUpdateGlobalLocation();
	boolean getHasMapData();
}
