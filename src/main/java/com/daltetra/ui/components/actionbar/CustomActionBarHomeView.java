/*
 * Builds the home action bar: inflates its layout, binds the list/map button and the embedded
 * search view, injects a presenter and attaches itself to it, then sets keyboard focus paths and
 * the click handler. The presenter is the only thing that relabels the list/map button, through
 * displayButtonTextListView and displayButtonTextMapView; a click merely reports to it. Setup runs
 * from every constructor, and detaching from the window undoes the presenter attach and the view
 * bindings.
 */
package com.daltetra.ui.components.actionbar;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.PassportMobileApp;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

public class CustomActionBarHomeView extends BaseSubView implements CustomActionBarMvpView {

    public static final String TAG = "CustomActionBarHomeView";

    /*
     ********************************************************************************************************************
     * CLASS
     * (Arranged Logically by Feature)
     ********************************************************************************************************************
     */

    /*
     * Lifecycle
     */
    public CustomActionBarHomeView(Context context) {
        // Each constructor calls onCreate right after super, so the same setup runs whether the
        // view is built in code or inflated from XML.
        super(context);
        onCreate();
    }

    public CustomActionBarHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public CustomActionBarHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public CustomActionBarHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    /**
     * The presenter is detached while the bound views still exist; the bindings are cleared after
     * that, and the superclass detaches last.
     */
    @Override
    protected void onDetachedFromWindow() {
        // MVP
        mPresenter.onDetach();
        // ButterKnife
        if (mUnbinder != null) {
            // unbind throws IllegalStateException once the bindings are already cleared, so
            // catching it makes a repeated detach harmless.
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

    /**
     * Assigned by ButterKnife.bind in onCreate from the inflated layout and set back to null by
     * unbind.
     */
    @BindView(R.id.textViewActionBarListOrMap) TextView mTextViewActionBarListOrMap;
    @BindView(R.id.customSearchViewActionBarSearch) CustomSearchView mCustomSearchViewActionBarSearch;

    /**
     * Order matters: the layout must be inflated before binding can find its ids, injection must
     * come before onAttach because mPresenter is null until then, and binding must come before
     * onAttach because the presenter's subscriptions may relabel the list/map button.
     */
    @Override
    public void onCreate() {
        // Inflated with no parent and then added as a child, so its views sit inside this view
        // where bind(this, this) looks them up.
        addView(inflate(getContext(), R.layout.component_action_home_bar, null));
        // ButterKnife
        mUnbinder = ButterKnife.bind(this, this);
        // Dagger
        PassportMobileApp.from(getContext()).getComponent().inject(this);
        // Presenter
        mPresenter.onAttach(this);
        // Search View
        SearchView searchView = mCustomSearchViewActionBarSearch.findViewById(R.id.searchViewOffersSearchEmbedded);
        // Moving focus forward, right or up from the search container lands on the inner search
        // view that carries this id.
        mCustomSearchViewActionBarSearch.setNextFocusForwardId(R.id.searchViewOffersSearchEmbedded);
        mCustomSearchViewActionBarSearch.setNextFocusRightId(R.id.searchViewOffersSearchEmbedded);
        mCustomSearchViewActionBarSearch.setNextFocusUpId(R.id.searchViewOffersSearchEmbedded);
        // List/Map Button
        mTextViewActionBarListOrMap.setNextFocusForwardId(R.id.textViewActionBarFocus);
        // As with the search container, forward, right and up focus from the list/map button all
        // go to textViewActionBarFocus.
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
        // The click changes no text here; the label only changes when the presenter calls one of
        // the displayButtonText methods.
        mTextViewActionBarListOrMap.setOnClickListener(view -> {
            mPresenter.onListOrMapClick();
        });
    }

    @Override
    public void launchFilterView() {
    }

    @Override
    public void showFilterIndicator() {
    }

    @Override
    public void hideFilterIndicator() {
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
        // Called while the list is showing, so the button offers the map: it gets the map label
        // and a matching description for screen readers.
        mTextViewActionBarListOrMap.setContentDescription("Map Button");
    }

    @Override
    public void displayButtonTextMapView() {

        // Text
        mTextViewActionBarListOrMap.setText(R.string.search_view_list);
        // The reverse of the list case: on the map the button offers the list and is described as
        // the list button.
        mTextViewActionBarListOrMap.setContentDescription("List Button");
    }

    /*
     * Notifications
     */

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 when notifications are enabled for the app and 0 when they are not, an int in
        // place of a boolean.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this.getContext());
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return 1;
        }
        return 0;
    }
}
