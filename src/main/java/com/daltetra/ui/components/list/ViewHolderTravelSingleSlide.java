/*
 * Fills one travel offer card from an ApiNewestTravelOfferEntity and opens the vendor's details on
 * tap, following the same steps as ViewHolderShopSingleSlide. The constructor binds the views and
 * attaches the click handler. onBind keeps the item in mDataItem, loads its image through Glide
 * with rounded corners, and shows each text part only when its field is non-empty. The handler
 * reads mDataItem when tapped, so it uses the item from the most recent onBind.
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
import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.svg.SvgExtension;
import com.renvovia.PassportMobile.R;

public class ViewHolderTravelSingleSlide extends BaseViewHolder {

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
     * Replaced on every onBind and read by the click listener; null until the first onBind.
     */
    private ApiNewestTravelOfferEntity mDataItem;


    public ViewHolderTravelSingleSlide(View itemView) {
        super(itemView);

        // The @BindView fields are set here and must be in place before any of them is used.
        ButterKnife.bind(this, itemView);

        bindVendorActions();
    }

    /**
     * data must be an ApiNewestTravelOfferEntity, or the cast throws ClassCastException.
     */
    @Override
    public void onBind(final int position, Object data) {
        super.onBind(position, data);
        this.mDataItem = (ApiNewestTravelOfferEntity) data;

        // With no image URL no request is made; any pending request and the old image are
        // cleared and the loader is hidden.
        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getImageURL())) {
            final Context context = itemView.getContext();

            // If CommonUtils.isValidContext rejects the context, no load starts and the previously
            // shown image remains.
            if (CommonUtils.isValidContext(context)) {
                RequestOptions rectOptions = new RequestOptions();

                // Rounded corners come from SvgExtension.roundedCorners with the argument 10. Only
                // a successful load hides the spinner, so a failure leaves its visibility
                // unchanged.
                Glide.with(context).load(this.mDataItem.getImageURL()).apply(SvgExtension.roundedCorners(rectOptions, context, 10)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure for the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressLoader.setVisibility(View.GONE);
                        // Returning false lets Glide still set the drawable on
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

        // Empty fields hide their view instead of clearing its text, so text from an earlier item
        // on this recycled holder is not shown.
        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getVendorName())) {
            this.mTextViewVendorItemDetailsVendorName.setText(this.mDataItem.getVendorName());
            this.mTextViewVendorItemDetailsVendorName.setVisibility(View.VISIBLE);
        } else {
            this.mTextViewVendorItemDetailsVendorName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getLocationSummary())) {
            this.mTextViewVendorItemDetailsLocationSummary.setText(this.mDataItem.getLocationSummary());
            this.mTextViewVendorItemDetailsLocationSummary.setVisibility(View.VISIBLE);
            // The distance shows only together with a location summary. A distance whose
            // String.valueOf is "12.0" reads "12.0 mi" beside the dot, and 0 hides both.
            if(mDataItem.getDistance() != 0) {
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(this.mDataItem.getDistance())));
                this.mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.VISIBLE);
            } else {
                this.mImageViewLocationSummaryDot.setVisibility(View.GONE);
                this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            // An empty location summary hides the dot and distance regardless of the distance
            // value.
            this.mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
            this.mImageViewLocationSummaryDot.setVisibility(View.GONE);
            this.mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(this.mDataItem.getOfferDetails())) {
            this.mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(this.mDataItem.getOfferDetails()));
            // The Spanned is turned into plain text by string concatenation, so the content
            // description is the offer text without markup plus ", button".
            this.mTextViewVendorItemDetailsOfferDetails.setContentDescription(Html.fromHtml(this.mDataItem.getOfferDetails()) + ", button");
            this.mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
        } else {
            this.mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
        }


    }

    /**
     * No reset is needed here for visibility, since onBind sets it for every text view and the dot
     * on each call.
     */
    @Override
    protected void clear() {
    }

    private void bindVendorActions() {
        // The listener is set only when the context is a BaseVendorActivity. It passes the vendor
        // name, vendor ID, map pin ID and a fixed -1.
        if (itemView.getContext() instanceof BaseVendorActivity) {
            itemView.setOnClickListener(view -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(),
                    mDataItem.getVendorID(),
                    mDataItem.getMapPinID(),
                    -1));
        }
    }
}
