/*
 * Runs a filter form for a vendor list: toggle buttons fill member fields, and Clear or Done sends
 * all of them to the injected presenter in one onFiltersDone call. The presenter pushes data back
 * in through setupFiltersView (which sections show), bindSubcategoriesData (the subcategory rows
 * for each main category) and bindAppliedFiltersData (filters chosen earlier, restored into the
 * fields and buttons). The fields are the one source of what gets sent, so every toggle listener
 * and every bind method writes them. Within the meal, price and deal groups the toggle handlers
 * leave at most one flag true, and the subcategory id falls back to the parent id when no row is
 * chosen.
 */
package com.daltetra.ui.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.ui.base.BaseActivity;
import com.daltetra.ui.components.togglebutton.CustomToggleButton;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Represents a filters screen.
 * This screen is used to filter vendors.
 */
public class FiltersActivity extends BaseActivity implements FiltersMvpView,
        FilterCategoryArrayAdapter.IFilterActionsHandler{
    /**
     * Injected in onCreate and attached only after the views are bound and their listeners set, so
     * any call the presenter makes back into this view finds it ready.
     */
    @Inject
    FiltersMvpPresenter<FiltersMvpView> mPresenter;

    @BindView(R.id.textViewButtonClear)
    TextView mTextViewButtonClear;

    @BindView(R.id.textViewButtonDone)
    TextView mTextViewButtonDone;

    @BindView(R.id.toggleButtonDineSubcategory)
    CustomToggleButton mToggleButtonDineSubcategory;

    @BindView(R.id.toggleButtonShopSubcategory)
    CustomToggleButton mToggleButtonShopSubcategory;

    @BindView(R.id.toggleButtonTravelSubcategory)
    CustomToggleButton mToggleButtonTravelSubcategory;

    @BindView(R.id.relativeLayoutSubcategories)
    RelativeLayout mRelativeLayoutSubcategories;

    @BindView(R.id.listViewSubcategoriesDine)
    ListView mListViewSubcategoriesDine;

    @BindView(R.id.listViewSubcategoriesShop)
    ListView mListViewSubcategoriesShop;

    @BindView(R.id.listViewSubcategoriesTravel)
    ListView mListViewSubcategoriesTravel;

    /**
     * The four distance buttons map to radii of 10, 25, 50 and 300 miles through their listeners
     * in initialize; bindAppliedFiltersData maps a stored radius back to a button with the same
     * numbers.
     */
    @BindView(R.id.toggleButtonDistance10)
    CustomToggleButton mToggleButtonDistance10;

    @BindView(R.id.toggleButtonDistance25)
    CustomToggleButton mToggleButtonDistance25;

    @BindView(R.id.toggleButtonDistance50)
    CustomToggleButton mToggleButtonDistance50;

    @BindView(R.id.toggleButtonDistance300)
    CustomToggleButton mToggleButtonDistance300;

    /**
     * Meal-time buttons; handleMealToggle keeps at most one of the four meal flags true, whichever
     * button was pressed last.
     */
    @BindView(R.id.toggleButtonMealBreakfast)
    CustomToggleButton mToggleButtonMealBreakfast;

    @BindView(R.id.toggleButtonMealBrunch)
    CustomToggleButton mToggleButtonMealBrunch;

    @BindView(R.id.toggleButtonMealLunch)
    CustomToggleButton mToggleButtonMealLunch;

    @BindView(R.id.toggleButtonMealDinner)
    CustomToggleButton mToggleButtonMealDinner;

    /**
     * Price buttons; handlePriceToggle treats them as one choice, so at most one of the four price
     * flags is true after a press.
     */
    @BindView(R.id.toggleButtonMealPrice1)
    CustomToggleButton mToggleButtonMealPrice1;

    @BindView(R.id.toggleButtonMealPrice2)
    CustomToggleButton mToggleButtonMealPrice2;

    @BindView(R.id.toggleButtonMealPrice3)
    CustomToggleButton mToggleButtonMealPrice3;

    @BindView(R.id.toggleButtonMealPrice4)
    CustomToggleButton mToggleButtonMealPrice4;

    /**
     * Deal buttons; the Online button drives the mIsEcommerce flag, not a field with its own name.
     */
    @BindView(R.id.toggleButtonDealHot)
    CustomToggleButton mToggleButtonDealHot;

    @BindView(R.id.toggleButtonDealNew)
    CustomToggleButton mToggleButtonDealNew;

    @BindView(R.id.toggleButtonDealOnline)
    CustomToggleButton mToggleButtonDealOnline;

    @BindView(R.id.toggleButtonDealLocal)
    CustomToggleButton mToggleButtonDealLocal;

    /**
     * The meal and price sections are shown or hidden by setupMealFiltersVisibility, from the
     * parent category and the two permission flags.
     */
    @BindView(R.id.linearLayoutMealFilters)
    LinearLayout mLinearLayoutMealFilters;

    @BindView(R.id.linearLayoutPriceFilters)
    LinearLayout mLinearLayoutPriceFilters;

    /**
     * The deal and distance sections are shown or hidden only by setupFiltersView.
     */
    @BindView(R.id.linearLayoutDealFilters)
    LinearLayout mLinearLayoutDealFilters;

    @BindView(R.id.linearLayoutDistanceFilters)
    LinearLayout mLinearLayoutDistanceFilters;

    /**
     * Scrolled back to the top each time a parent category tab changes the subcategory area.
     */
    @BindView(R.id.scrollViewFilters)
    ScrollView mScrollViewFilters;

    /**
     * One adapter per main category, each created empty in initialize with this activity as the
     * click handler, so a row tap reaches onCategoryItemClick; bindSubcategoriesData fills them.
     */
    private FilterCategoryArrayAdapter mDineFilterCategoryArrayAdapter;
    private FilterCategoryArrayAdapter mShopFilterCategoryArrayAdapter;
    private FilterCategoryArrayAdapter mTravelFilterCategoryArrayAdapter;

    /**
     * Set by setupFiltersView and read by setupMealFiltersVisibility; both start false, so a
     * visibility pass before setupFiltersView hides the meal and price sections.
     */
    private boolean mHasPermissionShowMealPrice;
    private boolean mHasPermissionShowMealTime;

    /**
     * ALL means no main-category tab is on; otherwise holds the DINE, SHOP or TRAVEL value of the
     * active tab.
     */
    private int mParentVendorCategoryId =
            VendorUtils.VendorMainCategory.ALL.getValue();
    /**
     * Holds either the parent id itself, meaning the whole main category, or the id of a chosen
     * subcategory row; bindAppliedFiltersData relies on this to decide whether to select a row.
     */
    private int mVendorCategoryId =
            VendorUtils.VendorMainCategory.ALL.getValue();
    /**
     * Default radius of 25 miles, the same value clearFilters restores along with the 25-mile
     * button.
     */
    private int mMileRadius = 25;
    /**
     * Meal-time flags; sent to the presenter in this order: breakfast, brunch, lunch, dinner.
     */
    private boolean mIsBreakfast = false;
    private boolean mIsBrunch = false;
    private boolean mIsLunch = false;
    private boolean mIsDinner = false;
    /**
     * Price flags, one per price button, sent in order 1 to 4.
     */
    private boolean mIsMealPrice1 = false;
    private boolean mIsMealPrice2 = false;
    private boolean mIsMealPrice3 = false;
    private boolean mIsMealPrice4 = false;
    /**
     * Deal flags; mIsEcommerce belongs to the Online button and is sent in the slot after mIsNew.
     */
    private boolean mIsHot = false;
    private boolean mIsNew = false;
    private boolean mIsEcommerce = false;
    private boolean mIsLocal = false;

    /**
     * No extras are put on the intent; the screen gets its starting state from the presenter after
     * attach.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, FiltersActivity.class);
        return intent;
    }

    /**
     * The order below matters: the layout must be set before ButterKnife binds views from it,
     * injection must run before the presenter is used, initialize needs the bound views to hang
     * listeners on, and the presenter is attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);

        getActivityComponent().inject(this);

        // The unbinder is handed to the base class, which keeps it for later release.
        setUnbinder(ButterKnife.bind(this));

        initialize();

        // Attaching last means presenter calls such as bindSubcategoriesData run against adapters
        // that initialize has already created.
        mPresenter.onAttach(FiltersActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter lifecycle calls follow the activity's: resume after super, pause after super,
        // detach before super on destroy.
        mPresenter.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling into a view that is
        // being torn down.
        mPresenter.onDetach();

        super.onDestroy();
    }

    /**
     * Initializes the view.
     */
    @Override
    protected void initialize() {

        // Each adapter starts with a new empty list; bindSubcategoriesData clears and refills it,
        // so nothing is shared between the three.
        mDineFilterCategoryArrayAdapter =
                new FilterCategoryArrayAdapter(this, new ArrayList<>(), this);
        mShopFilterCategoryArrayAdapter =
                new FilterCategoryArrayAdapter(this, new ArrayList<>(), this);
        mTravelFilterCategoryArrayAdapter =
                new FilterCategoryArrayAdapter(this, new ArrayList<>(), this);

        // Clear resets every field and then sends the reset set at once, without waiting for Done.
        mTextViewButtonClear.setOnClickListener(view -> clearFilters());

        // Done sends the current fields as they stand; no check is made that any filter was
        // chosen.
        mTextViewButtonDone.setOnClickListener(view -> applyFilters());

        // Each main-category listener first sets the parent and vendor ids (ALL when unchecked),
        // then swaps the visible subcategory list, then relabels all three tabs so a screen reader
        // names this one as the activated tab.
        mToggleButtonDineSubcategory.setCustomToggleButtonEventsListener(isChecked -> {
            handleParentCategoryToggle(VendorUtils.VendorMainCategory.DINE.getValue(), isChecked);
            handleSubcategoryVisibility(VendorUtils.VendorType.DINE, isChecked);
            mToggleButtonDineSubcategory.setContentDescription("Dine Tab Activated");
            mToggleButtonShopSubcategory.setContentDescription("Shop Tab");
            mToggleButtonTravelSubcategory.setContentDescription("Travel Tab");
        });

        mToggleButtonShopSubcategory.setCustomToggleButtonEventsListener(isChecked -> {
            handleParentCategoryToggle(VendorUtils.VendorMainCategory.SHOP.getValue(),
                    isChecked);
            handleSubcategoryVisibility(VendorUtils.VendorType.SHOP, isChecked);
            mToggleButtonDineSubcategory.setContentDescription("Dine Tab");
            mToggleButtonShopSubcategory.setContentDescription("Shop Tab Activated");
            mToggleButtonTravelSubcategory.setContentDescription("Travel Tab");
        });

        mToggleButtonTravelSubcategory.setCustomToggleButtonEventsListener(isChecked -> {
            handleParentCategoryToggle(VendorUtils.VendorMainCategory.TRAVEL.getValue(),
                    isChecked);
            handleSubcategoryVisibility(VendorUtils.VendorType.TRAVEL, isChecked);
            mToggleButtonDineSubcategory.setContentDescription("Dine Tab");
            mToggleButtonShopSubcategory.setContentDescription("Shop Tab");
            mToggleButtonTravelSubcategory.setContentDescription("Travel Tab Activated");
        });

        // Distance listeners ignore isChecked: any event on a button sets the radius to that
        // button's value, so pressing the 50-mile button gives mMileRadius = 50 whether the event
        // checks or unchecks it.
        mToggleButtonDistance10.setCustomToggleButtonEventsListener(isChecked -> {
            handleDistanceToggle(10);
            mToggleButtonDistance10.setContentDescription("10 miles Button Activated");
            mToggleButtonDistance25.setContentDescription("25 miles Button");
            mToggleButtonDistance50.setContentDescription("50 miles Button");
            mToggleButtonDistance300.setContentDescription("300 miles Button");
        });

        mToggleButtonDistance25.setCustomToggleButtonEventsListener(isChecked -> {
            handleDistanceToggle(25);
            mToggleButtonDistance10.setContentDescription("10 miles Button");
            mToggleButtonDistance25.setContentDescription("25 miles Button Activated");
            mToggleButtonDistance50.setContentDescription("50 miles Button");
            mToggleButtonDistance300.setContentDescription("300 miles Button");
        });
        mToggleButtonDistance50.setCustomToggleButtonEventsListener(isChecked -> {
            handleDistanceToggle(50);
            mToggleButtonDistance10.setContentDescription("10 miles Button");
            mToggleButtonDistance25.setContentDescription("25 miles Button");
            mToggleButtonDistance50.setContentDescription("50 miles Button Activated");
            mToggleButtonDistance300.setContentDescription("300 miles Button");
        });
        mToggleButtonDistance300.setCustomToggleButtonEventsListener(isChecked -> {
            handleDistanceToggle(300);
            mToggleButtonDistance10.setContentDescription("10 miles Button");
            mToggleButtonDistance25.setContentDescription("25 miles Button");
            mToggleButtonDistance50.setContentDescription("50 miles Button");
            mToggleButtonDistance300.setContentDescription("300 miles Button Activated");
        });

        // Meal listeners pass their own view id so the shared handleMealToggle can tell which flag
        // to set, then relabel the four meal buttons for screen readers.
        mToggleButtonMealBreakfast.setCustomToggleButtonEventsListener(isChecked -> {
            handleMealToggle(mToggleButtonMealBreakfast.getId(), isChecked);
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button Activated");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");

        });

        mToggleButtonMealBrunch.setCustomToggleButtonEventsListener(isChecked -> {
            handleMealToggle(mToggleButtonMealBrunch.getId(), isChecked);
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button Activated");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");
        });

        mToggleButtonMealLunch.setCustomToggleButtonEventsListener(isChecked -> {
            handleMealToggle(mToggleButtonMealLunch.getId(), isChecked);
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button Activated");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");
        });

        mToggleButtonMealDinner.setCustomToggleButtonEventsListener(isChecked -> {
            handleMealToggle(mToggleButtonMealDinner.getId(), isChecked);
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button Activated");
        });

        // Price listeners only update the flags through handlePriceToggle; the price buttons'
        // content descriptions are not changed here.
        mToggleButtonMealPrice1.setCustomToggleButtonEventsListener(isChecked -> handlePriceToggle(mToggleButtonMealPrice1.getId(), isChecked));

        mToggleButtonMealPrice2.setCustomToggleButtonEventsListener(isChecked -> handlePriceToggle(mToggleButtonMealPrice2.getId(), isChecked));

        mToggleButtonMealPrice3.setCustomToggleButtonEventsListener(isChecked -> handlePriceToggle(mToggleButtonMealPrice3.getId(), isChecked));

        mToggleButtonMealPrice4.setCustomToggleButtonEventsListener(isChecked -> handlePriceToggle(mToggleButtonMealPrice4.getId(), isChecked));

        // Deal listeners work like the meal ones: handleDealToggle clears all four deal flags,
        // sets the pressed one to isChecked, and the labels are rewritten to name this button as
        // activated.
        mToggleButtonDealHot.setCustomToggleButtonEventsListener(isChecked -> {
            handleDealToggle(mToggleButtonDealHot.getId(), isChecked);
            mToggleButtonDealHot.setContentDescription("Hot Button Activated");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        });

        mToggleButtonDealNew.setCustomToggleButtonEventsListener(isChecked -> {
            handleDealToggle(mToggleButtonDealNew.getId(), isChecked);
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button Activated");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        });

        mToggleButtonDealOnline.setCustomToggleButtonEventsListener(isChecked -> {
            handleDealToggle(mToggleButtonDealOnline.getId(), isChecked);
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button Activated");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        });

        mToggleButtonDealLocal.setCustomToggleButtonEventsListener(isChecked -> {
            handleDealToggle(mToggleButtonDealLocal.getId(), isChecked);
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button Activated");
        });

        // Each focus listener sits on the toggle's first child and, on gaining focus, announces a
        // label built from getIsToggled, so the spoken state follows the button itself rather than
        // the member flags.
        mToggleButtonDineSubcategory.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDineSubcategory.getIsToggled()) {
                        mToggleButtonDineSubcategory.getChildAt(0).announceForAccessibility("Dine Tab Activated");
                    } else {
                        mToggleButtonDineSubcategory.getChildAt(0).announceForAccessibility("Dine Tab");
                    }

                }
            }
        });

        mToggleButtonShopSubcategory.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonShopSubcategory.getIsToggled()) {
                        mToggleButtonShopSubcategory.getChildAt(0).announceForAccessibility("Shop Tab Activated");
                    } else {
                        mToggleButtonShopSubcategory.getChildAt(0).announceForAccessibility("Shop Tab");
                    }

                }
            }
        });

        mToggleButtonTravelSubcategory.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonTravelSubcategory.getIsToggled()) {
                        mToggleButtonTravelSubcategory.getChildAt(0).announceForAccessibility("Travel Tab Activated");
                    } else {
                        mToggleButtonTravelSubcategory.getChildAt(0).announceForAccessibility("Travel Tab");
                    }

                }
            }
        });

        // Same focus announcement pattern for the four distance buttons, keyed to each button's
        // own toggled state.
        mToggleButtonDistance10.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDistance10.getIsToggled()) {
                        mToggleButtonDistance10.getChildAt(0).announceForAccessibility("10 miles Button Activated");
                    } else {
                        mToggleButtonDistance10.getChildAt(0).announceForAccessibility("10 miles Button");
                    }

                }
            }
        });

        mToggleButtonDistance25.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDistance25.getIsToggled()) {
                        mToggleButtonDistance25.getChildAt(0).announceForAccessibility("25 miles Button Activated");
                    } else {
                        mToggleButtonDistance25.getChildAt(0).announceForAccessibility("25 miles Button");
                    }

                }
            }
        });

        mToggleButtonDistance50.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDistance50.getIsToggled()) {
                        mToggleButtonDistance50.getChildAt(0).announceForAccessibility("50 miles Button Activated");
                    } else {
                        mToggleButtonDistance50.getChildAt(0).announceForAccessibility("50 miles Button");
                    }

                }
            }
        });

        mToggleButtonDistance300.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDistance300.getIsToggled()) {
                        mToggleButtonDistance300.getChildAt(0).announceForAccessibility("300 miles Button Activated");
                    } else {
                        mToggleButtonDistance300.getChildAt(0).announceForAccessibility("300 miles Button");
                    }

                }
            }
        });

        // Same focus announcement pattern for the four meal-time buttons.
        mToggleButtonMealBreakfast.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonMealBreakfast.getIsToggled()) {
                        mToggleButtonMealBreakfast.getChildAt(0).announceForAccessibility("Breakfast Button Activated");
                    } else {
                        mToggleButtonMealBreakfast.getChildAt(0).announceForAccessibility("Breakfast Button");
                    }

                }
            }
        });

        mToggleButtonMealBrunch.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonMealBrunch.getIsToggled()) {
                        mToggleButtonMealBrunch.getChildAt(0).announceForAccessibility("Brunch Button Activated");
                    } else {
                        mToggleButtonMealBrunch.getChildAt(0).announceForAccessibility("Brunch Button");
                    }

                }
            }
        });

        mToggleButtonMealLunch.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonMealLunch.getIsToggled()) {
                        mToggleButtonMealLunch.getChildAt(0).announceForAccessibility("Lunch Button Activated");
                    } else {
                        mToggleButtonMealLunch.getChildAt(0).announceForAccessibility("Lunch Button");
                    }

                }
            }
        });

        mToggleButtonMealDinner.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonMealDinner.getIsToggled()) {
                        mToggleButtonMealDinner.getChildAt(0).announceForAccessibility("Dinner Button Activated");
                    } else {
                        mToggleButtonMealDinner.getChildAt(0).announceForAccessibility("Dinner Button");
                    }

                }
            }
        });

        // Same focus announcement pattern for the four deal buttons; the price buttons get no
        // focus listener.
        mToggleButtonDealHot.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDealHot.getIsToggled()) {
                        mToggleButtonDealHot.getChildAt(0).announceForAccessibility("Hot Button Activated");
                    } else {
                        mToggleButtonDealHot.getChildAt(0).announceForAccessibility("Hot Button");
                    }

                }
            }
        });

        mToggleButtonDealNew.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDealNew.getIsToggled()) {
                        mToggleButtonDealNew.getChildAt(0).announceForAccessibility("New Button Activated");
                    } else {
                        mToggleButtonDealNew.getChildAt(0).announceForAccessibility("New Button");
                    }

                }
            }
        });

        mToggleButtonDealOnline.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDealOnline.getIsToggled()) {
                        mToggleButtonDealOnline.getChildAt(0).announceForAccessibility("Online Button Activated");
                    } else {
                        mToggleButtonDealOnline.getChildAt(0).announceForAccessibility("Online Button");
                    }

                }
            }
        });

        mToggleButtonDealLocal.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mToggleButtonDealLocal.getIsToggled()) {
                        mToggleButtonDealLocal.getChildAt(0).announceForAccessibility("Local Button Activated");
                    } else {
                        mToggleButtonDealLocal.getChildAt(0).announceForAccessibility("Local Button");
                    }

                }
            }
        });

    }

    /**
     * Called by the presenter to decide which filter sections exist; the parentVendorCategoryId
     * argument is used only for meal visibility and does not replace mParentVendorCategoryId.
     */
    @Override
    public void setupFiltersView(boolean hasPermissionShowMealPrice, boolean hasPermissionShowMealTime, boolean showDistanceFilters, boolean showDealFilters, int parentVendorCategoryId) {
        // The permissions must be stored before setupMealFiltersVisibility runs at the end,
        // because that method reads them from the fields.
        mHasPermissionShowMealPrice = hasPermissionShowMealPrice;
        mHasPermissionShowMealTime = hasPermissionShowMealTime;

        if (showDistanceFilters) {
            mLinearLayoutDistanceFilters.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutDistanceFilters.setVisibility(View.GONE);
        }

        if (showDealFilters) {
            mLinearLayoutDealFilters.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutDealFilters.setVisibility(View.GONE);
        }

        setupMealFiltersVisibility(parentVendorCategoryId);
    }

    /**
     * Resets the tabs, the ids, the radius and every flag to their starting values, then sends
     * them through applyFilters.
     */
    @Override
    public void clearFilters() {
        //clear filters toggle buttons
        mToggleButtonDineSubcategory.setIsToggled(false);
        // Unchecking all three tabs here matches the ALL value written to both ids just below.
        mToggleButtonShopSubcategory.setIsToggled(false);
        mToggleButtonTravelSubcategory.setIsToggled(false);

        //clear member vars holding state
        mParentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();
        mVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();
        // Toggling the 25-mile button keeps the distance buttons in step with the radius reset to
        // 25 on the next line.
        mToggleButtonDistance25.setIsToggled(true);
        mMileRadius = 25;
        mIsBreakfast = false;
        mIsBrunch = false;
        mIsLunch = false;
        mIsDinner = false;
        mIsMealPrice1 = false;
        mIsMealPrice2 = false;
        mIsMealPrice3 = false;
        mIsMealPrice4 = false;
        mIsHot = false;
        mIsNew = false;
        mIsEcommerce = false;
        mIsLocal = false;

        //apply filters
        applyFilters();
    }

    /**
     * Sends the fields in a fixed positional order that matches the parameter order of
     * bindAppliedFiltersData; the value after mIsEcommerce, in the isCoupon position of that
     * method, is always false when sent from here.
     */
    @Override
    public void applyFilters() {
        mPresenter.onFiltersDone(
                mParentVendorCategoryId,
                mVendorCategoryId,
                mMileRadius,
                mIsBreakfast,
                mIsBrunch,
                mIsLunch,
                mIsDinner,
                mIsMealPrice1,
                mIsMealPrice2,
                mIsMealPrice3,
                mIsMealPrice4,
                mIsHot,
                mIsNew,
                mIsEcommerce,
                false,
                mIsLocal
        );
    }

    /**
     * Closes the screen; anything not yet sent through applyFilters is dropped with it.
     */
    @Override
    public void closeFiltersView() {
        finish();
    }

    /**
     * Splits the categories by parent id into the three adapters; a category whose parent id is
     * not DINE, SHOP or TRAVEL goes into none of them.
     */
    @Override
    public void bindSubcategoriesData(ApiCategoryEntity[] categories) {
        //Categorize sections
        List<ApiCategoryEntity> dineCats = new ArrayList<>();
        // Items are gathered in local lists and added with one addAll per adapter after the loop,
        // rather than one add per item.
        List<ApiCategoryEntity> shopCats = new ArrayList<>();
        List<ApiCategoryEntity> travelCats = new ArrayList<>();

        // Clearing first means a second call replaces the rows instead of appending to them.
        if (mDineFilterCategoryArrayAdapter.getCount() > 0) {
            mDineFilterCategoryArrayAdapter.clear();
        }
        if (mShopFilterCategoryArrayAdapter.getCount() > 0) {
            mShopFilterCategoryArrayAdapter.clear();
        }
        if (mTravelFilterCategoryArrayAdapter.getCount() > 0) {
            mTravelFilterCategoryArrayAdapter.clear();
        }

        // Example: parent ids DINE, SHOP, DINE give the Dine adapter two rows, Shop one and Travel
        // none, and the Travel list gets no adapter from this call.
        for (ApiCategoryEntity item : categories) {
            if (item.getParentCategoryID() == VendorUtils.VendorMainCategory.DINE.getValue()) {
                dineCats.add(item);
                // The adapter is attached to its list only once at least one matching item is
                // seen; repeats within the loop set the same adapter again.
                mListViewSubcategoriesDine.setAdapter(mDineFilterCategoryArrayAdapter);
                mListViewSubcategoriesDine.setItemsCanFocus(true);
            } else if (item.getParentCategoryID() == VendorUtils.VendorMainCategory.SHOP.getValue())
                             {
                shopCats.add(item);
                mListViewSubcategoriesShop.setAdapter(mShopFilterCategoryArrayAdapter);
                mListViewSubcategoriesShop.setItemsCanFocus(true);
            } else if(item.getParentCategoryID() == VendorUtils.VendorMainCategory.TRAVEL.getValue())
                             {
                travelCats.add(item);
                mListViewSubcategoriesTravel.setAdapter(mTravelFilterCategoryArrayAdapter);
                mListViewSubcategoriesTravel.setItemsCanFocus(true);
            }
        }
        // With an empty list, addAll leaves that adapter with no rows.
        mDineFilterCategoryArrayAdapter.addAll(dineCats);
        mShopFilterCategoryArrayAdapter.addAll(shopCats);
        mTravelFilterCategoryArrayAdapter.addAll(travelCats);

        // Reported after the adapters are filled; bindAppliedFiltersData selects subcategory rows
        // by id in these adapters, so rows must be present before that selection can find
        // anything.
        mPresenter.onViewInitialized();
    }

    /**
     * Restores an applied filter set: each value goes into its field and the matching button is
     * toggled on, with the screen-reader labels rewritten to name the active choice in each group.
     */
    @Override
    public void bindAppliedFiltersData(
            int parentCategoryId,
            int vendorCategoryID,
            int mileRadius,
            boolean isBreakfast,
            boolean isBrunch,
            boolean isLunch,
            boolean isDinner,
            boolean isMealPrice1,
            boolean isMealPrice2,
            boolean isMealPrice3,
            boolean isMealPrice4,
            boolean isHot,
            boolean isNew,
            boolean isOnline,
            boolean isCoupon,
            boolean isLocal
    ) {
        // The ids and radius are stored before the branches below, which read the fields rather
        // than the parameters.
        mParentVendorCategoryId = parentCategoryId;
        mVendorCategoryId = vendorCategoryID;
        mMileRadius = mileRadius;

        // With ALL no tab is toggled and no subcategory list is shown.
        if(mParentVendorCategoryId != VendorUtils.VendorMainCategory.ALL.getValue()) {
            // In each branch handleSubcategoryVisibility runs before any row is selected, because
            // it resets every adapter's selected index to -1 and would undo a selection made
            // first.
            if (mParentVendorCategoryId == VendorUtils.VendorMainCategory.DINE.getValue()) {
                mToggleButtonDineSubcategory.setIsToggled(true);

                //Update accessibility
                handleSubcategoryVisibility(VendorUtils.VendorType.DINE, true);
                // The label update runs only if the tab reports itself toggled after
                // setIsToggled(true).
                if(mToggleButtonDineSubcategory.getIsToggled()){
                    mToggleButtonDineSubcategory.setContentDescription("Dine Button Activated");
                    mToggleButtonShopSubcategory.setContentDescription("Shop Button");
                    mToggleButtonTravelSubcategory.setContentDescription("Travel Button");
                }

                // position holds a category id; when it equals the parent id the whole main
                // category is meant and no row is selected, otherwise the row with that id is
                // marked. Example: parent DINE and vendor DINE selects nothing, while a different
                // vendor id selects that subcategory row.
                int position = mVendorCategoryId;
                if (position != mParentVendorCategoryId) {
                    mDineFilterCategoryArrayAdapter.setSelectedByCategoryId(mVendorCategoryId);
                }
            } else if(mParentVendorCategoryId == VendorUtils.VendorMainCategory.SHOP.getValue()) {
                mToggleButtonShopSubcategory.setIsToggled(true);

                //Update accessibility
                handleSubcategoryVisibility(VendorUtils.VendorType.SHOP, true);
                if(mToggleButtonShopSubcategory.getIsToggled()){
                    mToggleButtonDineSubcategory.setContentDescription("Dine Button");
                    mToggleButtonShopSubcategory.setContentDescription("Shop Button Activated");
                    mToggleButtonTravelSubcategory.setContentDescription("Travel Button");
                }

                int position = mVendorCategoryId;
                if (position != mParentVendorCategoryId) {
                    mShopFilterCategoryArrayAdapter.setSelectedByCategoryId(mVendorCategoryId);
                }
            } else if(mParentVendorCategoryId == VendorUtils.VendorMainCategory.TRAVEL.getValue()){
                mToggleButtonTravelSubcategory.setIsToggled(true);

                //Update accessibility
                handleSubcategoryVisibility(VendorUtils.VendorType.TRAVEL, true);
                if(mToggleButtonTravelSubcategory.getIsToggled()){
                    mToggleButtonDineSubcategory.setContentDescription("Dine Button");
                    mToggleButtonShopSubcategory.setContentDescription("Shop Button");
                    mToggleButtonTravelSubcategory.setContentDescription("Travel Button Activated");
                }

                int position = mVendorCategoryId;
                if (position != mParentVendorCategoryId) {
                    mTravelFilterCategoryArrayAdapter.setSelectedByCategoryId(mVendorCategoryId);
                }
            }
        }

        // Only 10, 25, 50 and 300 have a button; any other radius falls to default, leaves the
        // distance buttons as they were, and is still kept in mMileRadius and sent on the next
        // Done.
        switch (mMileRadius) {
            case 10:
                mToggleButtonDistance10.setIsToggled(true);
                mToggleButtonDistance10.setContentDescription("10 miles Button Activated");
                break;
            case 25:
                mToggleButtonDistance25.setIsToggled(true);
                mToggleButtonDistance25.setContentDescription("25 miles Button Activated");
                break;
            case 50:
                mToggleButtonDistance50.setIsToggled(true);
                mToggleButtonDistance50.setContentDescription("50 miles Button Activated");
                break;
            case 300:
                mToggleButtonDistance300.setIsToggled(true);
                mToggleButtonDistance300.setContentDescription("300 miles Button Activated");
                break;
            default:
                break;
        }

        // The meal flags are copied as given, so more than one can be true here even though
        // handleMealToggle never leaves more than one set.
        mIsBreakfast = isBreakfast;
        mToggleButtonMealBreakfast.setIsToggled(mIsBreakfast);

        mIsBrunch = isBrunch;
        mToggleButtonMealBrunch.setIsToggled(mIsBrunch);

        mIsLunch = isLunch;
        mToggleButtonMealLunch.setIsToggled(mIsLunch);

        mIsDinner = isDinner;
        mToggleButtonMealDinner.setIsToggled(mIsDinner);

        // Only one meal button is labelled as activated, the first true flag in the order
        // breakfast, brunch, lunch, dinner; if none is true the labels are left as they were.
        if(mIsBreakfast){
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button Activated");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");
        } else if(mIsBrunch) {
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button Activated");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");
        } else if(mIsLunch) {
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button Activated");
            mToggleButtonMealDinner.setContentDescription("Dinner Button");
        } else if(mIsDinner) {
            mToggleButtonMealBreakfast.setContentDescription("Breakfast Button");
            mToggleButtonMealBrunch.setContentDescription("Brunch Button");
            mToggleButtonMealLunch.setContentDescription("Lunch Button");
            mToggleButtonMealDinner.setContentDescription("Dinner Button Activated");
        }

        //Meal Price
        mIsMealPrice1 = isMealPrice1;
        // Each price button is set from its parameter; no content descriptions are written for
        // price buttons.
        mToggleButtonMealPrice1.setIsToggled(isMealPrice1);

        mIsMealPrice2 = isMealPrice2;
        mToggleButtonMealPrice2.setIsToggled(isMealPrice2);

        mIsMealPrice3 = isMealPrice3;
        mToggleButtonMealPrice3.setIsToggled(isMealPrice3);

        mIsMealPrice4 = isMealPrice4;
        mToggleButtonMealPrice4.setIsToggled(isMealPrice4);

        //Deals filters
        mIsHot = isHot;
        // Deal flags and buttons are restored pairwise; isOnline lands in mIsEcommerce and drives
        // the Online button.
        mToggleButtonDealHot.setIsToggled(mIsHot);
        mIsNew = isNew;
        mToggleButtonDealNew.setIsToggled(mIsNew);
        mIsEcommerce = isOnline;
        mToggleButtonDealOnline.setIsToggled(mIsEcommerce);
        mIsLocal = isLocal;
        mToggleButtonDealLocal.setIsToggled(mIsLocal);

        // As with meals, the label goes to the first true flag in the order Hot, New, Online,
        // Local, and nothing is relabelled when all are false.
        if(mIsHot){
            mToggleButtonDealHot.setContentDescription("Hot Button Activated");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        } else if(mIsNew) {
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button Activated");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        } else if(mIsEcommerce) {
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button Activated");
            mToggleButtonDealLocal.setContentDescription("Local Button");
        } else if(mIsLocal) {
            mToggleButtonDealHot.setContentDescription("Hot Button");
            mToggleButtonDealNew.setContentDescription("New Button");
            mToggleButtonDealOnline.setContentDescription("Online Button");
            mToggleButtonDealLocal.setContentDescription("Local Button Activated");
        }

    }

    /**
     * Called by the adapters when a row is tapped or cleared; a null category falls back to the
     * parent id, the same value bindAppliedFiltersData reads as the whole main category being
     * chosen.
     */
    @Override
    public void onCategoryItemClick(ApiCategoryEntity category) {
        if (category != null) {
            mVendorCategoryId = category.getCategoryID();
        } else {
            mVendorCategoryId = mParentVendorCategoryId;
        }
    }

    @Override
    public void enableAccessibility() {

    }

    @Override
    public void disableAccessibility() {

    }

    /**
     * Turning a tab off sets both ids to ALL; turning it on sets both to the tab's id. Example:
     * unchecking Shop gives ALL for both, and meal and price visibility then follow the
     * permissions.
     */
    private void handleParentCategoryToggle(int parentVendorCategoryId, boolean active) {
        if (!active) {
            // If toggle button is not active, set the value to ALL.
            parentVendorCategoryId = VendorUtils.VendorMainCategory.ALL.getValue();
        }

        mParentVendorCategoryId = parentVendorCategoryId;
        // The vendor id is reset to the parent id so any subcategory chosen under another tab is
        // dropped when tabs change.
        mVendorCategoryId = parentVendorCategoryId;

        // Called on every tab change because SHOP and TRAVEL hide the meal and price sections
        // while DINE and ALL may show them.
        setupMealFiltersVisibility(parentVendorCategoryId);

    }

    /**
     * Clears the row selection in all three adapters, shows only the list for the given type when
     * active, sets the outer subcategory container to match active, and scrolls to the top.
     */
    private void handleSubcategoryVisibility(VendorUtils.VendorType vendorType, boolean active) {
        // Each reset is followed by notifyDataSetChanged so the list redraws without the old
        // highlight.
        mDineFilterCategoryArrayAdapter.setSelectedCategoryIndex(-1);
        mDineFilterCategoryArrayAdapter.notifyDataSetChanged();
        mShopFilterCategoryArrayAdapter.setSelectedCategoryIndex(-1);
        mShopFilterCategoryArrayAdapter.notifyDataSetChanged();
        mTravelFilterCategoryArrayAdapter.setSelectedCategoryIndex(-1);
        mTravelFilterCategoryArrayAdapter.notifyDataSetChanged();


        // When active is false the inner lists keep their visibility; only the outer container
        // below is hidden.
        switch (vendorType) {
            case DINE:
                if (active) {
                    mListViewSubcategoriesDine.setVisibility(View.VISIBLE);
                    mListViewSubcategoriesShop.setVisibility(View.GONE);
                    mListViewSubcategoriesTravel.setVisibility(View.GONE);
                }
                break;
            case SHOP:
                if (active) {
                    mListViewSubcategoriesShop.setVisibility(View.VISIBLE);
                    mListViewSubcategoriesDine.setVisibility(View.GONE);
                    mListViewSubcategoriesTravel.setVisibility(View.GONE);
                }
                break;
            case TRAVEL:
                if (active) {
                    mListViewSubcategoriesTravel.setVisibility(View.VISIBLE);
                    mListViewSubcategoriesDine.setVisibility(View.GONE);
                    mListViewSubcategoriesShop.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // The outer container decides whether any subcategory list is seen at all, so hiding it is
        // enough when a tab is turned off.
        mRelativeLayoutSubcategories.setVisibility(active ? View.VISIBLE : View.GONE);
        mScrollViewFilters.smoothScrollTo(0, 0);
    }

    /**
     * The radius is replaced with the button's value; no range check is made.
     */
    private void handleDistanceToggle(int distance) {
        mMileRadius = distance;
    }

    /**
     * Example: if Lunch is on and Breakfast is then checked, all four flags are cleared and only
     * mIsBreakfast becomes true; unchecking a button leaves all four false.
     */
    private void handleMealToggle(int buttonId, boolean active) {
        mIsBreakfast = false;
        mIsBrunch = false;
        mIsLunch = false;
        mIsDinner = false;

        // The switch matches the calling button's view id against the layout ids, so a listener
        // passing another view's id would change nothing except clearing the flags.
        switch (buttonId) {
            case R.id.toggleButtonMealBreakfast:
                mIsBreakfast = active;
                break;
            case R.id.toggleButtonMealBrunch:
                mIsBrunch = active;
                break;
            case R.id.toggleButtonMealDinner:
                mIsDinner = active;
                break;
            case R.id.toggleButtonMealLunch:
                mIsLunch = active;
                break;
            default:
                break;
        }
    }

    /**
     * Same one-of-four rule as handleMealToggle: all price flags are cleared, then the pressed
     * button's flag takes isChecked.
     */
    private void handlePriceToggle(int buttonId, boolean active) {
        mIsMealPrice1 = false;
        mIsMealPrice2 = false;
        mIsMealPrice3 = false;
        mIsMealPrice4 = false;

        switch (buttonId) {
            case R.id.toggleButtonMealPrice1:
                mIsMealPrice1 = active;
                break;
            case R.id.toggleButtonMealPrice2:
                mIsMealPrice2 = active;
                break;
            case R.id.toggleButtonMealPrice3:
                mIsMealPrice3 = active;
                break;
            case R.id.toggleButtonMealPrice4:
                mIsMealPrice4 = active;
                break;
            default:
                break;
        }
    }

    /**
     * Same one-of-four rule for deals; the Online button's id sets mIsEcommerce.
     */
    private void handleDealToggle(int buttonId, boolean active) {
        mIsHot = false;
        mIsNew = false;
        mIsEcommerce = false;
        mIsLocal = false;

        switch (buttonId) {
            case R.id.toggleButtonDealHot:
                mIsHot = active;
                break;
            case R.id.toggleButtonDealLocal:
                mIsLocal = active;
                break;
            case R.id.toggleButtonDealNew:
                mIsNew = active;
                break;
            case R.id.toggleButtonDealOnline:
                mIsEcommerce = active;
                break;
            default:
                break;
        }
    }

    /**
     * SHOP and TRAVEL hide both the meal and price sections whatever the permissions; any other
     * id, such as DINE or ALL, shows each section only when its permission flag is true.
     */
    private void setupMealFiltersVisibility(int parentVendorCategoryId) {

        // Managing filters for shop, travel and ALL
        if (parentVendorCategoryId == VendorUtils.VendorMainCategory.SHOP.getValue()
                || parentVendorCategoryId == VendorUtils.VendorMainCategory.TRAVEL.getValue()){

            // Hidden here regardless of permissions, since these two categories get neither meal
            // times nor prices.
            mLinearLayoutMealFilters.setVisibility(View.GONE);
            mLinearLayoutPriceFilters.setVisibility(View.GONE);

        } else {
            // Meal time and price are checked separately, so either section can show without the
            // other.
            if (mHasPermissionShowMealTime) {
                mLinearLayoutMealFilters.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutMealFilters.setVisibility(View.GONE);
            }

            if (mHasPermissionShowMealPrice) {
                mLinearLayoutPriceFilters.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutPriceFilters.setVisibility(View.GONE);
            }
        }
    }
}
