/*
 * Binds and unbinds the three views of a filter group pill: the label, the pill layout and the
 * drop-down arrow. The constructor stores each view from the root on the holder, and unbind sets
 * the holder's fields to null. ButterKnife.bind finds this class by the holder's name.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class ViewHolderQueryParameterIconSingleSlide_ViewBinding implements Unbinder {
  private ViewHolderQueryParameterIconSingleSlide target;

  public ViewHolderQueryParameterIconSingleSlide_ViewBinding(
      ViewHolderQueryParameterIconSingleSlide target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class, naming the field
    // in the error.
    target.mTextViewGroup = Utils.findRequiredViewAsType(source, R.id.textViewGroup, "field 'mTextViewGroup'", TextView.class);
    target.mLinearLayoutGroups = Utils.findRequiredViewAsType(source, R.id.linearLayoutGroups, "field 'mLinearLayoutGroups'", LinearLayout.class);
    target.mImageViewDropDown = Utils.findRequiredViewAsType(source, R.id.imageViewDropDown, "field 'mImageViewDropDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderQueryParameterIconSingleSlide target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewGroup = null;
    target.mLinearLayoutGroups = null;
    target.mImageViewDropDown = null;
  }
}
