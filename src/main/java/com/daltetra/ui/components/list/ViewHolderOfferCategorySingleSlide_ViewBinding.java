/*
 * Connects ViewHolderOfferCategorySingleSlide's image, name and spinner fields to an inflated
 * slide view and releases them. Each lookup fails with an exception naming the field if the id is
 * absent or has the wrong type. unbind nulls the fields and can succeed only once.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvovia.PassportMobile.R;

public class ViewHolderOfferCategorySingleSlide_ViewBinding implements Unbinder {
    private ViewHolderOfferCategorySingleSlide target;

    public ViewHolderOfferCategorySingleSlide_ViewBinding(ViewHolderOfferCategorySingleSlide target, View source) {
        this.target = target;

        target.mImageViewSlideImage = Utils.findRequiredViewAsType(source, R.id.imageViewSlideImage, "field 'mImageViewSlideImage'", ImageView.class);
        target.mTextViewCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewCategoryName, "field 'mTextViewCategoryName'", TextView.class);
        target.mProgressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'mProgressLoader'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        ViewHolderOfferCategorySingleSlide target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewSlideImage = null;
        target.mTextViewCategoryName = null;
        target.mProgressLoader = null;
    }
}
