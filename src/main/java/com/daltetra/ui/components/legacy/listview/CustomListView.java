/*
 * Keeps a ListView as tall as all its rows. Whenever the item count differs from the count seen at
 * the last draw, onDraw sets the layout height to the count times the first child's height plus an
 * offset read from resources in the constructor.
 */
package com.daltetra.ui.components.legacy.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvovia.PassportMobile.R;

public class CustomListView extends ListView {
    private int mOldCount = 0;
    private int mRowHeightOffset;
    private ViewGroup.LayoutParams mLayoutParams;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeightOffset = getContext().getResources().getDimensionPixelOffset(
                R.dimen.filters_view_item_category_row_height_offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowHeight;
        if (getCount() != mOldCount) {
            // With no child laid out yet, rowHeight is 0 and the height becomes 0. Example: 5
            // items with a 40px first row and a 2px offset give 5 * 42 = 210px.
            rowHeight = getChildAt(0) != null ? getChildAt(0).getHeight() + mRowHeightOffset : 0;

            // The count is stored before the layout change, so the resize runs once per count
            // change and not on every redraw it triggers.
            mOldCount = getCount();

            mLayoutParams = getLayoutParams();
            mLayoutParams.height = getCount() * rowHeight;

            this.setLayoutParams(mLayoutParams);
        }

        super.onDraw(canvas);
    }
}
