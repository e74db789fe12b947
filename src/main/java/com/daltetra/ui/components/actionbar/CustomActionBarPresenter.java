/*
 * Drives the action bar from two data manager streams and turns its clicks into data manager
 * writes. On attach it subscribes to the filters-applied flag, showing or hiding the indicator,
 * and to the map-view flag, storing the current mode and relabeling the toggle. A list/map click
 * writes the opposite mode back, and a filter click asks for the filter panel to open. Both
 * subscriptions are kept in the composite disposable passed to the constructor.
 */
package com.daltetra.ui.components.actionbar;

import com.daltetra.data.DataManager;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomActionBarPresenter<V extends CustomActionBarMvpView> extends BasePresenter<V> implements CustomActionBarMvpPresenter<V> {

    private static final String TAG = CustomActionBarPresenter.class.getSimpleName();

    @Inject
    public CustomActionBarPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        // Runs before subscribing, since both subscription callbacks read getMvpView.
        super.onAttach(mvpView);

        // Filter
        getCompositeDisposable().add(getDataManager().getFiltersApplied().subscribe(isFiltersApplied -> {

            if (isFiltersApplied) {
                getMvpView().showFilterIndicator();
            } else {
                getMvpView().hideFilterIndicator();
            }
        }));

        // Vendors toggle between List and Map view
        getCompositeDisposable().add(getDataManager().getVendorsIsMapView().subscribe(isMapView -> {

            // Example: when the stream emits true, the state becomes MAP_VIEW and the button is
            // given the list label.
            if (isMapView) {
                mCurrentVendorsState = CustomActionBarVendorsStateEnum.MAP_VIEW;
                getMvpView().displayButtonTextMapView();
            } else {
                mCurrentVendorsState = CustomActionBarVendorsStateEnum.LIST_VIEW;
                getMvpView().displayButtonTextListView();
            }
        }));
    }

    /*
     * Interface Implementation
     */

    @Override
    public void onFilterClick() {
        getDataManager().setVendorsFilterOpen(true);
    }

    /*
     * Vendors Context
     */

    private CustomActionBarVendorsStateEnum mCurrentVendorsState = CustomActionBarVendorsStateEnum.LIST_VIEW;

    @Override
    public void onListOrMapClick() {

        // Trace: from LIST_VIEW a click writes true and moves to MAP_VIEW, and the next click
        // writes false and returns to LIST_VIEW. The state changes at once, so a second click
        // flips back even before the stream emits again.
        if (mCurrentVendorsState == CustomActionBarVendorsStateEnum.LIST_VIEW) {
            getDataManager().setVendorsIsMapView(true);
            mCurrentVendorsState = CustomActionBarVendorsStateEnum.MAP_VIEW;
        } else if (mCurrentVendorsState == CustomActionBarVendorsStateEnum.MAP_VIEW) {
            getDataManager().setVendorsIsMapView(false);
            mCurrentVendorsState = CustomActionBarVendorsStateEnum.LIST_VIEW;
        }
    }
}
