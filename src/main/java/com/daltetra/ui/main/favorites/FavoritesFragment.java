/*
 * Shows the member's favorite vendors in a pull-to-refresh list and keeps that list in step with
 * favorite changes. onCreateView injects dependencies, binds views and attaches the presenter.
 * initialize then wires the list and asks the presenter for data, which comes back through
 * refreshFavoritesView or setNoDataStatusMessage. While the fragment is resumed, favorite events
 * from the message bus go to updateListFavoriteState, which either patches the adapter or asks for
 * a reload. Accessibility setup and keyboard focus wait one second so the views exist before they
 * are touched.
 */
package com.daltetra.ui.main.favorites;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FavoritesFragment extends BaseFragment implements FavoritesMvpView, SwipeRefreshLayout.OnRefreshListener {

	@Inject
	FavoritesMvpPresenter<FavoritesMvpView> mPresenter;

	@Inject
	FavoritesRecyclerViewAdapter mFavoritesAdapter;

	@Inject
	LinearLayoutManager mLayoutManager;

	@Inject
	RxBus mMessageBus;

	@BindView(R.id.textViewNoFavorites)
	TextView mTextViewNoFavorites;

	@BindView(R.id.swipeRefreshLayoutFavorites)
	SwipeRefreshLayout mSwipeRefreshLayoutFavorites;


	@BindView(R.id.recyclerViewFavorites)
	RecyclerViewEmptySupport mRecyclerViewFavorites;

	@BindView(R.id.relativeLayoutFavoritesHeading)
	RelativeLayout mRelativeLayoutFavoritesHeading;

	@BindView(R.id.linearLayoutFavoritesHeadingsContainer)
	LinearLayout mLinearLayoutFavoritesHeadingsContainer;

	/**
	 * Holds the bus subscription, which onResume creates and onPause disposes, so bus events are
	 * handled only while the fragment is resumed.
	 */
	private CompositeDisposable mDisposables;



	public static BaseFragment newInstance() {

		return new FavoritesFragment();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_favorites, container, false);

		ActivityComponent component = getActivityComponent();

		// Injection, binding and presenter attach happen only when an activity component exists;
		// otherwise the injected and bound fields stay null.
		if (component != null) {
			component.inject(this);
			setUnbinder(ButterKnife.bind(this, view));
			mPresenter.onAttach(this);
		}

		return view;
	}

	@Override
	public void onPause() {

		super.onPause();

		//DISPOSE RX OBSERVABLE
		CommonUtils.safelyDispose(mDisposables);
	}

	@Override
	public void onResume() {

		super.onResume();

		//LISTEN TO ANY FAVORITE STATE CHANGES FROM RXBUS EVENT
		mDisposables = new CompositeDisposable();

		mDisposables.add(mMessageBus.asFlowable()
				.subscribe(o -> {

					if (o instanceof RxBus.FavoriteEvent) {

						RxBus.FavoriteEvent favoriteStateEvent = ((RxBus.FavoriteEvent)o);
						updateListFavoriteState(favoriteStateEvent.ID, favoriteStateEvent.IsFavorite);
					}
				}));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}



	@Override
	public void onDestroyView() {
		// Detaching before super.onDestroyView stops the presenter from calling into the view once
		// its views are torn down.
		mPresenter.onDetach();
		super.onDestroyView();
	}



	@Override
	public void onHiddenChanged(boolean hidden) {

		super.onHiddenChanged(hidden);

		// Each time the fragment is shown again, the list goes back to its first item.
		if (!hidden) {

			mRecyclerViewFavorites.scrollToPosition(0);
		}
	}


	@Override
	protected void initialize(View view) {

		// initialize reads bound views and injected fields, so it depends on onCreateView having
		// injected and bound them first.
		setContentStatusBarHeightTopMargin(view);


		mSwipeRefreshLayoutFavorites.setOnRefreshListener(this);

		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		mRecyclerViewFavorites.setLayoutManager(mLayoutManager);


		mRecyclerViewFavorites.setEmptyView(mTextViewNoFavorites);
		mRecyclerViewFavorites.setItemAnimator(new DefaultItemAnimator());

		mFavoritesAdapter.setMvpView(this);

		// Starts the first load; the presenter shows its loader only when accessibility is off.
		mPresenter.onViewReady();


		if (isAccessibilityEnabled()) {

			// The one-second delay lets the list and header render before the accessibility title
			// and traversal order are applied.
			new Handler().postDelayed(this::enableAccessibility, 1000);
		}
	}


	@Override
	public void enableAccessibility() {

		// This may run after a delay, so it checks again that the activity is still alive and the
		// fragment visible before touching views.
		if (getBaseActivity() != null && !getBaseActivity().isFinishing()  && isVisible()) {
			AccessibilityUtils.setAccessibilityTitle(getBaseActivity(), "Passport Mobile " + getString(R.string.favorites), true,
					() -> {
						// Once the title is set, the list becomes reachable by accessibility
						// services and the activity turns its own accessibility back on.
						mRecyclerViewFavorites.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

						if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
							getBaseActivity().enableAccessibility();
						}
					});

			//Accessibility logic position the RecyclerView after the header buttons
			AccessibilityUtils.setAccessibilityTraversalAfter(mLinearLayoutFavoritesHeadingsContainer, R.id.textViewActionBarListOrMap);
			// Together with the line above, this sets the traversal order: list/map button, then
			// headings container, then the list.
			AccessibilityUtils.setAccessibilityTraversalAfter(mRecyclerViewFavorites, R.id.linearLayoutFavoritesHeadingsContainer);
		}
	}

	@Override
	public void disableAccessibility() {

		mRecyclerViewFavorites.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

		getBaseActivity().disableAccessibility();

	}


	@Override
	public void refreshFavoritesView(List<Object> data) {

		// The adapter gets the new items and is then set on the list again.
		mFavoritesAdapter.addItems(data);
		mRecyclerViewFavorites.setAdapter(mFavoritesAdapter);

		// The heading is light grey only when the first item is a vendor; an empty list or a
		// message-only list gets a white heading.
		if (!data.isEmpty() && data.get(0) instanceof ApiVendorListEntity) {
			mRelativeLayoutFavoritesHeading.setBackgroundColor(getResources().getColor(R.color.light_grey_7));
		} else {
			mRelativeLayoutFavoritesHeading.setBackgroundColor(getResources().getColor(R.color.white));
		}

		//POSITION THE KEY LISTENER FOR FIRST LIST VIEW
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// This runs a second later so the first row has been laid out; with one item or
				// none, no key listener is attached.
				if(mFavoritesAdapter.getItemCount() > 1 && mRecyclerViewFavorites != null && mRecyclerViewFavorites.getChildAt(0) != null) {
					mRecyclerViewFavorites.getChildAt(0).findViewById(R.id.relativeLayoutVendorItemDetails).setOnKeyListener(new View.OnKeyListener() {
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							// Shift+Tab on the first row moves focus to the toolbar and then to
							// the list/map button, and the key is consumed; every other key passes
							// through.
							if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
								//Focus on Containg Layout to make sure that the last view doesn't have the focus
								Toolbar toolbar = (Toolbar)((MainActivity)getActivity()).getSupportActionBar().getCustomView().getParent();
								toolbar.requestFocus();

								//Switch to MAP btn from Recyclerview
								View btnView = toolbar.findViewById(R.id.textViewActionBarListOrMap);
								btnView.requestFocus();
								return true;
							}
							return false;
						}
					});
				}
			}
		}, 1000);

		//CANCEL SWIPE TO  REFRESH
		if (mSwipeRefreshLayoutFavorites.isRefreshing()) {

			mSwipeRefreshLayoutFavorites.setRefreshing(false);
		}

	}



	@Override
	public void updateListFavoriteState(int vendorID, boolean isFavorite) {

		if (!isFavorite) {

			// Unfavoriting with more than one item updates the adapter in place. With one item or
			// none, the list reloads from the server instead, and marking a vendor as a favorite
			// always reloads.
			if (mFavoritesAdapter.getItemCount() > 1) {
				//UPDATE THE FAVORITE STATE FOR THE VENDOR
				mFavoritesAdapter.updateVendorFavoriteState(vendorID, false);
				mRelativeLayoutFavoritesHeading.setBackgroundColor(getResources().getColor(R.color.light_grey_7));
			} else {

				// The loader is requested only when the fragment is added and visible.
				mPresenter.onRefreshFavorites(isAdded() && isVisible());
				mRelativeLayoutFavoritesHeading.setBackgroundColor(getResources().getColor(R.color.white));

			}

		} else {

			mPresenter.onRefreshFavorites(isAdded() && isVisible());
		}
	}


	@Override
	public void setNoDataStatusMessage(String message) {

		mTextViewNoFavorites.setText(message);

		//CLEAR THE ADAPTER
		List<Object> adapterObjectsList = Arrays.asList(new Object[0]);
		mFavoritesAdapter.addItems(adapterObjectsList);
		mRecyclerViewFavorites.setAdapter(mFavoritesAdapter);

		//CANCEL SWIPE TO  REFRESH
		if (mSwipeRefreshLayoutFavorites.isRefreshing()) {

			mSwipeRefreshLayoutFavorites.setRefreshing(false);
		}
	}


	@Override
	public void onRefresh() {

		//ALWAYS HIDE PRECEEDING LOADER ANIMATION FOR PULL TO REFRESH
		mPresenter.onRefreshFavorites(false);
	}


	@Override
	public int isNotificationPermissionGranted() {

		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());

		boolean isGranted = notificationManagerCompat.areNotificationsEnabled();

		// Returns 1 when notifications are enabled for the app and 0 otherwise.
		return isGranted ? 1 : 0;
	}
}
