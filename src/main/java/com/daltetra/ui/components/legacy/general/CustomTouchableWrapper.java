/*
 * Watches every touch passing through this frame without consuming it. It reports to an optional
 * listener whether the current press began inside a set rectangle, or that the finger lifted. The
 * press position is saved on down and reused for later events until up.
 */
package com.daltetra.ui.components.legacy.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * <h1>Custom Touchable Wrapper</h1><br/>
 * class that handles the view for
 * the Custom Touchable Wrapper component
 *
 */
public class CustomTouchableWrapper extends FrameLayout {

    public interface ITouchableWrapperActionsListener {
        /**
         * Called for each event while pressed when the down point was strictly inside the
         * rectangle; the other down callback covers the rest.
         */
        void onLayoutTouchDownInRestrictBound(); // touch down inside the restricted area
        void onLayoutTouchDown(); // touch down outside the restricted area
        void onLayoutTouchUp(); // finger up event
    }

    private ITouchableWrapperActionsListener mLayoutTouchListener;
    private boolean mIsLayoutTouch;
    /**
     * Rectangle edges in this view's coordinates; all start at 0, so no point is inside until
     * setRestrictArea is called.
     */
    private int mX1, mY1, mX2, mY2;
    private int mCurrentX, mCurrentY;

    public CustomTouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTouchableWrapper(Context context) {
        super(context);
    }

    public void setOnLayoutTouchListener(ITouchableWrapperActionsListener listener) {
        mLayoutTouchListener = listener;
    }

    public void setRestrictArea(int x1, int y1, int x2, int y2) {
        mX1 = x1;
        mX2 = x2;
        mY1 = y1;
        mY2 = y2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN and UP change state. MOVE or CANCEL events re-report the press using the
        // position saved on down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsLayoutTouch = true;
                mCurrentX = (int) event.getX();
                mCurrentY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mIsLayoutTouch = false;
                break;
        }
        if (mLayoutTouchListener != null) {
            if(mIsLayoutTouch){
                // Bounds are exclusive. Example: for the area (0, 0, 100, 100), a down at (50, 50)
                // is inside, but a down at (100, 50) is not.
                if(mX1 < mCurrentX && mCurrentX < mX2 && mY1 < mCurrentY && mCurrentY < mY2) {
                    mLayoutTouchListener.onLayoutTouchDownInRestrictBound();
                }
                else {
                    mLayoutTouchListener.onLayoutTouchDown();
                }
            }
            else{
                mLayoutTouchListener.onLayoutTouchUp();
            }
        }

        // Events always continue to the children, whatever the listener does.
        return super.dispatchTouchEvent(event);
    }
}
