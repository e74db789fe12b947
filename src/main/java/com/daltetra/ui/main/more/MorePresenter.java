/*
 * Feeds the More screen from cached menu data and turns taps into navigation. onViewReady loads
 * the cached entries and passes them to the view. onOpenWebLink fills an entry's action URL with a
 * timestamp and a key derived from the program ID, the member ID and that timestamp, then picks
 * in-app or external display. onSignOut marks the user signed out and relaunches the app.
 * Subscriptions go into the base class's CompositeDisposable so they can be disposed together.
 */
package com.daltetra.ui.main.more;

import com.daltetra.data.DataManager;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;

public class MorePresenter<V extends MoreMvpView> extends BasePresenter<V>
	implements MoreMvpPresenter<V> {

	/*
	===========================================================================================
	Constructor
	===========================================================================================
	 */

	@Inject
	public MorePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {

		super(dataManager, schedulerProvider, compositeDisposable);

	}

	/*
	===========================================================================================
	MvpPresenter Overrides
	===========================================================================================
	 */

	@Override
	public void onViewReady() {

		onDisplayMoreView();

	}

	/*
	===========================================================================================
	MoreMvpPresenter Interface Methods
	===========================================================================================
	 */

	@Override
	public void onDisplayMoreView() {

		// Does nothing when no cached source exists. Each non-null emitted array becomes a
		// fixed-size list via Arrays.asList, and the adapter copies its contents into its own
		// list.
		if(getDataManager().getMoreMenuCachedData() != null) {
			getCompositeDisposable().add(getDataManager().getMoreMenuCachedData().subscribe(item -> {
				if(item != null) {
					((MoreMvpView)getMvpView()).displayMoreView(Arrays.asList(item));
				}
			}));
		}

	}

    @Override
    public void onOpenWebLink(ApiMoreMenuEntity item) {

		// One timestamp is used both to derive the key and to fill the URL, so the two match.
		long epoch = CryptoUtils.genTimeStamp();

		String privacyKey = CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(), epoch);

		String url = WebViewUtils.replaceWebViewUrlParams(item.getActionURL(), privacyKey, epoch);

    	if(item.getIsUseExternalBrowser()) {

			((MoreMvpView)getMvpView()).openExternalWebBrowser(url);

		} else {

			((MoreMvpView)getMvpView()).startWebActivity(item.getLabel(), url);

		}

    }

	@Override
	public void onSignOut() {
		// The signed-out state is stored before the relaunch so the restarted app begins signed
		// out.
		setUserAsSignedOut();
		((MoreMvpView) getMvpView()).relaunchApp(null);
	}

}
