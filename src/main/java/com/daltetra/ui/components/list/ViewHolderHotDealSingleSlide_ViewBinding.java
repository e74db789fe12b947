/*
 * Fills and releases the three text view fields of ViewHolderHotDealSingleSlide. Each lookup uses
 * Utils.findRequiredViewAsType and throws when the id is missing or is not a TextView. unbind
 * nulls the fields once and throws if called again.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class ViewHolderHotDealSingleSlide_ViewBinding  implements Unbinder {
  private ViewHolderHotDealSingleSlide target;

  public ViewHolderHotDealSingleSlide_ViewBinding(ViewHolderHotDealSingleSlide target, View source) {
    this.target = target;

    target.mTextViewHotDealVendorName = Utils.findRequiredViewAsType(source, R.id.textViewHotDealVendorName, "field 'mTextViewHotDealVendorName'", TextView.class);
    target.mTextViewHotDealDetails = Utils.findRequiredViewAsType(source, R.id.textViewHotDealDetails, "field 'mTextViewHotDealDetails'", TextView.class);
    // The description uses the field's exact spelling, so error messages match the declared field
    // name.
    target.mtextViewHotDealsDaysLeft = Utils.findRequiredViewAsType(source, R.id.textViewHotDealsDaysLeft, "field 'mtextViewHotDealsDaysLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderHotDealSingleSlide target = this.target;
    // Guards against a repeated unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHotDealVendorName = null;
    target.mTextViewHotDealDetails = null;
    target.mtextViewHotDealsDaysLeft = null;
  }
}
