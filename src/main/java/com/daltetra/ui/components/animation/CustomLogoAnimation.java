/*
 * A logo intro animation for a launch screen: it scales the logo container in, turns it through
 * quarter-turn flips that swap between the "in" and "Out" image pairs, and then either moves the
 * logo up or keeps flipping until a stop is requested. Each phase starts the next from a
 * ViewPropertyAnimator end action, through a Handler post, so the whole sequence is one chain of
 * callbacks on the UI thread. mCurrentAnimationState and mTotalSpins are shared across that chain
 * and read at each hand-off. startPlayingAnimation runs it animated, DisplayLogo runs its first
 * phases instantly, and stopPlayingAnimation only asks the loop to finish.
 */
package com.daltetra.ui.components.animation;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.ui.base.BaseSubView;
import com.daltetra.utils.ScreenUtils;
import com.renvovia.PassportMobile.R;

public class CustomLogoAnimation extends BaseSubView {

    /**
     * Y position the logo container is animated to by the move-up phases; initialize replaces this
     * default with a dimension resource.
     */
    private int mLogoTopY = 100;
    /**
     * Once a stop is pending, the flip loop keeps going until this many spin-out passes have been
     * counted.
     */
    private static final int DEFAULT_MINIMUM_SPINS = 2;

    /**
     * Scale-in and move-up take 800 ms and each quarter turn takes 400 ms; phases are separated by
     * 200 ms posts, and scale-in waits 500 ms before it starts.
     */
    private static final int ANIM_DURATION_1 = 800;
    private static final int ANIM_DURATION_2 = 400;
    private static final int DELAY_DURATION_1 = 200;
    private static final int DELAY_DURATION_2 = 500;

    /**
     * PLAYING keeps the flip loop going, STOP_PENDING lets it finish after the minimum spins, and
     * handleStop sets IDLE; the loop treats any other value as an end and does nothing further.
     */
    private AnimationState mCurrentAnimationState = AnimationState.IDLE;
    /**
     * Only SCALE_IN_SPIN_ONCE_MOVE_UP is tested by the code; any other value sends the chain into
     * the spin-out loop and makes hideComponent fade the whole component.
     */
    private AnimationConfig mCurrentAnimationConfig = AnimationConfig.SCALE_IN_SPIN_ONCE_MOVE_UP;
    private int mMinimumAllowedSpins = DEFAULT_MINIMUM_SPINS;
    /**
     * Count of completed spin-out passes, reset by startPlayingAnimation and raised just before
     * the loop decides whether to continue.
     */
    private int mTotalSpins = 0;
    private boolean mHideOnStop = true;

    public enum AnimationState {
        IDLE,
        PLAYING,
        STOP_PENDING,
        NONE
    }

    public enum AnimationConfig {
        SCALE_IN_SPIN_ONCE_MOVE_UP,
        SCALE_IN_FULL_SPIN,
        FULL_SPIN
    }

    /**
     * Started is reported when scale-in or DisplayLogo begins, and stopped only from handleStop.
     */
    public interface ICustomLogoAnimationActionsHandler {

        void onLogoAnimationStarted();

        void onLogoAnimationStopped();
    }

    @Override
    public void disableAccessibility() {

    }

    @Override
    public void enableAccessibility() {

    }

    @Override
    public int isNotificationPermissionGranted() {
        // Reports the notification setting as 1 when enabled and 0 otherwise.
        return NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? 1 : 0;
    }



    @BindView(R.id.viewBackground)
    View mViewBackground;

    @BindView(R.id.relativeLayoutMainLogo)
    RelativeLayout mRelativeLayoutMainLogo;

    @BindView(R.id.imageViewMainLogo)
    ImageView mImageViewMainLogo;

    @BindView(R.id.imageViewDineShopTravelLogo)
    ImageView mImageViewDineShopTravelLogo;

    @BindView(R.id.imageViewMainLogoOut)
    ImageView mImageViewMainLogoOut;

