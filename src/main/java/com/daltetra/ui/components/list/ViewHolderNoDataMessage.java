/*
 * Shows the message text of an ApiNoDataMessageEntity in a single text view, and drops the entity
 * reference again in clear.
 */
package com.daltetra.ui.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltetra.data.api.model.entity.ApiNoDataMessageEntity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;

public class ViewHolderNoDataMessage extends BaseViewHolder {

    TextView mTextViewMessage;

    private ApiNoDataMessageEntity mDataItem;

    public ViewHolderNoDataMessage(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position);
        mDataItem = (ApiNoDataMessageEntity) data;
        // With a null or empty message, setText is skipped, so the view keeps its earlier text,
        // whether from the layout or a previous bind.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getMessage())) {
            mTextViewMessage.setText(mDataItem.getMessage());
        }
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }
}
