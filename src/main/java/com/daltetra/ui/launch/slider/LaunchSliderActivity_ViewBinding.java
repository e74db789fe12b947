/*
 * Looks up the activity's two views by id, stores them in its fields, and clears them again on
 * unbind.
 */
package com.daltetra.ui.launch.slider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class LaunchSliderActivity_ViewBinding implements Unbinder {
  private LaunchSliderActivity target;

  @UiThread
  public LaunchSliderActivity_ViewBinding(LaunchSliderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchSliderActivity_ViewBinding(LaunchSliderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name appears in
    // that error.
    target.mRelativeLayoutLaunchSlider = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLaunchSlider, "field 'mRelativeLayoutLaunchSlider'", RelativeLayout.class);
    target.mRecyclerViewLaunchSlider = Utils.findRequiredViewAsType(source, R.id.recyclerViewLaunchSlider, "field 'mRecyclerViewLaunchSlider'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchSliderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutLaunchSlider = null;
    target.mRecyclerViewLaunchSlider = null;
  }
}
