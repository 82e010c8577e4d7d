/*
 * Shows another user's profile page. initData fetches the user by the "uid" extra; on success it
 * stores the result in homeitem, fills the header and buttons through initUserInfo, and builds the
 * three tab fragments through initListFragment; on failure it closes the page. A RadioGroup and a
 * ViewPager mirror each other through onCheckedChanged and MyPageChange, with initText styling the
 * selected tab. The video-call button passes a chain of checks before requesting a call, and the
 * callUser observer registered in initView either starts the call or shows the error. homeitem
 * must be set before any code that uses it with !!.
 */
package com.jalvovan.tbr.activity

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.network.connectionclass.ConnectionClassManager
import com.facebook.network.connectionclass.ConnectionQuality
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.TabSeekPagerAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bridge.request.TikTokRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.fragment.DetailsDataFragment
import com.jalvovan.tbr.fragment.DetailsEventFragment
import com.jalvovan.tbr.fragment.PostFragment
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.MediaSoundUtil
import com.jalvovan.tbr.utils.UIUtils
import com.jalvovan.tbr.views.TipDialogVIew
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.vondear.rxtool.RxNetTool
import com.vondear.rxtool.view.RxToast
import de.hdodenhof.circleimageview.CircleImageView

class UserDetailsActivity : BaseActivity() , RadioGroup.OnCheckedChangeListener {
    private var adapter: TabSeekPagerAdapter? = null
     /**
      * Null until the first successful fetch in initData, and replaced on every later fetch;
      * initAttention and initListFragment dereference it with !!.
      */
     var homeitem: UserInfoBean? = null
     /**
      * Receives the loaded user under "homeitem" in initUserInfo and becomes the arguments of the
      * data tab in initListFragment.
      */
     val bundle = Bundle()
    internal val mUserDetailViewModel :UserDetailViewModel by viewModels()
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()
    private val mTikTokRequestViewModel: TikTokRequestViewModel by viewModels()
    companion object {
        // Shared by every instance of this page. Each page sets it to its own "uid" extra when it
        // starts, and the tabs and the chat button read it from here.
        var id: String? = null
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start because id lives in the companion object, so another instance of
        // this page may have overwritten it in the meantime.
        id = intent.getStringExtra("uid")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_details)
        id = intent.getStringExtra("uid")
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        // Registered once here, so each result of requestCallUser from the call button lands in
        // this observer.
        mTikTokRequestViewModel.callUser.observe(this) {
            if (it.isSuccess()) {
                // homeitem is turned into a LiveBean by a JSON round trip, so only fields whose
                // JSON names match carry over.
                TRTCCallActivity.startCallSomeones(
                    this,
                    it.data!!,
                    GsonUtils.fromJson(GsonUtils.toJson(homeitem), LiveBean::class.java),
                    false
                )
                MediaSoundUtil.getInstance(MyApplicationLink.appContext).playRingSound()
            }else{
                val tipDialogVIew = TipDialogVIew(this)
                tipDialogVIew.showDialog(2, it.msg)
                // Only this result code gets a click action on the dialog, and that action opens
                // the wallet page; other failures only show the message.
                if ("-2" == it.code) {
                    tipDialogVIew.setClick_event {
                        startActivity(Intent(this, WalletActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Runs on every successful fetch, including the reload after a follow or unfollow, so all the
     * listeners below are set again each time.
     */
    private fun initUserInfo(homeitem: UserInfoBean) {
        bundle.putParcelable("homeitem",homeitem)
        GlideUtil.getInstance().loadImagehead(this, findViewById(R.id.iv_head), homeitem.head, true)
        GlideUtil.getInstance().loadBlurImage(this, findViewById(R.id.tv_data_bg), homeitem.head)
        if (homeitem.is_anchor == 1) {
            findViewById<ImageView>(R.id.iv_is_anchor).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_is_anchor).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_name).setText(homeitem.nick.replace("\n", ""))
        if (homeitem.birthday_y.isBlank()) {
            findViewById<TextView>(R.id.tv_yinli).visibility = View.GONE
        }
        // Builds a date from the birth year alone, e.g. "1995" becomes "1995-1-1", and shows the
        // age from that date with the 岁 suffix.
        findViewById<TextView>(R.id.tv_yinli).setText(BaseTools.getAgeByDateString(homeitem.birthday_y + "-1-1") + "岁")
        if (homeitem.statement.isBlank()) {
            findViewById<TextView>(R.id.tv_yinli2).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_yinli2).setText(homeitem.statement)
        }
        // Value 1 gets the VIP icon and the wages line, and value 2 gets the isreally badge and
        // the occupation line; any other value leaves the name and tv_yinli3 untouched.
        when (homeitem.sex) {
            1 -> {
                UIUtils.setVipIcon(this, findViewById<TextView>(R.id.tv_name),homeitem.vipdate,homeitem.viplevel)
                if (homeitem.wages.isNotBlank()) findViewById<TextView>(R.id.tv_yinli3).setText(homeitem.wages)
                else findViewById<TextView>(R.id.tv_yinli3).visibility = View.GONE
            }
            2 -> {
                UIUtils.setisreally(
                    this,
                    findViewById<TextView>(R.id.tv_name),
                    homeitem.isreally.toString()
                )
                if (homeitem.occupation.length > 0) findViewById<TextView>(R.id.tv_yinli3).setText(
                    homeitem.occupation
                )
                else {
                    findViewById<TextView>(R.id.tv_yinli3).visibility = View.GONE
                }
            }
        }
        findViewById<CircleImageView>(R.id.iv_head).setOnClickListener {
            ImagePicker.getInstance().setImagelogo(true).setImageSave(true)
                .startLiuLang(homeitem.head, this)
        }
        findViewById<LinearLayout>(R.id.btn_call_1v1).setOnClickListener {
            // The checks run in this order: connectivity, measured bandwidth, login, click speed,
            // calling oneself, then the anchor rule; the first one that fails shows a dialog and
            // stops, and only after all of them pass is a call requested.
            if (RxNetTool.isNetworkAvailable(this) && RxNetTool.isAvailable(this)) {
                val connectionClassManager: ConnectionClassManager = ConnectionClassManager.getInstance()
                // ConnectionClassManager rates bandwidth from samples it has already collected, so
                // this only blocks calls after it has judged the connection POOR.
                if (connectionClassManager.currentBandwidthQuality == ConnectionQuality.POOR) {
                    TipDialogVIew(this@UserDetailsActivity).showDialog(2, "您的网络环境较差，请改善您的网络环境后再试")
                    return@setOnClickListener
                }
                if (spUtils?.isLogin == 1) {
                    if (BaseTools.isFastClick()) {
                        TipDialogVIew(this@UserDetailsActivity).showDialog(2, "点的太快啦,慢一点。")
                        return@setOnClickListener
                    }
                    if (spUtils?.id == homeitem.id) {
                        TipDialogVIew(this@UserDetailsActivity).showDialog(2, "不能给自己打视频哦")
                        return@setOnClickListener
                    }
                    // Blocks the call when the current user's anchor_status is 3 and the target is
                    // also an anchor.
                    if (spUtils?.anchor_status == 3 && homeitem.is_anchor == 1) {
                        TipDialogVIew(this@UserDetailsActivity).showDialog(2, "同行是冤家，别联系了")
                        return@setOnClickListener
                    }
                    mTikTokRequestViewModel.requestCallUser(homeitem.id)
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            } else {
                TipDialogVIew(this@UserDetailsActivity).showDialog(
                    2, "网络错误,请连接上网络后使用")
            }
        }
        // Visible when the current user has anchor_status 3 or the viewed user is an anchor.
        findViewById<LinearLayout>(R.id.btn_call_1v1).visibility =
            if (spUtils?.anchor_status == 3||homeitem.is_anchor == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_attention).text =
            if (homeitem.islike == 0) "关注" else "已关注"
        initAttention()
        findViewById<TextView>(R.id.tv_attention).setOnClickListener {
            if (spUtils?.id == homeitem.id) {
                Toast.makeText(this, "关注自己干嘛", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The stored sex is read with !! and parsed as an Int, so a missing or non-numeric
            // value throws here instead of showing the toast.
            if (spUtils!!.sex!!.toInt() == homeitem.sex) {
                Toast.makeText(this, "你应该多关注异性", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (homeitem.islike == 0) {
                // Each click observes a new request; when it answers, initData reloads the whole
                // profile, and that reload refreshes islike, the label and the colour.
                mUserDetailViewModel.requestLikeUser(homeitem.id).observe(this) {
                    initData()
                    ToastUtils.showShort("关注成功")
                }
                initAttention()
            } else {
                mUserDetailViewModel.requestUnlikeUser(homeitem.id).observe(this) {
                    initData()
                    ToastUtils.showShort("取消关注")
                }
                initAttention()
            }
        }
        // This runs after the rule above, so the channel flag alone decides the call button's
        // final visibility.
        if (WelcomeActivity.boolean_Channel) {
            findViewById<LinearLayout>(R.id.btn_call_1v1).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_call_1v1).visibility = View.VISIBLE
        }
    }

    /**
     * Black text means not yet followed (islike 0); any other value uses the text_time colour.
     */
    internal fun initAttention() {
        if (homeitem!!.islike == 0) {
            findViewById<TextView>(R.id.tv_attention).setTextColor(resources.getColor(R.color.black))
        } else {
            findViewById<TextView>(R.id.tv_attention).setTextColor(resources.getColor(R.color.text_time))
        }
    }

    override fun initID() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        initViewPage()
        findViewById<LinearLayout>(R.id.btn_chat).setOnClickListener {
            // Compares the viewed id with the logged-in uid so that nobody opens a chat with
            // themselves.
            if (id == uid) {
                TipDialogVIew(this).showDialog(0, "和自己聊天干嘛")
                return@setOnClickListener
            }
            if (isLogin) {
                // When homeitem is still null, homeitem?.sex is null, and the null check on the
                // next line stops the click.
                if (homeitem?.sex == spUtils?.sex?.toInt()) {
                    TipDialogVIew(this).showDialog(0, "你应该多跟异性聊天")
                    return@setOnClickListener
                }
                if (homeitem == null) return@setOnClickListener
                // The chat page gets a ChatInfo holding the target's id and nickname, plus the
                // avatar URL as a separate extra.
                startActivity(
                    Intent(this, ChatActivity::class.java).putExtra(
                        "chatInfo", ChatInfo().apply {
                            id = homeitem?.id
                            chatName = homeitem?.nick
                        }
                    ).putExtra("chatAvatar", homeitem?.head)
                )
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    private fun initViewPage() {
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(MyPageChange())
        findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener(this)
    }

    private fun initListFragment() {
        // The tabs are built once; later reloads return here without replacing the fragments.
        if (adapter != null) return
        val list: ArrayList<Fragment> = ArrayList()
        val dataF = DetailsDataFragment().apply { arguments = bundle }
        val postFragment = PostFragment().apply {
            // Reads the shared companion id; if it is null, toString gives the text "null".
            arguments = Bundle().apply { putString("uid", UserDetailsActivity.id.toString()) }
        }
        val eventArgs = Bundle()
        eventArgs.putParcelable("userinfo", homeitem!!)
        // Page order is data, posts, events, matching a1s, a1q and a1r in onCheckedChanged and
        // onPageSelected.
        list.add(dataF)
        list.add(postFragment)
        list.add(DetailsEventFragment().apply { arguments = eventArgs })
        adapter = TabSeekPagerAdapter(
            supportFragmentManager,
            list
        )
        // With the limit equal to the page count (three), the ViewPager keeps every tab in memory.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = list.size
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // The first tab starts highlighted to match page 0.
        var button: RadioButton = findViewById(com.dravetia.dajiang.R.id.a1s)
        initText(button, true, this)
    }

    /**
     * Resets all three buttons to the plain style, then moves the pager to the page of the checked
     * button and highlights that button.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        var button: RadioButton = findViewById(com.dravetia.dajiang.R.id.a1s)
        initText(button, false, this)
        button = findViewById(com.dravetia.dajiang.R.id.a1q)
        initText(button, false, this)
        button = findViewById(com.dravetia.dajiang.R.id.a1r)
        initText(button, false, this)
        when (checkedId) {
            com.dravetia.dajiang.R.id.a1q -> {
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1)
                val btn: RadioButton = findViewById(com.dravetia.dajiang.R.id.a1q)
                initText(btn, true, this)
            }
            com.dravetia.dajiang.R.id.a1r -> {
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(2)
                val btn: RadioButton = findViewById(com.dravetia.dajiang.R.id.a1r)
                initText(btn, true, this)
            }
            com.dravetia.dajiang.R.id.a1s ->
            {
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0)
                val btn: RadioButton = findViewById(com.dravetia.dajiang.R.id.a1s)
                initText(btn, true, this)
            }
        }
    }

    inner class MyPageChange : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Checking a button here fires onCheckedChanged, which moves the pager to the page already
         * showing, so a swipe and a tap end in the same state.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> findViewById<RadioButton>(com.dravetia.dajiang.R.id.a1s).isChecked = true
                1 -> findViewById<RadioButton>(com.dravetia.dajiang.R.id.a1q).isChecked = true
                2 -> findViewById<RadioButton>(com.dravetia.dajiang.R.id.a1r).isChecked = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * 根据状态设置按钮效果
     * @param view
     * @param flag
     * @param context
     */
    fun initText(view: RadioButton, flag: Boolean, context: Context) {
        // The gradient runs diagonally from (0,0) to the view's current width and height, so it
        // uses the size the button has at the moment of the call.
        if (flag) {
            view.textSize = 24.0f
            val linearGradient = LinearGradient(
                0f, 0f, view.width.toFloat(), view.height.toFloat(),
                context.resources.getColor(R.color.qipao_star),
                context.resources.getColor(R.color.qipao_end),
                Shader.TileMode.CLAMP
            )
            view.paint.setShader(linearGradient)
            view.typeface = (Typeface.DEFAULT_BOLD)
            view.invalidate()
        } else {
            // The unselected state still sets a shader, but with black at both ends, which
            // replaces any gradient left from a selected state.
            val linearGradient = LinearGradient(
                0f, 0f, view.width.toFloat(), view.height.toFloat(),
                context.resources.getColor(R.color.black),
                context.resources.getColor(R.color.black),
                Shader.TileMode.CLAMP
            )
            view.textSize = 16.0f
            view.paint.setShader(linearGradient)
            view.typeface = (Typeface.DEFAULT)
        }
    }

    /**
     * 请求数据
     */
    override fun initData() {
        // A missing extra becomes an empty id. Every call registers a new observer, including the
        // calls made after following or unfollowing.
        mUserInfoRequestViewModel.requestGetUserInfoById(intent.getStringExtra("uid") ?: "").observe(
            this
        ) {
            if (it.isSuccess()) {
                homeitem = it.data
                initUserInfo(homeitem!!)
                initListFragment()
            } else {
                // A failed load closes the page and shows an error toast instead of leaving a
                // half-filled profile.
                finish()
                RxToast.error("暂时无法获取到用户信息\n有可能是您的网络信号较弱")
            }
        }
    }
}
