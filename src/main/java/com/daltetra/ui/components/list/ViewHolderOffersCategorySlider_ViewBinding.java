/*
 * Connects ViewHolderOffersCategorySlider to its layout by finding its five views by id in the
 * source view and assigning them to the holder's package-visible fields. unbind nulls the same
 * fields. Each lookup fails with an exception naming the quoted field if the view is missing or of
 * the wrong class. unbind works once: the target reference is cleared first, so a second call
 * throws IllegalStateException.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderOffersCategorySlider_ViewBinding implements Unbinder {
  private ViewHolderOffersCategorySlider target;

  public ViewHolderOffersCategorySlider_ViewBinding(ViewHolderOffersCategorySlider target,
      View source) {
    this.target = target;

    // The field name string only appears in the error message when the lookup fails.
    target.mLinearLayoutOffersCategoryIndicator = Utils.findRequiredViewAsType(source, R.id.linearLayoutOffersCategoryIndicator, "field 'mLinearLayoutOffersCategoryIndicator'", LinearLayout.class);
    target.mTextViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'mTextViewCategoryTitle'", TextView.class);
    target.mTextViewCategorySubtitle = Utils.findRequiredViewAsType(source, R.id.textViewCategorySubtitle, "field 'mTextViewCategorySubtitle'", TextView.class);
    target.mRecyclerViewOffersCategorySlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewOffersCategorySlider, "field 'mRecyclerViewOffersCategorySlider'", RecyclerViewNestedHorizontal.class);
    target.mTextViewOffersCategorySeeAll = Utils.findRequiredViewAsType(source, R.id.textViewOffersCategorySeeAll, "field 'mTextViewOffersCategorySeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderOffersCategorySlider target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutOffersCategoryIndicator = null;
    target.mTextViewCategoryTitle = null;
    target.mTextViewCategorySubtitle = null;
    target.mRecyclerViewOffersCategorySlider = null;
    target.mTextViewOffersCategorySeeAll = null;
  }
}
