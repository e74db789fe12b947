/*
 * Builds two overlays on top of an activity's window: a full-screen search overlay that follows
 * the soft keyboard, and a filter picker shown as a grid of icon buttons. The filter overlay
 * shares the fields strParameter, iValue, lastPosition and notified with its inner adapter.
 * Tapping an icon records its parameter and value and redraws the grid. Apply passes the recorded
 * pair to bindClickAction, which maps it onto one of the abstract onSeeAll callbacks that
 * subclasses implement, while Cancel restores the pair captured when the overlay opened. Delayed
 * handler posts move accessibility focus and link focus order once the RecyclerViews have laid out
 * their children.
 */
package com.daltetra.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayView;
import com.daltetra.ui.main.MainMvpPresenter;
import com.daltetra.ui.main.MainMvpView;
import com.daltetra.ui.main.MainStateEnum;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.ScreenUtils;
import com.daltetra.utils.ViewUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import java.util.Locale;

/**
 * Subclasses supply the navigation callbacks and inherit the overlay setup; bindClickAction is the
 * one place in this class that calls the onSeeAll callbacks.
 */
public abstract class BaseVendorActivity extends BaseActivity {

    /**
     * Recreated on each call to setupFilterOverlay together with layoutManager, so they always
     * refer to the overlay opened last.
     */
    public RecyclerViewAdapter adapterFilters;
    public GridLayoutManager layoutManager;
    /**
     * Adapter position picked in the current overlay, or -1 when nothing has been picked yet; at
     * -1 the adapter draws selection from each entity's own selected flag instead.
     */
    public int lastPosition = -1;
    /**
     * Parameter of the last picked filter. It persists across overlay sessions, so Apply with no
     * pick re-applies the earlier choice; with the defaults, Apply calls onSeeAllByCategory(NONE,
     * -1).
     */
    public String strParameter = "CategoryID";
    public int iValue = -1;
    /**
     * Position whose holder should take focus after the next rebind; 0 means the first item takes
     * focus on bind, and it is reset to 0 once the tapped item has been focused.
     */
    public int notified = 0;
    /**
     * Pill position read back from the "position" preferences on Cancel, used to refocus that pill
     * in the list's slider.
     */
    public int pillPosition = -1;
    public RecyclerView recyclerViewFilter;
    /**
     * Read only for getVendorsIsMapView, which picks the overlay's top margin at some densities.
     */
    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;
    /**
     * The filter overlay currently attached to the root view, if any; it is removed before a new
     * one is inflated so a second call replaces it instead of stacking a copy.
     */
    View view;
    /**
     * Written by the keyboard listener and read by the global layout listener, which measures the
     * keyboard only while this flag is true.
     */
    boolean mIsKeyboardVisible = false;

