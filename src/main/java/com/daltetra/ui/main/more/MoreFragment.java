/*
 * Shows the More menu as a list. onCreateView injects the presenter and adapter, binds the views
 * and attaches this fragment to the presenter. initialize then sets up the list and calls
 * onViewReady, which makes the presenter push menu entries back through displayMoreView. Item taps
 * come back through onMoreItemClick: a sign-out entry asks for confirmation first, and any other
 * entry goes to the presenter to open as a web page. Accessibility setup and keyboard handling are
 * posted on a one-second Handler delay so they act on views that exist by then.
 */
package com.daltetra.ui.main.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.di.component.ActivityComponent;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.renvovia.PassportMobile.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as the MVP view that the presenter drives and as the listener the adapter reports
 * item taps to.
 */
public class MoreFragment extends BaseFragment implements MoreMvpView, MoreRecyclerViewAdapter.IMoreClickListener {

    /*
	===========================================================================================
	Important View Variables
	===========================================================================================
	 */

    @BindView(R.id.textViewHeadingMore) TextView mTextViewHeadingMore;
    @BindView(R.id.textViewSubHeadingMore) TextView mTextViewSubHeadingMore;
    @BindView(R.id.linearLayoutMoreHeadingsContainer) LinearLayout mLinearLayoutMoreHeadingsContainer;
    @BindView(R.id.textViewNoMore) TextView mTextViewNoMore;
    @BindView(R.id.recyclerViewMore) RecyclerViewEmptySupport mRecyclerViewMore;
    /**
     * Created in initialize, where the anonymous subclass always reports vertical scrolling as
     * possible.
     */
    LinearLayoutManager mLayoutManager;

    /*
    ===========================================================================================
    Injectables
    ===========================================================================================
     */

    @Inject MoreMvpPresenter<MoreMvpView> mPresenter;

    /**
     * Both injected fields are set only when getActivityComponent returns non-null in
     * onCreateView.
     */
    @Inject MoreRecyclerViewAdapter mAdapter;

    /*
	===========================================================================================
	Constructors
	===========================================================================================
	 */

    // Constructor

    public static BaseFragment newInstance() {

        // No arguments bundle is attached, because all of the screen's data comes from the
        // presenter.
        MoreFragment fragment = new MoreFragment();
        return fragment;

    }

