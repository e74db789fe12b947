/*
 * Connects the logo field of SplashActivity to its view for ButterKnife. The binding keeps the
 * activity until unbind, which clears both the field and its own reference, so a second unbind
 * throws.
 */
package com.daltetra.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

/**
 * Binds the splash logo to its SplashActivity field and clears it again on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the layout
    // must be set before binding or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mImageViewMainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewMainLogo, "field 'mImageViewMainLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewMainLogo = null;
  }
}
