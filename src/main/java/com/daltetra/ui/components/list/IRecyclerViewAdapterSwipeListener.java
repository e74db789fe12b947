/*
 * Callbacks reporting that the SwipeLayout at a given adapter position opened or closed.
 */
package com.daltetra.ui.components.list;

import com.daimajia.swipe.SwipeLayout;

public interface IRecyclerViewAdapterSwipeListener
{
    void onSwipeViewOpen(SwipeLayout layout, int position);
    void onSwipeViewClose(SwipeLayout layout, int position);
}
