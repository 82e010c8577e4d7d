/*
 * Shows the user's blacklist in a vertical RecyclerView. The request view model's blackList
 * LiveData feeds the adapter. onCreate builds the adapter and then asks for the list, so each
 * result replaces the rows shown.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.BlackListAdapter
import com.jalvovan.tbr.bridge.request.BlackListRequestViewModel
import com.jalvovan.tbr.bridge.state.BlackListViewModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig

class BlackListActivity : BaseActivity() {
    private lateinit var mBlackListViewModel: BlackListViewModel
    private lateinit var mBlackListRequestViewModel: BlackListRequestViewModel
    private lateinit var mBlackListAdapter: BlackListAdapter

    /**
     * The adapter and its vertical layout manager are attached to the same RecyclerView, which
     * must exist before the list arrives.
     */
    private fun initAdapter() {
        mBlackListAdapter = BlackListAdapter(this)
        findViewById<RecyclerView>(com.dravetia.dajiang.R.id.ab).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(com.dravetia.dajiang.R.id.ab).adapter = mBlackListAdapter
    }

    override fun initViewModel() {
        mBlackListViewModel = getActivityViewModel(BlackListViewModel::class.java)
        mBlackListRequestViewModel = getActivityViewModel(BlackListRequestViewModel::class.java)
    }

    override fun addObserver() {
        // Each emission hands the whole list to the adapter and redraws every row, because setList
        // gives no per-item change information.
        mBlackListRequestViewModel.blackList.observe(this, Observer { blackList ->
            mBlackListAdapter.setList(blackList)
            mBlackListAdapter.notifyDataSetChanged()
        })
    }
    /**
     * The layout is bound to mBlackListViewModel, so initViewModel must have run before this is
     * called.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_black_list, mBlackListViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.appbar_title).text="黑名单列表"

        // The adapter is built before requestGetBlackList so that the first result already has a
        // target to show it in.
        initAdapter()
        mBlackListRequestViewModel.requestGetBlackList()
    }
}
