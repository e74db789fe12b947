// Stand-in for BadgeView: a View laid over its target that draws the badge text or a dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * bindTarget adds this view as a full-size child of the target, which must be a ViewGroup
 * (e.g. a bottom navigation item, a FrameLayout).
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBadgeRect = new RectF();

    private String mBadgeText;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private float mPadding;
    private float mStrokeWidth;
    private boolean mShowShadow = true;

    public QBadgeView(Context context) {
        super(context);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        mPadding = dp(5);
        mBackgroundPaint.setColor(0xFFE84E40);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        mStrokePaint.setColor(color);
        mStrokeWidth = isDpValue ? dp(width) : width;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        // Only a ViewGroup target is accepted here, and the badge is added as its child; the real
        // QBadgeView instead wraps any target view in a container of its own inside the target's
        // parent.
        if (!(targetView instanceof ViewGroup)) {
            throw new IllegalArgumentException("The badge target must be a ViewGroup");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) targetView).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public void hide(boolean animate) {
        mBadgeText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) {
            return;
        }
        float halfWidth;
        float halfHeight;
        if (mBadgeText.isEmpty()) {
            halfWidth = mPadding;
            halfHeight = mPadding;
        } else {
            mTextPaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), mTextBounds);
            halfHeight = mTextBounds.height() / 2f + mPadding;
            halfWidth = Math.max(mTextPaint.measureText(mBadgeText) / 2f + mPadding, halfHeight);
        }

        int gravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection());
        float centerX;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                centerX = mOffsetX + halfWidth;
                break;
            case Gravity.RIGHT:
                centerX = getWidth() - mOffsetX - halfWidth;
                break;
            default:
                centerX = getWidth() / 2f + mOffsetX;
                break;
        }
        float centerY;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                centerY = mOffsetY + halfHeight;
                break;
            case Gravity.BOTTOM:
                centerY = getHeight() - mOffsetY - halfHeight;
                break;
            default:
                centerY = getHeight() / 2f + mOffsetY;
                break;
        }

        mBadgeRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(mBadgeRect, halfHeight, halfHeight, mBackgroundPaint);
        if (mStrokeWidth > 0) {
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRoundRect(mBadgeRect, halfHeight, halfHeight, mStrokePaint);
        }
        if (!mBadgeText.isEmpty()) {
            canvas.drawText(mBadgeText, centerX - mTextPaint.measureText(mBadgeText) / 2f,
                    centerY - mTextBounds.exactCenterY(), mTextPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
