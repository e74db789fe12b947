/*
 * Shows the list of notifications with pull-to-refresh, and forwards user actions to a presenter
 * that calls back through the NotificationsMvpView methods below. onCreateView injects the
 * presenter, adapter and layout manager, binds the views and attaches to the presenter. initialize
 * needs those bound views and injected objects: it wires the list and asks the presenter to load.
 * The presenter answers with refreshNotificationsView or setNoDataStatusMessage, and deletes go
 * out through onNotificationsItemDeleteClick and come back as deleteNotification. Several steps
 * are posted to run one second later, so that layout has finished before accessibility titles,
 * traversal order and the first row's Shift+Tab handler are applied.
 */
package com.daltetra.ui.main.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNotificationListEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.renvovia.PassportMobile.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment implements NotificationsMvpView, SwipeRefreshLayout.OnRefreshListener, NotificationsRecyclerViewAdapter.INotificationsClickListener {

    @Inject
    NotificationsMvpPresenter<NotificationsMvpView> mPresenter;

    @Inject
    NotificationsRecyclerViewAdapter mAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    LinearLayout mLinearLayoutNotificationsHeadingsContainer;

    TextView mTextViewNoNotifications;

    SwipeRefreshLayout mSwipeRefreshLayoutNotifications;

    RecyclerViewEmptySupport mRecyclerViewNotifications;

    public static BaseFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection, view binding and attaching to the presenter happen only when an activity
        // component exists; without one, the injected fields and bound views stay null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown means presenter callbacks still in flight fail their
        // isViewAttached check and never touch views that are about to be released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //The fragment is shown again. Scroll to the top of the RecyclerView.
            mRecyclerViewNotifications.scrollToPosition(0);
        }
    }

    @Override
    protected void initialize(View rootView) {
        setContentStatusBarHeightTopMargin(rootView);
        mSwipeRefreshLayoutNotifications.setOnRefreshListener(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewNotifications.setLayoutManager(mLayoutManager);
        // The empty view is the no-notifications text, which setNoDataStatusMessage fills in.
        mRecyclerViewNotifications.setEmptyView(mTextViewNoNotifications);
        mRecyclerViewNotifications.setItemAnimator(new DefaultItemAnimator());
        // The list and the click listener must be set up before the next call, because it starts
        // the first load with the loading indicator.
        mAdapter.setOnItemClickListener(this);
        mPresenter.onViewReady();
        // Request focus to notifications headings for covering current accessibility focus on main activity
        mLinearLayoutNotificationsHeadingsContainer.requestFocus();

        // Accessibility setup waits 1000 ms, and enableAccessibility checks again that the
        // activity is alive and the fragment visible, since either may change during the wait.
        if (isAccessibilityEnabled()) {
            new Handler().postDelayed(this::enableAccessibility, 1000);
        }
    }

    @Override
    public void enableAccessibility() {

        if (getBaseActivity() == null || getBaseActivity().isFinishing() || !isVisible()) {
            return;
        } else {
            // After the title is announced, the callback undoes the list hiding done by
            // disableAccessibility and re-enables the activity's accessibility, after checking
            // that the activity still exists.
            AccessibilityUtils.setAccessibilityTitle(getBaseActivity(), "Passport Mobile " + getString(R.string.notifications), true, () -> {
                // Restore important for accessibility
                mRecyclerViewNotifications.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                    getBaseActivity().enableAccessibility();
                }
            });
            // Traversal order: action bar -> headings -> list of notifications
            AccessibilityUtils.setAccessibilityTraversalAfter(mLinearLayoutNotificationsHeadingsContainer, R.id.textViewActionBarListOrMap);
            AccessibilityUtils.setAccessibilityTraversalAfter(mRecyclerViewNotifications, R.id.linearLayoutNotificationsHeadingsContainer);
        }
    }

    @Override
    public void disableAccessibility() {
        // Disable important for accessibility
        mRecyclerViewNotifications.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        getBaseActivity().disableAccessibility();
    }

    @Override
    public void refreshNotificationsView(List<ApiNotificationListEntity> apiNotificationListEntitiesList) {
        // The adapter gets the items and is set on the list again on every refresh.
        mAdapter.addItems(apiNotificationListEntitiesList);
        mRecyclerViewNotifications.setAdapter(mAdapter);

        // Shift+Tab on the first item moves focus back to the action bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mAdapter.getItemCount() > 1 && mRecyclerViewNotifications != null && mRecyclerViewNotifications.getChildAt(0) != null) {
                    final View firstRow = mRecyclerViewNotifications.getChildAt(0);
                    firstRow.findViewById(R.id.relativeLayoutNotificationItemContainer).setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // The row view can be recycled for another position before a key is
                            // pressed, so position 0 is checked on each key event; returning true
                            // consumes the Shift+Tab.
                            if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB
                                    && mRecyclerViewNotifications.getChildAdapterPosition(firstRow) == 0) {
                                // The parent of the custom action bar view is taken as the
                                // Toolbar; focus goes to the toolbar and then to its list-or-map
                                // text view.
                                Toolbar parentToolbar = (Toolbar) ((MainActivity) getActivity()).getSupportActionBar().getCustomView().getParent();
                                parentToolbar.requestFocus();
                                parentToolbar.findViewById(R.id.textViewActionBarListOrMap).requestFocus();
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }, 1000);

        // This stops the swipe spinner when the load came from onRefresh; loads that show the
        // loading indicator are ended by the presenter's hideLoading.
        if (mSwipeRefreshLayoutNotifications.isRefreshing()) {
            mSwipeRefreshLayoutNotifications.setRefreshing(false);
        }
    }

    @Override
    public void setNoDataStatusMessage(String statusMsg) {
        mTextViewNoNotifications.setText(statusMsg);
        // An empty list goes through the same addItems and setAdapter path as
        // refreshNotificationsView, so the empty view can show statusMsg.
        ApiNotificationListEntity[] apiNotificationListEntities = {};
        mAdapter.addItems(Arrays.asList(apiNotificationListEntities));
        mRecyclerViewNotifications.setAdapter(mAdapter);
        if (mSwipeRefreshLayoutNotifications.isRefreshing()) {
            mSwipeRefreshLayoutNotifications.setRefreshing(false);
        }
    }

    @Override
    public void deleteNotification(int notificationID) {
        //When the last notification is deleted, reload the list so the empty-state message is shown instead.
        if(mAdapter.getItemCount() > 1) {
            mAdapter.deleteNotification(notificationID);
        } else {
            mPresenter.onRefreshNotifications(isVisible());
        }
    }

    @Override
    public void onRefresh() {
        // No loading dialog on swipe refresh
        mPresenter.onRefreshNotifications(false);
    }

    @Override
    public void onNotificationsItemDeleteClick(ApiNotificationListEntity apiNotificationListEntity) {
        // Only the ID goes to the presenter; the row stays until the server confirms and
        // deleteNotification is called back.
        mPresenter.onDeleteNotification(apiNotificationListEntity.getNotificationID());
    }

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 when notifications are enabled for the app and 0 otherwise, as an int rather
        // than a boolean.
        return NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? 1 : 0;
    }
}
