/*
 * Shows a paged contact list in a pull-to-refresh RecyclerView and lets each row toggle a follow
 * flag. initView reads the list kind from the arguments and builds the adapter over the shared
 * contactList. initData asks ContactViewModel for the current page and merges the result into that
 * list. onRefresh resets page to 1 and onLoadMore advances it, and both call initData again.
 */
package com.jalvovan.tbr.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.ContactAdapter
import com.jalvovan.tbr.bean.ContactBean
import com.jalvovan.tbr.bridge.state.ContactViewModel
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_contanct.*

class ContactFragment : BaseFragment(), OnRefreshLoadMoreListener {
    private val mContactViewModel: ContactViewModel by viewModels()

    internal val mUserDetailViewModel: UserDetailViewModel by viewModels()

    private var adapter: ContactAdapter? = null
    // List kind sent to the view model; stays 0 unless the "position" argument is a non-empty
    // string, which is then parsed as an int.
    private var positon = 0
    // The adapter holds this list by reference, so it is changed in place and the adapter is
    // notified.
    internal val contactList = ArrayList<ContactBean>()

    // Page index starting at 1; page 1 replaces the list instead of appending to it.
    private var page: Int = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_contanct, mContactViewModel)
    }

    override fun initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        val position = arguments?.getString("position")?.isNotEmpty()
        if (position == true) {
            positon = requireArguments().getString("position", "0").toInt()
        }

        initAdapter()
    }

    override fun initData() {
        mContactViewModel.requestGetContactList(page, positon)
            .observe(viewLifecycleOwner, Observer {
                // On the first page an empty result shows the empty view and disables load-more;
                // otherwise load-more is re-enabled, and any footer left from earlier paging is
                // removed in both cases.
                if (page == 1) {
                    contactList.clear()
                    if (it.isEmpty()) {
                        adapter?.setEmptyView(getEmptyView(null))
                        refreshLayout.setEnableLoadMore(false)
                        adapter?.removeAllFooterView()
                    } else {
                        refreshLayout.setEnableLoadMore(true)
                        adapter?.removeAllFooterView()
                    }
                    refreshLayout.finishRefresh()
                } else {
                    // On a later page an empty result marks the end, so a footer is shown and
                    // load-more is turned off.
                    if (it.isEmpty()) {
                        adapter?.setFooterView(getNoDateView())

                        refreshLayout?.setEnableLoadMore(false)
                    }
                    refreshLayout.finishLoadMore()
                }

                contactList.addAll(it)

                adapter?.notifyDataSetChanged()

            })
    }

    private fun initAdapter() {
        // The flag is true only for positon 0 or 3, so an argument of "3" gives true and "1" gives
        // false.
        adapter = ContactAdapter(contactList, positon == 0 || positon == 3).apply {

            setOnItemChildClickListener { adapter, view, position ->
                if (contactList[position].islike == 0) {
                    mUserDetailViewModel.requestLikeUser(contactList[position].id)
                        .observe(
                            this@ContactFragment,
                            Observer {
                                showShortToast("关注成功")
                                contactList[position].islike = 1

                                adapter.notifyDataSetChanged()

                            })
                } else {
                    mUserDetailViewModel.requestUnlikeUser(contactList[position].id).observe(
                        this@ContactFragment,
                        Observer {
                            showShortToast("取消关注")
                            contactList[position].islike = 0

                            adapter.notifyDataSetChanged()

                        })
                }
            }
        }
        rv_contact_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rv_contact_list.adapter = adapter


    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        initData()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()

    }
}
