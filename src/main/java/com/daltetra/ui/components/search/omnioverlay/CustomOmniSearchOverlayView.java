/*
 * Shows a full-screen search panel that fades in and out over the vendor screens, letting the user
 * type either keywords or a location. Which of the two it serves is read from the int "searchType"
 * in the "isSearchType" shared preferences: 0 means keywords and 1 means locations, and other
 * values fall through most branches. Each text change drives the injected presenter, which asks
 * for hints when there is text and recent entries when the box is empty. The presenter answers
 * through the display methods, which fill one shared adapter. Selections are handed to the hosting
 * activity, which the code casts to BaseActivity or BaseVendorActivity, so it must host this view.
 * Construction inflates the layout, binds views, injects dependencies, runs initialize and
 * attaches the presenter, and that order matters.
 */
package com.daltetra.ui.components.search.omnioverlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.PassportMobileApp;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.components.location.SimpleLocation;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.KeyboardUtils;
import com.daltetra.utils.ViewUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CustomOmniSearchOverlayView extends BaseSubView
        implements CustomOmniSearchOverlayMvpView, OmniSearchResultsRecyclerViewAdapter.IOmniSearchItemClickListener {

    /**
     * Root of the inflated layout added in onCreate; it takes focus when the overlay opens with
     * accessibility on, and supplies the context for accessibility checks.
     */
    private View mView;
    /**
     * Holds the ButterKnife bindings made in onCreate; released in onDetachedFromWindow.
     */
    private Unbinder mUnbinder;
    /**
     * Keyboard height in pixels, supplied from outside through setSoftKeyboardHeight and -1 until
     * then; handleSoftKeyboardVisibility skips resizing only when this is exactly 0.
     */
    private float mSoftKeyboardHeight = -1;
    /**
     * Mirrors the search box text: it is set on every change and submit and reset to "" by the
     * clear paths, and getHasSearchQuery reports whether it is non-empty.
     */
    private String mSearchQuery = "";
    /**
     * True once the box text is replaced while the overlay is visible; every real show or hide
     * transition in showOrHideSearchOverlay resets it to false.
     */
    private boolean mSearchIsDirty = false;
    private String msgError = "";

    /**
     * Attached at the end of onCreate and detached in onDetachedFromWindow; all fetching and
     * clearing of searches goes through it.
     */
    @Inject
    CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> mPresenter;

    /**
     * Shows either recent entries or hints from mAdapter; initialize gives it a vertical layout
     * manager and the no-results layout as its empty view.
     */
    @BindView(R.id.recyclerViewSearchResults)
    RecyclerViewEmptySupport mRecyclerViewSearchResults;

    @BindView(R.id.linearLayoutNoSearchResults)
    LinearLayout mLinearLayoutNoSearchResults;

    @BindView(R.id.textViewRecentlySearched)
    TextView mTextViewRecentlySearched;

    @BindView(R.id.relativeLayoutSearchViewOmniSearch)
    RelativeLayout mRelativeLayoutSearchViewOmniSearch;

    @BindView(R.id.searchViewOmniSearch)
    SearchView mSearchViewOmniSearch;

    @BindView(R.id.linearLayoutFanMenuOffersAll)
    LinearLayout mLinearLayoutFanMenuOffersAll;

    @BindView(R.id.linearLayoutFanMenuOffersDine)
    LinearLayout mLinearLayoutFanMenuOffersDine;

    @BindView(R.id.linearLayoutFanMenuOffersShop)
    LinearLayout mLinearLayoutFanMenuOffersShop;

    @BindView(R.id.linearLayoutFanMenuOffersTravel)
    LinearLayout mLinearLayoutFanMenuOffersTravel;

    @BindView(R.id.relativeLayoutOmniSearchContainer)
    RelativeLayout mRelativeLayoutOmniSearchContainer;

    @BindView(R.id.imageViewOmniSearchLocationRemoveIcon)
    ImageView mImageViewOmniSearchLocationRemoveIcon;

    @BindView(R.id.linearLayoutSearchResultsContent)
    LinearLayout mLinearLayoutSearchResultsContent;

    @BindView(R.id.linearLayoutProgressLoaderContainer)
    LinearLayout mLinearLayoutProgressLoaderContainer;

    @BindView(R.id.imageViewOmniSearchRecentItemIcon)
    ImageView mImageViewOmniSearchRecentItemIcon;

    @BindView(R.id.textViewOmniSearchLocationDetails)
    TextView mTextViewOmniSearchLocationDetails;

    @BindView(R.id.relativeLayoutLocationContainer)
    RelativeLayout mRelativeLayoutLocationContainer;

    @BindView(R.id.linearLayoutSearchResultsWrapper)
    LinearLayout mlinearLayoutSearchResultsWrapper;

    @BindView(R.id.textViewNoRecentSearchResultsTitle)
    TextView mTextViewNoRecentSearchResultsTitle;

    @BindView(R.id.textViewNoRecentSearchResultsBody)
    TextView mTextViewNoRecentSearchResultsBody;

    @BindView(R.id.relativeLayoutNavigationMainOffers)
    LinearLayout mrelativeLayoutNavigationMainOffers;

    /**
     * The "use my location" row, shown only in location mode by getHasSearchQuery.
     */
    @BindView(R.id.linearLayoutUseMyLocation)
    LinearLayout mlinearLayoutUseMyLocation;

    @BindView(R.id.imageViewLocation)
    ImageView mImageViewLocation;

    /**
     * The click handler in displayRecentSearchEntries branches on this label's text, so the text
     * set in getHasSearchQuery decides what a tap does.
     */
    @BindView(R.id.textViewLocation)
    TextView mTextViewLocation;

    /**
     * One adapter serves both recent entries and live hints; its item count decides the focus
     * order set up in several methods.
     */
    @Inject
    OmniSearchResultsRecyclerViewAdapter mAdapter;

    @Inject
    DataManager mDataManager;

    LinearLayoutManager mLayoutManager;

    TextToSpeech t1;

    //region Constructors
    public CustomOmniSearchOverlayView(Context context) {
        super(context);
        // Every constructor ends here, so the view is fully built and its presenter attached
        // whether it is created in code or inflated from XML.
        onCreate();
    }

    public CustomOmniSearchOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public CustomOmniSearchOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomOmniSearchOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument super constructor exists only from API 21, hence the target
        // annotation.
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }
    //endregion

    //region Life Cycle
    @Override
    public void initialize() {

        // Runs from onCreate after binding and injection, so every bound view, mAdapter and
        // mDataManager are expected to be non-null here.
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerViewSearchResults.setLayoutManager(mLayoutManager);
        mRecyclerViewSearchResults.setEmptyView(mLinearLayoutNoSearchResults);
        mRecyclerViewSearchResults.setItemAnimator(new DefaultItemAnimator());
        // This view receives the adapter's click, focus and remove callbacks.
        mAdapter.setOnItemClickListener(this);
        mSearchViewOmniSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Runs only on submit, and an empty query is ignored. The mode is read fresh from
            // preferences each time, so a mode switch made elsewhere applies on the next submit; a
            // mode other than 0 or 1 submits nothing.
            private void callSearch(String query) {
                mSearchQuery = query;

                if (!CommonUtils.isNullOrEmpty(mSearchQuery)) {

                    int SearchType = EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).getInt("searchType", 0);

                    // Search for keywords
                    if (SearchType == 0)
                        mPresenter.onSearch(mSearchQuery, true);

                        // Search for locations
                    else if (SearchType == 1)
                        mPresenter.onLocate(mSearchQuery);
                }
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                callSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called for every edit, including deleting down to an empty box, and also when
                // code calls setQuery.
                mSearchQuery = newText;
                int SearchType = EnhancedSharedPreferences
                        .getSharedPreferences("isSearchType", getContext()).getInt("searchType", 0);
                // The label lets the presenter keep keyword and location histories apart; it stays
                // "" for any other mode.
                String searchTypeString = "";

                if (SearchType == 0)
                    searchTypeString = "search";

                else if (SearchType == 1)
                    searchTypeString = "location";

                if (!CommonUtils.isNullOrEmpty(mSearchQuery)) {
                    if (SearchType == 0) {
                        mrelativeLayoutNavigationMainOffers.setVisibility(VISIBLE);
                        // The cast assumes the list sits in a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerViewSearchResults.getLayoutParams();

                        // The extra 150 px only survives when the orientation is neither landscape
                        // nor portrait. Otherwise updateListViewHeight below replaces it, for
                        // example with 400 px in landscape.
                        layoutParams.height = mRecyclerViewSearchResults.getHeight() + 150;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        mRecyclerViewSearchResults.setLayoutParams(layoutParams);

                        if (((BaseActivity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            updateListViewHeight(400);
                        } else if (((BaseActivity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            updateListViewHeight(1350);
                        }
                    }
                    // The focus wiring that follows uses the adapter's count at this moment;
                    // displaySearchHints does not redo it when hints arrive.
                    mPresenter.onFetchSearchHints(mSearchQuery, searchTypeString);

                    // With rows present, Tab, right and up from the travel tile go into the list.
                    // Otherwise they go straight back to the search box, and the empty list is
                    // hidden from accessibility so it is not an empty focus stop. The same block
                    // recurs in other methods.
                    if (mAdapter.getItemCount() > 0) {
                        mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.recyclerViewSearchResults);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.recyclerViewSearchResults);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.recyclerViewSearchResults);
                        mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                        mRecyclerViewSearchResults.setFocusable(true);
                    } else {
                        mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.searchViewOmniSearch);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.searchViewOmniSearch);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.searchViewOmniSearch);
                        mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                        mRecyclerViewSearchResults.setFocusable(false);
                    }
                    // From the list, focus returns to the search box, which closes the loop.
                    mRecyclerViewSearchResults.setNextFocusForwardId(R.id.searchViewOmniSearch);
                    mRecyclerViewSearchResults.setNextFocusRightId(R.id.searchViewOmniSearch);
                    mRecyclerViewSearchResults.setNextFocusUpId(R.id.searchViewOmniSearch);
                } else {
                    if (SearchType == 0) {
                        mrelativeLayoutNavigationMainOffers.setVisibility(VISIBLE);
                    }

                    // Any pending hint fetch is cancelled and the spinner hidden before recent
                    // entries are requested for the empty box.
                    mPresenter.onCancelFetchSearchHints();
                    hideInlineLoading();

                    mPresenter.onDisplayRecentSearchEntries(searchTypeString);

                    if (mAdapter.getItemCount() > 0) {
                        mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.recyclerViewSearchResults);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.recyclerViewSearchResults);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.recyclerViewSearchResults);
                        mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                        mRecyclerViewSearchResults.setFocusable(true);
                    } else {
                        mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.searchViewOmniSearch);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.searchViewOmniSearch);
                        mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.searchViewOmniSearch);
                        mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                        mRecyclerViewSearchResults.setFocusable(false);
                    }

                    mRecyclerViewSearchResults.setNextFocusForwardId(R.id.searchViewOmniSearch);
                    mRecyclerViewSearchResults.setNextFocusRightId(R.id.searchViewOmniSearch);
                    mRecyclerViewSearchResults.setNextFocusUpId(R.id.searchViewOmniSearch);
                }

                // Returning true tells SearchView the listener handled the change.
                return true;
            }
        });

        // Reaches into the appcompat SearchView for its text field through the library's internal
        // id, to recolour the hint and catch keys.
        EditText txtSearch = (EditText) mSearchViewOmniSearch.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        txtSearch.setHintTextColor(getResources().getColor(R.color.dark_gray_3));

        // Shift+Tab moves focus to the magnifier icon and Escape closes the overlay; both are
        // consumed so default handling does not also run.
        txtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                    // The icon gets the same setup as in initialize. Its own listener swallows
                    // further Shift+Tab presses, so backward focus stops on it.
                    ImageView searchViewIcon = (ImageView) mSearchViewOmniSearch.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);

                    if (searchViewIcon != null) {
                        searchViewIcon.setContentDescription(getResources().getString(R.string.search_view_close_search));

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchViewIcon.getLayoutParams();

                        int size = (int) getResources().getDimensionPixelSize(R.dimen.icon_inline_size_default_large);

                        params.height = params.width = size;

                        searchViewIcon.setLayoutParams(params);
                        searchViewIcon.setFocusable(true);
                        searchViewIcon.requestFocus();
                        searchViewIcon.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                                    return true;
                                }
                                return false;
                            }
                        });
                    }

                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ESCAPE) {

                    hideSearchOverlay();

                    return true;
                }

                // Any other key falls through to normal text entry and focus handling.
                return false;
            }
        });

        // The magnifier icon becomes a close control: it is described as closing the search,
        // enlarged to the large inline icon size, made focusable, and tapping it hides the
        // overlay.
        ImageView searchViewIcon = (ImageView) mSearchViewOmniSearch.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);

        if (searchViewIcon != null) {
            searchViewIcon.setContentDescription(getResources().getString(R.string.search_view_close_search));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchViewIcon.getLayoutParams();

            int size = (int) getResources().getDimensionPixelSize(R.dimen.icon_inline_size_default_large);

            params.height = params.width = size;

            searchViewIcon.setLayoutParams(params);
            searchViewIcon.setFocusable(true);
            searchViewIcon.setOnClickListener(v -> hideSearchOverlay());
        }

        // The clear (x) button empties the box and tells the presenter to clear the keyword or
        // location, depending on the mode; in any other mode a tap does nothing here.
        ImageView closeButton = (ImageView) mSearchViewOmniSearch.findViewById(android.support.v7.appcompat.R.id.search_close_btn);

        if (closeButton != null)
            closeButton.setOnClickListener(v -> {

                int SearchType = EnhancedSharedPreferences
                        .getSharedPreferences("isSearchType", getContext())
                        .getInt("searchType", 0);

                if (SearchType == 0) {
                    mSearchQuery = "";

                    // setSearchDisplayText also fires onQueryTextChange with "", and marks the
                    // search dirty when the overlay is visible.
                    setSearchDisplayText("");
                    mPresenter.onClearSearch();

                } else if (SearchType == 1) {
                    mSearchQuery = "";

                    setSearchDisplayText("");
                    mPresenter.onClearLocation();
                }

            });

        // Each of the four category tiles resets filters, opens its main category in the host,
        // passing the same value as both arguments, and closes the overlay; only the category
        // constant differs.
        mLinearLayoutFanMenuOffersAll.setOnClickListener(v -> {
            ((BaseVendorActivity) getContext()).onResetFilters();
            int vendorMainCategory = VendorUtils.VendorMainCategory.ALL.getValue();
            ((BaseVendorActivity) getContext()).onSeeAllByCategory(vendorMainCategory, vendorMainCategory);
            hideSearchOverlay();
        });

        mLinearLayoutFanMenuOffersDine.setOnClickListener(v -> {
            ((BaseVendorActivity) getContext()).onResetFilters();
            int vendorMainCategory = VendorUtils.VendorMainCategory.DINE.getValue();
            ((BaseVendorActivity) getContext()).onSeeAllByCategory(vendorMainCategory, vendorMainCategory);
            hideSearchOverlay();
        });

        mLinearLayoutFanMenuOffersShop.setOnClickListener(v -> {
            ((BaseVendorActivity) getContext()).onResetFilters();
            int vendorMainCategory = VendorUtils.VendorMainCategory.SHOP.getValue();
            ((BaseVendorActivity) getContext()).onSeeAllByCategory(vendorMainCategory, vendorMainCategory);
            hideSearchOverlay();
        });

        mLinearLayoutFanMenuOffersTravel.setOnClickListener(v -> {
            ((BaseVendorActivity) getContext()).onResetFilters();
            int vendorMainCategory = VendorUtils.VendorMainCategory.TRAVEL.getValue();
            ((BaseVendorActivity) getContext()).onSeeAllByCategory(vendorMainCategory, vendorMainCategory);
            hideSearchOverlay();
        });

        // Clearing the location is left to the presenter, which answers through
        // setLocationDisplayText.
        mImageViewOmniSearchLocationRemoveIcon.setOnClickListener(v -> {
            mPresenter.onClearLocation();
        });

        // Make the root view focusable for accessibility services
        if (isAccessibilityEnabled()) {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
        }

        // Without GPS, the location row shows the default location name with a pin icon.
        if (!((BaseActivity) getContext()).isGPSAvailable()) {
            mTextViewOmniSearchLocationDetails.setText(mDataManager.getDefaultLocationName());
            mTextViewOmniSearchLocationDetails.setTextColor(getResources().getColor(R.color.selector_default_blue_text));
            mRelativeLayoutLocationContainer.setVisibility(VISIBLE);
            mImageViewOmniSearchRecentItemIcon.setImageResource(R.drawable.ic_map_pin);
        }

        // A tap switches the stored mode to location and sets DataManager flags marking the search
        // as open and not embedded in a map; this view is not redrawn here.
        mTextViewOmniSearchLocationDetails.setOnClickListener(v -> {
            EnhancedSharedPreferences
                    .getSharedPreferences("isSearchType", getContext())
                    .edit()
                    .putInt("searchType", 1)
                    .apply();

            mDataManager.setSearchIsEmbeddedMap(false);
            mDataManager.setSearchIsOpen(true);
        });


        // Hide the search view
        setAlpha(0.0f);

        setVisibility(View.GONE);

        mRelativeLayoutOmniSearchContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        if (mAdapter.getItemCount() > 0) {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.recyclerViewSearchResults);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            mRecyclerViewSearchResults.setFocusable(true);
        } else {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.searchViewOmniSearch);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            mRecyclerViewSearchResults.setFocusable(false);
        }

        mRecyclerViewSearchResults.setNextFocusForwardId(R.id.searchViewOmniSearch);
        mRecyclerViewSearchResults.setNextFocusRightId(R.id.searchViewOmniSearch);
        mRecyclerViewSearchResults.setNextFocusUpId(R.id.searchViewOmniSearch);

        // Static labels and wrappers are kept out of accessibility so focus moves only between
        // interactive parts.
        mTextViewRecentlySearched.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTextViewNoRecentSearchResultsBody.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTextViewNoRecentSearchResultsTitle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        mLinearLayoutNoSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        mlinearLayoutSearchResultsWrapper.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    //endregion

    //region Event Handler
    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached first. unbind is guarded because ButterKnife throws
        // IllegalStateException when bindings were already cleared.
        mPresenter.onDetach();

        if (null != mUnbinder) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException e) {
            }
        }

        super.onDetachedFromWindow();
    }
    //endregion

    //region Public Methods
    public float getSoftKeyboardHeight() {
        return mSoftKeyboardHeight;
    }

     /**
      * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
      */
     private boolean isSearchViewVisible() {
         return getVisibility() == View.VISIBLE;
     }

    public void setSoftKeyboardHeight(float softKeyboardHeight) {
        this.mSoftKeyboardHeight = softKeyboardHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On rotation the list becomes 400 px tall in landscape or 1350 px in portrait. The search
        // content gets status-bar-height padding above and below, plus 100 px on the right in
        // landscape. The window must contain relativeLayoutSearchContent, because the lookup is
        // used without a null check.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateListViewHeight(400);
            int standardPadding = ViewUtils.getStatusBarHeight(getContext());
            View relativeLayoutSearchContent = getRootView().findViewById(R.id.relativeLayoutSearchContent);
            relativeLayoutSearchContent.setPadding(0, standardPadding, 100, standardPadding);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateListViewHeight(1350);
            int standardPadding = ViewUtils.getStatusBarHeight(getContext());
            View relativeLayoutSearchContent = getRootView().findViewById(R.id.relativeLayoutSearchContent);
            relativeLayoutSearchContent.setPadding(0, standardPadding, 0, standardPadding);
        }
    }

    /**
     * The height is taken as raw pixels. Both branches assign the same value, so only an undefined
     * orientation leaves the old height in place; the width always becomes MATCH_PARENT.
     */
    public void updateListViewHeight(Integer height) {
        ViewGroup.LayoutParams layoutParams = mRecyclerViewSearchResults.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = height;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = height;
        }

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerViewSearchResults.setLayoutParams(layoutParams);
    }
    //endregion

    //region MVP Methods
    @Override
    public void onCreate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root's own layout_* attributes, so addView gives
        // it default layout params.
        mView = inflater.inflate(R.layout.component_omni_search_overlay, null);
        addView(mView);

        // Binding must follow addView so the ids are found in this view's tree.
        mUnbinder = ButterKnife.bind(this, this);

        // Injection has to come before initialize, which uses mAdapter and mDataManager.
        PassportMobileApp.from(getContext()).getComponent().inject(this);

        initialize();

        // Attaching last means presenter callbacks only reach fully wired views.
        mPresenter.onAttach(this);
    }

    @Override
    public boolean getHasSearchQuery() {

        // Besides answering, this resets the box and rebuilds the mode-specific layout. Each
        // setQuery here fires onQueryTextChange, which updates mSearchQuery, so the return value
        // reflects the text restored below.
        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        mSearchViewOmniSearch.setQuery("", false);

        if (SearchType == 0) {
            mRelativeLayoutLocationContainer.setVisibility(VISIBLE);

            mrelativeLayoutNavigationMainOffers.setVisibility(VISIBLE);
            mlinearLayoutUseMyLocation.setVisibility(GONE);
            // Margins are in dp, so location mode pushes the results wrapper down by 40 dp.
            setMargins(mlinearLayoutSearchResultsWrapper, 0, 0, 0, 0);
        } else if (SearchType == 1) {
            mRelativeLayoutLocationContainer.setVisibility(GONE);

            mrelativeLayoutNavigationMainOffers.setVisibility(GONE);
            mlinearLayoutUseMyLocation.setVisibility(VISIBLE);
            setMargins(mlinearLayoutSearchResultsWrapper, 0, 40, 0, 0);
        }

        // Handle Search
        if (SearchType == 0) {
            // Keyword mode restores the stored keywords, decoded from HTML so entities show as
            // characters.
            if (this.mDataManager.getSearchKeywords().getValue() != null
                    && !this.mDataManager.getSearchKeywords().getValue().toString().equals(""))
                mSearchViewOmniSearch.setQuery(Html.fromHtml(this.mDataManager.getSearchKeywords().getValue()), false);

            mrelativeLayoutNavigationMainOffers.setVisibility(VISIBLE);
        }

        // Handle Location
        else if (SearchType == 1) {
            mSearchViewOmniSearch.setQuery("", false);


            // Location mode needs both fine and coarse permission. With GPS, the stored name is
            // shown unless "my location" is in use; if permissions are also approved, a fix is
            // requested.
            if (((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    && ((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (isGPSAvailable()) {
                    // The stored Boolean is unboxed, so it must be non-null here.
                    if (!this.mDataManager.getUsingMyLocation().getValue())
                        mSearchViewOmniSearch.setQuery(Html.fromHtml(this.mDataManager.getLocationName().getValue()), false);

                    if (!mDataManager.getLocationPermissionsDisabled() && mDataManager.getLocationPermissionsApproved()) {

                        ((BaseActivity) getContext()).requestGeolocation(
                                new SimpleLocation.ISimpleLocationCallback() {
                                    @Override
                                    public void onLocationRequestComplete(SimpleLocation location) {
                                        // After a fix, the stored name is put back in the box when
                                        // it differs from the reverse-geocoded address of that
                                        // fix.
                                        if (location != null && mDataManager.getLocationName().getValue() != null
                                                && !mDataManager.getLocationName().getValue().equals(getAddress(location.getLatitude(), location.getLongitude())))
                                            mSearchViewOmniSearch.setQuery(Html.fromHtml(mDataManager.getLocationName().getValue()), false);
                                    }

                                    @Override
                                    public void onLocationRequestError(SimpleLocation location) {

                                    }

                                    @Override
                                    public void onLocationRequestDenied(SimpleLocation location) {

                                    }

                                    @Override
                                    public void onLocationNoPermissions(SimpleLocation location) {

                                    }

                                }, false);
                    }
                } else if (!isGPSAvailable()) {
                    // Without GPS, the stored name is shown when it is set and is not the object
                    // returned as the default location name.
                    if (this.mDataManager.getLocationName().getValue() != null &&
                            this.mDataManager.getLocationName().getValue() != mDataManager.getDefaultLocationName())
                        mSearchViewOmniSearch.setQuery(Html.fromHtml(this.mDataManager.getLocationName().getValue()), false);
                }
            } else if (this.mDataManager.getLocationName().getValue() != mDataManager.getDefaultLocationName())
                mSearchViewOmniSearch.setQuery(Html.fromHtml(this.mDataManager.getLocationName().getValue()), false);
        }

        // Handle Location UI
        if (SearchType == 1) {
            if (!((BaseActivity) getContext()).isGPSAvailable()) {
                mImageViewLocation.setImageResource(R.drawable.ic_map_pin);
                mTextViewLocation.setText(this.mDataManager.getDefaultLocationName());
            } else {
                mImageViewLocation.setImageResource(R.drawable.ic_location);
                mTextViewLocation.setText(getResources().getString(R.string.search_view_use_my_location));
            }

            if (!((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || !((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mImageViewLocation.setImageResource(R.drawable.ic_map_pin);
                mTextViewLocation.setText(this.mDataManager.getDefaultLocationName());
            }

        }

        return !CommonUtils.isNullOrEmpty(mSearchQuery);
    }

    /**
     * Converts dp to px with rounding: for example 40 dp at density 2.75 gives 40*2.75+0.5 =
     * 110.5, stored as 110 px. Views whose params are not MarginLayoutParams are left untouched.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

            final float scale = getContext().getResources().getDisplayMetrics().density;

            p.setMargins((int) (l * scale + 0.5f), (int) (t * scale + 0.5f), (int) (r * scale
                    + 0.5f), (int) (b * scale + 0.5f));

            v.requestLayout();
        }
    }

    @Override
    public boolean getSearchIsDirty() {
        return mSearchIsDirty;
    }

    @Override
    public void showSearchOverlay() {
        // Fades the overlay in, asks the host to hide its filter overlay, and sets the query hint
        // for the current mode.
        showOrHideSearchOverlay(true);
        ((BaseVendorActivity) getContext()).hideFilterOverlay();

        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        if (SearchType == 0) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_keywordhint));
        } else if (SearchType == 1) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_locationhint));
        }
    }

    @Override
    public void hideSearchOverlay() {
        // The hint is set on hide as well, so the box already carries the mode's hint before it is
        // next shown.
        showOrHideSearchOverlay(false);

        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        if (SearchType == 0) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_keywordhint));
        } else if (SearchType == 1) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_locationhint));
        }
    }

    @Override
    public void showInlineLoading() {
        mLinearLayoutProgressLoaderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInlineLoading() {
        mLinearLayoutProgressLoaderContainer.setVisibility(View.GONE);
    }

    @Override
    public void noLocationFound(String error) {
        // The dialog cannot be dismissed by back or an outside tap, only by its Ok button, which
        // just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage(error).setPositiveButton("Ok", (dialog, which) -> {
        });

        builder.show();
    }

    @Override
    public void setSearchDisplayText(String searchQuery) {
        // setQuery without submit fires onQueryTextChange, but not onQueryTextSubmit. The dirty
        // flag is set only while visible, so resets made while hidden, as in clearSearch after
        // fading out, do not count.
        mSearchViewOmniSearch.setQuery(searchQuery, false);

        if (isSearchViewVisible())
            mSearchIsDirty = true;
    }

    @Override
    public void setLocationDisplayText(String locationText) {

        // A non-empty text is shown with a remove icon. An empty one shows the location hint and,
        // in location mode, hides the row. Online with approved permissions, a fresh fix that
        // equals the stored coordinates exactly switches the row back to the empty state. Last, an
        // empty text without GPS overrides all of this with the default location name.
        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        if (!CommonUtils.isNullOrEmpty(locationText)) {
            mTextViewOmniSearchLocationDetails.setText(locationText);
            mTextViewOmniSearchLocationDetails.setTextColor(getResources().getColor(R.color.selector_default_blue_text));
            mRelativeLayoutLocationContainer.setVisibility(VISIBLE);
            mImageViewOmniSearchLocationRemoveIcon.setVisibility(VISIBLE);
            mImageViewOmniSearchRecentItemIcon.setImageResource(R.drawable.ic_map_pin);
        } else {
            mTextViewOmniSearchLocationDetails.setText(getResources().getString(R.string.search_view_hint_location));
            mTextViewOmniSearchLocationDetails.setTextColor(getResources().getColor(R.color.selector_default_blue_text));

            if (SearchType == 1)
                mRelativeLayoutLocationContainer.setVisibility(GONE);

            mImageViewOmniSearchLocationRemoveIcon.setVisibility(GONE);

            mImageViewOmniSearchRecentItemIcon.setImageResource(R.drawable.ic_location);
        }

        if (isNetworkConnected()) {
            if (!mDataManager.getLocationPermissionsDisabled() && mDataManager.getLocationPermissionsApproved()) {

                ((BaseActivity) getContext()).requestGeolocation(
                        new SimpleLocation.ISimpleLocationCallback() {
                            @Override
                            public void onLocationRequestComplete(SimpleLocation location) {
                                if (mDataManager.getCurrentLatitude() == location.getLatitude()
                                        && mDataManager.getCurrentLongitude() == location.getLongitude()) {
                                    // The null checks cover a fix arriving after ButterKnife
                                    // unbinding has nulled the bound fields.
                                    if (mTextViewOmniSearchLocationDetails != null) {
                                        mTextViewOmniSearchLocationDetails.setText(getResources().getString(R.string.search_view_hint_location));
                                        mTextViewOmniSearchLocationDetails.setTextColor(getResources().getColor(R.color.selector_default_blue_text));
                                    }

                                    if (mRelativeLayoutLocationContainer != null && SearchType == 1)
                                        mRelativeLayoutLocationContainer.setVisibility(GONE);

                                    if (mImageViewOmniSearchLocationRemoveIcon != null)
                                        mImageViewOmniSearchLocationRemoveIcon.setVisibility(GONE);

                                    if (mImageViewOmniSearchRecentItemIcon != null)
                                        mImageViewOmniSearchRecentItemIcon.setImageResource(R.drawable.ic_location);
                                }
                            }

                            @Override
                            public void onLocationRequestError(SimpleLocation location) {

                            }

                            @Override
                            public void onLocationRequestDenied(SimpleLocation location) {

                            }

                            @Override
                            public void onLocationNoPermissions(SimpleLocation location) {

                            }

                        }, false);
            }
        }

        if (CommonUtils.isNullOrEmpty(locationText) && !((BaseActivity) getContext()).isGPSAvailable()) {
            mTextViewOmniSearchLocationDetails.setText(mDataManager.getDefaultLocationName());
            mTextViewOmniSearchLocationDetails.setTextColor(getResources().getColor(R.color.selector_default_blue_text));
            mRelativeLayoutLocationContainer.setVisibility(VISIBLE);
            mImageViewOmniSearchRecentItemIcon.setImageResource(R.drawable.ic_map_pin);
        }
    }

    @Override
    public void displayRecentSearchEntries(List<ApiSearchHintEntity> entities) {
        // The "recently searched" label appears only when there is at least one entry.
        int viewVisibility = entities.size() > 0 ? View.VISIBLE : View.GONE;

        mTextViewRecentlySearched.setVisibility(viewVisibility);

        // The adapter is flagged as showing history before the items are added.
        mAdapter.setIsShowingRecentSearchEntries(true);
        mAdapter.addItems(entities);

        mRecyclerViewSearchResults.setAdapter(mAdapter);

        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        if (SearchType == 0) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_keywordhint));
        } else if (SearchType == 1) {
            mSearchViewOmniSearch.setQueryHint(getResources().getString(R.string.search_view_locationhint));
        }

        // Setting the listener on every call replaces the previous one. When the label reads "use
        // my location" and the device is online with approved permissions, a fix is stored
        // together with its geocoded name. Without GPS, the default coordinates and name are
        // stored instead. Independently, a missing permission also stores the defaults, and every
        // completed path then closes the overlay.
        mTextViewLocation.setOnClickListener(view -> {
            Log.d("df", "third");
            Log.d("s", mTextViewLocation.getText().toString());
            if (mTextViewLocation.getText().toString().equals(getResources().getString(R.string.search_view_use_my_location))) {
                Log.d("df", "fourth");

                if (isNetworkConnected() && !mDataManager.getLocationPermissionsDisabled() && mDataManager.getLocationPermissionsApproved()) {

                    ((BaseActivity) getContext()).requestGeolocation(
                            new SimpleLocation.ISimpleLocationCallback() {
                                @Override
                                public void onLocationRequestComplete(SimpleLocation location) {
                                    if (location != null) {
                                        mDataManager.setCurrentLatitude(location.getLatitude());
                                        mDataManager.setCurrentLongitude(location.getLongitude());
                                    }

                                    if (location != null)
                                        mDataManager.setLocationName(getAddress(location.getLatitude(), location.getLongitude()));

                                    mDataManager.setUsingMyLocation(true);

                                    mDataManager.setEmbeddedMapUsingMyLocation(false);

                                    // The stored Boolean is unboxed. An embedded map is marked as
                                    // needing a reload; otherwise the host resets filters and
                                    // shows all offers.
                                    if (mDataManager.getSearchIsEmbeddedMap().getValue()) {

                                        mDataManager.setEmbeddedMapLoadIsPending(true);

                                        hideSearchOverlay();
                                    } else {
                                        if (getContext() instanceof BaseVendorActivity) {
                                            ((BaseVendorActivity) getContext()).onResetFilters();
                                            ((BaseVendorActivity) getContext()).onSeeAllOffers(false);
                                        }

                                        hideSearchOverlay();
                                    }
                                }

                                @Override
                                public void onLocationRequestError(SimpleLocation location) {

                                }

                                @Override
                                public void onLocationRequestDenied(SimpleLocation location) {

                                }

                                @Override
                                public void onLocationNoPermissions(SimpleLocation location) {

                                }

                            }, false);
                }
            } else if (!((BaseActivity) getContext()).isGPSAvailable()) {
                mDataManager.setCurrentLatitude(mDataManager.getDefaultLatitude());
                mDataManager.setCurrentLongitude(mDataManager.getDefaultLongitude());

                mDataManager.setLocationName(mDataManager.getDefaultLocationName());

                mDataManager.setUsingMyLocation(false);

                mDataManager.setEmbeddedMapUsingMyLocation(false);

                if (mDataManager.getSearchIsEmbeddedMap().getValue()) {

                    mDataManager.setEmbeddedMapLoadIsPending(true);

                    hideSearchOverlay();
                } else {
                    if (getContext() instanceof BaseVendorActivity) {
                        ((BaseVendorActivity) getContext()).onResetFilters();
                        ((BaseVendorActivity) getContext()).onSeeAllOffers(false);
                    }

                    hideSearchOverlay();
                }

            }

            if (!((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || !((BaseActivity) getContext()).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mDataManager.setCurrentLatitude(mDataManager.getDefaultLatitude());
                mDataManager.setCurrentLongitude(mDataManager.getDefaultLongitude());

                mDataManager.setLocationName(mDataManager.getDefaultLocationName());

                mDataManager.setUsingMyLocation(false);

                mDataManager.setEmbeddedMapUsingMyLocation(false);

                if (mDataManager.getSearchIsEmbeddedMap().getValue()) {

                    mDataManager.setEmbeddedMapLoadIsPending(true);

                    hideSearchOverlay();
                } else {
                    if (getContext() instanceof BaseVendorActivity) {
                        ((BaseVendorActivity) getContext()).onResetFilters();
                        ((BaseVendorActivity) getContext()).onSeeAllOffers(false);
                    }

                    hideSearchOverlay();
                }
            }
        });


        // The list is resized for the current orientation each time entries are shown.
        if (((BaseActivity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateListViewHeight(400);
        } else if (((BaseActivity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateListViewHeight(1350);
        }
    }

    /**
     * Reverse-geocodes with a US locale and returns the first match as "locality, admin area", for
     * example locality Springfield and admin area Illinois give "Springfield, Illinois". The
     * result is "" when no address is found or the lookup throws IOException.
     * Geocoder.getFromLocation blocks the calling thread.
     */
    final String getAddress(double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(getContext(), Locale.US);

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            // The geocoder may find no address for the given coordinates
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);

                address = a.getLocality() + ", " + a.getAdminArea();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    @Override
    public void displaySearchHints(List<ApiSearchHintEntity> entities) {
        // Hints replace the history label, and the adapter is flagged as not showing recent
        // entries.
        mTextViewRecentlySearched.setVisibility(View.GONE);

        mAdapter.setIsShowingRecentSearchEntries(false);
        mAdapter.addItems(entities);

        mRecyclerViewSearchResults.setAdapter(mAdapter);

        // With accessibility or explore-by-touch on, the count is spoken; 5 rows give "5 search
        // suggestions available".
        if (AccessibilityUtils.isAccessibilityManagerEnabled(mView.getContext()) || AccessibilityUtils.isExploreByTouchEnabled(mView.getContext()))
            mRecyclerViewSearchResults.announceForAccessibility(mAdapter.getItemCount() + " search suggestions available");
    }

    @Override
    public void clearSearch() {
        // Emptying the box fires onQueryTextChange with "", which requests recent entries. The
        // focus wiring then follows the adapter's current count.
        mSearchQuery = "";

        setSearchDisplayText("");

        if (mAdapter.getItemCount() > 0) {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.recyclerViewSearchResults);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            mRecyclerViewSearchResults.setFocusable(true);
        } else {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.searchViewOmniSearch);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            mRecyclerViewSearchResults.setFocusable(false);
        }
    }

    @Override
    public void applySearch(boolean isEmbeddedMap) {
        if (getContext() instanceof BaseVendorActivity) {
            ((BaseVendorActivity) getContext()).onResetFilters();
            ((BaseVendorActivity) getContext()).onSeeAllOffers(isEmbeddedMap);
        }

        // Stores 1 under "isfocusonfirstlistitem" for whichever code reads that key after the
        // offers are shown.
        EnhancedSharedPreferences
                .getSharedPreferences("isfocusonfirstlistitem", getContext())
                .edit()
                .putInt("isfocusonfirstlistitem", 1)
                .apply();


    }

    @Override
    public void openVendorDetailsView(String vendorId, int mainCategoryId, int vendorDetailsPosition) {
        if (getContext() instanceof BaseVendorActivity)
            ((BaseVendorActivity) getContext()).onOpenVendorDetailsView(vendorId, mainCategoryId, vendorDetailsPosition, -1);
    }

    @Override
    public void seeAllByCategory(int categoryId) {
        // Unlike the category tiles, this passes NONE as the main category and the chosen id as
        // the second argument.
        if (getContext() instanceof BaseVendorActivity) {
            ((BaseVendorActivity) getContext()).onResetFilters();
            ((BaseVendorActivity) getContext()).onSeeAllByCategory(VendorUtils.VendorMainCategory.NONE.getValue(), categoryId);
        }
    }

    @Override
    public void handleSoftKeyboardVisibility(boolean isVisible) {
        // When the keyboard shows, the content shrinks by the keyboard height minus the status
        // bar, measured from its current height. For example, 1800 - (900 - 63) = 963 px. Hiding
        // restores MATCH_PARENT in both directions.
        if (mSoftKeyboardHeight == 0)
            return;

        if (isVisible) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayoutSearchResultsContent.getLayoutParams();

            layoutParams.height = (int) ((float) mLinearLayoutSearchResultsContent.getHeight() - (mSoftKeyboardHeight - ViewUtils.getStatusBarHeight(getContext())));
            mLinearLayoutSearchResultsContent.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            mLinearLayoutSearchResultsContent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void disableAccessibility() {
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    public void onOmniSearchItemClick(ApiSearchHintEntity entity) {

        // The entry is saved into the history for the current mode before the selection is passed
        // on, so the history is written first.
        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);

        String searchTypeString = "";

        if (SearchType == 0)
            searchTypeString = "search";
        else if (SearchType == 1)
            searchTypeString = "location";

        mPresenter.onSaveRecentSearchEntry(entity, searchTypeString);
        mPresenter.onSearchHintSelected(entity);
    }

    @Override
    public void onOmniSearchItemFocus(ImageView imageView, int position) {
        // Tab from an item's image goes back to the search box.
        imageView.setNextFocusForwardId(R.id.searchViewOmniSearch);
        imageView.setNextFocusForwardId(R.id.searchViewOmniSearch);
        imageView.setNextFocusForwardId(R.id.searchViewOmniSearch);
    }

    @Override
    public void onOmniSearchItemFocusOuter(RelativeLayout relativeLayout, int position) {

        // Only the last row's container sends forward focus back to the search box; earlier rows
        // keep default traversal.
        if (position == mAdapter.getItemCount() - 1) {
            relativeLayout.setNextFocusForwardId(R.id.searchViewOmniSearch);
            relativeLayout.setNextFocusForwardId(R.id.searchViewOmniSearch);
            relativeLayout.setNextFocusForwardId(R.id.searchViewOmniSearch);
        }
    }

    @Override
    public int isNotificationPermissionGranted() {
        // Reports the notification setting as 1 when enabled and 0 otherwise.
        NotificationManagerCompat compat = NotificationManagerCompat.from(getContext());

        boolean enabled = compat.areNotificationsEnabled();
        if (enabled)
            return 1;
        else
            return 0;

    }

    @Override
    public void onOmniSearchItemRemove(ApiSearchHintEntity entity, int position) {
        int SearchType = EnhancedSharedPreferences
                .getSharedPreferences("isSearchType", getContext())
                .getInt("searchType", 0);
        String searchTypeString = "";

        if (SearchType == 0)
            searchTypeString = "search";
        else if (SearchType == 1)
            searchTypeString = "location";

        // The row leaves the list at once, before the presenter removes it from the stored
        // history. The focus wiring then follows, because the list may now be empty.
        mAdapter.removeItem(position);

        mPresenter.onRemoveRecentSearchEntry(entity, searchTypeString);

        if (mAdapter.getItemCount() > 0) {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.recyclerViewSearchResults);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.recyclerViewSearchResults);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            mRecyclerViewSearchResults.setFocusable(true);
        } else {
            mLinearLayoutFanMenuOffersTravel.setNextFocusForwardId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusRightId(R.id.searchViewOmniSearch);
            mLinearLayoutFanMenuOffersTravel.setNextFocusUpId(R.id.searchViewOmniSearch);

            mRecyclerViewSearchResults.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            mRecyclerViewSearchResults.setFocusable(false);
        }
    }
    //endregion

    //region Helper Methods
    private void showOrHideSearchOverlay(boolean isShowing) {
        // Showing an already visible overlay, or hiding an already gone one, does nothing. During
        // a fade-out the view stays VISIBLE, so a second hide starts the animation again.
        if ((isShowing && getVisibility() == VISIBLE) || (!isShowing && getVisibility() == GONE))
            return;

        mSearchIsDirty = false;

        final int endVisibility = isShowing ? View.VISIBLE : View.GONE;
        final float targetAlpha = isShowing ? 1.0f : 0.0f;

        // The view must be visible before fading in to be drawn at all; hiding sets GONE only once
        // the fade has ended.
        if (isShowing)
            setVisibility(View.VISIBLE);

        // A 300 ms linear alpha fade, drawn on a hardware layer while it runs.
        animate()
                .alpha(targetAlpha)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .withLayer()
                .withEndAction(() -> {
                    if (!isShowing) {
                        {
                            // After the fade-out the view is gone, the keyboard is hidden, the
                            // presenter resets its open flag, and the query is cleared. Because
                            // the view is no longer visible, clearing does not set the dirty flag.
                            setVisibility(endVisibility);

                            KeyboardUtils.hideSoftInput(mSearchViewOmniSearch, getContext());

                            mPresenter.onResetSearchIsOpen();

                            clearSearch();
                        }
                    } else {
                        // Bring up the soft keyboard
                        if (AccessibilityUtils.isAccessibilityManagerEnabled(mView.getContext()) || AccessibilityUtils.isExploreByTouchEnabled(mView.getContext())) {

                            mView.requestFocus();

                        } else {
                            mSearchViewOmniSearch.requestFocus();
                            KeyboardUtils.toggleSoftInput(getContext());
                        }
                    }
                });
    }
    //endregion
}
