/*
 * Declares the activity-level component. Each inject method fills the injected fields of one
 * activity or fragment type, using ActivityModule and whatever ApplicationComponent exposes.
 * Bindings scoped with PerActivity are kept once per built component instance, so two screens that
 * build separate components get separate copies.
 */
package com.daltetra.di.component;

import com.daltetra.di.PerActivity;
import com.daltetra.di.module.ActivityModule;
import com.daltetra.ui.filters.FiltersActivity;
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.launch.message.LaunchMessageActivity;
import com.daltetra.ui.launch.slider.LaunchSliderActivity;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.main.favorites.FavoritesFragment;
import com.daltetra.ui.main.home.HomeFragment;
import com.daltetra.ui.main.list.ListFragment;
import com.daltetra.ui.main.map.MapFragment;
import com.daltetra.ui.main.more.MoreFragment;
import com.daltetra.ui.main.notifications.NotificationsFragment;
import com.daltetra.ui.map.MapFullScreenActivity;
import com.daltetra.ui.notification.NotificationActivity;
import com.daltetra.ui.splash.SplashActivity;
import com.daltetra.ui.web.WebActivity;
import com.daltetra.ui.web.WebFragmentMain;

import dagger.Component;

/**
 * Because it is a dependent component, it can only reach the four bindings that
 * ApplicationComponent exposes through provision methods: the context, Application, DataManager
 * and RxBus. It cannot reach that component's internal bindings.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Members injection follows the declared parameter type, so a subclass passed here only gets
     * the fields that this type declares.
     */
    void inject(FiltersActivity activity);

    void inject(LaunchActivationCodeActivity activity);

    void inject(LaunchBankActivity activity);

    void inject(LaunchActivity activity);

    void inject(LaunchSignOptionsActivity activity);

    void inject(LaunchUsernameActivity activity);

    void inject(LaunchMessageActivity activity);

    void inject(LaunchSliderActivity activity);

    void inject(MainActivity activity);

    /**
     * Fragments go through this component as well, so any PerActivity binding they receive comes
     * from the component instance used to inject them.
     */
    void inject(FavoritesFragment fragment);

    void inject(HomeFragment fragment);

    void inject(ListFragment fragment);

    void inject(MapFragment fragment);

    void inject(MoreFragment fragment);

    void inject(NotificationsFragment fragment);

    void inject(MapFullScreenActivity activity);

    void inject(NotificationActivity activity);

    void inject(SplashActivity activity);

    void inject(WebActivity activity);

    void inject(WebFragmentMain webFragment);
}
