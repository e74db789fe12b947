package com.daltetra.ui.components.thirdparty;

import android.view.Gravity;

/**
 * A snap helper chosen by gravity. Only the start edge is supported (Gravity.START, LEFT or
 * TOP), which snaps as StartSnapHelper does.
 */
public class GravitySnapHelper extends StartSnapHelper {

    public GravitySnapHelper(int gravity) {
        if (gravity != Gravity.START && gravity != Gravity.LEFT && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Unsupported snap gravity: " + gravity);
        }
    }
}
