/*
 * Fills the four injected fields of the favorites fragment from providers. The constructor or
 * create captures the providers; injectMembers takes a value from each and assigns it; the static
 * inject methods let a component set a single field directly. The fields are written straight into
 * the fragment, so they must stay non-private and in this package.
 */
package com.daltetra.ui.main.favorites;

import android.support.v7.widget.LinearLayoutManager;

import com.daltetra.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
	private final Provider<FavoritesMvpPresenter<FavoritesMvpView>> mPresenterProvider;

	private final Provider<FavoritesRecyclerViewAdapter> mFavoritesAdapterProvider;

	private final Provider<LinearLayoutManager> mLayoutManagerProvider;

	private final Provider<RxBus> mMessageBusProvider;

	public FavoritesFragment_MembersInjector(Provider<FavoritesMvpPresenter<FavoritesMvpView>> mPresenterProvider, Provider<FavoritesRecyclerViewAdapter> mFavoritesAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider, Provider<RxBus> mMessageBusProvider) {  
		this.mPresenterProvider = mPresenterProvider;
		this.mFavoritesAdapterProvider = mFavoritesAdapterProvider;
		this.mLayoutManagerProvider = mLayoutManagerProvider;
		this.mMessageBusProvider = mMessageBusProvider;
	}

	public static MembersInjector<FavoritesFragment> create(Provider<FavoritesMvpPresenter<FavoritesMvpView>> mPresenterProvider, Provider<FavoritesRecyclerViewAdapter> mFavoritesAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider, Provider<RxBus> mMessageBusProvider) {  
		return new FavoritesFragment_MembersInjector(mPresenterProvider, mFavoritesAdapterProvider, mLayoutManagerProvider, mMessageBusProvider);
	}

	/**
	 * Each call asks every provider for a value, in the order presenter, adapter, layout manager,
	 * bus. Whether those values are shared with other objects depends on each provider's scope.
	 */
	@Override
	public void injectMembers(FavoritesFragment instance) {  
		injectMPresenter(instance, mPresenterProvider.get());
		injectMFavoritesAdapter(instance, mFavoritesAdapterProvider.get());
		injectMLayoutManager(instance, mLayoutManagerProvider.get());
		injectMMessageBus(instance, mMessageBusProvider.get());
	}

	/**
	 * The field is assigned with no null check, so whatever the provider returns goes straight
	 * into the fragment.
	 */
	public static void injectMPresenter(FavoritesFragment instance, FavoritesMvpPresenter<FavoritesMvpView> mPresenter) {
		instance.mPresenter = mPresenter;
	}

	public static void injectMFavoritesAdapter(FavoritesFragment instance, FavoritesRecyclerViewAdapter mFavoritesAdapter) {
		instance.mFavoritesAdapter = mFavoritesAdapter;
	}

	public static void injectMLayoutManager(FavoritesFragment instance, LinearLayoutManager mLayoutManager) {
		instance.mLayoutManager = mLayoutManager;
	}

	public static void injectMMessageBus(FavoritesFragment instance, RxBus mMessageBus) {
		instance.mMessageBus = mMessageBus;
	}
}
