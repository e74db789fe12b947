/*
 * Shows a horizontally scrolling set of slides with a row of position indicators beneath them.
 * onCreate injects the presenter and adapter, binds the views, attaches itself to the presenter
 * and then runs initialize, which asks the presenter to load slides for the screen width and sets
 * up snapping and a scroll listener. When the presenter hands back the slides,
 * displayLearnMoreSlides builds the indicator from the slide count and fills the adapter. From
 * then on every scroll event moves the indicator to the first fully visible slide; onDestroy
 * detaches the presenter.
 */
package com.daltetra.ui.launch.slider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.components.legacy.general.CustomLinearLayoutSlideIndicator;
import com.daltetra.ui.components.thirdparty.GravitySnapHelper;
import com.daltetra.utils.ScreenUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;

import javax.inject.Inject;

public class LaunchSliderActivity extends BaseActivity implements LaunchSliderMvpView {

    /**
     * Null until getActivityComponent().inject runs in onCreate.
     */
    @Inject
    LaunchSliderMvpPresenter<LaunchSliderMvpView> mPresenter;

    @Inject
    LaunchSliderRecyclerViewAdapter mAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LaunchSliderActivity.class);
    }

    @BindView(R.id.relativeLayoutLaunchSlider)
    RelativeLayout mRelativeLayoutLaunchSlider;

    @BindView(R.id.recyclerViewLaunchSlider)
    RecyclerView mRecyclerViewLaunchSlider;

    /**
     * Stays null until slides arrive, which is why setSelectedIndicatorPosition checks it before
     * use.
     */
    private CustomLinearLayoutSlideIndicator mCustomLinearLayoutSlideIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_slider);

        // Injection has to come before onAttach and initialize, since both use mPresenter; binding
        // comes after setContentView so the views exist.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        // Attach the view to the presenter
        mPresenter.onAttach(this);

        // Runs after onAttach because onLoadLearnMore starts by calling the view's showLoading.
        initialize();
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter's callbacks see no attached view and drop any late
        // result.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void initialize() {
        // The width is sent with the request so the slides can be fetched for this screen size.
        mPresenter.onLoadLearnMore(ScreenUtils.getScreenWidth(this));

        //attach snap helper to the recyclerview
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        // Settled scrolls align a slide's start edge with the list's start.
        snapHelper.attachToRecyclerView(mRecyclerViewLaunchSlider);

        mRecyclerViewLaunchSlider.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //called when scroll state changes
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked again once scrolling stops, so the indicator matches the slide the
                    // snap settled on.
                    setSelectedIndicatorPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also updated while dragging, so the indicator changes as soon as a slide becomes
                // fully visible.
                super.onScrolled(recyclerView, dx, dy);

                //called when recycler view scrolls
                setSelectedIndicatorPosition();
            }
        });
    }

    //region LaunchSliderMvpView Implementation

    @Override
    public void displayLearnMoreSlides(ApiLearnMoreEntity[] learnMoreItems) {
        // Show slide indicators
        mCustomLinearLayoutSlideIndicator = new CustomLinearLayoutSlideIndicator(this, learnMoreItems.length);
        mCustomLinearLayoutSlideIndicator.setShowPlayAndPause(false);
        mCustomLinearLayoutSlideIndicator.initialize();
        mRelativeLayoutLaunchSlider.addView(mCustomLinearLayoutSlideIndicator);

        // Load the images for the slider
        mAdapter.addItems(Arrays.asList(learnMoreItems));
        // The adapter is set only once items exist; until then the list has no adapter.
        mRecyclerViewLaunchSlider.setAdapter(mAdapter);
    }

    //endregion

    private void setSelectedIndicatorPosition() {
        if (mRecyclerViewLaunchSlider != null && mCustomLinearLayoutSlideIndicator != null) {
            // Show the indicator for the current slider scroll position
            int currentLaunchSliderPosition = ((LinearLayoutManager) mRecyclerViewLaunchSlider.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            mCustomLinearLayoutSlideIndicator.setSelectedIndicator(currentLaunchSliderPosition);
        }
    }

    /**
     * Neither accessibility hook does anything on this screen.
     */
    @Override
    public void enableAccessibility() {
        // No code to run
    }

    @Override
    public void disableAccessibility() {
        // No code to run
    }
}
