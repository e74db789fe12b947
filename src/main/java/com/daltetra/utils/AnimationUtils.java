package com.daltetra.utils;

import android.view.View;

public final class AnimationUtils {

    private static final long DURATION_SHOW_OR_HIDE = 300;

    private AnimationUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Fades the view in (made visible first) or out (made gone at the end). The end action, if
     * any, runs when the fade is over.
     */
    public static void handleShowOrHideView(final View view, final boolean show, final Runnable endAction) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate()
                .alpha(show ? 1f : 0f)
                .setDuration(DURATION_SHOW_OR_HIDE)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!show) {
                            view.setVisibility(View.GONE);
                        }
                        if (endAction != null) {
                            endAction.run();
                        }
                    }
                });
    }
}
