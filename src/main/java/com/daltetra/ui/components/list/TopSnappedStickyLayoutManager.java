/*
 * Sticky-header layout manager whose scrollToPosition places the target item at the top of the
 * list instead of scrolling just enough to show it.
 */
package com.daltetra.ui.components.list;

import android.content.Context;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public final class TopSnappedStickyLayoutManager
    extends StickyLayoutManager {

  public TopSnappedStickyLayoutManager(Context context, StickyHeaderHandler stickyHeaderHandler) {
    super(context, stickyHeaderHandler);
  }

  @Override public void scrollToPosition(int position) {
    // An offset of 0 aligns the item's start edge with the list's start.
    super.scrollToPositionWithOffset(position, 0);
  }
}
