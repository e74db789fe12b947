/*
 * Operations the presenter asks of the full-screen map screen.
 */
package com.daltetra.ui.map;

import com.daltetra.ui.base.MvpView;

public interface MapFullScreenMvpView extends MvpView {

    void closeFullScreenMap();

    void searchOverlayCloseAccessibility();

    void searchOverlayOpenAccessibility();

    void startWebActivity(String title, String url);

}
