/*
 * Shows a centred confirmation dialog for a video chat, either asking whether to end it or asking
 * to pay a diamond price, with a checkbox row whose choice is kept through SpUtils. The checkbox
 * state lives in is_cb for the life of the dialog instance. Pressing confirm stores it with
 * setTipSagen(1) when ticked, then runs the caller's Click_event and closes.
 */
package com.jalvovan.tbr.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.data.SpUtils;

public class CallTipDialogView extends Dialog {
    public CallTipDialogView(Context context) {
        super(context);
        setContentView(R.layout.dialog_call_tip);
        setCanceledOnTouchOutside(true); //设置外部点击关闭
    }

    /**
     * Checkbox state, toggled by the image and read on confirm; showDialog does not reset it, so a
     * reused instance keeps the previous choice.
     */
    Boolean is_cb = false;

    public void showDialog(Integer type,int price) {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView tv_quxiao=findViewById(R.id.tv_quxiao);
        TextView tv_queding=findViewById(R.id.tv_queding);
        TextView tv_texts=findViewById(R.id.tv_texts);
        LinearLayout ll_tips = findViewById(R.id.ll_tips);
        ImageView iv_cb=findViewById(R.id.iv_cb);
        iv_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is switched to the state the flag is about to take and the flag is
                // flipped afterwards, so image and flag stay in step.
                if (!is_cb) {
                    iv_cb.setImageDrawable(getContext().getDrawable(R.mipmap.call_tip_notip_yes));
                } else {
                    iv_cb.setImageDrawable(getContext().getDrawable(R.mipmap.call_tip_notip_no));
                }
                is_cb = !is_cb;
            }
        });
        switch (type) {
            case 0:
                tv_texts.setText("是否结束视频聊天");
                // INVISIBLE keeps the row's space in the layout, so the dialog has the same height
                // whether or not the row is shown.
                ll_tips.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_texts.setText("需要支付" + price + "钻石,确定支付吗？");
                // The row is offered only while the stored flag is 0; once a confirm with the box
                // ticked has saved 1, later payment dialogs hide it.
                if (new SpUtils(MyApplicationLink.Companion.getAppContext()).getTipSagen()==0) {
                    ll_tips.setVisibility(View.VISIBLE);
                } else {
                    ll_tips.setVisibility(View.INVISIBLE);
                }
                break;
        }
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a ticked box writes the flag; an unticked confirm or a cancel leaves the
                // stored value as it was, and cancel never fires the callback.
                if (is_cb) {
                    new SpUtils(MyApplicationLink.Companion.getAppContext()).setTipSagen(1);
                }
                if (click_event!=null){
                    click_event.Click();
                }
                dismiss();
            }
        });
        show();
    }

    private Click_event click_event;
    public interface Click_event{
        void Click();
    }
    public void setClick_event(Click_event click_event) {
        this.click_event = click_event;
    }
}
