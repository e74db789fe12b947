/*
 * View holder that binds no fields of its own and shows its item view as inflated, keeping the
 * item only through the base class.
 */
package com.daltetra.ui.components.list;

import android.view.View;

import butterknife.ButterKnife;

import com.daltetra.ui.base.BaseViewHolder;

public class ViewHolderBlank
    extends BaseViewHolder {

  public ViewHolderBlank(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  @Override public void onBind(int position, Object item) {
    super.onBind(position, item);
  }

  /**
   * Nothing to reset, since this holder sets no view state.
   */
  @Override protected void clear() {

  }
}
