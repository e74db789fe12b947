/*
 * Renders one pill-shaped filter group button. onBind sets the pill label, then sets text color,
 * pill background and arrow icon from the item's selection flag. Then it reads a stored
 * "lastPosition" from the "position" preferences and, when that equals this row's position,
 * applies a highlight that overrides the selection styling. bindClickAction maps a parameter
 * string onto the hosting BaseVendorActivity's filter calls. clear drops the item reference.
 */
package com.daltetra.ui.components.list;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;
import java.util.Locale;

public class ViewHolderQueryParameterIconSingleSlide extends BaseViewHolder {

    // Data
    private ApiQueryParameterGroupEntity mDataItem;
    private ListThemeStateEnum mListThemeState = ListThemeStateEnum.ALL;

    // Sub components
    @BindView(R.id.textViewGroup)
    TextView mTextViewGroup;
    @BindView(R.id.linearLayoutGroups)
    LinearLayout mLinearLayoutGroups;
    @BindView(R.id.imageViewDropDown)
    ImageView mImageViewDropDown;
    /**
     * -1 is the default when nothing is stored under "lastPosition"; the field is read again on
     * every bind.
     */
    private int lastPosition = -1;


    public ViewHolderQueryParameterIconSingleSlide(@NonNull View itemView) {
        super(itemView);
        // Must run before onBind, because it fills the three @BindView fields through the
        // generated binding.
        ButterKnife.bind(this, itemView);
    }

    public ViewHolderQueryParameterIconSingleSlide(View itemView, ListThemeStateEnum listThemeState) {
        this(itemView);
        this.mListThemeState = listThemeState;
    }


    @Override
    public void onBind(int position, Object data) {
        // A data object of any other type throws ClassCastException here.
        mDataItem = (ApiQueryParameterGroupEntity) data;

        // With an empty label, the pill text is cleared.
        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getPillLabel())) {
            mTextViewGroup.setText(this.mDataItem.getPillLabel());
        } else {
            mTextViewGroup.setText("");
        }

        // Selected pills get white text, the black pill selector and a white arrow; unselected
        // pills get dark gray text, the white selector and a black arrow.
        if (this.mDataItem.getIsSelected()) {
            mTextViewGroup.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            mLinearLayoutGroups.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selector_pillbutton_black));
            mImageViewDropDown.setImageResource(R.drawable.drop_arrow_white);
            final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
            // Converts dp to pixels and rounds half up: 5, 2, 12 and 2 dp on the left, top, right
            // and bottom. At density 1.5 that gives (int) 8.0 = 8, (int) 3.5 = 3, (int) 18.5 = 18
            // and 3 pixels.
            mLinearLayoutGroups.setPadding((int) (5 * scale + 0.5f), (int) (2 * scale + 0.5f), (int) (12 * scale + 0.5f), (int) (2 * scale + 0.5f));
            mLinearLayoutGroups.requestLayout();
            mLinearLayoutGroups.requestApplyInsets();
        } else {
            // Both branches set every style property, so a recycled pill does not keep the
            // previous row's colors.
            mTextViewGroup.setTextColor(itemView.getContext().getResources().getColor(R.color.dark_gray_4));
            mLinearLayoutGroups.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selector_pillbutton_white));
            mImageViewDropDown.setImageResource(R.drawable.drop_arrow_black);
            final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
            // Uses the same padding as the selected branch, so switching state does not change the
            // pill's size.
            mLinearLayoutGroups.setPadding((int) (5 * scale + 0.5f), (int) (2 * scale + 0.5f), (int) (12 * scale + 0.5f), (int) (2 * scale + 0.5f));
            mLinearLayoutGroups.requestLayout();
            mLinearLayoutGroups.requestApplyInsets();
        }
        // Reads the "position" store on each bind, so the highlight follows whatever value was
        // last saved there.
        SharedPreferences preferences = EnhancedSharedPreferences.getSharedPreferences("position", itemView.getContext());
        lastPosition = preferences.getInt("lastPosition", -1);
        Log.d("Positions", "onBind: " + lastPosition);

        // Highlight the last stored position
        if (lastPosition == position) {
            // Runs after the selection styling, so the stored position wins: even an unselected
            // row is shown white on the rounded black background.
            mTextViewGroup.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            mLinearLayoutGroups.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.offers_rounder_corners_black));
            mImageViewDropDown.setImageResource(R.drawable.drop_arrow_white);
            final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
            // Uses the same dp padding as the other branches, so highlighting does not shift the
            // layout.
            mLinearLayoutGroups.setPadding((int) (5 * scale + 0.5f), (int) (2 * scale + 0.5f), (int) (12 * scale + 0.5f), (int) (2 * scale + 0.5f));
            mLinearLayoutGroups.requestLayout();
            mLinearLayoutGroups.requestApplyInsets();
        }


    }
    @Override
    protected void clear () {
        // Only the item reference is dropped; the views and lastPosition keep their values until
        // the next bind.
        this.mDataItem = null;
    }

    /**
     * Bind click actions to items
     */
    private void bindClickAction (String parameter,int value){
        // With an empty parameter or a host that is not a BaseVendorActivity, the method returns
        // without calling setOnClickListener.
        if (CommonUtils.isNullOrEmpty(parameter) || !(itemView.getContext() instanceof BaseVendorActivity)) {
            return;
        }

        // Parameters are lower-cased with Locale.ROOT, so "isHot" and "ISHOT" match "ishot" on any
        // device locale.
        switch (parameter.toLowerCase(Locale.ROOT)) {
            case "filters":
                // Only this case opens the filter view without first calling onResetFilters.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onOpenFiltersView();
                });
                break;

            case "isnew":
                // The deal-type flags go in the order hot, new, e-commerce, green, so "isnew" sets
                // only the second flag.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, true, false, false);
                });
                break;

            case "ishot":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(true, false, false, false);
                });
                break;

            case "isecommerce":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, true, false);
                });
                break;

            case "isgreen":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, false, true);
                });
                break;

            case "ismealprice1":
                // Price tiers 1 to 4 each set only the matching flag; for example, "ismealprice2"
                // passes (false, true, false, false).
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(true, false, false, false);
                });
                break;

            case "ismealprice2":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, true, false, false);
                });
                break;

            case "ismealprice3":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, false, true, false);
                });
                break;

            case "ismealprice4":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, false, false, true);
                });
                break;

            case "isbrunch":
                // The meal-type flags go in the order breakfast, brunch, lunch, dinner, so
                // "isbrunch" sets the second flag.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, true, false, false);
                });
                break;

            case "isbreakfast":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(true, false, false, false);
                });
                break;

            case "islunch":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, false, true, false);
                });
                break;

            case "isdinner":
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, false, false, true);
                });
                break;

            case "islocal":
                // Every case after "filters" resets the filters first and then applies only its
                // own query.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllLocal(true);
                });
                break;

            case "iconfiltermask":
                // The lambda captures value at bind time, so a later click sends this item's
                // value.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeIconFilterMask(value);
                });
                break;

            case "categoryid":
                // Passes the NONE main category's value with the item's value.
                itemView.setOnClickListener(view -> {
                    ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                    ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(VendorUtils.VendorMainCategory.NONE.getValue(), value);
                });
                break;
        }
    }
}
