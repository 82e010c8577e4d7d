/*
 * Shows the membership center: the stored avatar and nickname, a status line, an action button and
 * a list of membership plans. User info is fetched on every resume, and each response saves the
 * membership date and level and reruns initID, which redraws the header and rebuilds the plan
 * list's adapter. Plans come from a JSON string cached in SpUtils or, when that is empty, from
 * ConfigInfoViewModel, and are shown in reverse order. Choosing a plan, or confirming dialog code
 * 3, stores its price, level and id in fields and opens PayDialogFr, whose buttons start
 * BasePayActivity with a payment URL built from the plan's cid and uid.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.OpenVipAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.OpenVipBean
import com.jalvovan.tbr.bean.VipDateBean
import com.jalvovan.tbr.bridge.request.ConfigInfoViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.VipViewModel
import com.jalvovan.tbr.bridge.state.WalletViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.TimeUtils
import com.jalvovan.tbr.utils.UIUtils
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.PayDialogFr
import com.jalvovan.tbr.views.TipDialogVIew
import com.vondear.rxfeature.module.alipay.PayResult
import com.vondear.rxtool.view.RxToast
import kotlinx.android.synthetic.main.activity_members.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipActivity : BaseActivity() {

    private val mWalletViewModel:WalletViewModel by viewModels()

    private val mUserInfoRequestViewModel by viewModels<UserInfoRequestViewModel>()

    private val mConfigInfoViewModel by viewModels<ConfigInfoViewModel>()

    private val mVipViewModel by viewModels<VipViewModel>()

    /**
     * Set to 1 when vipdate is "0" and to 0 otherwise, each time initID runs.
     */
    var vip_tip=-1

    /**
     * Shared by every adapter initAdapter creates, so a new adapter still shows rows loaded
     * earlier; after the reverse in initData, index 0 is the source list's last entry.
     */
    val imageList = ArrayList<OpenVipBean>()

    var adapter: OpenVipAdapter?=null

    /**
     * Hold the chosen plan; vip_money keeps its earlier value when the plan's money string is
     * empty.
     */
    var vip_money:Double =0.0
    var vip_type:Int =0
    var put_vip_id=-1

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_members)

        appbar_back.setOnClickListener { v -> finish() }
        appbar_title.text="会员中心"
        // The spUtils!! calls throw if spUtils is null.
        GlideUtil.getInstance().loadImagehead(this,iv_head, spUtils!!.head,true)
        tv_name.text=spUtils!!.nikeName

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets membership changes made on payment screens show up once
        // the new user info arrives.
        getUserInfo()
    }

    private fun getUserInfo() {
        //用户信息
        mUserInfoRequestViewModel.requestUserInfo().observe(
            this,
            Observer { userData ->
                spUtils?.saveUserInfo(userData)
                // Saved as strings, but initID parses them with toInt and toLong, so they must
                // hold numbers.
                spUtils?.vipdate = userData.me.vipdate.toString()
                spUtils?.viplevel = userData.me.viplevel.toString()
                initID()
            })
    }

    /**
     * payV2 blocks, so it runs on the IO dispatcher, and the toast is shown back on the launching
     * context; only the status string "9000" shows success, and every other status shows failure.
     */
    fun aliPay(alipay_rsa_private: String) {
        launch {
            val alipayResult = withContext(Dispatchers.IO) {
                PayTask(this@VipActivity).payV2(alipay_rsa_private, true )
            }
            val payResult = PayResult(alipayResult)
            val resultStatus = payResult.getResultStatus()
            if (TextUtils.equals(resultStatus, "9000")) {
                RxToast.success( "支付成功")
            } else {
                RxToast.error( "支付失败")
            }
        }


    }


    /**
     * Redraws the header from the saved vip fields: members get the icon, the remaining-time text
     * and a hidden button, while others see the button. The button's text and action then depend
     * only on whether vipdate is "0". setOnClickListener replaces the old listener, so repeated
     * calls do not stack handlers.
     */
    override fun initID() {

        if (UIUtils.isVip(this)){
            UIUtils.setVipIcon(this,tv_name, spUtils!!.vipdate.toInt(), spUtils!!.viplevel.toInt())
            tv_context.text="嗨！亲爱的${spUtils!!.nikeName}，你的会员${TimeUtils().setinday(spUtils!!.vipdate.toLong())}"
            tv_lijikaitong.visibility=View.GONE
        }else{
            tv_lijikaitong.visibility=View.VISIBLE
        }


        if (spUtils!!.vipdate=="0"){
            vip_tip = 1
            tv_lijikaitong.text = "领取1日会员体验"
            tv_lijikaitong.setOnClickListener { v ->
                if (isUserInfoCompleted()){
                    showDoubleButtonDialog("是否领取1日会员体验", 2)
                }
                else {
                    startActivity(
                        Intent(
                            this,
                            UserProfileEditActivity::class.java
                        ).putExtra("key_entrance", 1)
                    )
                }
            }
        }
        else {
            vip_tip = 0
            tv_lijikaitong.text = "立即开通"
            tv_lijikaitong.setOnClickListener { v ->
                showDoubleButtonDialog("是否立即开通1个月会员", 3)
            }
        }

        initAdapter()

    }


    /**
     * Runs from every initID call and makes a new adapter over imageList each time, replacing the
     * item click handler as well.
     */
    private fun initAdapter() {
        adapter = OpenVipAdapter(imageList)
        RecyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        RecyclerView.setAdapter(adapter!!)
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                if (imageList[i].money.isNotEmpty()){
                    vip_money = imageList[i].money.toDouble()
                }

                vip_type = imageList[i].level
                put_vip_id = imageList[i].id


                Log.e("HU", "===getUid===${uid}")
                Log.e("HU", "===cid===${imageList[i].cid}")
                popPayMethod(imageList[i].cid)
            }

        })
    }

    /**
     * Both payment choices build the same query, with cid, uid and useat=2, and differ only in
     * endpoint path and ptype; the Alipay intent also carries an lhd_title extra.
     */
    private fun popPayMethod(cid:String) {
        val fr = PayDialogFr()

        fr.setClick_event(object : PayDialogFr.Click_event{
            override fun WXPay_S() {
                val intent = Intent()
                intent.putExtra(
                    "url",
                    BuildConfig.BASE_HTTP_URL + "/api/pay/suningWxH5?id=${cid}&uid=${uid}&useat=2&ptype=7"
                )
                intent.setClass(
                    applicationContext,
                    BasePayActivity::class.java
                )
                fr.startActivity(intent)
                // dismissAllowingStateLoss lets the dialog close even if the activity state was
                // already saved, where a plain dismiss would throw.
                fr.dismissAllowingStateLoss()
            }

            override fun Alipay_S() {
                val intent = Intent()
                intent.putExtra(
                    "url",
                    BuildConfig.BASE_HTTP_URL + "/api/pay/suningAliH5?id=${cid}&uid=${uid}&useat=2&ptype=10"
                )
                intent.setClass(
                    applicationContext,
                    BasePayActivity::class.java
                )
                intent.putExtra("lhd_title","支付宝支付")
                fr.startActivity(intent)
                fr.dismissAllowingStateLoss()
            }

        })
        fr.show(getSupportFragmentManager(), "FS")
    }

    /**
     * Code 2 checks again that vipdate is still "0" before claiming the trial, then reruns initID
     * when the trial response arrives. Code 3 charges imageList[0], the first row shown. The
     * dialog is dismissed for every code, unknown ones included.
     */
    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        when (dialog.code) {


            2 -> {
                if (spUtils!!.vipdate=="0"){
                    mVipViewModel.requestOpenOneDayVip(this).observe(
                        this
                    ) { vipDateBean: VipDateBean? -> initID() //回调刷新
                    }
                }
            }

            3 -> {
                if (imageList[0].money.isNotEmpty()){
                    vip_money = imageList[0].money.toDouble()
                }

                vip_type = imageList[0].level

                popPayMethod(imageList[0].cid)
            }
            else -> {
            }
        }
        dialog.dismiss()
    }

    private fun openVip( vipStr:Int) {
        // On success the returned vipdate and viplevel are saved and initID redraws the screen; on
        // failure the server message is shown, and the tip dialog's click opens WalletActivity.
        mVipViewModel.requestOpenVip(vipStr).observe(this) {
                response ->
            val tipDialog = TipDialogVIew(this)
            if (response.isSuccess) {
                tipDialog.showDialog(0,"开通成功")
                spUtils!!.vipdate = response.data!!.vipdate.toString()
                spUtils!!.viplevel = response.data!!.viplevel.toString()
                initID()
            } else {
                tipDialog.showDialog(1, response.msg)
                tipDialog.setClick_event(object : TipDialogVIew.Click_event{
                    override fun Click(s: String) {
                        startActivity(Intent(this@VipActivity, WalletActivity::class.java))
                    }
                })
            }
        }


    }

    override fun initData() {
        // A non-empty cached plan string skips the network request; for example, a cached list A,
        // B, C is shown as C, B, A. A malformed string makes gson.fromJson throw.
        if (SpUtils(this).vipList.isNotEmpty()){
            imageList.clear()
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val list: List<OpenVipBean> = gson.fromJson(
                SpUtils(this).vipList,
                object : TypeToken<List<OpenVipBean>>() {}.type
            )
            imageList.addAll(list)
            imageList.reverse()
            adapter!!.notifyDataSetChanged()

        }else{
            mConfigInfoViewModel.requestGetVipList()
                .observe(this, Observer<List<OpenVipBean>> { vipList ->
                    imageList.clear()
                    imageList.addAll(vipList)
                    imageList.reverse()
                    adapter!!.notifyDataSetChanged()
                })
        }

        mVipViewModel.requestGetVipCount()
            .observe(this, Observer<String> { count ->   //开通人数回调
                if (!UIUtils.isVip(this)){
                    tv_context.text="嗨！亲爱的${spUtils!!.nikeName}，已有${count}人开通会员"
                }

            })

    }

}
