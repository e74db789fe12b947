/*
 * Shows query-parameter groups as icon slides. Tapping one opens a filter overlay on the hosting
 * activity and restyles the tapped slide with white text, a black rounded background and a white
 * arrow. addItems replaces the data and notifies the RecyclerView. Each holder receives the theme
 * state when it is created. Each bind sets an accessibility label and installs a click listener.
 * The last tapped position is saved to preferences.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.data.api.model.entity.ApiQueryParameterGroupEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

public class QueryParameterIconRecyclerViewAdapter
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

  private List<ApiQueryParameterGroupEntity> mListDataItems;

  /**
   * Defaults to ALL. It is passed into each holder's constructor, so setListThemeState only
   * affects holders created afterwards.
   */
  private ListThemeStateEnum mListThemeState = ListThemeStateEnum.ALL;

  public QueryParameterIconRecyclerViewAdapter() {
  }

  public ListThemeStateEnum getListThemeState() {
    return mListThemeState;
  }

  public void setListThemeState(ListThemeStateEnum listThemeState) {
    mListThemeState = listThemeState;
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // viewType indexes ItemType.values(); only 0 is produced, so QUERY_PARAM_ITEM is always
    // chosen.
    ItemType itemType = ItemType.values()[viewType];
    switch (itemType) {
      case QUERY_PARAM_ITEM:
      default:
        return new ViewHolderQueryParameterIconSingleSlide(
            layoutInflater.inflate(R.layout.item_query_parameter_icon_slide, parent, false),
            mListThemeState);
    }
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The item is bound first. Its aria label then becomes the view's content description, which
    // accessibility services read out.
    holder.onBind(position, mListDataItems.get(position));
    holder.itemView.setContentDescription(mListDataItems.get(position).getAriaLabel());
    // Each bind replaces the holder's previous listener, so the captured position always matches
    // the most recent bind of this holder.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Schedules a rebind of every item; that rebind runs in a later layout pass, after this
        // handler finishes. The item view's context must be a BaseVendorActivity, or the cast that
        // follows throws.
        notifyDataSetChanged();
        ((BaseVendorActivity) holder.itemView.getContext())
            .setupFilterOverlay(mListDataItems.get(position).getQueryParameterIcon(),
                holder.itemView, mListDataItems.get(position).getIsSelected(),
                mListDataItems.size());

        // The item layout must contain textViewGroup, linearLayoutGroups and imageViewDropDown.
        // The text colour, background and arrow are then changed directly on the tapped view.
        TextView dropDownLabel = (TextView) holder.itemView.findViewById(R.id.textViewGroup);
        dropDownLabel.setTextColor(
                holder.itemView.getContext().getResources().getColor(R.color.white));

        LinearLayout dropDownLayout =
                (LinearLayout) holder.itemView.findViewById(R.id.linearLayoutGroups);
        dropDownLayout.setBackground(holder.itemView.getContext().getResources()
                .getDrawable(R.drawable.offers_rounder_corners_black));

        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageViewDropDown);
        imageView.setImageResource(R.drawable.drop_arrow_white);

        // Convert dp padding values to pixels
        final float scale = holder.itemView.getContext().getResources().getDisplayMetrics().density;
        // At density 2.0, 5dp gives (int)10.5 = 10px, 2dp gives (int)4.5 = 4px and 12dp gives
        // (int)24.5 = 24px. Adding 0.5 before truncating rounds each value to the nearest pixel.
        dropDownLayout.setPadding((int)(5 * scale + 0.5f), (int)(2 * scale + 0.5f),
                (int)(12 * scale + 0.5f), (int)(2 * scale + 0.5f));

        // Asks for a new layout and an inset dispatch so the changed padding is applied.
        dropDownLayout.requestLayout();
        dropDownLayout.requestApplyInsets();

        // Stores the tapped position under the key lastPosition in the preferences named position,
        // replacing any earlier value.
        EnhancedSharedPreferences.getSharedPreferences("position", holder.itemView.getContext()).edit().putInt("lastPosition", position).apply();
      }
    });
  }

  @Override public int getItemCount() {
    return mListDataItems != null ? mListDataItems.size() : 0;
  }

  @Override public int getItemViewType(int position) {
    return ItemType.QUERY_PARAM_ITEM.getValue();
  }

  public void addItems(List<ApiQueryParameterGroupEntity> items) {
    // Replaces all groups: a non-empty list is cleared, otherwise a fresh list is made. items must
    // be non-null for addAll.
    if (mListDataItems != null && mListDataItems.size() > 0) {
      mListDataItems.clear();
    } else {
      mListDataItems = new ArrayList<>();
    }
    mListDataItems.addAll(items);
    notifyDataSetChanged();
  }

}
