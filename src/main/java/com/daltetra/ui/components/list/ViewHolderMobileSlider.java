/*
 * Runs an auto-advancing horizontal carousel of ApiMobileSliderEntity items inside a list row. The
 * constructor sizes the row and attaches a start-gravity snap helper. It also adds a scroll
 * listener that keeps the page indicator and mCurrentSlide on the first fully visible item. onBind
 * fills the adapter and builds the indicator only on the first bind with data; later binds just
 * scroll back to the start. A repeating 8-second countdown moves to the next slide. Touch, the
 * indicator's pause and play, lifecycle callbacks and the accessibility setting start or stop it,
 * and every restart path respects mIsSliderPaused.
 */
package com.daltetra.ui.components.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.general.CountDownTimer;
import com.daltetra.ui.components.legacy.general.CustomLinearLayoutSlideIndicator;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.ui.components.thirdparty.GravitySnapHelper;
import com.daltetra.utils.ScreenUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

public class ViewHolderMobileSlider extends BaseViewHolder implements
        CustomLinearLayoutSlideIndicator.ICustomLinearLayoutSlideIndicatorActionsHandler,
        View.OnTouchListener {

    /**
     * Image area height as a share of screen width; the row adds mContentHeight below it.
     */
    private static final float DEFAULT_SLIDE_IMAGE_HEIGHT_FACTOR = 0.6f;
    /**
     * Milliseconds between automatic slide changes.
     */
    private static final int TIMER_SLIDE_INTERVAL = 8000;

    @BindView(R.id.relativeLayoutMobileSliderSectionTitle)
    RelativeLayout mRelativeLayoutMobileSliderSectionTitle;
    @BindView(R.id.recyclerViewMobileSlider)
    RecyclerViewNestedHorizontal mRecyclerViewMobileSlider;

    private ApiMobileSliderEntity[] mDataItems;
    /**
     * Static, so screen width and content height are read by the first instance and reused by
     * every later one.
     */
    private static int mScreenWidth;
    private static int mContentHeight;
    private MobileSliderRecyclerViewAdapter mAdapter;
    /**
     * True after the user pauses from the indicator; touch and onResume do not restart the timer
     * until play is pressed.
     */
    private boolean mIsSliderPaused = false;
    private CountDownTimer mCountDownTimer;
    /**
     * Tracks whether mCountDownTimer is counting, so startTimer and stopTimer each act at most
     * once per state change.
     */
    private boolean mIsSliderTimerRunning;
    /**
     * Index of the first fully visible slide, updated on scroll; changeSlide advances from it.
     */
    private int mCurrentSlide = 0;
    private CustomLinearLayoutSlideIndicator mCustomLinearLayoutSlideIndicator;

    public ViewHolderMobileSlider(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        if (mScreenWidth == 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(itemView.getContext());
        }

        if (mContentHeight == 0) {
            mContentHeight = itemView.getResources().getDimensionPixelSize(R.dimen.home_view_mobile_slider_content_height);
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Example: a 1080 px screen gives 1080 * 0.6 = 648 px for the image area, plus
        // mContentHeight for the content below.
        params.height = (int) (mScreenWidth * DEFAULT_SLIDE_IMAGE_HEIGHT_FACTOR) + mContentHeight;
        itemView.setLayoutParams(params);

        mAdapter = new MobileSliderRecyclerViewAdapter(mScreenWidth);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(mRecyclerViewMobileSlider);
        mRecyclerViewMobileSlider.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled updates the indicator at every scroll step; this callback repeats the
            // update once scrolling settles, so the resting position is the one recorded.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setSelectedIndicatorPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setSelectedIndicatorPosition();
            }
        });
    }

    /**
     * True only once onBind has stored a non-empty array; after a null or empty array, or after
     * clear, the next onBind takes the data again.
     */
    public boolean isCreated() {
        return mDataItems != null && mDataItems.length > 0;
    }
    @Override
    public void onBind(int position, Object data) {
        super.onBind(position, data);
        mRecyclerViewMobileSlider.setOnTouchListener(this);

        // Only a bind without stored data builds the indicator and fills the adapter; a rebind
        // with data already held ignores the passed data and returns to the first slide.
        if (!isCreated()) {
            mDataItems = (ApiMobileSliderEntity[]) data;
            // An indicator left from an earlier data set is removed before the new one is added,
            // so the title layout holds at most one.
            if (mCustomLinearLayoutSlideIndicator != null) {
                mRelativeLayoutMobileSliderSectionTitle.removeView(mCustomLinearLayoutSlideIndicator);
            }
            setupCustomSlideIndicator();
            mAdapter.addItems(Arrays.asList(mDataItems));
            mRecyclerViewMobileSlider.setAdapter(mAdapter);
        } else {
            mRecyclerViewMobileSlider.getLayoutManager().scrollToPosition(0);
        }

        // With accessibility enabled, the indicator shows the paused state and the slider does not
        // auto-advance.
        if (itemView.getContext() instanceof BaseVendorActivity && ((BaseVendorActivity)itemView.getContext()).isAccessibilityEnabled()) {
            mCustomLinearLayoutSlideIndicator.setStatePause();
            stopTimer();
        } else if (!mIsSliderTimerRunning) {
            startTimer();
        }
    }

    @Override
    protected void clear() {
        // Stopping here and forgetting the data means the next onBind takes the data path again.
        stopTimer();
        mDataItems = null;
    }

    @Override
    public void onPause() {
        stopTimer();
    }

    @Override
    public void onResume() {
        if (itemView.getContext() instanceof BaseVendorActivity && ((BaseVendorActivity)itemView.getContext()).isAccessibilityEnabled()) {
            // With accessibility enabled the timer is not restarted; it is stopped again.
            mCustomLinearLayoutSlideIndicator.setStatePause();
            stopTimer();
        } else if (!mIsSliderPaused && isCreated()) {
            startTimer();
        }
    }

    @Override
    public void onSlideIndicatorChange(int position) {
    }

    @Override
    public void onSlideIndicatorPause() {
        stopTimer();
        mIsSliderPaused = true;
    }

    @Override
    public void onSlideIndicatorPlay() {
        startTimer();
        mIsSliderPaused = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Pressing or dragging stops automatic advance so it does not fight a swipe, and
            // lifting the finger restarts it unless the user paused. Returning false leaves each
            // event to the RecyclerView so it still scrolls.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!mIsSliderPaused && mIsSliderTimerRunning) {
                    stopTimer();
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!mIsSliderPaused && !mIsSliderTimerRunning) {
                    startTimer();
                }
                return false;
        }

        return false;
    }

    /**
     * Builds an indicator sized for mDataItems.length slides. Its rules are changed from
     * bottom-centre to top-end of the title layout, below a spacing_x_large top margin. Requires
     * mDataItems to be set first.
     */
    private void setupCustomSlideIndicator() {
        mCustomLinearLayoutSlideIndicator = new CustomLinearLayoutSlideIndicator(itemView.getContext(), mDataItems.length, this);
        mCustomLinearLayoutSlideIndicator.initialize();
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) mCustomLinearLayoutSlideIndicator.getLayoutParams();
        relativeLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        relativeLayoutParams.setMargins(0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_x_large), 0, 0);
        mRelativeLayoutMobileSliderSectionTitle.addView(mCustomLinearLayoutSlideIndicator);
    }

    private void setSelectedIndicatorPosition() {
        if (mCustomLinearLayoutSlideIndicator != null) {
            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, such as midway
            // between two slides, and that value is passed on unchanged; changeSlide then computes
            // -1 + 1 = 0.
            int pos = ((LinearLayoutManager)mRecyclerViewMobileSlider.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            mCustomLinearLayoutSlideIndicator.setSelectedIndicator(pos);
            mCurrentSlide = pos;
        }
    }

    private void startTimer() {
        // Prevents a second timer from being created while one is already counting.
        if (mIsSliderTimerRunning) {
            return;
        }
        // onFinish advances the slide and calls start() again, so the countdown repeats every 8000
        // ms until cancelled; onTick is unused.
        mCountDownTimer = new CountDownTimer(TIMER_SLIDE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                changeSlide();
                start();
            }
        };
        mCountDownTimer.start();
        mIsSliderTimerRunning = true;
    }

    private void stopTimer() {
        // The null check covers a stop requested before any timer was created.
        if (mIsSliderTimerRunning && mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mIsSliderTimerRunning = false;
        }
    }

    /**
     * Example with 3 slides: from slide 1 it goes to 2, and from slide 2 it wraps to 0 because 2 +
     * 1 is not below 3.
     */
    private void changeSlide() {
        int nextSlide;
        if (mCurrentSlide + 1 < mDataItems.length) {
            nextSlide = mCurrentSlide + 1;
        } else {
            nextSlide = 0;
        }

        // The animated scroll triggers the scroll listener, which then updates the indicator and
        // mCurrentSlide.
        mRecyclerViewMobileSlider.getLayoutManager().smoothScrollToPosition(mRecyclerViewMobileSlider, new RecyclerView.State(), nextSlide);
    }
}
