/*
 * Shows a slider of query parameter icons under a top rule line, and hides both when the entity
 * has no parameter groups. The constructor binds views, injects dependencies through the app
 * component and creates the adapter. The themed constructor then passes the theme state to the
 * adapter and colours the rule. onBind fills the row only once per holder: mDataItem is a guard
 * that only clear() resets.
 */
package com.daltetra.ui.components.list;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltetra.PassportMobileApp;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiQueryParameterListAndCategoryHeadingEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.passport.VendorUtils;

import java.util.Arrays;

import javax.inject.Inject;

public class ViewHolderQueryParameterIconAndCategoryHeading extends BaseViewHolder {
    /**
     * Filled by the members injector during the inject call in the constructor.
     */
    @Inject
    DataManager mDataManager;

    RecyclerViewNestedHorizontal mRecyclerViewQueryParameterIconSlider;
    LinearLayout mLinearLayoutHorizontalRuleTop;
    RelativeLayout mRelativeLayoutQueryParameterIconSlider;

    private ApiQueryParameterListAndCategoryHeadingEntity mDataItem;
    private QueryParameterIconRecyclerViewAdapter mAdapter;

    public ViewHolderQueryParameterIconAndCategoryHeading(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The component's inject call sets the @Inject fields on this holder.
        PassportMobileApp.from(itemView.getContext()).getComponent().inject(this);

        this.mAdapter = new QueryParameterIconRecyclerViewAdapter();
    }

    public ViewHolderQueryParameterIconAndCategoryHeading(final View itemView, ListThemeStateEnum listThemeState) {
        // Chained so the adapter exists before its theme state is set.
        this(itemView);

        this.mAdapter.setListThemeState(listThemeState);

        applyListThemeState(listThemeState);

        itemView.getResources();
    }

    @Override
    public void onBind(int position, Object dataItem) {
        super.onBind(position, dataItem);

        // A holder already bound keeps its first data until clear() runs, and ignores later items.
        if (mDataItem != null) {
            return;
        }

        if (!AccessibilityUtils.isAccessibilityManagerEnabled(itemView.getContext())) {
            AccessibilityUtils.isExploreByTouchEnabled(itemView.getContext());
        }

        // Throws ClassCastException for any other data type.
        this.mDataItem = (ApiQueryParameterListAndCategoryHeadingEntity) dataItem;

        // A null or zero-length group array takes the else branch. For example, an empty array
        // hides both the rule and the slider.
        if (this.mDataItem.getQueryParameterGroup() != null
                && this.mDataItem.getQueryParameterGroup().length > 0) {

            this.mLinearLayoutHorizontalRuleTop.setVisibility(View.VISIBLE);
            this.mRelativeLayoutQueryParameterIconSlider.setVisibility(View.VISIBLE);

            this.mAdapter.addItems(Arrays.asList(
                    this.mDataItem.getQueryParameterGroup()));
            this.mRecyclerViewQueryParameterIconSlider.setAdapter(this.mAdapter);
        } else {
            // GONE also removes the views from layout, so the row takes no space.
            this.mLinearLayoutHorizontalRuleTop.setVisibility(View.GONE);
            this.mRelativeLayoutQueryParameterIconSlider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void clear() {
        // Resetting the guard lets the next onBind fill the row again.
        this.mDataItem = null;
    }

    /**
     * Only the top rule is tinted. VendorUtils maps the theme state to a colour resource id, which
     * ContextCompat resolves against the item's context.
     */
    private void applyListThemeState(ListThemeStateEnum listThemeState) {
        int colorId = VendorUtils.getVendorListThemeColor(listThemeState);

        this.mLinearLayoutHorizontalRuleTop.setBackgroundColor(
                ContextCompat.getColor(itemView.getContext(), colorId));
    }
}
