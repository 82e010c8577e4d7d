/*
 * Shows an anchor's wallet: the balance, whether an Alipay account is bound, and links to
 * withdrawal, wallet records and a support chat. initData observes the bound-account query and
 * rewires the bind button, unbind button and withdrawal link depending on whether an account came
 * back, and it also loads the balance. Binding and unbinding go through view-model requests, and
 * on success they call initData again to redraw the layout. The codes 1 and 2 passed to
 * showDoubleButtonDialog select unbind or bind in doubleButtonDialogCallBack.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels

import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bridge.state.AnchorViewModel
import com.jalvovan.tbr.bridge.state.AnchorWalletViewModel
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.views.Anchor_BdAliPayDialogVIew
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.activity_anchor_wallet.*

class AnchorWalletActivity : BaseActivity() {

    private val mAnchorWalletViewModel: AnchorWalletViewModel by viewModels()
    private val mAnchorViewModel: AnchorViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_anchor_wallet)
        appbar_title.text = "我的钱包"
        appbar_back.setOnClickListener {
            finish()
        }
    }

    override fun initID() {
        // Both the bind button and the bound-account panel start hidden. The account query in
        // initData then decides which of them to show.
        btn_login.visibility = View.GONE
        ll_jiebang.visibility = View.GONE
        appbar_wallet_record.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WalletRecordActivity::class.java
                ).putExtra("type", 1)
            )
        }
        val spannableString = SpannableStringBuilder(
            "如有疑问，请咨询客服"
        )
        var what = ForegroundColorSpan(resources.getColor(R.color.App_theme))
        spannableString.apply {
            // Start 6 and end 10 (exclusive) cover the last four characters of the ten-character
            // hint, so only the words asking to consult support get the theme color.
            setSpan(
                what,
                6,
                10,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tv_lianxikefu.text = spannableString
        tv_lianxikefu.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ChatActivity::class.java
                ).putExtra("chatInfo", ChatInfo().apply {
                    chatName = "客服"
                    id = "-4000"
                })
            )
        }
    }


    override fun initData() {

        // A null result means no account is bound. Each branch sets all three click listeners, so
        // switching state after a bind or unbind replaces the handlers left over from the previous
        // state.
        mAnchorWalletViewModel.requestGetAnchorAliPayAccount().observe(this) {
            if (it != null) {
                btn_login.visibility = View.GONE
                ll_jiebang.visibility = View.VISIBLE
                bd_aliphone.text = "已绑定支付宝账号:${it.account}"
                bt_ali_jb.setOnClickListener { v ->
                    showDoubleButtonDialog("是否解绑支付宝账号", 1)
                }
                tv_withdrawal.setOnClickListener {
                    // Passes the balance text currently shown, which is the two-decimal value from
                    // the anchor-info observer once it has loaded. Request code 1 matches the
                    // check in onActivityResult.
                    startActivityForResult(
                        Intent(this, AnchorWithdrawalActivity::class.java).putExtra("money", tv_money.text.toString()), 1
                    )
                }
                btn_login.setOnClickListener {

                }
            } else {
                btn_login.visibility = View.VISIBLE
                ll_jiebang.visibility = View.GONE
                tv_withdrawal.setOnClickListener {
                    showDoubleButtonDialog("请绑定支付宝账号", 2)
                }
                bt_ali_jb.setOnClickListener {
                }
                btn_login.setOnClickListener {
                    val mbdalipayDailog = Anchor_BdAliPayDialogVIew(this)
                    mbdalipayDailog.showDialog()
                    mbdalipayDailog.setClick_event(object : Anchor_BdAliPayDialogVIew.Click_event {
                        override fun Click(account: String, name: String) {
                            showDialog("正在绑定中")
                            bindAnchorAliPay(name, account)
                        }
                    })
                }
            }
        }
        mAnchorViewModel.requestAnchorInfo().observe(this) {
            // Rounds half-up to two decimals, so a money value of 12.5 is shown as 12.50.
            tv_money.text = BigDecimal(it.money).setScale(2, RoundingMode.HALF_UP).toString()
        }
    }


    //绑定用户支付宝账号
    fun bindAnchorAliPay(name: String, account: String) {
        // disDialog closes the "binding" progress dialog that the caller opens before this call.
        // On success, initData re-queries the account, so the layout switches to the bound state.
        mAnchorWalletViewModel.requestBindAnchorAliPay(name, account).observe(this) {
            disDialog()
            if (it.isSuccess) {
                TipDialogVIew(this).showDialog(0, "绑定成功")
                initData()
            } else {
                TipDialogVIew(this).showDialog(1, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the withdrawal screen closes the wallet, including a cancel.
        if (requestCode == 1) {
            finish()
        }
    }

    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        // Code 1 comes from the unbind button and unbinds the account. Code 2 comes from the
        // withdrawal link when no account is bound and opens the bind form.
        when (dialog.code) {
            1 -> {
                // On success this calls initData, as binding does, so the layout returns to the
                // unbound state with its listeners.
                mAnchorWalletViewModel.requestUnbindAnchorAliPay().observe(this) {
                    if (it.isSuccess) {
                        TipDialogVIew(this).showDialog(0, "解绑成功")
                        initData()
                    } else {
                        TipDialogVIew(this).showDialog(1, it.msg)
                    }
                }
            }
            2 -> {
                var mbdalipayDailog = Anchor_BdAliPayDialogVIew(this)
                mbdalipayDailog.setClick_event(object : Anchor_BdAliPayDialogVIew.Click_event {
                    override fun Click(account: String, name: String) {
                        showDialog("正在绑定中")
                        bindAnchorAliPay(name, account)
                    }
                });
                mbdalipayDailog.showDialog()
            }
        }
        // The confirmation dialog is dismissed after either branch starts. Codes other than 1 and
        // 2 only dismiss it.
        dialog.dismiss()
    }
}
