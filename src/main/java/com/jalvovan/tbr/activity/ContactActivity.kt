/*
 * Shows one ContactFragment in this activity and titles the app bar from the same "position"
 * string extra that the fragment gets as its argument. onCreate adds the fragment first, then
 * wires the back button and the title; getDataBindingConfig supplies the layout and view model.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle

import androidx.activity.viewModels

import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.state.ContactViewModel
import com.jalvovan.tbr.fragment.ContactFragment
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig

import kotlinx.android.synthetic.main.activity_contact.*

class ContactActivity : BaseActivity() {

    private val mContactViewModel: ContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        switchContent()
        initView()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_contact, mContactViewModel)
    }

    /**
     * 动态添加fragment
     */
    private fun switchContent() {
        val fragment = ContactFragment()

        val bundle = Bundle()
        bundle.putString("position", intent.getStringExtra("position"))
        fragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.onef, fragment)
            .commitAllowingStateLoss()
    }

    fun initView() {
        appbar_back.setOnClickListener { finish() }

        // A null extra, or any value other than 0, 1 or 2, matches no branch and keeps the
        // layout's title, while a non-numeric string makes toInt throw.
        when (intent.getStringExtra("position")?.toInt()) {
            0 -> {
                appbar_title.text = "来访"
            }
            1 -> {
                appbar_title.text = "关注"
            }
            2 -> {
                appbar_title.text = "粉丝"
            }
        }
    }
}
