/*
 * Full-screen map screen that shows vendor markers handed over in the start intent and forwards
 * map actions to its presenter. onCreate inflates the layout, injects dependencies, binds views,
 * reads the shared-element transition name and vendor JSON from the extras, attaches the presenter
 * and then builds the map. Lifecycle callbacks pass resume, pause and destroy events, tagged with
 * the map view's id, over the message bus and on to the presenter. Only the see-all and filter
 * callbacks, vendor detail opening and collapse do anything; the other map callbacks are empty.
 * The presenter drives closing, web pages and search-overlay accessibility through the view
 * methods at the end.
 */
package com.daltetra.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.ui.main.MainStateEnum;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.ViewUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

public class MapFullScreenActivity extends BaseVendorActivity implements MapFullScreenMvpView, CustomMapView.ICustomMapViewActionsHandler {

    @Inject
    MapFullScreenMvpPresenter<MapFullScreenMvpView> mPresenter;
    @Inject
    RxBus mMessageBus;

    @BindView(com.renvovia.PassportMobile.R.id.constraintLayoutMapContent)
    ConstraintLayout mConstraintLayoutMapContent;
    @BindView(com.renvovia.PassportMobile.R.id.customMapViewGoogleMapsFullScreenActivity)
    CustomMapView mCustomMapViewGoogleMapsFullScreenActivity;
    @BindView(R.id.customSearchViewSearch)
    CustomSearchView mCustomSearchView;

    /**
     * Vendors decoded from the intent JSON; stays null when that extra is absent, and is passed to
     * bindMapData as is.
     */
    private ApiBaseVendorEntity[] mDataItems;

    /**
     * The returned intent carries no extras; a caller must add the transition name and vendor JSON
     * for the map to animate in and show markers.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MapFullScreenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_map);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(CustomMapView.TAG_TRANSITION_NAME)) {
                String curTransitionName = extras.getString(CustomMapView.TAG_TRANSITION_NAME);
                // Giving the map the same transition name as the caller's map view makes the
                // shared-element transition animate between them.
                mCustomMapViewGoogleMapsFullScreenActivity.setTransitionName(curTransitionName);
            }
            if (extras.containsKey(CustomMapView.TAG_DATA_ITEMS_JSON)) {
                String dataItemsJson = extras.getString(CustomMapView.TAG_DATA_ITEMS_JSON);
                mDataItems = ApiBaseVendorEntity.vendorListArrayFromJson(dataItemsJson);
            }
        }

        // With a transparent status bar the content sits under it, so the search view is padded
        // down by the status bar height.
        changeStatusBarTransparency(true);
        mCustomSearchView.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);

        // The presenter is attached before initialize so that map callbacks raised during setup
        // reach an attached presenter.
        mPresenter.onAttach(this);

        initialize();
    }

    @Override
    public void onResume() {
        // Events are sent only if something listens; the map view's id tells listeners which map
        // the event is for.
        if (mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.ResumeEvent(R.id.customMapViewGoogleMapsFullScreenActivity));
        }

        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        if (mMessageBus.hasObservers()) {
            // Sent before super.onPause so listeners can react while the activity is still
            // resumed.
            mMessageBus.send(new RxBus.PauseEvent(R.id.customMapViewGoogleMapsFullScreenActivity));
        }

        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMessageBus.hasObservers()) {
            // Sent before the presenter detaches and the activity is destroyed, while listeners
            // can still reach it.
            mMessageBus.send(new RxBus.DestroyEvent(R.id.customMapViewGoogleMapsFullScreenActivity));
        }

        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void initialize() {
        // Search is set up before the map, and the full-screen flag and action handler are set
        // before initialize so the map starts in full-screen mode and reports to this activity.
        setupSearchOverlay();

        mCustomMapViewGoogleMapsFullScreenActivity.setIsFullScreen(true);
        mCustomMapViewGoogleMapsFullScreenActivity.setMapViewActionsHandler(this);
        mCustomMapViewGoogleMapsFullScreenActivity.initialize();
        mCustomMapViewGoogleMapsFullScreenActivity.bindMapData(mDataItems);
    }

    @Override
    public void onCollapseMapView() {
        // Collapsing closes the screen and plays the shared-element transition back.
        supportFinishAfterTransition();
    }

    @Override
    public void onExpandMapView() {
        // do nothing
    }

    @Override
    public void onLocateGps() {
        // do nothing
    }

    @Override
    public void onOpenExternalMapLocation(double latitude, double longitude, String vendorAddress) {
        // do nothing
    }

    @Override
    public void onOpenFiltersView() {
        // do nothing
    }

    @Override
    public void onOpenPhoneCall(String vendorPhone) {
        // do nothing
    }

    @Override
    public void onOpenVendorDetailsView(String transitionName, int vendorId, int vendorType, int elementPosition) {
        // Passes the arguments through in the same order they arrive.
        mPresenter.onOpenVendorDetailsView(transitionName, vendorId, vendorType, elementPosition);
    }

    @Override
    public void onOpenWebView(String url, String title) {
        // do nothing
    }

    @Override
    public void disableAccessibility() {
        // do nothing
    }

    @Override
    public void enableAccessibility() {
        // do nothing
    }

    @Override
    public void onSetMainViewState(MainStateEnum state) {
        // do nothing
    }

    @Override
    public void onUpdateVendorFavorite(int vendorId, boolean isFavorite) {
        // do nothing
    }

    @Override
    public void onSeeAllOffers(boolean inventoryOnly) {
        mPresenter.onSeeAllOffers(inventoryOnly);
    }

    @Override
    public void onSeeAllByCategory(int subcategory1, int subcategory2) {
        mPresenter.onSeeAllByCategory(subcategory1, subcategory2);
    }

    @Override
    public void onSeeAllByCollectionId(int collectionId) {
        mPresenter.onSeeAllByCollectionId(collectionId);
    }

    @Override
    public void onSeeAllByDealType(boolean property1, boolean property2, boolean property3, boolean property4) {
        // do nothing
    }

    @Override
    public void onSeeAllByMealType(boolean property1, boolean property2, boolean property3, boolean property4) {
        // do nothing
    }

    @Override
    public void onSeeAllByMileRadius(int mileRadius) {
        mPresenter.onSeeAllByMileRadius(mileRadius);
    }

    @Override
    public void onSeeAllByPrice(boolean price1, boolean price2, boolean price3, boolean price4) {
        // do nothing
    }

    @Override
    public void onSeeAllLocal(boolean localsOnly) {
        // do nothing
    }

    @Override
    public void onResetFilters() {
        mPresenter.onResetFilters();
    }

    @Override
    public void onSeeIconFilterMask(int iconFilterMask) {
        mPresenter.onSeeIconFilterMask(iconFilterMask);
    }

    @Override
    public void onBackPressed() {
        // While search is open, Back closes it with forceHide true and leaves the screen open.
        if (mPresenter.getIsSearchOpen()) {
            mPresenter.onCloseSearch(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void startWebActivity(String title, String url) {
        startActivity(WebActivity.getStartIntent(this, title, url, true, true));
    }

    @Override
    public void closeFullScreenMap() {
        supportFinishAfterTransition();
    }

    @Override
    public void searchOverlayCloseAccessibility() {
        // Makes the map content readable by accessibility services again once the search overlay
        // closes.
        mConstraintLayoutMapContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void searchOverlayOpenAccessibility() {
        // Hides the map and all its descendants from accessibility while the search overlay is
        // open, so focus stays in the search.
        mConstraintLayoutMapContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
