/*
 * One screen runs three phone-number flows, chosen by the "type" intent extra: 1 registers, 2
 * resets a password and 3 binds the number to a WeChat or QQ login. initView creates the
 * LoginModel and subscribes one observer to each of its four result LiveData fields. initID reads
 * type, shapes the form through ed_text and wires the buttons. On send, judge validates the form,
 * a loading dialog appears, the phone and password are encrypted with AESUtils.encryptToken and
 * the model request for that flow is made. Each observer closes the loading dialog and shows a
 * TipDialogVIew whose tap finishes the screen on success.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.utils.RegexUtils
import com.jalvovan.tbr.views.TipDialogVIew
import kotlinx.android.synthetic.main.fragment_forget.*

// type: 1.注册    2.忘记密码    3.绑定号码
class ForgetActivity : BaseActivity() {

    var model: LoginModel? = null

    // Holds -1 when the extra is absent; -1 matches no branch in ed_text or in the send handler.
    var type: Int? = null

    override fun initView(bundle: Bundle?) {
        setContentView(R.layout.fragment_forget)
        model = ViewModelProviders.of(this).get(LoginModel::class.java)
        // Each observer receives the result code posted by the matching model request, so results
        // of other flows never reach it.
        model!!.findpasstype!!.observe(this, getfindpassObserve)
        model!!.registertype!!.observe(this, getregisterObserve)
        model!!.bindWeChattype!!.observe(this, bindWechattypeObserve)
        model!!.bindQQtype!!.observe(this, bindQQtypeObserve)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        .keyboardEnable(true)
        .init()
    }

    override fun initID() {
        type = intent.getIntExtra("type", -1)
        // Only the phone format is checked before asking for an SMS code; an invalid number
        // neither sends a request nor starts btn_time.
        btn_time.setOnClickListener {
            var phones = ed_phone.text.toString().trim()
            if (!RegexUtils.isMobileNO(phones)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            model?.requestsendSmsCode(phones)
            btn_time.start()
        }
        appbar_back.setOnClickListener {
            finish()
        }
        ed_text(type!!)
        btn_send.setOnClickListener {
            if (judge(type!!)) {
                showDialog("正在加载")
                var phones = ed_phone.text.toString().trim()
                var code = ed_code.text.toString().trim()
                var pass = ed_password.text.toString().trim()

                // The phone and password go out encrypted while the verification code is sent as
                // typed; registration passes null for its last two arguments.
                when (type) {
                    1 -> {//注册
                        model!!.toregister(AESUtils.encryptToken(phones), AESUtils.encryptToken(pass), code,
                            null, null)
                    }
                    2 -> {//忘记密码
                        model!!.tofindpass(AESUtils.encryptToken(phones), AESUtils.encryptToken(pass), code)
                    }
                    3 -> {//绑定号码

                        // Binding needs a stored login kind; if getBding returns any value other
                        // than 1 or 2, no request is sent.
                        if (spUtils!!.getBding() != -1) {
                            //1:微信2:QQ
                            var unionid = spUtils!!.unionid//联合ID
                            when (spUtils!!.getBding()) {
                                1-> {//微信
                                    // Model, Vendor and ppid are not declared in this class, so
                                    // they come from BaseActivity; each !! throws if its value is
                                    // null.
                                    model!!.tobindWeChat(AESUtils.encryptToken(unionid),Model!!,Vendor!!,ppid!!,
                                        AESUtils.encryptToken(phones),code)
                                }
                                2-> {//qq
                                    model!!.tobindQQ(AESUtils.encryptToken(unionid),Model!!,Vendor!!,ppid!!,
                                        AESUtils.encryptToken(phones),code)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Hides the fields that judge skips for the flow: registration needs no repeated password, and
    // binding needs no password at all.
    fun ed_text(type: Int) {

        var title: String? = null
        when (type) {
            1 -> {
                ed_again_password.visibility = View.GONE
                btn_send.text = "立即注册"
                title = "注册"
            }
            2 -> {
                btn_send.text = "确认修改"
                title = "忘记密码"

            }
            3 -> {
                btn_send.text = "确认绑定"
                ed_password.visibility = View.GONE
                ed_again_password.visibility = View.GONE
                title = "绑定号码"
            }
        }
        tv_title.text = title
    }

    // Checks run in order and the first failure shows its message and stops. For example, type 1
    // with password "12345" fails the length check, while "123456" passes without comparing the
    // repeat. Type 2 with "123456" and a repeat of "123457" fails the final comparison.
    fun judge(type: Int): Boolean {
        var phones = ed_phone.text.toString().trim()
        var code = ed_code.text.toString().trim()
        var pass = ed_password.text.toString().trim()
        var again = ed_again_password.text.toString().trim()
        if (!RegexUtils.isMobileNO(phones)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        // Binding needs only the phone and the code, so password rules are skipped.
        if (type == 3) {
            return true
        }
        if (pass.isEmpty()) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (pass.isNotEmpty() && pass.length < 6) {
            ToastUtils.showShort("密码必须不少于6位")
            return false
        }

        if (type == 1) {
            return true
        }
        if (again != pass) {
            Toast.makeText(this, "请确认两次输入的密码是相同的", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun initData() {
    }
    // A result code of 0 means success; any other code is shown together with model.msgs as the
    // message.
    private val getfindpassObserve = Observer<Int> { t ->
        disDialog()
        val tipDialogVIew = TipDialogVIew(this)
        when {
            t == null || t != 0 -> {
                tipDialogVIew!!.showDialog(t!!, model!!.msgs)
            }
            else -> {
                // Only on success does a tap on the dialog close the screen; after a failure the
                // form stays open for another try.
                tipDialogVIew!!.showDialog(t!!, "修改成功")
                tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                    override fun Click(s: String?) {
                        finish()
                    }
                })
            }
        }
    }
    private val getregisterObserve = Observer<Int> { t ->
        disDialog()
        var tipDialogVIew = TipDialogVIew(this@ForgetActivity)
        when {
            t == null || t != 0 -> {
                //失败
                tipDialogVIew!!.showDialog(t!!, model!!.msgs)
            }
            else -> {
                //成功
                tipDialogVIew!!.showDialog(t!!, "注册成功")
                tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                    override fun Click(s: String?) {
                        var intent=Intent()
                        // The registration result is handed back to the calling screen under "key"
                        // with RESULT_OK before finishing.
                        intent.putExtra("key", model!!.registerdata!!.value!!)
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                })

            }
        }
    }
    //绑定微信
    private val bindWechattypeObserve = Observer<Int> { t ->
        disDialog()
        val tipDialogVIew = TipDialogVIew(this)
        when {
            t == null || t != 0 -> {
                tipDialogVIew!!.showDialog(t!!, model!!.msgs)
            }
            else -> {
                tipDialogVIew!!.showDialog(t!!, "绑定成功")
                tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                    override fun Click(s: String?) {
                        var intent=Intent()
                        // Same pattern as registration, but returns the WeChat bind data and
                        // dismisses the tip dialog before finishing.
                        intent.putExtra("key", model!!.bindWeChatdata!!.value!!)
                        setResult(Activity.RESULT_OK,intent)
                        tipDialogVIew.dismiss()
                        finish()
                    }
                })
            }
        }

    }
    //绑定QQ
    private val bindQQtypeObserve = Observer<Int> { t ->

        disDialog()
        val tipDialogVIew = TipDialogVIew(this)
        when {
            t == null || t != 0 -> {
                tipDialogVIew!!.showDialog(t!!, model!!.msgs)
            }
            else -> {
                tipDialogVIew!!.showDialog(t!!, "绑定成功")
                tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                    override fun Click(s: String?) {
                        var intent=Intent()
                        // Mirrors the WeChat observer, returning the QQ bind data instead.
                        intent.putExtra("key", model!!.bindQQdata!!.value!!)
                        setResult(Activity.RESULT_OK,intent)
                        tipDialogVIew.dismiss()
                        finish()
                    }
                })
            }
        }

    }
}
