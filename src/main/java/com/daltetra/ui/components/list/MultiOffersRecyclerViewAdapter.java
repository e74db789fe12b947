/*
 * Adapter that shows ApiMobileSliderEntity items as multi-offer slides. It inflates them from the
 * multi-offer slide layout and binds them with ViewHolderMultiOffersSingleSlide through
 * BaseViewHolder.onBind. Data comes only through addItems, which replaces the list and refreshes
 * it; before that, getItemCount is zero. Each slide gets left spacing, and the last one also gets
 * right spacing, so the row ends are evenly spaced.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class MultiOffersRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder>
{
    private List<ApiMobileSliderEntity> mListDataItems;
    /**
     * Read from resources on the first holder creation, because no Context is available at
     * construction.
     */
    private int mViewHolderPadding;

    public MultiOffersRecyclerViewAdapter() {}

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // Zero means not yet loaded, so a dimension that resolves to zero would be read again on
        // each creation.
        if(mViewHolderPadding == 0)
            mViewHolderPadding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_medium);

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // values()[viewType] works because each type's value equals its ordinal, and only 0 is
        // ever returned by getItemViewType.
        final MultiOffersRecyclerViewAdapter.ItemType itemType = MultiOffersRecyclerViewAdapter.ItemType.values()[viewType];

        switch (itemType)
        {
            case MULTI_OFFER_ITEM:
            default:
                return new ViewHolderMultiOffersSingleSlide(inflater.inflate(R.layout.item_multi_offer_slide, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position)
    {
        // Both branches set padding because recycled holders keep old values. With 2 items,
        // position 1 gets left and right padding and position 0 gets left only.
        if(position == mListDataItems.size()-1)
            holder.itemView.setPadding(mViewHolderPadding, 0, mViewHolderPadding, 0);
        else
            holder.itemView.setPadding(mViewHolderPadding, 0, 0, 0);

        // Delegating event to ViewHolder callback method - onBind()
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount()
    {
        // Zero before the first addItems call.
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(final int position)
    {
        // A single layout serves every position.
        return MultiOffersRecyclerViewAdapter.ItemType.MULTI_OFFER_ITEM.getValue();
    }

    public void addItems(final List<ApiMobileSliderEntity> itemz)
    {
        // A non-empty list is cleared and reused; otherwise a fresh list is created. The result
        // holds exactly the passed items.
        if(mListDataItems != null && mListDataItems.size()>0)
            mListDataItems.clear();
        else
            mListDataItems = new ArrayList<>();

        mListDataItems.addAll(itemz);
        // Notifies a full change, so all visible slides are rebound.
        notifyDataSetChanged();
    }

    public enum ItemType
    {
        MULTI_OFFER_ITEM(0),
        NONE(1);

        private final int mValue;

        ItemType(final int value)
        {
            this.mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }
}
