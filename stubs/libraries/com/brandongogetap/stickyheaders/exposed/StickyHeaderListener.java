// Stand-in for StickyHeaders: told when a header starts or stops sticking to the top.
package com.brandongogetap.stickyheaders.exposed;

import android.view.View;

/**
 * Receives the pinned header view and the adapter position it shows.
 */
public interface StickyHeaderListener {

    void headerAttached(View headerView, int adapterPosition);

    void headerDetached(View headerView, int adapterPosition);
}
