package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.data.SpUtils
import com.dravetia.dajiang.R

class HomepageViewModel : ViewModel() {

    val currentSelectedTab = ObservableInt(R.id.a1k)

    /**
     * Passing currentSelectedTab makes this re-notify on each tab change; get() is derived, so
     * set() has no effect.
     */
    val isCheckedRecommend = object :ObservableBoolean(currentSelectedTab) {
        override fun get(): Boolean = currentSelectedTab.get() == R.id.a1k
    }

    val isCheckedOne2One = object :ObservableBoolean(currentSelectedTab) {
        override fun get(): Boolean = currentSelectedTab.get() == R.id.a1l
    }

    val isOnlineSwitcherEnable: ObservableBoolean by lazy {
        ObservableBoolean(true)
    }

    val liveSwitcherIsVisibility: ObservableBoolean = object : ObservableBoolean(isCheckedOne2One){
        // The anchor status is read on each get but not observed, so its change alone refreshes no
        // binding.
        override fun get(): Boolean = isCheckedOne2One.get() && SpUtils.INSTANCE.anchor_status == 3
    }

    val viewpagerCurrentItemIndex: ObservableInt = object : ObservableInt(currentSelectedTab){
        // The one-to-one tab maps to page 0, every other tab to page 1.
        override fun get(): Int = if (currentSelectedTab.get() == R.id.a1l){
            0
        }else{
            1
        }

    }

}
