/*
 * Presenter contract for web screens: the base MvpPresenter plus pause, resume and sign-in
 * notifications.
 */
package com.daltetra.ui.web;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface WebMvpPresenter<V extends WebMvpView> extends MvpPresenter<V> {

    void onPause();

    void onResume();

    void onUserSignedIn();

}
