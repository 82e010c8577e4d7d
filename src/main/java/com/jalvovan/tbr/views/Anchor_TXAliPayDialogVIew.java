/*
 * Shows a centered confirmation dialog that displays a price string from the caller. On confirm,
 * it calls a callback with no arguments and then closes. Window sizing and close handling work as
 * in the other dialogs. setClick_event must be called before confirm is tapped.
 */
package com.jalvovan.tbr.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

public class Anchor_TXAliPayDialogVIew extends Dialog {

    private Click_event click_event;

    public Anchor_TXAliPayDialogVIew(Context context) {
        super(context);
        setContentView(R.layout.dialog_tx_alipay_anchor);
        setCanceledOnTouchOutside(true);
    }


    public void showDialog(String price) {

        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = MyApplicationLink.Companion.getScreenWidth() - BaseTools.dip2px(getContext(), 80.0f);
        window.setAttributes(attributes);


        ImageView dismiss = (ImageView) findViewById(R.id.back);
        TextView binding = (TextView) findViewById(R.id.eq);
        TextView text_price = (TextView) findViewById(R.id.price);
        // The price text is shown exactly as passed, with no formatting or parsing.
        text_price.setText(price);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs while the dialog is still showing, and dismiss follows it.
                click_event.Click();
                dismiss();
            }
        });
        show();
    }

    public void setClick_event(Click_event click_event) {
        this.click_event = click_event;
    }

    public interface Click_event {
        void Click();
    }


}
