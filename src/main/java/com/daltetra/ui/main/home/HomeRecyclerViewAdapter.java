/*
 * Feeds the home screen's RecyclerView from one mixed list of API entities, choosing a row layout
 * for each item by its runtime type. getItemViewType maps each item to an ItemType value, or -1
 * for anything unmatched. onCreateViewHolder turns that value into an inflated view holder, and
 * onBindViewHolder passes the item to that holder. addItems replaces the list's whole content,
 * while the nearby-map entry and its top-padding flag can be changed in place and redrawn alone
 * through notifyItemChanged.
 */
package com.daltetra.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.data.api.model.entity.ApiNewestDineOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestShopOfferEntity;
import com.daltetra.data.api.model.entity.ApiNewestTravelOfferEntity;
import com.daltetra.data.api.model.entity.ApiOffersFanMenuEntity;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.api.model.entity.ApiWelcomeMessageEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.base.MvpView;
import com.daltetra.ui.components.list.ViewHolderBlank;
import com.daltetra.ui.components.list.ViewHolderDineSlider;
import com.daltetra.ui.components.list.ViewHolderFeaturedOffersSlider;
import com.daltetra.ui.components.list.ViewHolderHotDealsSlider;
import com.daltetra.ui.components.list.ViewHolderNearbyMap;
import com.daltetra.ui.components.list.ViewHolderOffersFanMenu;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconHome;
import com.daltetra.ui.components.list.ViewHolderShopSlider;
import com.daltetra.ui.components.list.ViewHolderTravelSlider;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds the rows in display order; each element is an entity array, or a single
     * ApiOffersFanMenuEntity, whose class decides the row type.
     */
    private List<Object> mListDataItems;
    private MvpView mMvpView;
    /**
     * Read at bind time and pushed into any ViewHolderNearbyMap, so changing it only shows after
     * that row is rebound.
     */
    private boolean mShowMapTopPadding = false;

    public HomeRecyclerViewAdapter() {
    }

    public HomeRecyclerViewAdapter(List<Object> listData) {
        this.mListDataItems = listData;
    }

    public MvpView getMvpView() {
        return mMvpView;
    }

    public void setMvpView(MvpView mvpView) {
        this.mMvpView = mvpView;
    }

    public boolean getShowMapTopPadding() {
        return mShowMapTopPadding;
    }

    public void setShowMapTopPadding(boolean show) {
        mShowMapTopPadding = show;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown items (-1) are shown as blank rows
        if (viewType == -1) {
            // BLANK's value is 8, so an unmatched item is inflated as view_holder_blank.
            viewType = ItemType.BLANK.getValue();
        }
        BaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // values() is indexed by declaration position, so this lookup depends on every ItemType
        // value equalling its position; for example, viewType 6 selects HOT_DEALS. NONE (7) has no
        // case of its own and takes the default fan-menu holder.
        switch (ItemType.values()[viewType]) {
            case QUERY_PARAMETER_ICON:
                viewHolder = new ViewHolderQueryParameterIconHome(
                        inflater.inflate(R.layout.view_holder_query_parameter_icon_home, parent, false));
                break;
            case MOBILE_SLIDER:
                viewHolder = new ViewHolderFeaturedOffersSlider(
                        inflater.inflate(R.layout.view_holder_featured_offers_slider, parent, false));
                break;
            case HOT_DEALS:
                viewHolder = new ViewHolderHotDealsSlider(
                        inflater.inflate(R.layout.view_holder_hot_deals_slider, parent, false));
                break;
            case NEWEST_DINE:
                viewHolder = new ViewHolderDineSlider(inflater.inflate(R.layout.view_holder_dine_slider, parent, false));
                break;
            case NEWEST_SHOP:
                viewHolder = new ViewHolderShopSlider(inflater.inflate(R.layout.view_holder_shop_slider, parent, false));
                break;
            case NEWEST_TRAVEL:
                viewHolder = new ViewHolderTravelSlider(
                        inflater.inflate(R.layout.view_holder_travel_slider, parent, false));
                break;
            case BLANK:
                viewHolder = new ViewHolderBlank(
                        inflater.inflate(R.layout.view_holder_blank, parent, false));
                break;
            case OFFERS_FAN_MENU:
            default:
                viewHolder = new ViewHolderOffersFanMenu(inflater
                        .inflate(R.layout.view_holder_offers_fan_menu, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The padding flag is applied before onBind so the holder already has it while binding its
        // data.
        if (holder instanceof ViewHolderNearbyMap) {
            ((ViewHolderNearbyMap) holder).setShowMapTopPadding(mShowMapTopPadding);
        }
        // The item at position 1 is bound together with the welcome message, the list's last
        // item, when present
        if (position == 1) {
            // For this row the holder receives a List rather than the bare item. With [fanMenu,
            // icons, …, welcome[]] it gets [icons, welcome[]], and it gets just [icons] when the
            // last element is of some other type.
            List<Object> item = new ArrayList<>();
            item.add(mListDataItems.get(1));

            if (mListDataItems.get(mListDataItems.size() - 1) instanceof ApiWelcomeMessageEntity[]) {
                item.add(mListDataItems.get(mListDataItems.size() - 1));
            }
            holder.onBind(position, item);
        } else {
            holder.onBind(position, mListDataItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling getItemViewType or
        // onBindViewHolder before addItems has run.
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is by exact array type and checked in this order; any other type, including a
        // welcome-message array or a map array, falls through to -1.
        if (mListDataItems.get(position) instanceof ApiQueryParameterIconEntity[]) {
            return ItemType.QUERY_PARAMETER_ICON.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiMobileSliderEntity[]) {
            return ItemType.MOBILE_SLIDER.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiHotDealEntity[]) {
            return ItemType.HOT_DEALS.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiNewestDineOfferEntity[]) {
            return ItemType.NEWEST_DINE.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiNewestShopOfferEntity[]) {
            return ItemType.NEWEST_SHOP.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiNewestTravelOfferEntity[]) {
            return ItemType.NEWEST_TRAVEL.getValue();
        }
        if (mListDataItems.get(position) instanceof ApiOffersFanMenuEntity) {
            return ItemType.OFFERS_FAN_MENU.getValue();
        }
        return -1;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Lets the holder stop its own work once its row scrolls out of view.
        holder.onPause(); // Call when ViewHolder is Off the Screen
    }

    public void addItems(List<Object> listData) {
        // A non-empty existing list is cleared and refilled in place, so a list handed to the
        // constructor changes as well. A null or empty one is swapped for a new ArrayList, and an
        // empty listData leaves the adapter with no rows.
        if (mListDataItems != null && mListDataItems.size() > 0) {
            mListDataItems.clear();
        } else {
            this.mListDataItems = new ArrayList<>();
        }
        mListDataItems.addAll(listData);
        // The whole dataset is redrawn because the row count and types may all differ from before.
        notifyDataSetChanged();
    }

    /**
     * Updates state of the top padding for the map view.
     * Here set boolean variable which is then used in onBindViewHolder() method and after notify
     * about item with map changed.
     *
     * @param show true for show padding, false otherwise.
     */
    public void updateMapTopPaddingState(boolean show) {
        // The flag is stored even when the list is empty or has no map row, so a later bind still
        // picks it up.
        mShowMapTopPadding = show;
        if (mListDataItems != null && mListDataItems.size() > 0) {
            for (int i = 0; i < mListDataItems.size(); i++) {
                // Only the first map array found is refreshed; the loop stops at the first match.
                if (mListDataItems.get(i) instanceof ApiNearbyMapEntity[]) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Replaces only the first ApiNearbyMapEntity[] element; when the list holds none, data is
     * dropped. Passing notify as false swaps the data without a redraw, leaving the refresh to a
     * later notify call.
     */
    public void updateNearbyMapData(ApiNearbyMapEntity[] data, boolean notify) {
        if (mListDataItems != null && mListDataItems.size() > 0) {
            for (int i = 0; i < mListDataItems.size(); i++) {
                if (mListDataItems.get(i) instanceof ApiNearbyMapEntity[]) {
                    mListDataItems.set(i, data);
                    if (notify) {
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Row layouts shared by getItemViewType and onCreateViewHolder; each number is the viewType
     * RecyclerView stores and must match the constant's position in this list.
     */
    public enum ItemType {
        OFFERS_FAN_MENU(0),
        QUERY_PARAMETER_ICON(1),
        MOBILE_SLIDER(2),
        NEWEST_DINE(3),
        NEWEST_SHOP(4),
        NEWEST_TRAVEL(5),
        HOT_DEALS(6),
        NONE(7),
        BLANK(8);

        private final int mValue;

        ItemType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
