/*
 * Shows a horizontal strip of hot deals with a "See all" link. The constructor creates one
 * HotDealsRecyclerViewAdapter reused for every bind and wires the link to the hosting activity. It
 * then underlines the link text and hides the link when the font scale is 1.5 or more. onBind
 * hands each deal array to the adapter and attaches it to the nested list.
 */
package com.daltetra.ui.components.list;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiHotDealEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderHotDealsSlider extends BaseViewHolder {

  private ApiHotDealEntity[] mDataItems;
  private HotDealsRecyclerViewAdapter mAdapter;

  @BindView(R.id.recyclerViewHotDealsSlider) RecyclerViewNestedHorizontal mRecyclerViewHotDealsSlider;
  @BindView(R.id.textViewHotDealsSeeAll) TextView mTextViewHotDealsSeeAll;

  public ViewHolderHotDealsSlider(View v) {
    super(v);
    ButterKnife.bind(this, v);
    mAdapter = new HotDealsRecyclerViewAdapter();
    // The link opens the hot-deal listing only inside a BaseVendorActivity. Otherwise it has no
    // click listener, and the four flags are passed as true, false, false, false.
    if (v.getContext() instanceof BaseVendorActivity) {
      mTextViewHotDealsSeeAll.setOnClickListener(view -> ((BaseVendorActivity) v.getContext()).onSeeAllByDealType(true, false, false, false));
    }
    setUnderLineText(mTextViewHotDealsSeeAll, "See all");
    // For example, a font scale of 1.3 keeps the link and 1.5 hides it.
    if (v.getContext().getResources().getConfiguration().fontScale >= 1.5) {
      mTextViewHotDealsSeeAll.setVisibility(View.GONE);
    } else {
      mTextViewHotDealsSeeAll.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void clear() {
    // Only the array reference is dropped. The adapter's items stay.
    mDataItems = null;
  }

  @Override
  public void onBind(int position, Object item) {
    super.onBind(position, item);
    mDataItems = (ApiHotDealEntity[]) item;
    mAdapter.addItems(Arrays.asList(mDataItems));
    mRecyclerViewHotDealsSlider.setAdapter(mAdapter);
  }

  /**
   * Underlines each occurrence of text in the view's current text, in the same way as the dine
   * slider. If text is absent, the loop never runs and the view keeps its plain text.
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
