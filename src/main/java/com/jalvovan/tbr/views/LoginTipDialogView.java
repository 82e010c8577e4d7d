/*
 * Shows a centered privacy-consent dialog and routes the user on from it. showDialog sizes the
 * window and wires the two document links. For type 11 it also fills the body with text whose two
 * named sections become tappable spans built by getClickSpanTxt. Every link and span ends in
 * toPriOrAgree, which opens VestWebViewActivity with a numeric code. Agreeing stores the consent
 * flag, opens one of three activities and finishes the host; declining stores the refusal and
 * hands off to ActivityCollector.killAppProcess.
 */
package com.jalvovan.tbr.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.MainActivity;
import com.jalvovan.tbr.activity.VestWebViewActivity;
import com.jalvovan.tbr.data.SpUtils;
import com.jalvovan.tbr.lhdke.login.activity.LoginActivity;
import com.jalvovan.tbr.utils.BaseTools;

/**
 * tip提示的dialog
 */
public class LoginTipDialogView extends Dialog {

    /**
     * Used to start activities and to finish the host on agree, so it must be an Activity.
     */
    private Context context;
    /**
     * Optional callbacks; when null they are skipped and the buttons still do their own work.
     */
    private Click_event click_event;
    private Click_newevent click_newevent;

    public LoginTipDialogView(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated here so the findViewById calls in showDialog can find their
        // views.
        setContentView(R.layout.dialog_login_tip);
        // Tapping outside does not close it; the close icon and the two buttons do.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog(Integer type) {
        // Passes isLogin as false, so agreeing routes by the stored login state.
        showDialog(type, false);
    }

    public void showDialog(Integer type, boolean isLogin) {
        Log.e("fwj", "弹出隐私对话框");
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width is the screen width minus dip2px(80), and CENTER gravity splits that gap
        // evenly on both sides. For example, a 1080-pixel screen where dip2px returns 240 gives a
        // dialog 840 pixels wide.
        layoutParams.width = MyApplicationLink.Companion.getScreenWidth() - BaseTools.dip2px(getContext(), 80);
        window.setAttributes(layoutParams);
        ImageView iv_cancel = findViewById(R.id.back);
        TextView btn_yes = findViewById(R.id.eq);
        TextView tv_title = findViewById(R.id.title);
        TextView texts = findViewById(R.id.texts);
        TextView btn_no = findViewById(R.id.es);
        TextView tv_user_agreement = findViewById(R.id.tv_user_agreement);
        // setOnClickListener replaces any earlier listener, so calling showDialog again does not
        // stack handlers. The links send codes 1 and 2; the spans below send 3 and 4.
        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPriOrAgree(1);
            }
        });
        TextView tv_user_policy = findViewById(R.id.tv_user_policy);
        tv_user_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPriOrAgree(2);
            }
        });
        // Only type 11 replaces the body text; other types keep whatever the layout holds.
        if (type == 11) {
            String str = "我们重视与保障您的个人隐私，并依据最新的监管要求更新了《用户协议》和《隐私政策》，特向您说明如下:" +
                    "\n1.为了更好地体验APP功能，您可以自行选择是否开启所需的权限，但未经您同意我们不会收集您的信息，您可以在《权限说明》中了解详细应用说明:" +
                    "\n2.请您知悉，基于更好的产品服务，我们会接入第三方SDK，但未经您的同意，我们不会从第三方获取、共享或向其提供您的信息。您可以在《第三方SDK清单》中了解详细应用说明;" +
                    "\n我们非常重视您的个人信息保护，我们会采取严格安全措施保护您的信息安全;您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。请您充分阅读并理解我们的《用户协议》和《隐私政策》及上述内容，并在同意情况下，使用本产品";
            // Only these two markers become tappable; the other bracketed titles in the text stay
            // plain.
            texts.setText(getClickSpanTxt(str,
                    "《权限说明》",
                    "《第三方SDK清单》"));
            //让文本框的LinkMovementMethod事件生效
            texts.setMovementMethod(LinkMovementMethod.getInstance());
        }
        iv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_title.setText("温馨提示");
        btn_yes.setText("同意");
        btn_no.setText("不同意并退出");
        // The steps run in order: callback, saved consent, dismiss, then navigation, with the host
        // finished last.
        btn_yes.setOnClickListener(view -> {
            if (click_event != null) {
                click_event.Click();
            }
            SpUtils.getINSTANCE().setAgreePrivacy(true);
            dismiss();
            Intent intent;
            // A true isLogin argument wins and opens the LoginActivity under lhdke. Otherwise the
            // stored login state chooses between MainActivity and the LoginActivity under
            // activity.
            if (isLogin) {
                intent = new Intent(context, LoginActivity.class);
            }else if (isLogin()) {
            intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, com.jalvovan.tbr.activity.LoginActivity.class);
            }
            // The cast that follows throws ClassCastException unless context is an Activity.
            context.startActivity(intent);
            ((Activity)context).finish();
        });
        btn_no.setOnClickListener(view -> {
            if (click_newevent != null) {
                click_newevent.NewClick();
            }
            // The refusal is saved before the hand-off to killAppProcess.
            SpUtils.getINSTANCE().setAgreePrivacy(false);
            dismiss();
            ActivityCollector.killAppProcess(context);
        });
        show();
    }

    private boolean isLogin(){
        // Returns true only when the stored login value equals 1.
        SpUtils sp = new SpUtils(context);
        return sp.getIsLogin() == 1;
    }

    /**
     * 设置字体不同颜色
     */
    private SpannableStringBuilder getClickSpanTxt(String totalStr, String s1, String s2) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(totalStr);

        // indexOf finds only the first match and returns -1 when the marker is absent, in which
        // case no span is set. For example, a marker at index 40 with length 6 gets a span over 40
        // to 46, end exclusive, and text inserted at either edge would not join it.
        int i1 = totalStr.indexOf(s1);

        if (i1 >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    toPriOrAgree(3);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The super call keeps the default link styling before the color is
                    // overridden.
                    super.updateDrawState(ds);
                    // 设置文本颜色
                    ds.setColor(0xFF84A8F3);
                }
            }, i1, i1 + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int i2 = totalStr.indexOf(s2);
        if (i2 >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    toPriOrAgree(4);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置文本颜色
                    ds.setColor(0xFF84A8F3);
                }
            }, i2, i2 + s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    private void toPriOrAgree(int type) {
        // The code is passed as the "type" extra: 1 and 2 come from the document links, 3 and 4
        // from the spans.
        Intent intent = new Intent(context, VestWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public void setClick_event(Click_event click_event) {
        this.click_event = click_event;
    }

    public void setClick_newevent(LoginTipDialogView.Click_newevent click_newevent) {
        this.click_newevent = click_newevent;
    }

    /**
     * Runs on agree, before the consent flag is saved.
     */
    public interface Click_event {
        void Click();
    }

    /**
     * Runs on decline, before the refusal is saved.
     */
    public interface Click_newevent {

        void NewClick();
    }
}
