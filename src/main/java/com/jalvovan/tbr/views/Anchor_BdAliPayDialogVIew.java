/*
 * Shows a centered dialog that takes an account typed twice and a name, checks them, and passes
 * the trimmed account and name to a registered callback before closing. The constructor sets the
 * layout and lets a touch outside close the dialog. showDialog then sizes the window, finds the
 * views, wires the close and confirm taps, and shows it. setClick_event must be called before
 * confirm is tapped, because the confirm handler calls the stored callback directly.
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
import android.widget.Toast;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

public class Anchor_BdAliPayDialogVIew extends Dialog {

    private Click_event click_event;

    public Anchor_BdAliPayDialogVIew(Context context) {
        super(context);
        setContentView(R.layout.dialog_bd_alipay_anchor);
        setCanceledOnTouchOutside(true);
    }


    public void showDialog() {

        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is the screen width minus whatever BaseTools.dip2px returns for 80. With gravity
        // CENTER, that space is split evenly on both sides. For example, if it returns 240 on a
        // 1080-pixel screen, the dialog is 840 pixels wide.
        attributes.width = MyApplicationLink.Companion.getScreenWidth() - BaseTools.dip2px(getContext(), 80.0f);
        window.setAttributes(attributes);


        ImageView dismiss = (ImageView) findViewById(R.id.back);
        TextView binding = (TextView) findViewById(R.id.eq);
        EditText ed_phone = (EditText) findViewById(R.id.l9);
        EditText ed_phone_agne = (EditText) findViewById(R.id.ed_phone_agne);
        EditText ed_name = (EditText) findViewById(R.id.ed_name);


        // Each showDialog call sets these listeners again, and each new listener replaces the
        // previous one, so calling it repeatedly does not stack handlers.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order and stop at the first failure, so only one toast appears
                // per tap. Trimming makes a whitespace-only entry count as empty.
                if(ed_phone.getText().toString().trim().equals("")){

                    Toast.makeText(getContext(), "请输入支付宝账号", Toast.LENGTH_LONG).show();
                    return;
                }
                if(ed_phone_agne.getText().toString().trim().equals("")){
                    Toast.makeText(getContext(), "请在次输入支付宝账号", Toast.LENGTH_LONG).show();
                    return;
                }
                if(ed_name.getText().toString().trim().equals("")){
                    Toast.makeText(getContext(), "请输入姓名", Toast.LENGTH_LONG).show();
                    return;
                }

                // Equality is tested only after both fields are non-empty. Both sides are trimmed,
                // so " abc" matches "abc".
                if(!ed_phone_agne.getText().toString().trim().equals(ed_phone.getText().toString().trim())){
                    Toast.makeText(getContext(), "两次输入的支付宝账号不同", Toast.LENGTH_LONG).show();
                    return;

                }



                // Only the first account field is passed, since at this point it equals the
                // second. The callback runs before dismiss.
                click_event.Click(ed_phone.getText().toString().trim(), ed_name.getText().toString().trim());
                dismiss();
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
