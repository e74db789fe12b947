/*
 * Binds MoreFragment's five view fields. The constructor finds each id in the inflated view and
 * casts it to the field's type, and unbind clears the fields again. findRequiredViewAsType throws
 * when an id is missing or has the wrong type, naming the quoted field in the message.
 */
package com.daltetra.ui.main.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    // The target is kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.mTextViewHeadingMore = Utils.findRequiredViewAsType(source, R.id.textViewHeadingMore, "field 'mTextViewHeadingMore'", TextView.class);
    target.mTextViewSubHeadingMore = Utils.findRequiredViewAsType(source, R.id.textViewSubHeadingMore, "field 'mTextViewSubHeadingMore'", TextView.class);
    target.mLinearLayoutMoreHeadingsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutMoreHeadingsContainer, "field 'mLinearLayoutMoreHeadingsContainer'", LinearLayout.class);
    target.mTextViewNoMore = Utils.findRequiredViewAsType(source, R.id.textViewNoMore, "field 'mTextViewNoMore'", TextView.class);
    target.mRecyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recyclerViewMore, "field 'mRecyclerViewMore'", RecyclerViewEmptySupport.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws; bind once, unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be garbage-collected while the fragment itself lives
    // on.
    target.mTextViewHeadingMore = null;
    target.mTextViewSubHeadingMore = null;
    target.mLinearLayoutMoreHeadingsContainer = null;
    target.mTextViewNoMore = null;
    target.mRecyclerViewMore = null;
  }
}
