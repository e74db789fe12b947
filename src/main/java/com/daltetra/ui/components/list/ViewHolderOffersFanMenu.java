/*
 * A fixed menu row with four buttons: all, dine, shop and travel. Each button resets the host
 * activity's filters, then asks for the see-all listing of its main category, with the same id as
 * both arguments. All the wiring happens in the constructor, so binding a position changes
 * nothing. When the context is not a BaseVendorActivity, no click listeners are attached and the
 * buttons do nothing.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.passport.VendorUtils;

public class ViewHolderOffersFanMenu extends BaseViewHolder {
    LinearLayout mLinearLayoutFanMenuOffersAll;
    LinearLayout mLinearLayoutFanMenuOffersDine;
    LinearLayout mLinearLayoutFanMenuOffersShop;
    LinearLayout mLinearLayoutFanMenuOffersTravel;

    public ViewHolderOffersFanMenu(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Runs once per holder at construction, not on every bind.
        this.mLinearLayoutFanMenuOffersAll.requestFocus();

        // Guards the casts inside each listener. The context is captured through itemView when the
        // click happens.
        if (itemView.getContext() instanceof BaseVendorActivity) {
            this.mLinearLayoutFanMenuOffersAll.setOnClickListener(v -> {
                ((BaseVendorActivity) itemView.getContext()).onResetFilters();

                // ALL uses the same call shape as the three category buttons, so choosing
                // everything goes through the same see-all path.
                int categoryId = VendorUtils.VendorMainCategory.ALL.getValue();
                ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(categoryId, categoryId);
            });

            this.mLinearLayoutFanMenuOffersDine.setOnClickListener(v -> {
                ((BaseVendorActivity) itemView.getContext()).onResetFilters();

                int categoryId = VendorUtils.VendorMainCategory.DINE.getValue();
                ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(categoryId, categoryId);
            });

            this.mLinearLayoutFanMenuOffersShop.setOnClickListener(v -> {
                ((BaseVendorActivity) itemView.getContext()).onResetFilters();

                int categoryId = VendorUtils.VendorMainCategory.SHOP.getValue();
                ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(categoryId, categoryId);
            });

            this.mLinearLayoutFanMenuOffersTravel.setOnClickListener(v -> {
                ((BaseVendorActivity) itemView.getContext()).onResetFilters();

                int categoryId = VendorUtils.VendorMainCategory.TRAVEL.getValue();
                ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(categoryId, categoryId);
            });
        }
    }

    /**
     * The holder keeps no per-bind state to release.
     */
    @Override
    protected void clear() {
        //This is required for the base view holder, but we have no need for it here.
    }
}