    /*
	===========================================================================================
	MyFragment View Life Cycle
	===========================================================================================
	 */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {

            // Injection has to come before onAttach, because onAttach uses the injected presenter.
            // With no component, the view is returned unbound and unattached.
            activityComponent.inject(this);
            // ButterKnife fills the @BindView fields from the inflated layout, and the returned
            // Unbinder is handed to the base class.
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);

        }

        return view;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroyView() {

        // Detaches before the superclass tears down the view, so the presenter stops addressing
        // this view while its bound views still exist.
        mPresenter.onDetach();
        super.onDestroyView();

    }

    /*
	===========================================================================================
	Initialization
	===========================================================================================
	 */

    @Override
    protected void initialize(View view) {

        setContentStatusBarHeightTopMargin(view);

        // Create Layout Manager

        mLayoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {

                return true;

            }

        };

        // Configure Layout Manager

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Configure More List View

        mRecyclerViewMore.setLayoutManager(mLayoutManager);
        // mTextViewNoMore is registered as the list's empty view.
        mRecyclerViewMore.setEmptyView(mTextViewNoMore);
        mRecyclerViewMore.setItemAnimator(new DefaultItemAnimator());
        // This has to run before the presenter delivers data, because onCreateViewHolder passes
        // mClickListener into each holder as it creates it.
        mAdapter.setOnItemClickListener(this);

        // Starts loading the cached menu, which may call displayMoreView before this method
        // returns.
        mPresenter.onViewReady();

        // Shift focus to first heading:
        mLinearLayoutMoreHeadingsContainer.requestFocus();

        // Enable screen-reader accessibility
        if(isAccessibilityEnabled()) {

            // Waits one second before configuring screen-reader support. enableAccessibility
            // re-checks the activity and the fragment's visibility because it may run after the
            // user has left.
            new Handler().postDelayed(() -> enableAccessibility(), 1000);

        }

    }

    /*
	===========================================================================================
	Accessibility
	===========================================================================================
	 */

    @Override
    public void enableAccessibility() {

        // Needed because this method runs from a delayed post; it returns quietly if the host
        // activity is gone or finishing, or if the fragment is not visible.
        if(getBaseActivity() == null || getBaseActivity().isFinishing() || !isVisible()) { return; }

        // Sets an announced screen title. The callback then makes the list important for
        // accessibility and re-enables accessibility on the activity, checking the activity again
        // because the callback may run later.
        AccessibilityUtils.setAccessibilityTitle(
                getBaseActivity(),
                "Passport Mobile " + getString(R.string.more),
                true,
                () -> {

                    if(mRecyclerViewMore != null) { mRecyclerViewMore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); }

                    if(getBaseActivity() == null || getBaseActivity().isFinishing()) { return; }

                    getBaseActivity().enableAccessibility();

                }
        );

        // Move focus to active main toolbar:
        AccessibilityUtils.setAccessibilityTraversalAfter(mLinearLayoutMoreHeadingsContainer, R.id.textViewActionBarListOrMap);
        // Reading order becomes toolbar list/map view, then headings, then the list.
        AccessibilityUtils.setAccessibilityTraversalAfter(mRecyclerViewMore, R.id.linearLayoutMoreHeadingsContainer);
    }

    @Override
    public void disableAccessibility() {

        // Hides the list and all its descendants from screen readers, the reverse of what
        // enableAccessibility's callback sets.
        mRecyclerViewMore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        getBaseActivity().disableAccessibility();

    }

    /*
	===========================================================================================
	Interface Methods
	===========================================================================================
	 */

    /*
    ===========================================================================================
    MoreMvpView Interface Methods
    ===========================================================================================
     */

    @Override
    public void displayMoreView(List<ApiMoreMenuEntity> items) {

        // addItems replaces any earlier entries, so a repeated delivery shows the new set without
        // duplicates; the adapter is then attached to the list.
        mAdapter.addItems(items);
        mRecyclerViewMore.setAdapter(mAdapter);

        // After one second, once rows are laid out, a Shift+Tab handler goes on the first visible
        // row so keyboard focus jumps back to the toolbar. The two branches differ only in whether
        // that row has the plain or the featured container id, and nothing is attached unless
        // there are at least two items.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Check if items have been added to the list
                if (mAdapter.getItemCount() > 1 && mRecyclerViewMore != null && mRecyclerViewMore.getChildAt(0) != null &&
                        mRecyclerViewMore.getChildAt(0).findViewById(R.id.relativeLayoutMoreItemContainerMain) != null) {
                    // Configure first item in list
                    mRecyclerViewMore.getChildAt(0).findViewById(R.id.relativeLayoutMoreItemContainerMain).setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                                // The toolbar is reached as the parent of the action bar's custom
                                // view. Focus goes to the toolbar first, then to its list/map
                                // view.
                                Toolbar view = (Toolbar) ((MainActivity)getActivity()).getSupportActionBar().getCustomView().getParent();
                                view.requestFocus();
                                view.findViewById(R.id.textViewActionBarListOrMap).requestFocus();
                                return true; // Consumed the key stroke.
                            }
                            // Any other key is left to normal handling.
                            return false;
                        }
                    });
                } else if (mAdapter.getItemCount() > 1 && mRecyclerViewMore != null && mRecyclerViewMore.getChildAt(0) != null &&
                        mRecyclerViewMore.getChildAt(0).findViewById(R.id.relativeLayoutMoreFeaturedItemContainerMain) != null) {
                    // Configure first item in list
                    mRecyclerViewMore.getChildAt(0).findViewById(R.id.relativeLayoutMoreFeaturedItemContainerMain).setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_TAB) {
                                Toolbar view = (Toolbar) ((MainActivity)getActivity()).getSupportActionBar().getCustomView().getParent();
                                view.requestFocus();
                                view.findViewById(R.id.textViewActionBarListOrMap).requestFocus();
                                return true; // Consumed the key stroke.
                            }
                            return false;
                        }
                    });
                }
            }
        }, 1000);
    }

    @Override
    public void startWebActivity(String title, String url) {

        // The match ignores letter case, so a path like /Order/12 counts. Order URLs start through
        // the host activity's startActivityForResult with request code 10 and an extra true flag,
        // so the activity rather than this fragment receives the result.
        boolean isOrderURL = url.toLowerCase().contains("/order/");

        if(isOrderURL) {

            Intent intent = WebActivity.getStartIntent(getActivity(), title, url, true, true, true);
            getActivity().startActivityForResult(intent, 10);

        } else {

            startActivity(WebActivity.getStartIntent(getActivity(), title, url, true, true));
        }

    }

    @Override
    public void openExternalWebBrowser(String url) {

        // The URL goes to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    /*
	===========================================================================================
	Click Listeners
	===========================================================================================
	 */

    /*
    ===========================================================================================
    IMoreClickListener
    ===========================================================================================
     */

    @Override
    public void onMoreItemClick(ApiMoreMenuEntity item) {

        // An action URL containing /signout/ in any letter case needs a Yes/No confirmation. Every
        // other entry goes to the presenter, which builds its link.
        if(item.getActionURL().toLowerCase().contains("/signout/")) {
            new AlertDialog.Builder(getContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Logout Passport App")
                    .setMessage("Are you sure you want to logout of passport App?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Announces the sign-out to screen readers before the presenter signs
                            // the user out and relaunches the app.
                            getView().announceForAccessibility("You've been signed out");
                            mPresenter.onSignOut();

                            }
                    })

                    .setNegativeButton("No", null)
                    .show();

        } else {

            mPresenter.onOpenWebLink(item);

        }



    }

    @Override
    public int isNotificationPermissionGranted() {
        // Returns 1 when notifications are enabled for this app and 0 otherwise, as an int rather
        // than a boolean.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            return 1;
        }
        return 0;
    }
}
