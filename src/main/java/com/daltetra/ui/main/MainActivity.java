/*
 * Runs the main screen: a five-item bottom navigation bar whose selection swaps tagged content
 * fragments, a slide-up offers menu that picks a vendor category, an optional launch logo
 * animation, and custom action bar views that are rebuilt as the state changes. A tab tap goes
 * through the selection listener to selectMainNavigationItemById, which clears search, resets
 * filters and hands the new MainStateEnum to the presenter. setMainViewState and setMainMenuState
 * are the MainMvpView entry points that load or show a fragment, recolour the navigation and
 * replace the action bar view after a delay. mSelectedNavigationItemId,
 * mPreviousSelectedNavigationItemId and mNavigationMainOffersOpen together decide whether closing
 * the offers menu returns to an earlier tab. A large share of the code keeps screen-reader state
 * in step: per-tab content descriptions, importantForAccessibility switches, and focus sentinels
 * that move focus from the action bar into the current fragment.
 */
package com.daltetra.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.daltetra.bus.RxBus;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.base.BaseFragment;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.components.actionbar.CustomActionBarHomeView;
import com.daltetra.ui.components.actionbar.CustomActionBarView;
import com.daltetra.ui.components.animation.CustomLogoAnimation;
import com.daltetra.ui.components.fanmenuad.CustomFanMenuAd;
import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.main.favorites.FavoritesFragment;
import com.daltetra.ui.main.home.HomeFragment;
import com.daltetra.ui.main.list.ListFragment;
import com.daltetra.ui.main.map.MapFragment;
import com.daltetra.ui.main.more.MoreFragment;
import com.daltetra.ui.main.notifications.NotificationsFragment;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.AppUtils;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.ScreenUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves both as the presenter's view and as the logo animation's callback target. The lifecycle
 * order matters: onCreate binds views, injects and attaches the presenter; each onResume calls
 * initialize, whose full setup runs only on the first call; onDestroy detaches the presenter
 * before the base class tears down.
 */
public class MainActivity extends BaseVendorActivity implements MainMvpView, CustomLogoAnimation.ICustomLogoAnimationActionsHandler {

    /** Constants */
    private static final String BUNDLE_KEY_NAV_SELECTED_ITEM = "selectedNavItem";
    /**
     * Intent extra key that getStartIntent writes and initialize reads to decide whether the
     * launch logo animation plays.
     */
    private static String BUNDLE_KEY_SHOW_LOGO_ANIMATION = "extrasShowLogoAnimation";
    /**
     * Sentinel meaning no tab id arrived in the intent extras; while it stands, setupNavigation
     * selects the menu item at NAV_START_ITEM_INDEX instead of looking up an id.
     */
    private static final int NAV_NO_ITEM_SELECTED = -99999;
    /**
     * A position in the navigation menu, not a menu item id; it is used with getItem, and as the
     * fallback in getInt.
     */
    private static final int NAV_START_ITEM_INDEX = 0;
    /**
     * Means there is no earlier tab to return to. The end action of the offers-menu animation
     * compares against the literal -1, so the two must stay equal.
     */
    private static final int NAV_PREVIOUS_ITEM_DEFAULT = -1;
    /**
     * Milliseconds used for both the overlay fade and the offers menu slide, so the two animations
     * finish together.
     */
    private static final int NAV_OFFERS_ANIM_DURATION = 500;
    /**
     * Window in milliseconds in which a second back press finishes the activity.
     */
    private static final int TIME_INTERVAL_EXIT = 2000;

    /** Fields */
    private int mScreenWidth = 0;
    /**
     * Menu item id of the current tab. It starts as the sentinel and is overwritten on every call
     * to selectMainNavigationItemById.
     */
    private int mSelectedNavigationItemId = NAV_NO_ITEM_SELECTED;
    /**
     * Tab the user was on before tapping the offers tab; if the offers menu closes without a
     * category being picked, the animation end action reselects this tab.
     */
    private int mPreviousSelectedNavigationItemId = NAV_PREVIOUS_ITEM_DEFAULT;
    /**
     * True while the offers menu is shown. toggleMainNavigationOffers sets it before the
     * animations start, so checks made during the animation already see the target state.
     */
    private boolean mNavigationMainOffersOpen = false;
    /**
     * Set by setMainMenuState just before it selects the offers tab from code, so that the
     * selection listener does not open the offers menu; selectMainNavigationItemById clears it at
     * the end of every selection.
     */
    private boolean mSuppressMainOffersOpen = false;
    /**
     * Taken from the intent extra on the first initialize; stopLaunchLoadingAnimation clears it,
     * so startLaunchLoadingAnimation cannot play the animation a second time.
     */
    private boolean mShowLaunchLoadingAnimation = false;
    /**
     * Created on the first request to show the dot and reused afterwards; null until then.
     */
    private Badge mBadgeNotifications;
    /**
     * Set to true by setupFanMenuAd and never set back to false in this class; while it is true,
     * opening the offers menu also hides the action bar and enables the ad.
     */
    private boolean mHasFanMenuAd = false;
    private boolean mMainOffersOpen = false;

    /** Activity vars */
    private BaseFragment mCurrentFragment;
    /**
     * Replaced by a new instance in many places, often on a delay, so any child view looked up
     * earlier may belong to a view that is no longer shown; look views up again from this field at
     * the moment they are used.
     */
    private CustomActionBarView mCustomActionBarView;
    /**
     * Created in initialize when no launch animation plays, or in onLogoAnimationStopped
     * otherwise, and created again on every HOME state.
     */
    private CustomActionBarHomeView mCustomActionBarHomeView;

    /** Injection */
    @Inject MainMvpPresenter<MainMvpView> mPresenter;

    /**
     * Used only by clearSearch, to empty the keywords and flag the home and vendor loads as
     * pending.
     */
    @Inject DataManager mDataManagerSearch;

    /** Views */
    @BindView(R.id.linearLayoutNavigationMainOffersAll) LinearLayout mLinearLayoutNavigationMainOffersAll;
    @BindView(R.id.linearLayoutNavigationMainOffersDine) LinearLayout mLinearLayoutNavigationMainOffersDine;
    @BindView(R.id.linearLayoutNavigationMainOffersShop) LinearLayout mLinearLayoutNavigationMainOffersShop;
    @BindView(R.id.linearLayoutNavigationMainOffersTravel) LinearLayout mLinearLayoutNavigationMainOffersTravel;
    @BindView(R.id.bottomNavigationViewExMainNav) BottomNavigationViewEx mNavigationViewMainNav;
    @BindView(R.id.coordinatorLayoutRoot) CoordinatorLayout mCoordinatorLayoutRoot;
    @BindView(R.id.linearLayoutNavigationMainNavCenter) LinearLayout mLinearLayoutNavigationMainNavCenter;
    @BindView(R.id.relativeLayoutNavigationMainOffers) RelativeLayout mRelativeLayoutNavigationMainOffers;
    @BindView(R.id.relativeLayoutOverlayOffersNavigation) RelativeLayout mRelativeLayoutOverlayOffersNavigation;
    @BindView(R.id.customLogoAnimationPassportLogo) CustomLogoAnimation mCustomLogoAnimationPassportLogo;
    @BindView(R.id.customFanMenuAdOffers) CustomFanMenuAd mCustomFanMenuAdOffers;
    @BindView(R.id.viewHorizontalRuleBottom) View mViewHorizontalRuleBottom;
    /**
     * Used only to relay favourite changes; relayUpdatedFavoriteState sends on it only when
     * something is subscribed.
     */
    @Inject RxBus mMessageBus;

