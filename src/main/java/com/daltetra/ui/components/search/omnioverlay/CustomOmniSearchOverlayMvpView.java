/*
 * Lists what the search overlay view must offer its presenter: showing and hiding the overlay, the
 * inline loader and the soft keyboard, reporting whether a query is typed or dirty, rendering hint
 * and recent lists, and acting on a choice, such as opening vendor details, showing a category,
 * applying or clearing a search, or reporting that no location was found.
 */
package com.daltetra.ui.components.search.omnioverlay;

import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.ui.base.SubMvpView;

import java.util.List;

public interface CustomOmniSearchOverlayMvpView extends SubMvpView {
    public void showSearchOverlay();
    public void hideSearchOverlay();
    public void showInlineLoading();
    public void hideInlineLoading();
    public void handleSoftKeyboardVisibility(boolean show);
    public boolean getSearchIsDirty();
    public boolean getHasSearchQuery();
    public void setSearchDisplayText(String searchText);
    public void displaySearchHints(List<ApiSearchHintEntity> itemEntries);
    public void displayRecentSearchEntries(List<ApiSearchHintEntity> searchItems);
    public void openVendorDetailsView(String vendorName, int vendorID, int tourID);
    public void seeAllByCategory(int categoryID);
    public void clearSearch();
    public void applySearch(boolean addToRecents);
    public void setLocationDisplayText(String locationDisplayText);
    public void noLocationFound(String statusMsg);
}
