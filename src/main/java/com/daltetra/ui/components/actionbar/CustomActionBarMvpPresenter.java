/*
 * Contract for the action bar presenter: a view reports filter clicks and list/map clicks through
 * these methods.
 */
package com.daltetra.ui.components.actionbar;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface CustomActionBarMvpPresenter<V extends CustomActionBarMvpView> extends MvpPresenter<V> {

    void onFilterClick();

    void onListOrMapClick();
}
