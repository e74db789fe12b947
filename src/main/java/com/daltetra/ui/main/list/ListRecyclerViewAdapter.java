/*
 * A RecyclerView adapter that shows a mixed list of slider, query-parameter heading, no-data and
 * vendor entries, choosing a view holder from the runtime type of each list object. addDataItems
 * replaces the list and stores the Context that getItemCount and getAdapterData later use to read
 * a shared-preferences flag; when that flag is "1" both expose only the first entry. A scroll
 * listener asks IListActionsListener for the next page while the last loaded page was full, and
 * addMoreDataItems appends that page and re-enables loading. Swipe callbacks track one open
 * SwipeLayout at a time, closing the previous one when a different item opens.
 */
package com.daltetra.ui.main.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.daimajia.swipe.SwipeLayout;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiNoDataMessageEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterListAndCategoryHeadingEntity;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.IRecyclerViewAdapterSwipeListener;
import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.daltetra.ui.components.list.ViewHolderMultiOffersSlider;
import com.daltetra.ui.components.list.ViewHolderNoDataMessage;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconAndCategoryHeading;
import com.daltetra.ui.components.list.ViewHolderVendorItem;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the swipe listener handed to each vendor view holder and as the sticky-header handler,
 * whose data source is getAdapterData.
 */
public class ListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IRecyclerViewAdapterSwipeListener, StickyHeaderHandler
{
    public interface IListActionsListener
    {
        /**
         * pageNumber is the loaded vendor count divided by PAGE_SIZE plus one, so after 100 loaded
         * items it is 2.
         */
        void onLoadMoreDataItems(int pageNumber);
    }

    /**
     * Each value must equal the constant's ordinal, because onCreateViewHolder turns the view type
     * back into a constant with values()[viewType].
     */
    public enum ItemType
    {
        MOBILE_SLIDER(0),
        QUERY_PARAMETER_ICON_AND_CATEGORY_HEADING(1),
        VENDOR_ITEM(2),
        NO_DATA_MESSAGE(3),
        /**
         * getItemViewType never returns NONE; if it reached onCreateViewHolder it would fall to
         * the vendor holder in the default branch.
         */
        NONE(4);

        private final int mValue;

        ItemType(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    //region Members
    private static final int PAGE_SIZE = 100;
    private List<Object> mListDataItems;
    private MvpView mMvpView;
    private IListActionsListener mListActionsListener;
    /**
     * How close to the end, in items, the first visible position must come before the next page is
     * requested.
     */
    private int mVisibleThreshold = 1;
    /**
     * Refreshed on every scroll event from the RecyclerView and the sticky layout manager.
     */
    private int mVisibleItemCount, mTotalItemCount, mFirstVisibleItem;
    /**
     * Set when a page is requested and cleared by addMoreDataItems, so only one page request is
     * outstanding at a time.
     */
    private boolean mIsMoreLoading = false;
    /**
     * Size of the last loaded page; paging continues only while it equals PAGE_SIZE.
     */
    private int mVendorsPageAmount = 0;
    /**
     * Running count of loaded vendors, from which the next page number is computed.
     */
    private int mTotalLoadedVendorsCount = 0;
    private StickyLayoutManager mStickyLayoutManager;
    /**
     * The one layout currently swiped open, tagged with its item index as a String.
     */
    private SwipeLayout mSwipeLayoutOpen;
    /**
     * Assigned only in addDataItems, and read by getItemCount and getAdapterData for the
     * preferences lookup.
     */
    private Context context;
    // card theme
    private ListThemeStateEnum mCurrentListThemeState = ListThemeStateEnum.ALL;
    //endregion

    //region Constructors
    public ListRecyclerViewAdapter(List<Object> listDataItems) {
        mListDataItems = listDataItems;
    }

    public ListRecyclerViewAdapter() {
    }
    //endregion

    //region Getters/Setters
    public MvpView getMvpView() {
        return mMvpView;
    }

    public void setMvpView(MvpView mvpView) {
        mMvpView = mvpView;
    }

    public ListThemeStateEnum getListThemeState() {
        return mCurrentListThemeState;
    }

    public void setListThemeState(ListThemeStateEnum listThemeState) {
        mCurrentListThemeState = listThemeState;
    }

    //endregion

    //region Recycler view overrides
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BaseViewHolder baseViewHolder;

        // Relies on ItemType values matching their ordinals.
        switch(ItemType.values()[viewType]) {
            case MOBILE_SLIDER: {
                baseViewHolder = new ViewHolderMultiOffersSlider(inflater.inflate(R.layout.view_holder_multi_offers_slider, parent, false));
                break;
            }
            case QUERY_PARAMETER_ICON_AND_CATEGORY_HEADING: {
                baseViewHolder = new ViewHolderQueryParameterIconAndCategoryHeading(inflater.inflate(R.layout.view_holder_query_parameter_and_category_heading, parent, false), mCurrentListThemeState);
                break;
            }
            case NO_DATA_MESSAGE: {
                baseViewHolder = new ViewHolderNoDataMessage(inflater.inflate(R.layout.view_holder_no_data_message, parent, false));
                break;
            }
            // Covers VENDOR_ITEM and any other value; the vendor holder gets this adapter so its
            // swipes reach onSwipeViewOpen and onSwipeViewClose.
            default: {
                baseViewHolder = new ViewHolderVendorItem(inflater.inflate(R.layout.view_holder_vendor_item, parent, false), this, parent.getContext());
            }
        }

        return baseViewHolder;
    } //end onCreateViewHolder()

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        // Positions map directly onto the list, so under the filter only position 0 is ever bound.
        vh.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        ////////////////////////ACCESSIBILITY////////////////////////////

