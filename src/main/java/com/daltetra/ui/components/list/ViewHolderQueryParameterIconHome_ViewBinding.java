/*
 * Binds and unbinds the three views of a home slider row holder. The constructor looks each view
 * up by resource id in the given root and stores it on the holder's field, and unbind sets those
 * fields back to null. ButterKnife finds this class by the holder's class name plus
 * "_ViewBinding", so the class name and the field names must keep matching the holder.
 */
package com.daltetra.ui.components.list;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.renvovia.PassportMobile.R;

public class ViewHolderQueryParameterIconHome_ViewBinding implements Unbinder {
  private ViewHolderQueryParameterIconHome target;

  public ViewHolderQueryParameterIconHome_ViewBinding(ViewHolderQueryParameterIconHome target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mRecyclerViewQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewQueryParameterIconSlider, "field 'mRecyclerViewQueryParameterIconSlider'", RecyclerViewNestedHorizontal.class);
    target.mTextWelcome = Utils.findRequiredViewAsType(source, R.id.txtWelcome, "field 'mTextWelcome'", TextView.class);
    target.mRelativeLayoutQueryParameterIconSlider = Utils.findRequiredViewAsType(source, R.id.relativeLayoutQueryParameterIconSlider, "field 'mRelativeLayoutQueryParameterIconSlider'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderQueryParameterIconHome target = this.target;
    // Setting this.target to null before clearing the fields makes a second unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewQueryParameterIconSlider = null;
    target.mTextWelcome = null;
    target.mRelativeLayoutQueryParameterIconSlider = null;
  }
}
