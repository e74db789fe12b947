/*
 * Looks up the icon, spinner and label views of a plain More row by resource id and stores them
 * into the holder's fields. unbind clears them again. It is created by ButterKnife.bind in the
 * holder's constructor.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderMoreItem_ViewBinding implements Unbinder {
  private ViewHolderMoreItem target;

  @UiThread
  public ViewHolderMoreItem_ViewBinding(ViewHolderMoreItem target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another class, naming the field in the
    // message.
    target.mImageViewMoreItemIcon = Utils.findRequiredViewAsType(source, R.id.imageViewMoreItemIcon, "field 'mImageViewMoreItemIcon'", ImageView.class);
    target.mProgressLoaderMoreItem = Utils.findRequiredViewAsType(source, R.id.progressLoaderMoreItem, "field 'mProgressLoaderMoreItem'", SpinKitView.class);
    target.mTextViewMoreItemLabel = Utils.findRequiredViewAsType(source, R.id.textViewMoreItemLabel, "field 'mTextViewMoreItemLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMoreItem target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewMoreItemIcon = null;
    target.mProgressLoaderMoreItem = null;
    target.mTextViewMoreItemLabel = null;
  }
}
