package com.daltetra.ui.base;

/**
 * Base contract of every presenter: it is attached to one view at a time and told when that
 * view is set up.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

    /**
     * Called by the view once its own widgets are set up.
     */
    void onViewInitialized();

    /**
     * Called by the view when it is ready for its first data load.
     */
    void onViewReady();
}
