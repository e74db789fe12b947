/*
 * Adapter that shows ApiMobileSliderEntity items as full slides, bound by
 * ViewHolderMobileSliderSingleSlide through BaseViewHolder.onBind. The screen width given to the
 * constructor is passed unchanged to every holder it creates. addItems replaces the data and
 * refreshes, and the count is zero before the first call. Unlike the other slide adapters here, it
 * applies no padding of its own.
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

public class MobileSliderRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder>
{
    private List<ApiMobileSliderEntity> mListDataItems;
    /**
     * Fixed for the adapter's lifetime, since only the constructor sets it.
     */
    private int mScreenWidth;

    public MobileSliderRecyclerViewAdapter(final int screenWidth)
    {
        this.mScreenWidth = screenWidth;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type doubles as an index into ItemType.values(). getItemViewType only returns
        // MOBILE_SLIDER_ITEM, whose value 0 equals its ordinal.
        final ItemType itemType = ItemType.values()[viewType];

        switch (itemType)
        {
            case MOBILE_SLIDER_ITEM:
            default:
                return new ViewHolderMobileSliderSingleSlide(inflater.inflate(R.layout.item_mobile_slide, parent, false), mScreenWidth);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position)
    {
        // Delegating event to ViewHolder callback method - onBind()
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount()
    {
        // Reports no items until addItems has supplied a list.
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(final int position)
    {
        return ItemType.MOBILE_SLIDER_ITEM.getValue();
    }

    public void addItems(final List<ApiMobileSliderEntity> itemz)
    {
        // Empties a populated list in place, or creates a new list when there is none or it is
        // empty. The passed items are then copied in.
        if(mListDataItems != null && mListDataItems.size()>0)
            mListDataItems.clear();
        else
            mListDataItems = new ArrayList<>();

        mListDataItems.addAll(itemz);
        // Rebinds every visible slide.
        notifyDataSetChanged();
    }

    public enum ItemType
    {
        MOBILE_SLIDER_ITEM(0),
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