    /** Intent */
    public static Intent getStartIntent(Context context, boolean showLaunchAnimation) {
        // The animation extra is added only when requested; otherwise the key is absent and
        // initialize leaves mShowLaunchLoadingAnimation false.
        Intent intent = new Intent(context, MainActivity.class);
        if (showLaunchAnimation) {
            intent.putExtra(BUNDLE_KEY_SHOW_LOGO_ANIMATION, true);
        }
        // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is reused: activities
        // above it are finished and it receives onNewIntent instead of onCreate. getIntent still
        // returns the first intent, because onNewIntent does not call setIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** Events */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife binds the fields, and injection must
        // come before line-136's presenter call, or the bound views and the presenter would be
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        // Seeds the height from the stored value so a number exists before the first insets pass;
        // the listener below replaces and stores it whenever new insets arrive.
        mStatusBarHeight = mPresenter.getStoredStatusBarHeight();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.frameLayoutMainContent), (v, insets) -> {
            mStatusBarHeight = insets.getSystemWindowInsetTop();
            mPresenter.setStoredStatusBarHeight(mStatusBarHeight);
            // Consuming the system window insets stops them from reaching child views, so the
            // content frame's children get no extra top padding from them.
            return insets.consumeSystemWindowInsets();
        });

        // The presenter is attached only after views are bound, so presenter callbacks during
        // attach can use the bound views.
        mPresenter.onAttach(MainActivity.this);

        // Picks the bottom navigation label size from the user's font scale, matched as text.
        // Example: fontScale 1.3f gives "1.3", so the size is 10. A scale with no matching case,
        // such as 1.15, leaves the default size unchanged.
        final float fontScale = getResources().getConfiguration().fontScale;
        Log.d("TAG", String.valueOf(fontScale));
        switch (String.valueOf(fontScale)) {
            case "0.8":
                mNavigationViewMainNav.setTextSize(14f);
                break;

            case "0.9":
                mNavigationViewMainNav.setTextSize(14f);
                break;

            case "1.0":
                mNavigationViewMainNav.setTextSize(14f);
                break;

            case "1.1":
                mNavigationViewMainNav.setTextSize(12f);
                break;

            case "1.3":
                mNavigationViewMainNav.setTextSize(10f);
                break;

            case "1.5":
                mNavigationViewMainNav.setTextSize(8f);
                break;

            case "1.7":
                mNavigationViewMainNav.setTextSize(8f);
                break;

            case "2.0":
                mNavigationViewMainNav.setTextSize(7f);
                break;
        }
        // MenuItem.setContentDescription exists only from API 26 (O), hence each version check; on
        // older devices the items keep their titles as spoken text.
        MenuItem offersTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainViewOffers);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            offersTab.setContentDescription("View Offers tab three of five");
        }

        MenuItem homeTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainHome);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only Home starts out with the "selected" wording; toggleTabSelectionDescription
            // rewrites all five descriptions whenever the tab changes.
            homeTab.setContentDescription("Home selected tab one of five");
        }
        MenuItem notificationsTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainNotifications);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationsTab.setContentDescription("Notifications tab two of five");
        }
        MenuItem favoritesTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainFavorites);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            favoritesTab.setContentDescription("Saved tab four of five");
        }
        MenuItem moreTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainMore);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            moreTab.setContentDescription("More tab five of five");
        }

        // Each creation writes -1 to "lastPosition" and "0" to "filtertalkbackon" in their own
        // preference files; apply writes asynchronously, so a read made right afterwards still
        // sees the new in-memory value.
        EnhancedSharedPreferences.getSharedPreferences("position", getApplicationContext())
                .edit().putInt("lastPosition", -1).apply();
        EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", getApplicationContext())
                .edit().putString("filtertalkbackon", "0").apply();
    }

    /**
     * Gives the tab whose title matches exactly the "selected" wording and every other tab the
     * plain wording. Example: "Saved" marks favourites selected and resets the other four; a title
     * that matches none leaves all five unselected, and below API 26 nothing changes.
     */
    private void toggleTabSelectionDescription(String title) {
        MenuItem homeTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainHome);
        MenuItem notificationsTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainNotifications);
        MenuItem offersTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainViewOffers);
        MenuItem favoritesTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainFavorites);
        MenuItem moreTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainMore);

        if (title.equals("Home")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                homeTab.setContentDescription("Home selected tab one of five");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                homeTab.setContentDescription("Home tab one of five");
            }
        }
        if (title.equals("Notifications")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationsTab.setContentDescription("Notifications selected tab two of five");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationsTab.setContentDescription("Notifications tab two of five");
            }
        }
        if (title.equals("Saved")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                favoritesTab.setContentDescription("Saved selected tab four of five");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                favoritesTab.setContentDescription("Saved tab four of five");
            }
        }
        if (title.equals("More")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                moreTab.setContentDescription("More selected tab five of five");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                moreTab.setContentDescription("More tab five of five");
            }
        }
        if (title.equals("View Offers")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                offersTab.setContentDescription("View Offers selected tab three of five");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                offersTab.setContentDescription("View Offers tab three of five");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded after super, so the presenter pauses once the activity has itself paused.
        mPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes before initialize, so the presenter is already active when
        // initialize calls it on the first pass.
        mPresenter.onResume();

        // Runs on every resume, but the mScreenWidth guard makes the full setup run only once;
        // later resumes only hide the logo and re-enable fragment accessibility.
        initialize();

        // Clears focus from both embedded search fields of the home action bar view so neither
        // keeps focus when the screen returns; the general view is checked for null first because
        // it may not have been created yet.
        SearchView searchView =  mCustomActionBarHomeView.findViewById(R.id.searchViewOffersSearchEmbedded);
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        SearchView locationView =  mCustomActionBarHomeView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
        EditText locationEditText = locationView.findViewById(R.id.search_src_text);
        searchEditText.clearFocus();
        locationEditText.clearFocus();

        if(mCustomActionBarView != null) {
            SearchView searchView1 = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
            EditText searchEditText1 = searchView1.findViewById(R.id.search_src_text);
            SearchView locationView1 = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
            EditText locationEditText1 = locationView1.findViewById(R.id.search_src_text);
            searchEditText1.clearFocus();
            locationEditText1.clearFocus();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before super.onDestroy so it stops calling into the view before
        // the view is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Apply a pending view state redirect, if any.
        if (mPresenter.getHasLaunchViewStateRedirect()) {
            // Only a pending redirect is applied; its data comes from the presenter, not from the
            // new intent's extras.
            mPresenter.onSetMainViewStateViaMessagePayload();
        }
    }

    @Override
    protected void initialize() {
        // mScreenWidth stays 0 until the end of this branch, so it doubles as the first-run flag;
        // the setup calls below must not run twice, because setupNavigation shrinks label sizes by
        // multiplying their current value.
        if (mScreenWidth == 0) {
            // Get extras
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey(BUNDLE_KEY_SHOW_LOGO_ANIMATION)) {
                    mShowLaunchLoadingAnimation = extras.getBoolean(BUNDLE_KEY_SHOW_LOGO_ANIMATION);
                }
                if (extras.containsKey(BUNDLE_KEY_NAV_SELECTED_ITEM)) {
                    // The default argument is never used here, because the key was just checked
                    // with containsKey.
                    mSelectedNavigationItemId = extras.getInt(BUNDLE_KEY_NAV_SELECTED_ITEM, NAV_START_ITEM_INDEX);
                }
            }

            // With the animation, action bar setup waits for onLogoAnimationStopped. Until
            // stopLaunchLoadingAnimation sets the root back to YES, the root hides all its
            // descendants from accessibility services.
            if (mShowLaunchLoadingAnimation) {
                mCustomLogoAnimationPassportLogo.setLogoAnimationActionsHandler(this);
                mPresenter.onStartLaunchLoadingAnimation();

                mCoordinatorLayoutRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            } else {
                // Without the animation, the logo is removed from layout and the action bar is
                // built at once.
                mCustomLogoAnimationPassportLogo.setVisibility(View.GONE);

                if (mActionBar != null) {
                    mActionBar.setDisplayShowTitleEnabled(false);
                    mCustomActionBarView = new CustomActionBarView(MainActivity.this);
                    mCustomActionBarHomeView = new CustomActionBarHomeView(MainActivity.this);

                    // When a screen reader is on, both bar views start hidden from it;
                    // enableAccessibility later switches them to IMPORTANT_FOR_ACCESSIBILITY_YES.
                    if(isAccessibilityEnabled()) {
                        mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        mCustomActionBarHomeView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    mActionBar.setCustomView(mCustomActionBarHomeView);
                    mActionBar.setDisplayShowCustomEnabled(true);

                    // The custom view sits inside the support Toolbar; zero content insets let it
                    // span the full toolbar width instead of starting after the default start
                    // inset.
                    Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
                    parent.setContentInsetsAbsolute(0, 0);

                    changeActionBarVisibility(true);
                }
            }

            // The width must be known before setupNavigation, which sizes the center navigation
            // view from it.
            mScreenWidth = ScreenUtils.getScreenWidth(this);

            setupCustomActionBar();
            setupNavigation();
            setupSearchOverlay();
        } else {
            // On later resumes the logo may still be laid out from the first pass, so it is hidden
            // again and the current fragment gets accessibility back.
            mCustomLogoAnimationPassportLogo.setVisibility(View.GONE);
            if(mCurrentFragment != null){
                if(isAccessibilityEnabled()) {
                    mCurrentFragment.enableAccessibility();
                }
            }
        }
    }

    @Override
    public void enableAccessibility() {
        // Requires both bar views to exist, as they are dereferenced without checks; each is both
        // marked important and told to enable its own children.
        mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mCustomActionBarView.enableAccessibility();
        mCustomActionBarHomeView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mCustomActionBarHomeView.enableAccessibility();

    }

    @Override
    public void disableAccessibility() {
        // The window-state event prompts accessibility services to re-read the window before both
        // bar views are hidden from them.
        getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mCustomActionBarHomeView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /** Interface callbacks */

    @Override
    public void onOpenVendorDetailsView(String title, int vendorId, int selectedTab, int vendorCount) {
        // These callbacks pass their arguments straight to the presenter and keep no activity
        // state; only the phone and map callbacks are handled here, by starting intents through
        // AppUtils.
        mPresenter.onOpenVendorDetailsView(title, vendorId, selectedTab, vendorCount);
    }

    @Override
    public void onOpenWebView(String url, String title) {
        mPresenter.onOpenWebView(url, title);
    }

    @Override
    public void onSetMainViewState(MainStateEnum state) {
        // Uses the menu-click variant of the presenter's state change; onNewIntent and
        // onLogoAnimationStopped use the message-payload variant instead.
        mPresenter.onSetMainViewStateViaMenuClick(state);
    }

    @Override
    public void onOpenFiltersView() {
        mPresenter.onOpenFiltersView();
    }

    @Override
    public void onResetFilters() {
        mPresenter.onResetFilters();
    }

    @Override
    public void onSeeAllOffers(boolean vendorsBusy) {
        mPresenter.onSeeAllOffers(vendorsBusy);
    }

    @Override
    public void onSeeAllByDealType(boolean isFreeTicket, boolean is50PercentDeals, boolean isBOGO, boolean isOtherDeals) {
        mPresenter.onSeeAllByDealType(isFreeTicket, is50PercentDeals, isBOGO, isOtherDeals);
    }

    @Override
    public void onSeeAllLocal(boolean isLocal) {
        mPresenter.onSeeAllLocal(isLocal);
    }

    @Override
    public void onSeeAllByMealType(boolean isHappyHour, boolean isSushi, boolean isBrunch, boolean isParty) {
        mPresenter.onSeeAllByMealType(isHappyHour, isSushi, isBrunch, isParty);
    }

    @Override
    public void onSeeAllByPrice(boolean isOne, boolean isTwo, boolean isThree, boolean isFour) {
        mPresenter.onSeeAllByPrice(isOne, isTwo, isThree, isFour);
    }

    @Override
    public void onSeeAllByCategory(int mainCategory, int adminCategory) {
        mPresenter.onSeeAllByCategory(mainCategory, adminCategory);
    }

    @Override
    public void onSeeAllByCollectionId(int collectinID){
        mPresenter.onSeeAllByCollectionId(collectinID);
    }

    @Override
    public void onSeeAllByMileRadius(int mileRadius){
        mPresenter.onSeeAllByMileRadius(mileRadius);
    }

    @Override
    public void onSeeIconFilterMask(int iconmask){
        mPresenter.onSeeIconFilterMask(iconmask);
    }

    @Override
    public void onOpenPhoneCall(String vendorPhone) {
        // Dialling and opening the map are done here rather than in the presenter because both
        // need an activity Context to start an intent.
        AppUtils.dialByIntent(this, vendorPhone);
    }

    @Override
    public void onOpenExternalMapLocation(double latitude, double longitude, String label) {
        AppUtils.openGoogleMapsIntent(this, latitude, longitude, label);
    }

    @Override
    public void onUpdateVendorFavorite(int favoriteId, boolean isUserFavorite) {
        mPresenter.onUpdateVendorFavorite(favoriteId, isUserFavorite);
    }

    /** Main View */

    @Override
    public void onBackPressed() {
        // Disable while logo animation in progress
        if (mCustomLogoAnimationPassportLogo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE) {
            // Check if back button pressed while search overlay is open.
            if (mPresenter.getIsSearchOpen()) {
                // Order of priority: an open search closes first, then the offers menu, and only
                // then the exit check; while the logo animation is not IDLE, the press is consumed
                // and nothing happens.
                mPresenter.onCloseSearch(true);
            } else if (mNavigationMainOffersOpen) {
                closeMainNavigationOffers();
            } else {
                // super.onBackPressed is never called, so the activity closes only through the
                // finish inside handleBackTwiceToExitApp.
                handleBackTwiceToExitApp();
            }
        }
    }

    @Override
    public void setupFanMenuAd(ApiFanMenuAdEntity fanMenuAd) {
        // Shows the ad view and binds its data; from then on mHasFanMenuAd makes
        // toggleMainNavigationOffers hide the action bar and enable the ad while the offers menu
        // is open.
        mCustomFanMenuAdOffers.setVisibility(View.VISIBLE);
        mCustomFanMenuAdOffers.bindData(fanMenuAd);
        mHasFanMenuAd = true;
    }

    @Override
    public void closeMainNavigationOffers() {
        // Does nothing when the menu is already closed, so callers can call it freely without
        // replaying the close animation or its announcements.
        if (mNavigationMainOffersOpen) {
            toggleMainNavigationOffers(false);
        }
    }

    @Override
    public void setMainViewState(final MainStateEnum state) {
        // fragment stays null when a fragment with the tag already exists; loadContentFragment
        // then finds that one by tag instead of adding a duplicate.
        BaseFragment fragment = null;
        String fragmentTag;

        switch (state) {
            case HOME: {
                // The title changes 1000 ms later, not at once; the other states set it
                // immediately or not at all.
                new Handler().postDelayed(() -> setTitle("Passport Mobile Home"), 1000);

                fragmentTag = getString(R.string.tag_fragment_home);
                if (checkIfFragmentNotLoaded(fragmentTag)) {
                    fragment = HomeFragment.newInstance();
                }

                // Once the home content is laid out, push it below the action bar and scroll to the top
                new Handler().postDelayed(() -> {
                    // This runs 5700 ms later, so every reference is checked again for null: the
                    // fragment, its view or the action bar view may have changed by then. The 80
                    // dp top margin is converted to pixels, for example 160 px at density 2.0.
                    if (mCurrentFragment != null && mCurrentFragment.getView() != null && mCustomActionBarHomeView != null) {
                        SearchView searchView = mCustomActionBarHomeView.findViewById(R.id.searchViewOffersSearchEmbedded);
                        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                        RelativeLayout swipeLayout = mCurrentFragment.getView().findViewById(R.id.LLswipeRefreshLayoutHome);
                        if (swipeLayout != null) {
                            ((RelativeLayout.LayoutParams) swipeLayout.getLayoutParams()).setMargins(0,
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0F,
                                            getResources().getDisplayMetrics()), 0, 0);
                        }
                        RecyclerViewEmptySupport recyclerViewHome = mCurrentFragment.getView().findViewById(R.id.recyclerViewHome);
                        if (recyclerViewHome != null) {
                            // Calls scrollToPosition on the layout manager, which jumps without
                            // animation; the list is assumed to have a layout manager set.
                            recyclerViewHome.getLayoutManager().scrollToPosition(0);
                        }
                    }
                }, 5700);

                // Clears focus on the current home bar view at once; later in this same call a
                // HOME state replaces that view with a new instance.
                if (mCustomActionBarHomeView != null) {
                    SearchView searchView = mCustomActionBarHomeView.findViewById(R.id.searchViewOffersSearchEmbedded);
                    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                    SearchView locationView = mCustomActionBarHomeView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                    EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                    searchEditText.clearFocus();
                    locationEditText.clearFocus();
                }
                break;
            }
            case NOTIFICATIONS: {
                setTitle("Passport Mobile Notifications");

                fragmentTag = getString(R.string.tag_fragment_notifications);
                if (checkIfFragmentNotLoaded(fragmentTag)) {
                    fragment = NotificationsFragment.newInstance();
                }
                // Writes "1" to "fromHome". Nothing in this class clears it, so from the first
                // visit to any tab other than Home, the check below takes the branch that always
                // shows the action bar.
                EnhancedSharedPreferences.getSharedPreferences("isfromhome", getApplicationContext())
                        .edit().putString("fromHome", "1").apply();

                if (mCustomActionBarView != null) {
                    SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                    SearchView locationView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                    EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                    searchEditText.clearFocus();
                    locationEditText.clearFocus();
                }
                break;
            }
            case VIEW_OFFERS: {
                // The presenter's list-or-map flag picks both the tag and the fragment class, so a
                // list fragment and a map fragment can both stay in the manager, each under its
                // own tag.
                if (!mPresenter.getVendorsIsMapView()) {
                    fragmentTag = getString(R.string.tag_fragment_view_offers_list);
                } else {
                    fragmentTag = getString(R.string.tag_fragment_view_offers_map);
                }
                if (checkIfFragmentNotLoaded(fragmentTag)) {
                    fragment = !mPresenter.getVendorsIsMapView() ? ListFragment.newInstance() : MapFragment.newInstance();
                }
                EnhancedSharedPreferences.getSharedPreferences("isfromhome", getApplicationContext())
                        .edit().putString("fromHome", "1").apply();
                // VIEW_OFFERS refreshes the descriptions here as well, because it can be reached
                // by a category pick that does not go through selectMainNavigationItemById.
                toggleTabSelectionDescription("View Offers");

                if (mCustomActionBarView != null) {
                    SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                    SearchView locationView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                    EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                    searchEditText.clearFocus();
                    locationEditText.clearFocus();
                }
                break;
            }
            case FAVORITES: {
                fragmentTag = getString(R.string.tag_fragment_favorites);
                if (checkIfFragmentNotLoaded(fragmentTag)) {
                    fragment = FavoritesFragment.newInstance();
                }
                EnhancedSharedPreferences.getSharedPreferences("isfromhome", getApplicationContext())
                        .edit().putString("fromHome", "1").apply();

                if (mCustomActionBarView != null) {
                    SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                    SearchView locationView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                    EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                    searchEditText.clearFocus();
                    locationEditText.clearFocus();
                }
                break;
            }
            case MORE: {
                fragmentTag = getString(R.string.tag_fragment_more);
                if (checkIfFragmentNotLoaded(fragmentTag)) {
                    fragment = MoreFragment.newInstance();
                }
                EnhancedSharedPreferences.getSharedPreferences("isfromhome", getApplicationContext())
                        .edit().putString("fromHome", "1").apply();

                if (mCustomActionBarView != null) {
                    SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                    SearchView locationView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                    EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                    searchEditText.clearFocus();
                    locationEditText.clearFocus();
                }
                break;
            }
            default:
                // NONE and any state not listed above leave the tag null, and the block below is
                // skipped for NONE.
                fragmentTag = null;
                break;
        }

        if (state != MainStateEnum.NONE) {
            changeStatusBarTransparency(state == MainStateEnum.NONE);

            // Example: on a fresh install "fromHome" reads "", so HOME hides the action bar and
            // other states show it. Once any other tab has written "1", every state except NONE
            // shows it, because states reaching here are never NONE.
            if (EnhancedSharedPreferences.getSharedPreferences("isfromhome", getApplicationContext())
                    .getString("fromHome", "").equals("")) {
                changeActionBarVisibility(state != MainStateEnum.HOME);
            } else {
                changeActionBarVisibility(state != MainStateEnum.NONE);
            }

            // Hides the current fragment and shows the target, adding it first if it is new; see
            // loadContentFragment.
            loadContentFragment(fragment, fragmentTag);
        }

        // HOME first puts back a fresh home bar view with its focus sentinel, then 2000 ms later
        // swaps in a general CustomActionBarView; so the home bar view is on screen only for that
        // window.
        if (state == MainStateEnum.HOME) {
            mCustomActionBarHomeView = new CustomActionBarHomeView(MainActivity.this);
            mActionBar.setCustomView(mCustomActionBarHomeView);
            if (isAccessibilityEnabled()) {
                mCustomActionBarHomeView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

            // The Toolbar parent is null-checked here because the new custom view may not yet be
            // attached.
            Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
            if (parent != null) {
                parent.setContentInsetsAbsolute(0, 0);
                TextView focusText = parent.findViewById(R.id.textViewActionBarFocus);
                // Works as a focus sentinel: when the hidden action bar text gets focus, the home
                // list jumps to its top and takes focus, carrying keyboard or screen-reader focus
                // into the content. It assumes mCurrentFragment is still the home fragment at that
                // moment.
                focusText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            RecyclerView recyclerViewHome = mCurrentFragment.getView().findViewById(R.id.recyclerViewHome);
                            recyclerViewHome.scrollToPosition(0);
                            mCurrentFragment.getView().findViewById(R.id.recyclerViewHome).requestFocus();
                        }
                    }
                });
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCustomActionBarView = new CustomActionBarView(MainActivity.this);
                    mActionBar.setCustomView(mCustomActionBarView);
                    if (isAccessibilityEnabled()) {
                        mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                        // The focused event makes a screen reader announce the search field of the
                        // new bar view.
                        searchEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, 2000);
        } else if (state != MainStateEnum.MORE && state != MainStateEnum.FAVORITES) {
            // States that reach here are NONE, NOTIFICATIONS or VIEW_OFFERS; only the last two get
            // a new bar view, after 1000 ms, and NONE does nothing.
            if (state == MainStateEnum.NOTIFICATIONS || state == MainStateEnum.VIEW_OFFERS) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showActionBarViewForState(state);
                    }
                }, 1000);
            }
        } else {
            // MORE and FAVORITES get the new bar view after a longer 2000 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showActionBarViewForState(state);
                }
            }, 2000);
        }
    }

    // Swaps in a fresh action bar view and routes focus from the action bar into the current content
    private void showActionBarViewForState(final MainStateEnum state) {
        // Each call makes a new view, so children looked up from the earlier mCustomActionBarView
        // no longer belong to the shown bar.
        mCustomActionBarView = new CustomActionBarView(MainActivity.this);
        mActionBar.setCustomView(mCustomActionBarView);
        if (isAccessibilityEnabled()) {
            mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        mActionBar.setDisplayShowCustomEnabled(true);

        // Zero insets let the new custom view fill the toolbar; the textViewActionBarFocus it
        // holds is used as the focus sentinel.
        Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        TextView focusText = parent.findViewById(R.id.textViewActionBarFocus);
        // Where the sentinel sends focus: offers in list mode scroll recyclerViewList to the top
        // and focus it; offers in map mode focus the fragment root; MORE focuses recyclerViewMore;
        // any other state focuses the fragment root.
        focusText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (state == MainStateEnum.VIEW_OFFERS) {
                        if (!mPresenter.getVendorsIsMapView()) {
                            RecyclerView recyclerViewList = mCurrentFragment.getView().findViewById(R.id.recyclerViewList);
                            recyclerViewList.scrollToPosition(0);
                            mCurrentFragment.getView().findViewById(R.id.recyclerViewList).requestFocus();
                        } else {
                            mCurrentFragment.getView().requestFocus();
                        }
                    } else if (state == MainStateEnum.MORE) {
                        mCurrentFragment.getView().findViewById(R.id.recyclerViewMore).requestFocus();
                    } else {
                        mCurrentFragment.getView().requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name and returns its pixel size, or
     * 0 if the resource id is not found.
     */
    private int getStatusBarHeightNew() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Multiplies by the system display density and truncates toward zero; for example 10 at
     * density 3.0 gives 30, and 5 at 1.5 gives 7.
     */
    public static int pxToDp(int px) {
        return (int) (px * Resources.getSystem().getDisplayMetrics().density);
    }

    /** MainMvpView */
    @Override
    public void setMainMenuState(MainStateEnum state, int vendorCategoryId) {
        // Closing the offers menu first stops a running open animation from fighting the selection
        // made below.
        closeMainNavigationOffers();

        switch (state) {
            case HOME:
                setMenuColorState(R.color.dark_gray_4);
                mNavigationViewMainNav.setSelectedItemId(R.id.itemNavigationMainHome);
                break;
            case VIEW_OFFERS:
                // Suppresses the offers menu for the listener that setSelectedItemId fires below;
                // selectMainNavigationItemById clears the flag again at its end.
                mSuppressMainOffersOpen = true;

                // Category to center colour: ALL is grey, DINE red, SHOP orange, TRAVEL blue; any
                // other category id leaves the current colour in place.
                if (vendorCategoryId == VendorUtils.VendorMainCategory.ALL.getValue()) {
                    setMenuColorState(R.color.dark_gray_4);
                }
                else if (vendorCategoryId == VendorUtils.VendorMainCategory.DINE.getValue()) {
                    setMenuColorState(R.color.mid_red_1);
                }
                else if (vendorCategoryId == VendorUtils.VendorMainCategory.SHOP.getValue()) {
                    setMenuColorState(R.color.mid_orange_1);
                }

                if (vendorCategoryId == VendorUtils.VendorMainCategory.TRAVEL.getValue()) {
                    setMenuColorState(R.color.mid_blue_1);
                }
                // setSelectedItemId fires the listener from setupNavigation, which runs
                // selectMainNavigationItemById and sends VIEW_OFFERS to the presenter once more.
                mNavigationViewMainNav.setSelectedItemId(R.id.itemNavigationMainViewOffers);
                break;
            case FAVORITES:
                setMenuColorState(R.color.dark_gray_4);
                mNavigationViewMainNav.setSelectedItemId(R.id.itemNavigationMainFavorites);
                break;
        }

        // Forgetting the previous tab keeps a later close of the offers menu from jumping back to
        // a tab selected before this change.
        mPreviousSelectedNavigationItemId = NAV_PREVIOUS_ITEM_DEFAULT;
    }

    @Override
    public void startWebActivity(String title, String url) {
        startActivity(WebActivity.getStartIntent(MainActivity.this, title, url, true, true));
    }

    @Override
    public void startFilterActivity() {
        startActivity(FiltersActivity.getStartIntent(this));
    }

    @Override
    public void relayUpdatedFavoriteState(int vendorId, boolean isUserFavorite) {
        // Without a subscriber the event is dropped, not queued, so only screens subscribed at
        // this moment learn of the favourite change.
        if (mMessageBus.hasObservers()) {
            mMessageBus.send(new RxBus.FavoriteEvent(vendorId, isUserFavorite));
        }
    }

    @Override
    public void startLaunchLoadingAnimation() {
        // Plays only if the intent asked for it and the logo is IDLE, so repeated calls while it
        // spins do nothing; the 100 ms delay posts the start after the current frame.
        if (mShowLaunchLoadingAnimation &&
                mCustomLogoAnimationPassportLogo.getAnimationState() == CustomLogoAnimation.AnimationState.IDLE) {
            mCustomLogoAnimationPassportLogo.setAnimationConfig(CustomLogoAnimation.AnimationConfig.FULL_SPIN);

            new Handler().postDelayed(() ->
                    mCustomLogoAnimationPassportLogo.startPlayingAnimation(), 100);
        }
    }

    @Override
    public void stopLaunchLoadingAnimation() {
        // Stops only a running animation; it also clears the request flag and makes the root
        // visible to accessibility again, undoing the hiding done in initialize.
        if (mCustomLogoAnimationPassportLogo.getAnimationState() != CustomLogoAnimation.AnimationState.IDLE) {
            mCustomLogoAnimationPassportLogo.stopPlayingAnimation();
            mShowLaunchLoadingAnimation = false;
            mCoordinatorLayoutRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public void displayNewNotificationsDot(boolean display) {
        // The badge is built and bound to nav item 1 (Notifications) only once; hiding keeps the
        // instance, so a later true call with the badge present shows it again.
        if (display && mBadgeNotifications == null) {
            // Built once and bound to the item view at position 1. The offsets, stroke width and
            // padding are passed as dp, which the true flags mark, so they scale with density.
            mBadgeNotifications = new QBadgeView(MainActivity.this)
                    .setBadgeText("")
                    .setBadgeGravity(Gravity.CENTER)
                    .setGravityOffset(5.0F, -15, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.mid_red_1))
                    .stroke(ContextCompat.getColor(this, R.color.colorThemeBackground), 2, true)
                    .setBadgePadding(4, true)
                    .setShowShadow(false)
                    .bindTarget(mNavigationViewMainNav.getBottomNavigationItemView(1));
        } else if (display) {
            // An empty text shows the badge as a plain dot again after an earlier hide.
            mBadgeNotifications.setBadgeText("");
        } else if ((!display) && mBadgeNotifications != null) {
            // false hides the badge without an animation; the instance is kept for reuse.
            mBadgeNotifications.hide(false);
        }
    }

    @Override
    public void searchOverlayOpenAccessibility() {
        // Hides the content and both bar views while the search overlay is open, so a screen
        // reader only reaches the overlay; both bar views must exist.
        mCoordinatorLayoutRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mCustomActionBarView.setVisibility(View.GONE);
        mCustomActionBarHomeView.setVisibility(View.GONE);
        disableAccessibility();

    }

    @Override
    public void searchOverlayCloseAccessibility() {
        // Undoes searchOverlayOpenAccessibility, making the content and both bar views visible and
        // accessible again.
        mCoordinatorLayoutRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mCustomActionBarView.setVisibility(View.VISIBLE);
        mCustomActionBarHomeView.setVisibility(View.VISIBLE);
        enableAccessibility();

        // With a screen reader on and "isfocusonfirstlistitem" set to 1, this runs 100 ms later
        // and hides the bar's search controls from accessibility for 5000 ms, then restores them.
        // This keeps the reader on the first list item instead of the bar during that time.
        if(isAccessibilityEnabled()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", getApplicationContext())
                            .getInt("isfocusonfirstlistitem",0) == 1){
                        SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        mCustomActionBarView.disableAccessibility();
                        searchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        SearchView locationView =  mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                        EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                        locationEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        locationView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        CustomSearchView mCustomSearchView = mCustomActionBarView.findViewById(R.id.customSearchViewActionBarSearch);
                        mCustomSearchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        TextView textV = mCustomActionBarView.findViewById(R.id.textViewActionBarListOrMap);
                        textV.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The views are looked up again after the 5000 ms delay because
                                // mCustomActionBarView may have been replaced by then.
                                SearchView searchView = mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbedded);
                                EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                                searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                mCustomActionBarView.enableAccessibility();
                                searchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                SearchView locationView =  mCustomActionBarView.findViewById(R.id.searchViewOffersSearchEmbeddedLoc);
                                EditText locationEditText = locationView.findViewById(R.id.search_src_text);
                                locationEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                locationView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                CustomSearchView mCustomSearchView = mCustomActionBarView.findViewById(R.id.customSearchViewActionBarSearch);
                                mCustomSearchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                TextView textV = mCustomActionBarView.findViewById(R.id.textViewActionBarListOrMap);
                                textV.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                            }
                        }, 5000);
                    }
                }
            },100);
        }
    }

    /** CustomLogoAnimationActionsHandler */
    @Override
    public void onLogoAnimationStarted() {
        // The action bar stays hidden while the logo plays; onLogoAnimationStopped builds and
        // shows it.
        changeActionBarVisibility(false);
    }

    @Override
    public void onLogoAnimationStopped() {
        // Gives the fragment accessibility back first, then applies any pending redirect from the
        // launch intent, then builds the action bar, as initialize does when there is no
        // animation.
        if(mCurrentFragment != null){
            if(isAccessibilityEnabled()) {
                mCurrentFragment.enableAccessibility();
            }
        }
        if (mPresenter.getHasLaunchViewStateRedirect()) {
            mPresenter.onSetMainViewStateViaMessagePayload();
        }

        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
            mCustomActionBarView = new CustomActionBarView(MainActivity.this);
            mCustomActionBarHomeView = new CustomActionBarHomeView(MainActivity.this);

            if(isAccessibilityEnabled()) {
                // Unlike initialize, the bar views are made visible to a screen reader at once,
                // since the animation that was hiding the screen has ended.
                mCustomActionBarView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                mCustomActionBarHomeView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            mActionBar.setCustomView(mCustomActionBarHomeView);
            mActionBar.setDisplayShowCustomEnabled(true);

            Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);

            changeActionBarVisibility(true);
            TextView securityText = parent.findViewById(R.id.textViewActionBarFocus);
            // Focus sentinel: when the hidden action bar text gets focus, focus moves to the
            // current fragment's root view; this assumes a fragment is loaded by then.
            securityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        mCurrentFragment.getView().requestFocus();
                    }
                }
            });
        }
    }

    /** Private methods */
    private void setupCustomActionBar() {
        final ActionBar actionBar = mActionBar;
    }

    private void setupNavigation() {
        // Setup Navigation
        mNavigationViewMainNav.enableAnimation(false);
        // Turning off both shifting modes keeps every item at a fixed width with its label
        // visible, which the center-width calculation below relies on.
        mNavigationViewMainNav.enableShiftingMode(false);
        mNavigationViewMainNav.enableItemShiftingMode(false);

        // Only the item at index 2, the center item, gets the extra top margin.
        mNavigationViewMainNav.setIconMarginTop(
                2,
                getResources().getDimensionPixelSize(R.dimen.main_nav_center_margin_top)
        );

        // Handle navigation menu items click events
        mNavigationViewMainNav.setOnNavigationItemSelectedListener(menuItem -> {
            // Before handling the tap, focus goes to the "All" offers entry and the Travel entry's
            // up and right focus targets point at the favourites item, so keyboard navigation
            // leaves the offers menu there.
            mLinearLayoutNavigationMainOffersAll.requestFocus();
            mLinearLayoutNavigationMainOffersTravel.setNextFocusUpId(R.id.itemNavigationMainFavorites);
            mLinearLayoutNavigationMainOffersTravel.setNextFocusRightId(R.id.itemNavigationMainFavorites);

            int itemId = menuItem.getItemId();
            // The offers tab opens the offers menu unless setMainMenuState is selecting it from
            // code; either way it is then selected like any other tab.
            if (itemId == R.id.itemNavigationMainViewOffers && !mSuppressMainOffersOpen) toggleMainNavigationOffers(true);

            selectMainNavigationItem(menuItem);

            return true;
        });

        // Pick the item to select initially
        MenuItem itemToSelect;

        // An id from the extras must exist in the menu, or findItem returns null. The center view
        // is then one item wide plus an offset; for example width 1080 px over 5 items plus a 20
        // px offset gives 236 px.
        if (mSelectedNavigationItemId != NAV_NO_ITEM_SELECTED) {
            itemToSelect = mNavigationViewMainNav.getMenu().findItem(mSelectedNavigationItemId);
        } else {
            itemToSelect = mNavigationViewMainNav.getMenu().getItem(NAV_START_ITEM_INDEX);
            setMenuColorState(R.color.dark_gray_4);
        }

        // Size the center nav view to one nav item width plus an offset
        mLinearLayoutNavigationMainNavCenter.getLayoutParams().width =
                (mScreenWidth / mNavigationViewMainNav.getItemCount()) +
                getResources().getDimensionPixelSize(R.dimen.main_nav_center_offset);

        // Setup main offers navigation
        mLinearLayoutNavigationMainOffersAll.setOnClickListener(v ->
                selectMainOffersNavigationItem(v.getId())
        );
        // Each offers entry passes its own view id, which selectMainOffersNavigationItem maps to a
        // vendor category.
        mLinearLayoutNavigationMainOffersDine.setOnClickListener(v -> {
            selectMainOffersNavigationItem(v.getId());

        });
        mLinearLayoutNavigationMainOffersShop.setOnClickListener(v -> {
            selectMainOffersNavigationItem(v.getId());

        });
        mLinearLayoutNavigationMainOffersTravel.setOnClickListener(v -> {
            selectMainOffersNavigationItem(v.getId());
        });

        // Align icons/text of navigation items.
        final BottomNavigationMenuView bottomNavigationView =
                (BottomNavigationMenuView) mNavigationViewMainNav.getChildAt(0);

        // For each item view, labels shrink to 90% of their current size, for example 14 px to
        // 12.6 px. Icons become 22 dp square, except index 2 at 38 dp, so 44 px and 76 px at
        // density 2.0.
        for (int i = 0; i < bottomNavigationView.getChildCount(); ++i) {
            DisplayMetrics currentDisplayMetrics = getResources().getDisplayMetrics();

            // Shrink the label text
            TextView smallLabel = bottomNavigationView.getChildAt(i).findViewById(R.id.smallLabel);

            if (smallLabel != null) {
                smallLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize() * 0.9F);
            }

            TextView largeLabel = bottomNavigationView.getChildAt(i).findViewById(R.id.largeLabel);

            if (largeLabel != null) {
                largeLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, largeLabel.getTextSize() * 0.9F);
            }

            // Resize nav icons; the center one is larger
            View imageViewNavIcon = bottomNavigationView.getChildAt(i)
                    .findViewById(android.support.design.R.id.icon);

            if (imageViewNavIcon != null) {
                ViewGroup.LayoutParams view = imageViewNavIcon.getLayoutParams();

                int displayHeight = i == 2 ? 38 : 22;

                view.height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, displayHeight, currentDisplayMetrics);
                view.width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, displayHeight, currentDisplayMetrics);
                imageViewNavIcon.setLayoutParams(view);
            }
        }
        // Chains screen-reader traversal: offers tab, then All, Dine, Shop and Travel, matching
        // the visual order in the slide-up menu.
        if(isAccessibilityEnabled()) {
            // Set accessibility traversal order of the offers items
            AccessibilityUtils.setAccessibilityTraversalAfter(
                    mRelativeLayoutNavigationMainOffers.findViewById(R.id.linearLayoutNavigationMainOffersAll),
                    R.id.itemNavigationMainViewOffers
            );

            AccessibilityUtils.setAccessibilityTraversalAfter(
                    mRelativeLayoutNavigationMainOffers.findViewById(R.id.linearLayoutNavigationMainOffersDine),
                    R.id.linearLayoutNavigationMainOffersAll
            );

            AccessibilityUtils.setAccessibilityTraversalAfter(
                    mRelativeLayoutNavigationMainOffers.findViewById(R.id.linearLayoutNavigationMainOffersShop),
                    R.id.linearLayoutNavigationMainOffersDine
            );

            AccessibilityUtils.setAccessibilityTraversalAfter(
                    mRelativeLayoutNavigationMainOffers.findViewById(R.id.linearLayoutNavigationMainOffersTravel),
                    R.id.linearLayoutNavigationMainOffersShop
            );
        }
        // The first selection bypasses the listener, so the offers menu does not open even if the
        // first tab is the offers tab.
        selectMainNavigationItem(itemToSelect);
    }

    private void toggleMainNavigationOffers(boolean show) {
        // Stored before the animations start, so the end action below reads the final state even
        // if toggled again mid-animation.
        mNavigationMainOffersOpen = show;

        int offsetY = getResources().getDimensionPixelSize(R.dimen.main_nav_offers_bottom_offset);

        if (show) {
            // The sign gives the direction: open moves to minus the offset and closed to plus, for
            // example -120 px and +120 px for a 120 px dimension.
            offsetY = -offsetY;
        }

        mRelativeLayoutOverlayOffersNavigation.animate()
                .setDuration(NAV_OFFERS_ANIM_DURATION)
                .alpha(show ? 1 : 0)
                .withLayer();
       // When there is a fan ad and a main state is set, the action bar hides while the menu is
       // open and shows again when it closes.
       if(mHasFanMenuAd == true && (mPresenter.getMainState() != MainStateEnum.NONE)) {
           changeActionBarVisibility(!show);
        }


        if (show) {
            // Tapping the dim overlay outside the menu closes it, which can return to the previous
            // tab through the end action.
            mRelativeLayoutOverlayOffersNavigation.setOnClickListener(v ->
                    toggleMainNavigationOffers(false));
            mViewHorizontalRuleBottom.setVisibility(View.GONE);
            if (isAccessibilityEnabled()) setupOffersNavAccessibility(true);
            MenuItem offersTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainViewOffers);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ offersTab.setContentDescription("View Offers selected tab three of five");}
        } else {
            mRelativeLayoutOverlayOffersNavigation.setOnClickListener(null);
            mViewHorizontalRuleBottom.setVisibility(View.VISIBLE);
            if (isAccessibilityEnabled()) setupOffersNavAccessibility(false);
            MenuItem offersTab = mNavigationViewMainNav.getMenu().findItem(R.id.itemNavigationMainViewOffers);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){  offersTab.setContentDescription("View Offers selected tab three of five");}
        }

        // The overlay takes clicks and focus only while open, so when transparent it does not
        // swallow taps meant for the content below.
        mRelativeLayoutOverlayOffersNavigation.setClickable(show);
        mRelativeLayoutOverlayOffersNavigation.setFocusable(show);

        if (mHasFanMenuAd) { mCustomFanMenuAdOffers.setEnabledState(show); }

        // After a close, if the offers tab is still selected and an earlier tab is stored, that
        // tab is reselected. Example: on Saved, tap offers, so previous becomes Saved; tap the
        // overlay; the end action reselects Saved through the listener.
        mRelativeLayoutNavigationMainOffers.animate()
                .setDuration(NAV_OFFERS_ANIM_DURATION)
                .translationY(offsetY)
                .withLayer()
                .withEndAction(() -> {
                    // Reselect the previous item once the offers menu has closed
                    if (
                            !mNavigationMainOffersOpen &&
                            mNavigationViewMainNav.getSelectedItemId() == R.id.itemNavigationMainViewOffers &&
                            mPreviousSelectedNavigationItemId != -1) {

                        mNavigationViewMainNav.setSelectedItemId(mPreviousSelectedNavigationItemId);
                    }
                });
    }

    private void selectMainNavigationItem(MenuItem item) {
        int itemId = item.getItemId();

        // All selection logic lives in selectMainNavigationItemById so the listener and the first
        // selection share one path.
        selectMainNavigationItemById(itemId);
    }

    private void clearSearch() {
        // Empties the keywords and flags both the home load and the vendor load as pending in the
        // data manager.
        mDataManagerSearch.setSearchKeywords("");
        mDataManagerSearch.setHomeLoadIsPending(true);
        mDataManagerSearch.setVendorsLoadIsPending(true);
    }

    private void selectMainNavigationItemById(int itemId) {

        // Update main navigation layout
        MainStateEnum newState = MainStateEnum.NONE;

        switch (itemId) {
            // Every tab except offers clears the search and resets filters; the offers tab keeps
            // them, because its category and filters are set through the offers menu.
            case R.id.itemNavigationMainFavorites:
                newState = MainStateEnum.FAVORITES;
                toggleTabSelectionDescription("Saved");
                clearSearch();
                onResetFilters();
                break;
            case R.id.itemNavigationMainHome:
                newState = MainStateEnum.HOME;
                toggleTabSelectionDescription("Home");
                clearSearch();
                onResetFilters();
                break;
            case R.id.itemNavigationMainMore:
                newState = MainStateEnum.MORE;
                toggleTabSelectionDescription("More");
                clearSearch();
                onResetFilters();
                break;
            case R.id.itemNavigationMainNotifications:
                newState = MainStateEnum.NOTIFICATIONS;
                toggleTabSelectionDescription("Notifications");
                clearSearch();
                onResetFilters();
                break;
            case R.id.itemNavigationMainViewOffers:
                setMenuColorState(R.color.dark_gray_4);

                newState = MainStateEnum.VIEW_OFFERS;
                toggleTabSelectionDescription("View Offers");
                break;
        }

        // Leaving the offers tab forgets the previous tab, restores the grey colour and closes the
        // menu, so its end action finds no tab to return to.
        if (itemId != R.id.itemNavigationMainViewOffers) {
            mPreviousSelectedNavigationItemId = NAV_PREVIOUS_ITEM_DEFAULT;

            setMenuColorState(R.color.dark_gray_4);

            if (mNavigationMainOffersOpen) {
                toggleMainNavigationOffers(false);
            }
        }

        // Swap stored selected navigation item
        if (mSelectedNavigationItemId != R.id.itemNavigationMainViewOffers) {
            // Recorded only when moving away from a non-offers tab, so reselecting the offers tab
            // keeps the tab that came before it. Example: Home then offers stores Home.
            mPreviousSelectedNavigationItemId = mSelectedNavigationItemId;
        }

        mSelectedNavigationItemId = itemId;

        // NONE means the id matched none of the five tabs, and the presenter is not told.
        if (newState != MainStateEnum.NONE) {
            mPresenter.onSetMainState(newState);
        }

        // Cleared after every selection so the next offers tap opens the menu again.
        mSuppressMainOffersOpen = false;


    }

    /**
     * Sets the colour, resets filters and sends the category to the presenter. Clearing the
     * previous tab before closing keeps the end action from undoing the pick; then the vendor load
     * is marked pending and VIEW_OFFERS is set. An unknown id skips straight to those last steps.
     */
    private void selectMainOffersNavigationItem(int id) {
        switch (id) {
            case R.id.linearLayoutNavigationMainOffersAll:
                setMenuColorState(R.color.dark_gray_4);
                onResetFilters();
                mPresenter.onSetVendorCategoryId(VendorUtils.VendorMainCategory.ALL.getValue());

                toggleTabSelectionDescription("View Offers");
                break;
            case R.id.linearLayoutNavigationMainOffersDine:
                setMenuColorState(R.color.mid_red_1);
                onResetFilters();
                mPresenter.onSetVendorCategoryId(VendorUtils.VendorMainCategory.DINE.getValue());

                toggleTabSelectionDescription("View Offers");
                break;
            case R.id.linearLayoutNavigationMainOffersShop:
                setMenuColorState(R.color.mid_orange_1);
                onResetFilters();
                mPresenter.onSetVendorCategoryId(VendorUtils.VendorMainCategory.SHOP.getValue());

                toggleTabSelectionDescription("View Offers");
                break;
            case R.id.linearLayoutNavigationMainOffersTravel:
                setMenuColorState(R.color.mid_blue_1);
                onResetFilters();
                mPresenter.onSetVendorCategoryId(VendorUtils.VendorMainCategory.TRAVEL.getValue());

                toggleTabSelectionDescription("View Offers");

                break;
        }

        if (mNavigationMainOffersOpen) {
            mPreviousSelectedNavigationItemId = NAV_PREVIOUS_ITEM_DEFAULT;
            toggleMainNavigationOffers(false);
        }
        mPresenter.onSetVendorsLoadIsPending(true);
        mPresenter.onSetMainState(MainStateEnum.VIEW_OFFERS);

    }

    private void setMenuColorState(int colorId) {
        // Recolours the center background while keeping its drawable shape.
        CommonUtils.setBackgroundColorAndRetainShape(
                ContextCompat.getColor(this, colorId),
                mLinearLayoutNavigationMainNavCenter.getBackground(),
                -1);

        // Any colour other than blue, orange or red gets the grey item selector.
        int backgroundDrawableId = R.drawable.selector_nav_main_grey;

        switch (colorId) {
            case R.color.mid_blue_1:
                backgroundDrawableId = R.drawable.selector_nav_main_blue;
                break;
            case R.color.mid_orange_1:
                backgroundDrawableId = R.drawable.selector_nav_main_orange;
                break;
            case R.color.mid_red_1:
                backgroundDrawableId = R.drawable.selector_nav_main_red;
                break;
        }

        mNavigationViewMainNav.setItemBackgroundResource(backgroundDrawableId);
    }

    private void loadContentFragment(BaseFragment fragment, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Add the fragment to the 'frameLayoutMainContent' FrameLayout
        if (fragment != null) {
            // A new fragment is added to the content frame under its tag, so later calls find it
            // with findFragmentByTag.
            transaction.add(R.id.frameLayoutMainContent, fragment, fragmentTag);
        } else if (fragmentTag != null) {
            fragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        } else {
            // Cancel transaction if no fragment or fragmentTag
            return;
        }

        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }

        // The transaction is committed only when the target is not visible; if it already shows,
        // for example when its tab is tapped again, the queued hide is dropped and nothing
        // changes.
        if (!fragment.isVisible()) {
            transaction.show(fragment);

            // A plain commit throws IllegalStateException after the state has been saved, so this
            // commits allowing state loss and accepts that this change may be lost on restore.
            transaction.commitAllowingStateLoss();
        }

        // Updated even when nothing is committed, so later focus routing and accessibility calls
        // always use the target fragment.
        mCurrentFragment = fragment;
    }

    private boolean checkIfFragmentNotLoaded(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // True when no fragment with this tag is in the manager, which tells setMainViewState to
        // create one.
        return fragmentManager.findFragmentByTag(fragmentTag) == null;
    }

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private long mBackPressedLastTime;
    private Toast mToast;

    private void handleBackTwiceToExitApp() {
        // Example: a toast at t=10000 ms and a second press at 11500 gives 12000 > 11500, so the
        // activity finishes; a press at 12500 shows the toast again and restarts the window.
        if (mBackPressedLastTime + TIME_INTERVAL_EXIT > System.currentTimeMillis()) {
            // Cancelling the toast stops the hint from staying on screen after the activity
            // finishes.
            if (mToast != null) mToast.cancel();
            finish();
        } else {
            mToast = Toast.makeText(getBaseContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT);
            mToast.show();
            mBackPressedLastTime = System.currentTimeMillis();
        }
    }

    private void setupOffersNavAccessibility(boolean enable) {
        if (enable) {
            // Opening makes the offers menu reachable by a screen reader and announces it as open.
            mRelativeLayoutNavigationMainOffers.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccessibilityUtils.announceForAccessibility(mRelativeLayoutNavigationMainOffers,getString(R.string.open),true);

            if(!isAccessibilityEnabled()) {
                mLinearLayoutNavigationMainOffersAll.requestFocus();
            }
        } else {
            String closed = getString(R.string.closed) + "Passport Mobile " + getString(R.string.view_offers_list);
            AccessibilityUtils.announceForAccessibility(mRelativeLayoutNavigationMainOffers,getString(R.string.closed),true);
            // Closing announces the closed state, hides the menu and its children from
            // accessibility, and installs a new general bar view.
            mRelativeLayoutNavigationMainOffers.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            mCustomActionBarView = new CustomActionBarView(MainActivity.this);
            mActionBar.setCustomView(mCustomActionBarView);
        }
    }
}
