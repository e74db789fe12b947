/*
 * Connects ViewHolderNotificationItem's view fields to the views of an inflated row and releases
 * them. The constructor looks up each id under source and stores the result on the target. unbind
 * nulls the same fields and can succeed only once per binding.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renvovia.PassportMobile.R;

/**
 * ButterKnife.bind in the holder's constructor creates this object.
 */
public class ViewHolderNotificationItem_ViewBinding implements Unbinder {
    private ViewHolderNotificationItem target;

    public ViewHolderNotificationItem_ViewBinding(ViewHolderNotificationItem target, View source) {
        this.target = target;

        // Fails with an exception naming the quoted field if the id is missing under source or the
        // view is not the given type; all of these views must therefore exist in the row layout.
        target.mSwipeLayoutNotificationItem = Utils.findRequiredViewAsType(source, R.id.swipeLayoutNotificationItem, "field 'mSwipeLayoutNotificationItem'", SwipeLayout.class);
        target.mRelativeLayoutNotificationItemContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNotificationItemContainer, "field 'mRelativeLayoutNotificationItemContainer'", RelativeLayout.class);
        target.mLinearLayoutNotificationItemHeading = Utils.findRequiredViewAsType(source, R.id.LinearLayoutNotificationItemHeading, "field 'mLinearLayoutNotificationItemHeading'", LinearLayout.class);
        target.mTextViewNotificationItemHeading = Utils.findRequiredViewAsType(source, R.id.textViewNotificationItemHeading, "field 'mTextViewNotificationItemHeading'", TextView.class);
        // The separator is a plain View, so no type check or cast is needed.
        target.mViewHorizontalRuleSeparator = Utils.findRequiredView(source, R.id.viewHorizontalRuleSeparator, "field 'mViewHorizontalRuleSeparator'");
        target.mTextViewNotificationItemDate = Utils.findRequiredViewAsType(source, R.id.textViewNotificationItemDate, "field 'mTextViewNotificationItemDate'", TextView.class);
        target.mTextViewNotificationItemSubject = Utils.findRequiredViewAsType(source, R.id.textViewNotificationItemSubject, "field 'mTextViewNotificationItemSubject'", TextView.class);
        target.mTextViewNotificationItemMessage = Utils.findRequiredViewAsType(source, R.id.textViewNotificationItemMessage, "field 'mTextViewNotificationItemMessage'", TextView.class);
        target.mImageViewNotificationItemIcon = Utils.findRequiredViewAsType(source, R.id.imageViewNotificationItemIcon, "field 'mImageViewNotificationItemIcon'", ImageView.class);
        target.mLinearLayoutNotificationItemDelete = Utils.findRequiredViewAsType(source, R.id.linearLayoutNotificationItemDelete, "field 'mLinearLayoutNotificationItemDelete'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolderNotificationItem target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the holder's references into the view tree.
        target.mSwipeLayoutNotificationItem = null;
        target.mRelativeLayoutNotificationItemContainer = null;
        target.mLinearLayoutNotificationItemHeading = null;
        target.mTextViewNotificationItemHeading = null;
        target.mViewHorizontalRuleSeparator = null;
        target.mTextViewNotificationItemDate = null;
        target.mTextViewNotificationItemSubject = null;
        target.mTextViewNotificationItemMessage = null;
        target.mImageViewNotificationItemIcon = null;
        target.mLinearLayoutNotificationItemDelete = null;
    }
}
