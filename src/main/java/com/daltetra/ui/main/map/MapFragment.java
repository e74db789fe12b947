/*
 * Shows vendors on a custom map view with a horizontal slider of query-parameter icons above it,
 * and acts as the view half of an MVP pair with the injected presenter. onCreateView injects
 * dependencies, binds the layout fields and attaches the presenter. initialize uses those fields,
 * so it relies on onCreateView having run first; it configures the map and calls onViewReady. The
 * presenter then pushes vendor arrays, icon groups and theme colours back through the MapMvpView
 * methods. Lifecycle callbacks forward resume, pause and destroy events for the map view's id over
 * the shared message bus, and onDestroyView detaches the presenter.
 */
package com.daltetra.ui.main.map;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.daltetra.ui.components.list.QueryParameterIconRecyclerViewAdapter;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

import javax.inject.Inject;

public class MapFragment extends BaseFragment implements MapMvpView {

    /**
     * Presenter that loads vendor data for this view; it is attached in onCreateView and detached
     * in onDestroyView.
     */
    @Inject
    MapMvpPresenter<MapMvpView> mPresenter;

    /**
     * Shared bus used to relay this fragment's lifecycle to the map view, identified by its view
     * id.
     */
    @Inject
    RxBus mMessageBus;

    @BindView(R.id.relativeLayoutQueryParameterIconSlider)
    RelativeLayout mRelativeLayoutQueryParameterIconSlider;

    @BindView(R.id.recyclerViewQueryParameterIconSlider)
    RecyclerViewNestedHorizontal mRecyclerViewQueryParameterIconSlider;

    @BindView(R.id.linearLayoutHorizontalRuleTop)
    LinearLayout mLinearLayoutHorizontalRuleTop;

    @BindView(R.id.linearLayoutHorizontalRuleBottom)
    LinearLayout mLinearLayoutHorizontalRuleBottom;

    @BindView(R.id.customMapViewGoogleMapsFragment)
    CustomMapView mCustomMapViewGoogleMapsFragment;

    /**
     * Adapter for the icon slider; it is created in onCreateView and recreated by
     * applyMapThemeState. It is handed to the recycler view only in setQueryParameterGroupData.
     */
    private QueryParameterIconRecyclerViewAdapter mAdapter;

    // Constructors ///////////////////////////////////////////////////////////

    public static BaseFragment newInstance() {
        // Returns a fresh instance typed as BaseFragment, with no arguments bundle set.
        return new MapFragment();
    }


    // Life Cycle /////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Add layout
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // Initialize fragment
        ActivityComponent injector = getActivityComponent();
        // Binding and presenter attachment happen only after injection, so every @Inject and
        // @BindView field is set only when the activity component exists.
        if (injector != null) {
            injector.inject(this);
            // The returned unbinder is passed to setUnbinder; its unbind clears all five view
            // fields again.
            setUnbinder(ButterKnife.bind(this, view));
            // Attach only after binding, since presenter callbacks write to the bound views.
            mPresenter.onAttach(this);
        }

        // Hide search bar initially
        mCustomMapViewGoogleMapsFragment.setCustomSearchVisible(false);

        // Create adapter for icon menu items
        mAdapter = new QueryParameterIconRecyclerViewAdapter();

