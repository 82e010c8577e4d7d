/*
 * Lets a user change their bound phone number. initView loads the layout, creates the LoginModel
 * and subscribes to its SetupdateUsertype result, so it must run before initID's submit handler
 * uses model. btn_time validates the phone, requests an SMS code and starts its countdown. On
 * submit, initID checks the phone and code, shows a "提交中" progress dialog and calls
 * toSetupdateUser with the encrypted phone. The observer closes that dialog and reports the
 * outcome.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.utils.RegexUtils
import com.jalvovan.tbr.views.TipDialogVIew
import kotlinx.android.synthetic.main.activity_ed_phone.*

/**
 * 修改手机号码
 */
class EdPhoneActivity : BaseActivity() {

    internal var model: LoginModel? = null

    /**
     * 更新完成返回
     */
    private val setupdateUsertypeObserve = Observer<Int?> { integer ->
        disDialog()
        val dialog = TipDialogVIew(this@EdPhoneActivity)
        if (integer == 0) {
            dialog.showDialog(integer, "修改成功")
            // On success, the activity finishes when the dialog is cancelled rather than through a
            // click callback.
            dialog.setOnCancelListener { finish() }
        } else {
            dialog.showDialog(integer!!, model!!.msgs)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_ed_phone)
        model = ViewModelProviders.of(this).get(
            LoginModel::class.java
        )
        model!!.SetupdateUsertype!!.observe(this, setupdateUsertypeObserve)
        appbar_back.setOnClickListener { finish() }
        appbar_title.text = "更改手机号码"
        btn_time.setOnClickListener {
            val phone = ed_phone.text.toString().trim()
            if (!RegexUtils.isMobileNO(phone)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            model!!.requestsendSmsCode(phone)
            btn_time.start()
        }
    }

    override fun initData() {}
    override fun initID() {
        tv_send.setOnClickListener {
            val phone = ed_phone.text.toString().trim()
            val code = ed_code.text.toString().trim()
            when {
                !RegexUtils.isMobileNO(phone) -> {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The code has already been trimmed, so input made only of spaces counts as empty.
                code == "" -> {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    showDialog("提交中")
                    // The phone is AES-encrypted and the code is sent as typed.
                    model!!.toSetupdateUser(AESUtils.encryptToken(phone), code)
                }
            }
        }
    }
}
