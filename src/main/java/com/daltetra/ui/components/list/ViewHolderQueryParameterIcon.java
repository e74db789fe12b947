/*
 * Shows a horizontal slider of query parameter groups in a list row. Each bind casts the data item
 * to an ApiQueryParameterGroupEntity array and gives it to the one adapter created in the
 * constructor, then attaches that adapter to the nested RecyclerView.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;

import java.util.Arrays;

public class ViewHolderQueryParameterIcon extends BaseViewHolder {
    RecyclerViewNestedHorizontal mRecyclerViewQueryParameterIconSlider;
    LinearLayout mLinearLayoutHorizontalRuleTop;
    LinearLayout mLinearLayoutHorizontalRuleBottom;

    private QueryParameterIconRecyclerViewAdapter mAdapter;

    public ViewHolderQueryParameterIcon(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.mAdapter = new QueryParameterIconRecyclerViewAdapter();
    }

    @Override
    public void onBind(int position, Object dataItem) {
        super.onBind(position, dataItem);

        // A data item of any other type throws ClassCastException here.
        ApiQueryParameterGroupEntity[] items = (ApiQueryParameterGroupEntity[]) dataItem;
        // The adapter is reused across binds, so what happens to earlier items depends on
        // addItems.
        this.mAdapter.addItems(Arrays.asList(items));
        // Attached after adding items so the slider renders with the new list.
        this.mRecyclerViewQueryParameterIconSlider.setAdapter(this.mAdapter);
    }

    @Override
    protected void clear() {
        // This is required for the base view holder, but we have no need for it here.
    }
}
