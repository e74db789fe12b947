/*
 * View holder for a category heading that binds no views and forwards only the position to the
 * base class.
 */
package com.daltetra.ui.components.list;

import android.view.View;

import butterknife.ButterKnife;

import com.daltetra.ui.base.BaseViewHolder;

public class ViewHolderCategoryHeading
    extends BaseViewHolder {

  public ViewHolderCategoryHeading(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  @Override public void onBind(int position, Object item) {
    // Calls the base class's one-argument onBind, so the item itself is not passed on.
    super.onBind(position);
  }

  @Override protected void clear() {

  }
}
