/*
 * Shows menu entries in a RecyclerView with two row layouts. getItemViewType maps each entry's
 * featured flag to an ItemType number, and onCreateViewHolder maps that number back to a featured
 * or a plain view holder. addItems replaces the whole list and triggers a full refresh. The click
 * listener set beforehand is passed to every holder created afterwards.
 */
package com.daltetra.ui.main.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.ViewHolderMoreFeaturedItem;
import com.daltetra.ui.components.list.ViewHolderMoreItem;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class MoreRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	/*
 	===========================================================================================
	Important View Variables
	===========================================================================================
	 */

	private MvpView mMvpView;

	/**
	 * The values double as view-type numbers. onCreateViewHolder indexes values() with them, so
	 * each value has to equal its ordinal (0, 1, 2).
	 */
	public enum ItemType {

        MORE_FEATURED_ITEM(0), MORE_ITEM(1), NONE(2);

		private final int mValue;
		
		ItemType(int value) {

			mValue = value;

		}
		
		public int getValue() { return mValue; }

	};

	/**
	 * Read when a holder is created, not when it is bound, so holders made before
	 * setOnItemClickListener keep the earlier listener.
	 */
	private IMoreClickListener mClickListener;
	
	/*
	===========================================================================================
	List Items
	===========================================================================================
	 */

	private List<ApiMoreMenuEntity> mListDataItems;

	/*
	===========================================================================================
	Constructors
	===========================================================================================
	 */

	// Default
	public MoreRecyclerViewAdapter() {



	}

	// Computed Parameters
	public MoreRecyclerViewAdapter(List<ApiMoreMenuEntity> listDataItems) {

		// Keeps the given list itself, which addItems may later clear and refill in place.
		mListDataItems = listDataItems;

	}

	/*
	===========================================================================================
	RecyclerView.Adapter View Life Cycle
	===========================================================================================
	 */

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		BaseViewHolder viewHolder = null;

		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		// For example, viewType 0 gives MORE_FEATURED_ITEM and a featured holder, while 1 and 2
		// fall to default and get a plain holder. A number outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException.
		switch(ItemType.values()[viewType]) {

			case MORE_FEATURED_ITEM:

				viewHolder = new ViewHolderMoreFeaturedItem(inflater.inflate(
						R.layout.view_holder_more_featured_item, parent, false), mClickListener);

				break;

			default:

				viewHolder = new ViewHolderMoreItem(inflater.inflate(
						R.layout.view_holder_more_item, parent, false), mClickListener);

				break;

		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {

		// The holder receives both its position and the entry to display.
		holder.onBind(position, mListDataItems.get(position));

	}

	@Override
	public int getItemCount() {

		// Returns zero before any items are added, so a list that has not loaded yet shows no
		// rows.
		return mListDataItems != null ? mListDataItems.size() : 0;

	}

	@Override
	public int getItemViewType(int position) {

		// Featured entries get type 0 and all others get 1, so NONE is never returned.
		if(mListDataItems.get(position).getIsFeatured()) {

			return ItemType.MORE_FEATURED_ITEM.getValue();

		}

		return ItemType.MORE_ITEM.getValue();

	}

	/*
	===========================================================================================
	Click Listener Interface
	===========================================================================================
	 */

	public interface IMoreClickListener {

		void onMoreItemClick(ApiMoreMenuEntity item);

	}

	/*
	===========================================================================================
	Data Methods
	===========================================================================================
	 */

	public void addItems(List<ApiMoreMenuEntity> items) {

		// A non-empty list is cleared in place, and a null or empty one is replaced by a new
		// ArrayList. After this call the adapter holds exactly the given items: three old items
		// and two new ones leave two.
		if(mListDataItems != null && mListDataItems.size() > 0) {

			mListDataItems.clear();

		} else {

			mListDataItems = new ArrayList<>();

		}

		mListDataItems.addAll(items);
		// A full refresh, since the contents are replaced wholesale with no per-item change
		// tracking.
		notifyDataSetChanged();

	}

	public void setOnItemClickListener(IMoreClickListener clickListener) {

		mClickListener = clickListener;

	}

}
