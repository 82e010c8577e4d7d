/*
 * Shows another user's profile details and photo album, and handles paid or free
 * burn-after-viewing pictures. On creation the fragment observes DetailsModel's media list and
 * media-destroy results and ChatRequestViewModel's ask results. initView fills the profile views
 * from the "homeitem" argument and builds the album grid. initData asks the model for the media
 * list. Taps on items and on the contact field route through confirmation dialogs. The codes those
 * dialogs carry are then handled in doubleButtonDialogCallBack.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.os.Bundle
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.VideoPlayActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.adapter.DetailPhotoAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.bean.MediaBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bridge.request.ChatRequestViewModel
import com.jalvovan.tbr.module.DetailsModel
import com.jalvovan.tbr.ui.chat.ConversationSp
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.UIUtils
import com.jalvovan.tbr.utils.isXiaoMiChannel
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * The photo adapter is built over listdate itself, so observers change the list in place and
 * notify, never reassign it.
 */
class DetailsDataFragment: BaseFragment(){
    private var adapter: DetailPhotoAdapter? = null
    var homeitem: UserInfoBean?=null
    private lateinit var mChatRequestViewModel: ChatRequestViewModel
    var model: DetailsModel?=null
    var positions:Int?=null
    /**
     * On a destroy result of 0, opens the picker on the returned destroy data, then reloads the
     * album through initData. Any other result shows model.msgs in a tip dialog.
     */
    var mediaDestroytypeObserve :Observer<Int> = Observer {
        if(it==0){
            ImagePicker.getInstance().setImageSave(false).setImagelogo(true).startLiuLang(model!!.getMediaDestroydata()!!.value,activity,5)
            initData()
        }else{
            TipDialogVIew(context).showDialog(1,model!!.msgs)
        }
    }
    /**
     * Uses adapter with !!, so a result must not arrive before initAdapter has run.
     */
    var mediatypeObserve :Observer<Int> = Observer {
        if(it!=null&&it==0){
            listdate.clear()
            // Replaces the album contents. Type 3 items are dropped only when isXiaoMiChannel() is
            // true and spUtils.appServerVersionCode is below 101. For example, at version 100 on
            // that channel, every type 3 entry is removed.
            listdate.addAll(model!!.getMediaData()!!.value!!.filter {
                !(isXiaoMiChannel() && spUtils.appServerVersionCode < 101 && it.type == 3)
            })
            // If the filtered list is empty, an empty view is set before notifying.
            if(listdate.isEmpty()){
                adapter!!.setEmptyView(getEmptyView("这个人很懒,没有上传过相册"))
            }
            adapter!!.notifyDataSetChanged()
        }
    }
    private val listdate = arrayListOf<MediaBean>()
    /**
     * Id of the type 3 item waiting for a dialog confirmation; -1 means none is pending.
     */
    var hongbaoid=-1
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        model=ViewModelProviders.of(this).get(DetailsModel::class.java)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        model!!.getMediatype()!!.observe(viewLifecycleOwner,mediatypeObserve)
        model!!.getMediaDestroytype()!!.observe(viewLifecycleOwner,mediaDestroytypeObserve)


        mChatRequestViewModel = ViewModelProviders.of(this)[ChatRequestViewModel::class.java]
        // The toast is shown for every result. Only when issend is 1 are the chat name and avatar
        // of homeitem stored in ConversationSp.
        mChatRequestViewModel.askUserInfoResult.observe(viewLifecycleOwner,{
            ToastUtils.showShort("已私信对方，请等待回复")
            if(it.issend==1){
                val sp = ConversationSp()
                sp.setChatName(ChatInfo().apply {
                    id = homeitem?.id
                    chatName = homeitem?.nick
                })
                // Unlike the safe calls just above, this line needs homeitem to be non-null.
                sp.setChatAvatar(homeitem!!.id,homeitem!!.head)
            }
        })

