package com.daltetra.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    // A visible-frame gap larger than this is taken to be the soft keyboard.
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private KeyboardUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Hides the soft keyboard shown for the view's window. Does nothing for a null view.
     */
    public static void hideSoftInput(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard when hidden, hides it when shown.
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * True when the root view's visible frame is cut at the bottom by more than a keyboard's
     * minimum height.
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int heightDiff = rootView.getBottom() - visibleFrame.bottom;
        float density = rootView.getResources().getDisplayMetrics().density;
        return heightDiff > KEYBOARD_MIN_HEIGHT_DP * density;
    }
}
