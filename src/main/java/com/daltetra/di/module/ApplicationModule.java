/*
 * Declares the app-wide Dagger bindings: the Application given at construction, fresh RxJava
 * helpers, concrete data-layer classes bound to their interfaces, the four UI presenters bound to
 * their MVP interfaces, and two qualified strings. Most interface bindings only return their
 * injected argument, so Dagger builds the concrete object and the module just chooses which type
 * satisfies each interface. Methods marked @Singleton yield one shared instance per
 * singleton-scoped component, while unmarked ones run again for every injection.
 */
package com.daltetra.di.module;

import android.app.Application;
import android.content.Context;

import com.daltetra.bus.RxBus;
import com.daltetra.data.AppDataManager;
import com.daltetra.data.DataManager;
import com.daltetra.data.api.ApiHelper;
import com.daltetra.data.api.AppApiHelper;
import com.daltetra.data.cache.AppCacheHelper;
import com.daltetra.data.cache.CacheHelper;
import com.daltetra.data.prefs.AppPreferencesHelper;
import com.daltetra.data.prefs.PreferencesHelper;
import com.daltetra.di.ApiInfo;
import com.daltetra.di.ApplicationContext;
import com.daltetra.di.PreferenceInfo;
import com.daltetra.ui.components.actionbar.CustomActionBarMvpPresenter;
import com.daltetra.ui.components.actionbar.CustomActionBarMvpView;
import com.daltetra.ui.components.actionbar.CustomActionBarPresenter;
import com.daltetra.ui.components.map.CustomMapMvpPresenter;
import com.daltetra.ui.components.map.CustomMapMvpView;
import com.daltetra.ui.components.map.CustomMapPresenter;
import com.daltetra.ui.components.search.embedded.CustomSearchMvpPresenter;
import com.daltetra.ui.components.search.embedded.CustomSearchMvpView;
import com.daltetra.ui.components.search.embedded.CustomSearchPresenter;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpPresenter;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayMvpView;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayPresenter;
import com.daltetra.ui.components.search.omnioverlay.OmniSearchResultsRecyclerViewAdapter;
import com.daltetra.utils.rx.AppSchedulerProvider;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Singleton;

/**
 * The component needs an instance of this module, not just the class, because every provide method
 * is an instance method that may read mApplication.
 */
@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Unscoped, so each consumer gets its own CompositeDisposable and disposing one leaves the
     * others' subscriptions untouched.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Unscoped: every injection constructs a separate AppSchedulerProvider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @Singleton
    RxBus provideMessageBus() {
        return new RxBus();
    }

    @Provides
    OmniSearchResultsRecyclerViewAdapter provideOmniSearchResultsRecyclerViewAdapter() {
        // Not a singleton: every injection gets a new adapter over a new, empty data source
        return new OmniSearchResultsRecyclerViewAdapter(new ArrayList<>());
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @ApiInfo
    String provideApiKey() {
        return "YOUR_API_KEY";
    }

    @Provides
    @Singleton
    CacheHelper provideCacheHelper(AppCacheHelper appCacheHelper) {
        return appCacheHelper;
    }

    /**
     * The four presenter bindings are unscoped, so each request yields whatever the concrete
     * presenter binding produces, seen through its MVP presenter interface with the view type
     * fixed.
     */
    @Provides
    CustomActionBarMvpPresenter<CustomActionBarMvpView> provideCustomActionBarPresenter(CustomActionBarPresenter<CustomActionBarMvpView> presenter) {
        return presenter;
    }

    @Provides
    CustomMapMvpPresenter<CustomMapMvpView> provideCustomMapPresenter(CustomMapPresenter<CustomMapMvpView> presenter) {
        return presenter;
    }

    @Provides
    CustomOmniSearchOverlayMvpPresenter<CustomOmniSearchOverlayMvpView> provideCustomOmniSearchOverlayPresenter(CustomOmniSearchOverlayPresenter<CustomOmniSearchOverlayMvpView> presenter) {
        return presenter;
    }

    @Provides
    CustomSearchMvpPresenter<CustomSearchMvpView> provideCustomSearchPresenter(CustomSearchPresenter<CustomSearchMvpView> presenter) {
        return presenter;
    }

    /**
     * Same pattern as the helpers above: the concrete AppDataManager is built by Dagger and shared
     * once per scoped component.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "15VeEW9ktf";
    }
}
