/*
 * Renders one hot deal as a slide with vendor name, deal details and time remaining. onBind writes
 * the item's text into three views and keeps the item in mDataItem. The card's click listener
 * reads mDataItem at tap time to open the vendor details screen.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

public class ViewHolderHotDealSingleSlide extends BaseViewHolder {

  /**
   * Set by onBind and set to null by clear. The click listener reads it when tapped.
   */
  private ApiHotDealEntity mDataItem;

  @BindView(R.id.textViewHotDealVendorName) TextView mTextViewHotDealVendorName;
  @BindView(R.id.textViewHotDealDetails) TextView mTextViewHotDealDetails;
  @BindView(R.id.textViewHotDealsDaysLeft) TextView mtextViewHotDealsDaysLeft;

  public ViewHolderHotDealSingleSlide(View v) {
    super(v);
    ButterKnife.bind(this, v);
    bindVendorActions();
  }

  @Override
  public void onBind(int position, Object item) {

    mDataItem = (ApiHotDealEntity) item;
    // Empty fields are cleared, so a recycled holder does not keep the previous deal's text.
    if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorName())) {
      mTextViewHotDealVendorName.setText(mDataItem.getVendorName());
    } else {
      mTextViewHotDealVendorName.setText(null);
    }

    if (!CommonUtils.isNullOrEmpty(mDataItem.getHotDealDetails())) {
      mTextViewHotDealDetails.setText(mDataItem.getHotDealDetails());
    } else {
      mTextViewHotDealDetails.setText(null);
    }

    if (!CommonUtils.isNullOrEmpty(mDataItem.getTimeRemaining())) {
      // Screen readers hear the remaining time followed by "left, button", while the visible text
      // ends with " left".
      mtextViewHotDealsDaysLeft.setText(mDataItem.getTimeRemaining() + " left");
      mtextViewHotDealsDaysLeft.setContentDescription(mDataItem.getTimeRemaining() + " left, button");
    } else {
      mtextViewHotDealsDaysLeft.setText(null);
      mtextViewHotDealsDaysLeft.setContentDescription(null);
    }
  }

  @Override
  protected void clear() {
    // Dropping the item means the click listener relies on a later onBind before the next tap.
    mDataItem = null;
  }

  private void bindVendorActions() {
    // The click listener is installed only when the context is a BaseVendorActivity.
    if (itemView.getContext() instanceof BaseVendorActivity) {
      itemView.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1));
    }
  }
}