        int itemCount = 0;
        //  0 means talk back filter is off else 1 means it is on
        String talkBackFilterStatus =
                EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", context)
                        .getString("filtertalkbackon", "0");
        // "0" and any value other than "1" both give the full list size.
        if (talkBackFilterStatus.equals("0"))
        {
            if (mListDataItems != null) {
                itemCount = mListDataItems.size();
            }

            return itemCount;
        }
        else if (talkBackFilterStatus.equals("1"))
        {
            // With the filter on, only the first list item is counted, so RecyclerView shows just
            // position 0, or nothing while the list is empty.
            List<Object> tempItemCount = new ArrayList<>();
            // For example, a list of a heading and 30 vendors yields a count of 1, and an empty or
            // null list yields 0.
            if (mListDataItems != null && mListDataItems.size() > 0) {
                tempItemCount.add(mListDataItems.get(0));
            }
            itemCount = tempItemCount.size();

            return itemCount;
        }
        else {
            if (mListDataItems != null) {
                itemCount = mListDataItems.size();
            }

            return itemCount;
        }


        ////////////////////////ACCESSIBILITY////////////////////////////
    } //end getItemCount()

    @Override
    public int getItemViewType(int position) {
        // Slider entries are stored as a whole array in one list slot, so the check is against the
        // array type.
        if(mListDataItems.get(position) instanceof ApiMobileSliderEntity[]) {
            return ItemType.MOBILE_SLIDER.getValue();
        } else if(mListDataItems.get(position) instanceof ApiQueryParameterListAndCategoryHeadingEntity) {
            return ItemType.QUERY_PARAMETER_ICON_AND_CATEGORY_HEADING.getValue();
        } else if(mListDataItems.get(position) instanceof ApiNoDataMessageEntity) {
            return ItemType.NO_DATA_MESSAGE.getValue();
        } else if(mListDataItems.get(position) instanceof ApiVendorListEntity) {
            return ItemType.VENDOR_ITEM.getValue();
        }

        // Objects of any other type get -1, which matches no ItemType value.
        return -1;
    } //end getItemViewType()
    //endregion

