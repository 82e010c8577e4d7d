/*
 * Shows a small centered tip dialog that closes itself. showDialog sets the text, then picks an
 * icon or a wider size from the type. It posts a task that after 1300 ms runs the callback and
 * dismisses the dialog if its Activity is still alive. Tapping outside also closes it.
 */
package com.jalvovan.tbr.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

/**
 * tip提示的dialog
 */
public class TipDialogVIew extends Dialog implements View.OnClickListener {
    private Click_event click_event;

    public TipDialogVIew(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog(int type, String tip) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width defaults to dip2px(150); type 2 later widens it to dip2px(200) and shows no icon.
        layoutParams.width = BaseTools.dip2px(getContext(), 150);
        window.setAttributes(layoutParams);
        TextView  tv_content = findViewById(R.id.acq);
        tv_content.setText(tip);
        Drawable drawable = null;
        // Types other than 0, 1 and 2 leave the icon off and the width at 150.
        switch (type) {
            case 0:
                drawable = getContext().getResources().getDrawable(R.mipmap.img_finish_dark);
                break;
            case 1:
                drawable = getContext().getResources().getDrawable(R.mipmap.img_error_dark);
                break;
            case 2:
                layoutParams.width = BaseTools.dip2px(getContext(), 200);
                window.setAttributes(layoutParams);
                break;
        }
        if (drawable != null) {
            // The icon sits above the text at its own intrinsic size.
            tv_content.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        // Handler() binds to the calling thread's Looper, so showDialog must run on a thread that
        // has one. The callback always receives an empty string.
        new Handler().postDelayed(() -> {
            if (click_event != null) {
                click_event.Click("");
            }
            // the dialog's context is a theme wrapper around the activity
            Context ctx = getContext();
            // Unwraps base contexts until it reaches an Activity or a non-wrapper; if no Activity
            // is found, the timer leaves the dialog open.
            while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            // Dismisses only while the Activity is alive, so the window is not touched while it is
            // being torn down.
            if (ctx instanceof Activity &&
                    !((Activity) ctx).isFinishing() &&
                    !((Activity) ctx).isDestroyed()) {
                dismiss();
            }
        }, 1300);
        show();
    }

    @Override
    public void onClick(View v) {
    }

    public void setClick_event(Click_event click_event) {
        this.click_event = click_event;
    }

    public interface Click_event {
        void Click(String time);
    }
}
