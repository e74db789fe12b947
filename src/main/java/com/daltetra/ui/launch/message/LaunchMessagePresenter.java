/*
 * Loads the cached launch message as soon as a view attaches and hands it to the view. Action
 * links get a privacy key and timestamp filled in before they open in a web page. Skip moves on to
 * the main screen; sign-out marks the user signed out and relaunches the app.
 */
package com.daltetra.ui.launch.message;

import com.daltetra.data.DataManager;
import com.daltetra.ui.base.BasePresenter;
import com.daltetra.utils.passport.CryptoUtils;
import com.daltetra.utils.passport.WebViewUtils;
import com.daltetra.utils.rx.SchedulerProvider;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LaunchMessagePresenter<V extends LaunchMessageMvpView> extends BasePresenter<V>
    implements LaunchMessageMvpPresenter<V> {

  @Inject
  public LaunchMessagePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);

    onDisplayLaunchMessageView();
  }

  @Override
  public void onDisplayLaunchMessageView() {
    // The null check is on the cached source itself; a null entity from it is then skipped inside
    // the subscriber.
    if (getDataManager().getLaunchMessageCachedData() != null) {
      // The subscription goes into the shared disposable container, so it can be disposed along
      // with the presenter's other work.
      getCompositeDisposable().add(getDataManager().getLaunchMessageCachedData()
          .subscribe(apiLaunchMessageEntity -> {
            if (apiLaunchMessageEntity != null) {
              getMvpView().displayLaunchMessageView(apiLaunchMessageEntity);
            }
          }));
    }
  }

  @Override
  public void onOpenActionUrl(String actionUrl, String actionLabel) {
    // One timestamp feeds both the key and the URL, so the two values match.
    long timeStamp = CryptoUtils.genTimeStamp();
    String urlToLoad = WebViewUtils.replaceWebViewUrlParams(actionUrl,
        CryptoUtils.generatePrivacyKey(getDataManager().getProgramID(), getDataManager().getMemberID(),
            timeStamp), timeStamp);
    // A URL with "/order/" in any case, e.g. ".../Order/5", gets the membership title; any other
    // URL uses the button's label.
    String pageTitle = actionUrl.toLowerCase().contains("/order/") ?
        getMvpView().getStringFromResource(R.string.membership) : actionLabel;

    getMvpView().startActionWebActivity(urlToLoad, pageTitle);
  }

  @Override
  public void onSkip() {
    getMvpView().startMainActivity();
  }

  @Override
  public void onSignOut() {
    setUserAsSignedOut();
    getMvpView().relaunchApp(null);
  }
}
