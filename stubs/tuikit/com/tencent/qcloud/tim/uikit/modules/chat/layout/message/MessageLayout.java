// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the message list of a chat.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** The open chat's messages, oldest at the top; scrolling to the top loads older ones. */
public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final MessageListAdapter adapter = new MessageListAdapter(this);
    private OnItemClickListener onItemClickListener;
    private int avatarRadius;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager lm = new LinearLayoutManager(context, VERTICAL, false);
        lm.setStackFromEnd(true);
        setLayoutManager(lm);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                ChatProvider p = C2CChatManagerKit.getInstance().getCurrentChatProvider();
                if (dy < 0 && !canScrollVertically(-1) && p != null && !p.getDataSource().isEmpty()) {
                    C2CChatManagerKit.getInstance().loadChatMessages(p.getDataSource().get(0));
                }
            }
        });
    }

    /** Shows the provider's messages (ChatLayout does this when a chat opens). */
    public void setProvider(ChatProvider provider) {
        adapter.setProvider(provider);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        adapter.setCustomDraw(listener);
    }

    /** Corner radius of the avatars in pixels (large values make them round). */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    int getAvatarRadius() {
        return avatarRadius;
    }

    public void scrollToEnd() {
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /** The long-press menu of message index: copy (text) and delete (from this list). */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        if (info == null || view == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        // In this stub the menu offers only copy, for text messages, and delete, which only drops
        // the item from the provider's list; TUIKit's own long-press menu also offers revoke on
        // one's own messages.
        if (info.getElement() instanceof TIMTextElem) menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) info.getElement()).getText()));
            } else {
                adapter.removeItem(info);
            }
            return true;
        });
        menu.show();
    }
}
