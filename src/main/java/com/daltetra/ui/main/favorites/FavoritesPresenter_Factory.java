/*
 * Builds favorites presenters from providers of the data manager, scheduler provider and composite
 * disposable. get and provideInstance build a new presenter on every call, using values freshly
 * taken from the providers. create wraps the providers, and newFavoritesPresenter builds a
 * presenter from values the caller already holds.
 */
package com.daltetra.ui.main.favorites;

import com.daltetra.data.DataManager;
import com.daltetra.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The caller fixes the view type V; the factory does not check it.
 */
public final class FavoritesPresenter_Factory<V extends FavoritesMvpView> implements Factory<FavoritesPresenter<V>> {
	private final Provider<DataManager> dataManagerProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	private final Provider<CompositeDisposable> compositeDisposableProvider;

	public FavoritesPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProvider = schedulerProvider;
		this.compositeDisposableProvider = compositeDisposableProvider;
	}

	@Override
	public FavoritesPresenter<V> get() {  
		// This never caches, so any single-instance behaviour must come from a scope on the
		// binding.
		return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
	}

	public static <V extends FavoritesMvpView> FavoritesPresenter<V> provideInstance(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
		return new FavoritesPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
	}

	public static <V extends FavoritesMvpView> FavoritesPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
		return new FavoritesPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
	}

	/**
	 * The providers are not used here, so the caller chooses every instance passed in.
	 */
	public static <V extends FavoritesMvpView> FavoritesPresenter<V> newFavoritesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {  
		return new FavoritesPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
	}
}
