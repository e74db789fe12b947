// Stand-in for BottomNavigationViewEx: the design BottomNavigationView plus helpers acting on its item views.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Works on the BottomNavigationItemView children of the design BottomNavigationMenuView. The
 * label scale and icon margin live in private fields of the item view, so those are set by
 * reflection.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False makes the selected label keep the inactive label's size and position (true leaves the
     * items as they are).
     */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView smallLabel = getField(item, "smallLabel");
            TextView largeLabel = getField(item, "largeLabel");
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
            setEqualLabelScale(item);
        }
        menuView.updateMenuView();
    }

    /**
     * True shows only the selected item's label; false labels every item.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * True lets the selected item widen and shift its neighbours.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Label text size in sp, for the selected and the unselected label.
     */
    public void setTextSize(float sp) {
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView smallLabel = getField(item, "smallLabel");
            TextView largeLabel = getField(item, "largeLabel");
            smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            setEqualLabelScale(item);
        }
        menuView.updateMenuView();
    }

    /**
     * Top margin in px of the icon of the item at index.
     */
    public void setIconMarginTop(int index, int marginTop) {
        BottomNavigationItemView item = getBottomNavigationItemView(index);
        setField(item, "defaultMargin", marginTop);
        View icon = getField(item, "icon");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        params.topMargin = marginTop;
        icon.setLayoutParams(params);
        getBottomNavigationMenuView().updateMenuView();
    }

    public int getItemCount() {
        return getMenu().size();
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getBottomNavigationMenuView().getChildAt(position);
    }

    /**
     * The scale factors the item view computes for two labels of the same size.
     */
    private static void setEqualLabelScale(BottomNavigationItemView item) {
        setField(item, "scaleUpFactor", 1f);
        setField(item, "scaleDownFactor", 1f);
        setField(item, "shiftAmount", 0f);
    }

    private BottomNavigationMenuView getBottomNavigationMenuView() {
        return (BottomNavigationMenuView) getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> T getField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
