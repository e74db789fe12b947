/*
 * Adapts a list of newest-offer entities to a RecyclerView, with one slide per entity. addItems
 * replaces the data and calls notifyDataSetChanged. The RecyclerView then queries getItemCount and
 * getItemViewType, creates holders and binds them. Every position reports the same view type, so
 * only one holder class is ever built. The spacing read when the first holder is created is reused
 * as padding on every bind.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiNewestOfferEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class NewestOffersRecyclerViewAdapter
    extends RecyclerView.Adapter<BaseViewHolder> {

  public enum ItemType {
    NEWEST_OFFER_ITEM(0), NONE(1);

    private final int mValue;

    ItemType(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }
  }

  /**
   * Stays null until the first addItems. Until then getItemCount reports 0, so onBindViewHolder
   * never reads the list before it exists.
   */
  private List<ApiNewestOfferEntity> mListDataItems;

  private int mViewHolderPadding;

  public NewestOffersRecyclerViewAdapter() {

  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Zero means the spacing has not been read yet. If the dimension itself resolved to 0, it
    // would be read again on every creation.
    if (mViewHolderPadding == 0) {
      mViewHolderPadding = parent.getContext()
          .getResources()
          .getDimensionPixelSize(R.dimen.spacing_medium);
    }

    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // The view type is used as an index into ItemType.values(), so it must be 0 or 1.
    // getItemViewType only ever returns 0.
    ItemType itemType = ItemType.values()[viewType];
    switch (itemType) {
      case NEWEST_OFFER_ITEM:
      default:
        return new ViewHolderNewestOffersSingleSlide(
            layoutInflater.inflate(R.layout.item_newest_offer_slide, parent, false));
    }
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // With three items, positions 0 and 1 get left padding only and position 2 gets both left and
    // right padding. The row therefore ends with the same gap it starts with.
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
    return ItemType.NEWEST_OFFER_ITEM.getValue();
  }

  public void addItems(List<ApiNewestOfferEntity> items) {
    // A list that already has items is cleared in place; otherwise a new list is allocated. items
    // must not be null, because addAll rejects null.
    if (mListDataItems != null && mListDataItems.size() > 0) {
      mListDataItems.clear();
    } else {
      mListDataItems = new ArrayList<>();
    }
    mListDataItems.addAll(items);
    notifyDataSetChanged();
  }

}
