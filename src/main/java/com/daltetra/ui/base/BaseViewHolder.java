package com.daltetra.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Base of the list holders. Adapters hand each bind to onBind; the holder remembers the position
 * it was last bound at.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Drops the holder's bound data.
     */
    protected abstract void clear();

    public void onBind(int position) {
        mCurrentPosition = position;
    }

    /**
     * Subclasses read and cast the item themselves.
     */
    public void onBind(int position, Object item) {
        onBind(position);
    }

    /**
     * The position passed to the last onBind.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Called when the holder's view leaves the screen.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Moves the accessibility focus to the holder's view.
     */
    public void onFocus() {
        itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
