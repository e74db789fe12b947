/*
 * Binds ListFragment's three view fields by resource id when constructed, and clears them again on
 * unbind.
 */
package com.daltetra.ui.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in its message.
    target.mTextViewNoList = Utils.findRequiredViewAsType(source, R.id.textViewNoList, "field 'mTextViewNoList'", TextView.class);
    target.mSwipeRefreshLayoutList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutList, "field 'mSwipeRefreshLayoutList'", SwipeRefreshLayout.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'mRecyclerViewList'", RecyclerViewEmptySupport.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewNoList = null;
    target.mSwipeRefreshLayoutList = null;
    target.mRecyclerViewList = null;
  }
}
