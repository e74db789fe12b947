/*
 * Connects the four view fields of NotificationsFragment to views found by ID in the inflated
 * layout, and clears them again on unbind. The constructor looks up each ID under source and casts
 * it to the field's type; findRequiredViewAsType throws, naming the field, if a view is missing or
 * of the wrong type.
 */
package com.daltetra.ui.main.notifications;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.mLinearLayoutNotificationsHeadingsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutNotificationsHeadingsContainer, "field 'mLinearLayoutNotificationsHeadingsContainer'", LinearLayout.class);
    target.mTextViewNoNotifications = Utils.findRequiredViewAsType(source, R.id.textViewNoNotifications, "field 'mTextViewNoNotifications'", TextView.class);
    target.mSwipeRefreshLayoutNotifications = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutNotifications, "field 'mSwipeRefreshLayoutNotifications'", SwipeRefreshLayout.class);
    target.mRecyclerViewNotifications = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotifications, "field 'mRecyclerViewNotifications'", RecyclerViewEmptySupport.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind finds null and
    // throws, and the binding holds no reference to the fragment after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNotificationsHeadingsContainer = null;
    target.mTextViewNoNotifications = null;
    target.mSwipeRefreshLayoutNotifications = null;
    target.mRecyclerViewNotifications = null;
  }
}
