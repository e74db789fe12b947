/*
 * Supplies Dagger bindings for one activity's object graph: the activity itself, an
 * @ActivityContext Context, Rx helpers, a list layout manager, list adapters, and presenter
 * interfaces bound to their concrete presenters. The module is built with the activity and keeps
 * it in a field, so every method that returns or uses it hands out that same instance. Presenter
 * methods take the concrete presenter as a parameter, so Dagger constructs it, and return it typed
 * as its Mvp interface so callers depend only on the interface. Methods without a scope annotation
 * run again on each request, so each injection gets a fresh disposable container, scheduler
 * provider, layout manager or adapter.
 */
package com.daltetra.di.module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.daltetra.di.ActivityContext;
import com.daltetra.di.PerActivity;
import com.daltetra.ui.filters.FiltersMvpPresenter;
import com.daltetra.ui.filters.FiltersMvpView;
import com.daltetra.ui.filters.FiltersPresenter;
import com.daltetra.ui.launch.LaunchMvpPresenter;
import com.daltetra.ui.launch.LaunchMvpView;
import com.daltetra.ui.launch.LaunchPresenter;
import com.daltetra.ui.launch.message.LaunchMessageMvpPresenter;
import com.daltetra.ui.launch.message.LaunchMessageMvpView;
import com.daltetra.ui.launch.message.LaunchMessagePresenter;
import com.daltetra.ui.launch.slider.LaunchSliderMvpPresenter;
import com.daltetra.ui.launch.slider.LaunchSliderMvpView;
import com.daltetra.ui.launch.slider.LaunchSliderPresenter;
import com.daltetra.ui.launch.slider.LaunchSliderRecyclerViewAdapter;
import com.daltetra.ui.main.MainMvpPresenter;
import com.daltetra.ui.main.MainMvpView;
import com.daltetra.ui.main.MainPresenter;
import com.daltetra.ui.main.favorites.FavoritesMvpPresenter;
import com.daltetra.ui.main.favorites.FavoritesMvpView;
import com.daltetra.ui.main.favorites.FavoritesPresenter;
import com.daltetra.ui.main.favorites.FavoritesRecyclerViewAdapter;
import com.daltetra.ui.main.home.HomeMvpPresenter;
import com.daltetra.ui.main.home.HomeMvpView;
import com.daltetra.ui.main.home.HomePresenter;
import com.daltetra.ui.main.home.HomeRecyclerViewAdapter;
import com.daltetra.ui.main.list.ListMvpPresenter;
import com.daltetra.ui.main.list.ListMvpView;
import com.daltetra.ui.main.list.ListPresenter;
import com.daltetra.ui.main.list.ListRecyclerViewAdapter;
import com.daltetra.ui.main.map.MapMvpPresenter;
import com.daltetra.ui.main.map.MapMvpView;
import com.daltetra.ui.main.map.MapPresenter;
import com.daltetra.ui.main.more.MoreMvpPresenter;
import com.daltetra.ui.main.more.MoreMvpView;
import com.daltetra.ui.main.more.MorePresenter;
import com.daltetra.ui.main.more.MoreRecyclerViewAdapter;
import com.daltetra.ui.main.notifications.NotificationsMvpPresenter;
import com.daltetra.ui.main.notifications.NotificationsMvpView;
import com.daltetra.ui.main.notifications.NotificationsPresenter;
import com.daltetra.ui.main.notifications.NotificationsRecyclerViewAdapter;
import com.daltetra.ui.map.MapFullScreenMvpPresenter;
import com.daltetra.ui.map.MapFullScreenMvpView;
import com.daltetra.ui.map.MapFullScreenPresenter;
import com.daltetra.ui.notification.NotificationMvpPresenter;
import com.daltetra.ui.notification.NotificationMvpView;
import com.daltetra.ui.notification.NotificationPresenter;
import com.daltetra.ui.splash.SplashMvpPresenter;
import com.daltetra.ui.splash.SplashMvpView;
import com.daltetra.ui.splash.SplashPresenter;
import com.daltetra.ui.web.WebMvpPresenter;
import com.daltetra.ui.web.WebMvpView;
import com.daltetra.ui.web.WebPresenter;
import com.daltetra.utils.rx.AppSchedulerProvider;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@dagger.Module
public class ActivityModule {

