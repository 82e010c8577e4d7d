// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the adapter of the message list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.File;

/**
 * Position 0 is an empty header, message i is at position i + 1. Text, image and video messages get a
 * row with the sender's avatar and a bubble (own messages on the right); custom messages are drawn by
 * the app's draw listener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_CUSTOM = 2;

    private final MessageLayout layout;
    private ChatProvider provider;
    private IOnCustomMessageDrawListener customDraw;

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    void setProvider(ChatProvider provider) {
        this.provider = provider;
        provider.setAdapter(this);
    }

    void setCustomDraw(IOnCustomMessageDrawListener customDraw) {
        this.customDraw = customDraw;
        notifyDataSetChanged();
    }

    public MessageInfo getItem(int position) {
        return provider == null || position < 1 || position > provider.getDataSource().size() ? null
                : provider.getDataSource().get(position - 1);
    }

    /** Takes a message out of the list (the app drops custom messages it cannot read). */
    public void removeItem(MessageInfo info) {
        if (provider != null) provider.remove(info);
    }

    public void notifyDataSourceChanged() {
        notifyDataSetChanged();
    }

    public void notifyItemAdded(int index) {
        notifyItemInserted(index + 1);
        layout.scrollToEnd();
    }

    public void notifyItemUpdated(int index) {
        notifyItemChanged(index + 1);
    }

    public void notifyItemGone(int index) {
        notifyItemRemoved(index + 1);
    }

    @Override
    public int getItemCount() {
        return 1 + (provider == null ? 0 : provider.getDataSource().size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        MessageInfo info = getItem(position);
        return info.getStatus() != MessageInfo.MSG_STATUS_REVOKE && info.getElement() != null
                && info.getElement().getType() == com.tencent.imsdk.TIMElemType.Custom ? TYPE_CUSTOM : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        if (viewType == TYPE_CUSTOM) {
            RelativeLayout row = new RelativeLayout(c);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MessageCustomHolder(row, this);
        }
        LinearLayout row = new LinearLayout(c);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == TYPE_HEADER ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final MessageInfo info = getItem(position);
        if (info == null) return;
        if (holder instanceof MessageCustomHolder) {
            ((ViewGroup) holder.itemView).removeAllViews();
            if (customDraw != null) customDraw.onDraw((MessageCustomHolder) holder, info);
            return;
        }
        bindContent((LinearLayout) holder.itemView, holder, info);
    }

    private void bindContent(LinearLayout row, final RecyclerView.ViewHolder holder, final MessageInfo info) {
        Context c = row.getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        row.removeAllViews();
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        if (info.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tip = new TextView(c);
            tip.setTextColor(Color.GRAY);
            tip.setText(info.isSelf() ? "您撤回了一条消息" : "对方撤回了一条消息");
            row.addView(tip);
            return;
        }
        // Rows here carry no time label; TUIKit's own message rows show the send time above a
        // message when it is far enough from the one before.
        row.setGravity(info.isSelf() ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);

        final ImageView avatar = new ImageView(c);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        final int size = (int) (40 * dp);
        final int radius = layout.getAvatarRadius();
        avatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.min(radius, size / 2f));
            }
        });
        avatar.setClipToOutline(true);
        String face = info.getTIMMessage() == null ? "" : info.getTIMMessage().getSenderFaceUrl();
        if (face != null && !face.isEmpty()) Glide.with(avatar).load(face).into(avatar);
        avatar.setOnClickListener(v -> {
            MessageLayout.OnItemClickListener l = layout.getOnItemClickListener();
            if (l != null) l.onUserIconClick(v, holder.getAdapterPosition(), info);
        });

        View bubble = content(c, info, dp);
        bubble.setOnLongClickListener(v -> {
            MessageLayout.OnItemClickListener l = layout.getOnItemClickListener();
            if (l != null) l.onMessageLongClick(v, holder.getAdapterPosition(), info);
            return true;
        });
        LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bp.leftMargin = bp.rightMargin = (int) (8 * dp);

        TextView state = new TextView(c);
        state.setTextSize(11);
        state.setTextColor(Color.GRAY);
        if (info.isSelf()) {
            state.setText(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败"
                    : info.getStatus() == MessageInfo.MSG_STATUS_SENDING ? "发送中" : info.isPeerRead() ? "已读" : "");
            row.addView(state);
            row.addView(bubble, bp);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        } else {
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            row.addView(bubble, bp);
        }
    }

    private View content(Context c, MessageInfo info, float dp) {
        TIMElem e = info.getElement();
        if (e instanceof TIMImageElem || e instanceof TIMVideoElem) {
            ImageView iv = new ImageView(c);
            iv.setAdjustViewBounds(true);
            iv.setMaxWidth((int) (160 * dp));
            iv.setMaxHeight((int) (200 * dp));
            iv.setMinimumWidth((int) (60 * dp));
            iv.setMinimumHeight((int) (60 * dp));
            iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Only a local file path is loaded, so an image or video whose file is not on the
            // device keeps the grey placeholder; TUIKit's own holders download the image or the
            // video snapshot from the IM service when no local file is there.
            String path = e instanceof TIMImageElem ? ((TIMImageElem) e).getPath() : ((TIMVideoElem) e).getSnapshotPath();
            if (path != null && !path.isEmpty()) Glide.with(iv).load(new File(path)).into(iv);
            if (e instanceof TIMImageElem) return iv;
            LinearLayout video = new LinearLayout(c);
            video.setOrientation(LinearLayout.VERTICAL);
            video.addView(iv);
            TextView len = new TextView(c);
            long s = ((TIMVideoElem) e).getDuration();
            len.setText(String.format(java.util.Locale.ROOT, "▶ %d:%02d", s / 60, s % 60));
            video.addView(len);
            return video;
        }
        TextView tv = new TextView(c);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setMaxWidth((int) (240 * dp));
        tv.setPadding((int) (10 * dp), (int) (8 * dp), (int) (10 * dp), (int) (8 * dp));
        tv.setBackgroundColor(info.isSelf() ? Color.parseColor("#95EC69") : Color.WHITE);
        // Voice, file and other elements fall back to the "[不支持的消息]" text in this stub, while
        // TUIKit draws its own rows for voice and file messages.
        if (e instanceof TIMTextElem) FaceManager.handlerEmojiText(tv, ((TIMTextElem) e).getText(), false);
        else tv.setText("[不支持的消息]");
        return tv;
    }
}
