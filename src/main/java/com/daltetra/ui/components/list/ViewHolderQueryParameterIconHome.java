/*
 * Home screen row with an icon slider and an optional welcome heading above it. The data item is
 * an ArrayList: index 0 holds the icon array, and an optional index 1 holds a welcome message
 * array. The first welcome entry's heading text decides the layout. With a heading, the text shows
 * as an accessibility heading, the slider gets back the layout params captured in the constructor,
 * and the minimum height is 150dp. Without one, the text is hidden, the minimum height is 110dp,
 * and the slider gets new wrap-content params with small margins.
 */
package com.daltetra.ui.components.list;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.api.model.entity.ApiWelcomeMessageEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewHolderQueryParameterIconHome extends BaseViewHolder {
    RecyclerViewNestedHorizontal mRecyclerViewQueryParameterIconSlider;
    RelativeLayout mRelativeLayoutQueryParameterIconSlider;
    TextView mTextWelcome;

    private QueryParameterIconRecyclerViewHomeAdapter mAdapter;
    /**
     * Captured once, right after binding, so a bind with a heading can restore what an earlier
     * no-heading bind replaced.
     */
    private final ViewGroup.LayoutParams mSliderLayoutParams;

    public ViewHolderQueryParameterIconHome(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mSliderLayoutParams = this.mRecyclerViewQueryParameterIconSlider.getLayoutParams();

        this.mAdapter = new QueryParameterIconRecyclerViewHomeAdapter();
    }

    @Override
    public void onBind(int position, Object dataItem) {
        super.onBind(position, dataItem);

        ArrayList results = new ArrayList<>();
        // The data item must be an ArrayList. An empty list throws at get(0), and any non-icon
        // element there throws ClassCastException.
        results = (ArrayList) dataItem;
        ApiQueryParameterIconEntity[] qItems = (ApiQueryParameterIconEntity[]) results.get(0);
        this.mAdapter.addItems(Arrays.asList(qItems));
        this.mRecyclerViewQueryParameterIconSlider.setAdapter(this.mAdapter);
        //Set welcome message
        if (results.size()>1 && ((ApiWelcomeMessageEntity[]) results.get(1))[0].getHeadingText() != null){
            // Reached only when the list has a second element and the first entry of that array
            // has non-null heading text. An empty welcome array at index 1 throws
            // ArrayIndexOutOfBoundsException.
            this.mTextWelcome.setText(((ApiWelcomeMessageEntity[]) results.get(1))[0].getHeadingText());
            // Lets screen readers treat the welcome text as a heading.
            this.mTextWelcome.setAccessibilityHeading(true);
            this.mTextWelcome.setVisibility(View.VISIBLE);
            // Restores the original params, which a previous no-heading bind on this reused holder
            // may have replaced.
            this.mRecyclerViewQueryParameterIconSlider.setLayoutParams(this.mSliderLayoutParams);
            this.mRelativeLayoutQueryParameterIconSlider.setMinimumHeight((int) convertDpToPixel(150));
        } else {
            //No welcome current message, hide it.
            this.mTextWelcome.setVisibility(View.GONE);
            // 110dp is converted to pixels for the current display.
            this.mRelativeLayoutQueryParameterIconSlider.setMinimumHeight((int) convertDpToPixel(110));
            //Re adjust the margins
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so these are raw pixel values, unlike the dp-based minimum
            // heights.
            lp.setMargins(0, 10, 0, 5);
            // Freshly built params carry no RelativeLayout rules, so any rules from the layout's
            // own params for the slider no longer apply after this.
            this.mRecyclerViewQueryParameterIconSlider.setLayoutParams(lp);
        }

    }

    /**
     * Uses the system display metrics. For example, densityDpi 480 gives a factor of 3, so 150dp
     * becomes 450px. Math.round returns an int that is widened back to float.
     */
    public static float convertDpToPixel(float dp){
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * The holder keeps no per-bind state to release.
     */
    @Override
    protected void clear() {
        //This is required for the base view holder, but we have no need for it here.
    }
}
