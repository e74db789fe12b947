// Stand-in for StickyHeaders: a vertical LinearLayoutManager that pins the current header row at the top.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The current header is the nearest item at or above the first visible position whose data
 * implements StickyHeader. Once its own row scrolls above the top edge, a copy bound by the
 * adapter is added to the RecyclerView's parent and kept over the list's top edge; the next
 * header pushes it up. The copy is measured and laid out here, so parents that lay out only
 * their own children (e.g. SwipeRefreshLayout) can hold it too.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler mHeaderHandler;
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private StickyHeaderListener mStickyHeaderListener;
    private RecyclerView mRecyclerView;
    private List<?> mAdapterData;

    // The pinned copy, its adapter position and the data item it was bound to.
    private RecyclerView.ViewHolder mStickyHolder;
    private int mStickyPosition = RecyclerView.NO_POSITION;
    private Object mStickyData;

    private final View.OnLayoutChangeListener mHeaderLayoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> positionHeader();
    // Lays the copy out again when something inside it asked for a new layout.
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = () -> {
        if (mStickyHolder != null && mStickyHolder.itemView.isLayoutRequested()) {
            layoutHeader();
        }
        return true;
    };

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context);
        mHeaderHandler = headerHandler;
    }

    public void setStickyHeaderListener(StickyHeaderListener listener) {
        mStickyHeaderListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        detachHeader();
        mRecyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        mAdapterData = mHeaderHandler.getAdapterData();
        mHeaderPositions.clear();
        if (mAdapterData != null) {
            for (int i = 0; i < mAdapterData.size(); i++) {
                if (mAdapterData.get(i) instanceof StickyHeader) {
                    mHeaderPositions.add(i);
                }
            }
        }
        updateHeader(true);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (scrolled != 0) {
            updateHeader(false);
        }
        return scrolled;
    }

    private void updateHeader(boolean afterLayout) {
        if (mRecyclerView == null || !(mRecyclerView.getParent() instanceof ViewGroup)
                || mRecyclerView.getAdapter() == null) {
            detachHeader();
            return;
        }
        int first = findFirstVisibleItemPosition();
        int headerPosition = RecyclerView.NO_POSITION;
        for (int position : mHeaderPositions) {
            if (first != RecyclerView.NO_POSITION && position <= first) {
                headerPosition = position;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            detachHeader();
            return;
        }
        // The header row itself still sits at or below the top edge: nothing to pin.
        View headerRow = findViewByPosition(headerPosition);
        if (headerRow != null && headerRow.getTop() >= getPaddingTop()) {
            detachHeader();
            return;
        }
        if (headerPosition != mStickyPosition) {
            detachHeader();
            attachHeader(headerPosition);
        } else if (afterLayout && mAdapterData.get(headerPosition) != mStickyData) {
            bindHeader(headerPosition);
        }
        positionHeader();
    }

    private void attachHeader(int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = mRecyclerView.getAdapter();
        mStickyHolder = adapter.createViewHolder(mRecyclerView, adapter.getItemViewType(position));
        bindHeader(position);

        View view = mStickyHolder.itemView;
        int width = mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
        ViewGroup.LayoutParams itemParams = view.getLayoutParams();
        int height = itemParams != null ? itemParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height);
        ((ViewGroup) mRecyclerView.getParent()).addView(view, params);
        layoutHeader();
        view.addOnLayoutChangeListener(mHeaderLayoutListener);
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);

        if (mStickyHeaderListener != null) {
            mStickyHeaderListener.headerAttached(view, position);
        }
    }

    private void bindHeader(int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = mRecyclerView.getAdapter();
        adapter.bindViewHolder(mStickyHolder, position);
        mStickyPosition = position;
        mStickyData = mAdapterData.get(position);
    }

    /**
     * Measures the copy to the list's inner width and places it at the list's top edge.
     */
    private void layoutHeader() {
        View view = mStickyHolder.itemView;
        int width = Math.max(0, mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight());
        int height = view.getLayoutParams().height;
        int heightSpec;
        if (height >= 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(mRecyclerView.getHeight(), View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        int left = mRecyclerView.getLeft() + mRecyclerView.getPaddingLeft();
        int top = mRecyclerView.getTop() + mRecyclerView.getPaddingTop();
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        positionHeader();
    }

    /**
     * Puts the copy over the list's top edge, pushed up by the next header row when it reaches it.
     */
    private void positionHeader() {
        if (mStickyHolder == null || mRecyclerView == null) {
            return;
        }
        View view = mStickyHolder.itemView;
        float offset = 0;
        for (int position : mHeaderPositions) {
            if (position > mStickyPosition) {
                View nextRow = findViewByPosition(position);
                if (nextRow != null) {
                    int nextTop = nextRow.getTop() - getPaddingTop();
                    if (view.getHeight() > 0 && nextTop < view.getHeight()) {
                        offset = nextTop - view.getHeight();
                    }
                }
                break;
            }
        }
        view.setTranslationX(mRecyclerView.getLeft() + mRecyclerView.getPaddingLeft() - view.getLeft());
        view.setTranslationY(mRecyclerView.getTop() + mRecyclerView.getPaddingTop() + offset - view.getTop());
    }

    private void detachHeader() {
        if (mStickyHolder == null) {
            return;
        }
        View view = mStickyHolder.itemView;
        int position = mStickyPosition;
        view.removeOnLayoutChangeListener(mHeaderLayoutListener);
        if (mRecyclerView != null && mRecyclerView.getViewTreeObserver().isAlive()) {
            mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mStickyHolder = null;
        mStickyPosition = RecyclerView.NO_POSITION;
        mStickyData = null;
        if (mStickyHeaderListener != null) {
            mStickyHeaderListener.headerDetached(view, position);
        }
    }
}
