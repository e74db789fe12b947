/*
 * Backs the slider RecyclerView with a list of slide entities and renders every position with
 * ViewHolderLaunchSliderItem, which is bound by position and given the adapter's click listener.
 * addItems replaces the whole list and refreshes the view.
 */
package com.daltetra.ui.launch.slider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.list.ViewHolderLaunchSliderItem;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class LaunchSliderRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<ApiLearnMoreEntity> mListDataItems;
    /**
     * Handed to each holder when it is created, so holders created before setOnItemClickListener
     * keep the listener they were given.
     */
    private ILaunchSliderClickListener mClickListener;

    public LaunchSliderRecyclerViewAdapter(List<ApiLearnMoreEntity> dataItems) {

        mListDataItems = dataItems;
    }

    /**
     * Leaves the list null; getItemCount reports 0 until addItems is called.
     */
    public LaunchSliderRecyclerViewAdapter() {
    }

    public interface ILaunchSliderClickListener {
        void onLaunchSliderItemClick(ApiLearnMoreEntity dataItem);
    }

    public void setOnItemClickListener(ILaunchSliderClickListener listener) {
        mClickListener = listener;
    }

    public enum ItemType {
        LAUNCH_SLIDER_ITEM(0),
        NONE(1);

        private final int mValue;

        ItemType(final int newValue) {
            mValue = newValue;
        }

        public int getValue() {
            return mValue;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType is used as an index into values(), so 0 is LAUNCH_SLIDER_ITEM and 1 is NONE;
        // any other value throws. getItemViewType only ever returns 0.
        ItemType type = ItemType.values()[viewType];
        switch (type) {
            case LAUNCH_SLIDER_ITEM:
            // NONE and any other type share the same slide holder.
            default:
                return new ViewHolderLaunchSliderItem(layoutInflater.inflate(R.layout.item_launch_slide, parent, false), mClickListener);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {

        return mListDataItems == null ? 0 : mListDataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.LAUNCH_SLIDER_ITEM.getValue();
    }

    public void addItems(List<ApiLearnMoreEntity> dataItems) {
        // A non-empty list is cleared and reused; a null or empty one is swapped for a new
        // ArrayList, so an empty list passed to the constructor is never modified. For example, a
        // list of 3 followed by addItems of 2 gives a count of 2.
        if (mListDataItems != null && mListDataItems.size() > 0) {
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<>();
        }

        mListDataItems.addAll(dataItems);
        // A full refresh, because positions are not tracked one by one.
        notifyDataSetChanged();
    }
}
