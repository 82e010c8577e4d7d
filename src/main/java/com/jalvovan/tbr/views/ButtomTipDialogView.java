/*
 * Shows a centred tip dialog whose message and confirm label are chosen by an integer type, and
 * lets a caller run code when the confirm button is pressed. The caller builds the dialog, may
 * register a Click_event with setClick_event, then calls showDialog, which sizes the window, fills
 * in the texts, wires both buttons and shows it. The callback is read from the field at click
 * time, so registering it after showDialog but before the tap still works.
 */
package com.jalvovan.tbr.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

public class ButtomTipDialogView extends Dialog {
    public ButtomTipDialogView(Context context) {
        super(context);
        setContentView(R.layout.dialog_button_tip);
        setCanceledOnTouchOutside(true); //设置外部点击关闭
    }

    public void showDialog(Integer type) {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is the screen width minus 80dp, leaving 40dp on each side; on a 1080px screen with
        // density 3 the 80dp become 240px, so the dialog is 840px wide.
        lp.width = MyApplicationLink.Companion.getScreenWidth()-BaseTools.dip2px(getContext(),80);
        window.setAttributes(lp);

        ImageView bt_back=findViewById(R.id.back);
        TextView bt_queding=findViewById(R.id.eq);
        TextView text_title=findViewById(R.id.texts);
        // Each listed type overwrites both the message and the button label; a type with no case
        // leaves whatever texts the layout or an earlier call put there.
        switch (type){
            case 1:
                text_title.setText("马上领取一日会员，开始撩！");
                bt_queding.setText("领取");
                break;
            case 2:
                text_title.setText("认证一下，小哥哥随便撩。");
                bt_queding.setText("前往认证");
                break;
            case 3:
                text_title.setText("您的会员已到期");
                bt_queding.setText("会员续费");
                break;
            case 4:
                text_title.setText("请在\"通知\"中打开通知权限\n获取更好的聊天体验");
                bt_queding.setText("去设置");
                break;
            case 5:
                text_title.setText("开通会员，小姐姐随便撩。");
                bt_queding.setText("去开通");
                break;
            case 7:
                text_title.setText("请先开启\"后台弹出界面\"和\"悬浮窗\"权限后再上线，建议开启\"允许应用在后台运行\"权限\n，以便保证您能及时接听视频电话");
                bt_queding.setText("去开启");
                break;
            case 8:
                text_title.setText("请先开启\"悬浮窗\"权限后再上线\n，建议开启\"允许应用在后台运行\"权限，以便保证您能及时接听视频电话");
                bt_queding.setText("去开启");
                break;
            case 9:
                text_title.setText("申请注销后，账号将冻结无法登录，无法找回，请谨慎考虑。");
                bt_queding.setText("确定");
                break;
            case 10:
                text_title.setText("请联系客服，提供违规内容截图或以文字描述您要举报的内容，我们将尽快为您处理");
                bt_queding.setText("关闭");
                break;
        }
        // The back image only closes the dialog and never fires the callback, just like a tap
        // outside.
        bt_back.setOnClickListener(v -> {
           this.dismiss();
        });
        // The callback runs before dismiss, so it executes while the dialog is still on screen.
        bt_queding.setOnClickListener(v->{
            if (click_event!=null){
                click_event.Click();
            }
            this.dismiss();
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
