/*
 * Looks up the four views CustomActionBarView uses under a source view, assigns each to its field,
 * and clears all of them on unbind.
 */
package com.daltetra.ui.components.actionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.renvovia.PassportMobile.R;

public class CustomActionBarView_ViewBinding implements Unbinder {
  private CustomActionBarView target;

  @UiThread
  public CustomActionBarView_ViewBinding(CustomActionBarView target) {
    // The view serves as both target and source, matching ButterKnife.bind(this, this).
    this(target, target);
  }

  @UiThread
  public CustomActionBarView_ViewBinding(CustomActionBarView target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the inflated layout or has the wrong
    // view type, so a layout mismatch shows up at bind time.
    target.mTextViewActionBarFilter = Utils.findRequiredViewAsType(source, R.id.textViewActionBarFilter, "field 'mTextViewActionBarFilter'", TextView.class);
    target.mImageViewFilterIndicator = Utils.findRequiredViewAsType(source, R.id.imageViewFilterIndicator, "field 'mImageViewFilterIndicator'", ImageView.class);
    target.mTextViewActionBarListOrMap = Utils.findRequiredViewAsType(source, R.id.textViewActionBarListOrMap, "field 'mTextViewActionBarListOrMap'", TextView.class);
    target.mCustomSearchViewActionBarSearch = Utils.findRequiredViewAsType(source, R.id.customSearchViewActionBarSearch, "field 'mCustomSearchViewActionBarSearch'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActionBarView target = this.target;
    // target is cleared before the fields, so a second unbind throws, and the view's detach code
    // catches that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, and any use of them after unbind will fail
    // with a NullPointerException.
    target.mTextViewActionBarFilter = null;
    target.mImageViewFilterIndicator = null;
    target.mTextViewActionBarListOrMap = null;
    target.mCustomSearchViewActionBarSearch = null;
  }
}
