/*
 * Shows one of three paged post feeds, chosen by the "type" argument, in a RecyclerView with
 * pull-to-refresh and load-more. initWorldList drives every load: on page 1 it first shows that
 * type's list cached as JSON in SpUtils, then requests the page, rewrites the cache from a
 * successful first page, and appends results to postData before notifying the adapter. page,
 * postData and refreshtime are shared by the refresh, load-more, location-filter and resume paths,
 * and each path sets page before calling initWorldList. Feed type 0 also carries a header view
 * holding a clickable, auto-turning banner.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.WebActivity
import com.jalvovan.tbr.adapter.BannerViewHolderCreator
import com.jalvovan.tbr.adapter.WorldDynamicAdapter
import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.bean.PostBean
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.SettingRequestViewModel
import com.jalvovan.tbr.bridge.request.WorldListRequestViewModel
import com.jalvovan.tbr.bridge.state.WorldListViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.isXiaoMiChannel
import com.jalvovan.tbr.views.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorldFragment : BaseFragment(), OnRefreshLoadMoreListener{
    var dynamicAdapter: WorldDynamicAdapter? = null
    var headerView: View? = null
    /**
     * Read from the "type" argument in initViewModel; 0, 1 and 2 each pick a cache key, and any
     * other value loads no cache and writes none.
     */
    private var type = -1
    /**
     * Passed to the list request; setLocation replaces it, and a value of 0 skips the loading
     * dialog.
     */
    var address = 0
    private val spUtils = SpUtils.INSTANCE
    private lateinit var mWorldListViewModel: WorldListViewModel
    private lateinit var mWorldListRequestViewModel: WorldListRequestViewModel
    private lateinit var mSettingRequestViewModel: SettingRequestViewModel
    private lateinit var mHomepageRequesterViewModel: HomepageRequesterViewModel
    /**
     * One-based page of the next request; it is decremented again when a load-more request fails,
     * so a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    var page = 1
    /**
     * Given to WorldDynamicAdapter in initAdapter; each change here is followed by an adapter
     * notify call.
     */
    private var postData = ArrayList<PostBean>()
    /**
     * Time in milliseconds of the last successful list response; while it is 0, autoRefresh always
     * reloads.
     */
    var refreshtime = 0L
    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mWorldListViewModel = getFragmentViewModel(WorldListViewModel::class.java)
        mWorldListRequestViewModel = getFragmentViewModel(WorldListRequestViewModel::class.java)
        mSettingRequestViewModel = getFragmentViewModel(SettingRequestViewModel::class.java)
        mHomepageRequesterViewModel = getFragmentViewModel(HomepageRequesterViewModel::class.java)
        // type must be set before initView and initWorldList read it.
        type = requireArguments().getInt("type", -1)
    }

    override fun addObserver() {
        mHomepageRequesterViewModel.getAllSwitcherConfigResult.observe(this, {
            try {
                // This config is only requested on the Xiaomi channel, where the header is added
                // or removed by this switch instead of being added in initView.
                if (it.switch.show1v1 == "1") {
                    dynamicAdapter?.addHeaderView(headerView)// 显示入口
                } else {
                    dynamicAdapter?.removeHeaderView(headerView)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })

    }

    /**
     * 返回绑定配置
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_world, mWorldListViewModel)
    }

    // 获取世界首页列表
    private fun initWorldList(){
        launch {
            //获取本地存储数据
            if (page ==1) {
                // Cached JSON is parsed off the main thread; any type other than 0, 1 or 2 yields
                // null, and nothing is shown from cache.
                val postBeans = withContext(Dispatchers.IO) {
                    when (type) {
                        0 -> {
                            if (isXiaoMiChannel()) {
                                mHomepageRequesterViewModel.requestGetAllSwitcherConfig()// 请求小米入口显示
                            }
                            GsonBuilder().disableHtmlEscaping().create().fromJson<List<PostBean>>(spUtils.worldAllList, object : TypeToken<List<PostBean?>?>() {}.type)
                        }
                        1 -> GsonBuilder().disableHtmlEscaping().create().fromJson<List<PostBean>>(spUtils.worldPTList, object : TypeToken<List<PostBean?>?>() {}.type)
                        2 -> GsonBuilder().disableHtmlEscaping().create().fromJson<List<PostBean>>(spUtils.worldVDList, object : TypeToken<List<PostBean?>?>() {}.type)
                        else -> null
                    }
                }
                // The banner lives in headerView, which exists only for type 0, so getBanner is
                // guarded to that type.
                if (type == 0) {
                    getBanner()
                }

                // The cache only fills an empty list, so a refresh with posts already shown keeps
                // them until the network result replaces them.
                if (postBeans != null && postData.isEmpty()) {
                    if (postBeans.isNotEmpty()) {
                        postData.addAll(postBeans)
                        dynamicAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // Observed with viewLifecycleOwner, so the callback stops once the fragment's view is
            // destroyed.
            mWorldListRequestViewModel.requestWorldList(type, address, page = page).observe(viewLifecycleOwner, {
                if (it.isSuccess) {
                    refreshtime = System.currentTimeMillis()
                    // Only a successful first page is cached, so the cache holds the latest page 1
                    // for this type, whatever address was used.
                    if (page == 1) {
                        val firstPageJson = GsonUtils.toJson(it.data)
                        when (type) {
                            0 -> {
                                spUtils.worldAllList = firstPageJson
                            }
                            1 -> spUtils.worldPTList = firstPageJson
                            2 -> spUtils.worldVDList = firstPageJson
                        }
                    }

                    // A first page replaces the list, drops the end-of-feed footer and turns
                    // load-more back on after an empty later page turned it off.
                    if (page == 1) {
                        postData.clear()
                        dynamicAdapter?.removeAllFooterView()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)

                    } else {
                        // An empty later page marks the end of the feed: a footer is shown and
                        // load-more stays off until the next first page arrives.
                        if (it.data?.isEmpty() == true) {
                            dynamicAdapter?.addFooterView(getNoDateView())
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                        }
                    }
                    it.data?.let { data -> postData.addAll(data) }
                    // The empty view appears only when nothing at all is listed, for example when
                    // the first page returns no posts.
                    if (postData.isEmpty()) {
                        dynamicAdapter?.setEmptyView(getEmptyView(null))
                    }
                    dynamicAdapter?.notifyDataSetChanged()
                } else {
                    // Rolls back the increment made in onLoadMore; page 1 never goes below 1.
                    if (page > 1) {
                        page -= 1
                    }
                    // The error view appears only when no cached or earlier posts are listed;
                    // otherwise the existing list stays on screen.
                    if (postData.isEmpty()) {
                        dynamicAdapter?.setEmptyView(getEmptyView("网络请求失败,请重新刷新"))
                    }
                }
                // Runs on success and failure alike, so the dialog from setLocation and both
                // refresh indicators always end.
                dismissLoadingDialog()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            })
        }
    }

    fun setLocation(address: Int) {
        // A filter change restarts from page 1, and the first-page success path then clears the
        // old list.
        page = 1
        this.address = address
        if (address != 0) {
            showLoadingDialog("筛选中")
        }
        initWorldList()
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(true)
        initAdapter()
        requireView().findViewById<ImageView>(R.id.top_btn).setOnClickListener { initTop() }
        if (type == 0) {
            headerView = View.inflate(activity, R.layout.module_world_top, null)
            // On the Xiaomi channel the header waits for the switch config observed in
            // addObserver.
            if (!isXiaoMiChannel()) {
                dynamicAdapter?.addHeaderView(headerView)// 显示入口
            }
        }
    }

    override fun initData() {
        if (postData.isEmpty()) {
            initWorldList()// 获取列表
        }
    }

    /**
     * 回到顶部
     */
    fun initTop() {
        // Creates a MyLinearLayoutManager just to smooth-scroll the RecyclerView back to position
        // 0.
        val linearLayoutManager = MyLinearLayoutManager(MyApplicationLink.appContext)
        linearLayoutManager.smoothToPosition(
            requireView().findViewById(R.id.RecyclerView),
            0
        )
    }


    private fun initAdapter() {
        dynamicAdapter = WorldDynamicAdapter(postData, requireActivity(), false, false, requireArguments().getString(
            "scene")!!)
        // Placeholder while the first request runs; initWorldList replaces it with an empty or
        // error view.
        dynamicAdapter!!.setEmptyView(getEmptyView("正在加载数据中"))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = linearLayoutManager
        MyLinearLayoutManager(
            requireContext(),
            requireView().findViewById(R.id.RecyclerView),
            linearLayoutManager,
            requireView().findViewById(R.id.top_btn)
        )
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = dynamicAdapter
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).setHasFixedSize(true)
        (requireView().findViewById<RecyclerView>(R.id.RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dynamicAdapter?.setOnClickLikePost { postBean, position ->
            if (isLogin()) {
                // Posts that are already liked are ignored; for the rest, the count is bumped
                // locally once the like request emits, without refetching the page.
                if (postBean.isstar == 1) {
                    return@setOnClickLikePost
                }
                mWorldListRequestViewModel.requestLikeWorldPost(id = postBean.id).observe(this, {
                    postBean.isstar = 1
                    postBean.star += 1
                    dynamicAdapter?.notifyItemChanged(position)
                })
            } else {
                // A user who is not logged in is sent to login instead of liking.
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    fun getBanner() {
        mWorldListRequestViewModel.requestGetWorldBanner().observe(viewLifecycleOwner, {
            // headerView is non-null here because getBanner is only called when type is 0.
            initBanner(it, headerView!!)
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and initWorldList's failure branch undoes it.
        page += 1
        initWorldList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        // Logged-in users also report online time on each pull-to-refresh.
        if (isLogin()) {
            mSettingRequestViewModel.setOnlineTime()
        }
        initWorldList()
        if (type == 0) {
            getBanner()
        }
    }

    private fun initBanner(picList: List<BannerBean>, ConvenientView: View) {
        ConvenientView.findViewById<ConvenientBanner<BannerBean>>(R.id.banner).setPages(BannerViewHolderCreator(), picList)
        ConvenientView.findViewById<ConvenientBanner<BannerBean>>(R.id.banner).setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                //banner点击跳转页面
                if (!TextUtils.isEmpty(picList[position].url)) {
                    // Any URL containing "http" opens in WebActivity; the value "home" switches
                    // the host ViewPager to its first page and broadcasts "1v1page".
                    if (picList[position].url.contains("http")) {
                        startActivity(Intent(requireContext(), WebActivity::class.java).also {
                            it.putExtra("url", picList[position].url)
                        })
                    } else {
                        if (picList[position].url == "home" ) {
                            requireActivity().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
                            MyApplicationLink.sendBroad("1v1page")
                            // Logged-in users whose sex is not "1" and whose anchor_status is not
                            // 3 go to ApplyAnchorActivity with type 0, but only when the status is
                            // 0 or -1; everyone else just gets the page switch again.
                            if (isLogin() && spUtils.sex != "1" && spUtils.anchor_status != 3) {
                                if (spUtils.anchor_status == 0 || spUtils.anchor_status == -1) {
                                    ActivityUtils.startActivity(requireActivity(),Intent(requireActivity(),ApplyAnchorActivity::class.java).apply { putExtra("type",0) })
                                }
                            } else {
                                requireActivity().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
                                MyApplicationLink.sendBroad("1v1page")
                            }
                        }
                    }
                }
            }
        })

        // Turns the banner every 5000 ms.
        ConvenientView.findViewById<ConvenientBanner<BannerBean>>(R.id.banner).startTurning(5000)
    }

    override fun onResume() {
        super.onResume()
        autoRefresh()
    }

    private fun autoRefresh() {
        // Reloads page 1 when at least ten minutes (600000 ms) have passed since the last success,
        // or when the list is empty; for example, refreshtime 1000 and a current time of 601000
        // trigger a reload.
        if (refreshtime + 1000 * 60 * 10 <= System.currentTimeMillis() || postData.isEmpty()) {
            if (isLogin()) {
                mSettingRequestViewModel.setOnlineTime()
            }
            page = 1
            initWorldList()
        }
    }
}
