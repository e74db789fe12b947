/*
 * Container for CustomToggleButton children. It holds the single-select flag that each button
 * checks when clicked, and can set every direct child button to one state.
 */
package com.daltetra.ui.components.togglebutton;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.util.AttributeSet;

import com.daltetra.ui.base.BaseSubView;

public class CustomToggleButtonGroup extends BaseSubView {
    /**
     * True by default, so a click on any child button clears the others unless this is turned off.
     */
    private boolean mSingleSelectMode = true;

    public CustomToggleButtonGroup(Context context) {
        super(context);
        initialize();
    }

    public CustomToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomToggleButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public CustomToggleButtonGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public boolean getSingleSelectMode() {
        return mSingleSelectMode;
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        this.mSingleSelectMode = singleSelectMode;
    }

    public void setAllChildToggleButtonsState(boolean newState) {
        // Only direct children that are CustomToggleButton instances change. Other views and
        // nested buttons are skipped, and no button listener is called.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i) instanceof CustomToggleButton) {
                ((CustomToggleButton) this.getChildAt(i)).setToggleButtonState(newState);
            }
        }
    }

    @Override
    protected void initialize() {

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
