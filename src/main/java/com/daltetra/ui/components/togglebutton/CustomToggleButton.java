/*
 * Compound view that inflates a toggle layout holding an icon, a main label and a background
 * label, binds those views through ButterKnife, and switches a selected state on each click.
 * Styled attributes are stored in fields before initialize() applies them to the views. A click
 * works out the new state, clears all buttons of an enclosing single-select
 * CustomToggleButtonGroup, sets the state, makes an accessibility announcement when accessibility
 * is on, and then tells the listener. The parent group is looked up on attach, and the view
 * bindings are released on detach.
 */
package com.daltetra.ui.components.togglebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.ui.base.BaseSubView;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

public class CustomToggleButton extends BaseSubView {
    ImageView mImageViewToggleButton;
    TextView mTextViewToggleButton;
    TextView mTextViewToggleButtonBackground;
    private Drawable mBackgroundSelector;
    private ICustomToggleButtonEventsListener mEventsListener;
    private boolean mIsToggled = false;
    private boolean mIsToggledByDefault = false;
    private boolean mDeselectAllowed = true;
    private Drawable mIconSrc;
    private Drawable mIconSrcToggled;
    private boolean mShowIcon = false;
    private String mButtonText;
    private String mButtonTextBackground;
    private ColorStateList mButtonTextSelector;
    private Unbinder mUnbinder;
    private View mView;
    private CustomToggleButtonGroup mParentCustomToggleButtonGroup;

    public interface ICustomToggleButtonEventsListener {
        void onToggleClicked(boolean toggleState);
    }

    public CustomToggleButton(Context context) {
        super(context);
        initialize();
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The fields must be filled before initialize() runs, because it reads them. The other
        // constructors leave them at their defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton);
        try {
            mButtonText = a.getString(5);
            mButtonTextBackground = a.getString(6);
            mButtonTextSelector = a.getColorStateList(7);
            mShowIcon = a.getBoolean(4, false);
            mIconSrc = a.getDrawable(2);
            mIconSrcToggled = a.getDrawable(3);
            mBackgroundSelector = a.getDrawable(0);
            mIsToggledByDefault = a.getBoolean(8, false);
            mDeselectAllowed = a.getBoolean(1, true);
        } finally {
            // Returns the TypedArray even if one of the reads throws.
            a.recycle();
        }

        initialize();
    }


    public CustomToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public CustomToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    protected void initialize() {
        // With a null root, inflate returns the layout's own root view without attaching it. That
        // view is then sized to fill this one and added as a child.
        mView = inflate(getContext(), com.renvovia.PassportMobile.R.layout.component_toggle_button, null);
        mView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.addView(mView);
        // Binding must come after addView, because the binding looks up the three views by id
        // under this view and fails if any is missing. All the view calls below depend on those
        // fields.
        mUnbinder = ButterKnife.bind(this, this);

        mView.setOnClickListener(view -> {
            // A click turns the button on unless it is already on and deselection is allowed. With
            // mDeselectAllowed false, clicking a button that is on keeps it on: a single-select
            // group clears it and it is then set on again.
            boolean newToggleState = true;
            if (mDeselectAllowed && mIsToggled) {
                newToggleState = false;
            }

            if (mParentCustomToggleButtonGroup != null && mParentCustomToggleButtonGroup.getSingleSelectMode()) {
                // This also clears this button, so setToggleButtonState must follow it. For
                // example, with A on and B clicked, both are cleared and then only B is set.
                mParentCustomToggleButtonGroup.setAllChildToggleButtonsState(false);
            }

            setToggleButtonState(newToggleState);

            if ((AccessibilityUtils.isAccessibilityManagerEnabled(getContext())) || (AccessibilityUtils.isExploreByTouchEnabled(getContext()))) {
                AccessibilityUtils.announceForAccessibility(this, newToggleState ? "" : this.getResources().getString(com.renvovia.PassportMobile.R.string.deactivated), true);
            }

            if (mEventsListener != null) {
                // mIsToggled now equals newToggleState, since it was just set above.
                mEventsListener.onToggleClicked(mIsToggled);
            }
        });

        // The selected state set in setToggleButtonState picks the colour from this ColorStateList
        // and the background from the selector drawable.
        if (mButtonTextSelector != null) {
            mTextViewToggleButton.setTextColor(mButtonTextSelector);
        }

        if (mBackgroundSelector != null) {
            mView.setBackground(mBackgroundSelector);
        }

        if (!CommonUtils.isNullOrEmpty(mButtonTextBackground)) {
            mTextViewToggleButtonBackground.setText(mButtonTextBackground);
            mTextViewToggleButtonBackground.setVisibility(View.VISIBLE);
        } else {
            mTextViewToggleButtonBackground.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mButtonText)) {
            mTextViewToggleButton.setText(mButtonText);
            mTextViewToggleButton.setVisibility(View.VISIBLE);
        } else {
            mTextViewToggleButton.setVisibility(View.GONE);
        }

        // The icon shows only when mShowIcon is set and a normal icon exists. A toggled icon on
        // its own leaves the image hidden.
        if (mShowIcon && mIconSrc != null) {
            mImageViewToggleButton.setImageDrawable(mIconSrc);
            mImageViewToggleButton.setVisibility(View.VISIBLE);
        } else {
            mImageViewToggleButton.setVisibility(View.GONE);
        }

        if (mIsToggledByDefault) {
            setToggleButtonState(true);
        }

        // A content description that was set explicitly is kept. Otherwise the main label text is
        // used.
        if (CommonUtils.isNullOrEmpty(getContentDescription())) {
            setContentDescription(mButtonText);
        }
    }

    public ICustomToggleButtonEventsListener getCustomToggleButtonEventsListener() {
        return mEventsListener;
    }

    public void setCustomToggleButtonEventsListener(ICustomToggleButtonEventsListener eventsListener) {
        mEventsListener = eventsListener;
    }

    public boolean getIsToggled() {
        return mIsToggled;
    }

    public void setIsToggled(boolean IsToggled) {
        // Changes the state without clearing the group or calling the listener, unlike a click.
        mIsToggled = IsToggled;
        setToggleButtonState(IsToggled);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a direct parent of type CustomToggleButtonGroup counts. Until the first attach the
        // field is null, so clicks skip the single-select clearing.
        if (getParent() instanceof CustomToggleButtonGroup) {
            mParentCustomToggleButtonGroup = (CustomToggleButtonGroup) getParent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // unbind sets the three bound view fields to null.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // bindings were already cleared
            }
        }
        super.onDetachedFromWindow();
    }

    public void setToggleButtonState(boolean isToggled) {
        // Setting selected on the root and on the main label switches their selector backgrounds
        // and text colours. The background label is left unchanged.
        mIsToggled = isToggled;
        mView.setSelected(isToggled);
        mTextViewToggleButton.setSelected(isToggled);
        // Without a toggled icon, the image stays as initialize() set it in both states. The
        // image's visibility is never changed here.
        if (mIconSrcToggled != null) {
            Drawable drawable = mIsToggled ? mIconSrcToggled : mIconSrc;
            mImageViewToggleButton.setImageDrawable(drawable);
        }

    }

    @Override
    public int isNotificationPermissionGranted() {
        boolean notificationPermissionGranted = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        int granted = 0;

        if (notificationPermissionGranted) {
            granted = 1;
        }
        return granted;
    }

    @Override
    public void disableAccessibility() {

    }

    @Override
    public void enableAccessibility() {

    }

}
