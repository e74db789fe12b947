/*
 * Shows notification rows in a RecyclerView and keeps at most one row swiped open at a time. The
 * list is replaced through addItems and shrunk through deleteNotification, and each change is
 * reported to RecyclerView so rows are rebound. Each row holder gets the click listener and this
 * adapter, and reports swipe open and close events back through the swipe-listener callbacks.
 * mSwipeLayoutOpen holds the one open row, tagged with its list index as a string, and
 * mListDataItems is the shared data that every method checks against before using an index.
 */
package com.daltetra.ui.main.notifications;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daltetra.data.api.model.entity.ApiNotificationListEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.list.IRecyclerViewAdapterSwipeListener;
import com.daltetra.ui.components.list.ViewHolderNotificationItem;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IRecyclerViewAdapterSwipeListener {

    /**
     * Passed to each new row holder, so it must be set before rows are created or those rows get
     * null.
     */
    private INotificationsClickListener mClickListener;
    /**
     * The row currently swiped open, or null; its KEY_ITEM_INDEX tag holds its position as a
     * string.
     */
    private SwipeLayout mSwipeLayoutOpen;
    private List<ApiNotificationListEntity> mListDataItems;

    public NotificationsRecyclerViewAdapter() {
    }

    public NotificationsRecyclerViewAdapter(List<ApiNotificationListEntity> items) {
        this.mListDataItems = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses viewType as an index into values(), which works because each constant's value
        // equals its ordinal.
        ItemType type = ItemType.values()[viewType];
        // NOTIFICATION_ITEM falls through to default, so every type, NONE included, inflates the
        // notification row.
        switch (type) {
            case NOTIFICATION_ITEM:
            default:
                View viewHolderVendorBlock = inflater.inflate(R.layout.view_holder_notification_item, parent, false);
                return new ViewHolderNotificationItem(viewHolderVendorBlock, mClickListener, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Safe only while getItemCount() is above zero, which also means the list is non-null.
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so onCreateViewHolder always resolves NOTIFICATION_ITEM.
        return ItemType.NOTIFICATION_ITEM.getValue();
    }

    public void addItems(List<ApiNotificationListEntity> items) {
        // A non-empty list is cleared in place, so a list passed to the constructor is emptied
        // too; a null or empty one is swapped for a new ArrayList.
        if (mListDataItems != null && mListDataItems.size() > 0) {
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<>();
        }

        this.mListDataItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(INotificationsClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Removes only the first item whose ID matches; with no match the list and rows stay
     * unchanged.
     */
    public void deleteNotification(int curNotificationID) {
        if (getItemCount() == 0) {
            return;
        }

        for (int i = 0; i < mListDataItems.size(); i++) {
            if (mListDataItems.get(i).getNotificationID() == curNotificationID) {
                if (mSwipeLayoutOpen != null) {
                    // Closes the open row without animation before removal so no swiped row is
                    // left showing over shifted rows.
                    mSwipeLayoutOpen.close(false);
                }
                mListDataItems.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows from i onward, because each holder is bound with its position
                // and those positions have shifted down by one.
                notifyItemRangeChanged(i, getItemCount());
                break;
            }
        }
    }

    @Override
    public void onSwipeViewOpen(SwipeLayout layout, int index) {
        // Ignores indexes past the end; for example, with 3 items index 3 returns early.
        if (getItemCount() == 0 || index > mListDataItems.size() - 1) {
            return;
        }

        if (mSwipeLayoutOpen != null) {
            String curIndex = (String) mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX);
            // A different row opening clears the old item's open flag and animates the old row
            // shut, so only one row stays open.
            if (curIndex == null || !curIndex.equals(String.valueOf(index))) {
                updateVendorItemOpenState(Integer.parseInt(curIndex), false);
                mSwipeLayoutOpen.close();
            }
        }
        // Tagging the index lets the close callback and the next open compare positions.
        layout.setTag(R.string.KEY_ITEM_INDEX, String.valueOf(index));
        mSwipeLayoutOpen = layout;
    }

    @Override
    public void onSwipeViewClose(SwipeLayout layout, int index) {
        if (getItemCount() == 0 || index > mListDataItems.size() - 1) {
            return;
        }

        if (mSwipeLayoutOpen != null) {
            int curIndex = Integer.parseInt((String) mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX));
            // Forgets the open row only when the closing row is the one being tracked, so a stale
            // close does not clear a newer open row.
            if (curIndex == index) {
                mSwipeLayoutOpen = null;
            }
        }
    }

    /**
     * Stores the swipe state on the data item; positions past the end are ignored.
     */
    private void updateVendorItemOpenState(int position, boolean state) {
        if (getItemCount() == 0 || position > mListDataItems.size() - 1) {
            return;
        }

        ApiNotificationListEntity vendorItem = mListDataItems.get(position);
        vendorItem.setIsSwipeOpen(state);
    }

    public enum ItemType {
        NOTIFICATION_ITEM(0),
        NONE(1);
        private final int mValue;

        ItemType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public interface INotificationsClickListener {
        public void onNotificationsItemDeleteClick(ApiNotificationListEntity item);
    }
}
