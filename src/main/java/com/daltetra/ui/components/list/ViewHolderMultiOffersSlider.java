/*
 * Hosts a nested horizontal list of offer slides. The constructor creates one
 * MultiOffersRecyclerViewAdapter per holder. onBind casts the bound object to an array of slide
 * entities, passes them to that adapter and attaches it to the RecyclerView.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;

import java.util.Arrays;

public class ViewHolderMultiOffersSlider extends BaseViewHolder {
    RecyclerViewNestedHorizontal mRecyclerViewMultiOffersSlider;

    private MultiOffersRecyclerViewAdapter mAdapter;
    private ApiMobileSliderEntity[] mDataItems;

    public ViewHolderMultiOffersSlider(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Created once per holder, so every bind reuses the same adapter instance.
        mAdapter = new MultiOffersRecyclerViewAdapter();
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position, data);
        mDataItems = (ApiMobileSliderEntity[]) data;
        // data must be a non-null ApiMobileSliderEntity array; any other object fails the cast,
        // and null makes Arrays.asList throw.
        mAdapter.addItems(Arrays.asList(mDataItems));
        mRecyclerViewMultiOffersSlider.setAdapter(mAdapter);
    }

    @Override
    protected void clear() {
        mDataItems = null;
    }
}
