/*
 * View contract for web screens: the base MvpView plus a way for the presenter to close the
 * activity.
 */
package com.daltetra.ui.web;

import com.daltetra.ui.base.MvpView;

public interface WebMvpView extends MvpView {

    void closeActivity();

}
