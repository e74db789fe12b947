/*
 * Declares the home screen's user and lifecycle actions that a presenter for a HomeMvpView
 * handles, scoped per activity.
 */
package com.daltetra.ui.main.home;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface HomeMvpPresenter<V extends HomeMvpView> extends MvpPresenter<V> {
  void onCheckHomeLoadPending();

  void onRefreshHome(boolean showLoading);

  void onOpenComplimentsOf();

  void onOpenActionUrl(String actionUrl, String title);
}
