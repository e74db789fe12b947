/*
 * Shows one offer slide: a rounded image, the vendor name, a location line with an optional
 * distance, and HTML offer text. When the hosting context is a BaseVendorActivity, a tap opens
 * that vendor's details. onBind sets both the text and the visibility of each text section from
 * the entity, so a recycled view shows only the sections the new entity has. The click listener is
 * installed once in the constructor and reads mDataItem at tap time, so it acts on the entity
 * bound last.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.svg.SvgExtension;

public class ViewHolderMultiOffersSingleSlide extends BaseViewHolder {
    ImageView mImageViewSlideImage;

    TextView mTextViewVendorItemDetailsVendorName;
    TextView mTextViewVendorItemDetailsLocationSummary;
    ImageView mImageViewLocationSummaryDot;
    TextView mTextViewVendorItemDetailsLocationSummaryDistance;
    TextView mTextViewVendorItemDetailsOfferDetails;
    SpinKitView mProgressLoader;

    /**
     * Read by the click lambda when tapped rather than captured at bind, so it follows each new
     * onBind.
     */
    private ApiMobileSliderEntity mDataItem;

    public ViewHolderMultiOffersSingleSlide(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Runs once per holder after the views are bound; rebinding needs no new listener because
        // the lambda reads the field.
        bindVendorActions();
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position, data);
        mDataItem = (ApiMobileSliderEntity) data;
        if (!CommonUtils.isNullOrEmpty(mDataItem.getImageURL())) {
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context)
                        .load(mDataItem.getImageURL())
                        .apply(SvgExtension.roundedCorners(new RequestOptions(), context, 10))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's default handling;
                                // only the ready path below hides the spinner.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mProgressLoader.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImageViewSlideImage);
            }
        } else {
            // With no URL, clear cancels any pending load for this view, so a late result from an
            // earlier bind cannot land here. The image is then removed.
            Glide.with(mImageViewSlideImage).clear(mImageViewSlideImage);
            mImageViewSlideImage.setImageDrawable(null);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorName())) {
            mTextViewVendorItemDetailsVendorName.setText(mDataItem.getVendorName());
            mTextViewVendorItemDetailsVendorName.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsVendorName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getLocationSummary())) {
            mTextViewVendorItemDetailsLocationSummary.setText(mDataItem.getLocationSummary());
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.VISIBLE);
            // Only a distance of exactly 0.0 counts as absent and hides the dot and distance. For
            // example, 2.5 shows "2.5 mi", and because String.valueOf prints the double as is, 1.0
            // shows "1.0 mi".
            if (mDataItem.getDistance() != 0.0) {
                mTextViewVendorItemDetailsLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(mDataItem.getDistance())));
                mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
                mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.VISIBLE);
            } else {
                mImageViewLocationSummaryDot.setVisibility(View.GONE);
                mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            // Without a location summary, the dot and distance are hidden whatever the distance
            // value is.
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
            mImageViewLocationSummaryDot.setVisibility(View.GONE);
            mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getOfferDetails())) {
            // Html.fromHtml turns the offer markup into styled text. The content description is
            // that text plus ", button", for example "20% off, button", so screen readers announce
            // it as a button.
            mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(mDataItem.getOfferDetails()));
            mTextViewVendorItemDetailsOfferDetails.setContentDescription(Html.fromHtml(mDataItem.getOfferDetails()) + ", " +"button");
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
        }
    }

    private void bindVendorActions() {
        // In other hosts the row gets no click listener, and taps do nothing.
        if (itemView.getContext() instanceof BaseVendorActivity) {
            itemView.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1));
        }
    }

    @Override
    protected void clear() {

    }
}
