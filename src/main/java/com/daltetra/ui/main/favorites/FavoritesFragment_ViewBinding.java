/*
 * Binds the five layout views the favorites fragment uses, and clears them again. The constructor
 * looks up each view by id in the inflated root and casts it, failing with the field description
 * if one is missing. unbind sets the fields to null so the fragment stops holding views after
 * teardown.
 */
package com.daltetra.ui.main.favorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.ui.components.legacy.listview.RecyclerViewEmptySupport;
import com.renvovia.PassportMobile.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
	private FavoritesFragment target;

	public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
		this.target = target;

		target.mLinearLayoutFavoritesHeadingsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutFavoritesHeadingsContainer, "field 'mLinearLayoutFavoritesHeadingsContainer'", LinearLayout.class);
		target.mRelativeLayoutFavoritesHeading = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFavoritesHeading, "field 'mRelativeLayoutFavoritesHeading'", RelativeLayout.class);
		target.mTextViewNoFavorites = Utils.findRequiredViewAsType(source, R.id.textViewNoFavorites, "field 'mTextViewNoFavorites'", TextView.class);
		target.mSwipeRefreshLayoutFavorites = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutFavorites, "field 'mSwipeRefreshLayoutFavorites'", SwipeRefreshLayout.class);
		target.mRecyclerViewFavorites = Utils.findRequiredViewAsType(source, R.id.recyclerViewFavorites, "field 'mRecyclerViewFavorites'", RecyclerViewEmptySupport.class);
	}

	@Override
	public void unbind() {
		FavoritesFragment target = this.target;
		// Clearing target before the fields makes a second unbind throw rather than repeat
		// quietly.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, so any code that runs later, such as
		// delayed handlers, must not assume they exist.
		target.mLinearLayoutFavoritesHeadingsContainer = null;
		target.mRelativeLayoutFavoritesHeading = null;
		target.mTextViewNoFavorites = null;
		target.mSwipeRefreshLayoutFavorites = null;
		target.mRecyclerViewFavorites = null;
	}
}
