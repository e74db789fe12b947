/*
 * Renders one dine offer as a slide card. It loads the offer image through Glide with rounded
 * corners and shows the vendor name, the location summary with an optional distance, and HTML
 * offer details, each only when its value is non-empty. The constructor fills the view fields
 * through ButterKnife and then installs the item click listener. onBind stores the item in
 * mDataItem. The listener reads that field when tapped, so it depends on onBind having run at
 * least once.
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
import com.daltetra.data.api.model.entity.ApiNewestDineOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.svg.SvgExtension;
import com.renvovia.PassportMobile.R;

public class ViewHolderDineSingleSlide extends BaseViewHolder {

  /**
   * Last item passed to onBind. The click listener reads it at tap time, so a tap always opens the
   * offer the recycled holder currently shows.
   */
  private ApiNewestDineOfferEntity mDataItem;

  @BindView(R.id.imageViewSlideImage) ImageView mImageViewSlideImage;
  @BindView(R.id.textViewVendorItemDetailsVendorName) TextView mTextViewVendorItemDetailsVendorName;
  @BindView(R.id.textViewVendorItemDetailsLocationSummary) TextView mTextViewVendorItemDetailsLocationSummary;
  @BindView(R.id.imageViewLocationSummaryDot) ImageView mImageViewLocationSummaryDot;
  @BindView(R.id.textViewVendorItemDetailsLocationSummaryDistance) TextView mTextViewVendorItemDetailsLocationSummaryDistance;
  @BindView(R.id.textViewVendorItemDetailsOfferDetails) TextView mTextViewVendorItemDetailsOfferDetails;
  @BindView(R.id.progressLoader) SpinKitView mProgressLoader;

  public ViewHolderDineSingleSlide(View v) {
    super(v);
    // Fills every @BindView field through the generated binding class. onBind dereferences those
    // fields, so this must run before any bind.
    ButterKnife.bind(this, v);
    bindVendorActions();
  }

  @Override
  protected void clear() {

  }

  @Override
  public void onBind(int position, Object item) {
    super.onBind(position, item);
    mDataItem = (ApiNewestDineOfferEntity) item;
    // With no image URL no load starts; the image view is cleared, while the loader keeps the
    // state it already had.
    if (!CommonUtils.isNullOrEmpty(mDataItem.getImageURL())) {
      Context context = itemView.getContext();
      // If the context fails CommonUtils.isValidContext, no request starts and the image view
      // keeps whatever it showed before.
      if (CommonUtils.isValidContext(context)) {
        // Passes the value 10 and the context to SvgExtension.roundedCorners to build the request
        // options for the corner transformation.
        Glide.with(context).load(mDataItem.getImageURL())
            .apply(SvgExtension.roundedCorners(new RequestOptions(), context, 10))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The loader is hidden only after a resource is ready. Returning false still lets
                // Glide put the drawable into the target view.
                mProgressLoader.setVisibility(View.GONE);
                return false;
              }

              @Override
              public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the loader stays as it was. Returning false leaves Glide's default
                // failure handling on the target in place.
                return false;
              }

            }).into(mImageViewSlideImage);
      }
    } else {
      Context context = itemView.getContext();
      if (CommonUtils.isValidContext(context)) {
        // Cancels any pending request for this view, so a slow load started for an earlier item
        // cannot land in the recycled view.
        Glide.with(context).clear(mImageViewSlideImage);
      }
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
      // A distance of exactly 0 hides the dot and the distance text. Any other value is shown as
      // its String.valueOf form plus " mi", so a value printing as 1.2 becomes "1.2 mi".
      if (mDataItem.getDistance() != 0) {
        mTextViewVendorItemDetailsLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(mDataItem.getDistance())));
        mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
        mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.VISIBLE);
      } else {
        mImageViewLocationSummaryDot.setVisibility(View.GONE);
        mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);

      }

    } else {
      // Without a location summary, the dot and the distance are hidden even when a non-zero
      // distance exists.
      mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
      mImageViewLocationSummaryDot.setVisibility(View.GONE);
      mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
    }
    if (!CommonUtils.isNullOrEmpty(mDataItem.getOfferDetails())) {

      mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(mDataItem.getOfferDetails()));
      // Concatenating the parsed Spanned with a String uses its plain text, so markup tags are not
      // read aloud. Screen readers hear the offer text followed by "button".
      mTextViewVendorItemDetailsOfferDetails.setContentDescription(Html.fromHtml(mDataItem.getOfferDetails()) + " button");
      mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
    } else {
      mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
    }

  }

  private void bindVendorActions() {
    // The listener is installed only when the holder's context is a BaseVendorActivity. Otherwise
    // taps on the card do nothing.
    if (itemView.getContext() instanceof BaseVendorActivity) {
      itemView.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1));

    }
  }
}