    //region Data manipulation methods
    public void addDataItems(List<Object> listDataItems, Context mContext) {


        ////////////////////////ACCESSIBILITY////////////////////////////
        context=mContext;

        ////////////////////////ACCESSIBILITY////////////////////////////

        if(mListDataItems != null && mListDataItems.size() > 0) {
            // Clears in place, so a list passed to the constructor is emptied too; a null or empty
            // list is replaced with a new one.
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<Object>();
        }

        mListDataItems.addAll(listDataItems);
        // A full refresh, since every position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Expects the list to exist already, from the constructor or addDataItems. For example, pages
     * of 100 then 40 leave a total of 140 and a page amount of 40, which stops further requests.
     */
    public void addMoreDataItems(List<Object> loadedListDataItems) {
        mVendorsPageAmount = loadedListDataItems.size();
        mTotalLoadedVendorsCount += loadedListDataItems.size();

        mListDataItems.addAll(loadedListDataItems);
        // Reports the whole range as changed rather than the appended range as inserted.
        notifyItemRangeChanged(0, mListDataItems.size());
        // Cleared only after the items are added, so the next scroll event may ask for another
        // page.
        mIsMoreLoading = false;
    }

    /**
     * Sends no change notification, so the view keeps showing old rows until the next notify.
     */
    public void clearData() {
        if(mListDataItems != null) {
            mListDataItems.clear();
        }
    }

    /**
     * Updates only the first vendor with a matching ID and stores the flag as 1 or 0.
     */
    public void updateVendorFavoriteState(int vendorID, boolean isFavorite) {

        if (mListDataItems != null && mListDataItems.size() > 0) {
            for (int i = 0; i < mListDataItems.size(); i++) {
                if (mListDataItems.get(i) instanceof ApiVendorListEntity) {
                    ApiVendorListEntity vendorListEntity = (ApiVendorListEntity) mListDataItems.get(i);
                    if (vendorListEntity.getVendorID() == vendorID) {
                        vendorListEntity.setIsFavorite(isFavorite ? 1 : 0);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Index of the first heading entry, or -1 when the list is null, empty or has none.
     */
    public int getQueryParamPosition() {
        if(mListDataItems != null && mListDataItems.size() > 0) {
            for(int i = 0; i < mListDataItems.size(); i++) {
                if(mListDataItems.get(i) instanceof ApiQueryParameterListAndCategoryHeadingEntity) {
                    return i;
                }
            }
        }

        return -1;
    }
    //endregion

    public void setListActionsListener(IListActionsListener listActionsListener) {
        mListActionsListener = listActionsListener;
    }

    public void setStickyLayoutManager(StickyLayoutManager stickyHeaderLayoutManager) {
        mStickyLayoutManager = stickyHeaderLayoutManager;
    }

    /**
     * Each call adds another listener, so it should be called once per RecyclerView.
     */
    public void setRecyclerViewScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without a sticky layout manager there is nothing to measure, so paging stays
                // idle.
                if(mStickyLayoutManager == null) {
                    return;
                }
                mVisibleItemCount = recyclerView.getChildCount();
                mTotalItemCount = mStickyLayoutManager.getItemCount();
                mFirstVisibleItem = mStickyLayoutManager.findFirstVisibleItemPosition();

                //Load more if not already loading and the end of the list is near
                if(mListDataItems != null && mListDataItems.size() > 0 && mListActionsListener != null) {
                    // For example, 100 items in total, 10 attached children and a first visible
                    // position of 89 give 90 <= 90, which triggers a load.
                    if(!mIsMoreLoading && (mTotalItemCount - mVisibleItemCount) <= (mFirstVisibleItem + mVisibleThreshold)) {
                        // If more objects should be loaded
                        if(mVendorsPageAmount == PAGE_SIZE) {
                            // Calculate next page index
                            int page = (mTotalLoadedVendorsCount / PAGE_SIZE) + 1;
                            // Set before the callback so further scroll events during the request
                            // do not fire it again.
                            mIsMoreLoading = true;
                            mListActionsListener.onLoadMoreDataItems(page);
                        }
                    }
                }
            }
        });
    }

    /**
     * Overwrites the running total, which is the base for the next page number.
     */
    public void setTotalVendorsAmount(int totalVendorsAmount) {
        mTotalLoadedVendorsCount = totalVendorsAmount;
    }

    public void setVendorsPageAmount(int vendorsPageAmount) {
        mVendorsPageAmount = vendorsPageAmount;
    }

    //region IRecyclerViewAdapterSwipeListener implementation
    @Override
    public List<?> getAdapterData() {


        ///////////////////////////ACCESSIBILITY//////////////////

        //  0 means talk back filter is off else 1 means it is on
        List<Object> tempItemCount = new ArrayList<>();
        String talkBackFilterStatus =
                EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", context)
                        .getString("filtertalkbackon", "0");
        // Follows the same flag as getItemCount, so swipe and sticky-header code see the same item
        // count as the RecyclerView.
        if (talkBackFilterStatus.equals("0"))
        {
            return mListDataItems;

        }
        else if (talkBackFilterStatus.equals("1"))
        {
            // Matches getItemCount under the filter: swipe handling sees a one-item list holding
            // only the first entry, or an empty list while there is none.
            if (mListDataItems != null && mListDataItems.size() > 0) {
                tempItemCount.add(mListDataItems.get(0));
            }
            return tempItemCount;
        }
        else {
            return mListDataItems;
        }

        ///////////////////////////ACCESSIBILITY//////////////////
    }

    @Override
    public void onSwipeViewOpen(SwipeLayout swipeLayout, int itemIndex) {
        // Ignores indices outside the backing list, and any call while no item is counted.
        if (getItemCount()==0 || itemIndex>mListDataItems.size()-1)
            return;
        if(mSwipeLayoutOpen != null) {
            // The tag was stored as a String by this method and is compared as text to the new
            // index.
            String currOpenItemIndex = (String)mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX);
            // When a different item opens, the earlier one is marked closed in its entity and its
            // layout closed, keeping at most one open.
            if(currOpenItemIndex == null || !currOpenItemIndex.equals(String.valueOf(itemIndex))) {
                updateVendorItemOpenState(Integer.parseInt(currOpenItemIndex), false);
                mSwipeLayoutOpen.close();
            }
        }

        // Records the index on the layout so later open and close events can tell which item it
        // holds.
        swipeLayout.setTag(R.string.KEY_ITEM_INDEX, String.valueOf(itemIndex));
        mSwipeLayoutOpen = swipeLayout;
    }

    @Override
    public void onSwipeViewClose(SwipeLayout swipeLayout, int index) {
        if (getItemCount()==0 || index>mListDataItems.size()-1)
            return;
        if(mSwipeLayoutOpen != null) {
            // Forgets the tracked layout only when the closing index is the one it holds, so
            // closing some other item leaves it in place.
            if(Integer.parseInt((String)mSwipeLayoutOpen.getTag(R.string.KEY_ITEM_INDEX)) == index) {
                mSwipeLayoutOpen = null;
            }
        }
    }

    /**
     * Only vendor entities carry a swipe state; other entry types are left unchanged.
     */
    private void updateVendorItemOpenState(int adapterDataIndex, boolean isOpen) {
        if (getItemCount()==0 || adapterDataIndex>mListDataItems.size()-1)
            return;
        Object listItem = mListDataItems.get(adapterDataIndex);
        if(listItem instanceof ApiVendorListEntity) {
            ((ApiVendorListEntity)listItem).setIsSwipeOpen(isOpen);
        }
    }
    //endregion
}
