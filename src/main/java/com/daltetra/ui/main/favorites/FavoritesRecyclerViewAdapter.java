/*
 * Backs a favorites list whose items are either vendor entities or a single no-data message
 * entity. It picks a view holder per item class and hands each item to that holder's onBind. The
 * adapter is also the swipe listener given to every vendor holder, and it keeps track of at most
 * one open SwipeLayout. Opening a second row closes the first one and clears that entity's
 * swipe-open flag, while closing the tracked row makes the adapter forget it. Un-favoriting a
 * vendor closes the open row, then removes the item so the rows below shift up. Items come in
 * through the constructor or addItems, and addItems replaces everything already in the list.
 */
package com.daltetra.ui.main.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daltetra.data.api.model.entity.ApiNoDataMessageEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.IRecyclerViewAdapterSwipeListener;
import com.daltetra.ui.components.list.ViewHolderNoDataMessage;
import com.daltetra.ui.components.list.ViewHolderVendorItem;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IRecyclerViewAdapterSwipeListener {

    /**
     * Only stored here and handed back by getMvpView; the adapter itself never reads it.
     */
    private MvpView mMvpView;
    /**
     * Holds a mix of ApiVendorListEntity and ApiNoDataMessageEntity objects. It stays null until
     * the constructor or addItems sets it, and getItemCount reports 0 while it is null.
     */
    private List<Object> mListDataItems;
    /**
     * The one row that is open right now, or null. Its KEY_ITEM_INDEX tag holds its position as a
     * string, so later swipe events can be matched against it.
     */
    private SwipeLayout mSwipeLayoutOpen;

    /**
     * Leaves the list null, so the adapter shows nothing until addItems is called.
     */
    public FavoritesRecyclerViewAdapter() {}

    public FavoritesRecyclerViewAdapter(List<Object> listDataItems) {
        mListDataItems = listDataItems;
    }

    public MvpView getMvpView() {
        return mMvpView;
    }

    public void setMvpView(MvpView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder baseViewHolder;
        // viewType is a value from getItemViewType. ItemType declares values 0 and 1 in ordinal
        // order, so values()[viewType] maps each value back to its constant.
        switch (ItemType.values()[viewType]) {

            case NO_DATA_MESSAGE:
                baseViewHolder = new ViewHolderNoDataMessage(layoutInflater.inflate(R.layout.view_holder_no_data_message, parent, false));
                break;

            case VENDOR_ITEM:
            // NONE, or any other valid ordinal that is not NO_DATA_MESSAGE, ends up with the
            // vendor holder.
            default:
                // The vendor holder is given this adapter, which implements the swipe listener, so
                // its swipes come back to onSwipeViewOpen and onSwipeViewClose.
                baseViewHolder = new ViewHolderVendorItem(layoutInflater.inflate(R.layout.view_holder_vendor_item, parent, false), this, parent.getContext());
                break;

        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return (mListDataItems != null) ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mListDataItems.get(position) instanceof ApiVendorListEntity) {
            return ItemType.VENDOR_ITEM.getValue();
        } else if (mListDataItems.get(position) instanceof ApiNoDataMessageEntity) {
            return ItemType.NO_DATA_MESSAGE.getValue();
        } else {
            return -1;
        }
    }

    /**
     * Replaces the contents in one step. A non-empty list is cleared and reused, so a list passed
     * to the constructor is changed in place. An empty or null list is swapped for a new
     * ArrayList. The whole list is then redrawn.
     */
    public void addItems(List<Object> listDataItems) {
        if((mListDataItems != null) && (mListDataItems.size() > 0)) {
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<>();
        }

        mListDataItems.addAll(listDataItems);
        notifyDataSetChanged();
    }

    /**
     * Acts only when isFavorite is false. It removes the first vendor whose ID matches and leaves
     * every other item alone; marking a vendor as a favorite does nothing here.
     */
    public void updateVendorFavoriteState(int vendorId, boolean isFavorite) {
        if(getItemCount() == 0)
        {
            return;
        }

        if(!isFavorite) {
            if ((mListDataItems != null) && (mListDataItems.size() > 0)) {
                for (int i = 0; i < mListDataItems.size(); i++) {
                    if ((mListDataItems.get(i) instanceof ApiVendorListEntity) && (((ApiVendorListEntity) mListDataItems.get(i)).getVendorID() == vendorId)) {
                        // Close any open swipe layouts
                        if(mSwipeLayoutOpen != null) {
                            mSwipeLayoutOpen.close(false);
                        }

                        // The matching row is removed, and the rows from i onward are rebound so
                        // their holders see the new positions. For example, removing index 2 from
                        // 5 items leaves 4, and the range (2, 4) is refreshed.
                        mListDataItems.remove(i);
                        notifyItemRemoved(i);
                        notifyItemRangeChanged(i, getItemCount());
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onSwipeViewOpen(SwipeLayout swipeLayoutView, int position) {
        // Events for positions past the end are dropped; with 3 items, position 3 is ignored.
        if(getItemCount() == 0 || position > (mListDataItems.size() - 1))
        {
            return;
        }

        // Check if another SwipeView is currently open
        if(mSwipeLayoutOpen != null) {
            // This is the position string stored when that row was opened, further down in this
            // method.
            String keyValue = (String)mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX);

            // Ensure the SwipeView is not the one currently open
            if((keyValue == null) || (!keyValue.equals(String.valueOf(position)))) {
                // Set the isSwipeOpen flag to false now that the SwipeLayout is closed
                updateVendorItemOpenState(Integer.parseInt(keyValue), false);
                mSwipeLayoutOpen.close();
            }
        }

        // Set current open swipe layout tag for index
        swipeLayoutView.setTag(R.string.KEY_ITEM_INDEX, String.valueOf(position));
        // The new row becomes the tracked one. Reopening the same row only writes the same tag
        // again.
        mSwipeLayoutOpen = swipeLayoutView;
    }

    @Override
    public void onSwipeViewClose(SwipeLayout swipeLayoutView, int position) {
        if(getItemCount() == 0 || position > (mListDataItems.size() - 1))
        {
            return;
        }

        // Discard any swipe layout close events that do not match the current open swipe layout's index
        if(mSwipeLayoutOpen != null && (Integer.parseInt((String)mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX)) == position)) {
            // Once cleared, the next onSwipeViewOpen has no earlier row to close.
            mSwipeLayoutOpen = null;
        }
    }

    /**
     * Stores the open or closed state on the vendor entity itself. Indexes past the end and items
     * that are not vendors are ignored.
     */
    private void updateVendorItemOpenState(int index, boolean isOpen) {
        if((getItemCount() == 0) || (index > (mListDataItems.size() - 1))) {
            return;
        }

        // Ensure object in the list data items collection is of type ApiVendorListEntity
        if(mListDataItems.get(index) instanceof ApiVendorListEntity) {
            ApiVendorListEntity entity = (ApiVendorListEntity)mListDataItems.get(index);
            entity.setIsSwipeOpen(isOpen);
        }
    }

    /**
     * getValue is what getItemViewType returns, and onCreateViewHolder uses it as an index into
     * values(). Each value must therefore stay equal to its declaration position.
     */
    public enum ItemType {
        VENDOR_ITEM(0),
        NO_DATA_MESSAGE(1),
        NONE(2);

        private final int mValue;

        ItemType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

}
