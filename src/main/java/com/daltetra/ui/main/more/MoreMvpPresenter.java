/*
 * Actions the More view can ask of its presenter: load the menu, open an entry's link, sign out.
 */
package com.daltetra.ui.main.more;

import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface MoreMvpPresenter<V extends MoreMvpView> extends MvpPresenter<V> {

	// Load/refresh menu data:
	void onDisplayMoreView();

	void onOpenWebLink(ApiMoreMenuEntity item);

    void onSignOut();

}
