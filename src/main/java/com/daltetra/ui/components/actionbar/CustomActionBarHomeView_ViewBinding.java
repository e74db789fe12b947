/*
 * Looks up the two views that CustomActionBarHomeView uses under a source view and assigns them to
 * its fields, then clears those fields again on unbind.
 */
package com.daltetra.ui.components.actionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

public class CustomActionBarHomeView_ViewBinding implements Unbinder {
  private CustomActionBarHomeView target;

  @UiThread
  public CustomActionBarHomeView_ViewBinding(CustomActionBarHomeView target) {
    // With a single argument the view is both target and source, matching ButterKnife.bind(this,
    // this).
    this(target, target);
  }

  @UiThread
  public CustomActionBarHomeView_ViewBinding(CustomActionBarHomeView target, View source) {
    this.target = target;

    // Bind fails at once if the id is absent from the layout or the view is not a TextView, not
    // later when the field is used.
    target.mTextViewActionBarListOrMap = Utils.findRequiredViewAsType(source, R.id.textViewActionBarListOrMap, "field 'mTextViewActionBarListOrMap'", TextView.class);
    target.mCustomSearchViewActionBarSearch = Utils.findRequiredViewAsType(source, R.id.customSearchViewActionBarSearch, "field 'mCustomSearchViewActionBarSearch'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActionBarHomeView target = this.target;
    // Clearing target first makes a second unbind throw, which is the exception the view's
    // onDetachedFromWindow catches.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewActionBarListOrMap = null;
    target.mCustomSearchViewActionBarSearch = null;
  }
}
