/*
 * Shows a paged, pull-to-refresh list of wallet records, picking one of two request sources from
 * the "type" intent extra read in onCreate. Refresh and load-more gestures call getRecordList with
 * a page number, and its observer passes the result to refreshUI. refreshUI replaces or extends
 * the shared walletRecordList that backs the adapter, and sets whether more pages can load.
 * Deleting an item through a child click reloads from page 1. A failed network state stops both
 * spinners and dismisses the loading dialog.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.WalletRecordAdapter
import com.jalvovan.tbr.bean.WalletRecordBean
import com.jalvovan.tbr.bridge.request.WalletRecordRequestViewModel
import com.jalvovan.tbr.bridge.state.WalletRecordViewModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.kunminx.architecture.data.manager.NetState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_wallet_record.*

class WalletRecordActivity : BaseActivity(),OnRefreshLoadMoreListener {

    private val mWalletRecordViewModel by viewModels<WalletRecordViewModel>()

    internal val mWalletRecordRequestViewModel by viewModels<WalletRecordRequestViewModel>()

    // 0: wallet records, 1: anchor wallet records
    var type: Int = -1

    // The last page actually shown. It changes only in refreshUI or when reset to 1, so a failed
    // load-more leaves it as is and the next swipe asks for the same page again.
    var page: Int = 1

    private var adapter: WalletRecordAdapter? = null

    // The adapter is built on this list, so refreshUI changes it in place and then notifies the
    // adapter.
    val walletRecordList = arrayListOf<WalletRecordBean>()

    override fun onNetworkStateChanged(netState: NetState) {
        if (!netState.isSuccess){
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            dismissLoadingDialog()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wallet_record, mWalletRecordViewModel)
    }

    override fun addObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, type stays -1 and neither branch in getRecordList runs, so
        // nothing is ever loaded.
        type = intent.getIntExtra("type",-1)

        (refreshLayout as SmartRefreshLayout).setOnRefreshLoadMoreListener(this)

        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.appbar_title).text = "钱包记录"


        initAdapter()

        getRecordList(page)
    }

    // Each call observes a fresh LiveData from the request view model, and the parameter shadows
    // the page field.
    fun getRecordList(page: Int) {
        if (type == 0){
            mWalletRecordRequestViewModel.requestGetWalletRecord(page).observe(this, Observer {
                refreshUI(page, it)

            })

        }else if(type == 1){
            mWalletRecordRequestViewModel.requestGetAnchorWalletRecord(page).observe(this, Observer {
                refreshUI(page, it)

            })
        }
    }

    private fun refreshUI(page: Int, it: List<WalletRecordBean>) {
        // For example, on page 2 onLoadMore asks for page 3, and page becomes 3 only once that
        // data arrives.
        this.page = page
        // Page 1 replaces the list and turns load-more back on. If that first page is empty, the
        // empty view is shown and load-more is turned off.
        if (page == 1) {
            walletRecordList.clear()
            refreshLayout!!.setEnableLoadMore(true)
            if (it.isEmpty()) {
                adapter!!.setEmptyView(getEmptyView("暂无记录！"))
                refreshLayout!!.setEnableLoadMore(false)
            }
            adapter!!.removeAllFooterView()
            (refreshLayout as SmartRefreshLayout).finishRefresh()
        } else {
            // An empty later page marks the end, so the no-more footer is added and load-more is
            // disabled.
            if (it.isEmpty()) {
                adapter!!.setFooterView(getNoDateView())
                refreshLayout!!.setEnableLoadMore(false)
            }
            (refreshLayout as SmartRefreshLayout).finishLoadMore()
        }
        walletRecordList.addAll(it)
        adapter!!.notifyDataSetChanged()
    }


    private fun initAdapter() {
        adapter = WalletRecordAdapter(walletRecordList)
        rv_wallet_record.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_wallet_record.adapter = adapter!!

        // The id is read from walletRecordList at click time, and the list reloads from page 1
        // after deletion because positions shift.
        adapter!!.setOnItemChildClickListener { _, _, position ->

            showLoadingDialog("删除中")
            if (type == 0){
                mWalletRecordRequestViewModel.requestDeleteRechargeRecord(walletRecordList.get(position).id).observe(this, Observer {
                    dismissLoadingDialog()
                    showShortToast("删除成功")
                    this.page = 1
                    getRecordList(this.page)
                })
            }else{
                mWalletRecordRequestViewModel.requestDeleteWalletRecord(walletRecordList.get(position).id).observe(this, Observer {
                    dismissLoadingDialog()
                    showShortToast("删除成功")
                    this.page = 1
                    getRecordList(this.page)
                })
            }

        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page field is not changed here; refreshUI sets it when the response comes back.
        getRecordList(page + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.page = 1
        getRecordList(page)
    }

}
