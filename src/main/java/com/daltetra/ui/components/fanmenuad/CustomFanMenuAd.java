/*
 * Shows one tappable ad image with a loading spinner. Construction inflates the layout and binds
 * the image and spinner fields. bindData then loads the image with Glide and hides the spinner
 * when loading ends. It also wires a tap that opens vendor details when the hosting context is a
 * BaseVendorActivity. Detaching releases the bindings, so bindData and setEnabledState need a view
 * that is still bound.
 */
package com.daltetra.ui.components.fanmenuad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

/**
 * <h1>Custom Fan Menu Ad</h1><br/>
 * class that handles the view for
 * the Fan Menu Ad component
 *
 */
public class CustomFanMenuAd extends BaseSubView {

    /**
     * Root of the inflated layout; its context drives the Glide request and the vendor-activity
     * check in bindData.
     */
    private View mView;
    private Unbinder mUnbinder;

    /**
     * Set by CustomFanMenuAd_ViewBinding during bind and reset to null by unbind, as is
     * mProgressLoader.
     */
    ImageView mImageViewAdImage;

    SpinKitView mProgressLoader;

    public CustomFanMenuAd(Context context) {
        super(context);
        initialize();
    }

    public CustomFanMenuAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void disableAccessibility() {
    }

    @Override
    public void enableAccessibility() {
    }

    @Override
    protected void initialize() {
        // Inflating with a null root applies no parent params, so MATCH_PARENT params are set by
        // hand before the view is added.
        mView = inflate(getContext(), R.layout.component_fan_menu_ad, null);
        mView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(mView);
        // Runs after addView so the required ids can be found under this view; a missing id makes
        // the bind throw.
        mUnbinder = ButterKnife.bind(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // unbind throws IllegalStateException once the bindings are already cleared, for example
        // on a second detach; swallowing it still lets super run.
        try {
            if (mUnbinder != null) {
                mUnbinder.unbind();
            }
        } catch (IllegalStateException e) {
            //Ignore error
        }
        super.onDetachedFromWindow();
    }

    public void bindData(final ApiFanMenuAdEntity entity) {
        mImageViewAdImage.setContentDescription(entity.getAltText());
        final Context context = mView.getContext();
        // When the context is not valid, no image request is made and the spinner stays as the
        // layout left it.
        if (CommonUtils.isValidContext(context)) {
            Glide.with(context)
                    .load(entity.getImageURL())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mProgressLoader.setVisibility(GONE);
                            // Returning false leaves Glide to put the result or error into the
                            // target itself; the listener only changes visibility.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The image is made visible only on a successful load; on failure only
                            // the spinner is hidden.
                            mImageViewAdImage.setVisibility(VISIBLE);
                            mProgressLoader.setVisibility(GONE);
                            return false;
                        }
                    })
                    .into(mImageViewAdImage);
        }

        // Outside a BaseVendorActivity no click listener is set, so taps on the image do nothing.
        if (mView.getContext() instanceof BaseVendorActivity) {
            mImageViewAdImage.setOnClickListener(view -> {
                BaseVendorActivity baseVendorActivity = (BaseVendorActivity) mView.getContext();
                baseVendorActivity.onOpenVendorDetailsView(
                        entity.getVendorName(),
                        entity.getVendorID(),
                        entity.getMapPinID(),
                        entity.getMobileAdID()
                );
            });
        }
    }

    /**
     * Turns taps and focus on the ad image on or off together.
     */
    public void setEnabledState(boolean state) {
        mImageViewAdImage.setClickable(state);
        mImageViewAdImage.setFocusable(state);
    }

    @Override
    public int isNotificationPermissionGranted() {
        NotificationManagerCompat managerCompat  = NotificationManagerCompat.from(getContext());
        // Maps the system notification setting to 1 when enabled and 0 when not.
        return managerCompat.areNotificationsEnabled() ? 1 : 0;
    }
}
