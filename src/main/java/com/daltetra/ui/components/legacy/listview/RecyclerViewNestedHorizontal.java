/*
 * A RecyclerView that asks its parent not to intercept touches while a finger moves over it. This
 * lets its own scrolling win over an enclosing scroll container. Any other touch action withdraws
 * that request.
 */
package com.daltetra.ui.components.legacy.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecyclerViewNestedHorizontal extends RecyclerView
{
    public RecyclerViewNestedHorizontal(Context context)
    {
        super( context );
    }

    public RecyclerViewNestedHorizontal(Context context, AttributeSet attributeSet )
    {
        super( context, attributeSet );
    }

    public RecyclerViewNestedHorizontal(Context context, AttributeSet attributeSet, int defaultStyle )
    {
        super( context, attributeSet, defaultStyle );
    }

    /**
     * The request is made before super handles the event. DOWN, UP and CANCEL clear it, so the
     * parent can intercept again at the start and end of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touch events intercept for nested horizontal RecyclerView inside ScrollView
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            getParent().requestDisallowInterceptTouchEvent( true );
        else
            getParent().requestDisallowInterceptTouchEvent( false );

        return super.onTouchEvent( event );
    }
}
