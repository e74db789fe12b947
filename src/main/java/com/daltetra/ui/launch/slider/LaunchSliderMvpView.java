/*
 * View contract the presenter uses to hand loaded slide entities over for display.
 */
package com.daltetra.ui.launch.slider;

import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;
import com.daltetra.ui.base.MvpView;

public interface LaunchSliderMvpView extends MvpView {

    void displayLearnMoreSlides(ApiLearnMoreEntity[] learnMoreItems);

}
