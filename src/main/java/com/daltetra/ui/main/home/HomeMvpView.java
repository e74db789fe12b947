/*
 * Declares what the home presenter can ask the home screen to show: nearby map data, the assembled
 * home list, the compliments and badge panels, and web pages.
 */
package com.daltetra.ui.main.home;

import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.ui.base.MvpView;

import java.util.List;

public interface HomeMvpView extends MvpView {
  void updateNearbyMapData(final ApiNearbyMapEntity[] nearbyMapData, boolean isViewPaused);

  void refreshHomeView(final List<Object> homeViewData, boolean isComplimentsDataFetched);

  void displayComplimentsOfView(final ApiComplimentsOfEntity data);

  void displayBadgeMessageView(final ApiBadgeMessageEntity data);

  void hideBadgeMessageView();

  /**
   * Takes the title first and the URL second, the reverse of startActionWebActivity.
   */
  void startWebActivity(final String pageTitle, final String targetUrl);

  void startActionWebActivity(final String targetUrl, final String pageTitle);
}
