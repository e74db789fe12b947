/*
 * Shows the user's hot-deal, recently-added and favorite counts, each in a tappable row. The
 * constructor wires the rows to the activity only when the item's context is a BaseVendorActivity;
 * in any other context the rows have no click handling. onBind casts the data to a dashboard
 * entity and writes each count in parentheses.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiUserDashboardEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.main.MainStateEnum;

public class ViewHolderUserDashboard extends BaseViewHolder {

    private ApiUserDashboardEntity mDataItem;
    LinearLayout mLinearLayoutCountHotDeals;
    TextView mTextViewHotDealsTotal;
    LinearLayout mLinearLayoutCountRecentlyAdded;
    TextView mTextViewRecentlyAddedTotal;
    LinearLayout mLinearLayoutCountYourFavorites;
    TextView mTextViewYourFavoritesTotal;

    public ViewHolderUserDashboard(View view) {
        super(view);
        ButterKnife.bind(this, view);
        if (view.getContext() instanceof BaseVendorActivity) {
            // The four flags select one deal type: hot deals passes true in the first slot and
            // recently added passes true in the second.
            mLinearLayoutCountHotDeals.setOnClickListener(v -> ((BaseVendorActivity) view.getContext()).onSeeAllByDealType(true, false, false, false));
            mLinearLayoutCountRecentlyAdded.setOnClickListener(v -> ((BaseVendorActivity) view.getContext()).onSeeAllByDealType(false, true, false, false));
            mLinearLayoutCountYourFavorites.setOnClickListener(v -> ((BaseVendorActivity) view.getContext()).onSetMainViewState(MainStateEnum.FAVORITES));
        }
    }

    @Override
    public void onBind(int position, final Object data) {
        super.onBind(position);
        mDataItem = (ApiUserDashboardEntity) data;
        // For a hot count of 5 the label reads "(5)"; the other two labels follow the same
        // pattern.
        mTextViewHotDealsTotal.setText(String.format("(%s)", String.valueOf(((ApiUserDashboardEntity) data).getHotCount())));
        mTextViewRecentlyAddedTotal.setText(String.format("(%s)", String.valueOf(mDataItem.getNewCount())));
        mTextViewYourFavoritesTotal.setText(String.format("(%s)", String.valueOf(mDataItem.getFavoriteCount())));
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }
}
