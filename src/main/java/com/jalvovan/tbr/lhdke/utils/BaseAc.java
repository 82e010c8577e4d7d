/*
 * Base activity that keeps itself in the protected context field during onCreate, so subclasses
 * and helpers can use it as a Context. It offers a title-bar setup, a short toast helper, and
 * status-bar styling whose steps are chosen by SDK level. initTitle looks up its views in the
 * current content view, so it has to run after setContentView, and showToast depends on context
 * having been set in onCreate.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.vondear.rxui.R;

public class BaseAc extends AppCompatActivity {


    /**
     * Set to this in onCreate and read by showToast, so it is null until onCreate has run.
     */
    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

    }
    protected void initTitle(String title){
        initTitle(title,null);
    }

    /**
     * Needs the layout to contain both the back icon and the title view, or the lookups return
     * null and setText fails. The back icon finishes the activity unless the caller passes its own
     * listener.
     */
    protected void initTitle(String title, View.OnClickListener listener) {
        ImageView iv = findViewById(R.id.iv_back);
        TextView tvT=findViewById(com.dravetia.dajiang.R.id.acr);
        tvT.setText(title);
        if (listener == null) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            iv.setOnClickListener(listener);
        }
    }

    protected void showToast(String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置状态栏背景状态
     * @param resColor 状态栏颜色值，传-1则不设置颜色
     * @param dark 状态栏字体是否为深色
     */
    public void setStatusBar(int resColor, boolean dark){
        //6.0以下无法修改状态栏字体颜色
        if (dark && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            // On releases below 6.0, asking for dark text returns at once, so neither the colour
            // nor the translucency below is applied.
            return;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){//5.0及以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // This replaces any system UI flags already set on the decor view rather than adding
            // to them.
            decorView.setSystemUiVisibility(option);
            // resColor is a colour resource id, resolved through getResources before it is
            // applied; -1 skips the colour.
            if (resColor != -1) {//传-1时不设置颜色 其他情况则设置对应颜色
                getWindow().setStatusBarColor(getResources().getColor(resColor));
            }
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){//4.4到5.0
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // Adds the translucent-status flag to the flags already in the window's layout
            // parameters.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dark){//android6.0以后可以对状态栏文字颜色和图标进行修改
            // This also replaces the whole flag value, so only the light-status-bar flag remains
            // and LAYOUT_STABLE set above is dropped.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 6.0及以上设置透明状态栏
     */
    private void setStatusBarTextColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lays content out beneath the status bar, which the transparent colour below then
            // reveals.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //最后加上这行便可以达到状态栏背景透明的效果
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 0 is fully transparent ARGB.
            window.setStatusBarColor(0);

        }


    }

    /**
     * Makes the status bar see-through: translucent on 4.4, and from 5.0 the window draws the
     * bar's background in colour 0, which is transparent.
     */
    public void setTransparent() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
    }
}
