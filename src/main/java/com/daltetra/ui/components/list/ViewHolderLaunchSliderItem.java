/*
 * Shows one launch slide from an ApiLearnMoreEntity. onBind paints the item background from the
 * entity's colour string and shows an action button when a label exists. It also loads the content
 * image with Glide while a spinner runs. ButterKnife fills the three view fields in the
 * constructor, so the two-argument constructor chains to the one-argument one before wiring the
 * item click. A tap on the item passes the bound entity to the adapter's listener, a tap on the
 * action button finishes the hosting Activity, and clear drops the entity.
 */
package com.daltetra.ui.components.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.launch.slider.LaunchSliderRecyclerViewAdapter;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

public class ViewHolderLaunchSliderItem extends BaseViewHolder implements View.OnClickListener {

    @BindView(R.id.imageViewSlideImage)
    ImageView mImageViewSlideImage;
    @BindView(R.id.progressLoaderLaunchSlide)
    SpinKitView mProgressLoaderLaunchSlide;
    @BindView(R.id.buttonAction)
    Button mButtonAction;

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and onClick does nothing.
     */
    private LaunchSliderRecyclerViewAdapter.ILaunchSliderClickListener mLaunchSliderClickListener;
    /**
     * Entity from the latest onBind; onClick reads it and clear sets it to null.
     */
    private ApiLearnMoreEntity mDataItem;

    public ViewHolderLaunchSliderItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ViewHolderLaunchSliderItem(View itemView, LaunchSliderRecyclerViewAdapter.ILaunchSliderClickListener iLaunchSliderClickListener) {
        this(itemView);
        mLaunchSliderClickListener = iLaunchSliderClickListener;
        // The whole item view is the click target, so a tap anywhere outside the action button
        // reports the slide.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position);
        mDataItem = (ApiLearnMoreEntity) data;

        if (!CommonUtils.isNullOrEmpty(mDataItem.getBackgroundColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            itemView.setBackgroundColor(Color.parseColor(mDataItem.getBackgroundColor()));
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getActionLabel())) {
            mButtonAction.setText(mDataItem.getActionLabel());
            mButtonAction.setVisibility(View.VISIBLE);
            mButtonAction.setOnClickListener(v -> {
                // The cast expects the button's context to be an Activity; finishing it closes the
                // screen that hosts the slider.
                Activity activity = (Activity)v.getContext();
                activity.finish();
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the slide layout does not
            // shift between slides with and without a label.
            mButtonAction.setVisibility(View.INVISIBLE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getContentImageURL())) {
            if (!CommonUtils.isNullOrEmpty(mDataItem.getAltText())) {
                mImageViewSlideImage.setContentDescription(mDataItem.getAltText());
            }
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                // The spinner is shown before the request starts. Both listener callbacks hide it
                // and return false, so Glide still applies the image or error drawable to the
                // ImageView itself.
                mProgressLoaderLaunchSlide.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(mDataItem.getContentImageURL())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                mProgressLoaderLaunchSlide.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mProgressLoaderLaunchSlide.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(mImageViewSlideImage);
            }
        } else {
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                // Clearing the request cancels any load still pending from an earlier bind of this
                // recycled holder, so that image cannot land on a slide with no image.
                Glide.with(context).clear(mImageViewSlideImage);
            }
            mImageViewSlideImage.setImageDrawable(null);
            mProgressLoaderLaunchSlide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }

    @Override
    public void onClick(View v) {
        if (mLaunchSliderClickListener != null) {
            mLaunchSliderClickListener.onLaunchSliderItemClick(mDataItem);
        }
    }
}
