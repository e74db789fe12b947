/*
 * Shows one newest-offer slide: the offer image, the vendor, category and location texts, and a
 * tap handler that opens the vendor's details. The constructor binds the views with ButterKnife
 * and attaches the tap listener once, while onBind runs on every bind and replaces mDataItem. The
 * image is loaded through Glide, whose listener hides the spinner on both success and failure. The
 * tap listener reads mDataItem only when tapped, so it always uses the item from the latest
 * onBind.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiNewestOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;

public class ViewHolderNewestOffersSingleSlide extends BaseViewHolder {

    ImageView mImageViewSlideImage;
    TextView mTextViewVendorName;
    TextView mTextViewCategoryName;
    TextView mTextViewLocationSummary;
    SpinKitView mProgressLoader;

    private ApiNewestOfferEntity mDataItem;

    public ViewHolderNewestOffersSingleSlide(View itemView) {
        super(itemView);
        // Fills the view fields from itemView, so they are set before onBind or any Glide callback
        // touches them.
        ButterKnife.bind(this, itemView);
        bindVendorActions();
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position, data);
        // The cast requires an ApiNewestOfferEntity; passing any other type throws
        // ClassCastException here.
        mDataItem = (ApiNewestOfferEntity) data;
        // With no image URL nothing is loaded and the progress loader is hidden.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getImageURL())) {
            Context context = itemView.getContext();
            // Glide.with is called only for a context that CommonUtils.isValidContext accepts;
            // otherwise no request starts for this bind.
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context).load(mDataItem.getImageURL()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mProgressLoader.setVisibility(View.GONE);
                        // Returning false leaves Glide to finish the failure on the target itself
                        // rather than treating it as handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hides the spinner once the image is ready.
                        mProgressLoader.setVisibility(View.GONE);
                        // Returning false lets Glide still put the drawable into
                        // mImageViewSlideImage; returning true would leave the image view
                        // unchanged.
                        return false;
                    }
                }).into(mImageViewSlideImage);
            }
        } else {
            mProgressLoader.setVisibility(View.GONE);
        }
        // Empty fields clear the previous text, so a recycled holder shows no text from
        // an earlier item.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorName())) {
            mTextViewVendorName.setText(mDataItem.getVendorName());
        } else {
            mTextViewVendorName.setText("");
        }
        if (!CommonUtils.isNullOrEmpty(mDataItem.getCategoryName())) {
            mTextViewCategoryName.setText(mDataItem.getCategoryName());
        } else {
            mTextViewCategoryName.setText("");
        }
        if (!CommonUtils.isNullOrEmpty(mDataItem.getLocationSummary())) {
            mTextViewLocationSummary.setText(mDataItem.getLocationSummary());
        } else {
            mTextViewLocationSummary.setText("");
        }
    }

    @Override
    protected void clear() {

    }

    /*
        Open vendor details view
     */
    private void bindVendorActions() {
        // The listener is attached only when the item view's context is a BaseVendorActivity; in
        // any other host a tap does nothing.
        if (itemView.getContext() instanceof BaseVendorActivity) {
            // Passes the vendor name, vendor id and map pin id of the current item, with -1 as the
            // last argument.
            itemView.setOnClickListener(view -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1));
        }
    }
}
