/*
 * Connects a HomeFragment to the thirteen views of its inflated layout and later disconnects them.
 * The constructor looks up each view by its resource id in the given root view and assigns it,
 * cast to the field's declared type, directly onto the fragment's fields. unbind then drops the
 * fragment reference and sets every one of those fields back to null. The two must be called in
 * that order, once each, and the binding holds the fragment only between them.
 */
package com.daltetra.ui.main.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent from
   * source and names the field in the message, so a layout missing any of these views fails here
   * rather than with a later null dereference.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTextViewNoHome = Utils.findRequiredViewAsType(source, R.id.textViewNoHome, "field 'mTextViewNoHome'", TextView.class);
    target.mSwipeRefreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutHome, "field 'mSwipeRefreshLayoutHome'", SwipeRefreshLayout.class);
    target.mRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recyclerViewHome, "field 'mRecyclerViewHome'", RecyclerViewEmptySupport.class);
    target.mRelativeLayoutComplimentsOf = Utils.findRequiredViewAsType(source, R.id.relativeLayoutComplimentsOf, "field 'mRelativeLayoutComplimentsOf'", RelativeLayout.class);
    target.mRelativeLayoutComplimentsOfContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutComplimentsOfContent, "field 'mRelativeLayoutComplimentsOfContent'", RelativeLayout.class);
    target.mTextViewMsgLine1 = Utils.findRequiredViewAsType(source, R.id.textViewMsgLine1, "field 'mTextViewMsgLine1'", TextView.class);
    target.mTextViewMsgLine2 = Utils.findRequiredViewAsType(source, R.id.textViewMsgLine2, "field 'mTextViewMsgLine2'", TextView.class);
    target.mImageViewComplimentsOfClose = Utils.findRequiredViewAsType(source, R.id.imageViewComplimentsOfClose, "field 'mImageViewComplimentsOfClose'", ImageView.class);
    target.mRelativeLayoutBadgeMessage = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBadgeMessage, "field 'mRelativeLayoutBadgeMessage'", RelativeLayout.class);
    target.mLinearLayoutBadgeTextContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutBadgeTextContent, "field 'mLinearLayoutBadgeTextContent'", LinearLayout.class);
    target.mTextViewMsgHeader = Utils.findRequiredViewAsType(source, R.id.textViewMsgHeader, "field 'mTextViewMsgHeader'", TextView.class);
    target.mTextViewMsgText = Utils.findRequiredViewAsType(source, R.id.textViewMsgText, "field 'mTextViewMsgText'", TextView.class);
    target.mImageViewBadgeExit = Utils.findRequiredViewAsType(source, R.id.imageViewBadgeExit, "field 'mImageViewBadgeExit'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment once unbinding starts.
    this.target = null;

    target.mTextViewNoHome = null;
    target.mSwipeRefreshLayoutHome = null;
    target.mRecyclerViewHome = null;
    target.mRelativeLayoutComplimentsOf = null;
    target.mRelativeLayoutComplimentsOfContent = null;
    target.mTextViewMsgLine1 = null;
    target.mTextViewMsgLine2 = null;
    target.mImageViewComplimentsOfClose = null;
    target.mRelativeLayoutBadgeMessage = null;
    target.mLinearLayoutBadgeTextContent = null;
    target.mTextViewMsgHeader = null;
    target.mTextViewMsgText = null;
    target.mImageViewBadgeExit = null;
  }
}
