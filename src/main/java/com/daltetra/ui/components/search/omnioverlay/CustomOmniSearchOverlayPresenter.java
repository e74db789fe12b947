/*
 * Drives the search overlay from shared state held by the data manager. On attach it subscribes to
 * the open flag and to the location name, so it opens or closes the overlay and shows recent
 * entries for the current mode. Recent keyword and location entries live in two JSON strings that
 * are read, sorted and rewritten on each save or removal; a list grows to ten entries, after which
 * each save overwrites one entry. Typed text fetches hints through the API off the UI thread. A
 * chosen hint or search then writes keywords, coordinates and load-pending flags back to the data
 * manager and hides the overlay, and the searchMode field carries the mode from the last display
 * or save into later keyword searches.
 */
package com.daltetra.ui.components.search.omnioverlay;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.google.android.gms.common.util.ArrayUtils;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiLocateEntity;
import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.data.api.model.request.json.ApiLocateRequest;
import com.daltetra.data.api.model.request.json.ApiSearchHintRequest;
import com.daltetra.data.dto.DtoRecentOmniSearches;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.DateTimeUtils;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CustomOmniSearchOverlayPresenter<V extends CustomOmniSearchOverlayMvpView>
        extends BasePresenter<V>
        implements CustomOmniSearchOverlayMvpPresenter<V> {
    /**
     * Latest hint request, kept so onCancelFetchSearchHints can take it out of the composite
     * before a new request starts.
     */
    private Disposable mDisposableFetchSearchHints = null;
    /**
     * onCancelFetchSearchHints removes the hint request only when the composite holds more than
     * this many subscriptions.
     */
    private static final int DEFAULT_NUM_SUBSCRIPTIONS = 1;
    /**
     * Mode ("search" or "location") set by the last display or save of recents. onSearch saves new
     * keyword entries under it, and while it is still empty onSaveRecentSearchEntry matches
     * neither mode and writes nothing.
     */
    private String searchMode = "";


    /**
     * Dependencies go straight to BasePresenter, which exposes them through getDataManager,
     * getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public CustomOmniSearchOverlayPresenter(DataManager dataManager,
                                            SchedulerProvider schedulerProvider,
                                        CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);

    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        if (!getDataManager().getHasUpgradedRecents()) {
            // reset stored recents once
            getDataManager().setRecentSearchEntriesDataJson("");
            getDataManager().setRecentLocationEntriesDataJson("");
            // The flag is set only after both stores are cleared, so every later attach skips this
            // block.
            getDataManager().setHasUpgradedRecents(true);
        }

        // react to the overlay opening or closing, using the current search type as mode
        getCompositeDisposable().add(getDataManager().getSearchIsOpen()
                .subscribe(searchIsOpen -> {
                    // Changes that arrive while the view is paused are dropped, not queued. Search
                    // type 0 maps to "search" and 1 to "location"; any other value leaves the mode
                    // empty, so no recents are shown.
                    if (!getMvpView().isViewPaused()) {
                        String searchMode = "";
                        int searchType = getDataManager().getSearchType();
                        if (searchType == 0) {
                            searchMode = "search";
                        } else if (searchType == 1) {
                            searchMode = "location";
                        }
                        onSearchOpenChange(searchIsOpen, searchMode);
                    }
                })
        );

        // Every location name pushed to the data manager is copied to the view's location text,
        // including the empty string that onClearLocation writes.
        getCompositeDisposable().add(getDataManager().getLocationName()
                .subscribe(locationName -> {
                    getMvpView().setLocationDisplayText(locationName);
                })
        );



    }

    @Override
    public void onSearchOpenChange(boolean searchIsOpen, String searchMode) {
        if (searchIsOpen) {
            getMvpView().showSearchOverlay();
            // Recents are shown only when the view reports no typed query, so reopening over typed
            // text leaves the list as the view has it.
            if (!getMvpView().getHasSearchQuery()) {
                onDisplayRecentSearchEntries(searchMode);
            }


        } else {
            getMvpView().hideSearchOverlay();
            // On close, a set back-action flag is consumed by resetting it to false.
            final Boolean isBackAction = (Boolean) getDataManager().getIsBackAction().getValue();
            if (isBackAction) {
                getDataManager().setIsBackAction(false);

            }
       }
    }
    @Override
    public void onDisplayRecentSearchEntries(String searchMode) {
        // Storing the mode here is what lets a later onSearch save keywords into the matching
        // list.
        this.searchMode = searchMode;
        List<ApiSearchHintEntity> searchItems = new ArrayList<ApiSearchHintEntity>();
        String recentEntriesJson = "";

        if (searchMode == "search") {
            recentEntriesJson = getDataManager().getRecentSearchEntriesDataJson();
        } else if (searchMode == "location") {
            recentEntriesJson = getDataManager().getRecentLocationEntriesDataJson();
        }

        // An empty store skips parsing. In search mode the view then gets no call at all, while
        // location mode still receives the empty list below.
        if (!CommonUtils.isNullOrEmpty(recentEntriesJson)) {
            try {
                DtoRecentOmniSearches.RecentOmniSearchEntry[] recents = DtoRecentOmniSearches.recentOmniSearchesArrayFromJson(recentEntriesJson);
                if (recents.length > 0) {
                    // sort by entry date
                    Arrays.sort(recents, new DtoRecentOmniSearches.SortByRecentOmniSearches());
                    searchItems = Arrays.asList(recents);
                    if (searchMode == "search") {
                        // Arrays.asList returns a fixed-size list whose iterator cannot remove, so
                        // location-typed entries are filtered from an ArrayList copy. For example,
                        // recents [keyword A, location B, keyword C] are displayed as [A, C].
                        List<ApiSearchHintEntity> searchItemsClone = new ArrayList<ApiSearchHintEntity>(searchItems);
                        Iterator<ApiSearchHintEntity> iterator = searchItemsClone.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getType().equals("location")) {
                                iterator.remove();
                            }
                        }
                        getMvpView().displayRecentSearchEntries(searchItemsClone);
                    }
                }
            } catch (Exception ex) {
                // Failures are only logged; in location mode the view then gets the empty list.
                Log.d("TAG", ex.getMessage());
            }
        }

        // Location mode always updates the view, with the sorted recents unfiltered or with an
        // empty list.
        if (searchMode == "location") {
            getMvpView().displayRecentSearchEntries(searchItems);
        }


    }

    @Override
    public void onSaveRecentSearchEntry(ApiSearchHintEntity newEntry, String searchMode) {

        this.searchMode = searchMode;

        // The entry is stamped with the current Unix time, and that time is what the oldest-entry
        // search below compares.
        DtoRecentOmniSearches.RecentOmniSearchEntry newSearchEntry
                = new DtoRecentOmniSearches.RecentOmniSearchEntry(newEntry, DateTimeUtils.getUnixTime());
        DtoRecentOmniSearches.RecentOmniSearchEntry[] recents;
        String recentEntriesJson = "";
        if (searchMode == "search") {
            recentEntriesJson = getDataManager().getRecentSearchEntriesDataJson();
        } else if (searchMode == "location") {
            recentEntriesJson = getDataManager().getRecentLocationEntriesDataJson();
        }

        // distance is not kept with recent entries
        newSearchEntry.setDistance(0.0);

        try {
            recents = DtoRecentOmniSearches.recentOmniSearchesArrayFromJson(recentEntriesJson);
            // Below ten entries the list grows. A matching entry only has its date refreshed in
            // place, because the loop variable is the array element itself; otherwise the new
            // entry is appended, so the list reaches at most ten.
            if (recents.length < 10) {
                boolean itemExists = false;
                for (DtoRecentOmniSearches.RecentOmniSearchEntry el : recents) {
                    if (el.equals(newSearchEntry)) {
                        itemExists = true;
                        el.UnixDateOfEntry = DateTimeUtils.getUnixTime();
                        break;
                    }
                }
                if (!itemExists) {
                    recents = Arrays.copyOf(recents, recents.length+1);
                    recents[recents.length-1] = newSearchEntry;
                }
            } else {
                // replace the matching item if in array already, else replace the oldest item
                long oldestUnixDate = 0L;
                // Scanning from index 0, a match stops the loop and is overwritten. Otherwise the
                // last entry whose date is less than or equal to the running oldest wins: dates
                // [50, 30, 40, 30] pick index 3. A match found after the oldest so far still takes
                // priority, and the list length stays the same.
                int indexToReplace = 0;
                oldestUnixDate = recents[0].UnixDateOfEntry;

                for (int i = 0; i < recents.length; i++) {
                    if (recents[i].equals(newSearchEntry)) {
                        indexToReplace = i;
                        break;
                    }
                    if (recents[i].UnixDateOfEntry <= oldestUnixDate) {
                        oldestUnixDate = recents[i].UnixDateOfEntry;
                        indexToReplace = i;
                    }

                }

                recents[indexToReplace] = newSearchEntry;
            }
        } catch (Exception ex) {
            // If reading the stored list throws, the store is rewritten with a list holding only
            // the new entry.
            recents = new DtoRecentOmniSearches.RecentOmniSearchEntry[] { newSearchEntry };
        }

        // The result is written back to the store it was read from; any other mode writes nothing.
        if (searchMode == "search") {
            getDataManager().setRecentSearchEntriesDataJson(DtoRecentOmniSearches.recentOmniSearchesArrayToJson(recents));
        } else if (searchMode == "location") {
            getDataManager().setRecentLocationEntriesDataJson(DtoRecentOmniSearches.recentOmniSearchesArrayToJson(recents));
        }
    }

    @Override
    public void onRemoveRecentSearchEntry(ApiSearchHintEntity removeEntry, String searchMode) {
        // Built only to find the stored match through equals; it is never saved.
        DtoRecentOmniSearches.RecentOmniSearchEntry newSearchEntry
                = new DtoRecentOmniSearches.RecentOmniSearchEntry(removeEntry, DateTimeUtils.getUnixTime());
        DtoRecentOmniSearches.RecentOmniSearchEntry[] recents = null;
        String recentEntriesJson = "";
        if (searchMode == "search") {
            recentEntriesJson = getDataManager().getRecentSearchEntriesDataJson();
        }
        if (searchMode == "location") {
            recentEntriesJson = getDataManager().getRecentLocationEntriesDataJson();
        }

        try {
            recents = DtoRecentOmniSearches.recentOmniSearchesArrayFromJson(recentEntriesJson);
            if (recents.length > 0) {
                int indexToReplace = -1;
                for (int i = 0; i < recents.length; i++) {
                    if (recents[i].equals(newSearchEntry)) {
                        indexToReplace = i;
                        break;
                    }
                }

                if (indexToReplace > -1) {
                    // The array without the matched entry is serialised back into the same store.
                    recents = ArrayUtils.removeAll(recents, recents[indexToReplace]);
                    try {
                        if (searchMode == "search") {
                            getDataManager().setRecentSearchEntriesDataJson(DtoRecentOmniSearches.recentOmniSearchesArrayToJson(recents));
                        }
                        if (searchMode == "location") {
                            getDataManager().setRecentLocationEntriesDataJson(DtoRecentOmniSearches.recentOmniSearchesArrayToJson(recents));
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception ex) {

        }

        // The view is refreshed only when the list ended up empty or could not be read; otherwise
        // this method does not update it.
        if (recents == null || recents.length == 0) {
            // refresh
            onDisplayRecentSearchEntries(searchMode);
        }
    }

    @Override
    public boolean onCheckHasLocationPermissions() {
        // get permission setting and return value
        return (!getDataManager().getLocationPermissionsDisabled() &&
                getDataManager().getLocationPermissionsApproved());
    }

    @Override
    public void onLocate(String query) {
        // Free text is resolved to coordinates through the locate API, the same path a location
        // hint without coordinates takes.
        doLocate(query);
    }

    @Override
    public void onKnownLocationChange(double latitude, double longitude, String locationDisplayText, boolean useLatLong) {
        getDataManager().setCurrentLatitude(latitude);
        getDataManager().setCurrentLongitude(longitude);
        // Set before the location name, whose subscribers reload with the chosen place at once.
        getDataManager().setUsingMyLocation(false);
        getDataManager().setEmbeddedMapUsingMyLocation(false);

        // Without useLatLong the name is cleared, so subscribers see an empty location label
        // alongside the new coordinates.
        if (useLatLong) {
            getDataManager().setLocationName(locationDisplayText);

        } else {
            getDataManager().setLocationName("");
        }
        // Over the embedded map, no search is applied and the map reloads through the pending
        // flag; elsewhere the search is applied at once with nothing added to recents.
        final Boolean isOnMap = (Boolean) getDataManager().getSearchIsEmbeddedMap().getValue();
        if (isOnMap) {
            // on the embedded map, flag a pending map load and close the overlay
            getDataManager().setEmbeddedMapLoadIsPending(true);
            getMvpView().hideSearchOverlay();
        } else {
            getMvpView().applySearch(false);
            getMvpView().hideSearchOverlay();
        }

    }

    @Override
    public void onFetchSearchHints(String query, String searchMode) {
        // Removing the previous request from the composite also disposes it, so its callbacks no
        // longer reach the view.
        this.onCancelFetchSearchHints();
        getMvpView().showInlineLoading();
        // Hints are scoped to the stored coordinates and to the current mile-radius value read as
        // an int, and the mode is sent to the server.
        ApiSearchHintRequest request = new ApiSearchHintRequest(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                getDataManager().getDeviceID(),
                getDataManager().getCSRFtoken(),
                getDataManager().getCurrentLatitude(),
                getDataManager().getCurrentLongitude(),
                (int) getDataManager().getMileRadius().getValue(),
                query,
                searchMode);

        // The call runs on the IO scheduler and results arrive on the UI scheduler. Both callbacks
        // return early once the view has detached.
        mDisposableFetchSearchHints = getDataManager().doSearchHintApiCall(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached())
                        return;

                    // Status 0 with no hints falls back to the recents for this mode, and status
                    // -1 shows the server message. Any other status only hides the loader.
                    switch (response.getStatus()) {
                        case 0:
                            ApiSearchHintEntity[] entries = response.getSearchHint();
                            if (entries == null || entries.length == 0) {
                                onDisplayRecentSearchEntries(searchMode);
                            } else {
                                getMvpView().displaySearchHints(Arrays.asList(response.getSearchHint()));
                            }
                            break;
                        case -1:
                            getMvpView().onError(response.getStatusMsg());
                            break;
                        default:
                            break;
                    }
                    getMvpView().hideInlineLoading();

                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().hideInlineLoading();

                    // Only networking-library errors reach handleApiError; other throwables only
                    // hide the loader.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        handleApiError(anError);
                    }

                });
        // Adding the request to the composite ties it to the presenter's lifetime and lets
        // onCancelFetchSearchHints remove it.
        getCompositeDisposable().add(mDisposableFetchSearchHints);

    }

    @Override
    public void onCancelFetchSearchHints() {
        // Removal needs a live composite holding more than DEFAULT_NUM_SUBSCRIPTIONS entries.
        // CompositeDisposable.remove also disposes the request.
        if (getCompositeDisposable() != null && !getCompositeDisposable().isDisposed() && getCompositeDisposable().size() > DEFAULT_NUM_SUBSCRIPTIONS) {
            if (mDisposableFetchSearchHints != null ) {
                getCompositeDisposable().remove(mDisposableFetchSearchHints);
            }
        }
    }


    @Override
    public void onSearchHintSelected(ApiSearchHintEntity selectedItem) {
        // The type is uppercased before it is compared with each ItemType's string form, so the
        // stored case of the type does not matter.
        String selectedType = selectedItem.getType().toUpperCase();

        if (selectedType.equals(ApiSearchHintEntity.ItemType.VENDOR.toString())) {
            getMvpView().openVendorDetailsView(selectedItem.getLine1(), selectedItem.getVendorID(), selectedItem.getMapPinID());
        } else if (selectedType.equals(ApiSearchHintEntity.ItemType.KEYWORD.toString())){
            onSearch(selectedItem.getLine1(), false);
        } else if (selectedType.equals(ApiSearchHintEntity.ItemType.LOCATION.toString())) {
           // Coordinates count as known only when neither is exactly 0.0; otherwise the hint's
           // first line is geocoded through doLocate.
           if (selectedItem.getLatitude() != 0.0 && selectedItem.getLongitude() != 0.0) {
               this.onKnownLocationChange(selectedItem.getLatitude(), selectedItem.getLongitude(), selectedItem.getLine1(), true);
           } else {
               doLocate(selectedItem.getLine1());
           }
        } else if (selectedType.equals(ApiSearchHintEntity.ItemType.CATEGORY.toString())) {
            getMvpView().seeAllByCategory(selectedItem.getCategoryID());
        }

        // The overlay is hidden after every branch, including types that match none of them.
        getMvpView().hideSearchOverlay();

    }

    @Override
    public void onSearch(String query, boolean addToRecents) {
        // Keyword entries are saved under the mode last recorded in searchMode; while that is
        // still empty, nothing is stored.
        if (addToRecents) {
            ApiSearchHintEntity newEntry = new ApiSearchHintEntity();
            newEntry.setLine1(query);
            newEntry.setType(ApiSearchHintEntity.ItemType.KEYWORD.toString());
            newEntry.setIconURL("https://static.example/mobileelements/omnibox-icons/search-icon.svg");
            this.onSaveRecentSearchEntry(newEntry, searchMode);
        }


        // Keywords are stored and a home reload is flagged before the view applies the search.
        getDataManager().setSearchKeywords(query);
        getDataManager().setHomeLoadIsPending(true);
        getMvpView().applySearch(false);
        getMvpView().hideSearchOverlay();

    }

    @Override
    public void onClearSearch() {
        // Only stored state changes here: keywords are emptied and home and vendor reloads are
        // flagged, with no call to the view.
        getDataManager().setSearchKeywords("");
        getDataManager().setHomeLoadIsPending(true);
        getDataManager().setVendorsLoadIsPending(true);

    }

    @Override
    public void onClearLocation() {
        // Clearing the name and then resetting with true switches the list and the embedded map
        // back to my location, and flags home, vendor and map reloads.
        getDataManager().setLocationName("");
        this.onResetMyLocation(true);
        getDataManager().setEmbeddedMapLoadIsPending(true);


    }

    @Override
    public void onResetMyLocation(boolean embeddedMapUsingMyLocation) {
        // The one flag drives both my-location settings, and home and vendor reloads are flagged
        // whatever its value.
        getDataManager().setUsingMyLocation(embeddedMapUsingMyLocation);
        getDataManager().setEmbeddedMapUsingMyLocation(embeddedMapUsingMyLocation);
        getDataManager().setHomeLoadIsPending(true);
        getDataManager().setVendorsLoadIsPending(true);
    }

    @Override
    public void onResetSearchIsEmbeddedMap() {
        getDataManager().setSearchIsEmbeddedMap(false);
    }

    @Override
    public void onResetSearchIsOpen() {
        getDataManager().setSearchIsOpen(false);
    }

    private void doLocate(String query) {
        // Uses showLoading, not the inline indicator that hint fetches use.
        getMvpView().showLoading();
        // One timestamp feeds both the privacy key and the request, so the two carry the same
        // value.
        long timeStamp = CryptoUtils.genTimeStamp();
        String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), timeStamp);

        ApiLocateRequest request = new ApiLocateRequest(
                getDataManager().getProgramID(),
                getDataManager().getMemberID(),
                getDataManager().getDeviceID(),
                getDataManager().getCSRFtoken(),
                query,
                getDataManager().getCurrentLatitude(),
                getDataManager().getCurrentLongitude(),
                privacyKey,
                timeStamp);
        getCompositeDisposable().add(getDataManager().doLocateApiCall(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Status 0 hands the found address and coordinates to onKnownLocationChange,
                    // which stores them, then either applies the search or flags the map, and
                    // hides the overlay. Status -1 shows the message and reports that no location
                    // was found.
                    switch(response.getStatus()) {
                        case 0:
                            ApiLocateEntity locate = response.getLocate();
                            onKnownLocationChange(locate.getLatitude(), locate.getLongitude(), locate.getAddressFound(), true);
                            break;

                        case -1:
                            getMvpView().onError(response.getStatusMsg());
                            getMvpView().noLocationFound(response.getStatusMsg());
                            break;

                        default:
                            break;
                    }

                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().hideLoading();

                    // As with hint fetches, only networking-library errors are passed to
                    // handleApiError once the loader is hidden.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError)throwable;
                        handleApiError(anError);
                    }

                }));
    }
}
