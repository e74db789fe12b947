/*
 * Home screen fragment. It holds a pull-to-refresh list of home items and two banners: a
 * compliments-of panel and a badge message. After injection in onCreateView it attaches to the
 * presenter. initialize then sets up the list, asks the presenter for data after 100 ms, and turns
 * on the badge's accessibility after 5 s. The presenter calls back through the HomeMvpView methods
 * to fill the adapter, show or hide the banners, update map data and open web pages. Pause, resume
 * and destroy are passed on to the attached view holders, and to the map holder through RxBus
 * events when the bus has observers.
 */
package com.daltetra.ui.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeMvpView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayoutHome) SwipeRefreshLayout mSwipeRefreshLayoutHome;
    @BindView(R.id.recyclerViewHome) RecyclerViewEmptySupport mRecyclerViewHome;
    @BindView(R.id.textViewNoHome) TextView mTextViewNoHome;
    /**
     * Whether this panel is GONE decides whether refreshHomeView asks the adapter for map top
     * padding.
     */
    @BindView(R.id.relativeLayoutComplimentsOf) RelativeLayout mRelativeLayoutComplimentsOf;
    @BindView(R.id.relativeLayoutComplimentsOfContent) RelativeLayout mRelativeLayoutComplimentsOfContent;
    @BindView(R.id.textViewMsgLine1) TextView mTextViewMsgLine1;
    @BindView(R.id.textViewMsgLine2) TextView mTextViewMsgLine2;
    @BindView(R.id.imageViewComplimentsOfClose) ImageView mImageViewComplimentsOfClose;
    @BindView(R.id.linearLayoutBadgeTextContent) LinearLayout mLinearLayoutBadgeTextContent;
    /**
     * The badge banner. Its exit button fades it out, and displayBadgeMessageView makes it visible
     * again.
     */
    @BindView(R.id.relativeLayoutBadgeMessage) RelativeLayout mRelativeLayoutBadgeMessage;
    @BindView(R.id.textViewMsgHeader) TextView mTextViewMsgHeader;
    @BindView(R.id.textViewMsgText) TextView mTextViewMsgText;
    @BindView(R.id.imageViewBadgeExit) ImageView mImageViewBadgeExit;

    @Inject HomeMvpPresenter<HomeMvpView> mPresenter;
    @Inject HomeRecyclerViewAdapter mHomeAdapter;
    @Inject LinearLayoutManager mLayoutManager;
    /**
     * Used only to broadcast pause, resume and destroy events aimed at the map view holder.
     */
    @Inject RxBus mMessageBus;

    public static BaseFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ActivityComponent activityComponent = getActivityComponent();

        // Without an activity component nothing is injected or bound, and the presenter is never
        // attached.
        if(activityComponent != null) {
            activityComponent.inject(this);
            // The ButterKnife binding handle is passed to setUnbinder.
            setUnbinder(ButterKnife.bind(this, view));

            // Attaching must wait until injection, because mPresenter is null before inject runs.
            mPresenter.onAttach(this);
        }

        return view;
    }

    @Override
    public void onPause() {
        // Only sent when something is subscribed. The event names the map view holder's view ID as
        // its target.
        if(mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.PauseEvent(R.id.customMapViewGoogleMapsViewHolder));
        }

        // The visible rows are paused before the fragment's own super.onPause.
        pauseOrResumeAllRecyclerViews(true);

        super.onPause();
    }

    @Override
    public void onResume() {
        if(mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.ResumeEvent(R.id.customMapViewGoogleMapsViewHolder));
        }

        pauseOrResumeAllRecyclerViews(false);

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        mPresenter.onDetach();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if(mMessageBus.hasObservers()) {
            // The map holder gets its destroy event here in onDestroy, not in onDestroyView.
            mMessageBus.send(new RxBus.DestroyEvent(R.id.customMapViewGoogleMapsViewHolder));
        }

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden) {
            // Runs only when the fragment turns visible, so the presenter can run any home load
            // that is still pending.
            mPresenter.onCheckHomeLoadPending();
            // Reset the list to its top when the fragment is shown again
            mRecyclerViewHome.scrollToPosition(0);
        }
    }

    @Override
    protected void initialize(View view) {
        mSwipeRefreshLayoutHome.setOnRefreshListener(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // These badge views start hidden from accessibility services; enableBadge turns them back
        // on after 5000 ms.
        mLinearLayoutBadgeTextContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mRelativeLayoutBadgeMessage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTextViewMsgHeader.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTextViewMsgText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mImageViewBadgeExit.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        mRecyclerViewHome.setLayoutManager(mLayoutManager);
        mRecyclerViewHome.setEmptyView(mTextViewNoHome);
        mRecyclerViewHome.setItemAnimator(new DefaultItemAnimator());

        mHomeAdapter.setMvpView(this);

        // Delay initializing the home fragment for 100 ms
        new Handler().postDelayed(() -> mPresenter.onViewReady(), 100);

        // Five seconds after initialize, the badge views become reachable by screen readers.
        new Handler().postDelayed(() -> enableBadge(), 5000);
    }

    /**
     * Each view is null-checked because this can run from a delayed handler after the views are
     * gone.
     */
    public void enableBadge(){
        if(mLinearLayoutBadgeTextContent != null) {
            mLinearLayoutBadgeTextContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if(mRelativeLayoutBadgeMessage != null) {
            mRelativeLayoutBadgeMessage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if(mTextViewMsgHeader != null) {
            mTextViewMsgHeader.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if(mTextViewMsgText != null) {
            mTextViewMsgText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if(mImageViewBadgeExit != null) {
            mImageViewBadgeExit.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public void enableAccessibility() {
        // Runs only while the activity is alive and the fragment is visible.
        if(getBaseActivity() != null && !getBaseActivity().isFinishing() && isVisible()) {
            // The title is set to an empty string. Its callback makes the list accessible, then
            // lets the activity turn its own accessibility back on.
            AccessibilityUtils.setAccessibilityTitle(getBaseActivity(), "", true, () -> {
                if (mRecyclerViewHome != null) {
                    mRecyclerViewHome.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
                if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                    getBaseActivity().enableAccessibility();
                }
            });

            // Screen readers reach the list after the action bar's list/map toggle.
            AccessibilityUtils.setAccessibilityTraversalAfter(mRecyclerViewHome, R.id.textViewActionBarListOrMap);
        }
    }

    @Override
    public void disableAccessibility() {
        if(mRecyclerViewHome != null) {
            // NO_HIDE_DESCENDANTS hides the list and every row inside it from accessibility
            // services.
            mRecyclerViewHome.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public void refreshHomeView(List<Object> listDataItems, boolean adMessageEnabled) {
        // The map gets top padding unless an ad message is on and the compliments panel is
        // showing. For example, adMessageEnabled true with the panel VISIBLE gives false.
        mHomeAdapter.setShowMapTopPadding(!adMessageEnabled || (mRelativeLayoutComplimentsOf.getVisibility() == View.GONE));
        // addItems replaces the adapter's contents, and the adapter is then set on the list again
        // on every refresh.
        mHomeAdapter.addItems(listDataItems);
        mRecyclerViewHome.setAdapter(mHomeAdapter);

        // The 1000 ms delay lets the rows lay out, so child 0 and its fan menu exist before the
        // key listener is added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shift+Tab on the first item moves focus to the action bar list/map toggle
                if (mHomeAdapter.getItemCount() > 0 && mRecyclerViewHome != null && mRecyclerViewHome.getChildAt(0) != null && mRecyclerViewHome.getChildAt(0).findViewById(R.id.linearLayoutFanMenuOffersAll) != null) {
                    mRecyclerViewHome.getChildAt(0).findViewById(R.id.linearLayoutFanMenuOffersAll).setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                            if (keyEvent.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                                // The Toolbar is found as the parent of the action bar's custom
                                // view; this cast relies on the host being MainActivity.
                                Toolbar toolbar = (Toolbar) (((MainActivity)getActivity()).getSupportActionBar().getCustomView().getParent());
                                toolbar.requestFocus();
                                toolbar.findViewById(R.id.textViewActionBarListOrMap).requestFocus();

                                // Returning true consumes Shift+Tab, so the default focus search
                                // does not move focus too.
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }, 1000);

        // End the home refresh if currently refreshing
        if(mSwipeRefreshLayoutHome.isRefreshing()) {
            mSwipeRefreshLayoutHome.setRefreshing(false);
        }
    }

    @Override
    public void updateNearbyMapData(ApiNearbyMapEntity[] arrayNearbyMapEntities, boolean ignoreMapUpdate) {
        mHomeAdapter.updateNearbyMapData(arrayNearbyMapEntities, ignoreMapUpdate);
    }

    @Override
    public void displayComplimentsOfView(ApiComplimentsOfEntity apiComplimentsOfEntity) {
        // Each message line is shown only if it has text; a null or empty line is set to GONE.
        if(!CommonUtils.isNullOrEmpty(apiComplimentsOfEntity.getMsgLine1())) {
            mTextViewMsgLine1.setText(apiComplimentsOfEntity.getMsgLine1());
            mTextViewMsgLine1.setVisibility(View.VISIBLE);
        } else {
            mTextViewMsgLine1.setVisibility(View.GONE);
        }

        if(!CommonUtils.isNullOrEmpty(apiComplimentsOfEntity.getMsgLine2())) {
            mTextViewMsgLine2.setText(apiComplimentsOfEntity.getMsgLine2());
            mTextViewMsgLine2.setVisibility(View.VISIBLE);
        } else {
            mTextViewMsgLine2.setVisibility(View.GONE);
        }

        mRelativeLayoutComplimentsOfContent.setOnClickListener(view -> {
            mPresenter.onOpenComplimentsOf();
        });

        mImageViewComplimentsOfClose.setOnClickListener(view -> {
            // 80 dp converted to pixels; at a density of 2.0 that is 160 px.
            int defaultPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

            // Tells the adapter the map needs top padding now that the panel is closing.
            mHomeAdapter.updateMapTopPaddingState(true);

            // The panel slides up by its own height and is set to GONE only after the animation
            // ends.
            mRelativeLayoutComplimentsOf.animate()
                    .translationY(-mRelativeLayoutComplimentsOf.getHeight())
                    .withLayer()
                    .withEndAction(() -> mRelativeLayoutComplimentsOf.setVisibility(View.GONE));

            // The refresh layout slides up by the same 80 dp and gets 80 dp of top padding in its
            // place.
            mSwipeRefreshLayoutHome.animate()
                    .translationY(-defaultPadding)
                    .withLayer();

            mSwipeRefreshLayoutHome.setPadding(0, defaultPadding, 0, 0);
        });

        // The panel is made visible first so the layout listener below fires once it has been
        // measured.
        mRelativeLayoutComplimentsOf.setVisibility(View.VISIBLE);

        mRelativeLayoutComplimentsOf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The same 80 dp value used by the close button.
                int defaultPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

                // Removed at once, so this adjustment runs on the first layout pass only.
                mRelativeLayoutComplimentsOf.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Extend the swipe refresh layout past its bottom edge by the default padding
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayoutHome.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, -defaultPadding);
                mSwipeRefreshLayoutHome.setLayoutParams(layoutParams);

                // Offset the extension with matching bottom padding
                mSwipeRefreshLayoutHome.setPadding(0, 0, 0, defaultPadding);
            }
        });

    }

    @Override
    public void displayBadgeMessageView(ApiBadgeMessageEntity apiBadgeMessageEntity) {
        // Empty fields hide their view. Filled fields make their view visible again.
        if(!CommonUtils.isNullOrEmpty(apiBadgeMessageEntity.getMsgHeader())) {
            mTextViewMsgHeader.setText(apiBadgeMessageEntity.getMsgHeader());
            mTextViewMsgHeader.setVisibility(View.VISIBLE);
        } else {
            mTextViewMsgHeader.setVisibility(View.GONE);
        }

        if(!CommonUtils.isNullOrEmpty(apiBadgeMessageEntity.getMsgText())) {
            mTextViewMsgText.setText(apiBadgeMessageEntity.getMsgText());
            mTextViewMsgText.setVisibility(View.VISIBLE);
            // The ", button" suffix makes screen readers announce the text as a button.
            mTextViewMsgText.setContentDescription(apiBadgeMessageEntity.getMsgText() + ", button");
        } else {
            mTextViewMsgText.setVisibility(View.GONE);
        }

        // Tapping the text opens the action URL through the presenter, with the header passed as
        // the page title.
        mLinearLayoutBadgeTextContent.setOnClickListener(view -> mPresenter.onOpenActionUrl(apiBadgeMessageEntity.getActionURL(), apiBadgeMessageEntity.getMsgHeader()));
        mImageViewBadgeExit.setOnClickListener(view -> {
            mRelativeLayoutBadgeMessage.animate()
                    .alpha(0.0f)
                    .withLayer()
                    .withEndAction(() -> {
                        // Hidden only after the fade ends. The alpha stays 0 until the banner
                        // is shown again, which resets it.
                        mRelativeLayoutBadgeMessage.setVisibility(View.GONE);
                    });
        });

        mRelativeLayoutBadgeMessage.setAlpha(1.0f);
        mRelativeLayoutBadgeMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBadgeMessageView() {
        // Hides the banner at once, with no fade, and leaves its alpha as it is.
        mRelativeLayoutBadgeMessage.setVisibility(View.GONE);
    }

    @Override
    public void startWebActivity(String pageTitle, String targetUrl) {
        startActivity(WebActivity.getStartIntent(getActivity(), pageTitle, targetUrl, true, true));
    }

    @Override
    public void startActionWebActivity(String targetUrl, String pageTitle) {
        // The argument order differs from startWebActivity: here the address comes first.
        startActivity(WebActivity.getStartIntent(getActivity(), pageTitle, targetUrl, true, true));
    }

    @Override
    public void onRefresh() {
        // The spinner keeps running until refreshHomeView turns it off.
        mPresenter.onRefreshHome(false);
    }

    /**
     * Child 0 is the first row that is laid out, which is not adapter position 0 once the list is
     * scrolled.
     */
    public void focusFirstRecyclerViewViewHolder() {
        if(mRecyclerViewHome.getChildCount() > 0)
        {
            ((BaseViewHolder)mRecyclerViewHome.getChildViewHolder(mRecyclerViewHome.getChildAt(0))).onFocus();
        }
    }

    private void pauseOrResumeAllRecyclerViews(boolean pause) {
        // Covers only the attached children; rows that are off screen or recycled get no call.
        int count = mRecyclerViewHome.getChildCount();

        for(int i = 0; i < count; i++)
        {
            if(pause)
            {
                // pause all recycler views
                ((BaseViewHolder)mRecyclerViewHome.getChildViewHolder(mRecyclerViewHome.getChildAt(i))).onPause();
            } else {
                // resume all recycler views
                ((BaseViewHolder)mRecyclerViewHome.getChildViewHolder(mRecyclerViewHome.getChildAt(i))).onResume();
            }
        }
    }

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 if notifications are enabled for the app and 0 otherwise.
        return (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) ? 1 : 0;
    }

}
