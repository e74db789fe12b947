/*
 * Callbacks the presenter uses to drive an action bar: opening filters, the filter indicator and
 * the list/map button label.
 */
package com.daltetra.ui.components.actionbar;

import com.daltetra.ui.base.SubMvpView;

public interface CustomActionBarMvpView extends SubMvpView {

    void launchFilterView();

    void showFilterIndicator();

    void hideFilterIndicator();

    // Vendors View

    void displayButtonTextListView();

    void displayButtonTextMapView();
}
