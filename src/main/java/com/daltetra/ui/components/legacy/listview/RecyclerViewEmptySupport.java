/*
 * A RecyclerView that controls two companion views. The empty view shows when the adapter has no
 * items. The error view shows between showErrorView and hideErrorView. The data observer and the
 * setters call updateErrorView and updateEmptyView, which read isError and the cached visibility
 * of the list. An active error hides the empty view, and both companions are GONE whenever the
 * list itself is not VISIBLE.
 */
package com.daltetra.ui.components.legacy.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewEmptySupport extends RecyclerView {

    private View mEmptyView;
    private View mErrorView;
    /**
     * Last visibility applied to this view, seeded in each constructor and read by both update
     * methods.
     */
    private int mVisibility;
    private boolean isError;

    public RecyclerViewEmptySupport(Context context) {
        super(context);
        mVisibility = this.getVisibility();
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVisibility = this.getVisibility();
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mVisibility = this.getVisibility();
    }

    /**
     * Re-evaluates the empty view on full changes, inserts and removes. Item-changed and move
     * notifications are not overridden here.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the current adapter
        // drives the empty view. With a null adapter, updateEmptyView does nothing and the empty
        // view keeps its last state.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        updateEmptyView();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Cached after super so that the two updates below compare against the new visibility.
        mVisibility = visibility;

        updateErrorView();
        updateEmptyView();
    }

    public void setEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
        updateEmptyView();
    }

    public void setErrorView(View mErrorView) {
        this.mErrorView = mErrorView;
        updateErrorView();
        updateEmptyView();
    }

    public void showErrorView() {
        isError = true;
        updateErrorView();
        updateEmptyView();
    }

    public void hideErrorView() {
        isError = false;
        updateErrorView();
        updateEmptyView();
    }

    /**
     * Does nothing until both an empty view and an adapter are set. Example: 0 items, no error and
     * the list VISIBLE give VISIBLE. The same case with isError true and an error view set gives
     * GONE.
     */
    private void updateEmptyView() {
        if (mEmptyView != null && this.getAdapter() != null) {
            boolean isEmpty = this.getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(isEmpty && !shouldShowErrorView() && mVisibility == VISIBLE ? VISIBLE : GONE);
        }
    }

    private void updateErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(shouldShowErrorView() && mVisibility == VISIBLE ? VISIBLE : GONE);
        }

    }

    /**
     * The error flag only counts once an error view exists, so showErrorView without one still
     * lets the empty view appear.
     */
    private boolean shouldShowErrorView() {
        return mErrorView != null && isError;
    }

}
