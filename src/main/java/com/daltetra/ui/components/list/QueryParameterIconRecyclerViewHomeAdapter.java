/*
 * Shows query-parameter icon entities as home-screen icon slides in a RecyclerView. addItems
 * replaces the data and notifies the RecyclerView, which then creates holders with the current
 * theme state and binds each one to its entity. Every position has the same view type. This
 * adapter sets no padding, content description or click listener itself; each holder's own onBind
 * is the only binding step.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class QueryParameterIconRecyclerViewHomeAdapter
        extends RecyclerView.Adapter<BaseViewHolder> {

    public enum ItemType {
        QUERY_PARAM_ITEM(0), NONE(1);

        private final int mValue;

        ItemType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Null before the first addItems. getItemCount returns 0 in that case, so onBindViewHolder is
     * not called yet.
     */
    private List<ApiQueryParameterIconEntity> mListDataItems;

    /**
     * Starts as ALL and is copied into each holder at creation. Changing it does not restyle
     * holders that already exist.
     */
    private ListThemeStateEnum mListThemeState = ListThemeStateEnum.ALL;

    public QueryParameterIconRecyclerViewHomeAdapter() {
    }

    public ListThemeStateEnum getListThemeState() {
        return mListThemeState;
    }

    public void setListThemeState(ListThemeStateEnum listThemeState) {
        mListThemeState = listThemeState;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType is used as an ordinal into ItemType; getItemViewType only returns 0, so the
        // home slide holder is always built.
        ItemType itemType = ItemType.values()[viewType];
        switch (itemType) {
            case QUERY_PARAM_ITEM:
            default:
                return new ViewHolderQueryParameterIconSingleHomeSlide(
                        layoutInflater.inflate(R.layout.item_query_parameter_icon_home_slide, parent, false),
                        mListThemeState);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only the holder's onBind runs here. Unlike the other adapters in this package, no
        // padding is applied.
        holder.onBind(position, mListDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mListDataItems != null ? mListDataItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.QUERY_PARAM_ITEM.getValue();
    }

    public void addItems(List<ApiQueryParameterIconEntity> items) {
        // An empty or missing list is replaced by a new ArrayList, and a populated one is cleared.
        // The new items are then copied in and the whole list is reported as changed.
        if (mListDataItems != null && mListDataItems.size() > 0) {
            mListDataItems.clear();
        } else {
            mListDataItems = new ArrayList<>();
        }
        mListDataItems.addAll(items);
        notifyDataSetChanged();
    }

}
