/*
 * Binds WebActivity's web frame by id and clears it on unbind. The one-argument constructor
 * searches the window's decor view, so setContentView must already have run. If the view is
 * missing, findRequiredViewAsType throws and binding fails.
 */
package com.daltetra.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mFrameLayoutWebView = Utils.findRequiredViewAsType(source, R.id.frameLayoutWebView, "field 'mFrameLayoutWebView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutWebView = null;
  }
}
