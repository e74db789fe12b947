/*
 * The two modes of the vendors screen that the presenter switches between.
 */
package com.daltetra.ui.components.actionbar;

public enum CustomActionBarVendorsStateEnum {

    LIST_VIEW,
    MAP_VIEW
}
