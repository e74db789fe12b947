/*
 * Presenter contract for the slider screen: load slides for a given width.
 */
package com.daltetra.ui.launch.slider;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface LaunchSliderMvpPresenter<V extends LaunchSliderMvpView> extends MvpPresenter<V> {

    void onLoadLearnMore(int viewWidth);

}
