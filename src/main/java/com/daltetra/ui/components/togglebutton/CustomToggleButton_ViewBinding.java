/*
 * Fills CustomToggleButton's three view fields with views found by id under a source view, and
 * sets them back to null in unbind(). CustomToggleButton calls ButterKnife.bind(this, this), so
 * the source and the target are the same view.
 */
package com.daltetra.ui.components.togglebutton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.PassportMobile.R;

public class CustomToggleButton_ViewBinding implements Unbinder {
    private CustomToggleButton target;

    public CustomToggleButton_ViewBinding(CustomToggleButton target) {
        // Uses the target itself as the view hierarchy to search.
        this(target, target);
    }

    public CustomToggleButton_ViewBinding(CustomToggleButton target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent or the
        // view has the wrong type.
        target.mImageViewToggleButton = Utils.findRequiredViewAsType(source, R.id.imageViewToggleButton, "field 'mImageViewToggleButton'", ImageView.class);
        target.mTextViewToggleButtonBackground = Utils.findRequiredViewAsType(source, R.id.textViewToggleButtonBackground, "field 'mTextViewToggleButtonBackground'", TextView.class);
        target.mTextViewToggleButton = Utils.findRequiredViewAsType(source, R.id.textViewToggleButton, "field 'mTextViewToggleButton'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomToggleButton target = this.target;
        // A second unbind throws here, which CustomToggleButton.onDetachedFromWindow catches.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewToggleButton = null;
        target.mTextViewToggleButtonBackground = null;
        target.mTextViewToggleButton = null;
    }
}