    /**
     * The activity given at construction; provideActivity and provideContext return this same
     * reference, and provideLinearLayoutManager receives it through provideActivity.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Lets classes request the activity by its AppCompatActivity type; provideLinearLayoutManager
     * below gets its argument from this binding.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        return mActivity;
    }

    /**
     * Unscoped, so each injection point gets its own new CompositeDisposable; two classes injected
     * in the same activity do not share one container.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Each request gets a new AppSchedulerProvider; classes depend on the SchedulerProvider
     * interface, so this is where the implementation is chosen.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    LaunchSliderRecyclerViewAdapter provideLaunchSliderRecyclerViewAdapter() {
        return new LaunchSliderRecyclerViewAdapter();
    }

    /**
     * Builds the layout manager on the injected activity; being unscoped, each request gets a
     * separate manager, as a RecyclerView needs a LayoutManager of its own.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * Each list adapter starts from a new empty ArrayList of its own, so no two adapters, and no
     * two injections of the same adapter, share a backing list.
     */
    @Provides
    HomeRecyclerViewAdapter provideHomeRecyclerViewAdapter() {
        return new HomeRecyclerViewAdapter(new ArrayList<>());
    }

    @Provides
    NotificationsRecyclerViewAdapter provideNotificationsRecyclerViewAdapter() {
        return new NotificationsRecyclerViewAdapter(new ArrayList<>());
    }

    @Provides
    ListRecyclerViewAdapter provideListRecyclerViewAdapter() {
        return new ListRecyclerViewAdapter(new ArrayList<>());
    }

    @Provides
    MoreRecyclerViewAdapter provideMoreRecyclerViewAdapter() {
        return new MoreRecyclerViewAdapter(new ArrayList<>());
    }

    @Provides
    FavoritesRecyclerViewAdapter provideFavoritesRecyclerViewAdapter() {
        return new FavoritesRecyclerViewAdapter(new ArrayList<>());
    }

    @PerActivity
    @Provides
    LaunchMvpPresenter<LaunchMvpView> provideLaunchPresenter(LaunchPresenter<LaunchMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LaunchMessageMvpPresenter<LaunchMessageMvpView> provideLaunchMessagePresenter(LaunchMessagePresenter<LaunchMessageMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LaunchSliderMvpPresenter<LaunchSliderMvpView> provideLaunchSliderPresenter(LaunchSliderPresenter<LaunchSliderMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    NotificationMvpPresenter<NotificationMvpView> provideNotificationPresenter(NotificationPresenter<NotificationMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FiltersMvpPresenter<FiltersMvpView> provideFilterPresenter(FiltersPresenter<FiltersMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * The Home, Map, Notifications, List, More and Favorites presenter bindings carry no scope
     * annotation, so this method runs on each injection; whether the same concrete presenter comes
     * back then depends on how that presenter's own class is bound.
     */
    @Provides
    HomeMvpPresenter<HomeMvpView> provideHomePresenter(HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    @Provides
    MapMvpPresenter<MapMvpView> provideMapPresenter(MapPresenter<MapMvpView> presenter) {
        return presenter;
    }

    @Provides
    NotificationsMvpPresenter<NotificationsMvpView> provideNotificationsPresenter(NotificationsPresenter<NotificationsMvpView> presenter) {
        return presenter;
    }

    @Provides
    ListMvpPresenter<ListMvpView> provideListPresenter(ListPresenter<ListMvpView> presenter) {
        return presenter;
    }

    @Provides
    MoreMvpPresenter<MoreMvpView> provideMorePresenter(MorePresenter<MoreMvpView> presenter) {
        return presenter;
    }

    @Provides
    FavoritesMvpPresenter<FavoritesMvpView> provideFavoritesPresenter(FavoritesPresenter<FavoritesMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MapFullScreenMvpPresenter<MapFullScreenMvpView> provideMapFullScreenPresenter(MapFullScreenPresenter<MapFullScreenMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    WebMvpPresenter<WebMvpView> provideWebPresenter(WebPresenter<WebMvpView> presenter) {
        return presenter;
    }

}
