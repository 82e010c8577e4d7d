// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the chat input.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * A text box with a "发送" button, and a "+" button that opens a panel of the added actions. The
 * stand-in has no built-in media actions (only those the app adds), so the disable* calls have
 * nothing to switch off.
 */
public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final TextView more;
    private final GridLayout actionsPanel;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (8 * dp), (int) (6 * dp), (int) (8 * dp), (int) (6 * dp));
        more = new TextView(context);
        more.setText("+");
        more.setTextSize(26);
        more.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        bar.addView(more);
        input = new EditText(context);
        input.setMaxLines(4);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actionsPanel = new GridLayout(context);
        actionsPanel.setColumnCount(4);
        actionsPanel.setVisibility(GONE);
        addView(actionsPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> actionsPanel.setVisibility(actionsPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) return;
            input.setText("");
            MessageInfo info = MessageInfoUtil.buildTextMessage(text);
            if (messageHandler != null) messageHandler.sendMessage(info);
            else C2CChatManagerKit.getInstance().sendMessage(info, false, null);
        });
    }

    /** Who sends what the user types (the kit sends it itself when there is none). */
    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void addAction(final InputMoreActionUnit action) {
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(c);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        ImageView icon = new ImageView(c);
        if (action.getIconResId() != 0) icon.setImageResource(action.getIconResId());
        cell.addView(icon, new LayoutParams((int) (48 * dp), (int) (48 * dp)));
        TextView title = new TextView(c);
        if (action.getTitleId() != 0) title.setText(action.getTitleId());
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        cell.setOnClickListener(v -> {
            if (action.getOnClickListener() != null) action.getOnClickListener().onClick(v);
        });
        actionsPanel.addView(cell);
    }

    /** Removes the added actions (a chat starts with none). */
    public void clearActions() {
        actionsPanel.removeAllViews();
    }

    /** Hides the "+" button and its panel (true) or shows the button again (false). */
    public void disableMoreInput(boolean disable) {
        more.setVisibility(disable ? GONE : VISIBLE);
        if (disable) actionsPanel.setVisibility(GONE);
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }
}
