/*
 * Shows a horizontal strip of newest offers and a see-all link. One
 * NewestOffersRecyclerViewAdapter is created per holder and reused on every bind: onBind hands it
 * the offer array and attaches it to the nested horizontal list.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNewestOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;

import java.util.Arrays;

public class ViewHolderNewestOffersSlider extends BaseViewHolder {

    RecyclerViewNestedHorizontal mRecyclerViewNewestOffersSlider;
    TextView mTextViewNewestOffersSeeAll;

    private ApiNewestOfferEntity[] mDataItems;
    private NewestOffersRecyclerViewAdapter mAdapter;

    public ViewHolderNewestOffersSlider(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mAdapter = new NewestOffersRecyclerViewAdapter();

        // The context is cast without a check, so the host must be a BaseVendorActivity or a tap
        // throws ClassCastException.
        mTextViewNewestOffersSeeAll.setOnClickListener(view -> ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, true, false, false));
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position, data);
        // data must be an ApiNewestOfferEntity array; Arrays.asList wraps that array as a
        // fixed-size list without copying it.
        mDataItems = (ApiNewestOfferEntity[]) data;
        mAdapter.addItems(Arrays.asList(mDataItems));
        // The adapter is attached only after it has received this bind's items.
        mRecyclerViewNewestOffersSlider.setAdapter(mAdapter);
    }

    @Override
    protected void clear() {
        mDataItems = null;
    }
}
