/*
 * Lets a user change their login password on a screen whose phone field is filled from spUtils and
 * locked. The user asks for an SMS code through ClickProxy, which the layout reaches as binding
 * parameter 8, then types the new password twice. On submit, judge validates the fields and the
 * phone and password are AES-encrypted before LoginModel.tofindpass is called. The result arrives
 * through the findpasstype LiveData. addObserver and getDataBindingConfig depend on initViewModel
 * having already set both view models.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.state.ChangePasswordViewModel
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.utils.RegexUtils
import com.jalvovan.tbr.views.TipDialogVIew
import kotlinx.android.synthetic.main.activity_ed_password.*

/**
 * 修改登录密码
 */
class EdPasswordActivity : BaseActivity() {
    private lateinit var mChangePasswordViewModel: ChangePasswordViewModel
    var model: LoginModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        ed_phone.setText(spUtils.phone)
        ed_phone.isEnabled = false
        appbar_back.setOnClickListener { finish() }
        appbar_title.text = "修改密码"
        tv_send.setOnClickListener {
            val phone = ed_phone.text.toString().trim()
            val code = ed_code.text.toString().trim()
            val pwd = ed_password.text.toString().trim()
            // The fields are read again inside judge, so the values passed on are the ones that
            // were validated.
            if (judge()) {
                // Only phone and password are encrypted; the SMS code goes to the model as typed.
                model!!.tofindpass(AESUtils.encryptToken(phone), AESUtils.encryptToken(pwd), code)
            }
        }
    }

    // Checks run in a fixed order and the first failure shows its toast and returns false. For
    // example, "  abc12 " trims to 5 characters and is rejected, while "abc123" passes the length
    // check.
    fun judge(): Boolean {
        val phone = ed_phone.text.toString().trim()
        val code = ed_code.text.toString().trim()
        val pwd = ed_password.text.toString().trim()
        val again_pwd = ed_again_password.text.toString().trim()
        if (!RegexUtils.isMobileNO(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return false
        } else if (code.isBlank()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        } else if (pwd.isBlank()) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
            return false
        } else if (pwd.length < 6) {
            ToastUtils.showShort("密码必须不少于6位")
            return false
        }
        // The confirmation is compared after trimming too, so trailing spaces in either field
        // don't cause a mismatch.
        if (again_pwd != pwd) {
            Toast.makeText(this, "请确认两次输入的密码是相同的", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    // A result code of 0 means success, and any other code is shown with the model's msgs text.
    private val getfindpassObserve = Observer<Int?> { integer ->
        dismissLoadingDialog()
        val dialog = TipDialogVIew(this@EdPasswordActivity)
        if (integer == 0) {
            dialog.showDialog(integer, "修改成功")
            // Closing the success dialog through its click callback finishes the activity.
            dialog.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(str: String) {
                    finish()
                }
            })
        } else {
            dialog.showDialog(integer!!, model!!.msgs)
        }
    }

    override fun initViewModel() {
        model = getActivityViewModel(
            LoginModel::class.java
        )
        mChangePasswordViewModel = getActivityViewModel(ChangePasswordViewModel::class.java)
    }

    override fun addObserver() {
        model!!.findpasstype!!.observe(this, getfindpassObserve)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_ed_password,
            mChangePasswordViewModel
        ).addBindingParam(8, ClickProxy())
    }

    inner class ClickProxy {
        fun clickSendCode() {
            val phone =
                ed_phone.text.toString().trim()
            // The countdown on btn_time starts only after the phone passes the format check.
            if (!RegexUtils.isMobileNO(phone)) {
                showShortToast("请输入正确的手机号")
                return
            }
            if (null != model) {
                model!!.requestsendSmsCode(phone)
            }
            btn_time.start()
        }
    }
}
