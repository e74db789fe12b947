/*
 * Adapts newest travel-offer entities to a RecyclerView, using the same multi-offer slide layout
 * as the shop adapter. addItems replaces the data and notifies, and the RecyclerView then creates
 * and binds holders. Every position has one view type. Spacing read on the first creation pads
 * each item on the left, and the last item on both sides.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class TravelRecyclerViewAdapter
    extends RecyclerView.Adapter<BaseViewHolder> {

  public enum ItemType {
    MULTI_OFFER_ITEM(0), NONE(1);

    private final int mValue;

    ItemType(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }
  }

  /**
   * Null before addItems. getItemCount then returns 0, so no bind reads it.
   */
  private List<ApiNewestTravelOfferEntity> mListDataItems;

  private int mViewHolderPadding;

  public TravelRecyclerViewAdapter() {

  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Reads the spacing only while the cached value is 0, normally once, on the first creation.
    if (mViewHolderPadding == 0) {
      mViewHolderPadding = parent.getContext()
          .getResources()
          .getDimensionPixelSize(R.dimen.spacing_medium);
    }

    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // Uses viewType as an index into ItemType.values(); getItemViewType always supplies 0.
    ItemType itemType = ItemType.values()[viewType];
    switch (itemType) {
      case MULTI_OFFER_ITEM:
      default:
        return new ViewHolderTravelSingleSlide(
            layoutInflater.inflate(R.layout.item_multi_offer_slide, parent, false));
    }
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Only the final position gets right padding. With one item, position 0 is both first and last
    // and gets padding on both sides.
    if (position == mListDataItems.size() - 1) {
      holder.itemView.setPadding(mViewHolderPadding, 0, mViewHolderPadding, 0);
    } else {
      holder.itemView.setPadding(mViewHolderPadding, 0, 0, 0);
    }
    holder.onBind(position, mListDataItems.get(position));
  }

  @Override public int getItemCount() {
    return mListDataItems != null ? mListDataItems.size() : 0;
  }

  @Override public int getItemViewType(int position) {
    return ItemType.MULTI_OFFER_ITEM.getValue();
  }

  public void addItems(List<ApiNewestTravelOfferEntity> items) {
    // Existing items are cleared, or a list is created when there is none. The new items are
    // copied in and every item is reported as changed.
    if (mListDataItems != null && mListDataItems.size() > 0) {
      mListDataItems.clear();
    } else {
      mListDataItems = new ArrayList<>();
    }
    mListDataItems.addAll(items);
    notifyDataSetChanged();
  }

}
