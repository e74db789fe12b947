/*
 * Declares the application-wide singleton component built from ApplicationModule. Its inject
 * methods fill the fields of the app, the sync service, several custom views and a list view
 * holder. Its provision methods are the only bindings that dependent components such as
 * ActivityComponent and ServiceComponent can reach.
 */
package com.daltetra.di.component;

import android.app.Application;
import android.content.Context;

import com.daltetra.PassportMobileApp;
import com.daltetra.bus.RxBus;
import com.daltetra.data.DataManager;
import com.daltetra.di.ApplicationContext;
import com.daltetra.di.module.ApplicationModule;
import com.daltetra.service.SyncService;
import com.daltetra.ui.components.actionbar.CustomActionBarHomeView;
import com.daltetra.ui.components.actionbar.CustomActionBarView;
import com.daltetra.ui.components.list.ViewHolderQueryParameterIconAndCategoryHeading;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.ui.components.search.omnioverlay.CustomOmniSearchOverlayView;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(PassportMobileApp app);

    void inject(SyncService service);

    void inject(CustomMapView component);

    void inject(CustomSearchView component);

    void inject(CustomOmniSearchOverlayView component);

    void inject(CustomActionBarView component);

    void inject(CustomActionBarHomeView component);

    void inject(ViewHolderQueryParameterIconAndCategoryHeading component);

    /**
     * The qualifier makes this Context match only requests marked ApplicationContext.
     */
    @ApplicationContext
    Context context();

    Application getApplication();

    /**
     * These provision methods let dependent components inject DataManager and RxBus; dropping one
     * would hide that binding from them.
     */
    DataManager getDataManager();

    RxBus getMessageBus();
}
