/*
 * Shows one search hint as a list row: an optional icon loaded with Glide as a PictureDrawable,
 * two text lines, an optional distance and, for recent searches, a remove icon. The click listener
 * and the recent-entry flag are set once in the constructor. onBind stores the current entity so
 * the row-click and remove callbacks can report it. Each branch in onBind either sets or hides its
 * views, because holders are reused and would otherwise keep values from an earlier row.
 */
package com.daltetra.ui.components.search.omnioverlay;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.LocationUtils;
import com.daltetra.utils.svg.SvgSoftwareLayerSetter;

/**
 * View Holder for items within the omni search results list.
 */
public class ViewHolderOmniSearchItem extends BaseViewHolder implements View.OnClickListener {

    ImageView mImageViewOmniSearchRecentItemIcon;
    SpinKitView mProgressLoaderOmniSearchRecentItem;
    TextView mTextViewOmniSearchRecentItemLineOne;
    TextView mTextViewOmniSearchRecentItemLineTwo;
    LinearLayout mLinearLayoutOmniSearchRecentItemDistanceContainer;
    TextView mTextViewOmniSearchRecentItemDistance;
    ImageView imageViewOmniSearchRecentItemRemoveIcon;
    RelativeLayout mRelativeLayoutOmniSearchRecentItemContainerMain;
    private ApiSearchHintEntity mDataItem;
    /**
     * onBind calls this listener's focus methods without a null test, so it must be set before
     * binding; only the click and remove paths check for null.
     */
    private OmniSearchResultsRecyclerViewAdapter.IOmniSearchItemClickListener mOmniSearchItemClickListener;
    /**
     * Tracks whether this search entry is a recent search.
     */
    private boolean mIsRecentSearchEntry = false;

    public ViewHolderOmniSearchItem(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the widget fields through the matching ViewBinding, so every id
        // must exist in itemView before onBind runs.
        ButterKnife.bind(this, itemView);
    }

    public ViewHolderOmniSearchItem(View itemView, OmniSearchResultsRecyclerViewAdapter.IOmniSearchItemClickListener listener, boolean isRecentSearchEntry) {
        this(itemView);
        mOmniSearchItemClickListener = listener;

        // Only this constructor makes the whole row a click target; a holder built with the
        // one-argument constructor reports no row clicks.
        itemView.setOnClickListener(this);

        mIsRecentSearchEntry = isRecentSearchEntry;
    }

    @Override
    public void onBind(int position, Object object) {
        // The bound object must be an ApiSearchHintEntity, or the cast below throws
        // ClassCastException.
        super.onBind(position);
        ApiSearchHintEntity dataItem = (ApiSearchHintEntity) object;
        mDataItem = dataItem;

        // Only rows with an icon URL load one; otherwise the icon view is cleared and the loader
        // hidden.
        if (!CommonUtils.isNullOrEmpty(dataItem.getIconURL())) {
            // The loader is shown first and is hidden only from onResourceReady, once the drawable
            // has arrived.
            mProgressLoaderOmniSearchRecentItem.setVisibility(View.VISIBLE);
            Context context = itemView.getContext();
            // With an invalid context no request is made, so the loader shown above stays visible.
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter() {
                            @Override
                            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                super.onResourceReady(resource, model, target, dataSource, isFirstResource);

                                mProgressLoaderOmniSearchRecentItem.setVisibility(View.GONE);

                                // Returning false lets Glide go on and set the drawable into the
                                // target image view.
                                return false;
                            }
                        })
                        .load(Uri.parse(dataItem.getIconURL()))
                        .into(mImageViewOmniSearchRecentItemIcon);
            }
        } else {
            // Clearing the request stops a load still pending from an earlier row, so that row's
            // icon cannot land in this reused view.
            Glide.with(mImageViewOmniSearchRecentItemIcon).clear(mImageViewOmniSearchRecentItemIcon);
            mImageViewOmniSearchRecentItemIcon.setImageDrawable(null);
            mProgressLoaderOmniSearchRecentItem.setVisibility(View.GONE);
        }

        // Empty line one clears earlier text, unlike line two, which is hidden.
        if (!CommonUtils.isNullOrEmpty(dataItem.getLine1())) {
            mTextViewOmniSearchRecentItemLineOne.setText(dataItem.getLine1());
        } else {
            mTextViewOmniSearchRecentItemLineOne.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(dataItem.getLine2())) {
            mTextViewOmniSearchRecentItemLineTwo.setText(dataItem.getLine2());
            mTextViewOmniSearchRecentItemLineTwo.setVisibility(View.VISIBLE);
        } else {
            mTextViewOmniSearchRecentItemLineTwo.setVisibility(View.GONE);
        }

        // A distance of zero or less hides the whole container, label included.
        if (dataItem.getDistance() > 0) {
            mTextViewOmniSearchRecentItemDistance.setText(LocationUtils.formatDistance(dataItem.getDistance()));
            mLinearLayoutOmniSearchRecentItemDistanceContainer.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutOmniSearchRecentItemDistanceContainer.setVisibility(View.GONE);
        }

        if (mIsRecentSearchEntry) {
            // The lambda reads mDataItem and getAdapterPosition at tap time, not at bind time, so
            // it reports the row's current entity and position even after earlier rows were
            // removed.
            imageViewOmniSearchRecentItemRemoveIcon.setOnClickListener(view -> {
                if (mOmniSearchItemClickListener != null) {
                    mOmniSearchItemClickListener.onOmniSearchItemRemove(mDataItem, getAdapterPosition());
                    mOmniSearchItemClickListener.onOmniSearchItemFocus(imageViewOmniSearchRecentItemRemoveIcon,getAdapterPosition());
                }
            });

            imageViewOmniSearchRecentItemRemoveIcon.setVisibility(View.VISIBLE);
            // This runs on every bind of a recent entry, not only on a tap, and passes the remove
            // icon with the current adapter position.
            mOmniSearchItemClickListener.onOmniSearchItemFocus(imageViewOmniSearchRecentItemRemoveIcon,getAdapterPosition());
        } else {
            mOmniSearchItemClickListener.onOmniSearchItemFocusOuter(mRelativeLayoutOmniSearchRecentItemContainerMain,getAdapterPosition());
            imageViewOmniSearchRecentItemRemoveIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void clear() {
        // After clear, a row click passes null to the listener until the next onBind.
        mDataItem = null;
    }

    @Override
    public void onClick(View v) {
        if (mOmniSearchItemClickListener != null) {
            mOmniSearchItemClickListener.onOmniSearchItemClick(mDataItem);
        }
    }
}
