/*
 * Two-button dialog that inflates its layout in the constructor and hands out the OK and cancel
 * buttons, so the caller attaches the click handlers and decides when to dismiss. An int code can
 * be stored and read back; nothing in this class reads it.
 */
package com.jalvovan.tbr.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.utils.BaseTools;

public class DoubleButtonDialog extends Dialog {

    private Context context;
    private TextView info;
    private Button btn_ok, btn_cancel;
    private int code;

    public DoubleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.my_dialog, null);
        info = (TextView) view.findViewById(R.id.info);
        btn_ok = (Button) view.findViewById(R.id.fj);
        btn_cancel = (Button) view.findViewById(R.id.fa);
        // The context is cast to Activity, so it must be one; the content width is 75% of the
        // window width, truncated, so 1080px gives 810px.
        final int cFullFillWidth = (int) (BaseTools.getWindowsWidth((Activity) context) * 0.75);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(cFullFillWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, llParams);
    }

    public void setTextInfo(String strInfo) {
        info.setText(strInfo);
    }

    public Button getButtonOk() {
        return btn_ok;
    }

    public Button getButtonCancel() {
        return btn_cancel;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
