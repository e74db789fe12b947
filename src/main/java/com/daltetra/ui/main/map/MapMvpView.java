/*
 * Lists what the map presenter may call on its view: replacing or extending the map's vendor data,
 * filling the icon-group slider, applying a theme, and asking whether the map view is ready.
 */
package com.daltetra.ui.main.map;

import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.ListThemeStateEnum;

public interface MapMvpView extends MvpView {

    void setGoogleMapData(ApiBaseVendorEntity[] vendors);

    void addMoreGoogleMapData(ApiBaseVendorEntity[] vendors);

    void setQueryParameterGroupData(ApiQueryParameterGroupEntity[] queryParameterGroups);

    void applyMapThemeState(ListThemeStateEnum listThemeState);

    boolean getMapViewIsInitialized();
}
