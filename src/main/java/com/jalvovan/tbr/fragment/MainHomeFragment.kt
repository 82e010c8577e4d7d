/*
 * Hosts the home screen's two-tab pager and the anchor online switch, and wires both to view
 * models shared with the activity. initViewModel must run before getDataBindingConfig and
 * addObserver, because both read the lateinit view models it fills. initViewPage builds the pager
 * from the one-to-one and home fragments according to WelcomeActivity.boolean_Channel, and the
 * switcher-config observer can adjust the tabs later. Page swipes and radio checks both write the
 * selected tab id into currentSelectedTab. Flipping the online switch stores the new state and
 * runs liveStatusChange, which checks login, anchor status, network and overlay permission before
 * asking for a status change, while an instant-messaging listener unchecks the switch when an
 * offline notice arrives.
 */
package com.jalvovan.tbr.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.JsonUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.adapter.MainHomeTabSeekPagerAdapter
import com.jalvovan.tbr.bean.ConfigBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.HomepageViewModel
import com.jalvovan.tbr.bridge.state.MainViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.isHuaweiChannel
import com.jalvovan.tbr.utils.isVivoChannel
import com.jalvovan.tbr.views.ButtomTipDialogView
import com.jalvovan.tbr.views.OnDoubleClickListener
import com.lljjcoder.style.citypickerview.CityPickerView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxNetTool
import ezy.assist.compat.SettingsCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own RadioGroup listener, registered on the tab group in initView.
 */
class MainHomeFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    private lateinit var mHomepageViewModel: HomepageViewModel
    private lateinit var mHomepageRequesterViewModel: HomepageRequesterViewModel
    /**
     * Shared preference store; every user field in the certification observer is written through
     * it.
     */
    private val spUtils = SpUtils.INSTANCE
    private lateinit var mMainViewModel: MainViewModel
    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var tips: ButtomTipDialogView
    /**
     * Unlike the three view models above, this one is scoped to the fragment itself, not the
     * activity.
     */
    private val mUserInfoRequestViewModel by viewModels<UserInfoRequestViewModel>()

    /**
     * All three come from the activity, so other fragments of the same activity get the same
     * instances.
     */
    override fun initViewModel() {
        mHomepageViewModel = getActivityViewModel(HomepageViewModel::class.java)
        mHomepageRequesterViewModel =
            getActivityViewModel(HomepageRequesterViewModel::class.java)
        mMainViewModel = getActivityViewModel(MainViewModel::class.java)
    }

    override fun addObserver() {
        // The live switcher's visibility follows each login result, whether true or false.
        sharedViewModel.loginSuccess.observe(this@MainHomeFragment, Observer<Boolean> {
            mHomepageViewModel.liveSwitcherIsVisibility.set(it)
        })
        sharedViewModel.anchorCertificationSuccess.observe(this@MainHomeFragment, Observer<String> {
            // Each certification event requests fresh user info and mirrors the returned user into
            // preferences and sharedViewModel.currentUserInfo.
            mUserInfoRequestViewModel.requestUserInfo()
                .observe(this@MainHomeFragment, Observer<UsersBean> {
                    spUtils.saveUserInfo(it)
                    spUtils.isLogin = 1
                    sharedViewModel.currentUserInfo.set(it)
                    spUtils.phone = it.me.user
                    // Head and nickname are overwritten only with non-blank values, so a blank
                    // server field keeps the value already stored.
                    if (it.me.head.isNotBlank()) {
                        spUtils.head = it.me.head
                    }
                    if (it.me.nick.isNotBlank()) {
                        spUtils.nikeName = it.me.nick
                    }
                    spUtils.birthday = it.me.birthday
                    spUtils.height = it.me.height
                    spUtils.weight = it.me.weight
                    // Numeric fields such as id, sex, the vip values and isreally are stored as
                    // strings.
                    spUtils.id = it.me.id.toString()
                    spUtils.sex = it.me.sex.toString()
                    spUtils.statement = it.me.statement
                    spUtils.occupation = it.me.occupation
                    spUtils.vipdate = it.me.vipdate.toString()
                    spUtils.viplevel = it.me.viplevel.toString()
                    spUtils.wages = it.me.wages
                    spUtils.isreally = it.me.isreally.toString()
                    spUtils.wechat = it.me.wechat
                    spUtils.information = it.me.information
                    spUtils.money = it.me.money

                    spUtils.province = it.me.province
                    spUtils.city = it.me.city
                    spUtils.area = it.me.area

                    spUtils.bingWX = it.me.bindwx
                    spUtils.bingQQ = it.me.bindqq

                    spUtils.isPush = it.me.ispush
                    spUtils.isMessContent = it.me.isdetail
                    // Records the local time of this refresh in milliseconds.
                    spUtils.loginTime = System.currentTimeMillis()
                    spUtils.setanchor_status(it.me.anchor_status)
                    // Setting true last means loginSuccess observers, including the one above, run
                    // after the preferences are already filled.
                    sharedViewModel.loginSuccess.value = true
                })
        })

        // When show1v1 is "1" and the pager is still empty, the channel branch adds only homeFragment and
        // the other branch adds one2OneFragment and homeFragment. Either way, rb_one2one then ends up visible and selected.
        mHomepageRequesterViewModel.getAllSwitcherConfigResult.observe(this,object : Observer<ConfigBean> {
            override fun onChanged(configBean: ConfigBean) {

                // Any value other than the string "1", including an empty one, takes the else
                // branch.
                if (configBean.switch.show1v1 == "1") {
                    if (WelcomeActivity.boolean_Channel){
                        // The count check keeps a repeated config emission from adding the same
                        // pages a second time.
                        if (adapter?.count == 0) adapter?.addOne(homeFragment)
                        requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.GONE
                    }else{
                        if (adapter?.count == 0) {
                            adapter?.addOne(one2OneFragment)
                            adapter?.addOne(homeFragment)
                        }
                        requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.VISIBLE
                        requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).visibility = View.VISIBLE
                    }

                    requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.VISIBLE
                    // After either branch the one-to-one tab is selected, and notifyDataSetChanged
                    // lets the pager pick up pages added here.
                    mHomepageViewModel.currentSelectedTab.set(R.id.rb_one2one)
                    adapter?.notifyDataSetChanged()
                } else {
                    // Without the one-to-one feature, the selection moves to rb_jiaoyou and the
                    // one-to-one tab is hidden; the pager contents are left untouched.
                    mHomepageViewModel.currentSelectedTab.set(R.id.rb_jiaoyou)
                    requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility =
                        View.GONE
                }
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        // The integers are binding variable ids in the layout; the click proxy, the double-click
        // handler, the switch listener and the main view model are bound to them.
        return DataBindingConfig(R.layout.fragment_homemain, mHomepageViewModel)
            .addBindingParam(8, ClickProxy())
            .addBindingParam(11, OnDoubleClickListener(object :
                OnDoubleClickListener.DoubleClickCallback {
                override fun onDoubleClick() {
                    // A double tap calls homeFragment.initTop.
                    homeFragment.initTop()
                }
            }))
            .addBindingParam(7, AnchorOnlineSwitchListener())
            .addBindingParam(4, mMainViewModel)
    }

    override fun initData() {
        // Picker initialization runs on the IO dispatcher, off the main thread.
        launch(Dispatchers.IO) {
            mPicker.init(requireContext())
        }
    }

    override fun initView() {
        // MyPageChange keeps the tab selection in step with swipes, while this fragment's
        // onCheckedChanged handles taps on the radio group.
        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(MyPageChange())
        requireView().findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener(this)
        initViewPage()

        // Registered here and removed again in onDestroy.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mV2TIMAdvancedMsgListener)
        tips = ButtomTipDialogView(context)
        Log.e("渠道测试",WelcomeActivity.boolean_Channel.toString())
    }

    /**
     * Reuses an existing adapter and creates one only on the first call.
     */
    private fun initViewPage() {
        if (adapter == null) {
            adapter =
                MainHomeTabSeekPagerAdapter(childFragmentManager)

        }
        // homeFragment receives type 1 before it is added to the adapter.
        homeFragment.arguments = bundleOf("type" to 1)
        // rb_one2one starts out selected and visible; the channel branch below may hide it again.
        mHomepageViewModel.currentSelectedTab.set(R.id.rb_one2one)
        requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.VISIBLE
        // On these two channels the one-to-one tab gets a different label.
        if (isVivoChannel() || isHuaweiChannel()){
            requireView().findViewById<RadioButton>(R.id.rb_one2one).text = "视频聊天"
        }

        // With boolean_Channel set, the pager holds only homeFragment and the one-to-one tab is hidden.
        // Otherwise one2OneFragment is page 0 and homeFragment is page 1.
        if (WelcomeActivity.boolean_Channel){
            adapter?.addOne(homeFragment)
            requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.GONE
        }else{
            adapter?.addOne(one2OneFragment)
            adapter?.addOne(homeFragment)
            requireView().findViewById<RadioButton>(R.id.rb_one2one).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).visibility = View.VISIBLE
        }

        // Setting the off-screen limit to the page count keeps every page alive; with two pages
        // the limit is 2, and it is 0 when the adapter is null.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit =
            adapter?.count ?: 0
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
    }

    /**
     * Null until initViewPage runs; it is kept across view recreation, so pages added earlier stay
     * in it.
     */
    private var adapter: MainHomeTabSeekPagerAdapter? = null

    var mPicker = CityPickerView()

    /**
     * Both page fragments are created once per fragment instance and reused by every addOne call.
     */
    private val one2OneFragment = One2OneFragment()
    private val homeFragment = HomeFragment()

    /**
     * Stores the checked radio button id as the selected tab; the same field also receives ids
     * from the pager listener and the config observer.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        mHomepageViewModel.currentSelectedTab.set(checkedId)
    }

    inner class MyPageChange : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        /**
         * Page 0 maps to rb_one2one and page 1 to rb_jiaoyou; any other position leaves the
         * selection unchanged.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    mHomepageViewModel.currentSelectedTab.set(R.id.rb_one2one)
                }
                1 -> {
                    mHomepageViewModel.currentSelectedTab.set(R.id.rb_jiaoyou)
                }
            }
        }
    }

    /**
     * Bound into the layout as a binding param, so the layout calls its methods.
     */
    inner class ClickProxy {
        fun clickFilter() {

            // A logged-in user triggers MainActivity.starDraw, which requires the host activity to
            // be MainActivity for the cast; a guest is sent to LoginActivity.
            if (isLogin()) {
                (activity as MainActivity).starDraw()
            } else {
                startActivity(
                    Intent(
                        context,
                        LoginActivity::class.java
                    )
                )
            }
        }
    }

    private val mV2TIMAdvancedMsgListener: V2TIMAdvancedMsgListener =
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                // Only custom elements from the sender id "Invisible" are examined; all other
                // messages are ignored.
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.userID == "Invisible") {
                    // The custom payload bytes are decoded with the platform default charset, and
                    // the "type" key is read from the resulting JSON.
                    val customData = String(msg.customElem.data)
                    when (JsonUtils.getString(customData, "type")) {//用于自定义消息的类型
                        "LiveOffLine" -> {
                            // An offline notice unchecks the online switch in the main view model;
                            // other types do nothing.
                            mMainViewModel.liveSwitcherIsChecked.set(false)//关播
                        }
                    }
                }
            }
        }

    /**
     * The checks run in order, and the first one that fails returns early; for example, a
     * logged-in user whose anchor_status is 1 is sent to ApplyAnchorActivity with a toast, the
     * switch is unchecked and no request is sent.
     */
    private fun liveStatusChange() {
        // Without a stored token the toggle is ignored and the switch is unchecked.
        if(spUtils.token.isEmpty()){
            mMainViewModel.liveSwitcherIsChecked.set(false)
            return
        }
        // Any login flag other than 1 sends the user to LoginActivity.
        if(spUtils.isLogin != 1){
            mMainViewModel.liveSwitcherIsChecked.set(false)
            requireContext().startActivity(Intent(requireContext(),LoginActivity::class.java))
            return
        }
        // Only anchor_status 3 passes; any other value opens ApplyAnchorActivity.
        if(spUtils.anchor_status != 3){
            mMainViewModel.liveSwitcherIsChecked.set(false)
            requireContext().startActivity(Intent(requireContext(),ApplyAnchorActivity::class.java))
            Toast.makeText(requireContext(),"请前往成为主播",Toast.LENGTH_SHORT).show()
            return
        }
        // When offline, the switch widget is set to the opposite of the stored state instead of
        // unchecking the model, and a toast is shown.
        if(!RxNetTool.isNetworkAvailable(requireContext())){//判断网络是否连接
            requireView().findViewById<SwitchMaterial>(R.id.tb_anchor_online).isChecked = !mMainViewModel.liveSwitcherIsChecked.get()
            Toast.makeText(requireContext(),"网络错误,请连接上网络后使用",Toast.LENGTH_SHORT).show()
            return
        }

        RxDeviceTool.checkPermission(requireContext(), Context.APP_OPS_SERVICE)
        // The overlay-permission check depends on the manufacturer: a vivo status of 1, a failed
        // BaseTools.isAllowed on Xiaomi, or a failed canDrawOverlays on any other device shows the
        // tip dialog, whose click opens the overlay permission settings.
        when (RxDeviceTool.getBuildMANUFACTURER()) {
            "Vivo", "vivo" -> {
                if (BaseTools.getvivoBgStartActivityPermissionStatus(requireContext()) == 1) {
                    // If the dialog is already showing, the method returns without unchecking the
                    // switch.
                    if (tips.isShowing)return
                    tips.showDialog(7)
                    tips.setClick_event {//权限还没打开
                        BaseTools.toSettingOverlayPermission(requireContext())
                    }
                    mMainViewModel.liveSwitcherIsChecked.set(false)
                    return
                }
            }
            "Xiaomi"->{//小米手机
                if(!BaseTools.isAllowed(requireContext())){//权限还没打开
                    if (tips.isShowing)return
                    tips.showDialog(7)
                    tips.setClick_event {
                        BaseTools.toSettingOverlayPermission(requireContext())
                    }
                    mMainViewModel.liveSwitcherIsChecked.set(false)
                    return
                }
            }
            else -> {
                if(!SettingsCompat.canDrawOverlays(requireContext())){
                    if (tips.isShowing)return
                    tips.showDialog(8)
                    tips.setClick_event {//权限还没打开
                        BaseTools.toSettingOverlayPermission(requireContext())
                    }
                    mMainViewModel.liveSwitcherIsChecked.set(false)
                    return
                }
            }
        }
        // The switch is disabled before the request goes out, and the requested status is whatever
        // anchorLiveOnlineStatus holds at that moment.
        mHomepageViewModel.isOnlineSwitcherEnable.set(false)
        mHomepageRequesterViewModel.requestSetAnchorOnlineStatus(mMainViewModel.anchorLiveOnlineStatus.get())
    }

    /**
     * Pairs with the registration in initView, so the IM message manager stops calling this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mV2TIMAdvancedMsgListener)
    }

    /**
     * Passed to the layout as a binding param, so each check change of the bound switch runs here.
     */
    inner class AnchorOnlineSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // The new state is stored before liveStatusChange runs, so its checks can reset it to
            // false.
            mMainViewModel.liveSwitcherIsChecked.set(isChecked)
            liveStatusChange()
        }
    }
}
