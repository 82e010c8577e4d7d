/*
 * Shows a paged list of posts for the user id passed in the "uid" argument, inside a
 * SmartRefreshLayout where only load-more is enabled. initView reads the argument and marks posts
 * deletable when that id equals SpUtils.INSTANCE.id. It also wires the adapter's like and delete
 * callbacks to the view model. The page counter is shared state: onLoadMore, onRefresh and the
 * delete flow change it first, and then initData fetches that page. listdate is the same list the
 * adapter was built with, so it is cleared and appended in place rather than replaced.
 */
package com.jalvovan.tbr.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.WorldDynamicAdapter
import com.jalvovan.tbr.bean.PostBean
import com.jalvovan.tbr.bridge.request.WorldListRequestViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PostFragment : BaseFragment(),OnRefreshLoadMoreListener {
    var to_uid: String? = null
    var isdeletc = false
    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.fragment_post, mWorldListRequestViewModel)
    }

    private val mWorldListRequestViewModel: WorldListRequestViewModel by viewModels()
    var page = 1
    var dynamicAdapter: WorldDynamicAdapter? = null
    val listdate = ArrayList<PostBean>()

    override fun initView() {
        // The "uid" argument is required here
        val uid = arguments?.getString("uid")
        // The !! throws if the argument is absent. An empty id leaves to_uid null, so initData
        // then requests with "" as uid.
        if (uid!!.length>0){
            to_uid =requireArguments().getString("uid")
            if (to_uid==SpUtils.INSTANCE.id){
                isdeletc=true
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshLoadMoreListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        // The fourth argument passes the ownership flag computed above, and it must be set before
        // the adapter is built.
        dynamicAdapter = WorldDynamicAdapter(listdate, requireActivity(), false,isdeletc,"")
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = dynamicAdapter
        (requireView().findViewById<RecyclerView>(R.id.RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // A post already starred returns early. Otherwise, once the like request emits, the count
        // is bumped locally and only row i is redrawn instead of the whole list.
        dynamicAdapter?.setOnClickLikePost { postBean, i ->
            if (postBean.isstar == 1)
                return@setOnClickLikePost
            mWorldListRequestViewModel.requestLikeWorldPost(postBean.id)
                .observe(viewLifecycleOwner) {
                    postBean.isstar = 1
                    postBean.star = postBean.star + 1
                    dynamicAdapter?.notifyItemChanged(i)
                }
        }
        dynamicAdapter?.setOnClickDeletePost {
            // The tapped post id is kept in pids so the dialog's confirm callback can read it
            // later. A value of -1 means no post is pending.
            pids = it
            showTwoButtonDialog(requireActivity(), "是否删除？") {
                if (pids != -1) {
                    showLoadingDialog("删除中...")
                    mWorldListRequestViewModel.requestDeleteWorldPost(pids)
                        .observe(viewLifecycleOwner) {
                            dismissLoadingDialog()
                            val tipDialog = TipDialogVIew(requireContext())
                            if (it.isSuccess) {
                                tipDialog.showDialog(0,"删除成功")
                                // Load-more is re-enabled because an earlier empty page may have
                                // turned it off. Then page 1 is reloaded, replacing the list.
                                page = 1
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                                initData()
                            } else
                                tipDialog.showDialog(1,it.msg)
                        }
                }
            }

        }
    }

    /**
     * Holds the post id awaiting delete confirmation. It starts at -1.
     */
    var pids = -1
    override fun initData() {
        mWorldListRequestViewModel.requestWorldList(
            uid = to_uid?:"",
            page = page
        ).observe(viewLifecycleOwner)
        {
            if (it.isSuccess) {
                // Page 1 replaces the list contents, drops the end footer and ends a refresh. Any later page is appended
                // and ends a load-more.
                if (page == 1) {
                    listdate.clear()
                    dynamicAdapter!!.removeAllFooterView()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
                it.data?.let { data -> listdate.addAll(data) }
                // A null or empty page ends paging. On page 1 the adapter shows an empty view. On
                // a later page a "no more" footer is added instead. For example, if page 3 returns
                // nothing, the footer appears under pages 1–2.
                if (it.data == null || it.data!!.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    if (page == 1)
                        dynamicAdapter!!.setEmptyView(getEmptyView("这个人很懒,没有发布过动态"))
                    else
                        dynamicAdapter!!.addFooterView(getNoDateView())

                }
                dynamicAdapter!!.notifyDataSetChanged()
            } else if (page > 1) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if the request for page 3 fails, page goes back to 2.
                page--
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments before fetching, because initData reads page to choose which page to request.
        page++
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes initData clear the list and finish the refresh rather than append.
        page = 1
        initData()
    }

}
