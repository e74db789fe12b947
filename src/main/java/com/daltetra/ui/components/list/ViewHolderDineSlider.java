/*
 * Shows a horizontal strip of dine offers with a "See all" link. The constructor creates a single
 * DineRecyclerViewAdapter kept for the holder's lifetime and fixes the category to DINE. It wires
 * the link to the hosting activity, underlines the link text, and hides the link at large font
 * scales. onBind hands each offer array to that adapter and attaches it to the nested horizontal
 * list.
 */
package com.daltetra.ui.components.list;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNewestDineOfferEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderDineSlider extends BaseViewHolder {

  private ApiNewestDineOfferEntity[] mDataItems;
  /**
   * Starts as ALL, but the constructor sets it to DINE before the link can be tapped.
   */
  private int mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();
  private DineRecyclerViewAdapter mAdapter;

  @BindView(R.id.recyclerViewMultiOffersSlider) RecyclerViewNestedHorizontal mRecyclerViewMultiOffersSlider;
  @BindView(R.id.textViewOffersCategorySeeAll) TextView mTextViewOffersCategorySeeAll;

  public ViewHolderDineSlider(View v) {
    super(v);
    ButterKnife.bind(this, v);
    mAdapter = new DineRecyclerViewAdapter();
    mParentVendorCategoryId = VendorUtils.VendorMainCategory.DINE.getValue();
    // Filters are reset before onSeeAllByCategory is called, and the same category id is passed as
    // both of its arguments.
    mTextViewOffersCategorySeeAll.setOnClickListener(view -> {
      ((BaseVendorActivity) v.getContext()).onResetFilters();
      ((BaseVendorActivity) v.getContext()).onSeeAllByCategory(mParentVendorCategoryId, mParentVendorCategoryId);
    });
    // Underlines the "See all" occurrence in the text the link already carries. Its visible
    // wording is not changed.
    setUnderLineText(mTextViewOffersCategorySeeAll, "See all");
    // Font scales of 1.5 and above hide the link. For example, 1.3 keeps it visible and 1.5 hides
    // it.
    if (v.getContext().getResources().getConfiguration().fontScale >= 1.5) {
      mTextViewOffersCategorySeeAll.setVisibility(View.GONE);
    } else {
      mTextViewOffersCategorySeeAll.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void clear() {
    // Drops only the array reference. The adapter keeps whatever items it was given.
    mDataItems = null;
  }

  @Override
  public void onBind(int position, Object item) {
    super.onBind(position, item);
    mDataItems = (ApiNewestDineOfferEntity[]) item;
    mAdapter.addItems(Arrays.asList(mDataItems));
    mRecyclerViewMultiOffersSlider.setAdapter(mAdapter);
  }

  /**
   * Steps through each occurrence of text in the view's current text. For "See all" in "See all",
   * the first search finds index 0, the span covers [0,7), and the next search from index 1
   * returns -1, which ends the loop. If text never occurs, the loop does not run and the view is
   * left unchanged.
   */
  public void setUnderLineText(TextView view, String text) {
    String string = view.getText().toString();
    int startIndex = string.indexOf(text, 0);
    UnderlineSpan mSpan = new UnderlineSpan();
    SpannableString sb = new SpannableString(view.getText());
    for (int i = 0; i < string.length() && startIndex != -1; i = startIndex + 1) {
      startIndex = string.indexOf(text, i);
      if (startIndex == -1)
        break;
      sb.setSpan(mSpan, startIndex, startIndex + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      view.setText(sb, TextView.BufferType.SPANNABLE);
    }
  }
}
