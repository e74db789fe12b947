/*
 * Sizes and binds a list row that holds a map of nearby entries with a search view over it. The
 * constructor fixes the row height to the screen width times a multiplier read from resources.
 * Both values are cached in static fields, so later holders skip those lookups. onBind applies the
 * optional status-bar padding, sets up the map on its first bind, and after that rebinds only when
 * the incoming array looks different from the map's current items. clear empties the map's items,
 * so the next bind sets the map up again.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.utils.ScreenUtils;
import com.daltetra.utils.ViewUtils;
import com.renvovia.PassportMobile.R;

public class ViewHolderNearbyMap extends BaseViewHolder {

    CustomMapView mCustomMapViewGoogleMapsViewHolder;
    CustomSearchView mCustomSearchView;
    /**
     * Static and shared by all instances; a value of 0 means it has not been read yet.
     */
    private static int mPageWidth;
    private static float mMapHeightMultiplier;
    private boolean mShowMapTopPadding = false;

    public ViewHolderNearbyMap(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Screen width is read only by the first holder created; later holders reuse the cached
        // value.
        if (mPageWidth == 0)
            mPageWidth = ScreenUtils.getScreenWidth(itemView.getContext());

        if (mMapHeightMultiplier == 0) {
            TypedValue typedValueMapHeightMultiplier = new TypedValue();
            itemView
                    .getResources()
                    .getValue(R.dimen.home_view_nearby_height_multiplier, typedValueMapHeightMultiplier, true);
            mMapHeightMultiplier = typedValueMapHeightMultiplier.getFloat();
        }

        // The cast requires itemView to already carry RecyclerView layout params. The height is
        // set once here, not on each bind.
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());
        // Example: a width of 1080 and a multiplier of 0.7 give 756.0, which the int cast turns
        // into a 756-pixel row height.
        layoutParams.height = (int) ((float) mPageWidth * mMapHeightMultiplier);
        itemView.setLayoutParams(layoutParams);

    }

    public boolean isCreated() {
        // True only when the map holds at least one item; a null or empty array counts as not
        // created.
        return mCustomMapViewGoogleMapsViewHolder.getDataItems() != null && mCustomMapViewGoogleMapsViewHolder.getDataItems().length > 0;
    }

    public boolean getShowMapTopPadding() {
        return mShowMapTopPadding;
    }

    public void setShowMapTopPadding(boolean showMapTopPadding) {
        // Has an effect only at the next onBind, since adjustTopPadding runs there.
        mShowMapTopPadding = showMapTopPadding;
    }

    @Override
    public void onBind(int position, Object data) {
        adjustTopPadding();
        mCustomMapViewGoogleMapsViewHolder.setSuppressNoResultsMessage(true);
        if (!isCreated()) {
            // This runs on the first bind or the first bind after clear: the map is initialized
            // and then given the data as is, even if it is null.
            mCustomMapViewGoogleMapsViewHolder.initialize();
            mCustomMapViewGoogleMapsViewHolder.bindMapData((ApiNearbyMapEntity[]) data);
        } else {
            if (data != null) {
                ApiNearbyMapEntity[] mapEntity = (ApiNearbyMapEntity[]) data;
                // Rebind only when the nearby results differ from what the map already shows
                if (mCustomMapViewGoogleMapsViewHolder.getDataItems() != null && mCustomMapViewGoogleMapsViewHolder.getDataItems().length != mapEntity.length ||
                        mCustomMapViewGoogleMapsViewHolder.getDataItems() != null && mCustomMapViewGoogleMapsViewHolder.getDataItems().length == mapEntity.length &&
                                (mCustomMapViewGoogleMapsViewHolder.getDataItems()[0].getVendorID() != mapEntity[0].getVendorID() ||
                                mCustomMapViewGoogleMapsViewHolder.getDataItems()[mCustomMapViewGoogleMapsViewHolder.getDataItems().length - 1].getVendorID() != mapEntity[mapEntity.length - 1].getVendorID())) {
                    // Only the lengths and the vendor IDs of the first and last items are
                    // compared. Example: current IDs [4, 7, 9] and incoming [4, 8, 9] match in
                    // length and at both ends, so no rebind happens. Incoming [4, 7] differs in
                    // length and triggers a rebind.
                    mCustomMapViewGoogleMapsViewHolder.bindMapData(mapEntity);
                }
            } else if (mCustomMapViewGoogleMapsViewHolder.getDataItems() != null && mCustomMapViewGoogleMapsViewHolder.getDataItems().length > 0) {
                // When null data arrives while the map still shows items, binding null takes those
                // items off the map.
                mCustomMapViewGoogleMapsViewHolder.bindMapData(null);
            }
        }
    }

    @Override
    protected void clear() {
        // Null data items make isCreated false, so the next onBind initializes the map again.
        mCustomMapViewGoogleMapsViewHolder.setDataItems(null);
    }

    private void adjustTopPadding() {
        int topPadding = 0;
        if (mShowMapTopPadding) {
            // When the flag is on, the search view is pushed down by the status-bar height. When
            // it is off, the padding goes back to 0, and setPadding also zeroes the left, right
            // and bottom padding.
            topPadding = ViewUtils.getStatusBarHeight(itemView.getContext());
        }
        mCustomSearchView.setPadding(0, topPadding, 0, 0);
    }
}
