/*
 * Finds the message text view by id for the no-data holder and clears that field again on unbind.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class ViewHolderNoDataMessage_ViewBinding implements Unbinder {
  private ViewHolderNoDataMessage target;

  public ViewHolderNoDataMessage_ViewBinding(ViewHolderNoDataMessage target, View source) {
    this.target = target;

    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'mTextViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderNoDataMessage target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMessage = null;
  }
}