    /**
     * Adds the search overlay to the decor view's root, sized to screen height plus status bar
     * height so it also covers the status bar strip. The listeners below are registered even if
     * the root view is null and the overlay was never added.
     */
    protected void setupSearchOverlay() {
        final CustomOmniSearchOverlayView searchOverlayView = new CustomOmniSearchOverlayView(this);

        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView().getRootView();
        if (rootView != null) {
            searchOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) + ScreenUtils.getStatusBarHeight(this)));
            // The status bar height pads the content at top and bottom; in landscape an extra 100
            // px of right padding is also applied.
            int iPadding = ViewUtils.getStatusBarHeight(this);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                searchOverlayView.findViewById(R.id.relativeLayoutSearchContent).setPadding(0, iPadding, 0, iPadding);
            else
                searchOverlayView.findViewById(R.id.relativeLayoutSearchContent).setPadding(0, iPadding, 100, iPadding);
            rootView.addView(searchOverlayView);
        }

        // Each keyboard open or close is forwarded to the overlay and mirrored in
        // mIsKeyboardVisible for the layout listener below.
        KeyboardVisibilityEvent.setEventListener(
                this,
                isOpen -> {
                    mIsKeyboardVisible = isOpen;
                    searchOverlayView.handleSoftKeyboardVisibility(isOpen);
                });

        final Window rootWindow = getWindow();
        final View androidContent = rootWindow.getDecorView().findViewById(android.R.id.content);

        if (androidContent != null) {
            androidContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes that occur while the keyboard is hidden are ignored, and the
                    // listener stays registered until one happens with the keyboard shown.
                    if (mIsKeyboardVisible) {
                        Rect rect = new Rect();
                        rootWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
                        // Keyboard height is the screen height minus the bottom of the visible
                        // frame; for example a 2000 px screen whose visible frame ends at 1200
                        // gives 800 px.
                        int keyboardHeight = ScreenUtils.getScreenHeight(BaseVendorActivity.this) - rect.bottom;
                        searchOverlayView.setSoftKeyboardHeight(keyboardHeight);
                        searchOverlayView.handleSoftKeyboardVisibility(mIsKeyboardVisible);

                        // Removed after the first measurement, so the keyboard height is measured
                        // once per setupSearchOverlay call and later keyboard size changes are not
                        // re-measured.
                        androidContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Maps a filter parameter and value onto one callback. The parameter is lowercased with
     * Locale.ROOT so case does not matter, and a name matching no case does nothing. A null
     * parameter throws from toLowerCase.
     */
    private void bindClickAction(String parameter, int i) {
        // Logs the raw parameter and value before dispatch.
        Log.d("bindClickAction", parameter);
        Log.d("bindClickAction1", String.valueOf(i));
        switch (parameter.toLowerCase(Locale.ROOT)) {
            case "categoryid":
                // The category callback gets the NONE main category and the picked value as the
                // second argument.
                onSeeAllByCategory(VendorUtils.VendorMainCategory.NONE.getValue(), i);
                break;
            case "filters":
                onOpenFiltersView();
                break;
            case "mileradius":
                onSeeAllByMileRadius(i);
                break;
            case "iconfiltermask":
                onSeeIconFilterMask(i);
                break;
            case "isanyprice":
                onSeeAllByPrice(false, false, false, false);
                break;
            // For the flag-style parameters a value of 0 clears all four flags and any other value
            // sets only this parameter's flag; for example "IsMealPrice2" with value 1 calls
            // onSeeAllByPrice(false, true, false, false).
            case "ismealprice1":
                if (i == 0)
                    onSeeAllByPrice(false, false, false, false);
                else
                    onSeeAllByPrice(true, false, false, false);
                break;
            case "ismealprice2":
                if (i == 0)
                    onSeeAllByPrice(false, false, false, false);
                else
                    onSeeAllByPrice(false, true, false, false);
                break;
            case "ismealprice3":
                if (i == 0)
                    onSeeAllByPrice(false, false, false, false);
                else
                    onSeeAllByPrice(false, false, true, false);
                break;
            case "ismealprice4":
                if (i == 0)
                    onSeeAllByPrice(false, false, false, false);
                else
                    onSeeAllByPrice(false, false, false, true);
                break;
            // Deal-type flags take the order hot, new, e-commerce, green.
            case "ishot":
                if (i == 0)
                    onSeeAllByDealType(false, false, false, false);
                else
                    onSeeAllByDealType(true, false, false, false);
                break;
            case "isnew":
                if (i == 0)
                    onSeeAllByDealType(false, false, false, false);
                else
                    onSeeAllByDealType(false, true, false, false);
                break;
            // Local is always passed as true, whatever the value.
            case "islocal":
                onSeeAllLocal(true);
                break;
            case "isanytime":
                onSeeAllByMealType(false, false, false, false);
                break;
            case "isanytype":
                onSeeAllByDealType(false, false, false, false);
                break;
            case "isecommerce":
                if (i == 0)
                    onSeeAllByDealType(false, false, false, false);
                else
                    onSeeAllByDealType(false, false, true, false);
                break;
            case "isgreen":
                if (i == 0)
                    onSeeAllByDealType(false, false, false, false);
                else
                    onSeeAllByDealType(false, false, false, true);
                break;
            // Meal-type flags take the order breakfast, brunch, lunch, dinner.
            case "isbreakfast":
                if (i == 0)
                    onSeeAllByMealType(false, false, false, false);
                else
                    onSeeAllByMealType(true, false, false, false);
                break;
            case "isbrunch":
                if (i == 0)
                    onSeeAllByMealType(false, false, false, false);
                else
                    onSeeAllByMealType(false, true, false, false);
                break;
            case "islunch":
                if (i == 0)
                    onSeeAllByMealType(false, false, false, false);
                else
                    onSeeAllByMealType(false, false, true, false);
                break;
            case "isdinner":
                if (i == 0)
                    onSeeAllByMealType(false, false, false, false);
                else
                    onSeeAllByMealType(false, false, false, true);
                break;
        }
    }

    /**
     * Closes the filter overlay without applying anything. It resets the stored position and the
     * talkback flag to their closed values and makes the navigation view and list visible to
     * accessibility again; both lookups are null-checked, so a layout without them is tolerated.
     */
    public void hideFilterOverlay() {
        ViewGroup rootView = (ViewGroup) BaseVendorActivity.this.getWindow().getDecorView().getRootView();
        rootView.removeView(view);
        lastPosition = -1;
        // -1 in the "position" preferences matches the field value that means no pick.
        EnhancedSharedPreferences.getSharedPreferences("position", getApplicationContext()).edit().putInt("lastPosition", -1).apply();
        EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", getApplicationContext()).edit().putString("filtertalkbackon", "0").apply();
        View navigationViewMainNav = rootView.findViewById(R.id.navigationViewMainNav);
        if (navigationViewMainNav != null) {
            navigationViewMainNav.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            navigationViewMainNav.setVisibility(View.VISIBLE);
        }
        View recyclerViewList = rootView.findViewById(R.id.recyclerViewList);
        if (recyclerViewList != null) {
            recyclerViewList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

    }

    /**
     * Opens the filter overlay for the given icons. It expects the window to contain
     * recyclerViewList and navigationViewMainNav, which are used without null checks. Only
     * filterIcons and isselected are read; the overlay instance is kept in the field, not in the
     * view parameter.
     */
    public void setupFilterOverlay(ApiQueryParameterIconEntity[] filterIcons, View view, Boolean isselected, int lastpos) {
        // Snapshot of the pick at opening time, restored by Cancel so that taps made inside a
        // cancelled overlay are discarded.
        final String openParameter = strParameter;
        final int openValue = iValue;
        int iPadding = ViewUtils.getStatusBarHeight(this);
        ViewGroup rootView = (ViewGroup) BaseVendorActivity.this.getWindow().getDecorView().getRootView();
        final RecyclerView recyclerViewListInner = rootView.findViewById(R.id.recyclerViewList);
        // Hides the list underneath from accessibility while the overlay is open; every closing
        // path sets it back to YES.
        recyclerViewListInner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (this.view != null) {
            rootView.removeView(this.view);
        }
        this.view = LayoutInflater.from(BaseVendorActivity.this).inflate(R.layout.new_filter_buttons, null);
        // Overlay height is screen height minus 200 px, so on a 2400 px screen it is 2200 px; the
        // top margin below converts a dp value to px as dp times density plus 0.5, truncated.
        FrameLayout.LayoutParams relativeLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(BaseVendorActivity.this) - 200);

        // Top margin of the overlay depends on the screen density (and on map view for some densities)
        if (getResources().getDisplayMetrics().density > 2.5 && getResources().getDisplayMetrics().density < 2.7) {
            // Densities strictly between 2.5 and 2.7 use 128 dp in map view and 131 dp otherwise;
            // at 2.625 in list view that is 131 × 2.625 + 0.5 = 344.375, giving 344 px.
            int sbh;
            if (mPresenter.getVendorsIsMapView()) {
                sbh = 128;
            } else {
                sbh = 131;
            }
            relativeLayout.setMargins(0, (int) (((sbh) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        } else if (getResources().getDisplayMetrics().density >= 2.7 && getResources().getDisplayMetrics().density < 3) {
            // Densities from 2.7 up to but not including 3 use 167 dp regardless of view mode.
            relativeLayout.setMargins(0, (int) (((167) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        } else if (getResources().getDisplayMetrics().density >= 3 && getResources().getDisplayMetrics().density <= 3.5) {
            // Densities from 3 to 3.5 inclusive use 155 dp in map view and 158 dp otherwise; at
            // 3.0 that gives 465 px and 474 px.
            int sbh;
            if (mPresenter.getVendorsIsMapView()) {
                sbh = 155;
            } else {
                sbh = 158;
            }
            relativeLayout.setMargins(0, (int) (((sbh) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        } else if (getResources().getDisplayMetrics().density <= 2.5) {
            // Densities of 2.5 or less use 129 dp; at 2.0 that is 258.5, giving 258 px.
            relativeLayout.setMargins(0, (int) (((129) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        } else if (getResources().getDisplayMetrics().density > 3.5 && getResources().getDisplayMetrics().density < 4.0) {
            // Densities above 3.5 and below 4 use 132 dp whichever view mode is active, the same
            // as 4.0 and up.
            int sbh;
            if (mPresenter.getVendorsIsMapView()) {
                sbh = 132;
            } else {
                sbh = 132;
            }
            relativeLayout.setMargins(0, (int) (((132) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        } else if (getResources().getDisplayMetrics().density >= 4.0) {
            relativeLayout.setMargins(0, (int) (((132) * getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        }
        this.view.setLayoutParams(relativeLayout);
        Button buttonCancel = this.view.findViewById(R.id.buttonCancel);
        Button buttonOK = this.view.findViewById(R.id.buttonApply);
        // Cancel clears the talkback flag, restores the pick captured at opening, redraws the
        // list, closes the overlay and re-exposes the navigation view and list.
        buttonCancel.setOnClickListener(view3 -> {

            SharedPreferences.Editor editor = EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", getApplicationContext()).edit();
            editor.putString("filtertalkbackon", "0");
            editor.apply();

            strParameter = openParameter;
            iValue = openValue;
            recyclerViewListInner.getAdapter().notifyDataSetChanged();
            rootView.removeView(this.view);
            lastPosition = -1;
            // The stored position is read into pillPosition before the same key is reset to -1
            // further down; swapping these steps would make the delayed refocus always look up
            // position -1.
            EnhancedSharedPreferences pref = EnhancedSharedPreferences.getSharedPreferences("position", getApplicationContext());
            pillPosition = pref.getInt("lastPosition", -1);

            // Restore focus and the unselected look of the pill that opened the overlay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each lookup returns null for a holder that is not laid out, so the refocus
                    // silently does nothing when the first list row or the pill is off screen.
                    RecyclerView.ViewHolder viewHolder = recyclerViewListInner.findViewHolderForAdapterPosition(0);
                    if (viewHolder == null) {
                    } else {
                        final RecyclerView recyclerViewQueryParameterIconSlider = viewHolder.itemView.findViewById(R.id.recyclerViewQueryParameterIconSlider);
                        if (recyclerViewQueryParameterIconSlider == null) {
                        } else {
                            RecyclerView.ViewHolder viewHolder1 = recyclerViewQueryParameterIconSlider.findViewHolderForAdapterPosition(pillPosition);
                            if (viewHolder1 == null) {
                            } else {
                                LinearLayout linearLayoutQueryParameterIcon = (LinearLayout) viewHolder1.itemView.findViewById(R.id.linearLayoutGroups);
                                linearLayoutQueryParameterIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                linearLayoutQueryParameterIcon.requestFocus();
                                // When the overlay was opened from a pill that is not selected,
                                // the pill is redrawn in its unselected style. At density 2.0 the
                                // padding works out to 10 px left, 4 px top and bottom, and 24 px
                                // right.
                                if (!isselected) {
                                    TextView textViewChipGroup = linearLayoutQueryParameterIcon.findViewById(R.id.textViewGroup);
                                    textViewChipGroup.setTextColor(getResources().getColor(R.color.dark_gray_4));
                                    LinearLayout linearLayoutQueryParameterIconValue = linearLayoutQueryParameterIcon.findViewById(R.id.linearLayoutGroups);
                                    linearLayoutQueryParameterIconValue.setBackground(getResources().getDrawable(R.drawable.offers_rounded_corners));
                                    ImageView imageViewDropDown = linearLayoutQueryParameterIcon.findViewById(R.id.imageViewDropDown);
                                    imageViewDropDown.setImageResource(R.drawable.drop_arrow_black);
                                    float density = BaseVendorActivity.this.getResources().getDisplayMetrics().density;
                                    int dpAsPixels = (int) (2 * density + 0.5f);
                                    int dpAsPixels1 = (int) (5 * density + 0.5f);
                                    int dpAsPixels2 = (int) (12 * density + 0.5f);
                                    linearLayoutQueryParameterIconValue.setPadding(dpAsPixels1, dpAsPixels, dpAsPixels2, dpAsPixels);
                                    linearLayoutQueryParameterIconValue.requestLayout();
                                    linearLayoutQueryParameterIconValue.requestApplyInsets();
                                }
                            }
                        }
                    }
                }
            }, 500);


            SharedPreferences.Editor editor1 = EnhancedSharedPreferences.getSharedPreferences("position", getApplicationContext()).edit();
            editor1.putInt("lastPosition", -1);
            editor1.apply();
            rootView.findViewById(R.id.navigationViewMainNav).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            rootView.findViewById(R.id.navigationViewMainNav).setVisibility(View.VISIBLE);
            recyclerViewListInner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        });

        // Apply clears the talkback flag, closes the overlay and then dispatches the recorded pick
        // through bindClickAction.
        buttonOK.setOnClickListener(view3 -> {
            SharedPreferences.Editor editor = EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", getApplicationContext()).edit();
            editor.putString("filtertalkbackon", "0");
            editor.apply();

            // The result of this check is not used here.
            isAccessibilityEnabled();

            rootView.removeView(this.view);
            lastPosition = -1;

            SharedPreferences.Editor editor1 = EnhancedSharedPreferences.getSharedPreferences("position", getApplicationContext()).edit();
            editor1.putInt("lastPosition", -1);
            editor1.apply();

            // Uses whatever the adapter last wrote into strParameter and iValue, or the values
            // carried over from earlier sessions if nothing was tapped.
            bindClickAction(strParameter, iValue);
            rootView.findViewById(R.id.navigationViewMainNav).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            rootView.findViewById(R.id.navigationViewMainNav).setVisibility(View.VISIBLE);
            recyclerViewListInner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Records in preferences that the first list item should take focus once results are
            // shown.
            SharedPreferences.Editor editor2 = EnhancedSharedPreferences.getSharedPreferences("isfocusonfirstlistitem", getApplicationContext()).edit();
            editor2.putInt("isfocusonfirstlistitem", 1);
            editor2.apply();

        });
        // Marks the overlay as open in preferences; every closing path writes "0" back.
        SharedPreferences.Editor editor1 = EnhancedSharedPreferences.getSharedPreferences("isfiltertalkbackon", getApplicationContext()).edit();
        editor1.putString("filtertalkbackon", "1");
        editor1.apply();

        recyclerViewFilter = this.view.findViewById(R.id.rv_Filter);
        adapterFilters = new BaseVendorActivity.RecyclerViewAdapter(filterIcons, BaseVendorActivity.this);
        // Four icons per grid row.
        layoutManager = new GridLayoutManager(BaseVendorActivity.this, 4);

        // With accessibility enabled, attaching the grid is delayed by 200 ms; the first item's
        // focus post in the adapter is then counted from that later bind.
        if (isAccessibilityEnabled()) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    recyclerViewFilter.setLayoutManager(layoutManager);
                    recyclerViewFilter.setAdapter(adapterFilters);
                }
            }, 200);

        } else {
            recyclerViewFilter.setLayoutManager(layoutManager);
            recyclerViewFilter.setAdapter(adapterFilters);
        }
        // Screen-reader traversal after the grid goes to Cancel and then to Apply.
        AccessibilityUtils.setAccessibilityTraversalAfter(buttonCancel, R.id.rv_Filter);
        AccessibilityUtils.setAccessibilityTraversalAfter(buttonOK, R.id.buttonCancel);


        // After one second, focus moving down or left from the first filter item goes to the last
        // pill of the slider in the list's first row. Any lookup that returns null leaves focus
        // order unchanged.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            public void run() {
                RecyclerView.ViewHolder viewHolder = recyclerViewListInner.findViewHolderForAdapterPosition(0);
                if (viewHolder == null) {
                } else {
                    RecyclerView.ViewHolder viewHolderqp = recyclerViewFilter.findViewHolderForAdapterPosition(0);
                    if (viewHolderqp == null) {
                    } else {
                        final RelativeLayout layoutMain = ((RelativeLayout) viewHolderqp.itemView.findViewById(R.id.linearLayoutFilterButtonMain));
                        final RecyclerView recyclerViewQueryParameterIconSlider = (RecyclerView) viewHolder.itemView.findViewById(R.id.recyclerViewQueryParameterIconSlider);

                        if (recyclerViewQueryParameterIconSlider == null) {
                        } else {
                            // The last pill is at item count minus one.
                            RecyclerView.ViewHolder viewHolder1 = recyclerViewQueryParameterIconSlider.findViewHolderForAdapterPosition(recyclerViewQueryParameterIconSlider.getAdapter().getItemCount() - 1);
                            if (viewHolder1 == null) {
                            } else {
                                LinearLayout linearLayoutQueryParameterIcon = ((LinearLayout) viewHolder1.itemView.findViewById(R.id.linearLayoutGroups));
                                layoutMain.setNextFocusDownId(linearLayoutQueryParameterIcon.getId());
                                layoutMain.setNextFocusLeftId(linearLayoutQueryParameterIcon.getId());

                            }
                        }
                    }
                }
            }
        }, 1000);


        // The main navigation view is hidden, both visually and from accessibility, for as long as
        // the overlay is open.
        rootView.findViewById(R.id.navigationViewMainNav).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        rootView.findViewById(R.id.navigationViewMainNav).setVisibility(View.INVISIBLE);
        Handler handler2 = new Handler();
        // Two seconds after opening, the first filter item announces itself as focused, provided
        // it has been laid out by then.
        handler2.postDelayed(new Runnable() {
            public void run() {
                RecyclerView.ViewHolder viewHolder1 = recyclerViewFilter.findViewHolderForAdapterPosition(0);
                if (viewHolder1 == null) {
                } else {
                    RelativeLayout linearLayoutMain = (RelativeLayout) viewHolder1.itemView.findViewById(R.id.linearLayoutFilterButtonMain);
                    linearLayoutMain.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }, 2000);


        Handler handler3 = new Handler();
        // After one second, focus leaving the last filter item forward, right or up goes to
        // Cancel; the adapter repeats this after every tap-driven rebind.
        handler3.postDelayed(new Runnable() {
            public void run() {
                RecyclerView.ViewHolder viewHolder1 = recyclerViewFilter.findViewHolderForAdapterPosition(recyclerViewFilter.getAdapter().getItemCount() - 1);
                if (viewHolder1 == null) {
                } else {
                    RelativeLayout linearLayoutMain = (RelativeLayout) viewHolder1.itemView.findViewById(R.id.linearLayoutFilterButtonMain);
                    linearLayoutMain.setNextFocusForwardId(R.id.buttonCancel);
                    linearLayoutMain.setNextFocusRightId(R.id.buttonCancel);
                    linearLayoutMain.setNextFocusUpId(R.id.buttonCancel);
                }
            }
        }, 1000);

        // From Apply, focus moves on to the embedded search view.
        buttonOK.setNextFocusForwardId(R.id.searchViewOffersSearchEmbedded);
        buttonOK.setNextFocusRightId(R.id.searchViewOffersSearchEmbedded);
        buttonOK.setNextFocusUpId(R.id.searchViewOffersSearchEmbedded);
        // The overlay is attached last, after its listeners, adapter and focus posts are set up.
        rootView.addView(this.view);
    }

    public abstract void onSeeAllOffers(boolean parameter);

    public abstract void onSeeAllByCategory(int iValue1, int iValue2);

    public abstract void onSeeAllByCollectionId(int collectionId);

    public abstract void onSeeAllByDealType(boolean parameter1, boolean parameter2, boolean parameter3, boolean parameter4);

    public abstract void onSeeAllByMealType(boolean parameter1, boolean parameter2, boolean parameter3, boolean parameter4);

    public abstract void onSeeAllByMileRadius(int iMileRadius);

    public abstract void onSeeAllLocal(boolean value);

    public abstract void onSeeAllByPrice(boolean parameter1, boolean parameter2, boolean parameter3, boolean parameter4);

    public abstract void onOpenFiltersView();

    public abstract void onResetFilters();

    public abstract void onOpenVendorDetailsView(String vendorUid, int offerId, int offerType, int offerBucks);

    public abstract void onOpenWebView(String webViewTitle, String webViewURI);

    public abstract void onOpenPhoneCall(String strPhoneNumber);

    public abstract void onOpenExternalMapLocation(double iLatitude, double iLongitude, String vendorName);

    public abstract void onSeeIconFilterMask(int intIconId);

    public abstract void onSetMainViewState(MainStateEnum mainViewState);

    public abstract void onUpdateVendorFavorite(int iConfigurationParameterId, boolean value);

    /**
     * Binds one filter icon per array entry and reads and writes the activity's selection fields
     * directly, so the overlay and the adapter share a single selection state.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
        private final Context mcontext;
        ApiQueryParameterIconEntity[] mFilterIcons;

        /**
         * The array is kept as given; its length is the item count and positions index straight
         * into it.
         */
        public RecyclerViewAdapter(ApiQueryParameterIconEntity[] filterIcons, Context context) {
            mFilterIcons = filterIcons;
            mcontext = context;
        }
        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_icons, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            final ApiQueryParameterIconEntity currentFilterIconName = mFilterIcons[position];

            // With notified at 0, binding position 0 posts a focus request after 250 ms. This also
            // happens on every rebind triggered by tapping position 0, since that tap stores 0.
            if (notified == 0) {
                if (position == 0) {


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.linearLayoutFilterButtonMain.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            holder.linearLayoutFilterButtonMain.requestFocus();

                        }
                    }, 250);

                }
            } else if (notified > 0) {
                // After a tap on position n greater than 0, only the rebind of item n posts focus;
                // it then resets notified to 0, so later rebinds focus position 0 again.
                if (position == notified) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.linearLayoutFilterButtonMain.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            holder.linearLayoutFilterButtonMain.requestFocus();
                            notified = 0;

                            Handler handler3 = new Handler();
                            handler3.postDelayed(new Runnable() {
                                public void run() {
                                    // Rebinding can recycle the last item's views, so the focus
                                    // link from the last item to Cancel is set again one second
                                    // later.
                                    RecyclerView.ViewHolder viewHolder1 = recyclerViewFilter.findViewHolderForAdapterPosition(recyclerViewFilter.getAdapter().getItemCount() - 1);
                                    if (viewHolder1 == null) {
                                    } else {
                                        RelativeLayout linearLayoutMain = (RelativeLayout) viewHolder1.itemView.findViewById(R.id.linearLayoutFilterButtonMain);
                                        linearLayoutMain.setNextFocusForwardId(R.id.buttonCancel);
                                        linearLayoutMain.setNextFocusRightId(R.id.buttonCancel);
                                        linearLayoutMain.setNextFocusUpId(R.id.buttonCancel);
                                    }
                                }
                            }, 1000);
                        }
                    }, 350);

                }
            }
            // Before any pick the selected look comes from each entity's flag; after a pick only
            // lastPosition is drawn as selected and all others revert, even ones whose entity flag
            // is set.
            if (lastPosition == -1) {
                // Selected items use the filled circle, the white icon and a content description
                // ending in ", selected"; unselected ones use the plain circle and the black icon.
                if (currentFilterIconName.getIsSelected()) {
                    holder.itemView.setContentDescription(currentFilterIconName.getIconName() + " radio button, selected");
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle_filled);
                    holder.textViewFilter.setText(currentFilterIconName.getIconName());
                    // Both listener methods return false, which lets Glide go on with its default
                    // handling of the loaded image or the error.
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_White()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);
                } else {

                    holder.itemView.setContentDescription(currentFilterIconName.getIconName() + " radio button");
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle);
                    holder.textViewFilter.setText(currentFilterIconName.getIconName());
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_Black()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);

                }
            } else {
                if (lastPosition == position) {
                    holder.itemView.setContentDescription(currentFilterIconName.getIconName() + " radio button, selected");
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle_filled);
                    holder.textViewFilter.setText(currentFilterIconName.getIconName());
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_White()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);
                } else {
                    holder.itemView.setContentDescription(currentFilterIconName.getIconName() + " radio button");
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle);
                    holder.textViewFilter.setText(currentFilterIconName.getIconName());
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_Black()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);
                }
            }
            // The inner button and the outer container share one tap handler body: record the
            // item's parameter and value, mark it picked, repaint it at once, then rebind the
            // whole grid.
            holder.linearLayoutFilterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strParameter = mFilterIcons[position].getParameter();
                    iValue = mFilterIcons[position].getValue();
                    boolean isPrice = mFilterIcons[position].getIconName().equals("Any Type");
                    // Setting lastPosition before notifyDataSetChanged makes the rebind draw this
                    // item as the only selected one; for example a tap on position 3 sets
                    // lastPosition and notified to 3, and item 3 receives focus 350 ms after it is
                    // rebound.
                    lastPosition = position;
                    // The immediate repaint shows the selection before the rebind completes.
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle_filled);
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_White()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);

                    notified = position;
                    notifyDataSetChanged();
                }
            });

            // Same effect as tapping the inner button, so either target picks the filter.
            holder.linearLayoutFilterButtonMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strParameter = mFilterIcons[position].getParameter();
                    iValue = mFilterIcons[position].getValue();

                    boolean isPrice = mFilterIcons[position].getIconName().equals("Any Type");

                    lastPosition = position;
                    holder.linearLayoutFilterButton.setBackgroundResource(R.drawable.rounded_filter_circle_filled);
                    Glide.with(mcontext).load(currentFilterIconName.getIconURL_White()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageViewFilterImage);

                    notified = position;
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null array passed to the constructor would throw here.
            return mFilterIcons.length;
        }
        /**
         * Caches the four views of one filter_icons item so binding does not search the layout
         * again.
         */
        public class RecyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageViewFilterImage;
            private TextView textViewFilter;
            private LinearLayout linearLayoutFilterButton;
            private RelativeLayout linearLayoutFilterButtonMain;
            public RecyclerViewHolder(View view) {
                super(view);
                imageViewFilterImage = view.findViewById(R.id.imageViewFilterImage);
                textViewFilter = view.findViewById(R.id.textViewFilter);
                linearLayoutFilterButton = view.findViewById(R.id.linearLayoutFilterButton);
                linearLayoutFilterButtonMain = view.findViewById(R.id.linearLayoutFilterButtonMain);
            }
        }
    }
}
