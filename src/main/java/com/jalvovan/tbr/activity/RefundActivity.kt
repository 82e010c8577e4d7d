/*
 * Sends a free-text request for one order through EventModel: a refund request when the intent's
 * type is 0, otherwise an appeal. initView reads the extras and subscribes to two result streams.
 * The send button shows a progress dialog and calls one model method, and the matching observer
 * closes it and shows a tip dialog. Status 0 is success, and dismissing that dialog returns
 * RESULT_OK to the caller.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.views.TipDialogVIew

class RefundActivity : BaseActivity() {
    var model: EventModel? = null
    /**
     * id stays the string "-1" when no order id was passed, and type stays -1 when no type was
     * passed.
     */
    var id="-1"
    var type=-1
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_refund)
        model = ViewModelProviders.of(this).get(EventModel::class.java)
        model!!.setrefuseActordertype!!.observe(this, setrefuseActordertypeObserve)
        model!!.setappealActordertype!!.observe(this, setappealActordertypeObserve)
        if (intent.getIntExtra("id",-1)!=-1){
            id = intent.getIntExtra("id",-1).toString()
        }
        if (intent.getIntExtra("type",-1)!=-1){
            type = intent.getIntExtra("type",-1)
        }
    }

    override fun initID() {
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        // type must already be read from the intent, so this depends on initView running first.
        if (type ==0){
            findViewById<TextView>(R.id.appbar_title).setText("申请退款")
        }else{
            findViewById<TextView>(R.id.appbar_title).setText("申诉")
        }
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            var et = findViewById<EditText>(R.id.ed_context)
            var str = et.text.toString()
            // Only an exactly empty string is rejected, so whitespace-only text is still sent.
            if(str ==""){
                Toast.makeText(this@RefundActivity,"申请内容不能为空",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // When either extra was missing, the click does nothing and shows no message.
            if (id !="-1"&&type !=-1){
                showDialog("提交中")
                if (type==0){
                    model!!.toSetrefuseActorder(id,str)
                }else{
                    model!!.toSetappealActorder(id,str)
                }
            }
        }
    }

    override fun initData() {
    }

    private var setrefuseActordertypeObserve: Observer<Int> = Observer {
        disDialog()
        var tipDialog = TipDialogVIew(this)
        if (it == 0) {
            tipDialog.showDialog(it, "提交成功，等待审核中")
            tipDialog.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(message: String) {
                    // -1 is the value of Activity.RESULT_OK.
                    setResult(-1)
                    finish()
                }
            })
        } else {
            // On a nonzero status the model's msgs text is shown and the activity stays open, so
            // the user can edit and resend.
            tipDialog.showDialog(it, model!!.msgs)
        }
    }
    private var setappealActordertypeObserve: Observer<Int> = Observer {
        disDialog()
        var tipDialog = TipDialogVIew(this)
        if (it == 0) {
            tipDialog.showDialog(it, "提交成功，等待审核中")
            tipDialog.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(message: String) {
                    setResult(-1)
                    finish()
                }
            })
        } else {
            tipDialog.showDialog(it, model!!.msgs)
        }
    }
}
