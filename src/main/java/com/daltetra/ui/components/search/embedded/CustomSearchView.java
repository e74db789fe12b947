/*
 * Turns two Android SearchViews, one for keywords and one for location, into tap targets rather
 * than text inputs. Typing and the soft keyboard are suppressed, and a touch, click, Space or
 * Enter writes which field was used to shared preferences before calling the presenter's
 * onFocusSearch. Every constructor inflates the layout, but the view binds its child views,
 * receives the injected DataManager and presenter, wires listeners in initialize and attaches the
 * presenter only when it is attached to a window. On detach it releases the presenter and the
 * bindings. The presenter calls back through the display-text setters and the search-in-list
 * button methods.
 */
package com.daltetra.ui.components.search.embedded;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.base.BaseVendorActivity;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

public class CustomSearchView extends BaseSubView implements CustomSearchMvpView {

    @BindView(R.id.relativeLayoutSearchContainer)
    RelativeLayout mRelativeLayoutSearchContainer;
    @BindView(R.id.searchViewOffersSearchEmbedded)
    SearchView mSearchViewOffersSearchEmbedded;
    @BindView(R.id.searchViewOffersSearchEmbeddedLoc)
    SearchView mSearchViewOffersSearchEmbeddedLoc;
    @BindView(R.id.linearLayoutSearchInList)
    LinearLayout mLinearLayoutSearchInList;
    @BindView(R.id.textViewSearchInList)
    TextView mTextViewSearchInList;
    @Inject
    DataManager mDataManager;
    @Inject
    CustomSearchMvpPresenter<CustomSearchMvpView> mPresenter;
    /**
     * Holds the ButterKnife binding from the latest attach. It is released in onDetachedFromWindow
     * and replaced on the next attach.
     */
    private Unbinder mUnbinder;
    /**
     * Reaches the presenter only inside initialize, so the presenter sees the value this field has
     * at attach time. Only the two-argument constructor reads it from XML; otherwise it stays
     * false.
     */
    private boolean mSearchIsEmbeddedMap = false;
    /**
     * In initialize, this flag picks where the keyword field's clear button is anchored: beside
     * the search-in-list layout when true, or at the parent's end when false. Only the
     * two-argument constructor reads it from XML.
     */
    private boolean mSearchInListEnabled = true;

    /**
     * Like the other constructors except the two-argument one, this leaves both flags at their
     * field defaults and only inflates the layout.
     */
    public CustomSearchView(Context context) {
        super(context);
        onCreate();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Resolves the custom attributes against the current theme with no default style. The
        // array must be recycled, which is why recycle sits in the finally block.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomSearchView,
                0, 0
        );

        try {
            // Indices 0 and 1 follow the attribute order of the CustomSearchView styleable. The
            // fallbacks equal the field initializers, so a missing attribute changes nothing.
            mSearchIsEmbeddedMap = typedArray.getBoolean(0, false);
            mSearchInListEnabled = typedArray.getBoolean(1, true);
        } finally {
            typedArray.recycle();
        }

