/*
 * Binds CustomSearchView's five annotated fields to views found by id under a source view, and
 * nulls them again on unbind. The view calls ButterKnife.bind(this, this) when attached, so the
 * view itself is the root that is searched, matching the one-argument constructor.
 */
package com.daltetra.ui.components.search.embedded;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class CustomSearchView_ViewBinding implements Unbinder {
  private CustomSearchView target;

  /**
   * Uses the target as its own source view.
   */
  public CustomSearchView_ViewBinding(CustomSearchView target) {
    this(target, target);
  }

  public CustomSearchView_ViewBinding(CustomSearchView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must contain all five views.
    target.mRelativeLayoutSearchContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSearchContainer, "field 'mRelativeLayoutSearchContainer'", RelativeLayout.class);
    target.mSearchViewOffersSearchEmbedded = Utils.findRequiredViewAsType(source, R.id.searchViewOffersSearchEmbedded, "field 'mSearchViewOffersSearchEmbedded'", SearchView.class);
    target.mSearchViewOffersSearchEmbeddedLoc = Utils.findRequiredViewAsType(source, R.id.searchViewOffersSearchEmbeddedLoc, "field 'mSearchViewOffersSearchEmbeddedLoc'", SearchView.class);
    target.mLinearLayoutSearchInList = Utils.findRequiredViewAsType(source, R.id.linearLayoutSearchInList, "field 'mLinearLayoutSearchInList'", LinearLayout.class);
    target.mTextViewSearchInList = Utils.findRequiredViewAsType(source, R.id.textViewSearchInList, "field 'mTextViewSearchInList'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomSearchView target = this.target;
    // A second unbind throws here. CustomSearchView's onDetachedFromWindow catches this
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutSearchContainer = null;
    target.mSearchViewOffersSearchEmbedded = null;
    target.mSearchViewOffersSearchEmbeddedLoc = null;
    target.mLinearLayoutSearchInList = null;
    target.mTextViewSearchInList = null;
  }
}