    @BindView(R.id.imageViewDineShopTravelLogoOut)
    ImageView mImageViewDineShopTravelLogoOut;

    private Unbinder mUnbinder;

    private ICustomLogoAnimationActionsHandler mLogoAnimationActionsHandler;

    public ICustomLogoAnimationActionsHandler getLogoAnimationActionsHandler () {
        return mLogoAnimationActionsHandler;
    }

    public void setLogoAnimationActionsHandler (ICustomLogoAnimationActionsHandler logoAnimationActionsHandler) {
        this.mLogoAnimationActionsHandler = logoAnimationActionsHandler;
    }

    public AnimationState getAnimationState () {
        return mCurrentAnimationState;
    }

    /**
     * Writes the state directly, without the PLAYING check that stopPlayingAnimation makes, so
     * setting STOP_PENDING or IDLE here changes what the loop does at its next decision.
     */
    public void setAnimationState (AnimationState iAnimationState) {
        this.mCurrentAnimationState = iAnimationState;
    }

    public AnimationConfig getAnimationConfig () {
        return mCurrentAnimationConfig;
    }

    public void setAnimationConfig (AnimationConfig animationConfig) {
        this.mCurrentAnimationConfig = animationConfig;
    }

    public boolean getHideComponentOnStop () {
        return mHideOnStop;
    }

    public void setHideComponentOnStop (boolean isHideComponentOnStop) {
        this.mHideOnStop = isHideComponentOnStop;
    }

    public CustomLogoAnimation(Context context) {
        super(context);
        initialize();
    }

    public CustomLogoAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    protected void initialize () {
        // The layout is inflated without a parent, so MATCH_PARENT params are set explicitly
        // before it is added.
        View rootView = inflate(getContext(), R.layout.component_logo_animation, null);
        rootView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        addView(rootView);

        // Binding has to follow addView, because the bound views are looked up inside this view's
        // own hierarchy.
        mUnbinder = ButterKnife.bind(this, this);

        // The container starts one third of the way down the screen, for example at 640 px on a
        // 1920 px tall screen.
        int logoTop = (ScreenUtils.getScreenHeight(getContext()) / 3);

        mLogoTopY = getResources().getDimensionPixelSize(R.dimen.launch_logo_top_y);
        mRelativeLayoutMainLogo.setY(logoTop);
    }

    /**
     * The spin count is reset here so a restarted run needs the full minimum number of spins again
     * after a stop is requested.
     */
    public void startPlayingAnimation () {

        mCurrentAnimationState = AnimationState.PLAYING;
        mTotalSpins = 0;
        animateLogoScaleIn();

    }

