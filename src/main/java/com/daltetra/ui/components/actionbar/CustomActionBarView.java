/*
 * Builds the main action bar: inflates its layout, binds a filter button, a filter indicator, the
 * list/map button and the embedded search view, injects a presenter and attaches to it, then sets
 * focus paths and click handlers. Both buttons only report clicks to the presenter, which answers
 * through the callbacks here: showing or hiding the indicator and relabeling the list/map button.
 * Every constructor runs the same setup, and detaching from the window reverses the presenter
 * attach and the view bindings.
 */
package com.daltetra.ui.components.actionbar;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.PassportMobileApp;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

public class CustomActionBarView extends BaseSubView implements CustomActionBarMvpView {

    public static final String TAG = "CustomActionBarView";

    /*
     ********************************************************************************************************************
     * CLASS
     * (Arranged Logically by Feature)
     ********************************************************************************************************************
     */

    /*
     * Lifecycle
     */
    public CustomActionBarView(Context context) {
        // Each constructor runs onCreate right after super, so views built in code or from XML get
        // the same setup.
        super(context);
        onCreate();
    }

    public CustomActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public CustomActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public CustomActionBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    /**
     * Detaches the presenter while the bound views are still set, clears the bindings, and lets
     * the superclass finish last.
     */
    @Override
    protected void onDetachedFromWindow() {
        // MVP
        mPresenter.onDetach();
        // ButterKnife
        if (mUnbinder != null) {
            // A second unbind throws IllegalStateException because the binding already let go of
            // its target; catching it keeps a repeated detach harmless.
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ise) {
                // Bindings already cleared. Ignore.
            }
        }

        super.onDetachedFromWindow();
    }

    /*
     * MVP
     */

    @Inject
    CustomActionBarMvpPresenter<CustomActionBarMvpView> mPresenter;

    /*
     * View
     */

    private Unbinder mUnbinder;

    private CustomActionBarVendorsStateEnum mCurrentVendorsState = CustomActionBarVendorsStateEnum.LIST_VIEW;

    /**
     * Reports filter clicks to the presenter, which asks the data manager to open the vendors
     * filter.
     */
    @BindView(R.id.textViewActionBarFilter) TextView mTextViewActionBarFilter;
    /**
     * Shown or hidden only through showFilterIndicator and hideFilterIndicator, driven by the
     * presenter's filters-applied stream.
     */
    @BindView(R.id.imageViewFilterIndicator) ImageView mImageViewFilterIndicator;
    @BindView(R.id.textViewActionBarListOrMap) TextView mTextViewActionBarListOrMap;
    @BindView(R.id.customSearchViewActionBarSearch) CustomSearchView mCustomSearchViewActionBarSearch;

    /**
     * The layout is inflated before binding so its ids exist, injected before onAttach because
     * mPresenter is null until then, and bound before onAttach because the presenter's
     * subscriptions may update the indicator and the button label.
     */
    @Override
    public void onCreate() {
        // Inflated with no parent and then added as a child, so bind(this, this) finds the
        // layout's views under this view.
        addView(inflate(getContext(), R.layout.component_action_bar, null));
        // ButterKnife
        mUnbinder = ButterKnife.bind(this, this);
        // Dagger
        PassportMobileApp.from(getContext()).getComponent().inject(this);
        // Presenter
        mPresenter.onAttach(this);
        // Search View
        SearchView searchView = mCustomSearchViewActionBarSearch.findViewById(R.id.searchViewOffersSearchEmbedded);
        // Forward, right and up focus from the search container go to the inner search view with
        // this id.
        mCustomSearchViewActionBarSearch.setNextFocusForwardId(R.id.searchViewOffersSearchEmbedded);
        mCustomSearchViewActionBarSearch.setNextFocusRightId(R.id.searchViewOffersSearchEmbedded);
        mCustomSearchViewActionBarSearch.setNextFocusUpId(R.id.searchViewOffersSearchEmbedded);
        // List/Map Button
        mTextViewActionBarListOrMap.setNextFocusForwardId(R.id.textViewActionBarFocus);
        // Like the search container, the list/map button sends forward, right and up focus to
        // textViewActionBarFocus.
        mTextViewActionBarListOrMap.setNextFocusRightId(R.id.textViewActionBarFocus);
        mTextViewActionBarListOrMap.setNextFocusUpId(R.id.textViewActionBarFocus);

        mCustomSearchViewActionBarSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // No action on focus change.
            }
        });

        // Initialize
        initialize();
    }

    @Override
    public void initialize() {
        // Neither handler changes the view; any visible change comes back through the presenter's
        // callbacks.
        mTextViewActionBarFilter.setOnClickListener(view -> {
            mPresenter.onFilterClick();
        });
        mTextViewActionBarListOrMap.setOnClickListener(view -> {
            mPresenter.onListOrMapClick();
        });
    }

    @Override
    public void launchFilterView() {
    }

    @Override
    public void showFilterIndicator() {
        mImageViewFilterIndicator.setVisibility(VISIBLE);
    }

    @Override
    public void hideFilterIndicator() {
        // GONE, unlike INVISIBLE, also removes the indicator from layout, so it takes up no space.
        mImageViewFilterIndicator.setVisibility(GONE);
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    public void disableAccessibility() {
    }

    @Override
    public void displayButtonTextListView() {

        // Text
        mTextViewActionBarListOrMap.setText(R.string.search_view_map);
        // Called while the list is showing, so the button offers the map and is described to
        // screen readers as the map button.
        mTextViewActionBarListOrMap.setContentDescription("Map Button");
    }

    @Override
    public void displayButtonTextMapView() {

        // Text
        mTextViewActionBarListOrMap.setText(R.string.search_view_list);
        // On the map the button offers the list and is described as the list button.
        mTextViewActionBarListOrMap.setContentDescription("List Button");
    }

    /*
     * Notifications
     */

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 when notifications are enabled for the app and 0 otherwise, as an int in place
        // of a boolean.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this.getContext());
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return 1;
        }
        return 0;
    }
}
