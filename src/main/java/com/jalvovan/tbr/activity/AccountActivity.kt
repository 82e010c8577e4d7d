/*
 * Shows and updates whether the account is bound to WeChat and QQ. The bind state lives in spUtils
 * flags, and initID copies them into bingWX and bingQQ and writes each label as bound or unbound.
 * LoginModel exposes four LiveData result codes, each watched by an observer registered in
 * initView. A code of 0 shows a success tip, stores the new flag and calls initID to redraw; any
 * other code shows model.msgs and leaves the flags alone. Unbinding starts in
 * doubleButtonDialogCallBack, and on the Google channel the WeChat and QQ rows are hidden.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.utils.isGoogleChannel
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew

/**
 * 账号设置
 */
class AccountActivity : BaseActivity() {
    /**
     * Filled from spUtils in initID; 1 means bound, and any other value, including this -1 start
     * value, is shown as 未绑定.
     */
    var bingWX = -1
    var bingQQ = -1

    var unionid = ""
    /**
     * Assigned in initView before any observer is registered; the observers read msgs through !!,
     * so it must be set before a LiveData can emit.
     */
    var model: LoginModel? = null

    //绑定微信
    private val bindWeChattypeObaserve = Observer<Int> { integer ->
        val tipDialogVIew = TipDialogVIew(this@AccountActivity)
        // A non-zero code is a failure: the text from model.msgs is shown and the stored flag is
        // not touched, so the label stays as it was.
        if (integer != 0) {
            tipDialogVIew.showDialog(integer, model!!.msgs)
            return@Observer
        }
        tipDialogVIew.showDialog(integer, "绑定成功")
        // The flag is stored before initID runs so the refresh reads the new value; e.g. code 0
        // stores 1, bingWX becomes 1 and the label turns to 已绑定.
        spUtils!!.setBingWX(1)
        initID()
    }

    //绑定qq
    private val bindQQtypeObaserve = Observer<Int> { integer ->
        val tipDialogVIew = TipDialogVIew(this@AccountActivity)
        if (integer != 0) {
            tipDialogVIew.showDialog(integer, model!!.msgs)
            return@Observer
        }
        tipDialogVIew.showDialog(integer, "绑定成功")
        spUtils!!.setBingQQ(1)
        initID()
    }
    private val unbindWeChattypeObaserve = Observer<Int> { integer ->
        val tipDialogVIew = TipDialogVIew(this@AccountActivity)
        if (integer != 0) {
            tipDialogVIew.showDialog(integer, model!!.msgs)
            return@Observer
        }
        tipDialogVIew.showDialog(integer, "解绑成功")
        // Storing 0 makes the next initID show WeChat as 未绑定.
        spUtils!!.setBingWX(0)
        initID()
    }
    private val unbindQQtypeObaserve = Observer<Int> { integer ->
        val tipDialogVIew = TipDialogVIew(this@AccountActivity)
        if (integer != 0) {
            tipDialogVIew.showDialog(integer, model!!.msgs)
            return@Observer
        }
        tipDialogVIew.showDialog(integer, "解绑成功")
        spUtils!!.setBingQQ(0)
        initID()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_account)
        model = ViewModelProviders.of(this).get(LoginModel::class.java)
        model!!.bindQQtype!!.observe(this, bindQQtypeObaserve)
        model!!.bindWeChattype!!.observe(this, bindWeChattypeObaserve)
        model!!.unBindQQtype!!.observe(this, unbindQQtypeObaserve)
        model!!.unBindWeChattype!!.observe(this, unbindWeChattypeObaserve)
        val appbar_tipe = findViewById<TextView>(R.id.appbar_title)
        appbar_tipe.text = "账号设置"
        val ll_back = findViewById<ImageView>(R.id.appbar_back)
        ll_back.setOnClickListener { finish() }
    }

    override fun initData() {
        // Hides the WeChat row and the QQ card; initID also hides bd_qq together with bd_wechat on
        // this channel.
        if (isGoogleChannel()) {//谷歌渠道
            val ll_wx = findViewById<LinearLayout>(R.id.ll_wx)
            ll_wx.visibility = View.GONE
            val cv_qq = findViewById<CardView>(R.id.bd_qq)
            cv_qq.visibility = View.GONE
        }
    }

    override fun initID() {
        bingWX = spUtils!!.bingWX
        bingQQ = spUtils!!.bingQQ
        if (bingWX == 1) {
            val tv_wx_bingding = findViewById<TextView>(R.id.wx_bingding)
            tv_wx_bingding.text = "已绑定"
        } else {
            val tv_wx_bingding = findViewById<TextView>(R.id.wx_bingding)
            tv_wx_bingding.text = "未绑定"
        }
        if (bingQQ == 1) {
            val tv_qq_bingding = findViewById<TextView>(R.id.qq_bingding)
            tv_qq_bingding.text = "已绑定"
        } else {
            val tv_qq_bingding = findViewById<TextView>(R.id.qq_bingding)
            tv_qq_bingding.text = "未绑定"
        }
        // setOnClickListener replaces any earlier listener, so calling initID again after each
        // bind result does not stack listeners.
        findViewById<View>(R.id.ed_phone).setOnClickListener { v -> startActivity(Intent(this@AccountActivity, EdPhoneActivity::class.java)) }
        if (isGoogleChannel()) {//谷歌渠道
            val cv_qq = findViewById<CardView>(R.id.bd_qq)
            cv_qq.visibility = View.GONE
            val cv_wechat = findViewById<CardView>(R.id.bd_wechat)
            cv_wechat.visibility = View.GONE
        }
    }

    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        // Code 1 unbinds WeChat and code 2 unbinds QQ; any other code only dismisses the dialog.
        // The outcome comes back through the unbind observers above.
        if (dialog.code == 1) {
            model!!.tounBindWeChat()
        }
        if (dialog.code == 2) {
            model!!.tounBindQQ()
        }
        dialog.dismiss()
    }
}
