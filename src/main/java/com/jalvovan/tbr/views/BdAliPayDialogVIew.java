/*
 * Shows a centered dialog with one account field and a name field, and passes both trimmed values
 * to a registered callback. The only check is that the trimmed name has at least two characters.
 * The account may be empty. Unlike the other dialogs, confirming does not close this one, so it
 * stays open until the close view, an outside touch, or the caller dismisses it. setClick_event
 * must be called before confirm is tapped.
 */
package com.jalvovan.tbr.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

public class BdAliPayDialogVIew extends Dialog {

    private Click_event click_event;

    public BdAliPayDialogVIew(Context context) {
        super(context);
        setContentView(R.layout.dialog_bd_alipay);
        setCanceledOnTouchOutside(true);
    }


    public void showDialog() {

        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = MyApplicationLink.Companion.getScreenWidth() - BaseTools.dip2px(getContext(), 80.0f);
        window.setAttributes(attributes);


        ImageView dismiss = (ImageView) findViewById(R.id.back);
        TextView binding = (TextView) findViewById(R.id.eq);
        EditText ed_phone = (EditText) findViewById(R.id.l9);
        EditText ed_name = (EditText) findViewById(R.id.ed_name);


        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ed_name.getText().toString().trim();

                // length counts UTF-16 chars after trimming. For example, " A " becomes "A" with
                // length 1 and gets the toast, while "Li" with length 2 is passed on.
                if(name.length() < 2){
                    ToastUtils.showShort("名字长度必须是2个字以上");
                }else{
                    // No dismiss follows here, so the dialog remains visible after the callback
                    // and the caller decides when to close it.
                    click_event.Click(ed_phone.getText().toString().trim(), name);
                }

            }
        });
        show();
    }

    public void setClick_event(Click_event click_event) {
        this.click_event = click_event;
    }

    public interface Click_event {
        void Click(String account, String name);
    }


}
