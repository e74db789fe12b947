/*
 * List theme states, each with an int value matching its declaration order, from HOME at 0 through
 * FAVORITES at 5.
 */
package com.daltetra.ui.components.list;

public enum ListThemeStateEnum
{
    HOME(0),
    ALL(1),
    DINE(2),
    SHOP(3),
    TRAVEL(4),
    FAVORITES(5);

    private final int mValue;

    ListThemeStateEnum(final int value)
    {
        mValue = value;
    }

    public int getValue()
    {
        return mValue;
    }
}
