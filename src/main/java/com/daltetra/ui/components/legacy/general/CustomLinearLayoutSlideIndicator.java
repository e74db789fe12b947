/*
 * A row of dot indicators for a slide sequence, with an optional pause/play button pair. The
 * caller sets the item count, the selected index and the play/pause option, then calls initialize
 * to build the children. setSelectedIndicator repaints the dots and reports the change. The
 * buttons swap visibility when tapped, report pause or play to the handler and announce the new
 * state for accessibility. setStatePause and setStatePlay change the buttons from code without
 * notifying the handler.
 */
package com.daltetra.ui.components.legacy.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.ImageUtils;
import com.renvovia.PassportMobile.R;

/**
 * <h1>Custom Linear Layout Slide Indicator</h1><br/>
 * class that handles the view for
 * the Custom Linear Layout Slide
 * Indicator component
 *
 */
public class CustomLinearLayoutSlideIndicator extends LinearLayout {

    /**
     * Told about selection changes and about taps on the pause and play buttons.
     */
    public interface ICustomLinearLayoutSlideIndicatorActionsHandler {
        void onSlideIndicatorChange(int selectedIndicator);
        void onSlideIndicatorPlay();
        void onSlideIndicatorPause();
    }

    private ICustomLinearLayoutSlideIndicatorActionsHandler mActionsHandler;
    private ImageView mImageViewPause;
    private ImageView mImageViewPlay;

