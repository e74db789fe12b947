/*
 * Implements ApplicationComponent by wiring providers once in initialize, then serving every
 * injection and provision call from them. Each DoubleCheck-wrapped provider builds its object on
 * the first get() and returns that same object afterwards. As a result, the data manager, its
 * preferences, API and cache helpers, and the message bus are single per component instance.
 * Presenters, scheduler providers, composite disposables and the search results adapter are
 * requested from the module again on every injection. The private constructor runs initialize, so
 * the providers are ready before any public method can be called.
 */
package com.daltetra.di.component;

import android.app.Application;
import android.content.Context;

import com.daltetra.PassportMobileApp;
import com.daltetra.PassportMobileApp_MembersInjector;
import com.daltetra.bus.RxBus;
import com.daltetra.data.AppDataManager;
import com.daltetra.data.AppDataManager_Factory;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.ApiHelper;
import com.daltetra.data.api.AppApiHelper;
import com.daltetra.data.api.AppApiHelper_Factory;
import com.daltetra.data.cache.AppCacheHelper_Factory;
import com.daltetra.data.cache.CacheHelper;
import com.daltetra.data.prefs.AppPreferencesHelper_Factory;
import com.daltetra.data.prefs.PreferencesHelper;
import com.daltetra.di.module.ApplicationModule;
import com.daltetra.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.daltetra.di.module.ApplicationModule_ProvideApplicationFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCacheHelperFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCompositeDisposableFactory;
import com.daltetra.di.module.ApplicationModule_ProvideContextFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCustomActionBarPresenterFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCustomMapPresenterFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory;
import com.daltetra.di.module.ApplicationModule_ProvideCustomSearchPresenterFactory;
import com.daltetra.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.daltetra.di.module.ApplicationModule_ProvideMessageBusFactory;
import com.daltetra.di.module.ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory;
import com.daltetra.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.daltetra.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.daltetra.di.module.ApplicationModule_ProvideSchedulerProviderFactory;
import com.daltetra.service.SyncService;
import com.daltetra.service.SyncService_MembersInjector;
import com.daltetra.ui.components.actionbar.CustomActionBarHomeView;
import com.daltetra.ui.components.actionbar.CustomActionBarHomeView_MembersInjector;
import com.daltetra.ui.components.actionbar.CustomActionBarMvpPresenter;
import com.daltetra.ui.components.actionbar.CustomActionBarMvpView;
import com.daltetra.ui.components.actionbar.CustomActionBarPresenter;
import com.daltetra.ui.components.actionbar.CustomActionBarView;
import com.daltetra.ui.components.actionbar.CustomActionBarView_MembersInjector;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconAndCategoryHeading;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconAndCategoryHeading_MembersInjector;
import com.daltetra.ui.components.map.CustomMapMvpPresenter;
import com.daltetra.ui.components.map.CustomMapMvpView;
import com.daltetra.ui.components.map.CustomMapPresenter;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.map.CustomMapView_MembersInjector;
import com.daltetra.ui.components.search.embedded.CustomSearchMvpPresenter;
import com.daltetra.ui.components.search.embedded.CustomSearchMvpView;
import com.daltetra.ui.components.search.embedded.CustomSearchPresenter;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.ui.components.search.embedded.CustomSearchView_MembersInjector;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpPresenter;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpView;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayPresenter;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayView;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<CacheHelper> provideCacheHelperProvider;

  /**
   * This is an unwrapped factory, so each get() makes a new AppCacheHelper. Its only consumer is
   * the memoized provideCacheHelperProvider.
   */
  private AppCacheHelper_Factory appCacheHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  /**
   * The module is kept after initialize because the presenter getters, context(), getApplication()
   * and the overlay adapter call its methods directly on every request.
   */
  private ApplicationModule applicationModule;

  private Provider<RxBus> provideMessageBusProvider;

  /**
   * This is also unwrapped, and it is read only by the memoized providePreferencesHelperProvider.
   */
  private AppPreferencesHelper_Factory appPreferencesHelperProvider;

  /**
   * This provider is unscoped, so every get() calls the module's context method again. The
   * preferences, cache and data manager factories all share it.
   */
  private ApplicationModule_ProvideContextFactory provideContextProvider;

  private ApplicationModule_ProvidePreferenceNameFactory providePreferenceNameProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * rejected a missing module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. It hands the presenter the single DataManager, plus a
   * scheduler provider and a composite disposable obtained by calling the module methods directly
   * each time.
   */
  private CustomMapPresenter<CustomMapMvpView> getCustomMapPresenterOfCustomMapMvpView() {
    return new CustomMapPresenter<CustomMapMvpView>(
        provideDataManagerProvider.get(),
        ApplicationModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(
            applicationModule),
        ApplicationModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(
            applicationModule));
  }

  /**
   * Passes the new concrete presenter through the module's provide method, and the view receives
   * that method's result. Each CustomMapView injection therefore triggers a fresh presenter and a
   * fresh module call.
   */
  private CustomMapMvpPresenter<CustomMapMvpView>
      getCustomMapMvpPresenterOfCustomMapMvpView() {
    return ApplicationModule_ProvideCustomMapPresenterFactory.proxyProvideCustomMapPresenter(
        applicationModule, getCustomMapPresenterOfCustomMapMvpView());
  }

  /**
   * This follows the same pattern as the map presenter: a new instance per call that shares only
   * the memoized DataManager.
   */
  private CustomSearchPresenter<CustomSearchMvpView> getCustomSearchPresenterOfCustomSearchMvpView() {
    return new CustomSearchPresenter<CustomSearchMvpView>(
        provideDataManagerProvider.get(),
        ApplicationModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(
            applicationModule),
        ApplicationModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(
            applicationModule));
  }

  private CustomSearchMvpPresenter<CustomSearchMvpView>
      getCustomSearchMvpPresenterOfCustomSearchMvpView() {
    return ApplicationModule_ProvideCustomSearchPresenterFactory.proxyProvideCustomSearchPresenter(
        applicationModule, getCustomSearchPresenterOfCustomSearchMvpView());
  }

  /**
   * The overlay presenter is likewise rebuilt on each call and shares only the DataManager with
   * other presenters.
   */
  private CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>
      getCustomOmniSearchOverlayPresenterOfCustomOmniSearchOverlayMvpView() {
    return new CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView>(
        provideDataManagerProvider.get(),
        ApplicationModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(
            applicationModule),
        ApplicationModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(
            applicationModule));
  }

  private CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView>
      getCustomOmniSearchOverlayMvpPresenterOfCustomOmniSearchOverlayMvpView() {
    return ApplicationModule_ProvideCustomOmniSearchOverlayPresenterFactory
        .proxyProvideCustomOmniSearchOverlayPresenter(
            applicationModule,
            getCustomOmniSearchOverlayPresenterOfCustomOmniSearchOverlayMvpView());
  }

  /**
   * The action bar presenter is built per call, so the two action bar view types never receive the
   * same instance from here.
   */
  private CustomActionBarPresenter<CustomActionBarMvpView>
      getCustomActionBarPresenterOfCustomActionBarMvpView() {
    return new CustomActionBarPresenter<CustomActionBarMvpView>(
        provideDataManagerProvider.get(),
        ApplicationModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(
            applicationModule),
        ApplicationModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(
            applicationModule));
  }

  private CustomActionBarMvpPresenter<CustomActionBarMvpView>
      getCustomActionBarMvpPresenterOfCustomActionBarMvpView() {
    return ApplicationModule_ProvideCustomActionBarPresenterFactory
        .proxyProvideCustomActionBarPresenter(
            applicationModule, getCustomActionBarPresenterOfCustomActionBarMvpView());
  }

  /**
   * Order matters here. Each create call captures the provider fields passed to it at that moment,
   * so a provider must be assigned before any later provider that depends on it. For example,
   * moving appDataManagerProvider above the cache helper lines would hand it a still-null cache
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);

    this.appPreferencesHelperProvider =
        AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider);

    // DoubleCheck memoizes the module's result: the first get() creates the PreferencesHelper, and
    // every later call returns that same object.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));

    // Memoizing here means only one AppApiHelper is ever made per component, and it is the one the
    // module receives below.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create());

    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));

    // This is left unwrapped because caching happens one level up, in provideCacheHelperProvider.
    this.appCacheHelperProvider = AppCacheHelper_Factory.create(provideContextProvider);

    this.provideCacheHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCacheHelperFactory.create(
                builder.applicationModule, appCacheHelperProvider));

    // This depends on the context, preferences, API and cache providers, so it must stay after all
    // four.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider,
                provideCacheHelperProvider));

    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));
    // Nothing in initialize reads this field, since initialize uses builder.applicationModule.
    // Only methods called after construction depend on it, so its place after the providers is
    // harmless.
    this.applicationModule = builder.applicationModule;

    // The bus is memoized, so every view and dependent component that receives RxBus sees the same
    // instance for this component.
    this.provideMessageBusProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMessageBusFactory.create(builder.applicationModule));
  }

  /**
   * Each public inject method delegates to a private helper. The helper returns the instance, but
   * the returned value is discarded here.
   */
  @Override
  public void inject(PassportMobileApp app) {
    injectPassportMobileApp(app);
  }

  @Override
  public void inject(SyncService service) {
    injectSyncService(service);
  }

  @Override
  public void inject(CustomMapView component) {
    injectCustomMapView(component);
  }

  @Override
  public void inject(CustomSearchView component) {
    injectCustomSearchView(component);
  }

  @Override
  public void inject(CustomOmniSearchOverlayView component) {
    injectCustomOmniSearchOverlayView(component);
  }

  @Override
  public void inject(CustomActionBarView component) {
    injectCustomActionBarView(component);
  }

  @Override
  public void inject(CustomActionBarHomeView component) {
    injectCustomActionBarHomeView(component);
  }

  @Override
  public void inject(ViewHolderQueryParameterIconAndCategoryHeading component) {
    injectViewHolderQueryParameterIconAndCategoryHeading(component);
  }

  /**
   * This calls the module method on every request instead of going through provideContextProvider,
   * so nothing is cached for the exposed Context.
   */
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  @Override
  public Application getApplication() {
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  /**
   * Returns the memoized DataManager, which is the same object injected into the app, the service,
   * the views and the presenters.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RxBus getMessageBus() {
    return provideMessageBusProvider.get();
  }

  private PassportMobileApp injectPassportMobileApp(PassportMobileApp instance) {
    PassportMobileApp_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private CustomMapView injectCustomMapView(CustomMapView instance) {
    CustomMapView_MembersInjector.injectMPresenter(
        instance, getCustomMapMvpPresenterOfCustomMapMvpView());
    CustomMapView_MembersInjector.injectMMessageBus(instance, provideMessageBusProvider.get());
    return instance;
  }

  private CustomSearchView injectCustomSearchView(CustomSearchView instance) {
    CustomSearchView_MembersInjector.injectMPresenter(
        instance, getCustomSearchMvpPresenterOfCustomSearchMvpView());
    CustomSearchView_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Apart from the shared DataManager, each injection asks the module afresh for both a presenter
   * chain and a results adapter. Nothing else is reused between overlay views here.
   */
  private CustomOmniSearchOverlayView injectCustomOmniSearchOverlayView(
      CustomOmniSearchOverlayView instance) {
    CustomOmniSearchOverlayView_MembersInjector.injectMDataManager(
        instance, provideDataManagerProvider.get());
    CustomOmniSearchOverlayView_MembersInjector.injectMPresenter(
        instance, getCustomOmniSearchOverlayMvpPresenterOfCustomOmniSearchOverlayMvpView());
    CustomOmniSearchOverlayView_MembersInjector.injectMAdapter(
        instance,
        ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory
            .proxyProvideOmniSearchResultsRecyclerViewAdapter(applicationModule));
    return instance;
  }

  private CustomActionBarView injectCustomActionBarView(CustomActionBarView instance) {
    CustomActionBarView_MembersInjector.injectMPresenter(
        instance, getCustomActionBarMvpPresenterOfCustomActionBarMvpView());
    return instance;
  }

  /**
   * This follows the same presenter path as CustomActionBarView, but each call builds its own
   * separate presenter.
   */
  private CustomActionBarHomeView injectCustomActionBarHomeView(CustomActionBarHomeView instance) {
    CustomActionBarHomeView_MembersInjector.injectMPresenter(
        instance, getCustomActionBarMvpPresenterOfCustomActionBarMvpView());
    return instance;
  }

  private ViewHolderQueryParameterIconAndCategoryHeading
          injectViewHolderQueryParameterIconAndCategoryHeading(
          ViewHolderQueryParameterIconAndCategoryHeading instance) {
    ViewHolderQueryParameterIconAndCategoryHeading_MembersInjector.injectMDataManager(
        instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * build() may be called more than once. Each call produces an independent component with its own
   * singletons, so two builds mean two DataManager instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails fast with an IllegalStateException naming the module class when
      // applicationModule(...) was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once by checkNotNull. Calling this method again replaces the
      // earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
