/*
 * Binds one featured More-menu entity to a row with an SVG icon, a label and a caption, and passes
 * taps to the adapter's click listener. onBind stores the entity, blanks the previous icon, shows
 * the spinner and starts an asynchronous Glide load. That load decodes the icon as a
 * PictureDrawable and hides the spinner once the picture is ready. onClick hands on whatever
 * entity onBind stored last, or null after clear has run.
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

public class ViewHolderMoreFeaturedItem extends BaseViewHolder implements View.OnClickListener {

    /**
     * Package-private so the matching _ViewBinding class can assign these views when the
     * constructor calls ButterKnife.bind.
     */
    ImageView mImageViewMoreFeaturedItemIcon;
    SpinKitView mProgressLoaderMoreFeaturedItem;
    TextView mTextViewMoreFeaturedItemLabel;
    TextView mTextViewMoreFeaturedItemCaption;

    private ApiMoreMenuEntity mDataItem;
    private MoreRecyclerViewAdapter.IMoreClickListener mMoreClickListener;

    public ViewHolderMoreFeaturedItem(@NonNull View itemView) {
        super(itemView);
        // Must run before onBind, because onBind dereferences the view fields that this call
        // fills.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only holders built through this constructor make the whole row clickable; the one-argument
     * constructor installs no click handler.
     */
    public ViewHolderMoreFeaturedItem(@NonNull View itemView, MoreRecyclerViewAdapter.IMoreClickListener moreClickListener) {
        this(itemView);
        mMoreClickListener = moreClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position);
        mDataItem = (ApiMoreMenuEntity) data;
        // Blanking the recycled holder's old icon before the new load starts keeps the previous
        // row's icon from showing while the spinner runs.
        mImageViewMoreFeaturedItemIcon.setImageDrawable(null);
        mProgressLoaderMoreFeaturedItem.setVisibility(View.VISIBLE);
        if (!CommonUtils.isNullOrEmpty(mDataItem.getIcon())) {
            String iconPath = mDataItem.getIcon();

            // Featured items show the white variant of the icon
            if (iconPath.contains("/svgicon-black/")) {
                // String.replace swaps every occurrence, so a path such as x/svgicon-black/a.svg
                // becomes x/svgicon-white/a.svg; paths without the black segment load unchanged.
                iconPath = iconPath.replace("/svgicon-black/", "/svgicon-white/");
            }
            Context context = itemView.getContext();
            // With an invalid context no load starts, so the icon stays blank and the spinner
            // stays visible.
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter() {
                            @Override
                            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The superclass handler still runs first, so its own SVG drawing
                                // setup applies before the spinner is hidden.
                                super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                                mProgressLoaderMoreFeaturedItem.setVisibility(View.GONE);
                                // Returning false lets Glide go on and set the picture into the
                                // ImageView target.
                                return false;
                            }
                        })
                        .load(Uri.parse(iconPath))
                        .into(mImageViewMoreFeaturedItemIcon);
            }
        }

        // A null or empty label leaves the TextView's current text as it is; the caption below
        // follows the same rule.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getLabel())) {
            mTextViewMoreFeaturedItemLabel.setText(mDataItem.getLabel());
        }
        if (!CommonUtils.isNullOrEmpty(mDataItem.getCaption())) {
            mTextViewMoreFeaturedItemCaption.setText(mDataItem.getCaption());
        }
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }

    @Override
    public void onClick(View v) {
        // The listener is null when the two-argument constructor was given null, and in that case
        // the tap is ignored.
        if (mMoreClickListener != null) {
            mMoreClickListener.onMoreItemClick(mDataItem);
        }
    }
}
