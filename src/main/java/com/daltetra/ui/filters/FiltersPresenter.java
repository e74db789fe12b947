/*
 * Connects the filters screen to the shared filter state held by the DataManager. On attach it
 * subscribes to two cached sources: one decides which filter sections the view shows, and the
 * other supplies the subcategory lists. When the view is ready, it pushes the stored filter values
 * into it. When the user finishes, it writes the chosen values back, raises pending flags and
 * closes the view. A SessionStateAssistant created on first attach receives pause and resume, and
 * calls back to close the screen when the session ends or relaunches.
 */
package com.daltetra.ui.filters;

import com.daltetra.data.DataManager;
import com.daltetra.service.SessionStateAssistant;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FiltersPresenter<V extends FiltersMvpView> extends BasePresenter<V> implements FiltersMvpPresenter<V>,
        SessionStateAssistant.SessionStateAssistantEventListener {

    /**
     * Built in onAttach only while null and then kept, so it stays tied to the view that was
     * attached first.
     */
    private SessionStateAssistant mSessionStateAssistant;

    @Inject
    public FiltersPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Initialize the session state assistant
        if (mSessionStateAssistant == null) {
            mSessionStateAssistant = new SessionStateAssistant(getDataManager(), getMvpView(), this);
        }

        // Subscribe to the filters cached data source
        if (getDataManager().getFiltersCachedData() != null) {
            getCompositeDisposable().add(getDataManager().getFiltersCachedData()
                    .subscribe(filtersEntity -> {
                        // Null entities are ignored. Otherwise, the four show flags plus the
                        // stored parent category ID decide which sections the view builds.
                        if (filtersEntity != null) {
                            getMvpView().setupFiltersView(
                                    filtersEntity.getIsShowMealPrice(),
                                    filtersEntity.getIsShowMealTime(),
                                    filtersEntity.getIsShowSearchRadius(),
                                    filtersEntity.getIsShowOfferType(),
                                    getDataManager().getParentVendorCategoryId().getValue()
                            );
                        }
                    }));
        }

        // Subscribe to the categories cached data source
        if (getDataManager().getCategoryCachedData() != null) {
            // Each emission rebinds the whole category list to the view.
            getCompositeDisposable().add(getDataManager().getCategoryCachedData()
                    .subscribe(categoryEntities -> {
                        // Bind category data
                        getMvpView().bindSubcategoriesData(categoryEntities);
                    }));
        }
    }

    @Override
    public void onPause() {
        // The null checks cover pause or resume arriving before the first attach has created the
        // assistant.
        if (mSessionStateAssistant != null) mSessionStateAssistant.onSessionUpdateState();
    }

    @Override
    public void onResume() {
        if (mSessionStateAssistant != null) mSessionStateAssistant.onSessionResume();
    }

    @Override
    public void onViewInitialized() {
        // Sends the current value of all sixteen stored filters, in the same order that
        // onFiltersDone takes them, so the view starts from the last applied filters.
        super.onViewInitialized();

        // Bind the applied filters data
        getMvpView().bindAppliedFiltersData(
            getDataManager().getParentVendorCategoryId().getValue(),
            getDataManager().getVendorCategoryId().getValue(),
            getDataManager().getMileRadius().getValue(),
            getDataManager().getIsBreakfast().getValue(),
            getDataManager().getIsBrunch().getValue(),
            getDataManager().getIsLunch().getValue(),
            getDataManager().getIsDinner().getValue(),
            getDataManager().getIsMealPrice1().getValue(),
            getDataManager().getIsMealPrice2().getValue(),
            getDataManager().getIsMealPrice3().getValue(),
            getDataManager().getIsMealPrice4().getValue(),
            getDataManager().getIsHot().getValue(),
            getDataManager().getIsNew().getValue(),
            getDataManager().getIsEcommerce().getValue(),
            getDataManager().getIsGreen().getValue(),
            getDataManager().getIsLocal().getValue()
        );
    }

    @Override
    public void onFiltersDone(int parentVendorCategoryId, int vendorCategoryId, int mileRadius, boolean isBreakfast, boolean isBrunch, boolean isLunch, boolean isDinner, boolean isMealPrice1, boolean isMealPrice2, boolean isMealPrice3, boolean isMealPrice4, boolean isHot, boolean isNew, boolean isEcommerce, boolean isGreen, boolean isLocal) {
        // Store filters data
        getDataManager().setParentVendorCategoryId(parentVendorCategoryId);
        getDataManager().setVendorCategoryId(vendorCategoryId);
        // Applying filters always resets the vendor collection ID to -1, whatever was set before.
        getDataManager().setVendorCollectionId(-1);
        getDataManager().setMileRadius(mileRadius);
        getDataManager().setIsBreakfast(isBreakfast);
        getDataManager().setIsBrunch(isBrunch);
        getDataManager().setIsLunch(isLunch);
        getDataManager().setIsDinner(isDinner);
        getDataManager().setIsMealPrice1(isMealPrice1);
        getDataManager().setIsMealPrice2(isMealPrice2);
        getDataManager().setIsMealPrice3(isMealPrice3);
        getDataManager().setIsMealPrice4(isMealPrice4);
        getDataManager().setIsHot(isHot);
        getDataManager().setIsNew(isNew);
        getDataManager().setIsEcommerce(isEcommerce);
        getDataManager().setIsGreen(isGreen);
        getDataManager().setIsLocal(isLocal);
        // After the values are stored, the panel is marked closed and vendor reload and filter
        // apply are flagged as pending. The current map-view flag is then written back unchanged,
        // and the view is closed last.
        getDataManager().setVendorsFilterOpen(false);

        // Set vendor load is pending
        getDataManager().setVendorsLoadIsPending(true);

        // Set filters apply is pending
        getDataManager().setFiltersApplyIsPending(true);

        // Preserve vendors isMapView state
        getDataManager().setVendorsIsMapView(getDataManager().getVendorsIsMapView().getValue());

        // Close the filters view
        getMvpView().closeFiltersView();
    }

    /**
     * Session callbacks close the screen without storing anything, so the selections on screen are
     * dropped.
     */
    @Override
    public void onTerminateSession() {
        // Close the filters view
        getMvpView().closeFiltersView();
    }

    @Override
    public void onRelaunchSession() {
        // Close the filters view
        getMvpView().closeFiltersView();
    }
}
