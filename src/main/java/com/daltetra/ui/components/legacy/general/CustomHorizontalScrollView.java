/*
 * A horizontal scroller that pages through equal-width items, one per view width. Flings past the
 * distance and speed thresholds move one item left or right. Any other released gesture snaps to
 * the nearest item. Each move updates the zero-based active index and tells the optional listener.
 * moveToItem jumps to an index from code and also sends a before-moving event. With touch
 * disabled, touches are consumed and never intercepted, so the view only moves from code.
 */
package com.daltetra.ui.components.legacy.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView implements View.OnTouchListener, GestureDetector.OnGestureListener {

    /**
     * Receives the new active index after each move, and a notice before moves made through
     * moveToItem.
     */
    public interface CustomHorizontalScrollViewEventListener{
        void onScrollViewMovingToNewItem(int newActiveItem);
        void onBeforeScrollViewMoving();
    }

    /**
     * Zero-based index of the item that is showing; flings keep it between 0 and mTotalItems - 1.
     */
    private int mActiveItem = 0;
    private int mTotalItems = 0;

    /**
     * Flings count only past 5 px of horizontal travel and above 300 px/s of horizontal speed.
     */
    private final static int SWIPE_MIN_DISTANCE = 5;
    private final static int SWIPE_THRESHOLD_VELOCITY = 300;

    private GestureDetector mGestureDetector;
    private boolean mTouchEnabled = true;
    private CustomHorizontalScrollViewEventListener mCustomHorizontalScrollViewEventListener;

    /**
     * Only this constructor and the two that chain to it create the gesture detector and install
     * the touch listener.
     */
    public CustomHorizontalScrollView(Context context, int totalItems) {
        this(context);
        this.mTotalItems = totalItems;
        mGestureDetector = new GestureDetector(this);
        setOnTouchListener(this);
    }

    public CustomHorizontalScrollView(Context context, int totalItems,
                                      CustomHorizontalScrollViewEventListener horizontalScrollViewEventListener) {
        this(context, totalItems);
        this.mCustomHorizontalScrollViewEventListener = horizontalScrollViewEventListener;
    }

    public CustomHorizontalScrollView(Context context, int totalItems,
                                      CustomHorizontalScrollViewEventListener horizontalScrollViewEventListener,
                                      boolean touchEnabled) {
        this(context, totalItems, horizontalScrollViewEventListener);
        this.mTouchEnabled = touchEnabled;
    }

    /**
     * Fills a FrameLayout parent, so each item width equals this view's width.
     */
    public CustomHorizontalScrollView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Consuming the event while disabled keeps the scroller from moving under the finger.
        if (!mTouchEnabled) {
            return true;
        }

        // A recognised fling has already moved the view in onFling, so the event ends here.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            int scrollX = getScrollX();
            int featureWidth = v.getMeasuredWidth();
            // Rounds to the nearest item. Example: scrollX 700 and width 400 give (700 + 200) /
            // 400 = 2, so the view scrolls to 800.
            mActiveItem = ((scrollX + (featureWidth / 2)) / featureWidth);
            int scrollTo = mActiveItem * featureWidth;
            smoothScrollTo(scrollTo, 0);
            // The listener is told even when the index is unchanged.
            notifyEventListenerMoveToItem();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled the view never intercepts, so touches reach its children.
        return mTouchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {
            //right to left swipe
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                int featureWidth = getMeasuredWidth();
                // Clamps at the last item. Example: with 5 items and index 4, the index stays 4
                // and the view scrolls back to item 4.
                mActiveItem = (mActiveItem < (mTotalItems - 1)) ?  mActiveItem + 1 : mTotalItems - 1;
                smoothScrollTo(mActiveItem * featureWidth, 0);
                notifyEventListenerMoveToItem();
                return true;
            }
            //left to right swipe
            else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                int featureWidth = getMeasuredWidth();
                // Clamps at the first item, so a right swipe on item 0 scrolls back to 0.
                mActiveItem = (mActiveItem > 0) ? mActiveItem - 1 : 0;
                smoothScrollTo(mActiveItem * featureWidth, 0);
                notifyEventListenerMoveToItem();
                return true;
            }
        }
        catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    public int getActiveItem() {
        return mActiveItem;
    }

    /**
     * The index is used as given. Before layout the measured width is 0, so the view scrolls to 0.
     */
    public void moveToItem(int item, boolean animate){
        // Only moves made from code send the before-moving event; gestures send only the move
        // event.
        notifyEventListenerBeforeMoving();
        this.mActiveItem = item;
        int featureWidth = getMeasuredWidth();
        int scrollTo = this.mActiveItem * featureWidth;
        if(animate){
            smoothScrollTo(scrollTo, 0);
        }
        else{
            scrollTo(scrollTo, 0);
        }
        notifyEventListenerMoveToItem();
    }

    private void notifyEventListenerBeforeMoving(){
        if(mCustomHorizontalScrollViewEventListener != null){
            mCustomHorizontalScrollViewEventListener.onBeforeScrollViewMoving();
        }
    }

    private void notifyEventListenerMoveToItem(){
        if(mCustomHorizontalScrollViewEventListener != null){
            mCustomHorizontalScrollViewEventListener.onScrollViewMovingToNewItem(mActiveItem);
        }
    }
}
