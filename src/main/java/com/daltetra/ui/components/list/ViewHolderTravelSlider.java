/*
 * Shows a horizontal slider of newest travel offers with a "See all" link. The constructor binds
 * the views, creates one adapter for the holder, fixes the category to travel and wires the link
 * to the hosting activity. onBind casts the data to an offer array, hands it to that adapter and
 * attaches the adapter to the nested horizontal list. setUnderLineText underlines the link label,
 * and the link is hidden at large font scales.
 */
package com.daltetra.ui.components.list;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.utils.passport.VendorUtils;

import java.util.Arrays;

public class ViewHolderTravelSlider extends BaseViewHolder {

    RecyclerViewNestedHorizontal mRecyclerViewMultiOffersSlider;
    TextView mTextViewOffersCategorySeeAll;
    private int mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();
    private TravelRecyclerViewAdapter mAdapter;
    private ApiNewestTravelOfferEntity[] mDataItems;

    public ViewHolderTravelSlider(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mAdapter = new TravelRecyclerViewAdapter();
        // Replaces the ALL default from the field initializer, so every click on the link passes
        // the travel category id as both arguments.
        mParentVendorCategoryId = VendorUtils.VendorMainCategory.TRAVEL.getValue();
        // The listener casts the item view's context to BaseVendorActivity, so this holder must be
        // inflated inside such an activity; filters are reset before the category request is made.
        mTextViewOffersCategorySeeAll.setOnClickListener(v -> {
            ((BaseVendorActivity) view.getContext()).onResetFilters();
            ((BaseVendorActivity) view.getContext()).onSeeAllByCategory(mParentVendorCategoryId, mParentVendorCategoryId);
        });
        setUnderLineText(mTextViewOffersCategorySeeAll, "See all");

        // At a font scale of 1.5 or more the link is removed from the layout; at 1.3 it stays
        // visible.
        if (view.getContext().getResources().getConfiguration().fontScale >= 1.5) {
            mTextViewOffersCategorySeeAll.setVisibility(View.GONE);
        } else {
            mTextViewOffersCategorySeeAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBind(int position, final Object data) {
        super.onBind(position, data);
        mDataItems = (ApiNewestTravelOfferEntity[]) data;
        mAdapter.addItems(Arrays.asList(mDataItems));
        mRecyclerViewMultiOffersSlider.setAdapter(mAdapter);
    }

    public void setUnderLineText(TextView name, String text) {
        String str = name.getText().toString();
        int start = str.indexOf(text, 0);
        UnderlineSpan mSpan = new UnderlineSpan();
        SpannableString spanString = new SpannableString(name.getText());
        // Searches again from start and steps one past each match, so overlapping matches are also
        // found; e.g. for a label "See all" the match at 0 spans 0 to 7, the next search from 1
        // returns -1 and the loop ends.
        while (start < str.length() && (start != -1)) {
            start = str.indexOf(text, start);
            if (start == -1) {
                break;
            }
            spanString.setSpan(mSpan, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(spanString, TextView.BufferType.SPANNABLE);
            start += 1;
        }
    }

    @Override
    protected void clear() {
        mDataItems = null;
    }
}
