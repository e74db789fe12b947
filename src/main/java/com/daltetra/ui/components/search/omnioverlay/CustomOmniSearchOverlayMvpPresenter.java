/*
 * Declares the calls a search overlay view makes on its presenter: opening and closing the
 * overlay, keeping and showing recent entries per search mode, fetching or cancelling hints,
 * acting on a chosen hint, running or clearing a keyword search, and changing or resetting the
 * location. It is generic over the view type it attaches to through MvpPresenter, and carries the
 * PerActivity scope annotation for injection.
 */
package com.daltetra.ui.components.search.omnioverlay;

import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface CustomOmniSearchOverlayMvpPresenter<V extends CustomOmniSearchOverlayMvpView>
        extends MvpPresenter<V> {
    public void onSearchOpenChange(boolean open, String searchMode);
    public void onSaveRecentSearchEntry(ApiSearchHintEntity item, String searchMode);
    public void onRemoveRecentSearchEntry(ApiSearchHintEntity item, String searchMode);
    public void onDisplayRecentSearchEntries(String searchMode);
    public boolean onCheckHasLocationPermissions();
    public void onLocate(String location);
    public void onKnownLocationChange(double latitude, double longitude, String locationName,  boolean useLatLong);
    public void onFetchSearchHints(String keywords, String searchMode);
    public void onCancelFetchSearchHints();
    public void onSearchHintSelected(ApiSearchHintEntity item);
    public void onSearch(String keywords, boolean addToRecents);
    public void onClearSearch();
    public void onClearLocation();
    public void onResetMyLocation(boolean usingMyLocation);
    public void onResetSearchIsEmbeddedMap();
    public void onResetSearchIsOpen();
}
