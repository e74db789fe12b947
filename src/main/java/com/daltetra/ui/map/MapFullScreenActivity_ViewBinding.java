/*
 * Finds the three views that MapFullScreenActivity binds with @BindView and stores them in its
 * fields, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, which has to exist, so it runs after setContentView.
 */
package com.daltetra.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

public class MapFullScreenActivity_ViewBinding implements Unbinder {
    private MapFullScreenActivity target;

    @UiThread
    public MapFullScreenActivity_ViewBinding(MapFullScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapFullScreenActivity_ViewBinding(MapFullScreenActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type; the quoted field name is used in that
        // error message.
        target.mConstraintLayoutMapContent = Utils.findRequiredViewAsType(source, R.id.constraintLayoutMapContent, "field 'mConstraintLayoutMapContent'", ConstraintLayout.class);
        target.mCustomMapViewGoogleMapsFullScreenActivity = Utils.findRequiredViewAsType(source, R.id.customMapViewGoogleMapsFullScreenActivity, "field 'mCustomMapViewGoogleMapsFullScreenActivity'", CustomMapView.class);
        target.mCustomSearchView = Utils.findRequiredViewAsType(source, R.id.customSearchViewSearch, "field 'mCustomSearchView'", CustomSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFullScreenActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConstraintLayoutMapContent = null;
        target.mCustomMapViewGoogleMapsFullScreenActivity = null;
        target.mCustomSearchView = null;
    }
}
