/*
 * Shows one activity payment record and lets the user settle it. initView reads id, money and type
 * from the launching intent, shows the amount and hooks two EventModel LiveData results to
 * observers. initID reads the type set there, so it needs initView to have run first; type 0 keeps
 * the confirm-payment and apply-refund buttons, and any other type keeps agree-to-return and
 * refund. Confirm and return go through a two-button dialog whose callback calls EventModel, and
 * the observers close the screen after success. Both refund buttons open RefundActivity with
 * request code 1.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew

class Event_Record_DetailsActivity : BaseActivity() {
    var model: EventModel? = null
    /**
     * -1 means "not supplied"; the refund buttons and the dialog callback check for it before
     * acting.
     */
    var id: Int = -1// 活动ID
    var money: Int = -1// 款项
    var type: Int = -1// 类型, 决定显示哪组按钮


    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_event_record_details)

        model = ViewModelProviders.of(this).get(EventModel::class.java)
        // Observing with this activity as lifecycle owner ties both result streams to this
        // screen's lifecycle.
        model!!.setfinishActordertype!!.observe(this, setfinishActordertypeObserve)
        model!!.setrefuseActorderOKtype!!.observe(this, setrefuseActorderOKtypeObserve)
//      获取传输的参数
        if (intent.getIntExtra("id", -1) != -1) {
            id = intent.getIntExtra("id", -1)
        }
        if (intent.getIntExtra("money", -1) != -1) {
            money = intent.getIntExtra("money", -1)
        }
        if (intent.getIntExtra("type", -1) != -1) {
            type = intent.getIntExtra("type", -1)
        }
        // Money 50 shows "50 钻石"; with no money extra the text reads "-1 钻石".
        findViewById<TextView>(R.id.tv_money).text = money.toString() + " 钻石"
    }

    override fun initData() {
    }

    override fun initID() {
        findViewById<TextView>(R.id.appbar_title).text = "活动"
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            finish()
        }
//      根据类型显示不同的按钮
        if (type == 0) {
            findViewById<Button>(R.id.btn_agree).visibility = View.GONE
            findViewById<Button>(R.id.btn_agree_n).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.btn_confirm_money).visibility = View.GONE
            findViewById<Button>(R.id.btn_apply_refund).visibility = View.GONE
        }
//      打款按钮
        findViewById<Button>(R.id.btn_confirm_money).setOnClickListener {
            // Code 1 is matched in doubleButtonDialogCallBack to start the payment request.
            showDoubleButtonDialog("确认后,款项将打到对方账户", 1)
        }
//      申请退款
        findViewById<Button>(R.id.btn_apply_refund).setOnClickListener {
            // Unlike the refund button below, this one also sends the money amount.
            if (id != -1 && type != -1) startActivityForResult(Intent(this, RefundActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("type", type)
                    .putExtra("money", money)
                , 1)
        }
//      同意退回
        findViewById<Button>(R.id.btn_agree).setOnClickListener {
            showDoubleButtonDialog("确认后,款项将退回到对方账户", 2)
        }
//      退款
        findViewById<Button>(R.id.btn_agree_n).setOnClickListener {
            if (id != -1 && type != -1) startActivityForResult(Intent(this, RefundActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("type", type)
                , 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both refund buttons use request code 1, so a successful refund from either one closes
        // this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        if (dialog.code==1){//打款
            if (id != -1) {
                showDialog("打款中")
                model!!.toSetfinishActorder(id)
            }
        }else if (dialog.code==2) {// 2 退回
            if (id != -1) {
                showDialog("退回中")
                model!!.toSetrefuseActorderOK(id)
            }
        }
        // Runs for every code, including when id is -1 and no request is sent.
        dialog.dismiss()

    }

    /** 打款返回 **/
    private val setfinishActordertypeObserve = Observer<Int> { integer ->
        disDialog()
        var tipDialogVIew = TipDialogVIew(this)
        // A result of 0 is success, and tapping the tip closes this screen; any other value shows
        // model.msgs and keeps the screen open.
        if (integer == 0) {
            tipDialogVIew.showDialog(integer, "确认交易成功")
            tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(s: String) {
                    finish()
                }
            })

        } else {
            tipDialogVIew.showDialog(integer, model!!.msgs)
        }
    }


    /** 退回返回 **/
    private val setrefuseActorderOKtypeObserve = Observer<Int> { integer ->
        disDialog()
        var tipDialogVIew = TipDialogVIew(this)
        // Same handling as the payment observer: 0 closes on tap, otherwise model.msgs is shown.
        if (integer == 0) {
            tipDialogVIew.showDialog(integer, "退回成功")
            tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(s: String) {
                    finish()
                }
            })
        } else {
            tipDialogVIew.showDialog(integer, model!!.msgs)
        }
    }
}
