/*
 * Shows mobile slider entities in a nested horizontal list. A single
 * MultiOffersRecyclerViewAdapter is created in the constructor and reused for every bind. onBind
 * casts the item to an ApiMobileSliderEntity array, passes it to the adapter as a list, and
 * attaches the adapter to the list.
 */
package com.daltetra.ui.components.list;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderFeaturedOffersSlider extends BaseViewHolder {

  private ApiMobileSliderEntity[] mDataItems;
  private MultiOffersRecyclerViewAdapter mAdapter;

  @BindView(R.id.recyclerViewMultiOffersSlider) RecyclerViewNestedHorizontal mRecyclerViewMultiOffersSlider;

  public ViewHolderFeaturedOffersSlider(View v) {
    super(v);
    ButterKnife.bind(this, v);
    mAdapter = new MultiOffersRecyclerViewAdapter();
  }

  @Override
  protected void clear() {
    // Releases only the array. The adapter keeps the items it already received.
    mDataItems = null;
  }

  @Override
  public void onBind(int position, Object item) {
    super.onBind(position, item);
    mDataItems = (ApiMobileSliderEntity[]) item;
    mAdapter.addItems(Arrays.asList(mDataItems));
    mRecyclerViewMultiOffersSlider.setAdapter(mAdapter);
  }
}