    /**
     * Runs the same sequence as startPlayingAnimation, but with zero durations and delays up to
     * the first spin-in. It changes neither the state nor the spin count, so if the chain reaches
     * the spin-out loop, whether it continues depends on the state left by earlier calls.
     */
    public void DisplayLogo () {

        if(mLogoAnimationActionsHandler  != null) {
            mLogoAnimationActionsHandler.onLogoAnimationStarted();
        }

        mRelativeLayoutMainLogo.animate()
                .setStartDelay(0)
                .setDuration(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .withLayer()
                .withEndAction(() -> {

                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        DisplayLogoSpinIn();
                    }, 0);
                });
    }
    /**
     * Only a running animation is marked, so calling this while idle does nothing; the loop ends
     * itself at its next decision point.
     */
    public void stopPlayingAnimation () {
        if(mCurrentAnimationState == AnimationState.PLAYING) {
            mCurrentAnimationState = AnimationState.STOP_PENDING;
        }
    }

    /**
     * Ends every run: the state is reset and listeners are told before the fade-out, so a new
     * start may be requested while the component is still fading.
     */
    private void handleStop () {
        mCurrentAnimationState = AnimationState.IDLE;

        if (mLogoAnimationActionsHandler != null) {
            mLogoAnimationActionsHandler.onLogoAnimationStopped();
        }

        if(mHideOnStop) {
            hideComponent();
        }
    }

    private void animateLogoScaleIn () {

        if(mLogoAnimationActionsHandler  != null) {
            mLogoAnimationActionsHandler.onLogoAnimationStarted();
        }

        mRelativeLayoutMainLogo.animate()
                .setStartDelay(DELAY_DURATION_2)
                .setDuration(ANIM_DURATION_1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .withLayer()
                .withEndAction(() -> {

                    // The Handler binds to the looper of the thread running the end action, which
                    // is the UI thread, and adds a 200 ms pause before the spin-in.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        animateLogoSpinIn();
                    }, DELAY_DURATION_1);

                });
    }

    /**
     * Last phase of the spin-once configuration; it calls handleStop whatever the state is, so a
     * stop request is not needed here.
     */
    private void animateLogoMoveUp () {

        mRelativeLayoutMainLogo.animate()
                .setStartDelay(DELAY_DURATION_1)
                .setDuration(ANIM_DURATION_1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .y(mLogoTopY)
                .withLayer()
                .withEndAction(() -> handleStop());
    }

    private void DisplayLogoMoveUp () {

        mRelativeLayoutMainLogo.animate()
                .setStartDelay(0)
                .setDuration(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .y(mLogoTopY)
                .withLayer()
                .withEndAction(() -> handleStop());
    }

    /**
     * Main logo turns a quarter turn edge-on; the second image starts 400 ms later, so the two
     * flips run back to back rather than together.
     */
    private void animateLogoSpinIn () {
        float nextAngle = mImageViewMainLogo.getRotationY() + 90f;
        float nextAngle1 = mImageViewDineShopTravelLogo.getRotationY() + 90f;

        mImageViewMainLogo.animate()
                .setDuration(ANIM_DURATION_2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle)
                .withLayer();

        mImageViewDineShopTravelLogo.animate()
                .setStartDelay(ANIM_DURATION_2)
                .setDuration(ANIM_DURATION_2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle1)
                .alpha(1.0f)
                .withLayer()
                .withEndAction(() -> {

                    // Once both flips finish, the visible "Out" pair takes over and the "in" pair
                    // is hidden and reset for the next pass.
                    mImageViewDineShopTravelLogoOut.setVisibility(VISIBLE);
                    mImageViewMainLogoOut.setVisibility(VISIBLE);

                    mImageViewMainLogo.setVisibility(GONE);
                    mImageViewDineShopTravelLogo.setVisibility(GONE);

                    // After the reset the next pass turns the main logo from 0 to 90 degrees
                    // (edge-on) and the second image from 270 to 360 degrees (face-on).
                    mImageViewMainLogo.setRotationY(0.0f);
                    mImageViewDineShopTravelLogo.setRotationY(270.0f);

                    mImageViewDineShopTravelLogo.setAlpha(0.0f);

                    Handler handler = new Handler();

                    handler.postDelayed(() -> {
                        // In the spin-once configuration the logo moves up after a single flip;
                        // otherwise the chain enters the spin-out loop.
                        if (mCurrentAnimationConfig == AnimationConfig.SCALE_IN_SPIN_ONCE_MOVE_UP) {
                            animateLogoMoveUp();
                        } else {
                            animateLogoSpinOut();
                        }
                        }, DELAY_DURATION_1);
                });
    }

    /**
     * Same swap and reset as animateLogoSpinIn with zero durations; only the branch differs, using
     * the instant move-up.
     */
    private void DisplayLogoSpinIn () {
        float nextAngle = mImageViewMainLogo.getRotationY() + 90f;
        float nextAngle1 = mImageViewDineShopTravelLogo.getRotationY() + 90f;

        mImageViewMainLogo.animate()
                .setDuration(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle)
                .withLayer();

        mImageViewDineShopTravelLogo.animate()
                .setStartDelay(0)
                .setDuration(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle1)
                .alpha(1.0f)
                .withLayer()
                .withEndAction(() -> {

                    mImageViewDineShopTravelLogoOut.setVisibility(VISIBLE);
                    mImageViewMainLogoOut.setVisibility(VISIBLE);

                    mImageViewMainLogo.setVisibility(GONE);
                    mImageViewDineShopTravelLogo.setVisibility(GONE);

                    mImageViewMainLogo.setRotationY(0.0f);
                    mImageViewDineShopTravelLogo.setRotationY(270.0f);

                    mImageViewDineShopTravelLogo.setAlpha(0.0f);

                    Handler handler = new Handler();

                    handler.postDelayed(() -> {
                        if (mCurrentAnimationConfig == AnimationConfig.SCALE_IN_SPIN_ONCE_MOVE_UP) {
                            DisplayLogoMoveUp();
                        } else {
                            animateLogoSpinOut();
                        }
                    }, DELAY_DURATION_1);
                });
    }


    /**
     * Mirror of animateLogoSpinIn on the "Out" pair: the second image turns first and the main
     * "Out" image follows 400 ms later, then control goes back to the "in" pair.
     */
    private void animateLogoSpinOut () {

        float nextAngle = mImageViewMainLogoOut.getRotationY() + 90f;
        float nextAngle1 = mImageViewDineShopTravelLogoOut.getRotationY() + 90f;

        mImageViewDineShopTravelLogoOut.animate()
                .setDuration(ANIM_DURATION_2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle1)
                .withLayer();

        mImageViewMainLogoOut.animate()
                .setStartDelay(ANIM_DURATION_2)
                .setDuration(ANIM_DURATION_2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotationY(nextAngle)
                .alpha(1.0f)
                .withLayer()
                .withEndAction(() -> {

                    mImageViewMainLogo.setVisibility(VISIBLE);
                    mImageViewDineShopTravelLogo.setVisibility(VISIBLE);

                    mImageViewDineShopTravelLogoOut.setVisibility(GONE);
                    mImageViewMainLogoOut.setVisibility(GONE);

                    // Reset mirrors the spin-in one, so the next spin-out turns the second image 0
                    // to 90 degrees and the main image 270 to 360 degrees.
                    mImageViewDineShopTravelLogoOut.setRotationY(0.0f);
                    mImageViewMainLogoOut.setRotationY(270.0f);

                    mImageViewMainLogoOut.setAlpha(0.0f);

                    Handler handler = new Handler();

                    handler.postDelayed(() -> {
                        mTotalSpins++;
                        // Example with a stop requested during the first pass: the count becomes 1
                        // and 1 < 2, so one more pass runs; after it the count is 2, so handleStop
                        // is called. If the state is IDLE or NONE, neither branch runs and the
                        // chain just ends.
                        if(mCurrentAnimationState == AnimationState.PLAYING || (mCurrentAnimationState == AnimationState.STOP_PENDING && mTotalSpins < mMinimumAllowedSpins)) {
                            animateLogoSpinIn();
                        } else if(mCurrentAnimationState == AnimationState.STOP_PENDING && mTotalSpins >= mMinimumAllowedSpins) {
                            handleStop();
                        }
                    }, DELAY_DURATION_1);
                });
    }

    /**
     * In the move-up configuration only the background fades, leaving the logo visible at its top
     * position; otherwise the whole component fades out.
     */
    private void hideComponent () {
        View animationComponent;
        if (mCurrentAnimationConfig == AnimationConfig.SCALE_IN_SPIN_ONCE_MOVE_UP) {
            animationComponent = mViewBackground;
        } else {
            animationComponent = this;
        }

        animationComponent.animate()
                .setDuration(ANIM_DURATION_2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0.0f)
                .withLayer()
                .withEndAction(() -> {
                    // Only the component itself is a BaseSubView, so it leaves the layout. The
                    // faded background stays in place but stops taking clicks and focus.
                    if (animationComponent instanceof BaseSubView) {
                        animationComponent.setVisibility(GONE);
                    } else {
                        animationComponent.setClickable(false);
                        animationComponent.setFocusable(false);
                    }
                });
    }

}
