/*
 * Shows a two-column grid of anchors under a banner header, with pull-to-refresh and load-more
 * paging, and caches the signed-in user's profile. initView resets the page, attaches the refresh
 * listeners and builds the adapter, so it must run before initData, which reads that adapter.
 * loadData starts three requests (online time, anchor list, banner), and their LiveData results
 * fill the adapter and header. The companion page counter is the paging state that the refresh
 * callbacks and getAnchorList share. A separate observer handles anchor online-status changes by
 * refreshing the list and telling MainActivity to start or stop status updates.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.jalvovan.tbr.R
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.activity.AnchorSubsidyEventActivity
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.adapter.BannerViewHolderCreator
import com.jalvovan.tbr.adapter.One2OneAdapter
import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.One2OneVideoRequestViewModel
import com.jalvovan.tbr.bridge.request.SettingRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.HomepageViewModel
import com.jalvovan.tbr.bridge.state.MainViewModel
import com.jalvovan.tbr.bridge.state.One2OneVideoViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.views.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vondear.rxtool.RxRecyclerViewDividerTool

class One2OneFragment : BaseFragment() ,OnRefreshLoadMoreListener{
    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares one counter.
         * initView and onRefresh set it to 1, and onLoadMore increments it.
         */
        var page=1
    }
    private val mUserInfoRequestViewModel by viewModels<UserInfoRequestViewModel>()
    /**
     * The first three are scoped to this fragment. The header and main view models come from the
     * activity, so other screens of the same activity see the same state.
     */
    private lateinit var mOne2OneVideoViewModel:One2OneVideoViewModel
    private lateinit var mOne2OneVideoRequestViewModel:One2OneVideoRequestViewModel
    private lateinit var mSettingRequestViewModel:SettingRequestViewModel
    private lateinit var mHomepageRequesterViewModel:HomepageRequesterViewModel
    private lateinit var mHomepageViewModel:HomepageViewModel
    private lateinit var mMainViewModel:MainViewModel
    private val bannerViewHolderCreator = BannerViewHolderCreator()
    override fun initViewModel() {
        mOne2OneVideoViewModel = getFragmentViewModel(One2OneVideoViewModel::class.java)
         mOne2OneVideoRequestViewModel=getFragmentViewModel(One2OneVideoRequestViewModel::class.java)
        mSettingRequestViewModel=getFragmentViewModel(SettingRequestViewModel::class.java)
        mHomepageRequesterViewModel=getActivityViewModel(HomepageRequesterViewModel::class.java)
        mHomepageViewModel=getActivityViewModel(HomepageViewModel::class.java)
        mMainViewModel=getActivityViewModel(MainViewModel::class.java)
    }

    override fun addObserver() {
        mOne2OneVideoRequestViewModel.one2OneBanner.observe(this, Observer { bannerBeans ->
            initBanner(bannerBeans)
        })
        // Runs after an online-status change request returns. The switcher is re-enabled whether
        // the request succeeded or failed.
        mHomepageRequesterViewModel.setAnchorOnlineStatus.observe(this, Observer { bean ->
            mHomepageViewModel.isOnlineSwitcherEnable.set(true)
            if (bean.isSuccess) {
                // A successful change starts an automatic refresh, which reaches onRefresh through
                // the listener set in initView and reloads from page 1.
                requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                // requireActivity throws if the fragment is detached. The catch only prints that
                // error, so the refresh above has already started.
                try {
                    val activity = requireActivity() as? MainActivity
                    // A status of 1 starts MainActivity's anchor status updates, and any other
                    // value stops them. The cast yields null outside MainActivity, and then
                    // neither call runs.
                    if (mMainViewModel.anchorLiveOnlineStatus.get() == 1) {
                        activity?.startUpdateAnchorStatus()
                    } else {
                        activity?.stopUpdateAnchorStatus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // On failure the switcher ends up checked only when the code is "-3"; every other
                // code leaves it unchecked.
                mMainViewModel.liveSwitcherIsChecked.set(bean.code == "-3")
                showShortToast(bean.msg)
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // ClickProxy gives the layout access to clickComebackTop. The shared view model is bound
        // alongside the page's own state.
        return DataBindingConfig(R.layout.fragment_onetoone, mOne2OneVideoViewModel )
            .addBindingParam(8, ClickProxy())
            .addBindingParam(6, sharedViewModel)
    }

    override fun initView() {
        page=1
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this);
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this);
        initAdapter()
    }

    private lateinit var one2OneAdapter:One2OneAdapter
    private lateinit var mHeaderView: View
    /**
     * The header is inflated without a parent and attached only when the adapter has none. The
     * adapter is created on the line before, so it is attached on each call.
     */
    fun initAdapter(){
        one2OneAdapter= One2OneAdapter(requireActivity())
        mHeaderView = layoutInflater.inflate(R.layout.header_one2one_list, null,false)
        if (one2OneAdapter.getHeaderView()==null){
            one2OneAdapter.setHeaderView(mHeaderView)
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {


            // The grid has two columns and the header sits at position 0. Example: position 0
            // spans 2 and fills its row, positions 1 and 2 share the next row, then 3 and 4.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2;//第一项（头部），占满一行
                } else {
                    1;//其余每项占一列
                }

            }


        }
        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).layoutManager = gridLayoutManager
        // Gets the recycler, the grid manager and the top button, so it is built only after the
        // grid manager is attached.
        myLinearLayoutManager=
            MyLinearLayoutManager(
                requireContext(),
                requireView().findViewById<RecyclerView>(R.id.RecyclerViews),
                gridLayoutManager,
                requireView().findViewById<ImageView>(R.id.top_btn)
            )

        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).addItemDecoration(
            RxRecyclerViewDividerTool(
                15,
                15,
                0,
                0,
                false
            )
        )
        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).setAdapter(one2OneAdapter)
        // The adapter is set before the fixed-size flag.
        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).setHasFixedSize(true)
    }


    private var myLinearLayoutManager: MyLinearLayoutManager? = null
    override fun initData() {
        // Loads only when the adapter's list is null or empty. Coming back to a fragment that
        // already shows anchors neither reloads the list nor re-requests user info.
        if (one2OneAdapter.getList().isNullOrEmpty()){
            loadData()
            getUserInfo()
        }
    }

    /**
     * Called for the first load, each refresh and each load-more, so the banner and online time
     * are requested again on every page.
     */
    private fun loadData() {

        if (isLogin()){
            mSettingRequestViewModel.setOnlineTime()
        }
        // The returned metadata value is not used.
        MyApplicationLink.getAppMetaData(MyApplicationLink.appContext,"CHANNEL")
        getAnchorList()
        // The banner type depends on the stored anchor_status. Example: a status of 3 requests
        // type 2, and any other status requests type 3.
        mOne2OneVideoRequestViewModel.get1v1Banner(if (SpUtils.INSTANCE.anchor_status==3) 2 else 3 )
    }

    /**
     * Each call adds a new observer to the LiveData returned for this request. page is read when
     * the result arrives, not when the request is made.
     */
    private fun getAnchorList() {
        mOne2OneVideoRequestViewModel.getAnchorList(page)
            .observe(viewLifecycleOwner, Observer {
                if (!it.isNullOrEmpty()) {
                    // On page 1 the old items are cleared. Load-more stays on only when the page
                    // has at least 10 items; for example, 7 items turns it off.
                    if (page == 1) {
                        one2OneAdapter.getList()?.clear()
                        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(it.size >= 10)
                    }

                    one2OneAdapter.getList()?.addAll(it)
                    one2OneAdapter.notifyDataSetChanged()
                } else {
                    // An empty result turns load-more off without clearing, so an empty page 1
                    // leaves the current items on screen.
                    requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                }
                // Both indicators are finished for every result, so whichever gesture started the
                // request stops spinning.
                requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()

            })
    }
    private fun initTop() {
        // This manager is built with the application context only to smooth-scroll the list back
        // to position 0.
        val linearLayoutManagerExcView = MyLinearLayoutManager(MyApplicationLink.appContext)

        linearLayoutManagerExcView.smoothToPosition(requireView().findViewById<RecyclerView>(R.id.RecyclerViews), 0)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is incremented before loading, so the request asks for the next page.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        loadData()
    }

    inner class ClickProxy  {
        fun clickComebackTop() {
            initTop()
        }

    }
    /**
     * Each image path gets the media host prefixed in place on the beans themselves. A null list
     * skips the prefixing and is passed as is to setPages.
     */
    private fun initBanner(bannerBeans: List<BannerBean>?){
        if(bannerBeans!=null){
            for (i in bannerBeans){
                i.img = "https://media.example"+i.img
            }
        }
        mHeaderView.findViewById<ConvenientBanner<BannerBean>>(R.id.banner_one2one_list).apply {
            setPages(bannerViewHolderCreator, bannerBeans)
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val intent = Intent()
                    val url = bannerBeans?.get(position)?.url!!
                    if(url.contains("/html/share/index.html")){
                        // A share banner needs homeitem to have been set by getUserInfo first, or
                        // the tap is ignored. The share link uses the http form of the host.
                        val me = homeitem?.me ?: return
                        val host = "https://media.example".replace("https", "http")
                        // Head and nick are URL-encoded, while id and sex are inserted unencoded.
                        val sharePath = "/html/share/index.html?id=${me.id}&head=${Uri.encode(me.head)}&sex=${me.sex}&nick=${Uri.encode(me.nick)}";
                        Log.e("abcd",sharePath)
                        Log.e("ss",host)
                        intent.putExtra("url",host + sharePath)
                    }else{
                        // Any other banner URL is opened under the https host. The right-side
                        // action is requested only when the URL contains AppActiveShow.html.
                        intent.putExtra("url", "https://media.example" + bannerBeans?.get(position)?.url)
                        intent.putExtra("isNeedRightAction", bannerBeans?.get(position)?.url?.contains("AppActiveShow.html")!!)
                    }
                    // Both branches open the same activity and differ only in the extras they set.
                    intent.setClass(context, AnchorSubsidyEventActivity::class.java)
                    startActivity(intent)
                }
            })
        }
    }
    /**
     * Filled by getUserInfo and read when a share banner is tapped. It stays null until the user
     * info response arrives.
     */
    var homeitem: UsersBean?=null

    private fun getUserInfo() {
        // The observer is tied to the fragment itself rather than the view lifecycle. It stores
        // the whole response, publishes it to the shared view model and keeps it for banner
        // sharing.
        mUserInfoRequestViewModel.requestUserInfo().observe(this, Observer { item ->
            SpUtils.INSTANCE.saveUserInfo(item)
            sharedViewModel.currentUserInfo.set(item)
            homeitem = item
            val me = item!!.me
            SpUtils.INSTANCE.phone = me.user
            // Head and nick are overwritten only when non-blank, so a blank value keeps the one
            // stored earlier.
            if (!(me.head.isBlank())) {
                SpUtils.INSTANCE.head = me.head
            }
            if (!(me.nick.isBlank())) {
                SpUtils.INSTANCE.nikeName = me.nick
            }
            SpUtils.INSTANCE.birthday = me.birthday
            SpUtils.INSTANCE.height = me.height
            SpUtils.INSTANCE.weight = me.weight
            // Numeric fields such as id, sex, vipdate, viplevel and isreally are stored as
            // strings.
            SpUtils.INSTANCE.id = me.id.toString()
            SpUtils.INSTANCE.sex = me.sex.toString()
            SpUtils.INSTANCE.statement = me.statement
            SpUtils.INSTANCE.occupation = me.occupation
            SpUtils.INSTANCE.vipdate = me.vipdate.toString()
            SpUtils.INSTANCE.viplevel = me.viplevel.toString()
            SpUtils.INSTANCE.wages = me.wages
            SpUtils.INSTANCE.isreally = me.isreally.toString()
            SpUtils.INSTANCE.wechat = me.wechat
            SpUtils.INSTANCE.information = me.information
            SpUtils.INSTANCE.money = me.money
            SpUtils.INSTANCE.province = me.province
            SpUtils.INSTANCE.city = me.city
            SpUtils.INSTANCE.area = me.area
            SpUtils.INSTANCE.setBingWX(me.bindwx)
            SpUtils.INSTANCE.setBingQQ(me.bindqq)
            SpUtils.INSTANCE.setIsPush(me.ispush)
            SpUtils.INSTANCE.setIsMessContent(me.isdetail)
            // Records when this profile was cached.
            SpUtils.INSTANCE.loginTime = System.currentTimeMillis()
            // The stored anchor_status decides the banner type on the next loadData call.
            SpUtils.INSTANCE.setanchor_status(me.anchor_status)
        })
    }
}
