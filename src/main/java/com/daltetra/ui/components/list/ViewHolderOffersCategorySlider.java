/*
 * Binds one list row that shows a horizontal slider of featured categories for a single main
 * vendor category: dine, shop or travel. onBind picks the category from the runtime array type of
 * the data item, lets setupCategoryType style the indicator, title, subtitle and the "see all"
 * spoken text, then gives the array to a nested adapter. The chosen main category id lives in a
 * field that both the see-all click handler and the adapter read. setupCategoryType therefore has
 * to run during a bind before that id means anything.
 */
package com.daltetra.ui.components.list;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiBaseCategoryEntity;
import com.daltetra.data.api.model.entity.ApiFeaturedDineCategoryEntity;
import com.daltetra.data.api.model.entity.ApiFeaturedShopCategoryEntity;
import com.daltetra.data.api.model.entity.ApiFeaturedTravelCategoryEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderOffersCategorySlider extends BaseViewHolder {
    LinearLayout mLinearLayoutOffersCategoryIndicator;
    TextView mTextViewCategoryTitle;
    TextView mTextViewCategorySubtitle;
    RecyclerViewNestedHorizontal mRecyclerViewOffersCategorySlider;
    TextView mTextViewOffersCategorySeeAll;

    private ApiBaseCategoryEntity[] mDataItems;
    private OffersCategoryRecyclerViewAdapter mAdapter;
    /**
     * Starts at ALL. If none of onBind's type checks match, this keeps ALL on a fresh holder, or
     * the last chosen category on a reused one.
     */
    private int mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();

    public ViewHolderOffersCategorySlider(final View itemView) {
        super(itemView);

        // Fills the view fields. It must come before the listener below, since
        // mTextViewOffersCategorySeeAll is null until bound.
        ButterKnife.bind(this, itemView);

        // One adapter per holder, kept across binds.
        this.mAdapter = new OffersCategoryRecyclerViewAdapter();

        // Reads mParentVendorCategoryId at click time, so it follows the latest bind. The context
        // must be a BaseVendorActivity because the cast is unchecked. Filters are reset before the
        // same id is passed as both arguments.
        this.mTextViewOffersCategorySeeAll.setOnClickListener(v -> {
            ((BaseVendorActivity) itemView.getContext()).onResetFilters();

            ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(mParentVendorCategoryId, mParentVendorCategoryId);
        });
    }

    @Override
    public void onBind(int position, Object dataItem) {
        super.onBind(position, dataItem);

        // Java array instanceof checks the element type of the array object itself, so an
        // ApiFeaturedShopCategoryEntity[] never matches the dine branch.
        if (dataItem instanceof ApiFeaturedDineCategoryEntity[]) {
            this.setupCategoryType(CategoryTypeEnum.Dine);
        } else if (dataItem instanceof ApiFeaturedShopCategoryEntity[]) {
            this.setupCategoryType(CategoryTypeEnum.Shop);
        } else if (dataItem instanceof ApiFeaturedTravelCategoryEntity[]) {
            this.setupCategoryType(CategoryTypeEnum.Travel);
        }

        // Array covariance lets any of the three featured arrays pass as ApiBaseCategoryEntity[].
        // Any other type throws ClassCastException here.
        this.mDataItems = (ApiBaseCategoryEntity[]) dataItem;
        // Arrays.asList wraps the array as a fixed-size list view without copying it.
        this.mAdapter.addItems(Arrays.asList(mDataItems));
        this.mRecyclerViewOffersCategorySlider.setAdapter(mAdapter);
    }

    @Override
    protected void clear() {
        // Only the array reference is dropped. The styling and adapter contents stay until the
        // next bind.
        this.mDataItems = null;
    }

    /**
     * Sets id, colour, title, subtitle and see-all description together for one category. For
     * Travel the id is TRAVEL, the colour is mid_blue_1, and the description is the see-all string
     * plus the travel string joined by one space. The default case changes nothing but still
     * passes the current id on to the adapter.
     */
    private void setupCategoryType(CategoryTypeEnum categoryType) {
        switch (categoryType) {
            case Dine:
                String dineDescription;

                mParentVendorCategoryId = VendorUtils.VendorMainCategory.DINE.getValue();

                mLinearLayoutOffersCategoryIndicator.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_red_1));
                mTextViewCategoryTitle.setText(R.string.dine);
                mTextViewCategoryTitle.setTextColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_red_1));
                mTextViewCategorySubtitle.setText(R.string.home_view_featured_dining_categories);

                dineDescription = String.format("%s %s",
                        itemView.getContext().getString(R.string.home_view_see_all),
                        itemView.getContext().getString(R.string.dine));
                mTextViewOffersCategorySeeAll.setContentDescription(dineDescription);
                break;
            case Shop:
                String shopDescription;

                mParentVendorCategoryId = VendorUtils.VendorMainCategory.SHOP.getValue();

                mLinearLayoutOffersCategoryIndicator.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_orange_1));
                mTextViewCategoryTitle.setText(R.string.shop);
                mTextViewCategoryTitle.setTextColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_orange_1));
                mTextViewCategorySubtitle.setText(R.string.home_view_featured_shopping_categories);

                shopDescription = String.format("%s %s",
                        itemView.getContext().getString(R.string.home_view_see_all),
                        itemView.getContext().getString(R.string.shop));
                mTextViewOffersCategorySeeAll.setContentDescription(shopDescription);
                break;
            case Travel:
                String travelDescription;

                mParentVendorCategoryId = VendorUtils.VendorMainCategory.TRAVEL.getValue();

                mLinearLayoutOffersCategoryIndicator.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_blue_1));
                mTextViewCategoryTitle.setText(R.string.travel);
                mTextViewCategoryTitle.setTextColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.mid_blue_1));
                mTextViewCategorySubtitle.setText(R.string.home_view_featured_travel_categories);

                travelDescription = String.format("%s %s",
                        itemView.getContext().getString(R.string.home_view_see_all),
                        itemView.getContext().getString(R.string.travel));
                mTextViewOffersCategorySeeAll.setContentDescription(travelDescription);
                break;
            default:
        }

        //Pass this to adapter so that it knows which category is being sub-categorized
        mAdapter.setParentVendorCategoryId(this.mParentVendorCategoryId);
    }

    /**
     * Internal selector for setupCategoryType, chosen from the data item's array type.
     */
    public enum CategoryTypeEnum {
        Dine,
        Shop,
        Travel
    }
}
