// Stand-in for StickyHeaders: marks adapter data items whose rows stick to the top.
package com.brandongogetap.stickyheaders.exposed;

/**
 * Adapter data items of this type are shown as sticky headers.
 */
public interface StickyHeader {
}