    /**
     * Spacing and dot size are read from dimension resources once, when the view is constructed.
     */
    private int mIndicatorSpacingMargin = getResources().getDimensionPixelSize(R.dimen.slide_indicator_margin_left_right);
    private int mIndicatorSpacingMarginTopBottom = getResources().getDimensionPixelSize(R.dimen.slide_indicator_margin_top_bottom);
    private int mIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.slide_indicator_size);
    /**
     * Read only when the dots are built; changing it later does not add or remove dots.
     */
    private int mTotalIndicatorItems;
    private int mSelectedIndicator;
    /**
     * Must be set before initialize; when false, the buttons used by setStatePause and
     * setStatePlay are never created.
     */
    private boolean mShowPlayAndPause = true;

    public CustomLinearLayoutSlideIndicator(Context context, int totalIndicatorItems) {
        this(context);
        this.mTotalIndicatorItems = totalIndicatorItems;
    }

    public CustomLinearLayoutSlideIndicator(Context context, int totalIndicatorItems, ICustomLinearLayoutSlideIndicatorActionsHandler actionsHandler) {
        this(context, totalIndicatorItems);
        this.mActionsHandler = actionsHandler;
    }

    public int getTotalIndicatorItems() {
        return mTotalIndicatorItems;
    }

    public void setTotalIndicatorItems(int totalIndicatorItems) {
        this.mTotalIndicatorItems = totalIndicatorItems;
    }

    public CustomLinearLayoutSlideIndicator(Context context) {
        super(context);
    }

    public CustomLinearLayoutSlideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayoutSlideIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCurrentSelectedIndicator() {
        return this.mSelectedIndicator;
    }

    /**
     * Only stores the index: no dot is repainted and the handler is not called, unlike
     * setSelectedIndicator.
     */
    public void setCurrentSelectedIndicator(int selectedIndicator) {
        this.mSelectedIndicator = selectedIndicator;
    }

    public ICustomLinearLayoutSlideIndicatorActionsHandler getActionsHandler() {
        return mActionsHandler;
    }

    public void setActionsHandler(ICustomLinearLayoutSlideIndicatorActionsHandler actionsHandler) {
        this.mActionsHandler = actionsHandler;
    }

    public boolean getShowPlayAndPause() {
        return mShowPlayAndPause;
    }

    public void setShowPlayAndPause(boolean showPlayAndPause) {
        this.mShowPlayAndPause = showPlayAndPause;
    }

    /**
     * Each call appends another full set of children, because nothing existing is removed first.
     */
    public void initialize() {
        buildSlideIndicators();
    }

    /**
     * Child index matches dot index because the dots are added first. The play/pause container is
     * a RelativeLayout, not an ImageView, so it is skipped. The handler is notified even when the
     * index has not changed.
     */
    public void setSelectedIndicator(int selectedIndex) {
        this.mSelectedIndicator = selectedIndex;
        for(int i = 0 ; i < getChildCount(); i++){
            if(getChildAt(i) instanceof ImageView){
                int resource = (mSelectedIndicator == i) ?
                        R.drawable.circle_indicator_selected : R.drawable.circle_indicator;
                ImageView childView = (ImageView) getChildAt(i);
                if(childView != null) {
                    childView.setImageResource(resource);
                }
            }
        }

        if(this.mActionsHandler != null) {
            this.mActionsHandler.onSlideIndicatorChange(mSelectedIndicator);
        }
    }

    /**
     * Only direct ImageView children are cleared, so the dots; the pause and play images inside
     * the RelativeLayout keep their drawables.
     */
    public void destroy() {
        for(int i = 0 ; i < getChildCount(); i++){
            if(getChildAt(i) instanceof ImageView){
                ImageView childImageView = (ImageView) getChildAt(i);
                if(childImageView.getDrawable() != null) {
                    ImageUtils.clearDrawableImage(childImageView.getDrawable());
                    childImageView.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Shows the play button as in a tap on pause, but does not call the handler or make an
     * announcement.
     */
    public void setStatePause() {
        mImageViewPause.setVisibility(GONE);
        mImageViewPlay.setVisibility(VISIBLE);
        mImageViewPlay.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * The reverse of setStatePause: shows pause, hides play, and does not notify the handler.
     */
    public void setStatePlay() {
        mImageViewPlay.setVisibility(GONE);
        mImageViewPause.setVisibility(VISIBLE);
        mImageViewPause.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void buildSlideIndicators(){
        // These are RelativeLayout params, so the row sits at the bottom centre of a
        // RelativeLayout parent, twice the dot height tall.
        final RelativeLayout.LayoutParams mLayoutParamsFillParent =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, mIndicatorHeight * 2);
        mLayoutParamsFillParent.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLayoutParamsFillParent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLayoutParamsFillParent.bottomMargin = mIndicatorSpacingMarginTopBottom;
        setLayoutParams(mLayoutParamsFillParent);
        setGravity(Gravity.CENTER);

        for(int i = 0 ; i < mTotalIndicatorItems; i++){
            // The dot at the current selected index gets the selected drawable; all others get the
            // plain circle.
            int resource = (mSelectedIndicator == i) ?
                    R.drawable.circle_indicator_selected : R.drawable.circle_indicator;
            ImageView image = new ImageView(getContext());
            image.setImageResource(resource);
            image.setAdjustViewBounds(true);
            final LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only left and right margins are set; vertical room comes from the row height.
            params.setMargins(mIndicatorSpacingMargin,0, mIndicatorSpacingMargin, 0);
            image.setLayoutParams(params);
            this.addView(image);
        }

        if(mShowPlayAndPause) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relativeLayoutParams =
                    new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(relativeLayoutParams);

            // One params object is shared by both buttons, so they get the same size and margins.
            final LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(mIndicatorSpacingMargin, 0, mIndicatorSpacingMargin, 0);

            mImageViewPause = new ImageView(getContext());
            mImageViewPause.setImageResource(R.drawable.vector_ic_pause);
            mImageViewPause.setAdjustViewBounds(true);
            mImageViewPause.setLayoutParams(params);
            mImageViewPause.setClickable(true);
            mImageViewPause.setFocusable(true);
            mImageViewPause.setContentDescription(getResources().getString(R.string.pause));

            mImageViewPlay = new ImageView(getContext());
            mImageViewPlay.setImageResource(R.drawable.vector_ic_play);
            mImageViewPlay.setAdjustViewBounds(true);
            mImageViewPlay.setLayoutParams(params);
            mImageViewPlay.setClickable(true);
            mImageViewPlay.setFocusable(true);
            mImageViewPlay.setContentDescription(getResources().getString(R.string.play));
            // The row starts in the playing state: pause is visible, play is hidden and out of
            // accessibility.
            mImageViewPlay.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            mImageViewPlay.setVisibility(GONE);

            // A tap on pause hides it, shows play, tells the handler, then announces the pause
            // with a callback that moves accessibility focus to the play button.
            mImageViewPause.setOnClickListener((view) -> {
                view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                view.setVisibility(GONE);

                mImageViewPlay.setVisibility(VISIBLE);
                mImageViewPlay.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

                if(mActionsHandler != null) {
                    mActionsHandler.onSlideIndicatorPause();
                }

                AccessibilityUtils.announceForAccessibility(
                        mImageViewPause, getResources().getString(R.string.slider_paused), true, () ->
                                AccessibilityUtils.setAccessibilityEventViewFocused(mImageViewPlay, true));
            });

            // The mirror of the pause tap: shows pause again, reports play, and moves focus back
            // to pause after the announcement.
            mImageViewPlay.setOnClickListener((view) -> {
                view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                view.setVisibility(GONE);

                mImageViewPause.setVisibility(VISIBLE);
                mImageViewPause.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

                if(mActionsHandler != null) {
                    mActionsHandler.onSlideIndicatorPlay();
                }

                AccessibilityUtils.announceForAccessibility(
                        mImageViewPlay, getResources().getString(R.string.slider_playing), true,() ->
                                AccessibilityUtils.setAccessibilityEventViewFocused(mImageViewPause, true));
            });

            // Both buttons share one RelativeLayout and overlap; visibility decides which one
            // shows.
            relativeLayout.addView(mImageViewPause);
            relativeLayout.addView(mImageViewPlay);

            this.addView(relativeLayout);
        }
    }
}
