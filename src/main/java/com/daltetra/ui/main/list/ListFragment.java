/*
 * Shows a swipe-refreshable list in a RecyclerView and acts as the view half of an MVP pair. The
 * injected presenter pushes content in through refreshListView, addMoreListData and
 * setNoDataStatusMessage, and the fragment sends pull-to-refresh and load-more requests back to
 * it. In refreshListView, a slider array at the head of the data is split into up to three groups
 * of five, which are placed between rows. A sticky-header or plain linear layout manager is then
 * chosen. While resumed, the fragment listens on the message bus for favorite changes. Delayed
 * handler tasks adjust accessibility focus, read and cleared through the "isfocusonfirstlistitem"
 * preference.
 */
package com.daltetra.ui.main.list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiMobileSliderEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.components.legacy.listview.RecyclerViewNestedHorizontal;
import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.daltetra.ui.components.list.TopSnappedStickyLayoutManager;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the MVP view, the swipe refresh listener and the adapter's load-more listener.
 */
public class ListFragment extends BaseFragment implements ListMvpView,
    SwipeRefreshLayout.OnRefreshListener,
    ListRecyclerViewAdapter.IListActionsListener
{
  //region variables
  //Sticky header callback delay (ms)
  public static final int STICKY_HEADER_CALLBACK = 100;

  /**
   * Used only when refreshListView is called without sticky headers.
   */
  @Inject
  LinearLayoutManager mLayoutManager;
  @Inject
  ListMvpPresenter<ListMvpView> mPresenter;
  /**
   * One adapter instance is kept for the fragment's life; each refresh or no-data call sets it on
   * the RecyclerView again.
   */
  @Inject
  ListRecyclerViewAdapter mListAdapter;
  /**
   * Subscribed to only between onResume and onPause.
   */
  @Inject
  RxBus mMessageBus;

  /**
   * The bound views below are assigned by ButterKnife.bind in onCreateView and nulled again by
   * unbind.
   */
  @BindView(R.id.textViewNoList)
  TextView mTextViewNoList;
  @BindView(R.id.swipeRefreshLayoutList)
  SwipeRefreshLayout mSwipeRefreshLayoutList;
  @BindView(R.id.recyclerViewList)
  RecyclerViewEmptySupport mRecyclerViewList;

  /**
   * Last slider array taken from position 0 of the data given to refreshListView.
   */
  private ApiMobileSliderEntity[] mDataItems;
  /**
   * Groups of five cut from mDataItems. The references are kept so a later refresh without a
   * slider array can remove them by identity.
   */
  private ApiMobileSliderEntity[] mDataItems1;
  private ApiMobileSliderEntity[] mDataItems2;
  private ApiMobileSliderEntity[] mDataItems3;
  /**
   * Created anew in each onResume and disposed in onPause.
   */
  private CompositeDisposable mDisposables;

  //NestedHorizontal RecyclerView Caching
  private Handler mHandlerStickyHeader = new Handler();
  /**
   * Pending sticky-header task; it is cancelled and replaced on each header change, so only the
   * newest one runs.
   */
  private Runnable mRunnableStickyHeader;
  /**
   * Cached nested slider inside the normal (non-sticky) header row. Both caches are cleared on
   * every refresh because the rows may be rebuilt.
   */
  private RecyclerViewNestedHorizontal mRecyclerViewNestedHorizontalNormal;
  private RecyclerViewNestedHorizontal mRecyclerViewNestedHorizontalSticky;
  //endregion

  //region constructor
  public static BaseFragment newInstance() {
    return new ListFragment();
  }
  //endregion

  //region life cycle
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_list,
        container,
        false
    );
    ActivityComponent component = getActivityComponent();
    // Injection, view binding and presenter attach all depend on the component; without it the
    // @Inject and @BindView fields stay unset.
    if (component != null) {
      component.inject(this);
      setUnbinder(ButterKnife.bind(this, view));
      // Must follow inject, since mPresenter is null until then.
      mPresenter.onAttach(this);
    }
    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops favorite events from reaching the adapter while the fragment is paused.
    CommonUtils.safelyDispose(mDisposables);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A new container is needed each time: a disposed CompositeDisposable immediately disposes
    // anything added to it later.
    mDisposables = new CompositeDisposable();
    mDisposables.add(mMessageBus.asFlowable()
                                .subscribe(event -> {
                                  // Other event types on the bus are ignored here.
                                  if (event instanceof RxBus.FavoriteEvent) {
                                    RxBus.FavoriteEvent favoriteEvent = (RxBus.FavoriteEvent) event;
                                    updateListFavoriteState(favoriteEvent.ID, favoriteEvent.IsFavorite);
                                  }
                                })
    );
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Detaches the presenter before the base class tears the view down, so it no longer calls into
    // this view.
    mPresenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Each time the fragment is shown again, the list returns to its first row.
    if (!hidden) {
      mRecyclerViewList.scrollToPosition(0);
    }
  }
  //endregion

  //region implementation
  @Override
  protected void initialize(View view) {
    // Listeners and the adapter's view links are set before onViewReady, so data the presenter
    // pushes straight away finds everything in place.
    setContentStatusBarHeightTopMargin(view);
    mSwipeRefreshLayoutList.setOnRefreshListener(this);

    mRecyclerViewList.setEmptyView(mTextViewNoList);
    mRecyclerViewList.setItemAnimator(new DefaultItemAnimator());

    mListAdapter.setMvpView(this);
    mListAdapter.setListActionsListener(this);

    mPresenter.onViewReady();

    // Accessibility setup is postponed by one second; enableAccessibility then rechecks that the
    // activity and fragment are still usable.
    if (isAccessibilityEnabled()) {
      Handler handler = new Handler();
      handler.postDelayed(this::enableAccessibility, 1000);
    }
  }

  @Override
  public void enableAccessibility() {
    // Returns early when there is no activity, it is finishing, or this fragment is not visible.
    if (getBaseActivity() == null || getBaseActivity().isFinishing() || !this.isVisible())
      return;

    String title = String.format("Passport Mobile %s", getString(R.string.view_offers_list));
      // Once the title is announced, the callback makes the list reachable again and re-enables
      // accessibility on the activity, if it is still alive.
      AccessibilityUtils.setAccessibilityTitle(getBaseActivity(),
              title,
              true, () -> {
          mRecyclerViewList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
          if ((getBaseActivity() != null) && !getBaseActivity().isFinishing())
              getBaseActivity().enableAccessibility();
      });

    AccessibilityUtils.setAccessibilityTraversalAfter(mRecyclerViewList, R.id.textViewActionBarListOrMap);

    // The preference file and the key share the same name, and a missing value reads as 0.
    SharedPreferences sPef = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", getContext());
    int isFocusOnFirstItem = sPef.getInt("isfocusonfirstlistitem", 0);
      // With the flag at 0, the list title is set a second time, this time without a callback.
      if (isFocusOnFirstItem == 0) {
      AccessibilityUtils.setAccessibilityTitle(getBaseActivity(),
      String.format("Passport Mobile %s", getString(R.string.view_offers_list)),
              true, null);
        }
  }

  @Override
  public void disableAccessibility() {
    // Hides the list and everything inside it from accessibility services, then asks the activity
    // to do the same.
    if (mRecyclerViewList != null)
      mRecyclerViewList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      getBaseActivity().disableAccessibility();
  }

  @Override
  public void setListThemeState(ListThemeStateEnum listThemeState) {
    mListAdapter.setListThemeState(listThemeState);
  }

  /**
   * Replaces the whole list. The first element of data decides the branch, so data must not be
   * empty, and the list is changed in place before the adapter receives it. With the flag at 1 the
   * title is cleared; with 0 it is set to the list title; any other value changes neither.
   */
  @Override
  public void refreshListView(List<Object> data,
                              boolean stickyHeadersNew,
                              int totalVendorsAmount)
  {
    // NestedHorizontal RecyclerView Caching
    this.mRecyclerViewNestedHorizontalNormal = null;
    this.mRecyclerViewNestedHorizontalSticky = null;

    SharedPreferences sPef = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", this.getContext());
    int isFocusOnFirstItem = sPef.getInt("isfocusonfirstlistitem", 0);
    if (isFocusOnFirstItem == 1) {
      AccessibilityUtils.setAccessibilityTitle(getBaseActivity(),
      "",
      true, null);
    }
    if (isFocusOnFirstItem == 0) {
      AccessibilityUtils.setAccessibilityTitle(getBaseActivity(),
              String.format("Passport Mobile %s", getString(R.string.view_offers_list)),
              true, null);
    }

      // Split the slider entities into groups of five and insert them between list items
      if (data.get(0) instanceof ApiMobileSliderEntity[]) {
          mDataItems = (ApiMobileSliderEntity[]) data.get(0);
          // New five-slot arrays are made on each call; any group that loadSliderArrays does not
          // fill stays all-null, which the [0] != null checks below detect.
          mDataItems1 = new ApiMobileSliderEntity[5];
          mDataItems2 = new ApiMobileSliderEntity[5];
          mDataItems3 = new ApiMobileSliderEntity[5];

          loadSliderArrays(mDataItems);

          // The slider array is removed before inserting, so the insert indices count list rows
          // only.
          data.remove(0);
          // Example with 10 slider items and 20 rows r0..r19: group 1 goes in at index 4 (after
          // r3), and group 2 at index 10 (after r8). Group 3 is all null and is skipped, leaving
          // five rows between groups. A size equal to the index appends at the end.
          if (mDataItems1 != null && mDataItems1.length > 0 && mDataItems1[0] != null) {
              if (data.size() >= 4)
                  data.add(4, mDataItems1);
          }
          if (mDataItems2 != null && mDataItems2.length > 0 && mDataItems2[0] != null) {
              if (data.size() >= 10)
                  data.add(10, mDataItems2);
          }
          if (mDataItems3 != null && mDataItems3.length > 0 && mDataItems3[0] != null) {
              if (data.size() >= 16)
                  data.add(16, mDataItems3);
          }
      } else {
          // Without a new slider array, groups left from the previous refresh are removed by
          // reference; arrays compare by identity, and each call removes at most one occurrence.
          data.remove(mDataItems1);
          data.remove(mDataItems2);
          data.remove(mDataItems3);
      }

    mListAdapter.addDataItems(data, getContext());
    if (stickyHeadersNew) {
      // A new sticky layout manager is built on each refresh, and its attach and detach callbacks
      // drive handleStickyHeaderStateChange.
      StickyLayoutManager stickyLayoutManager =
          new TopSnappedStickyLayoutManager(this.getContext(), mListAdapter);
      stickyLayoutManager.setStickyHeaderListener(new StickyHeaderListener() {
        @Override
        public void headerAttached(View headerView, int adapterPosition) {
          handleStickyHeaderStateChange(headerView, true);
        }

        @Override
        public void headerDetached(View headerView, int adapterPosition) {
          handleStickyHeaderStateChange(headerView, false);
        }
      });

      // The adapter is given the sticky manager and the list, and the same total is passed as both
      // the page amount and the total amount.
      mListAdapter.setStickyLayoutManager(stickyLayoutManager);
      mListAdapter.setRecyclerViewScrollListener(mRecyclerViewList);
      mRecyclerViewList.setLayoutManager(stickyLayoutManager);
      mListAdapter.setVendorsPageAmount(totalVendorsAmount);
      mListAdapter.setTotalVendorsAmount(totalVendorsAmount);
    } else {
      // Clears the adapter's sticky manager so it no longer refers to a manager from an earlier
      // refresh.
      mListAdapter.setStickyLayoutManager(null);
      mRecyclerViewList.setLayoutManager(mLayoutManager);
    }
    // Setting the adapter after the layout manager makes the list lay out with the manager chosen
    // above.
    mRecyclerViewList.setAdapter(mListAdapter);
      //**Accessibility: Shift+Tab on the first slider item moves focus back to the action bar
      Handler handlerShiftTab = new Handler();
      // After one second, the first child of the nested slider in row 0 gets a key listener; this
      // runs only if the list has more than one item and the children are laid out.
      handlerShiftTab.postDelayed(new Runnable() {
          @Override
          public void run() {
              if(mListAdapter.getItemCount() > 1
                      && mRecyclerViewList != null
                      && mRecyclerViewList.getChildAt(0) != null
              )
              {
                  RecyclerView rv = (RecyclerView) mRecyclerViewList.getChildAt(0).findViewById(R.id.recyclerViewQueryParameterIconSlider);
                  if(rv != null && rv.getChildAt(0) != null)
                  {
                      // Only applies when the nested slider has at least one laid-out child.
                      rv.getChildAt(0).setOnKeyListener(new View.OnKeyListener() {
                          public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                              if (keyEvent.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                                  // The casts require the host to be MainActivity with a custom
                                  // action bar view whose parent is a Toolbar.
                                  MainActivity activity = (MainActivity)getActivity();
                                  Toolbar toolbar = (Toolbar)activity.getSupportActionBar().getCustomView().getParent();
                                  toolbar.requestFocus();
                                  View textBtn = toolbar.findViewById(R.id.textViewActionBarListOrMap);
                                  textBtn.requestFocus();
                                  return true;
                              }
                              // Other keys return false, so default handling continues.
                              return false;
                          }
                      });
                  }
              }
          }
      }, 1000);

      //**Accessibility
      if (isAccessibilityEnabled()) {
          // Three one-shot tasks run at 400 ms, 2 s and 10 s, whatever order they are posted in;
          // the 400 ms task reads the flag before the 2 s task resets it.
          Handler handler = new Handler();
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  // Child 1 is the first row after the slider row at child 0.
                  if (mListAdapter.getItemCount() > 1
                          && mRecyclerViewList != null
                          && mRecyclerViewList.getChildAt(1) != null) {
                      //** relativeLayoutVendorItemDetails is actually Vendor focus element on Vendor Page
                      RelativeLayout view = (RelativeLayout) mRecyclerViewList.getChildAt(1).findViewById(R.id.relativeLayoutVendorItemDetails);
                      if (view != null) {
                          SharedPreferences sPef = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", ListFragment.this.getContext());
                          int isFocusOnFirstItem = sPef.getInt("isfocusonfirstlistitem", 0);
                          if (isFocusOnFirstItem == 1) {
                              view.sendAccessibilityEvent(8);
                          }

                          //**Reset the first item focus flag
                          SharedPreferences.Editor editor = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", getContext()).edit();
                          editor.putInt("isfocusonfirstlistitem", 0);
                          editor.apply();
                      }
                      // The message text gets the same event whatever the flag holds.
                      TextView textView = (TextView) mRecyclerViewList.getChildAt(1).findViewById(R.id.textViewMessage);
                      if (textView != null) {
                          textView.sendAccessibilityEvent(8);
                      }
                  }
              }
          }, 2000);


          //**Hide the slider from accessibility while focus moves to the first item
          handler = new Handler();
          // At 400 ms the slider is hidden from accessibility, so focus skips it and reaches the
          // first vendor row. The 10 second task below makes it reachable again if it is still
          // hidden.
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  SharedPreferences sPef = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", getContext());
                  int isFocusOnFirstItem = sPef.getInt("isfocusonfirstlistitem", 0);
                  if(isFocusOnFirstItem == 1
                          && mRecyclerViewList != null
                          && mRecyclerViewList.getChildAt(0) != null)
                  {
                      RelativeLayout viewToBeObscured = (RelativeLayout) mRecyclerViewList.getChildAt(0).findViewById(R.id.relativeLayoutQueryParameterIconSlider);
                      if (viewToBeObscured != null) {
                          //**NOT reachable by Accessibility Service
                          RecyclerViewNestedHorizontal view = (RecyclerViewNestedHorizontal) viewToBeObscured.getChildAt(0).findViewById(R.id.recyclerViewQueryParameterIconSlider);
                          view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                      }
                  }
              }
          }, 400);

          //**Wait 10 seconds, then make the slider reachable by accessibility again
          handler = new Handler();
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  if(mRecyclerViewList != null
                          && mRecyclerViewList.getChildAt(0) != null)
                  {
                      RelativeLayout viewToBeOpen = (RelativeLayout) mRecyclerViewList.getChildAt(0).findViewById(R.id.relativeLayoutQueryParameterIconSlider);
                      if (viewToBeOpen != null) {
                          //**reachable by Accessibility Service
                          RecyclerViewNestedHorizontal view = (RecyclerViewNestedHorizontal) viewToBeOpen.getChildAt(0).findViewById(R.id.recyclerViewQueryParameterIconSlider);
                          // Restores access only if the slider is still hidden, so any other state
                          // set meanwhile is kept.
                          if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                              view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                      }
                  }
              }
          }, 10000);
      }
      // Ends the refresh spinner started by a swipe.
      if (mSwipeRefreshLayoutList.isRefreshing()) {
      mSwipeRefreshLayoutList.setRefreshing(false);
    }
  }

  @Override
  public void addMoreListData(List<Object> data) {
    // Appends a further page without resetting layout or accessibility state.
    mListAdapter.addMoreDataItems(data);
  }

  @Override
  public void updateListFavoriteState(int vendorId, boolean isFavorite) {
    // Also reached from bus events while resumed.
    mListAdapter.updateVendorFavoriteState(vendorId, isFavorite);
  }
  //endregion

  //region mvp view implementation
  @Override
  public void setNoDataStatusMessage(String message) {
    mTextViewNoList.setText(message);
    // Arrays.asList() with no arguments gives an empty list, which empties the adapter before it
    // is set again.
    mListAdapter.addDataItems(Arrays.asList(), getContext());
    mRecyclerViewList.setAdapter(mListAdapter);
    if (mSwipeRefreshLayoutList.isRefreshing()) {
      mSwipeRefreshLayoutList.setRefreshing(false);
    }
  }
  //endregion

  //region swipe refresh listener
  @Override
  public void onRefresh() {
    // Passes force = false.
    mPresenter.onRefreshList(false);
  }
  //endregion

  //region adapter callbacks implementation
  @Override
  public void onLoadMoreDataItems(int page) {
    // The adapter's page number is passed as the presenter's single argument.
    mPresenter.onLoadMoreListData(page);
  }
  //endregion

  //region helper methods
  //NestedHorizontal RecyclerView Caching
  private void handleStickyHeaderStateChange(View headerView, boolean isAttached) {
    // The shadow shows only while the header is stuck. The scroll work is debounced: for example,
    // an attach at 0 ms and a detach at 50 ms leave only the detach task, which runs at 150 ms.
    int visibilityButtom = isAttached ? View.VISIBLE : View.GONE;
    View shadowButton = headerView.findViewById(R.id.viewShadowBottom);
    if (null != shadowButton) {
      shadowButton.setVisibility(visibilityButtom);
    }
    // Handles the handler field being cleared elsewhere in the class.
    if (mHandlerStickyHeader == null) {
      mHandlerStickyHeader = new Handler();
    }
    if (mRunnableStickyHeader != null) {
      mHandlerStickyHeader.removeCallbacks(mRunnableStickyHeader);
    }
    mRunnableStickyHeader = () -> {
      // Skips when the fragment is paused, or when the context is invalid and the view is not
      // visible.
      if ((!CommonUtils.isValidContext(getContext()) && !isViewVisible()) || isViewPaused()) {
        return;
      }
      // When the header sticks, only an already cached normal slider is scrolled back.
      if (isAttached) {
        //ListUI.RV 1 Shadow Sticky Header
        //Scroll Null Checked Normal RV
        if (mRecyclerViewNestedHorizontalNormal != null) {
          mRecyclerViewNestedHorizontalNormal.scrollToPosition(0);
        }
      } else {
        //ListUI.RV 2 Normal Header(NOT Sticky)
        //Cache Null Checked Normal RV
        if (mRecyclerViewNestedHorizontalNormal == null) {
          cacheRecyclerViewNestedHorizontalNormal();
          if (mRecyclerViewNestedHorizontalNormal != null) {
            mRecyclerViewNestedHorizontalNormal.scrollToPosition(0);
          }
        }
        //Scroll Null Checked Sticky RV
        if (mRecyclerViewNestedHorizontalSticky == null) {
          // Looked up in the header view only once, then reused until the next refresh clears it.
          mRecyclerViewNestedHorizontalSticky =
              headerView.findViewById(R.id.recyclerViewQueryParameterIconSlider);
        }
        mRecyclerViewNestedHorizontalSticky.scrollToPosition(0);
      }
    };
    mHandlerStickyHeader.postDelayed(mRunnableStickyHeader, STICKY_HEADER_CALLBACK);
  }

  private void cacheRecyclerViewNestedHorizontalNormal() {
    //Which View is RecyclerViewNestedHorizontal
    int header1Position = mListAdapter.getQueryParamPosition();
    if (header1Position >= 0) {
      RecyclerView.ViewHolder viewHolder =
          mRecyclerViewList.findViewHolderForAdapterPosition(header1Position);
      if (null != viewHolder && null != viewHolder.itemView) {
        //Header 1
        View view = viewHolder.itemView;
        //RecyclerViewNestedHorizontal
        mRecyclerViewNestedHorizontalNormal =
            view.findViewById(R.id.recyclerViewQueryParameterIconSlider);
      }
    }
  }

  /**
   * Only exact lengths of 15, 10 or 5 are split, copying references in order. For example, 10
   * items fill groups 1 and 2 and leave group 3 all null, while 12 items fill none, so no groups
   * are inserted.
   */
  private void loadSliderArrays(ApiMobileSliderEntity[] mDataItems)
  {
      if(mDataItems.length == 15)
      {
          for (int i = 0; i < 5; i++) {
              mDataItems1[i] = mDataItems[i];
          }
          for (int i = 0; i < 5; i++) {
              mDataItems2[i] = mDataItems[i+5];
          }
          for (int i = 0; i < 5; i++) {
              mDataItems3[i] = mDataItems[i+10];
          }
      }
      else if(mDataItems.length == 10)
      {
          for (int i = 0; i < 5; i++) {
              mDataItems1[i] = mDataItems[i];
          }
          for (int i = 0; i < 5; i++) {
              mDataItems2[i] = mDataItems[i+5];
          }
      }
      else if(mDataItems.length == 5)
      {
          for (int i = 0; i < 5; i++) {
              mDataItems1[i] = mDataItems[i];
          }
      }
  }
  //endregion

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 when the app may show notifications and 0 otherwise.
        int iReturn = 0;

        if (NotificationManagerCompat.from( getContext() ).areNotificationsEnabled())
        {
            iReturn = 1;
        }

        return iReturn;
    }
}