        return view;
    }

    @Override
    public void onResume() {
        // The event is sent only when the bus reports a listener; the map view id tells receivers
        // which view to resume.
        if (mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.ResumeEvent(R.id.customMapViewGoogleMapsFragment));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Same guard as onResume, for the pause event.
        if (mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.PauseEvent(R.id.customMapViewGoogleMapsFragment));
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Same guard as onResume, for the destroy event.
        if (mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.DestroyEvent(R.id.customMapViewGoogleMapsFragment));
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown means later responses find no attached view; the
        // presenter's handlers check isViewAttached and drop them.
        mPresenter.onDetach();
        super.onDestroyView();
    }


    // Methods ////////////////////////////////////////////////////////////////

    @Override
    protected void initialize(View view) {

        // Offset view by the status bar height
        setContentStatusBarHeightTopMargin(view);

        // Set map view configuration
        mCustomMapViewGoogleMapsFragment.setIsFullScreen(false);
        mCustomMapViewGoogleMapsFragment.setShowScreen(false);

        // Initialize map view
        mCustomMapViewGoogleMapsFragment.initialize();

        // Start observing data
        mPresenter.onViewReady();

        // In case accessibility is enabled, delay accessibility setup
        if (isAccessibilityEnabled()) {
            // The Handler posts to the current thread's looper. The delayed enableAccessibility
            // call rechecks the activity and visibility, because the fragment may be gone one
            // second later.
            Handler h = new Handler();
            h.postDelayed(this::enableAccessibility, 1000);
        }
    }

    @Override
    public void enableAccessibility() {
        // Set page title for screen reader
        if (getBaseActivity() != null && !getBaseActivity().isFinishing() && isVisible()) {
            // The completion callback checks the activity again, since it can run after the
            // activity has started finishing.
            AccessibilityUtils.setAccessibilityTitle(getBaseActivity(),
                    "Passport Mobile " + getString(R.string.view_offers_map),
                    true, () -> {
                        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                            getBaseActivity().enableAccessibility();
                        }
                    });
        }
    }

    @Override
    public void disableAccessibility() {
        if (isVisible()) {
            getBaseActivity().disableAccessibility();
        }
    }

    @Override
    public void setGoogleMapData(ApiBaseVendorEntity[] vendors) {
        // Replaces the map's markers with this array, then makes the map visible if it is not
        // already.
        mCustomMapViewGoogleMapsFragment.bindMapData(vendors);
        if (mCustomMapViewGoogleMapsFragment.getVisibility() != View.VISIBLE) {
            mCustomMapViewGoogleMapsFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addMoreGoogleMapData(ApiBaseVendorEntity[] vendors) {
        // Adds a further page of vendors to what the map already shows; the presenter uses this
        // for pages after the first on an initialized map.
        mCustomMapViewGoogleMapsFragment.updateMapData(vendors);
    }

    @Override
    public void setQueryParameterGroupData(ApiQueryParameterGroupEntity[] queryParameterGroups) {

        // Show menu items
        mAdapter.addItems(Arrays.asList(queryParameterGroups));
        // The adapter is attached here rather than in onCreateView, and the slider container is
        // shown only once groups have arrived.
        mRecyclerViewQueryParameterIconSlider.setAdapter(mAdapter);
        if (mRelativeLayoutQueryParameterIconSlider.getVisibility() != View.VISIBLE) {
            mRelativeLayoutQueryParameterIconSlider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyMapThemeState(ListThemeStateEnum listThemeState) {

        // Update theme in menu items
        mAdapter = new QueryParameterIconRecyclerViewAdapter();
        mAdapter.setListThemeState(listThemeState);

        // Update horizontal rules with theme color
        int color = VendorUtils.getVendorListThemeColor(listThemeState);
        // The colour from VendorUtils is a resource id, resolved to a colour value through each
        // rule's own context.
        mLinearLayoutHorizontalRuleTop.setBackgroundColor(ContextCompat.getColor(mLinearLayoutHorizontalRuleTop.getContext(), color));
        mLinearLayoutHorizontalRuleBottom.setBackgroundColor(ContextCompat.getColor(mLinearLayoutHorizontalRuleBottom.getContext(), color));
    }

    @Override
    public boolean getMapViewIsInitialized() {
        // The presenter uses this to choose between appending a page and replacing the map data.
        return mCustomMapViewGoogleMapsFragment.getIsInitialized();
    }

    /**
     * Returns 1 when the app may post notifications and 0 otherwise.
     */
    @Override
    public int isNotificationPermissionGranted() {

        // Get status of notification permissions
        return NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? 1 : 0;
    }
}
