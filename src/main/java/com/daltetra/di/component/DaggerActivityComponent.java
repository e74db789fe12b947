/*
 * Wires presenters, adapters, layout managers and shared services into the app's activities and
 * fragments, and implements ActivityComponent. A Builder collects an ActivityModule and an
 * ApplicationComponent, and the constructor runs initialize. Initialize chains factories: a
 * DataManager provider, a scheduler factory and a CompositeDisposable factory feed each activity
 * presenter factory. The module's provide-method factory wraps that result, and DoubleCheck
 * memoizes it, so each kind of activity presenter is built at most once per component. Each public
 * inject overload forwards to a private inject method that sets fields through the matching
 * MembersInjector. Fragment presenters, adapters and layout managers are instead built fresh on
 * every call through the private get helpers, which read the module and application component
 * stored during initialize.
 */
package com.daltetra.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.support.v7.widget.LinearLayoutManager;

import com.daltetra.data.DataManager;
import com.daltetra.di.module.ActivityModule;
import com.daltetra.di.module.ActivityModule_ProvideActivityFactory;
import com.daltetra.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.daltetra.di.module.ActivityModule_ProvideFavoritesPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideFilterPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideHomePresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideHomeRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideLaunchMessagePresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideLaunchPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideLaunchSliderPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.daltetra.di.module.ActivityModule_ProvideListPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideListRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideMapFullScreenPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideMapPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideMorePresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideMoreRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideNotificationPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideNotificationsPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory;
import com.daltetra.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.daltetra.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.daltetra.di.module.ActivityModule_ProvideWebPresenterFactory;
import com.daltetra.ui.base.BaseVendorActivity_MembersInjector;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.filters.FiltersActivity_MembersInjector;
import com.daltetra.ui.filters.FiltersMvpPresenter;
import com.daltetra.ui.filters.FiltersMvpView;
import com.daltetra.ui.filters.FiltersPresenter_Factory;
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity_MembersInjector;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity_MembersInjector;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.LaunchActivity_MembersInjector;
import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;
import com.daltetra.ui.launch.LaunchPresenter_Factory;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity_MembersInjector;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity_MembersInjector;
import com.daltetra.ui.launch.message.LaunchMessageActivity;
import com.daltetra.ui.launch.message.LaunchMessageActivity_MembersInjector;
import com.daltetra.ui.launch.message.LaunchMessageMvpPresenter;
import com.daltetra.ui.launch.message.LaunchMessageMvpView;
import com.daltetra.ui.launch.message.LaunchMessagePresenter_Factory;
import com.daltetra.ui.launch.slider.LaunchSliderActivity;
import com.daltetra.ui.launch.slider.LaunchSliderActivity_MembersInjector;
import com.daltetra.ui.launch.slider.LaunchSliderMvpPresenter;
import com.daltetra.ui.launch.slider.LaunchSliderMvpView;
import com.daltetra.ui.launch.slider.LaunchSliderPresenter_Factory;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.main.MainActivity_MembersInjector;
import com.daltetra.ui.main.MainMvpPresenter;
import com.daltetra.ui.main.MainMvpView;
import com.daltetra.ui.main.MainPresenter_Factory;
import com.daltetra.ui.main.favorites.FavoritesFragment;
import com.daltetra.ui.main.favorites.FavoritesFragment_MembersInjector;
import com.daltetra.ui.main.favorites.FavoritesMvpPresenter;
import com.daltetra.ui.main.favorites.FavoritesMvpView;
import com.daltetra.ui.main.favorites.FavoritesPresenter;
import com.daltetra.ui.main.home.HomeFragment;
import com.daltetra.ui.main.home.HomeFragment_MembersInjector;
import com.daltetra.ui.main.home.HomeMvpPresenter;
import com.daltetra.ui.main.home.HomeMvpView;
import com.daltetra.ui.main.home.HomePresenter;
import com.daltetra.ui.main.list.ListFragment;
import com.daltetra.ui.main.list.ListFragment_MembersInjector;
import com.daltetra.ui.main.list.ListMvpPresenter;
import com.daltetra.ui.main.list.ListMvpView;
import com.daltetra.ui.main.list.ListPresenter;
import com.daltetra.ui.main.map.MapFragment;
import com.daltetra.ui.main.map.MapFragment_MembersInjector;
import com.daltetra.ui.main.map.MapMvpPresenter;
import com.daltetra.ui.main.map.MapMvpView;
import com.daltetra.ui.main.map.MapPresenter;
import com.daltetra.ui.main.more.MoreFragment;
import com.daltetra.ui.main.more.MoreFragment_MembersInjector;
import com.daltetra.ui.main.more.MoreMvpPresenter;
import com.daltetra.ui.main.more.MoreMvpView;
import com.daltetra.ui.main.more.MorePresenter;
import com.daltetra.ui.main.notifications.NotificationsFragment;
import com.daltetra.ui.main.notifications.NotificationsFragment_MembersInjector;
import com.daltetra.ui.main.notifications.NotificationsMvpPresenter;
import com.daltetra.ui.main.notifications.NotificationsMvpView;
import com.daltetra.ui.main.notifications.NotificationsPresenter;
import com.daltetra.ui.map.MapFullScreenActivity;
import com.daltetra.ui.map.MapFullScreenActivity_MembersInjector;
import com.daltetra.ui.map.MapFullScreenMvpPresenter;
import com.daltetra.ui.map.MapFullScreenMvpView;
import com.daltetra.ui.map.MapFullScreenPresenter_Factory;
import com.daltetra.ui.notification.NotificationActivity;
import com.daltetra.ui.notification.NotificationActivity_MembersInjector;
import com.daltetra.ui.notification.NotificationMvpPresenter;
import com.daltetra.ui.notification.NotificationMvpView;
import com.daltetra.ui.notification.NotificationPresenter_Factory;
import com.daltetra.ui.splash.SplashActivity;
import com.daltetra.ui.splash.SplashActivity_MembersInjector;
import com.daltetra.ui.splash.SplashMvpPresenter;
import com.daltetra.ui.splash.SplashMvpView;
import com.daltetra.ui.splash.SplashPresenter_Factory;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.ui.web.WebActivity_MembersInjector;
import com.daltetra.ui.web.WebFragmentMain;
import com.daltetra.ui.web.WebFragmentMain_MembersInjector;
import com.daltetra.ui.web.WebMvpPresenter;
import com.daltetra.ui.web.WebMvpView;
import com.daltetra.ui.web.WebPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The memoized presenter providers live in this object's fields. Every activity injected through
 * the same component instance therefore gets one shared presenter per kind, and building a new
 * component yields new presenters.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Read only by the private get helpers and inject methods, after initialize has stored it. It
   * supplies the DataManager and message bus for per-call injections, and each use is null-checked
   * again.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Passed to the module's proxy methods for the objects built on each injection: adapters, layout
   * managers and the fragment presenters.
   */
  private ActivityModule activityModule;

  /**
   * Shared input of every activity presenter factory below. Each get asks the application
   * component again and null-checks the answer; it keeps no cached copy.
   */
  private DataManagerProvider getDataManagerProvider;

  /**
   * Scheduler factory shared by all presenter factories. It is not wrapped with DoubleCheck, so
   * whether repeated get calls return one object is decided by the module.
   */
  private ActivityModule_ProvideSchedulerProviderFactory provideSchedulerProvider;

  /**
   * Shared by all presenter factories like the scheduler factory, and likewise not memoized here.
   */
  private ActivityModule_ProvideCompositeDisposableFactory provideCompositeDisposableProvider;

  /**
   * Builds a bare SplashPresenter from the three shared providers. It is only read as the input of
   * the memoized provider below.
   */
  private SplashPresenter_Factory splashPresenterProvider;

  /**
   * DoubleCheck-wrapped module provider: the first get runs the module method on a new
   * SplashPresenter, and every later get returns that same result.
   */
  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private NotificationPresenter_Factory notificationPresenterProvider;

  /**
   * Memoized the same way as the splash provider, so repeated NotificationActivity injections
   * through one component share the presenter.
   */
  private Provider<NotificationMvpPresenter<NotificationMvpView>> provideNotificationPresenterProvider;

  private LaunchPresenter_Factory launchPresenterProvider;

  /**
   * Read by LaunchActivity and by the bank-card, activation-code, username and sign-in-options
   * activities. Because it is memoized, all five receive the same object within one component.
   */
  private Provider<LaunchMvpPresenter<LaunchMvpView>> provideLaunchPresenterProvider;

  private LaunchSliderPresenter_Factory launchSliderPresenterProvider;

  /**
   * First get creates the slider presenter; later gets on this component return it unchanged.
   */
  private Provider<LaunchSliderMvpPresenter<LaunchSliderMvpView>>
      provideLaunchSliderPresenterProvider;

  private MainPresenter_Factory mainPresenterProvider;

  /**
   * Read twice by injectMainActivity and once by injectMapFullScreenActivity. Memoization gives
   * all three reads one object.
   */
  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private WebPresenter_Factory webPresenterProvider;

  /**
   * Only WebActivity reads it; WebFragmentMain gets its presenter from the More helper instead.
   */
  private Provider<WebMvpPresenter<WebMvpView>> provideWebPresenterProvider;

  private MapFullScreenPresenter_Factory mapFullScreenPresenterProvider;

  /**
   * Read only by injectMapFullScreenActivity, for the MapFullScreenActivity presenter field.
   */
  private Provider<MapFullScreenMvpPresenter<MapFullScreenMvpView>>
      provideMapFullScreenPresenterProvider;

  private LaunchMessagePresenter_Factory launchMessagePresenterProvider;

  /**
   * Memoized like the others; it serves LaunchMessageActivity only.
   */
  private Provider<LaunchMessageMvpPresenter<LaunchMessageMvpView>>
      provideLaunchMessagePresenterProvider;

  private FiltersPresenter_Factory filtersPresenterProvider;

  /**
   * Wraps filtersPresenterProvider with DoubleCheck, so FiltersActivity injections through one
   * component share the result.
   */
  private Provider<FiltersMvpPresenter<FiltersMvpView>> provideFilterPresenterProvider;

  /**
   * Private, so only Builder.build creates instances, and only after it has checked that both
   * dependencies are set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * To build a component, set both activityModule and applicationComponent on the returned
   * Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new HomePresenter on every call, with no memoization, so each HomeFragment injection
   * gets its own. The DataManager check throws NullPointerException with the given message if the
   * application component returns null.
   */
  private HomePresenter<HomeMvpView> getHomePresenterOfHomeMvpView() {
    return new HomePresenter<HomeMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Hands the fresh HomePresenter to the module's provide method, and whatever that method returns
   * is what the fragment receives.
   */
  private HomeMvpPresenter<HomeMvpView> getHomeMvpPresenterOfHomeMvpView() {
    return ActivityModule_ProvideHomePresenterFactory.proxyProvideHomePresenter(activityModule, getHomePresenterOfHomeMvpView());
  }

  /**
   * Asks the module for its activity, then builds the layout manager from it. Nothing in this
   * class caches the result, so each fragment injection calls the module again.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    return ActivityModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(activityModule, ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Same pattern as the Home helper: a new MapPresenter per call, built from the DataManager,
   * scheduler and CompositeDisposable.
   */
  private MapPresenter<MapMvpView> getMapPresenterOfMapMvpView() {
    return new MapPresenter<MapMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Called once per MapFragment injection, so two injections give two separately built presenters.
   */
  private MapMvpPresenter<MapMvpView> getMapMvpPresenterOfMapMvpView() {
    return ActivityModule_ProvideMapPresenterFactory.proxyProvideMapPresenter(activityModule, getMapPresenterOfMapMvpView());
  }

  /**
   * A new ListPresenter per call, with the DataManager null-checked each time.
   */
  private ListPresenter<ListMvpView> getListPresenterOfListMvpView() {
    return new ListPresenter<ListMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Feeds the new ListPresenter through the module's provide method for ListFragment.
   */
  private ListMvpPresenter<ListMvpView> getListMvpPresenterOfListMvpView() {
    return ActivityModule_ProvideListPresenterFactory.proxyProvideListPresenter(activityModule, getListPresenterOfListMvpView());
  }

  /**
   * A new MorePresenter per call. Both MoreFragment and WebFragmentMain reach it through the
   * helper below.
   */
  private MorePresenter<MoreMvpView> getMorePresenterOfMoreMvpView() {
    return new MorePresenter<MoreMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Used by injectMoreFragment and injectWebFragmentMain. Each call builds a separate presenter,
   * so the two fragments never share one.
   */
  private MoreMvpPresenter<MoreMvpView> getMoreMvpPresenterOfMoreMvpView() {
    return ActivityModule_ProvideMorePresenterFactory.proxyProvideMorePresenter(activityModule, getMorePresenterOfMoreMvpView());
  }

  /**
   * A new FavoritesPresenter per call, built from the same three dependencies as the other
   * fragment presenters.
   */
  private FavoritesPresenter<FavoritesMvpView> getFavoritesPresenterOfFavoritesMvpView() {
    return new FavoritesPresenter<FavoritesMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Passes the new FavoritesPresenter through the module's provide method for FavoritesFragment.
   */
  private FavoritesMvpPresenter<FavoritesMvpView> getFavoritesMvpPresenterOfFavoritesMvpView() {
    return ActivityModule_ProvideFavoritesPresenterFactory.proxyProvideFavoritesPresenter(activityModule, getFavoritesPresenterOfFavoritesMvpView());
  }

  /**
   * A new NotificationsPresenter per call. Unlike the NotificationActivity presenter, it is not
   * memoized.
   */
  private NotificationsPresenter<NotificationsMvpView> getNotificationsPresenterOfNotificationsMvpView() {
    return new NotificationsPresenter<NotificationsMvpView>(
        checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule), 
        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Called once per NotificationsFragment injection.
   */
  private NotificationsMvpPresenter<NotificationsMvpView> getNotificationsMvpPresenterOfNotificationsMvpView() {
    return ActivityModule_ProvideNotificationsPresenterFactory.proxyProvideNotificationsPresenter(activityModule, getNotificationsPresenterOfNotificationsMvpView());
  }

  /**
   * Runs once from the constructor and only builds providers. No presenter is created here,
   * because DoubleCheck defers the module call until the first get. Each presenter factory
   * captures the current values of the three shared provider fields, so those fields must be
   * assigned first. Moving them lower would hand the factories null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the builder's application component so its DataManager can be passed where a Provider
    // is expected.
    this.getDataManagerProvider =
        new DataManagerProvider(builder.applicationComponent);
    // Both this factory and the next read builder.activityModule, because the activityModule field
    // is not assigned until further down.
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    // Receives the shared provider fields already set above; the same three go into every
    // presenter factory that follows.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    // Takes the module from the builder rather than the field, which is still unset at this point.
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));
    this.notificationPresenterProvider =
        NotificationPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideNotificationPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNotificationPresenterFactory.create(
                builder.activityModule, notificationPresenterProvider));
    this.launchPresenterProvider =
        LaunchPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideLaunchPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLaunchPresenterFactory.create(
                builder.activityModule, launchPresenterProvider));
    this.launchSliderPresenterProvider =
        LaunchSliderPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideLaunchSliderPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLaunchSliderPresenterFactory.create(
                builder.activityModule, launchSliderPresenterProvider));
    // Stored for the get helpers and inject methods. The factories read the builder's copy, so
    // where this assignment sits does not affect them.
    this.activityModule = builder.activityModule;
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    // Stored for the helpers and inject methods that query DataManager and the message bus
    // directly. DataManagerProvider holds its own reference from the builder.
    this.applicationComponent = builder.applicationComponent;
    this.webPresenterProvider =
        WebPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideWebPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebPresenterFactory.create(
                builder.activityModule, webPresenterProvider));
    this.mapFullScreenPresenterProvider =
        MapFullScreenPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideMapFullScreenPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMapFullScreenPresenterFactory.create(
                builder.activityModule, mapFullScreenPresenterProvider));
    this.launchMessagePresenterProvider =
        LaunchMessagePresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideLaunchMessagePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLaunchMessagePresenterFactory.create(
                builder.activityModule, launchMessagePresenterProvider));
    this.filtersPresenterProvider =
        FiltersPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideFilterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFilterPresenterFactory.create(
                builder.activityModule, filtersPresenterProvider));
  }

  /**
   * Each inject overload only delegates. Java chooses the overload from the argument's static
   * type, so an activity passed under a supertype variable matches a different overload, or none.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  /**
   * Only this and the four other launch-flow overloads share one memoized presenter.
   */
  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(LaunchSliderActivity launchSliderActivity) {
    injectLaunchSliderActivity(launchSliderActivity);
  }

  @Override
  public void inject(MainActivity homeActivity) {
    injectMainActivity(homeActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(MapFullScreenActivity mapFullScreenActivity) {
    injectMapFullScreenActivity(mapFullScreenActivity);
  }

  @Override
  public void inject(LaunchMessageActivity launchMessageActivity) {
    injectLaunchMessageActivity(launchMessageActivity);
  }

  @Override
  public void inject(FiltersActivity filtersActivity) {
    injectFiltersActivity(filtersActivity);
  }

  @Override
  public void inject(LaunchBankActivity launchBankActivity) {
    injectLaunchBankActivity(launchBankActivity);
  }

  @Override
  public void inject(LaunchActivationCodeActivity launchActivationCodeActivity) {
    injectLaunchActivationCodeActivity(launchActivationCodeActivity);
  }

  @Override
  public void inject(LaunchUsernameActivity launchUserNameActivity) {
    injectLaunchUsernameActivity(launchUserNameActivity);
  }

  @Override
  public void inject(LaunchSignOptionsActivity launchSignOptionActivity) {
    injectLaunchSignOptionsActivity(launchSignOptionActivity);
  }

  /**
   * Fragment overloads lead to injections that build new objects on each call instead of reading
   * memoized providers.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  @Override
  public void inject(ListFragment listFragment) {
    injectListFragment(listFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(WebFragmentMain webFragmentMain) {
    injectWebFragmentMain(webFragmentMain);
  }

  /**
   * Sets the memoized splash presenter; repeated injections through this component give the same
   * presenter object.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  /**
   * The first injection triggers creation of the notification presenter; later ones reuse it.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMPresenter(
        instance, provideNotificationPresenterProvider.get());
    return instance;
  }

  /**
   * Creates the launch presenter on first use. Any of the four other launch activities injected
   * afterwards gets this same object.
   */
  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivity_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is memoized, but the adapter comes from the module on each call, so a repeated
   * injection gets whatever the module returns again.
   */
  private LaunchSliderActivity injectLaunchSliderActivity(LaunchSliderActivity instance) {
    LaunchSliderActivity_MembersInjector.injectMPresenter(
        instance, provideLaunchSliderPresenterProvider.get());
    LaunchSliderActivity_MembersInjector.injectMAdapter(
        instance,
        ActivityModule_ProvideLaunchSliderRecyclerViewAdapterFactory
            .proxyProvideLaunchSliderRecyclerViewAdapter(activityModule));
    return instance;
  }

  /**
   * Writes the presenter through two injectors, the BaseVendorActivity one and the MainActivity
   * one. Both get calls return the memoized object, so both fields hold the same instance.
   * DataManager and message bus come straight from the application component, and a null from
   * either throws NullPointerException.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseVendorActivity_MembersInjector.injectMPresenter(
        instance, provideMainPresenterProvider.get());
    MainActivity_MembersInjector.injectMPresenter(
        instance, provideMainPresenterProvider.get());
    MainActivity_MembersInjector.injectMDataManagerSearch(
        instance,
        checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Web presenter is memoized per component, like the other activity presenters.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    WebActivity_MembersInjector.injectMPresenter(instance, provideWebPresenterProvider.get());
    return instance;
  }

  /**
   * The BaseVendorActivity field receives the main presenter, from the same memoized provider
   * MainActivity uses. The MapFullScreenActivity field gets the map full-screen presenter, and the
   * message bus is null-checked before it is set.
   */
  private MapFullScreenActivity injectMapFullScreenActivity(MapFullScreenActivity instance) {
    BaseVendorActivity_MembersInjector.injectMPresenter(
        instance, provideMainPresenterProvider.get());
    MapFullScreenActivity_MembersInjector.injectMPresenter(
        instance, provideMapFullScreenPresenterProvider.get());
    MapFullScreenActivity_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the presenter; no adapter or bus is injected here.
   */
  private LaunchMessageActivity injectLaunchMessageActivity(LaunchMessageActivity instance) {
    LaunchMessageActivity_MembersInjector.injectMPresenter(
        instance, provideLaunchMessagePresenterProvider.get());
    return instance;
  }

  /**
   * Gets its object from provideFilterPresenterProvider, the memoized wrapper around
   * filtersPresenterProvider.
   */
  private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
    FiltersActivity_MembersInjector.injectMPresenter(instance, provideFilterPresenterProvider.get());
    return instance;
  }

  /**
   * The bank-card, activation-code, username and sign-in-options activities all reuse the launch
   * presenter provider. Within one component they and LaunchActivity therefore share one object.
   */
  private LaunchBankActivity injectLaunchBankActivity(LaunchBankActivity instance) {
    LaunchBankActivity_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  private LaunchActivationCodeActivity injectLaunchActivationCodeActivity(LaunchActivationCodeActivity instance) {
    LaunchActivationCodeActivity_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  private LaunchUsernameActivity injectLaunchUsernameActivity(LaunchUsernameActivity instance) {
    LaunchUsernameActivity_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  private LaunchSignOptionsActivity injectLaunchSignOptionsActivity(LaunchSignOptionsActivity instance) {
    LaunchSignOptionsActivity_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike activity injection, each step here builds fresh: a new presenter, an adapter and layout
   * manager from the module, then the message bus from the application component.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, getHomeMvpPresenterOfHomeMvpView());
    HomeFragment_MembersInjector.injectMHomeAdapter(
        instance,
        ActivityModule_ProvideHomeRecyclerViewAdapterFactory.proxyProvideHomeRecyclerViewAdapter(activityModule));
    HomeFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    HomeFragment_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a new presenter and the message bus; the map fragment gets no adapter or layout manager.
   */
  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectMPresenter(instance, getMapMvpPresenterOfMapMvpView());
    MapFragment_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four steps as HomeFragment, with the list adapter from the module.
   */
  private ListFragment injectListFragment(ListFragment instance) {
    ListFragment_MembersInjector.injectMPresenter(instance, getListMvpPresenterOfListMvpView());
    ListFragment_MembersInjector.injectMListAdapter(
        instance,
        ActivityModule_ProvideListRecyclerViewAdapterFactory.proxyProvideListRecyclerViewAdapter(activityModule));
    ListFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    ListFragment_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects presenter and adapter only, with no layout manager or message bus.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectMPresenter(instance, getMoreMvpPresenterOfMoreMvpView());
    MoreFragment_MembersInjector.injectMAdapter(
        instance,
        ActivityModule_ProvideMoreRecyclerViewAdapterFactory.proxyProvideMoreRecyclerViewAdapter(activityModule));
    return instance;
  }

  /**
   * Follows the HomeFragment pattern: new presenter, module adapter, new layout manager, then the
   * null-checked message bus.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectMPresenter(
        instance, getFavoritesMvpPresenterOfFavoritesMvpView());
    FavoritesFragment_MembersInjector.injectMFavoritesAdapter(
        instance,
        ActivityModule_ProvideFavoritesRecyclerViewAdapterFactory
            .proxyProvideFavoritesRecyclerViewAdapter(activityModule));
    FavoritesFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    FavoritesFragment_MembersInjector.injectMMessageBus(
        instance,
        checkNotNull(
            applicationComponent.getMessageBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter, adapter and layout manager, but no message bus.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectMPresenter(
        instance, getNotificationsMvpPresenterOfNotificationsMvpView());
    NotificationsFragment_MembersInjector.injectMAdapter(
        instance,
        ActivityModule_ProvideNotificationsRecyclerViewAdapterFactory
            .proxyProvideNotificationsRecyclerViewAdapter(activityModule));
    NotificationsFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  /**
   * Receives a presenter built by the More helper, new on every call.
   */
  private WebFragmentMain injectWebFragmentMain(WebFragmentMain instance) {
    WebFragmentMain_MembersInjector.injectMPresenter(instance, getMoreMvpPresenterOfMoreMvpView());
    return instance;
  }

  /**
   * Adapts the application component's getDataManager to the Provider interface the presenter
   * factories need. It holds no cache.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // Re-queries the application component on every get, so the factories see whatever it
      // returns at that moment. A null answer throws NullPointerException with this message.
      return checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required dependencies. The setters may be called in any order and more than
   * once, and the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule first, so when both are missing the error names ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during construction, so later setter calls on it do not affect
      // the component returned here.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null right away with NullPointerException. Build's own null check therefore fires
      // only when this setter was never called.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as the module setter; the stored component becomes the source of
      // DataManager and message bus.
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
