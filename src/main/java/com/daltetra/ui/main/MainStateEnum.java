/*
 * Lists the main screen sections the presenter switches between, each holding a fixed integer
 * value.
 */
package com.daltetra.ui.main;

public enum MainStateEnum {

    HOME(0),
    NOTIFICATIONS(1),
    VIEW_OFFERS(2),
    FAVORITES(3),
    MORE(4),
    NONE(5);

    private final int mValue;

    MainStateEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

}
