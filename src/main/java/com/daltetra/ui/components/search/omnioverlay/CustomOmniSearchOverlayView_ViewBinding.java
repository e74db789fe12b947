/*
 * Binds the widgets of a CustomOmniSearchOverlayView to its fields by looking up ids in a source
 * view, and nulls those fields again on unbind. The one-argument constructor uses the target
 * itself as the source, for the case where the overlay view holds its own layout. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws an exception naming the field if the
 * id is missing or the view has another type. The instance keeps the target only until unbind,
 * which can succeed just once.
 */
package com.daltetra.ui.components.search.omnioverlay;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class CustomOmniSearchOverlayView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * are already gone.
   */
  private CustomOmniSearchOverlayView target;

  public CustomOmniSearchOverlayView_ViewBinding(CustomOmniSearchOverlayView target) {
    // Passes target both as the object to fill and as the view to search, so every id must be
    // found within the overlay's own hierarchy.
    this(target, target);
  }

  public CustomOmniSearchOverlayView_ViewBinding(CustomOmniSearchOverlayView target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws and leaves the target with only
    // the fields assigned before it.
    target.mRelativeLayoutOmniSearchContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOmniSearchContainer, "field 'mRelativeLayoutOmniSearchContainer'", RelativeLayout.class);
    target.mSearchViewOmniSearch = Utils.findRequiredViewAsType(source, R.id.searchViewOmniSearch, "field 'mSearchViewOmniSearch'", SearchView.class);
    // The results list field is cast to RecyclerViewEmptySupport, so the layout must hold that
    // class at this id, not a plain RecyclerView.
    target.mRecyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearchResults, "field 'mRecyclerViewSearchResults'", RecyclerViewEmptySupport.class);
    target.mTextViewRecentlySearched = Utils.findRequiredViewAsType(source, R.id.textViewRecentlySearched, "field 'mTextViewRecentlySearched'", TextView.class);
    target.mLinearLayoutNoSearchResults = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoSearchResults, "field 'mLinearLayoutNoSearchResults'", LinearLayout.class);
    target.mLinearLayoutSearchResultsContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutSearchResultsContent, "field 'mLinearLayoutSearchResultsContent'", LinearLayout.class);
    target.mLinearLayoutProgressLoaderContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressLoaderContainer, "field 'mLinearLayoutProgressLoaderContainer'", LinearLayout.class);
    target.mRelativeLayoutLocationContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLocationContainer, "field 'mRelativeLayoutLocationContainer'", RelativeLayout.class);
    target.mTextViewOmniSearchLocationDetails = Utils.findRequiredViewAsType(source, R.id.textViewOmniSearchLocationDetails, "field 'mTextViewOmniSearchLocationDetails'", TextView.class);
    target.mImageViewOmniSearchLocationRemoveIcon = Utils.findRequiredViewAsType(source, R.id.imageViewOmniSearchLocationRemoveIcon, "field 'mImageViewOmniSearchLocationRemoveIcon'", ImageView.class);
    target.mLinearLayoutFanMenuOffersAll = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersAll, "field 'mLinearLayoutFanMenuOffersAll'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersDine = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersDine, "field 'mLinearLayoutFanMenuOffersDine'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersShop = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersShop, "field 'mLinearLayoutFanMenuOffersShop'", LinearLayout.class);
    target.mLinearLayoutFanMenuOffersTravel = Utils.findRequiredViewAsType(source, R.id.linearLayoutFanMenuOffersTravel, "field 'mLinearLayoutFanMenuOffersTravel'", LinearLayout.class);
    // The view at relativeLayoutNavigationMainOffers is cast to LinearLayout, so the layout must
    // declare a LinearLayout or a subclass there for binding to succeed.
    target.mrelativeLayoutNavigationMainOffers = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNavigationMainOffers, "field 'mrelativeLayoutNavigationMainOffers'", LinearLayout.class);
    target.mlinearLayoutUseMyLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutUseMyLocation, "field 'mlinearLayoutUseMyLocation'", LinearLayout.class);
    target.mlinearLayoutSearchResultsWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayoutSearchResultsWrapper, "field 'mlinearLayoutSearchResultsWrapper'", LinearLayout.class);
    target.mImageViewOmniSearchRecentItemIcon = Utils.findRequiredViewAsType(source, R.id.imageViewOmniSearchRecentItemIcon, "field 'mImageViewOmniSearchRecentItemIcon'", ImageView.class);
    target.mImageViewLocation = Utils.findRequiredViewAsType(source, R.id.imageViewLocation, "field 'mImageViewLocation'", ImageView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewNoRecentSearchResultsBody = Utils.findRequiredViewAsType(source, R.id.textViewNoRecentSearchResultsBody, "field 'mTextViewNoRecentSearchResultsBody'", TextView.class);
    target.mTextViewNoRecentSearchResultsTitle = Utils.findRequiredViewAsType(source, R.id.textViewNoRecentSearchResultsTitle, "field 'mTextViewNoRecentSearchResultsTitle'", TextView.class);
    target.mRelativeLayoutSearchViewOmniSearch = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSearchViewOmniSearch, "field 'mRelativeLayoutSearchViewOmniSearch'", RelativeLayout.class);
  }

  /**
   * Takes a local copy of target so the fields can still be reset after the member has been
   * cleared.
   */
  @Override
  public void unbind() {
    CustomOmniSearchOverlayView target = this.target;
    // A second unbind throws instead of passing silently, because the first one has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the references to the widgets, so any overlay code that
    // touches them after unbind sees null.
    target.mRelativeLayoutOmniSearchContainer = null;
    target.mSearchViewOmniSearch = null;
    target.mRecyclerViewSearchResults = null;
    target.mTextViewRecentlySearched = null;
    target.mLinearLayoutNoSearchResults = null;
    target.mLinearLayoutSearchResultsContent = null;
    target.mLinearLayoutProgressLoaderContainer = null;
    target.mRelativeLayoutLocationContainer = null;
    target.mTextViewOmniSearchLocationDetails = null;
    target.mImageViewOmniSearchLocationRemoveIcon = null;
    target.mLinearLayoutFanMenuOffersAll = null;
    target.mLinearLayoutFanMenuOffersDine = null;
    target.mLinearLayoutFanMenuOffersShop = null;
    target.mLinearLayoutFanMenuOffersTravel = null;
    target.mrelativeLayoutNavigationMainOffers = null;
    target.mlinearLayoutUseMyLocation = null;
    target.mlinearLayoutSearchResultsWrapper = null;
    target.mImageViewOmniSearchRecentItemIcon = null;
    target.mImageViewLocation = null;
    target.mTextViewLocation = null;
    target.mTextViewNoRecentSearchResultsBody = null;
    target.mTextViewNoRecentSearchResultsTitle = null;
    target.mRelativeLayoutSearchViewOmniSearch = null;
  }
}
