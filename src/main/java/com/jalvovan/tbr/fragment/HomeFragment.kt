/*
 * Shows a paged vertical list of users fetched through HomeViewModel with the current filter
 * fields and page number. initData first fills the list from a JSON cache in SpUtils chosen by the
 * "type" argument, then requests page 1. Each page-1 response rewrites that cache and replaces the
 * list, while later pages are appended. Pull-to-refresh resets pageCount to 1, load-more
 * increments it, filter events from sharedViewModel set every filter field and the page, and
 * onResume reloads page 1 when data is stale or missing. A separate observer reacts to call
 * requests by opening the call screen or the wallet.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.adapter.HomeSmallAdapter
import com.jalvovan.tbr.bean.FilterUserParam
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bridge.request.SettingRequestViewModel
import com.jalvovan.tbr.bridge.request.TikTokRequestViewModel
import com.jalvovan.tbr.bridge.state.HomeViewModel
import com.jalvovan.tbr.bridge.state.MainViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.MediaSoundUtil
import com.jalvovan.tbr.views.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页
 */

class HomeFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private val mSettingRequestViewModel: SettingRequestViewModel by viewModels()
    private val mHomeViewModel: HomeViewModel by viewModels()
    private val mTikTokRequestViewModel: TikTokRequestViewModel by viewModels()
    private val mMainViewModel: MainViewModel by viewModels()
    val spUtils = SpUtils.INSTANCE
    /**
     * Read from the "type" argument in initData; 1 and 2 select the all-users and recommended
     * caches, and any other value, including the default -1, skips both reading and writing a
     * cache.
     */
    var type = -1
    private var pageCount = 1 //加载页的页数

    /**
     * Time in milliseconds of the last list response, or 0 until one arrives; used both to drop
     * the cached list and to decide reloads on resume.
     */
    private var refreshtime: Long = 0

    private var address: Int = 0//地区
    private var wages: String = ""//薪资
    private var isreally: Int = 0//是否真人认证
    private var isvip: Int = 0//是否达人
    private var occupation: String = ""//职业
    private var orders: Int = 0//排序


    private var callUserInfo: UserInfoBean? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home, mHomeViewModel)
    }

    override fun initData() {
        // When entries are already present, the cache read and network load are both skipped, so
        // running initData again keeps the current list.
        if (listdata.isNotEmpty()) {
            return
        }
        launch {
            type = requireArguments().getInt("type", -1)
            loadData()
            if (isLogin()) {
                mSettingRequestViewModel.setOnlineTime()
            }
            // The cache is parsed off the main thread; the result is null when type is not 1 or 2.
            val data = withContext(Dispatchers.IO) {
                when (type) {
                    1 -> {
                        val typeData =
                            object : com.google.gson.reflect.TypeToken<List<UserInfoBean>>() {}.type
                        val data = GsonBuilder().disableHtmlEscaping().create()
                            .fromJson<List<UserInfoBean>>(spUtils.homeAllList, typeData)
                        return@withContext data
                    }
                    2 -> {
                        val typeData2 =
                            object : com.google.gson.reflect.TypeToken<List<UserInfoBean>>() {}.type
                        val data = GsonBuilder().disableHtmlEscaping().create()
                            .fromJson<List<UserInfoBean>>(spUtils.homeTJList, typeData2)
                        return@withContext data
                    }
                    else -> {
                        return@withContext null
                    }
                }
            }

            // The cache is only applied if no network response has come back yet (refreshtime
            // still 0), so stale entries are not added on top of fresh ones.
            if (!data.isNullOrEmpty() && refreshtime == 0L) {
                listdata.addAll(data)
                homesmallAdapter?.notifyDataSetChanged()
            }

        }

    }

    /**
     * 刷新数据
     */
    fun loadData() {
        MyApplicationLink.getAppMetaData(MyApplicationLink.appContext, "CHANNEL")
        getIndexList()


    }


    /**
     * Each response is handled on the caller's pageCount as it was when the request was made. That
     * value is 1 for refresh, filter or resume reloads and higher after load-more.
     */
    private fun getIndexList(){
        val requestedPage = pageCount
        mHomeViewModel.requestGetIndexList(
            address,
            isreally,
            isvip,
            wages,
            occupation,
            requestedPage,
            orders
        ).observe(viewLifecycleOwner) {
            launch {
                // Stamped on every response, including load-more pages, which resets the
                // ten-minute timer in judge_refresh.
                refreshtime = System.currentTimeMillis()
                when (type) {
                    1 -> {
                        // Only the first page is cached, so the cache always holds what a fresh
                        // load would show first.
                        if (requestedPage == 1) {
                            val json = GsonUtils.toJson(it)
                            spUtils.homeAllList = json
                        }
                    }
                    2 -> {
                        if (requestedPage == 1) {
                            val json = GsonUtils.toJson(it)
                            spUtils.homeTJList = json
                        }
                    }
                }

                // Page 1 replaces the list, while higher pages are appended; for example, after
                // two load-mores pageCount is 3 and that response is added after the earlier 2
                // pages.
                if (requestedPage == 1) {
                    listdata.clear()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.finishRefresh()
                }
                listdata.addAll(it)
                if (listdata.size == 0) {
                    // The loading placeholder set in initAdapter is swapped for a plain empty view
                    // only when the combined list has no entries.
                    homesmallAdapter!!.setEmptyView(getEmptyView(null))
                }
                homesmallAdapter!!.notifyDataSetChanged()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                dismissLoadingDialog()
            }
        }
    }
    //接受筛选条件的数据
    fun sortData(filterUserParam: FilterUserParam){
        showLoadingDialog("正在加载中")
        // 排序数据
        address = filterUserParam.address
        isreally = filterUserParam.isreally
        isvip = filterUserParam.isvip
        wages = filterUserParam.wages
        occupation = filterUserParam.occupation
        // The filter decides the page too: with page 1 the response replaces the list, and a
        // higher page appends to it.
        pageCount = filterUserParam.page          //刷新数据调用loadData() 使用 pageCount 作为参数   可避免重复 赋值
        orders = filterUserParam.order
        loadData()
    }

    override fun addObserver() {
        // Observed with the fragment itself as owner, so filter changes are received for the
        // fragment's lifetime, not only while its view exists.
        sharedViewModel.filterUserList.observe(this) {
            sortData(it)

        }

        mTikTokRequestViewModel.callUser.observe(this) {
            if (it.isSuccess) {
                TRTCCallActivity.startCallSomeones(
                    requireContext(), it.data!!,
                    GsonUtils.fromJson<LiveBean>(
                        GsonUtils.toJson(callUserInfo),
                        LiveBean::class.java
                    ), false
                )
                MediaSoundUtil.getInstance(MyApplicationLink.appContext).playRingSound()
            } else {
                ToastUtils.showShort(it.msg)
                // The failure code is compared as a string; only "-2" leads to the wallet screen,
                // and other codes just show the message.
                when (it.code) {
                    "-2" -> startActivity(
                        Intent(
                            requireActivity(),
                            WalletActivity::class.java
                        )
                    )
                }
            }
        }

    }

    override fun initView() {
        //刷新数据监听
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
        // The adapter must exist before any response arrives, because the response handler
        // dereferences homesmallAdapter with !!.
        initAdapter()
        requireView().findViewById<ImageView>(R.id.top_btn).setOnClickListener {

            initTop()
        }

    }

    //回到顶部
    fun initTop(){
        val layoutManager = MyLinearLayoutManager(MyApplicationLink.appContext)
        layoutManager.smoothToPosition(requireView().findViewById<RecyclerView>(R.id.RecyclerViews), 0)
    }

    private var homesmallAdapter: HomeSmallAdapter? = null
    val listdata = ArrayList<UserInfoBean>()

    // RecyclerView相关设置
    private fun initAdapter() {
        // The adapter is given the same listdata instance, so the clear and addAll calls in
        // getIndexList followed by notifyDataSetChanged are what update the list on screen.
        homesmallAdapter = HomeSmallAdapter(listdata, requireActivity())
        homesmallAdapter!!.setEmptyView(getEmptyView("正在加载数据中"))
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).layoutManager = layoutManager
        // Built with the list, its layout manager and the top button.
        MyLinearLayoutManager(
            requireContext(), requireView().findViewById<RecyclerView>(R.id.RecyclerViews),
            layoutManager, requireView().findViewById<ImageView>(R.id.top_btn)
        )

        requireView().findViewById<RecyclerView>(R.id.RecyclerViews).adapter = homesmallAdapter!!
    }

    // 刷新监听函数
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageCount = 1
        if (isLogin()) {
            mSettingRequestViewModel.setOnlineTime()
        }
        loadData()
    }

    // 加载更多监听函数
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // There is no upper limit; if a page comes back empty the list is unchanged, but pageCount
        // still advances.
        pageCount++
        loadData()
    }

    override fun onResume() {
        super.onResume()
        judge_refresh()
    }

    //判断是否需要刷新，时间超出 10分钟 或者首页无数据
    fun judge_refresh() {
        // The threshold is 10 × 60 × 1000 = 600000 ms. While refreshtime is still 0, the sum is
        // far below the current time, so the first resume always reloads.
        if (refreshtime + 10 * 60 * 1000 <= System.currentTimeMillis() || listdata.isEmpty()){
            if (isLogin()) {
                mSettingRequestViewModel.setOnlineTime()
            }
            pageCount=1
            loadData()
            // Scrolls back to the first row after forcing page 1.
            initTop()
        }
    }
}
