/*
 * View contract that the main presenter calls to run the launch animation, toggle search
 * accessibility, switch menu and view state, relay favorites and notifications, and open web or
 * filter screens.
 */
package com.daltetra.ui.main;

import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.ui.base.MvpView;

public interface MainMvpView extends MvpView {
    void startLaunchLoadingAnimation();

    void stopLaunchLoadingAnimation();

    void searchOverlayOpenAccessibility();

    void searchOverlayCloseAccessibility();

    void setMainMenuState(MainStateEnum state, int callerNavOptionId);

    void setMainViewState(MainStateEnum state);

    void relayUpdatedFavoriteState(int vendorId, boolean addToFavorite);

    void displayNewNotificationsDot(boolean displayNew);

    void startWebActivity(String title, String url);

    void startFilterActivity();

    void closeMainNavigationOffers();

    void setupFanMenuAd(ApiFanMenuAdEntity fanMenuAd);
}
