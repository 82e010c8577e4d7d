/*
 * Shows a single screen whose RecyclerView lists what MyRecommendViewModel.getMyRecommendList
 * emits. Binding goes through DataBindingConfig with the same view model.
 */
package com.jalvovan.tbr.ui.page.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.MyRecommendAdapter
import com.jalvovan.tbr.bridge.state.MyRecommendViewModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import kotlinx.android.synthetic.main.activity_my_recommend.*

class MyRecommendActivity : BaseActivity() {
    private val mMyRecommendViewModel: MyRecommendViewModel by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_recommend, mMyRecommendViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Lists the users this one invited: head, nick and money.
     */
    override fun addObserver() {
        // Each emission replaces the layout manager and builds a new MyRecommendAdapter over the
        // emitted list.
        mMyRecommendViewModel.getMyRecommendList().observe(this, Observer {
            rv_recommend_list.layoutManager = LinearLayoutManager(this)
            rv_recommend_list.adapter = MyRecommendAdapter(it)
        })
    }

}
