/*
 * A withdrawal screen reads the available balance from the launching intent as text, validates the
 * amount the user types, and, after the user confirms in a dialog, asks LiveModel to submit it.
 * The submit result comes back as an integer through the extractMoneytype LiveData observer that
 * initView registers. That observer closes the loading dialog opened at submission and shows a tip
 * dialog with the outcome.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.LiveModel
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.views.Anchor_TXAliPayDialogVIew
import com.jalvovan.tbr.views.TipDialogVIew

class AnchorWithdrawalActivity : BaseActivity() {

    var model: LiveModel? = null

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_anchor_withdrawal)
        model = ViewModelProviders.of(this).get(LiveModel::class.java)
        model!!.extractMoneytype!!.observe(this, extractMoneytypeObserve)


        val back = findViewById<ImageView>(R.id.appbar_back)
        back.setOnClickListener { finish() }
        val title = findViewById<TextView>(R.id.appbar_title)
        title.text = "提现"
    }
    private val extractMoneytypeObserve = object : Observer<Int> {
        override fun onChanged(it: Int?) {
            disDialog()
            var tipDialog = TipDialogVIew(this@AnchorWithdrawalActivity)
            // A code of 0 counts as accepted and closes the screen when the tip is tapped; any
            // other code shows model.msgs as the message.
            if (it == 0) {
                tipDialog.showDialog(it!!, "提交成功\n正在审核中")
                tipDialog.setClick_event { finish() }
            } else {
                tipDialog.showDialog(it!!, model!!.msgs)
            }
        }
    }

    override fun initID() {

        var money = intent.getStringExtra("money")
        var ed_money =  findViewById<EditText>(R.id.ed_money)
        ed_money.setText("")
        findViewById<TextView>(R.id.tv_balaner).text ="可提现的余额为"+money+"元  "
        BaseTools.setPoint(ed_money, 2)
        findViewById<TextView>(R.id.tv_all_carsh).setOnClickListener { ed_money.setText(money.toString()) }
        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            // Checks run in order: empty, over balance, below 100, then above 10000. For example,
            // a balance of 50 with an input of 120 stops at the balance check before the minimum
            // check is reached.
            var inputMoney = ed_money.text.toString().trim()
            if (inputMoney.isEmpty()) {
                Toast.makeText(this, "提现余额不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Compare the requested amount against the stored balance, when it is known
            val balance = money?.toDoubleOrNull()
            // When the extra is missing or not numeric, balance is null and only the fixed 100 to
            // 10000 range applies.
            if (balance != null && inputMoney.toDouble() > balance) {
                Toast.makeText(this, "提现余额不足，当前余额为$money", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (inputMoney.toDouble() < 100) {
                Toast.makeText(this, "提现余额不能低于100", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (inputMoney.toDouble() > 10000) {
                Toast.makeText(this, "提现余额不能大于1万元", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            var confirmDialog = Anchor_TXAliPayDialogVIew(this)
            confirmDialog.showDialog(inputMoney)
            confirmDialog.setClick_event {
                // This loading dialog stays open until disDialog in the result observer closes it.
                showDialog("加载中")
                model!!.toextractMoney(inputMoney) }

        }
    }
}
