/*
 * Actions the launch message screen forwards to its presenter: show the message, open an action
 * link, skip, sign out.
 */
package com.daltetra.ui.launch.message;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface LaunchMessageMvpPresenter<V extends LaunchMessageMvpView> extends MvpPresenter<V> {

  void onDisplayLaunchMessageView();

  void onOpenActionUrl(String actionUrl, String actionLabel);

  void onSkip();

  void onSignOut();
}
