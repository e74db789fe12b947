package com.daltetra.ui.base;

/**
 * MvpView of a custom view that has its own presenter.
 */
public interface SubMvpView extends MvpView {

    /**
     * Builds the view: inflates its layout, binds and injects it and attaches its presenter.
     */
    void onCreate();
}
