/*
 * Calls the presenter makes on the screen: render a message entity, open a titled web page, or go
 * to the main screen.
 */
package com.daltetra.ui.launch.message;

import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.ui.base.MvpView;

public interface LaunchMessageMvpView extends MvpView {

  void displayLaunchMessageView(ApiLaunchMessageEntity apiLaunchMessage);

  void startActionWebActivity(String urlToLoad, String title);

  void startMainActivity();
}
