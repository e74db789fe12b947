/*
 * Adapter that shows ApiHotDealEntity items as hot-deal slides, bound by
 * ViewHolderHotDealSingleSlide through BaseViewHolder.onBind. addItems swaps in a new data set and
 * refreshes everything, and the count is zero until then. During binding, each row gets left
 * spacing, the final row also gets right spacing, and each row gets an accessibility description
 * built from three entity fields.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class HotDealsRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder>
{
    private List<ApiHotDealEntity> mListDataItems;
    /**
     * Pixel spacing taken from resources at the first onCreateViewHolder, where a Context first
     * becomes available.
     */
    private int mViewHolderPadding;

    public HotDealsRecyclerViewAdapter() {}

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // Re-read whenever the stored value is still zero.
        if(mViewHolderPadding == 0)
            mViewHolderPadding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_medium);

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is used as an array index into ItemType.values(), so each type's value
        // must match its ordinal. HOT_DEAL_ITEM is 0 in both.
        final HotDealsRecyclerViewAdapter.ItemType itemType = HotDealsRecyclerViewAdapter.ItemType.values()[viewType];

        switch (itemType)
        {
            case HOT_DEAL_ITEM:
            default:
                return new ViewHolderHotDealSingleSlide(inflater.inflate(R.layout.item_hot_deal_slide, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position)
    {
        // Set on both branches because recycled holders carry their old padding. With 4 items,
        // only position 3 also gets right padding.
        if(position == mListDataItems.size()-1)
            holder.itemView.setPadding(mViewHolderPadding, 0, mViewHolderPadding, 0);
        else
            holder.itemView.setPadding(mViewHolderPadding, 0, 0, 0);

        // Joins vendor name, deal details and remaining time with spaces, then appends " left,
        // button". For example, vendor V, details D and time T give "V D T left, button".
        holder.itemView.setContentDescription(mListDataItems.get(position).getVendorName() + " "
                + mListDataItems.get(position).getHotDealDetails() + " "
                + mListDataItems.get(position).getTimeRemaining() + " left, button");

        // Delegating event to ViewHolder callback method - onBind()
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount()
    {
        // Stays 0 until addItems has run.
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(final int position)
    {
        // A single view type is ever reported.
        return HotDealsRecyclerViewAdapter.ItemType.HOT_DEAL_ITEM.getValue();
    }

    public void addItems(final List<ApiHotDealEntity> itemz)
    {
        // Reuses the existing list when it has items and otherwise creates one. Afterwards the
        // list contains exactly the given items.
        if(mListDataItems != null && mListDataItems.size()>0)
            mListDataItems.clear();
        else
            mListDataItems = new ArrayList<>();

        mListDataItems.addAll(itemz);
        // Redraws all rows because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public enum ItemType
    {
        HOT_DEAL_ITEM(0),
        NONE(1);

        private final int mValue;

        ItemType(int value)
        {
            this.mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }
}
