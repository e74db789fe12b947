// Stand-in for StickyHeaders: gives the layout manager the adapter's data items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/**
 * Implemented by the adapter: item i of the list is the data of adapter position i.
 */
public interface StickyHeaderHandler {

    List<?> getAdapterData();
}
