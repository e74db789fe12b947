/*
 * Fills one shop offer card from an ApiNewestShopOfferEntity and opens the vendor's details when
 * the card is tapped. The constructor binds the annotated views through ButterKnife and attaches
 * the click handler. onBind stores the item in mDataItem, starts a Glide image load with rounded
 * corners, and shows or hides the name, location, distance and offer text depending on which
 * fields are non-empty. The click handler reads mDataItem at tap time, so it acts on the item from
 * the latest onBind.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiNewestShopOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.svg.SvgExtension;
import com.renvovia.PassportMobile.R;

public class ViewHolderShopSingleSlide extends BaseViewHolder {

    @BindView(R.id.imageViewSlideImage)
    ImageView mImageViewSlideImage;

    @BindView(R.id.textViewVendorItemDetailsVendorName)
    TextView mTextViewVendorItemDetailsVendorName;

    @BindView(R.id.textViewVendorItemDetailsLocationSummary)
    TextView mTextViewVendorItemDetailsLocationSummary;

    @BindView(R.id.imageViewLocationSummaryDot)
    ImageView mImageViewLocationSummaryDot;

    @BindView(R.id.textViewVendorItemDetailsLocationSummaryDistance)
    TextView mTextViewVendorItemDetailsLocationSummaryDistance;

    @BindView(R.id.textViewVendorItemDetailsOfferDetails)
    TextView mTextViewVendorItemDetailsOfferDetails;

    @BindView(R.id.progressLoader)
    SpinKitView mProgressLoader;

    /**
     * Written on every onBind and read by the click listener; it stays null until the first
     * onBind.
     */
    private ApiNewestShopOfferEntity mDataItem;


    public ViewHolderShopSingleSlide(View itemView) {
        super(itemView);

        // Binding has to come before anything reads the @BindView fields.
        ButterKnife.bind(this, itemView);

        bindVendorActions();
    }

    /**
     * data must be an ApiNewestShopOfferEntity, or the cast throws ClassCastException.
     */
    @Override
    public void onBind(final int position, Object data) {
        super.onBind(position, data);
        this.mDataItem = (ApiNewestShopOfferEntity) data;

        // With no image URL no request is made; any earlier request on this recycled holder is
        // cleared and the image view and loader are reset.
        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getImageURL())) {
            final Context context = itemView.getContext();

            // When CommonUtils.isValidContext rejects the context, no request is started, and the
            // image view keeps whatever it showed before.
            if (CommonUtils.isValidContext(context)) {
                RequestOptions rectOptions = new RequestOptions();

                // SvgExtension.roundedCorners is applied with the argument 10. The listener hides
                // the spinner only once a drawable is ready, so after a failed load the spinner
                // keeps its current visibility.
                Glide.with(context).load(this.mDataItem.getImageURL()).apply(SvgExtension.roundedCorners(rectOptions, context, 10)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressLoader.setVisibility(View.GONE);
                        // Returning false lets Glide still place the drawable into
                        // mImageViewSlideImage.
                        return false;
                    }
                }).into(mImageViewSlideImage);
            }
        } else {
            final Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context).clear(mImageViewSlideImage);
            }
            mImageViewSlideImage.setImageDrawable(null);
            mProgressLoader.setVisibility(View.GONE);
        }

        // Each text view is hidden rather than cleared when its field is empty, so old text from a
        // recycled item stays out of sight.
        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getVendorName())) {
            this.mTextViewVendorItemDetailsVendorName.setText(this.mDataItem.getVendorName());
            this.mTextViewVendorItemDetailsVendorName.setVisibility(View.VISIBLE);
        } else {
            this.mTextViewVendorItemDetailsVendorName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getLocationSummary())) {
            this.mTextViewVendorItemDetailsLocationSummary.setText(this.mDataItem.getLocationSummary());
            this.mTextViewVendorItemDetailsLocationSummary.setVisibility(View.VISIBLE);

            // Distance is shown only inside a non-empty location summary. A distance whose
            // String.valueOf is "2.5" appears as "2.5 mi" next to the dot, and a distance of 0
            // hides both the dot and the distance.
            if(mDataItem.getDistance() != 0) {
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(this.mDataItem.getDistance())));
                this.mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.VISIBLE);
            } else {
                this.mImageViewLocationSummaryDot.setVisibility(View.GONE);
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            // Without a location summary, the dot and distance are hidden too, whatever the
            // distance is.
            this.mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
            this.mImageViewLocationSummaryDot.setVisibility(View.GONE);
            this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getOfferDetails())) {
            this.mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(this.mDataItem.getOfferDetails()));
            // Adding a string to the Spanned from Html.fromHtml uses its toString, so the spoken
            // description holds the offer text without markup, followed by ", button".
            this.mTextViewVendorItemDetailsOfferDetails.setContentDescription(Html.fromHtml(this.mDataItem.getOfferDetails()) + ", button");
            this.mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
        } else {
            this.mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
        }


    }

    /**
     * Nothing is reset here, since onBind sets the visibility of every text view and the dot on
     * each call.
     */
    @Override
    protected void clear() {
    }

    private void bindVendorActions() {
        // The listener is attached only when the context is a BaseVendorActivity. It passes the
        // vendor name, vendor ID, map pin ID and a fixed -1.
        if (itemView.getContext() instanceof BaseVendorActivity) {
            itemView.setOnClickListener(view -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(),
                    mDataItem.getVendorID(),
                    mDataItem.getMapPinID(),
                    -1));
        }
    }
}
