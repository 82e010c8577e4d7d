/*
 * Derives homepage tab state from one selected radio-button id. The other observables override
 * get() to compute from it and list it as a dependency, so data binding refreshes them whenever it
 * changes.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.data.SpUtils
import com.dravetia.dajiang.R

class HomepageViewModel : ViewModel() {

    val currentSelectedTab = ObservableInt(R.id.rb_jiaoyou)

    val isCheckedRecommend = object :ObservableBoolean(currentSelectedTab) {
        override fun get(): Boolean = currentSelectedTab.get() == R.id.rb_jiaoyou
    }

    val isCheckedOne2One = object :ObservableBoolean(currentSelectedTab) {
        override fun get(): Boolean = currentSelectedTab.get() == R.id.rb_one2one
    }

    val isOnlineSwitcherEnable: ObservableBoolean by lazy {
        ObservableBoolean(true)
    }

    val liveSwitcherIsVisibility: ObservableBoolean = object : ObservableBoolean(isCheckedOne2One){
        // A change to anchor_status alone sends no notification, because only isCheckedOne2One is
        // a dependency.
        override fun get(): Boolean = isCheckedOne2One.get() && SpUtils.INSTANCE.anchor_status == 3
    }

    val viewpagerCurrentItemIndex: ObservableInt = object : ObservableInt(currentSelectedTab){
        // The one-to-one tab maps to page 0, and every other tab maps to page 1.
        override fun get(): Int = if (currentSelectedTab.get() == R.id.rb_one2one){
            0
        }else{
            1
        }

    }

}
