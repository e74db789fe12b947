/*
 * Shows a horizontal slider of shop offers with a "See all" link. The constructor binds the views,
 * creates one ShopRecyclerViewAdapter for the holder's lifetime, sets the category id to SHOP,
 * underlines "See all", and hides the link at large font scales. onBind hands the given offer
 * array to that adapter and attaches it to the slider.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNewestShopOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderShopSlider extends BaseViewHolder {

    @BindView(R.id.recyclerViewMultiOffersSlider)
    RecyclerViewNestedHorizontal mRecyclerViewMultiOffersSlider;

    @BindView(R.id.textViewOffersCategorySeeAll)
    TextView mTextViewOffersCategorySeeAll;

    private ShopRecyclerViewAdapter mAdapter;
    private ApiNewestShopOfferEntity[] mDataItems;
    /**
     * Starts as ALL, but the constructor replaces it with SHOP. The "See all" tap sends it as both
     * category arguments.
     */
    private int mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();


    public ViewHolderShopSlider(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.mAdapter = new ShopRecyclerViewAdapter();
        this.mParentVendorCategoryId = VendorUtils.VendorMainCategory.SHOP.getValue();

        // A tap requires the context to be a BaseVendorActivity; any other context makes the cast
        // throw.
        this.mTextViewOffersCategorySeeAll.setOnClickListener(view -> {
            // first let's reset existing filters
            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
            // now open list with all results from category
            ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(mParentVendorCategoryId, mParentVendorCategoryId);
        });
        setUnderLineText(this.mTextViewOffersCategorySeeAll, "See all");

        // hide "See all" at large accessibility font sizes
        Context context = itemView.getContext();
        float accessibilityFontSize = context.getResources().getConfiguration().fontScale;
        // Checked once, at construction. A fontScale of 1.3 keeps the link visible, 1.5 or more
        // hides it, and a later font change does not update this holder.
        if(accessibilityFontSize >= 1.5) {
            mTextViewOffersCategorySeeAll.setVisibility(View.GONE);
        } else {
            mTextViewOffersCategorySeeAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBind(final int position, Object data) {
        super.onBind(position, data);
        // data must be an ApiNewestShopOfferEntity array. Arrays.asList wraps it without copying,
        // and the adapter is set on the slider again on every bind.
        this.mDataItems = (ApiNewestShopOfferEntity[]) data;

        this.mAdapter.addItems(Arrays.asList(this.mDataItems));
        this.mRecyclerViewMultiOffersSlider.setAdapter(this.mAdapter);
    }

    @Override
    protected void clear() {
        this.mDataItems = null;
    }

    /**
     * Underlines words inside the view's current text. For text "See all" and words "See all", the
     * first pass finds start 0, spans 0 to 7 and sets the text; the next search from 1 returns -1
     * and ends the loop. If words is absent or the text is empty, the text is left untouched.
     */
    public void setUnderLineText(TextView textView, String words) {
        String txtString = textView.getText().toString();
        int start = txtString.indexOf(words, 0);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < txtString.length() && start != -1; i = start + 1) {
            start = txtString.indexOf(words, i);
            if (start == -1)
                break;
            else {
                spannableString.setSpan(underlineSpan, start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }
    }


}
