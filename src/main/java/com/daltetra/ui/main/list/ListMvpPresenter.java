/*
 * Presenter contract for the list screen: refresh the list with a force flag, or load more data
 * for a position.
 */
package com.daltetra.ui.main.list;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface ListMvpPresenter<V extends ListMvpView> extends MvpPresenter<V> {
  void onRefreshList(boolean force);

  void onLoadMoreListData(int adapterPosition);
}
