package com.daltetra.ui.components.search.omnioverlay;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltetra.data.api.model.entity.ApiSearchHintEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows search hints or recent searches in one list, all with a single view type; whether a row
 * offers removal is fixed when its holder is created.
 */
public class OmniSearchResultsRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Contains details for each search item within the list.
     */
    private List<ApiSearchHintEntity> mListDataItems;
    /**
     * Listener to observe user interactions for each item within the list.
     */
    private IOmniSearchItemClickListener mClickListener;
    /**
     * Whether the list currently shows recent search entries.
     */
    private boolean mIsShowingRecentSearchEntries = false;

    public OmniSearchResultsRecyclerViewAdapter() {
    
    }

    public OmniSearchResultsRecyclerViewAdapter(List<ApiSearchHintEntity> listDataItems) {
        mListDataItems = listDataItems;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Indexes the enum by ordinal, which works only while each constant's value equals its
        // ordinal, as SEARCH_ITEM 0 and NONE 1 do now.
        switch (OmniSearchResultsRecyclerViewAdapter.ItemType.values()[viewType]) {
            case SEARCH_ITEM:
            default:
                // The recent-search flag is read at creation time, so holders already created keep
                // the old mode until the list makes new ones.
                return new ViewHolderOmniSearchItem(inflater.inflate(R.layout.view_holder_omni_search_item,
                        parent, false), mClickListener, mIsShowingRecentSearchEntries);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Assumes a list has been set; with no items getItemCount returns 0, so this is not
        // reached.
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SEARCH_ITEM.getValue();
    }

    /**
     * Takes effect only for holders created after the call.
     */
    public void setIsShowingRecentSearchEntries(boolean isShowingRecentSearchEntries) {
        mIsShowingRecentSearchEntries = isShowingRecentSearchEntries;
    }

    /**
     * Replace the items of the list.
     *
     * @param dataItems items to show.
     */
    public void addItems(List<ApiSearchHintEntity> dataItems) {
        // Clears and refills the current list when it has items, otherwise swaps in a new list, so
        // a list given to the constructor may be cleared in place.
        if (mListDataItems != null && mListDataItems.size() > 0) {
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<>();
        }

        mListDataItems.addAll(dataItems);

        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    /**
     * Assign a listener.
     *
     * @param listener Listener to observe user interactions.
     */
    public void setOnItemClickListener(IOmniSearchItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Exposes events that can be triggered on each item within this list.
     */
    public interface IOmniSearchItemClickListener {

        public void onOmniSearchItemClick(final ApiSearchHintEntity dataItem);

        public void onOmniSearchItemRemove(final ApiSearchHintEntity dataItem, int position);

        public void onOmniSearchItemFocus(final ImageView viewHolder, int position);

        public void onOmniSearchItemFocusOuter(final RelativeLayout viewHolder, int position);
    }

    /**
     * Types of items within this list.
     */
    public enum ItemType {

        SEARCH_ITEM(0),
        NONE(1);

        private final int mValue;

        private ItemType(final int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

  /**
   * The position must be a current index. Rebinding from the removed slot to the end refreshes the
   * positions passed to the listener; after removing index 2 from 5 items, 4 remain and the range
   * is from 2 with count 2.
   */
  public void removeItem(int position) {
    mListDataItems.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, mListDataItems.size() - position);
  }
}
