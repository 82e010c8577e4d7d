/*
 * Shows the wallet balance and a grid of recharge options, and opens a web payment screen for the
 * option the user picks. On create, the recharge list is parsed from a cached JSON string in
 * SpUtils if there is one; otherwise it is requested through WalletViewModel. Either path ends in
 * initAdapter, whose callback writes typeId and payMoney, and the pay dialog later reads typeId to
 * build its URL. The balance text is refreshed from the user-info request on every resume, and
 * from spUtils.money when the withdrawal screen returns. An Alipay SDK payment runs on a worker
 * thread and reports back through mHandler, and the top-level function builds a WeChat pay model
 * from server-issued fields.
 */
package com.jalvovan.tbr.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.RechargeAdapter
import com.jalvovan.tbr.bean.RechargeBean
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.WalletViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.views.PayDialogFr
import com.vondear.rxfeature.module.alipay.PayResult
import com.vondear.rxfeature.module.wechat.pay.WechatPayModel
import com.vondear.rxfeature.module.wechat.pay.WechatPayTools
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener
import java.math.BigDecimal
import java.util.TreeMap

class WalletActivity : BaseActivity() {

    private val mWalletViewModel: WalletViewModel by viewModels()
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()

    private var adapter: RechargeAdapter? = null
    /**
     * Set by aliPay and read by mHandler when the SDK result arrives, so it must be assigned
     * before that message is handled.
     */
    private var sOnSuccessAndErrorListener: OnSuccessAndErrorListener? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wallet, mWalletViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removing the saved fragment state before super.onCreate stops the framework from
        // restoring fragments such as the pay dialog when the activity is recreated.
        if (null != savedInstanceState) {
            savedInstanceState.remove("android:support:fragments")
        }
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen comes back to the foreground; on first start
        // this follows the call at the end of initData.
        getUserInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removed after super so the fragment key, which super has just written, never reaches the
        // stored bundle.
        outState.remove("android:support:fragments")
    }

    private var rechargeList = ArrayList<RechargeBean>()
    private var payMoney: String = ""
    /**
     * Stays empty until the user picks an item in the grid and the adapter callback fills it in.
     */
    var typeId: String = ""
    private fun initView() {

        findViewById<TextView>(R.id.tv_withdrawal).visibility = if (spUtils.sex == "2") View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.appbar_title).text = "钱包管理"
        findViewById<TextView>(R.id.appbar_wallet_record).setOnClickListener {
            val intent = Intent(this, WalletRecordActivity::class.java).putExtra("type", 0)

            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_withdrawal).setOnClickListener {
            val intent = Intent(this, WithdrawalActivity::class.java)

            // Request code 1 is the one onActivityResult checks before it rereads the balance.
            startActivityForResult(intent, 1)
        }
        // The balance is rounded half-up to two places, so "12.345" shows as "12.35" and "5" as
        // "5.00". A stored value that is not numeric makes the BigDecimal constructor throw.
        findViewById<TextView>(R.id.tv_money).text = BigDecimal(spUtils.money).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        findViewById<TextView>(R.id.btn_login).setOnClickListener {


            // A new dialog is made on each tap. Both callbacks open BasePayActivity with a server
            // URL that carries typeId and the user id, and they differ only in endpoint, ptype and
            // title. Dismissing with state loss allowed avoids an exception if the activity has
            // already saved its state.
            val fr = PayDialogFr()
            fr.show(supportFragmentManager, "FS")
            fr.setClick_event(object : PayDialogFr.Click_event {
                override fun WXPay_S() {
                    val intent = Intent()
                    intent.putExtra(
                        "url",
                        BuildConfig.BASE_HTTP_URL + "/api/pay/suningWxH5?id=" + typeId + "&uid=" + spUtils.id + "&useat=1&ptype=7"
                    )
                    intent.setClass(
                        applicationContext,
                        BasePayActivity::class.java
                    )
                    intent.putExtra(
                        "lhd_title",
                        "微信支付"
                    )
                    startActivity(intent)

                    fr.dismissAllowingStateLoss()
                }

                override fun Alipay_S() {
                    val intent = Intent()
                    intent.putExtra(
                        "url",
                        BuildConfig.BASE_HTTP_URL + "/api/pay/suningAliH5?id=" + typeId + "&uid=" + spUtils.id + "&useat=1&ptype=10"
                    )
                    intent.setClass(
                        applicationContext,
                        BasePayActivity::class.java
                    )
                    intent.putExtra(
                        "lhd_title",
                        "支付宝支付"
                    )
                    startActivity(intent)

                    fr.dismissAllowingStateLoss()
                }
            })

        }
    }

    /**
     * Returns true when any installed activity resolves a VIEW intent for this URI scheme.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName: ComponentName? = intent.resolveActivity(packageManager)
        return componentName != null
    }

    private fun aliPay(alipayRsaPrivate: String, onRxHttp: OnSuccessAndErrorListener) {
        sOnSuccessAndErrorListener = onRxHttp
        // payV2 blocks while the payment runs, so it is called off the main thread, and its result
        // is posted to mHandler.
        val thread = Thread {
            val alipay = PayTask(this)

            val result: Map<*, *> = alipay.payV2(alipayRsaPrivate, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        thread.start()
    }

    private val SDK_PAY_FLAG = 1
    /**
     * Handler() with no arguments binds to the looper of the thread that builds the activity, so
     * handleMessage and the listener calls run on the main thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    payResult.result

                    val resultStatus = payResult.resultStatus  // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {


                        sOnSuccessAndErrorListener!!.onSuccess(resultStatus)


                    } else {
                        sOnSuccessAndErrorListener!!.onError(resultStatus)

                    }


                }
            }
        }
    }

    private fun getUserInfo() {
        mUserInfoRequestViewModel.requestUserInfo().observe(this, {
            // The money value is also copied into spUtils.money, so onActivityResult and the next
            // initView read the latest balance.
            spUtils.saveUserInfo(it)
            spUtils.money = it.me.money
            findViewById<TextView>(R.id.tv_money).text = BigDecimal(it.me.money).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
        )
    }

    private fun initAdapter() {



        // The adapter holds the same rechargeList instance, so a later clear or addAll on that
        // list changes the adapter's data.
        adapter = RechargeAdapter(rechargeList)
        adapter!!.getStringLinner(object : RechargeAdapter.OnStringLinner {
            override fun ongetString(sttname: String, type: Int) {
                // The integer type becomes the id string used in the pay URLs; for example, type 3
                // gives "3".
                typeId = type.toString() + ""
                payMoney = sttname
            }
        })


        findViewById<RecyclerView>(R.id.RecyclerView).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.RecyclerView).addOnItemTouchListener(object :
            OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A child click on any item passes that item's position to the adapter as the
                // selected one.
                adapter!!.setArrayBoolean(true, position)
            }
        })

        findViewById<RecyclerView>(R.id.RecyclerView).isNestedScrollingEnabled = false
    }

    private fun initData() {

        // The cached JSON wins whenever it is present, and no request is made in that case. Only
        // the network path reverses the list, so a server order of a, b, c is shown as c, b, a.
        if (SpUtils(this).rechargeList.isNotEmpty()) {
            rechargeList.clear()
            val gson: Gson = GsonBuilder().disableHtmlEscaping()
                .create()
          // The anonymous TypeToken carries the generic List<RechargeBean> type, which Gson cannot
          // get from a plain class literal.
          val  list = gson.fromJson<List<RechargeBean>>(SpUtils(this).rechargeList, object : TypeToken<List<RechargeBean?>?>() {}.type);

            rechargeList.addAll(list)
            initAdapter()
        } else {

            mWalletViewModel.requestGetRechargeList()
                .observe(this, { it ->
                    rechargeList.clear()
                    rechargeList.addAll(it!!)
                    rechargeList.reverse()

                    initAdapter()
                })
        }
        getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the withdrawal request is handled, and the balance is reread from spUtils whatever
        // the resultCode.
        if (requestCode == 1) {
            findViewById<TextView>(R.id.tv_money).text =
                BigDecimal(spUtils.money).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
    }
}

/**
 * The signature and prepay id come from the caller. The TreeMap keeps its keys sorted, but here it
 * only serves as the source of the nonce and timestamp for the model. The model is serialized to
 * JSON and passed with the app id to WechatPayTools.doWXPay, together with onRxHttp for the
 * result.
 */
fun wechatPayApp(
    mContext: Context,
    app_id: String,
    partner_id: String,
    sign: String,
    prepay_id: String,
    onRxHttp: OnSuccessAndErrorListener
) { //　微信支付
    val wxpayList = TreeMap<String, String>()
    wxpayList["appid"] = app_id
    wxpayList["noncestr"] = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS"
    wxpayList["package"] = "Sign=WechatPay"
    wxpayList["partnerid"] = (partner_id)
    wxpayList["prepayid"] = (prepay_id)
    // The timestamp is read once and reused in the model, so both hold the same value.
    wxpayList["timestamp"] = (WechatPayTools.getCurrTime())
    val model = WechatPayModel(
        app_id,
        partner_id,
        prepay_id,
        "Sign=WechatPay",
        wxpayList["noncestr"]!!,
        wxpayList["timestamp"]!!,
        sign
    )

    WechatPayTools.doWXPay(mContext, app_id, Gson().toJson(model), onRxHttp)
}
