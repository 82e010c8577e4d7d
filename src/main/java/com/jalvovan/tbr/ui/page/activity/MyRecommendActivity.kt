package com.jalvovan.tbr.ui.page.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.state.MyRecommendViewModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig

class MyRecommendActivity : BaseActivity() {
    private val mMyRecommendViewModel: MyRecommendViewModel by viewModels()
    /**
     * The layout gets its state from this view model through the binding config.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_recommend, mMyRecommendViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This screen registers no observers.
     */
    override fun addObserver() {

    }

}