        onCreate();
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    @Override
    public void initialize() {
        // Sends the embedded-map flag first. The rest of the method configures the inner EditText
        // of each SearchView, which it finds by the appcompat search_src_text id.
        mPresenter.onSetSearchIsEmbeddedMap(mSearchIsEmbeddedMap);
        final EditText searchEditText = mSearchViewOffersSearchEmbedded.findViewById(
                android.support.v7.appcompat.R.id.search_src_text);
        // A key listener with an empty accepted-character set filters out every typed character.
        // It is skipped here when accessibility is on, but the focus listener below applies it
        // anyway once the field gains focus.
        if (!isAccessibilityEnabled()) {
            searchEditText.setKeyListener(DigitsKeyListener.getInstance(""));
        }
        searchEditText.setHintTextColor(getResources().getColor(R.color.dark_gray_3));

        // Writes 0 (keyword field) under searchType in the isSearchType store, then asks the
        // presenter to open search. Returning true consumes the touch, so the EditText never
        // handles it.
        searchEditText.setOnTouchListener((view, motionEvent) -> {
            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 0).apply();
            mPresenter.onFocusSearch();
            return true;
        });
        searchEditText.setShowSoftInputOnFocus(false);
        searchEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 0).apply();
                mPresenter.onFocusSearch();
            }
        });
        // Each time the field gains focus, this turns off the soft keyboard and typing again, then
        // hides any keyboard already open for this window.
        searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEditText.setShowSoftInputOnFocus(false);
                    searchEditText.setKeyListener(DigitsKeyListener.getInstance(""));
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });

        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent event) {
                // Consumes Shift+Tab so it goes no further. Only the keyword field does this; the
                // location field lets the key through.
                if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                    return true;
                }
                // Acts only on key down, so one press triggers once and not again on key up. Any
                // other key returns false and falls through to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // Space and Enter each call onFocusSearch once.
                        case KeyEvent.KEYCODE_SPACE:
                            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 0).apply();
                            mPresenter.onFocusSearch();
                            return true;
                        case KeyEvent.KEYCODE_ENTER:
                            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 0).apply();
                            mPresenter.onFocusSearch();
                            return true;
                    }
                }
                return false;
            }
        });

        // Only with accessibility on: when the query text gains focus, for example through a
        // screen reader, search opens just as it does on a tap.
        mSearchViewOffersSearchEmbedded.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isAccessibilityEnabled()) {
                EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 0).apply();
                mPresenter.onFocusSearch();
            }
        });

        // Points both left and down focus navigation from the SearchView at its own text field.
        mSearchViewOffersSearchEmbedded.setNextFocusLeftId(mSearchViewOffersSearchEmbedded.findViewById(android.support.v7.appcompat.R.id.search_src_text).getId());
        mSearchViewOffersSearchEmbedded.setNextFocusDownId(mSearchViewOffersSearchEmbedded.findViewById(android.support.v7.appcompat.R.id.search_src_text).getId());

        // Gets the same setup as the keyword field, except that every path writes 1 to searchType
        // to mark the location field.
        final EditText searchEditTextLoc = mSearchViewOffersSearchEmbeddedLoc.findViewById(
                android.support.v7.appcompat.R.id.search_src_text);
        if (!isAccessibilityEnabled()) {
            searchEditTextLoc.setKeyListener(DigitsKeyListener.getInstance(""));
        }
        searchEditTextLoc.setOnTouchListener((view, motionEvent) -> {
            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 1).apply();
            mPresenter.onFocusSearch();
            return true;
        });
        searchEditTextLoc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 1).apply();
                mPresenter.onFocusSearch();
            }
        });
        searchEditTextLoc.setShowSoftInputOnFocus(false);
        searchEditTextLoc.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEditTextLoc.setShowSoftInputOnFocus(false);
                    searchEditTextLoc.setKeyListener(DigitsKeyListener.getInstance(""));
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
        searchEditTextLoc.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_SPACE:
                            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 1).apply();
                            mPresenter.onFocusSearch();
                            return true;
                        case KeyEvent.KEYCODE_ENTER:
                            EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 1).apply();
                            mPresenter.onFocusSearch();
                            return true;
                    }
                }
                return false;
            }
        });

        // Unlike the keyword field, accessibility focus here only records the type and does not
        // call onFocusSearch.
        mSearchViewOffersSearchEmbeddedLoc.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isAccessibilityEnabled()) {
                EnhancedSharedPreferences.getSharedPreferences("isSearchType", getContext()).edit().putInt("searchType", 1).apply();
            }
        });

        // Touches on the SearchView containers are consumed as well and only hide any open soft
        // keyboard.
        mSearchViewOffersSearchEmbedded.setOnTouchListener((View v, MotionEvent motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return true;
        });

        mSearchViewOffersSearchEmbeddedLoc.setOnTouchListener((View v, MotionEvent motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return true;
        });

        // Styles the keyword text as one line of blue text with no padding, ending in an ellipsis.
        // Styling is skipped if the text field cannot be found.
        EditText searchEditText2 = mSearchViewOffersSearchEmbedded.findViewById(
                android.support.v7.appcompat.R.id.search_src_text);
        if (searchEditText2 != null) {
            // match color
            searchEditText2.setTextColor(getContext().getResources().getColor(R.color.mid_blue_1));

            searchEditText2.setPadding(0, 0, 0, 0);
            searchEditText2.setEllipsize(TextUtils.TruncateAt.END);
            searchEditText2.setMaxLines(1);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.action_bar_search_margin_hack),
                    0, -1 * getResources().getDimensionPixelSize(R.dimen.action_bar_search_edit_margin_hack), 0);
        }

        EditText searchEditText2Loc = mSearchViewOffersSearchEmbeddedLoc.findViewById(
                android.support.v7.appcompat.R.id.search_src_text);
        if (searchEditText2Loc != null) {
            searchEditText2Loc.setTextColor(getContext().getResources().getColor(R.color.mid_blue_1));

            searchEditText2Loc.setPadding(-4, 0, 4, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.action_bar_search_margin_hack),
                    0, -1 * getResources().getDimensionPixelSize(R.dimen.action_bar_search_edit_margin_hack), 0);
            LinearLayout parent = ((LinearLayout) searchEditText2Loc.getParent());
        }

        // The clear button starts hidden. Its click empties the query without submitting it,
        // because the second argument is false, and then calls the presenter's onClearSearch.
        ImageView closeButton = mSearchViewOffersSearchEmbedded.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        closeButton.setVisibility(View.GONE);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                mSearchViewOffersSearchEmbedded.setQuery("", false);
                mPresenter.onClearSearch();
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(-1 * getResources().getDimensionPixelSize(R.dimen.action_bar_search_margin_hack),
                    0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (mSearchInListEnabled) {
                layoutParams.addRule(RelativeLayout.ALIGN_START, mLinearLayoutSearchInList.getId());
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }

        // Tapping the search-in-list text is the one path in this view that calls the presenter's
        // onSearchInList.
        mTextViewSearchInList.setOnClickListener(v -> {
            mPresenter.onSearchInList();
        });

        // The context must be a BaseActivity. Without GPS, the location hint shows the
        // DataManager's default location name in blue, and a map pin replaces the search icon.
        if (!((BaseActivity) getContext()).isGPSAvailable()) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + mDataManager.getDefaultLocationName() + "</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        }

        // When accessibility is on, screen readers are told to announce the keyword field.
        if (isAccessibilityEnabled()) {
            searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public boolean getSearchIsEmbeddedMap() {
        return mSearchIsEmbeddedMap;
    }

    /**
     * Only updates the field. The presenter learns the value in initialize, so a change made after
     * attachment reaches it at the next attach.
     */
    public void setSearchIsEmbeddedMap(boolean searchIsEmbeddedMap) {
        mSearchIsEmbeddedMap = searchIsEmbeddedMap;
    }

    /**
     * Inflates component_search with no root and adds it as a child. The child views are not bound
     * until onAttachedToWindow.
     */
    @Override
    public void onCreate() {
        View view = inflate(getContext(), R.layout.component_search, null);
        addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        // Order matters: views must be bound and the presenter and DataManager injected before
        // initialize uses them. onAttach runs last, so the presenter calls back into a fully wired
        // view. Each attach binds the views and sets the listeners again.
        super.onAttachedToWindow();
        mUnbinder = ButterKnife.bind(this, this);
        PassportMobileApp.from(getContext()).getComponent().inject(this);
        initialize();
        mPresenter.onAttach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached first, while the bound views are still set.
        mPresenter.onDetach();
        if (mUnbinder != null) {
            // unbind throws IllegalStateException when the bindings were already cleared. That
            // exception is swallowed here, so a repeated detach with the same unbinder passes.
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setSearchDisplayText(String searchDisplayText) {
        // searchDisplayText must not be null. Empty text falls back to the offers hint string;
        // other text is shown in blue through HTML. Both append a run of tabs and a keyword search
        // label.
        if (searchDisplayText.equals("")) {
            mSearchViewOffersSearchEmbedded.setQueryHint(getResources().getString(R.string.search_view_hint_offers) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tkeyword search");
        } else {
            mSearchViewOffersSearchEmbedded.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + searchDisplayText + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tkeyword search</font>"));
        }
        ImageView closeButton = mSearchViewOffersSearchEmbedded.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        // set the visibility of the image manually
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void setSearchLocationDisplayText(String searchDisplayText) {
        // If either the fine or the coarse location permission is missing, the hint becomes the
        // default location name with a pin icon.
        if (!((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + mDataManager.getDefaultLocationName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        }

        // The branches are tried in order. With no permission and empty text, the default name is
        // shown; with no permission and some text, that text. With permission and either empty
        // text or my location in use, the hint string with the location icon; otherwise, the text.
        // Example: permissions held, text Downtown, my location unused gives Downtown with a pin;
        // with my location in use it gives the hint string and ic_location.
        if (searchDisplayText.equals("") && (!((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + mDataManager.getDefaultLocationName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        } else if (!searchDisplayText.equals("") && (!((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !((BaseActivity) getContext()).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + searchDisplayText + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        } else if (searchDisplayText.equals("") || (Boolean) mDataManager.getUsingMyLocation().getValue()) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + getResources().getString(R.string.search_view_hint_location) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_location);
        } else {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + searchDisplayText + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        }

        // This runs last, so without GPS an empty text always ends on the default name and pin,
        // overriding the hint-string branch above.
        if (searchDisplayText.equals("") && !((BaseActivity) getContext()).isGPSAvailable()) {
            mSearchViewOffersSearchEmbeddedLoc.setQueryHint(Html.fromHtml("<font size=14 color = #2094bf>" + mDataManager.getDefaultLocationName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsearch location</font>"));
            ImageView mag = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            mag.setImageResource(R.drawable.ic_map_pin);
        }

        ImageView closeButton = mSearchViewOffersSearchEmbeddedLoc.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        // set the visibility of the image manually
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void applyAllOffersSearch(boolean isAllOffers) {
        // Forwards the call only when the host is a BaseVendorActivity; in any other context it
        // does nothing.
        if (getContext() instanceof BaseVendorActivity) {
            ((BaseVendorActivity) getContext()).onSeeAllOffers(isAllOffers);
        }
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    public void disableAccessibility() {
    }

    @Override
    public void showSearchInListButton() {
        mLinearLayoutSearchInList.setVisibility(VISIBLE);
    }

    @Override
    public void hideSearchInListButton() {
        mLinearLayoutSearchInList.setVisibility(GONE);
    }

    @Override
    public int isNotificationPermissionGranted() {
        // Reports whether notifications are enabled for the app as 1 or 0 rather than as a
        // boolean.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            return 1;
        } else {
            return 0;
        }
    }
}
