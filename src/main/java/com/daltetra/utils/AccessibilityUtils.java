package com.daltetra.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityUtils {

    // Lets the event that triggered the announcement (a click, a focus) be spoken first.
    private static final long ANNOUNCEMENT_DELAY_MS = 500;
    // Lets the announcement be spoken before the callback moves focus or changes the screen.
    private static final long CALLBACK_DELAY_MS = 1000;

    private AccessibilityUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * True when any accessibility service is on.
     */
    public static boolean isAccessibilityManagerEnabled(Context context) {
        AccessibilityManager manager = getAccessibilityManager(context);
        return manager != null && manager.isEnabled();
    }

    /**
     * True when explore-by-touch (as used by screen readers) is on.
     */
    public static boolean isExploreByTouchEnabled(Context context) {
        AccessibilityManager manager = getAccessibilityManager(context);
        return manager != null && manager.isTouchExplorationEnabled();
    }

    public static void announceForAccessibility(View view, String message, boolean delayed) {
        announceForAccessibility(view, message, delayed, null);
    }

    /**
     * Announces the message through the view, after a short delay when delayed is true. The
     * callback, if any, runs once the announcement has had time to be spoken. An empty message
     * is not announced, but the callback still runs.
     */
    public static void announceForAccessibility(final View view, final String message, boolean delayed,
                                                final Runnable callback) {
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.isNullOrEmpty(message)) {
                    view.announceForAccessibility(message);
                }
                if (callback != null) {
                    view.postDelayed(callback, CALLBACK_DELAY_MS);
                }
            }
        }, delayed ? ANNOUNCEMENT_DELAY_MS : 0);
    }

    /**
     * Sets the activity title, which screen readers read for the window, and announces a
     * non-empty title. When delayed is true this happens after a short delay. The callback, if
     * any, runs afterwards.
     */
    public static void setAccessibilityTitle(final Activity activity, final String title, boolean delayed,
                                             final Runnable callback) {
        if (activity == null) {
            return;
        }
        activity.setTitle(title);
        announceForAccessibility(activity.getWindow().getDecorView(), title, delayed, callback);
    }

    /**
     * Moves accessibility focus to the view and sends a view-focused event (focused true), or
     * clears the view's accessibility focus (focused false).
     */
    public static void setAccessibilityEventViewFocused(View view, boolean focused) {
        if (view == null) {
            return;
        }
        if (focused) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
        }
    }

    /**
     * Screen readers visit the view after the view with the given id.
     */
    public static void setAccessibilityTraversalAfter(View view, int afterViewId) {
        if (view != null) {
            view.setAccessibilityTraversalAfter(afterViewId);
        }
    }

    private static AccessibilityManager getAccessibilityManager(Context context) {
        if (context == null) {
            return null;
        }
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
