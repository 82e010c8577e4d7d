/*
 * Builds a dialog from a layout resource and routes clicks on it to one listener. Builder only
 * records settings. create() inflates the layout, applies the cancel behaviour, gravity and width
 * to the window, and, when a listener was given, walks the inflated view tree to number each
 * clickable view. The listener then receives the clicked view, its number and the dialog, so it
 * can tell buttons apart and dismiss the dialog itself.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvovan.tbr.R;

/**
 * 自定义布局的弹出框。布局里可点击（clickable）的控件按出现顺序编号，点击时回调 MyDialogListener。
 */
public class CustomDialog extends Dialog {
    private View contentView;

    private CustomDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    /**
     * Only usable after create(), which sets contentView; the id must name a TextView in the
     * inflated layout.
     */
    public void setTextViewText(int id, String text) {
        ((TextView) contentView.findViewById(id)).setText(text);
    }

    public interface MyDialogListener {
        void onClick(View view, int position, CustomDialog myDialog);
    }

    public static class Builder {
        private Context context;
        private int layoutId;
        /**
         * Stays WRAP_CONTENT unless setDialogWidth supplies a pixel value, such as one from
         * Utils.getDialogWidth.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private MyDialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 宽度（像素）
         */
        public Builder setDialogWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDialogListener(MyDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(dialog.contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            // The width goes into the window's own layout attributes and takes effect through
            // setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
            if (listener != null) {
                // The one-element array is a counter shared by every level of the recursion, so
                // numbers keep rising across nested layouts.
                bindClick(dialog, dialog.contentView, new int[]{0});
            }
            return dialog;
        }

        /**
         * Numbers views in pre-order, so a clickable parent gets its number before any of its
         * children. For example, a root LinearLayout that is not clickable, holding a TextView,
         * then Button cancel, then Button ok, gives cancel 0 and ok 1, because buttons are
         * clickable by default and a plain TextView is not.
         */
        private void bindClick(final CustomDialog dialog, View view, int[] count) {
            if (view.isClickable()) {
                // position is captured per view, so each listener reports its own number however
                // many views follow.
                final int position = count[0]++;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, position, dialog);
                    }
                });
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    bindClick(dialog, group.getChildAt(i), count);
                }
            }
        }
    }
}
