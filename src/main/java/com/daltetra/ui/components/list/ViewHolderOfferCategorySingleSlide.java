/*
 * Shows one category slide: an image loaded with Glide and a spinner until it arrives, the
 * category name, and a tap that resets filters and lists that category. The parent category id is
 * fixed when the holder is built and paired with each bound category's id on tap. onBind resets
 * the image and spinner first so a recycled view starts clean.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiBaseCategoryEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

public class ViewHolderOfferCategorySingleSlide extends BaseViewHolder {

    @BindView(R.id.imageViewSlideImage)
    ImageView mImageViewSlideImage;
    @BindView(R.id.textViewCategoryName)
    TextView mTextViewCategoryName;
    @BindView(R.id.progressLoader)
    SpinKitView mProgressLoader;

    /**
     * Parent category passed as the first argument to onSeeAllByCategory for every category this
     * holder shows.
     */
    private int mParentVendorCategoryId;

    public ViewHolderOfferCategorySingleSlide(View itemView, int parentVendorCategoryId) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mParentVendorCategoryId = parentVendorCategoryId;
    }

    /**
     * No per-binding state is kept in fields; the bound category lives only in the click lambda.
     */
    @Override
    protected void clear() {

    }

    @Override
    public void onBind(int position, Object data) {
        ApiBaseCategoryEntity category = (ApiBaseCategoryEntity)data;

        // Clearing the drawable before the load starts stops a recycled view from showing the
        // previous category's image while the new one loads.
        mImageViewSlideImage.setImageDrawable(null);
        mProgressLoader.setVisibility(View.VISIBLE);

        if(!CommonUtils.isNullOrEmpty(category.getImageURL())) {
            Context context = itemView.getContext();

            // The load starts only for a non-empty URL and a context that CommonUtils accepts.
            if (CommonUtils.isValidContext(context)) {
                Glide
                        .with(context)
                        .load(category.getImageURL())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's default path.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Hides the spinner once the image is ready; returning false lets
                                // Glide still put the drawable into the ImageView.
                                mProgressLoader.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImageViewSlideImage);
            }
        }

        // An empty name clears the text from the previous binding on the recycled view.
        if(!CommonUtils.isNullOrEmpty(category.getCategoryName()))
            mTextViewCategoryName.setText(category.getCategoryName());
        else
            mTextViewCategoryName.setText("");

        // The lambda captures this binding's category, so each bind replaces the listener with one
        // for the current item.
        if(itemView.getContext() instanceof BaseVendorActivity) {
            itemView.setOnClickListener(view -> {
                ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                ((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(mParentVendorCategoryId, category.getCategoryID());
            });
        }
    }

}
