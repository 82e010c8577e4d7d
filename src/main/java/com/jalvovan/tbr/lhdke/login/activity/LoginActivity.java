/*
 * Handles local sign-in and sign-up against ACache string keys, with no server involved. Each
 * account lives under phone-prefixed keys (phone+"password", phone+"isSetInfo", phone+"juese"),
 * while "account" holds the phone last registered or logged in and "exit" marks whether that
 * session ended. On creation it wires the buttons, seeds a demo account, then may skip the form
 * and route a returning user onward. One click listener switches between login and registration
 * through isReg, and every successful path ends in toHomeOrInfo, which opens HomeActivity for
 * users with a chosen role and SelectRpgActivity for the rest.
 */
package com.jalvovan.tbr.lhdke.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.utils.ACache;
import com.jalvovan.tbr.lhdke.utils.BaseAc;
import com.vondear.rxui.R;

public class LoginActivity extends BaseAc {

    private TextView tv_confirm;
    private EditText edit_phone;
    private EditText edit_code;
    private ImageView iv_back;
    /**
     * When true the same views act as the registration form; the tv_reg click sets it and
     * onBackPressed clears it, restyling tv_confirm and iv_back each time.
     */
    private boolean isReg = false;//是否是注册页面
    private TextView tv_reg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalvovan.tbr.R.layout.activity_login);
        setStatusBar(com.jalvovan.tbr.R.color.white, true);
        initViewEvent();
        // Must be set before initTestAcconut and toWhere read it; the click handlers only use it
        // after onCreate returns.
        aCache = ACache.get(this);
        initTestAcconut();
        // Runs last, so if it starts another screen and finishes this one, the views and cache are
        // already in place.
        toWhere();//登录完成直接跳首页
    }
    private ACache aCache;

    private void initTestAcconut(){
        //建立测试账号
        if(TextUtils.isEmpty(aCache.getAsString("111111"+"password"))){
            aCache.put("111111"+"password","111111");//密码
            aCache.put("111111"+"juese","医生");//填完资料以后加这个
            aCache.put("111111"+"isSetInfo","1");//填完资料以后加这个
        }
    }

    /**
     * 登录后 这用户是否可以直接显示主页
     */
    private void toWhere() {
        // Example: account "138", exit "0" and "138isSetInfo" = "1" opens HomeActivity at once;
        // without isSetInfo it opens role selection; exit "1" leaves the login form showing.
        if (!TextUtils.isEmpty(aCache.getAsString("account"))) {
            //曾经登录过
            String exit = aCache.getAsString("exit");
            if (!TextUtils.isEmpty(exit) && exit.equals("1")) {
              return;//已退出
            }

            toHomeOrInfo(!TextUtils.isEmpty(aCache.getAsString(aCache.getAsString("account") + "isSetInfo")));//已设置角色去主页，否则去角色选择页面
        }

    }

    private void initViewEvent() {
        tv_confirm = (TextView) findViewById(com.jalvovan.tbr.R.id.tv_confirm);
        edit_phone = (EditText) findViewById(com.jalvovan.tbr.R.id.edit_phone);
        edit_code = (EditText) findViewById(com.jalvovan.tbr.R.id.edit_code);
        // This id comes from the rxui library's R, so the matching case in clickListener uses that
        // same R.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_reg = (TextView) findViewById(com.jalvovan.tbr.R.id.tv_reg);

        tv_reg.setOnClickListener(clickListener);
        iv_back.setOnClickListener(clickListener);
        tv_confirm.setOnClickListener(clickListener);

    }

    @Override
    public void onBackPressed() {
        //是否是注册页面 自动判断跳转
        if (isReg) {
            isReg = false;
            tv_reg.setVisibility(View.VISIBLE);
            tv_confirm.setText("登录");
            iv_back.setImageResource(com.jalvovan.tbr.R.mipmap.icon_close_black);
        } else {
            super.onBackPressed();
        }

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    onBackPressed();
                    break;
                case com.jalvovan.tbr.R.id.tv_reg:
                    isReg = true;
                    tv_reg.setVisibility(View.GONE);
                    tv_confirm.setText("注册");
                    iv_back.setImageResource(com.jalvovan.tbr.R.mipmap.icon_back_black);
                    break;
                case com.jalvovan.tbr.R.id.tv_confirm:
                    if (isReg) {
                        //注册 这里不写校验手机号吧
                        String phone = edit_phone.getText().toString();
                        String account = aCache.getAsString("account");
                        // Rejects a phone equal to the stored account or one that already has a
                        // password. Example: with account "138" stored, registering "138" shows
                        // the toast; registering "139" with no password passes and replaces
                        // account with "139".
                        if(!TextUtils.isEmpty(account) || aCache.getAsString(phone + "password") != null){
                            //有账号存储
                            if(phone.equals(account) || aCache.getAsString(phone + "password") != null){
                                showToast("该账号已注册");
                                return;
                            }

                        }
                        // Registration also logs the user in; a new phone has no isSetInfo, so it
                        // goes to role selection.
                        aCache.put("account", phone);
                        aCache.put(phone +"password", edit_code.getText().toString());
                        showToast("注册成功");
                        toHomeOrInfo(false);//去角色选择页面
                    } else {
                        //登录
                        String phone = edit_phone.getText().toString();
                        String storedPassword = aCache.getAsString(phone + "password");
                        // A missing or empty stored password counts as an unknown account.
                        if (TextUtils.isEmpty(storedPassword)) {
                            //账号不存在
                            showToast("账号不存在");
                        } else {
                            //是否密码一致
                            if (storedPassword.equals(edit_code.getText().toString())) {
                                //是否设置了人物
                                String isSetInfo = aCache.getAsString(phone +"isSetInfo");

                                // Saved only after the password matches, so toWhere and
                                // SelectRpgActivity act on this phone from now on.
                                aCache.put("account", phone);
                                if(TextUtils.isEmpty(isSetInfo)){
                                    toHomeOrInfo(false);//去角色选择页面
                                }else {
                                    toHomeOrInfo(true);//去主页
                                }

                            } else {
                                showToast("密码错误");
                            }
                        }

                    }

                    break;

            }

        }
    };

    /**
     * 是否选择了人物角色
     */
    private void toHomeOrInfo(boolean isHome) {
        // Writing "0" clears any logged-out mark, so toWhere routes straight on at the next
        // launch.
        aCache.put("exit", "0");//已登录，下次启动直接进入
        if(isHome){
            startActivity(new Intent(context, HomeActivity.class));
        }else {
            startActivity(new Intent(context, SelectRpgActivity.class));
        }

        // Finishing removes the login screen from the back stack.
        finish();
    }
}
