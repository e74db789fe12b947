/*
 * Shows one slide of the mobile slider: a vendor image loaded with Glide over a spinner, the
 * vendor name, an optional location summary with distance, HTML offer text and a vendor-type icon.
 * The two-argument constructor sets the image container height from the screen width. When hosted
 * in a BaseVendorActivity, it also makes the item open vendor details for the slide bound last.
 * Each onBind sets or hides the image, each text view and the location views, so a recycled view
 * keeps nothing from its previous slide.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

public class ViewHolderMobileSliderSingleSlide extends BaseViewHolder {

    /**
     * Same 0.6 share of screen width that ViewHolderMobileSlider uses for its row's image area.
     */
    private static final float DEFAULT_SLIDE_IMAGE_HEIGHT_FACTOR = 0.6f;

    @BindView(R.id.relativeLayoutImageContainer)
    RelativeLayout mRelativeLayoutImageContainer;
    @BindView(R.id.imageViewSlideImage)
    ImageView mImageViewSlideImage;
    @BindView(R.id.imageViewIcon)
    ImageView mImageViewIcon;
    @BindView(R.id.textViewVendorName)
    TextView mTextViewVendorName;
    @BindView(R.id.textViewLocationSummary)
    TextView mTextViewLocationSummary;
    @BindView(R.id.imageViewLocationSummaryDot)
    ImageView mImageViewLocationSummaryDot;
    @BindView(R.id.textViewLocationSummaryDistance)
    TextView mTextViewLocationSummaryDistance;
    @BindView(R.id.textViewOfferDetails)
    TextView mTextViewOfferDetails;
    @BindView(R.id.progressLoader)
    SpinKitView mProgressLoader;

    /**
     * Entity from the latest onBind; the click handler reads it at tap time, so a tap opens the
     * vendor of the slide currently bound.
     */
    private ApiMobileSliderEntity mDataItem;

    public ViewHolderMobileSliderSingleSlide(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ViewHolderMobileSliderSingleSlide(View itemView, int screenWidth) {
        this(itemView);

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) mRelativeLayoutImageContainer.getLayoutParams();
        // Example: a 1080 px screen width gives a 1080 * 0.6 = 648 px tall image container.
        relativeLayoutParams.height = (int) (screenWidth * DEFAULT_SLIDE_IMAGE_HEIGHT_FACTOR);
        mRelativeLayoutImageContainer.setLayoutParams(relativeLayoutParams);

        bindVendorActions();
    }

    @Override
    public void onBind(int position, Object data) {
        mDataItem = (ApiMobileSliderEntity) data;

        if (!CommonUtils.isNullOrEmpty(mDataItem.getImageURL())) {
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {

                // Both listener callbacks return false, so Glide still applies the loaded image or
                // error drawable to the ImageView itself.
                mProgressLoader.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(mDataItem.getImageURL())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mProgressLoader.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(mImageViewSlideImage);
            }
        } else {
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                // Cancels any load left from an earlier bind of this recycled holder, so it cannot
                // fill a slide that has no image.
                Glide.with(context).clear(mImageViewSlideImage);
            }
            mImageViewSlideImage.setImageDrawable(null);
        }

        // An empty vendor name or empty offer details clears the text from an earlier bind on the
        // recycled view.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorName())) {
            mTextViewVendorName.setText(mDataItem.getVendorName());
        } else {
            mTextViewVendorName.setText(null);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getLocationSummary())) {
            mTextViewLocationSummary.setText(mDataItem.getLocationSummary());
            mTextViewLocationSummary.setVisibility(View.VISIBLE);

            // A distance of exactly 0.0 hides both the dot and the distance text, leaving only the
            // summary.
            if (mDataItem.getDistance() != 0.0) {
                // Example: a distance of 2.5 becomes "2.5 mi"; String.valueOf prints the full
                // double, so 1.234567 shows as "1.234567 mi".
                mTextViewLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(mDataItem.getDistance())));
                mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
                mTextViewLocationSummaryDistance.setVisibility(View.VISIBLE);
            } else {
                mImageViewLocationSummaryDot.setVisibility(View.GONE);
                mTextViewLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            mTextViewLocationSummary.setVisibility(View.GONE);
            mImageViewLocationSummaryDot.setVisibility(View.GONE);
            mTextViewLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getOfferDetails())) {
            // Html.fromHtml turns markup in the offer text into styled text instead of showing the
            // tags literally.
            mTextViewOfferDetails.setText(Html.fromHtml(mDataItem.getOfferDetails()));
        } else {
            mTextViewOfferDetails.setText(null);
        }

        // The icon is the drawable for the resource ID that VendorUtils returns for the entity's
        // vendor type ID.
        mImageViewIcon.setImageDrawable(itemView.getContext().getDrawable(VendorUtils.getResIDVendorType(mDataItem.getVendorTypeID())));
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }

    /**
     * Only hosts that are a BaseVendorActivity get a click listener; in any other context none is
     * set.
     */
    private void bindVendorActions() {
        if (itemView.getContext() instanceof BaseVendorActivity) {
            itemView.setOnClickListener(v -> {
                ((BaseVendorActivity)itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1);
            });
        }
    }
}
