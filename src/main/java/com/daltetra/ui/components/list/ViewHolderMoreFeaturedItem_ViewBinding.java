/*
 * Looks up the four views of a featured More row by resource id and stores them in the holder's
 * package-private fields. unbind clears those fields again. ButterKnife.bind in the holder's
 * constructor creates this object, so the lookups happen once per holder rather than on every
 * bind.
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

public class ViewHolderMoreFeaturedItem_ViewBinding implements Unbinder {
  private ViewHolderMoreFeaturedItem target;

  @UiThread
  public ViewHolderMoreFeaturedItem_ViewBinding(ViewHolderMoreFeaturedItem target,
          View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // class; the quoted field name is used in that error message.
    target.mImageViewMoreFeaturedItemIcon = Utils.findRequiredViewAsType(source, R.id.imageViewMoreFeaturedItemIcon, "field 'mImageViewMoreFeaturedItemIcon'", ImageView.class);
    target.mProgressLoaderMoreFeaturedItem = Utils.findRequiredViewAsType(source, R.id.progressLoaderMoreFeaturedItem, "field 'mProgressLoaderMoreFeaturedItem'", SpinKitView.class);
    target.mTextViewMoreFeaturedItemLabel = Utils.findRequiredViewAsType(source, R.id.textViewMoreFeaturedItemLabel, "field 'mTextViewMoreFeaturedItemLabel'", TextView.class);
    target.mTextViewMoreFeaturedItemCaption = Utils.findRequiredViewAsType(source, R.id.textViewMoreFeaturedItemCaption, "field 'mTextViewMoreFeaturedItemCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMoreFeaturedItem target = this.target;
    // Unbind works once per binding; a second call throws instead of silently clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields releases its references to the views.
    target.mImageViewMoreFeaturedItemIcon = null;
    target.mProgressLoaderMoreFeaturedItem = null;
    target.mTextViewMoreFeaturedItemLabel = null;
    target.mTextViewMoreFeaturedItemCaption = null;
  }
}
