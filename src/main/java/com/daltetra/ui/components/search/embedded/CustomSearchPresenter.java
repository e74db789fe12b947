/*
 * Mirrors the search keywords and location name that DataManager streams emit, trims them for
 * display, and sets whether the search-in-list button shows. User actions are written back to
 * DataManager as flags: search open, embedded-map mode, pending reloads and my-location use.
 * onAttach must run before any stream emits to this view. The embedded-map flag starts false, and
 * the button is only recomputed when one of the two formatters runs.
 */
package com.daltetra.ui.components.search.embedded;

import com.daltetra.data.DataManager;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomSearchPresenter<V extends CustomSearchMvpView> extends BasePresenter<V>
        implements CustomSearchMvpPresenter<V> {

    /**
     * Both start empty, so formatting before the first emission yields "" and the button stays
     * hidden.
     */
    private String mSearchKeywords = "";
    private String mLocationName = "";

    /**
     * Decides button visibility and which reload onClearSearch requests; changing it does not
     * refresh the button by itself.
     */
    private boolean mSearchIsEmbeddedMap = false;

    @Inject
    public CustomSearchPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        // Pushes the cached location name right away, which also sets the button's initial
        // visibility.
        getMvpView().setSearchLocationDisplayText(formatSearchLocationText());
        // No scheduler is applied, so each callback runs on whatever thread the stream emits on;
        // the disposable goes into the shared composite.
        getCompositeDisposable().add(getDataManager().getSearchKeywords().subscribe(searchKeywords -> {
            mSearchKeywords = searchKeywords;
            getMvpView().setSearchDisplayText(formatSearchText());
        }));
        getCompositeDisposable().add(getDataManager().getLocationName().subscribe(locationName -> {
            mLocationName = locationName;
            getMvpView().setSearchLocationDisplayText(formatSearchLocationText());
        }));
    }

    @Override
    public void onSetSearchIsEmbeddedMap(boolean searchIsEmbeddedMap) {
        mSearchIsEmbeddedMap = searchIsEmbeddedMap;
    }

    @Override
    public void onSearchInList() {
        getDataManager().setSearchInListLoadIsPending(true);
    }

    @Override
    public void onFocusSearch() {
        // The embedded-map flag is passed to DataManager on focus, before the open flag is set.
        getDataManager().setSearchIsEmbeddedMap(mSearchIsEmbeddedMap);
        getDataManager().setSearchIsOpen(true);
    }

    @Override
    public void onClearSearch() {

        // Writes an empty value only when there is something to clear; already-empty fields are
        // left alone.
        if (!CommonUtils.isNullOrEmpty(mSearchKeywords)) {
            getDataManager().setSearchKeywords("");
        }

        if (!CommonUtils.isNullOrEmpty(mLocationName)) {
            getDataManager().setLocationName("");
        }

        // Clearing always goes back to the device location, both for the home search and for the
        // embedded map.
        getDataManager().setUsingMyLocation(true);
        getDataManager().setEmbeddedMapUsingMyLocation(true);

        // For example, with embedded mode only the embedded map reload is flagged; otherwise the
        // home reload is flagged and all-offers mode is turned off in the view.
        if (mSearchIsEmbeddedMap) {
            getDataManager().setEmbeddedMapLoadIsPending(true);
        } else {
            getDataManager().setHomeLoadIsPending(true);
            getMvpView().applyAllOffersSearch(false);
        }
    }

    /**
     * Has a side effect as well as a return value. For example, keywords "  pizza " with embedded
     * mode on return "pizza" and show the button; with embedded mode off, the same input hides it.
     */
    private String formatSearchText() {

        String lSearchDisplayText = "";

        if (!CommonUtils.isNullOrEmpty(mSearchKeywords)) {
            lSearchDisplayText = mSearchKeywords.trim();
        }

        if (mSearchIsEmbeddedMap && (!CommonUtils.isNullOrEmpty(mSearchKeywords) || !CommonUtils.isNullOrEmpty(mLocationName))) {
            getMvpView().showSearchInListButton();
        } else {
            getMvpView().hideSearchInListButton();
        }

        return lSearchDisplayText;
    }

    /**
     * Applies the same visibility rule as formatSearchText, so the button reads the same whichever
     * stream emitted last.
     */
    private String formatSearchLocationText() {

        String lSearchLocationDisplayText = "";

        if (!CommonUtils.isNullOrEmpty(mLocationName)) {
            lSearchLocationDisplayText = mLocationName.trim();
        }

        if (mSearchIsEmbeddedMap && (!CommonUtils.isNullOrEmpty(mSearchKeywords) || !CommonUtils.isNullOrEmpty(mLocationName))) {
            getMvpView().showSearchInListButton();
        } else {
            getMvpView().hideSearchInListButton();
        }

        return lSearchLocationDisplayText;
    }
}
