// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the row of a custom message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

/** A RelativeLayout row that the app's draw listener fills with its own view. */
public class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    public MessageListAdapter mAdapter;

    public MessageCustomHolder(RelativeLayout itemView, MessageListAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
    }

    @Override
    public void addMessageItemView(View view) {
        ViewGroup old = (ViewGroup) view.getParent();
        if (old != null) old.removeView(view);
        RelativeLayout row = (RelativeLayout) itemView;
        row.removeAllViews();
        row.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
