/*
 * Binds one plain More-menu entity to a row with an SVG icon and a label, and passes taps to the
 * adapter's click listener. onBind stores the entity, blanks the old icon, shows the spinner and
 * starts a Glide load that decodes the icon as a PictureDrawable. The spinner is hidden once that
 * picture is ready. onClick hands on whatever entity was stored last, or null after clear.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.main.more.MoreRecyclerViewAdapter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.svg.SvgSoftwareLayerSetter;

public class ViewHolderMoreItem extends BaseViewHolder implements View.OnClickListener {

    /**
     * Package-private so the matching _ViewBinding class can assign these views during
     * ButterKnife.bind in the constructor.
     */
    ImageView mImageViewMoreItemIcon;
    SpinKitView mProgressLoaderMoreItem;
    TextView mTextViewMoreItemLabel;

    private ApiMoreMenuEntity mDataItem;
    private MoreRecyclerViewAdapter.IMoreClickListener mMoreClickListener;

    public ViewHolderMoreItem(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ViewHolderMoreItem(@NonNull View itemView, MoreRecyclerViewAdapter.IMoreClickListener moreClickListener) {
        this(itemView);
        mMoreClickListener = moreClickListener;
        // Only this constructor makes the row clickable; holders from the one-argument constructor
        // never call onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position);
        mDataItem = (ApiMoreMenuEntity) data;
        // The recycled holder's previous icon is removed before the new request starts, so it
        // never shows next to the new label.
        mImageViewMoreItemIcon.setImageDrawable(null);
        mProgressLoaderMoreItem.setVisibility(View.VISIBLE);
        if (!CommonUtils.isNullOrEmpty(mDataItem.getIcon())) {
            Context context = itemView.getContext();
            // When the context is not valid, nothing is loaded and the spinner remains visible.
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter() {
                            @Override
                            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The superclass listener runs first so its SVG drawing setup is
                                // applied before the spinner hides.
                                super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                                mProgressLoaderMoreItem.setVisibility(View.GONE);
                                // Returning false lets Glide place the decoded picture into the
                                // ImageView.
                                return false;
                            }
                        })
                        .load(Uri.parse(mDataItem.getIcon()))
                        .into(mImageViewMoreItemIcon);
            }
        }

        // A null or empty label leaves the TextView's existing text in place.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getLabel())) {
            mTextViewMoreItemLabel.setText(mDataItem.getLabel());
        }
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }

    @Override
    public void onClick(View v) {
        // A null listener, passed to the two-argument constructor, makes taps do nothing.
        if (mMoreClickListener != null) {
            mMoreClickListener.onMoreItemClick(mDataItem);
        }
    }
}
