/*
 * Lets the user withdraw part of a locally cached balance and bind an Alipay payout account.
 * initID wires the amount field and the submit button. The submit path checks the amount against
 * the cached balance and the fixed limits, calls the view model, and on success lowers the cached
 * balance. initData fetches the bound account, and if there is none it makes the account row open
 * the binding dialog, whose input goes to bindAliPay. bddialog is created in initID and must exist
 * before that row is clicked.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bridge.state.WalletViewModel
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.views.BdAliPayDialogVIew
import com.jalvovan.tbr.views.TipDialogVIew

class WithdrawalActivity : BaseActivity(){
    private val mWalletViewModel: WalletViewModel by viewModels()
    private var bddialog: BdAliPayDialogVIew? = null
    private var ali_phone = ""
    private var ali_name = ""

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_withdrawal)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.appbar_title).text = "提现"

    }

    override fun initID() {
        bddialog = BdAliPayDialogVIew(this)
        findViewById<EditText>(R.id.ed_money).setText("")

        findViewById<TextView>(R.id.tv_balaner).text="可提现的余额为"+spUtils!!.money+"元  "

        BaseTools.setPoint(findViewById<EditText>(R.id.ed_money), 2)

        findViewById<TextView>(R.id.tv_all_carsh).setOnClickListener {
            // Fills in the whole cached balance, which still goes through the checks below. A
            // balance of 20000 is rejected by the 10000 cap.
            findViewById<EditText>(R.id.ed_money).setText(spUtils!!.money.toString())
        }


        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            val s=findViewById<EditText>(R.id.ed_money)
            val i = s.text.toString().trim()


            if(i.isEmpty()){
                Toast.makeText(this,"提现余额不能为空",Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            // The checks run in this order: empty, over balance, below 100, above 10000. With a
            // balance of 50, entering 80 shows the insufficient-balance message, not the minimum
            // message.
            if(i.toDouble()>spUtils!!.money.toDouble()){
                Toast.makeText(this,"提现余额不足，当前余额为"+spUtils!!.money,Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            if(i.toDouble()<100){
                Toast.makeText(this,"提现余额不能低于100",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(i.toDouble()>10000){
                Toast.makeText(this,"提现余额不能大于1万元",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            showDialog("加载中")
            mWalletViewModel.requestWithdrawal(i).observe(this) {
                disDialog()
                val tipDialog = TipDialogVIew(this)
                if (it.isSuccess) {
                    tipDialog.showDialog(0, "提交成功\n正在审核中")
                    // The cached balance is lowered locally by the submitted amount. For example,
                    // 500 minus 150 is stored as "350.0", because it is a Double converted to a
                    // string.
                    spUtils!!.money=(spUtils!!.money.toDouble()-i.toDouble()).toString()
                    // RESULT_OK is set and the screen closes only when the success tip is
                    // confirmed.
                    tipDialog.setClick_event {
                        setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    tipDialog.showDialog(1, it.msg)
                }


            }
        }

    }

    override fun initData() {


        // 获取支付宝账号
        mWalletViewModel.requestGetAliPayAccount().observe(this) {
            // A null result means no Alipay account is bound yet.
            if(it==null){
                //没有绑定支付宝
                findViewById<TextView>(R.id.tv_banding).text = "去绑定"
                findViewById<LinearLayout>(R.id.db_alipay).setOnClickListener {
                    bddialog!!.showDialog()
                    // The callback's first value is kept as the phone and its second as the name.
                    // They are passed to bindAliPay as name = s1 and account = s.
                    bddialog!!.setClick_event { s: String?, s1: String? ->
                        ali_phone = s!!
                        ali_name  = s1!!

                        showDialog("正在绑定中")
                        bindAliPay(s1, s)
                    }
                }
            }else{
                //绑定支付宝
                findViewById<TextView>(R.id.tv_banding).text = it.name+":"+it.account
            }
        }
    }


    fun bindAliPay(name:String,account:String){
        mWalletViewModel.requestBindAliPayAccount(name, account).observe(this){
            disDialog()
            val tipDialog = TipDialogVIew(this)
            if (it.isSuccess) {
                tipDialog.showDialog(0, "绑定成功")
                // Re-fetching the account makes the label show name:account from the server.
                initData()
                bddialog!!.dismiss()
                // Replaces the click handler with a no-op, so the bound row no longer opens the
                // binding dialog.
                findViewById<LinearLayout>(R.id.db_alipay).setOnClickListener {}

            } else {
                tipDialog.showDialog(1, it.msg)
            }
        }
    }
}
