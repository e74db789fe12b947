// Stand-in for BadgeView: the badge calls MainActivity chains (each setter returns the badge).
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number, text or dot drawn over a target view.
 */
public interface Badge {

    /**
     * Text shown in the badge; "" shows a dot, null hides the badge.
     */
    Badge setBadgeText(String badgeText);

    /**
     * Gravity of the badge inside the target (android.view.Gravity).
     */
    Badge setBadgeGravity(int gravity);

    /**
     * Distance from the edges named by the gravity; for a centred axis, a shift (positive: right
     * or down).
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    /**
     * Shows the badge over the target view.
     */
    Badge bindTarget(View targetView);

    /**
     * Removes the badge from sight (the stand-in never animates).
     */
    void hide(boolean animate);
}
