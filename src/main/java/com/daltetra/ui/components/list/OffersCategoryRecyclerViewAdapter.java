/*
 * Adapts a list of category entities to a RecyclerView as category slides. addItems replaces the
 * data and notifies the RecyclerView, which then creates and binds holders. Each holder is built
 * with the current parent vendor category id, so the id must be set before holders are created.
 * Every position reports one view type. Spacing read on the first creation pads each item on the
 * left, and the last item on the right as well.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiBaseCategoryEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class OffersCategoryRecyclerViewAdapter
    extends RecyclerView.Adapter<BaseViewHolder> {

  public enum ItemType {
    OFFER_CATEGORY_ITEM(0), NONE(1);

    private final int mValue;

    ItemType(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }
  }

  /**
   * Null until addItems runs. getItemCount returns 0 while it is null, which keeps binding from
   * touching it.
   */
  private List<ApiBaseCategoryEntity> mListDataItems;

  private int mViewHolderPadding;

  /**
   * Defaults to the ALL main category from VendorUtils. It is handed to each holder in its
   * constructor.
   */
  private int mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();

  public OffersCategoryRecyclerViewAdapter() {

  }

  public int getParentVendorCategoryId() {
    return mParentVendorCategoryId;
  }

  /**
   * Only holders created after this call receive the new id. Holders already built keep the value
   * they were given, because an int is passed by value.
   */
  public void setParentVendorCategoryId(int parentVendorCategoryId) {
    mParentVendorCategoryId = parentVendorCategoryId;
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (mViewHolderPadding == 0) {
      mViewHolderPadding = parent.getContext()
          .getResources()
          .getDimensionPixelSize(R.dimen.spacing_medium);
    }

    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // viewType indexes ItemType.values(); getItemViewType always gives 0, the OFFER_CATEGORY_ITEM
    // slot.
    ItemType itemType = ItemType.values()[viewType];
    switch (itemType) {
      case OFFER_CATEGORY_ITEM:
      default:
        return new ViewHolderOfferCategorySingleSlide(
            layoutInflater.inflate(R.layout.item_offer_category_slide, parent, false),
            mParentVendorCategoryId);
    }
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The last position also gets right padding. With two items, position 0 gets (spacing, 0, 0,
    // 0) and position 1 gets (spacing, 0, spacing, 0).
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
    return ItemType.OFFER_CATEGORY_ITEM.getValue();
  }

  public void addItems(List<ApiBaseCategoryEntity> items) {
    // Any earlier items are dropped, whether the existing list is cleared or a new one is created.
    // The whole set is then reported as changed.
    if (mListDataItems != null && mListDataItems.size() > 0) {
      mListDataItems.clear();
    } else {
      mListDataItems = new ArrayList<>();
    }
    mListDataItems.addAll(items);
    notifyDataSetChanged();
  }


}