        return inflater.inflate(R.layout.fragment_details_data, container, false)
    }
    override fun initView(v: View, savedInstanceState: Bundle?) {
        // If the "homeitem" argument is missing, the whole profile block is skipped, but
        // initAdapter below still runs.
        if(requireArguments().getParcelable<UserInfoBean>("homeitem")!=null){
            homeitem= requireArguments().getParcelable("homeitem")
            // Sex 1 shows income from wages and sex 2 shows occupation. A blank value becomes a
            // clickable span that asks the user for it. Any other sex value leaves these views
            // untouched.
            when(homeitem!!.sex){
           1->{
               requireView().findViewById<TextView>(R.id.tv_sex).text="男"
               requireView().findViewById<TextView>(R.id.tv_zhiyeshouru_name).text="年收入:"
               requireView().findViewById<TextView>(R.id.tv_zhiyeshouru).text=if (homeitem!!.wages.isBlank()){
                   buildTextSpan(requireView().findViewById<TextView>(R.id.tv_zhiyeshouru),3,"年收入")
               }else{
                   homeitem!!.wages
               }
           }
            2->{
                requireView().findViewById<TextView>(R.id.tv_sex).text="女"
                requireView().findViewById<TextView>(R.id.tv_zhiyeshouru_name).text="职业:"
                requireView().findViewById<TextView>(R.id.tv_zhiyeshouru).text=if (homeitem!!.occupation.isBlank()){
                    buildTextSpan(requireView().findViewById<TextView>(R.id.tv_zhiyeshouru),4,"职业")
                }else{
                    homeitem!!.occupation
                }
            }
        }
            // When province equals city, the city is not repeated. For province "A", city "A" and
            // area "", the text is "A " and trims to "A". If everything is blank, only spaces
            // remain, so the location row is hidden.
            if(homeitem!!.province==homeitem!!.city){
                (homeitem!!.city+" "+ homeitem!!.area).run {
                    if(trim().length>0){
                        requireView().findViewById<TextView>(R.id.tv_location).text=this
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.rl_location).visibility=View.GONE
                    }
                }
            }else{
                (homeitem!!.province+" "+homeitem!!.city+" "+ homeitem!!.area).run {
                    if(trim().length>0){
                        requireView().findViewById<TextView>(R.id.tv_location).text=this
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.rl_location).visibility=View.GONE
                    }
                }
            }

            // Display rule for the contact field: logged-out users see a login prompt. When sex is
            // 1, only VIPs see the value, and an empty value hides the ll_wx row. Otherwise the
            // value is shown only when UIUtils.isReally passes.
            if(UIUtils.isLogint(requireContext())){
                if(sex==1){
                    if(UIUtils.isVip(requireContext())){
                        requireView().findViewById<TextView>(R.id.tv_wechat).text=homeitem!!.wechat
                        if(homeitem!!.wechat.isEmpty()){
                            requireView().findViewById<LinearLayout>(R.id.ll_wx).visibility=View.GONE
                        }
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_wechat).text="开通会员，立即查看"
                    }
                }else {
                    if (UIUtils.isReally(requireContext())) {
                        requireView().findViewById<TextView>(R.id.tv_wechat).text=homeitem!!.wechat
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_wechat).text="视频认证后可查看微信哟"
                    }
                }
            }else{
                requireView().findViewById<TextView>(R.id.tv_wechat).text="登录了才能查看微信哟"
            }



            // The age is computed from January 1 of birthday_y. For example, "1990" is passed as
            // "1990-1-1".
            requireView().findViewById<TextView>(R.id.tv_age).text=
                    if(homeitem!!.birthday_y.isBlank()){
                        buildTextSpan(requireView().findViewById<TextView>(R.id.tv_age),1,"年龄")
                    }else{
                        BaseTools.getAgeByDateString(homeitem!!.birthday_y+"-1-1").toString()+"岁"
                    }
            requireView().findViewById<TextView>(R.id.tv_shencai).text=
                    if(!homeitem!!.height.isBlank()&&homeitem!!.height!="0"){
                        homeitem!!.height+"cm  "+homeitem!!.weight+"kg  "+homeitem!!.statement
                    }else{
                        buildTextSpan(requireView().findViewById<TextView>(R.id.tv_shencai),2,"身高")
                    }


            requireView().findViewById<TextView>(R.id.tv_jianjie).text= homeitem!!.information

            // The click handler mirrors the display rule but uses isLogin. Dialog codes: 5 copies
            // the value (only when it is non-empty), 1 leads to VIP, 2 to authentication and 3 to
            // login.
            requireView().findViewById<TextView>(R.id.tv_wechat).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if(isLogin){
                        if(sex==1){
                            if(UIUtils.isVip(requireContext())){
                                if(homeitem!!.wechat.isNotEmpty()){
                                    showDoubleButtonDialog("是否复制微信号",5)
                                }
                            }else{
                                showDoubleButtonDialog("成为会员即可查看对方微信",1)
                            }
                        }else{
                            if(UIUtils.isReally(requireContext())){
                                if(homeitem!!.wechat.isNotEmpty()){
                                    showDoubleButtonDialog("是否复制微信号",5)
                                }
                            }else{
                                showDoubleButtonDialog("视频认证通过后即可查看对方微信",2)
                            }
                        }
                    }else{
                        showDoubleButtonDialog("登录了才能查看微信哟",3)
                    }
                }

            })
        }
        initAdapter()

        // The whole details layout is hidden whenever WelcomeActivity.boolean_Channel is set.
        if(WelcomeActivity.boolean_Channel){
            requireView().findViewById<LinearLayout>(R.id.fragment_details_data_LinearLayout).visibility=View.GONE
        }else{
            requireView().findViewById<LinearLayout>(R.id.fragment_details_data_LinearLayout).visibility=View.VISIBLE
        }
    }

    /**
     * Returns the two-character word as a clickable span covering characters 0 to 2.
     * LinkMovementMethod must be set on the TextView, or the span would not receive clicks. A
     * click sends the request with homeitem's id, or an empty string, plus the type code (1 age, 2
     * height, 3 income, 4 occupation) and the label.
     */
    private fun buildTextSpan(tv:TextView,type: Int,msg:String): SpannableStringBuilder {
        tv.movementMethod = LinkMovementMethod.getInstance()
        return SpannableStringBuilder.valueOf("保密").apply {
            setSpan(object:ClickableSpan(){
                override fun onClick(widget: View) {
                    mChatRequestViewModel.requestAskUserInfo(homeitem?.id?:"",type,msg)
                }
            },0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    private fun  initAdapter() {
        adapter = DetailPhotoAdapter(listdate,requireActivity())
        // Three-column grid. The click listener below reads listdate by adapter position.
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = GridLayoutManager(requireContext(),3)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter
        adapter!!.setOnItemChildClickListener { adapter, view, position ->

            when (listdate[position].type) {
                // Example: for types [2, 1, 3, 1], tapping position 3 counts two non-photo entries
                // in 0..3. That gives index 1 in initPhoto's list [url1, url3], which is the
                // tapped photo.
                1 -> {
                    // position among photo items only, skipping non-photo entries before it
                    ImagePicker.getInstance().setImageSave(true).setImagelogo(true).startLiuLang(initPhoto(),activity,position-listdate.slice(0..position).count { it.type!=1 })
                }
                2 -> {
                    startActivity(Intent(requireContext(),VideoPlayActivity::class.java).putExtra("url",listdate[position].url))
                }
                // Type 3 items need login and are refused once their state is 1.
                3 -> {
                    if(isLogin){
                        // For a paid item, the id is stored in hongbaoid. Viewing one's own
                        // profile (spUtils.id equals homeitem's id) destroys it at once. Anyone
                        // else gets a code 4 dialog quoting the price, and the destroy happens
                        // only on confirmation.
                        if (listdate[position].money>0) {
                            if(listdate[position].state==1){
                                TipDialogVIew(context).showDialog(0,"图片已销毁")
                            }else{
                                hongbaoid=listdate[position].id
                                positions=position
                                if(spUtils.id==homeitem?.id){
                                    if (hongbaoid != -1) {
                                        model!!.toMediaDestroy(hongbaoid)
                                    }
                                }else{
                                    showDoubleButtonDialog("红包焚毁图片,需支付"+listdate[position].money+"钻石",4)
                                }

                            }
                        } else {
                            if(listdate[position].state==1){
                                TipDialogVIew(context).showDialog(0,"图片已销毁")
                            }else{
                                // Free items clear any pending paid id and are destroyed directly
                                // with their own id.
                                hongbaoid=-1
                                model!!.toMediaDestroy(listdate[position].id)

                            }
                        }
                    }else{
                        startActivity(Intent(context,LoginActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Builds the URL list of type 1 items in list order; the photo index computed above relies on
     * this order.
     */
    fun initPhoto(): ArrayList<String> {
        val photo = arrayListOf<String>()
        photo.clear()
        for (i in listdate.indices) {
            if (listdate[i].type == 1) {
                photo.add(listdate[i].url)
            }

        }
        return photo
    }

    /**
     * Maps dialog codes to actions and dismisses the dialog after any code, including unknown
     * ones.
     */
    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        when(dialog.code){
            1->{
                startActivity(Intent(requireContext(),VipActivity::class.java))
            }
            2->{
                startActivity(Intent(requireContext(),AuthenticationActivity::class.java))
            }
            3->{
                startActivity(Intent(requireContext(),LoginActivity::class.java))
            }
            4->{
                // Uses the id stored at click time; after initData resets it to -1, nothing is
                // sent.
                if (hongbaoid != -1) {
                    model!!.toMediaDestroy(hongbaoid)
                }
            }
            5->{
                (requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(homeitem!!.wechat)
                Toast.makeText(MyApplicationLink.appContext,"复制成功",Toast.LENGTH_SHORT).show()
            }
        }
        dialog.dismiss()
    }


    /**
     * Needs UserDetailsActivity.id to be non-null and numeric, or the !! or toInt() call throws.
     * Resetting hongbaoid drops any paid confirmation left over from before the reload.
     */
    override fun initData() {
        model!!.toMedia(UserDetailsActivity.id!!.toInt())
        hongbaoid=-1
    }

}
