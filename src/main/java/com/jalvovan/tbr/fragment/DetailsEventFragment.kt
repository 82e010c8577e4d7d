/*
 * Shows one user's activities in a list on their profile page and lets the viewer sign up for one.
 * initData loads the activities through UserDetailViewModel into listdate, which initView binds to
 * a DetailsEventAdapter. Tapping an item child checks login, ownership and sex, then opens a
 * DoubleButtonDialog tagged with a Code value. doubleButtonDialogCallBack reads that code back to
 * pay through DetailsModel, open a chat, or open the VIP or login screen. The huodong fields carry
 * the tapped item from the click handler to that callback, and the join result returns through
 * joinActordertypeObserve.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.adapter.DetailsEventAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.bean.EventBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.module.DetailsModel
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.Serializable

/*
*用户主页活动
* */
class DetailsEventFragment : BaseFragment() {
    /**
     * Set only in the sex 1 branch, which is also the only place the BUY_EVENT dialog is shown, so
     * the !! read in the callback relies on that pairing.
     */
    var huodongId: Int?= null//活动id
    var huodongName = ""
    var huodongMoney = 0.0
    private val listdate: MutableList<EventBean> = ArrayList() //活动
    /**
     * Each dialog carries one of these codes so doubleButtonDialogCallBack can tell which action
     * was confirmed, so the values must stay distinct.
     */
    private object Code{
        const val BUY_EVENT = 1
        const val TRIP_TO_PRIVATE_CHAT = 2
        const val UPGRADE_VIP = 3
        const val LOGIN = 4
    }

    private var adapter_Event: DetailsEventAdapter? = null
    var model: DetailsModel? = null
    private val mUserDetailViewModel: UserDetailViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // model must exist before the observer and the BUY_EVENT path use model!!. Observing with
        // viewLifecycleOwner drops the observer when the view is destroyed.
        model = ViewModelProviders.of(this).get<DetailsModel>(DetailsModel::class.java)
        model!!.getJoinActordertype()!!.observe(viewLifecycleOwner, joinActordertypeObserve)
        return inflater.inflate(R.layout.fragment_details_event, container, false)
    }

    /*
    参与活动结果回调
    * */


    var joinActordertypeObserve = Observer<Int> { integer: Int? ->
        dissDialog()
        val tp = TipDialogVIew(context)
        // Zero means the join succeeded. Any other value shows model.msgs, and clicking that
        // dialog opens WalletActivity.
        if (integer!=0) {
            tp.showDialog(0, model!!.msgs)
            tp.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(s: String?) {
                    startActivity(Intent(context, WalletActivity::class.java))
                }
            })
        } else {
            tp.showDialog(0, "参与成功")
        }
    }

     override fun initData() { //进入页面获取活动
        // Both UserDetailsActivity.id and each emitted list are read with !!, so a null in either
        // throws. Each emission replaces the whole list.
        mUserDetailViewModel.requestGetUserActivities(UserDetailsActivity.id!!.toString()).observe(this, Observer {
            // Clearing and refilling keeps the same list object the adapter wraps, so
            // notifyDataSetChanged shows the new items.
            listdate.clear()
            listdate.addAll(it!!)
            adapter_Event!!.notifyDataSetChanged()
        })
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        // The adapter holds listdate itself, so positions in the click handler index listdate
        // directly.
        adapter_Event = DetailsEventAdapter(listdate)
        val emptyView = View.inflate(requireContext(), R.layout.module_empty, null)
        val tv = emptyView.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2)
        tv.text = "对方还没创建活动哦"
        adapter_Event?.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter_Event
        //参与活动
        adapter_Event!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, position: Int ->
            val userdate = adapter.data[position] as EventBean
            if (isLogin) {
                // Compares the item's creator with the logged-in uid to stop joining one's own
                // activity.
                if (userdate.uid == uid!!.toInt()) {
                    TipDialogVIew(context).showDialog(0, "不能参加自己的活动")
                } else {
                    // Sex 1 needs a valid membership to pay, sex 2 is sent to private chat, and
                    // any other value does nothing.
                    when (sex) {
                        1 ->
                            if (spUtils.vipdate.toInt() > System.currentTimeMillis() / 1000) { //会员有效期内
                                huodongId = listdate[position].id
                                huodongMoney = listdate[position].money
                                // The name is read from the tapped child view rather than from the
                                // bean.
                                huodongName = view.findViewById<TextView>(com.dravetia.dajiang.R.id.abf).text.toString()
                                showDoubleButtonDialog("您参与活动,将支付${listdate[position].money}钻石", Code.BUY_EVENT)
                            } else {
                                showDoubleButtonDialog("非会员无法参与活动，请前往开通会员", Code.UPGRADE_VIP)
                            }
                        2 -> {
                            huodongMoney = listdate[position].money
                            huodongName = view.findViewById<TextView>(com.dravetia.dajiang.R.id.abf).text.toString()
                            showDoubleButtonDialog("将私聊对方报名活动", Code.TRIP_TO_PRIVATE_CHAT)
                        }
                    }
                }
            } else {
                showDoubleButtonDialog("登录了才可以参与活动哦", Code.LOGIN)
            }
        })
    }

    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        // Every code falls through to the dismiss at the end, including the early return below.
        super.doubleButtonDialogCallBack(dialog)
        when (dialog.code) {
            Code.BUY_EVENT -> {
                // This loading dialog is closed by dissDialog in joinActordertypeObserve.
                showDialog("加载中")
                model!!.tojoinActorder(huodongId!!)
            }
            Code.TRIP_TO_PRIVATE_CHAT -> run {
                // Needs a "userinfo" UserInfoBean in the arguments, and requireArguments throws if
                // the fragment has none.
                val data: UserInfoBean = requireArguments().getParcelable<Parcelable>("userinfo") as UserInfoBean
                // Blocks the chat only when the profile user is an anchor and the local
                // anchor_status is 3.
                if (data.is_anchor == 1) {
                    if (spUtils.anchor_status == 3) {
                        ToastUtils.showShort("主播不能跟主播一起参加活动")
                        // This return leaves only the run block, so dialog.dismiss() at the end
                        // is still reached on this path.
                        return@run
                    }
                }
                val intent = Intent(context, ChatActivity::class.java)
                val chatInfo = ChatInfo()
                chatInfo.chatName = data.nick
                chatInfo.id = data.id
                // ChatInfo is passed as a Serializable extra together with the avatar from head.
                startActivity(intent.putExtra("chatInfo", chatInfo as Serializable)
                        .putExtra("chatAvatar", data.head))
            }
            Code.UPGRADE_VIP -> {
                startActivity(Intent(context, VipActivity::class.java))
            }
            Code.LOGIN -> {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        dialog.dismiss()
    }
}
