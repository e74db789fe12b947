/*
 * Drives the full-screen map screen, in which user actions write filter, category, collection or
 * radius choices into the shared DataManager, raise pending-load flags and then close the map so
 * the list side can reload. On attach it subscribes to three DataManager streams: search-in-list
 * pending, no map results, and search open. Each reacts only while the view is not paused. A
 * SessionStateAssistant is created on the first attach and receives the view's pause and resume
 * calls, and its terminate or relaunch callbacks also close the map.
 */
package com.daltetra.ui.map;

import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.request.html.ApiHtmlDetailsRequest;
import com.daltetra.service.SessionStateAssistant;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.ui.base.MvpView;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MapFullScreenPresenter<V extends MapFullScreenMvpView> extends BasePresenter<V>
        implements MapFullScreenMvpPresenter<V>, SessionStateAssistant.SessionStateAssistantEventListener {


    /**
     * Null until the first onAttach creates it, which is why onPause and onResume check for null
     * before forwarding.
     */
    private SessionStateAssistant mSessionStateAssistant;

    @Inject
    public MapFullScreenPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Creating it only once means a later re-attach keeps the same assistant instead of
        // building a second listener.
        if(mSessionStateAssistant == null){
            mSessionStateAssistant = new SessionStateAssistant(getDataManager(), getMvpView(), this);
        }

        // Each subscription is kept in the shared composite disposable, so all three can be
        // disposed together with the presenter's other work.
        getCompositeDisposable().add(getDataManager()
                .getSearchInListLoadIsPending()
                .subscribe(loadListView -> {
                    // A false value or a paused view leaves the map open, so a pending flag raised
                    // while paused is acted on only if it is emitted again after resume.
                    if(!getMvpView().isViewPaused() && loadListView) {
                        getMvpView().closeFullScreenMap();
                    }
                }));

        getCompositeDisposable().add(getDataManager()
                .getNoMapResults()
                .subscribe(noResults -> {
                    // The no-results prompt is held back while the search overlay is open, so it
                    // cannot appear on top of an active search.
                    if(!getMvpView().isViewPaused() && noResults && !getIsSearchOpen()) {

                        // The flag is cleared before the dialog is shown, so the same no-results
                        // state prompts once and is not shown again until something sets it true.
                        getDataManager().setNoMapResults(false);

                        getMvpView().showMessageConfirm(R.string.search_view_no_results_immediate,
                                                        R.string.search_view_search_all_offers,
                                                        R.string.cancel, new MvpView.IMessageConfirmCallback() {
                                    @Override
                                    public void onCancel() {
                                    }
                                    @Override
                                    public void onConfirm() {
                                        // Confirming asks for a list search load and leaves the
                                        // map, as onSeeAllOffers(true) does. Cancel only
                                        // dismisses, and the flag stays cleared.
                                        getDataManager().setSearchInListLoadIsPending(true);
                                        getMvpView().closeFullScreenMap();
                                    }
                                });
                    }
                }));

        getCompositeDisposable().add(getDataManager()
                .getSearchIsOpen()
                .subscribe(searchIsOpen -> {
                    // Overlay open and close changes are reported to the view's accessibility
                    // handlers only when accessibility is enabled.
                    if(!getMvpView().isViewPaused() && getMvpView().isAccessibilityEnabled()) {

                        if(searchIsOpen){
                            getMvpView().searchOverlayOpenAccessibility();
                        } else {
                            getMvpView().searchOverlayCloseAccessibility();
                        }
                    }
                }));
    }

    @Override
    public void onViewInitialized() {
    }

    @Override
    public void onPause() {
        if(mSessionStateAssistant != null) {
            mSessionStateAssistant.onSessionUpdateState();
        }
    }

    @Override
    public void onResume() {
        if(mSessionStateAssistant != null) {
            mSessionStateAssistant.onSessionResume();
        }
    }

    @Override
    public void onOpenVendorDetailsView(String title, int vendorId, int mapPinId, int batchId) {

        // The timestamp and the privacy key derived from it are sent in the same request, so both
        // must come from this one call.
        long timeStamp = CryptoUtils.genTimeStamp();

        String pKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(),
                getDataManager().getMemberID(), timeStamp);

        String detailsUrl = getDataManager().prepareDetailsUrl(new ApiHtmlDetailsRequest(getDataManager().getProgramID(),
                getDataManager().getMemberID(), getDataManager().getDeviceID(), getDataManager().getCSRFtoken(),
                pKey, timeStamp, getDataManager().getCurrentLatitude(), getDataManager().getCurrentLongitude(),
                vendorId, mapPinId, batchId));

        getMvpView().startWebActivity(title, detailsUrl);

    }

    @Override
    public void onResetFilters() {
        // Filters go back to the ALL categories, a collection and icon mask of -1, a radius of 25
        // and every meal, price and tag flag false. No pending-load flag is set, so nothing is
        // reloaded here.
        getDataManager().setParentVendorCategoryId(VendorUtils.VendorMainCategory.ALL.getValue());
        getDataManager().setVendorCategoryId(VendorUtils.VendorMainCategory.ALL.getValue());
        getDataManager().setVendorCollectionId(-1);
        getDataManager().setIconFilterMaskId(-1);
        getDataManager().setMileRadius(25);

        getDataManager().setIsBreakfast(false);
        getDataManager().setIsBrunch(false);
        getDataManager().setIsLunch(false);
        getDataManager().setIsDinner(false);
        getDataManager().setIsMealPrice1(false);
        getDataManager().setIsMealPrice2(false);
        getDataManager().setIsMealPrice3(false);
        getDataManager().setIsMealPrice4(false);

        getDataManager().setIsHot(false);
        getDataManager().setIsNew(false);
        getDataManager().setIsEcommerce(false);
        getDataManager().setIsGreen(false);
        getDataManager().setIsLocal(false);
    }

    @Override
    public void onSeeAllOffers(boolean refreshMap) {
        // refreshMap is passed straight through as the pending flag, so false closes the map
        // without asking for a list reload.
        getDataManager().setSearchInListLoadIsPending(refreshMap);
        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onSeeAllByCategory(int parentCatId, int categoryId) {

        // When the parent id is NONE, the stored parent category is left as it was and only the
        // child category changes.
        if(parentCatId != VendorUtils.VendorMainCategory.NONE.getValue()){
            getDataManager().setParentVendorCategoryId(parentCatId);
        }

        getDataManager().setVendorCategoryId(categoryId);
        // Picking a category clears the collection with -1, the same value the reset uses.
        getDataManager().setVendorCollectionId(-1);
        // Both pending flags are set before closing, so whoever reads them after the map closes
        // finds a reload requested.
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setSearchInListLoadIsPending(true);

        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onSeeAllByCollectionId(int collectionId) {
        // Unlike a category choice, a collection choice leaves the stored category ids untouched.
        getDataManager().setVendorCollectionId(collectionId);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setSearchInListLoadIsPending(true);

        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onSeeAllByMileRadius(int mileRadius) {
        getDataManager().setMileRadius(mileRadius);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setSearchInListLoadIsPending(true);

        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onSeeIconFilterMask(int iconFilterMaskId) {
        getDataManager().setIconFilterMaskId(iconFilterMaskId);
        getDataManager().setVendorsLoadIsPending(true);
        getDataManager().setSearchInListLoadIsPending(true);

        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onCloseSearch(boolean isBackAction) {
        // The back-action flag is written before search-open becomes false, so anything reacting
        // to the search-open change already sees it.
        getDataManager().setIsBackAction(isBackAction);
        getDataManager().setSearchIsOpen(false);
    }

    @Override
    public boolean getIsSearchOpen(){
        // Reads the current value held by the search-open stream and compares it with true by
        // equals.
        return getDataManager().getSearchIsOpen().getValue().equals(true);
    }

    @Override
    public void onTerminateSession(){
        // Ending the session and relaunching it both just close the map and leave the session
        // handling to the assistant.
        getMvpView().closeFullScreenMap();
    }

    @Override
    public void onRelaunchSession(){
        getMvpView().closeFullScreenMap();
    }
}
