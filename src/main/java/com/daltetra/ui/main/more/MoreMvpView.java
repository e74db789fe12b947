/*
 * Calls a More presenter makes into its view: show menu entries, or open a URL in-app or in an
 * external browser.
 */
package com.daltetra.ui.main.more;

import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.ui.base.MvpView;

import java.util.List;

public interface MoreMvpView extends MvpView {

    void displayMoreView(List<ApiMoreMenuEntity> items);

    void startWebActivity(String title, String url);
    void openExternalWebBrowser(String url);

}
