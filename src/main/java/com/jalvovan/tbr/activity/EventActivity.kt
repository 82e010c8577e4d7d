/*
 * Shows two event lists, MySendEventFragment and Event_RecordFragment, in a ViewPager with a
 * RadioGroup as its tab bar. The two stay in sync both ways: swiping a page checks the matching
 * radio button, and checking a button moves the pager. Each check change restyles both labels so
 * only the selected one is bold and drawn with a colour gradient.
 */
package com.jalvovan.tbr.activity

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.TabSeekPagerAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.fragment.Event_RecordFragment
import com.jalvovan.tbr.fragment.MySendEventFragment
import kotlinx.android.synthetic.main.activity_event.*

import java.util.ArrayList

/**
 * 活动管理
 */
class EventActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_event)
    }

    override fun initData() {
    }

    override fun initID() {
        appbar_back.setOnClickListener { finish() }
        appbar_title.text = "活动管理"
        viewpager.addOnPageChangeListener(MyPageChange())
        radiogroup.setOnCheckedChangeListener(this)
        initListFragment()
    }

    private lateinit var adapter: TabSeekPagerAdapter
    private fun initListFragment() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(MySendEventFragment())
        fragmentList.add(Event_RecordFragment())
        adapter = TabSeekPagerAdapter(supportFragmentManager, fragmentList)
        // With the limit equal to the fragment count (2), both pages stay alive and are not
        // recreated on switching.
        viewpager.offscreenPageLimit = fragmentList.size
        viewpager.adapter = adapter
    }

    /**
     * PageChange事件
     */
    inner class MyPageChange : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Checking a radio button here also fires onCheckedChanged, which restyles the labels and
         * sets currentItem to this page.
         */
        override fun onPageSelected(position: Int) {
            when(position){
                0->radio_1.isChecked=true
                1->radio_2.isChecked=true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        // Both labels are reset first, so only the newly checked button keeps the highlight.
        initText(radio_1,false)
        initText(radio_2,false)
        when (id) {
            // a1_ maps to page 0 and a1a to page 1; any other id leaves both labels unhighlighted.
            com.dravetia.dajiang.R.id.a1_ -> {
                viewpager.currentItem = 0
                initText(radio_1,true)
            }
            com.dravetia.dajiang.R.id.a1a -> {
                viewpager.currentItem = 1
                initText(radio_2,true)
            }
        }
    }

    /**
     * The selected label gets a diagonal gradient from qipao_star to qipao_end across its current
     * size, and the text size is 15f in both states. For a 200×60 button, the gradient runs from
     * (0,0) to (200,60), and CLAMP holds the end colours beyond those points.
     */
    private fun initText(view:RadioButton,click:Boolean){
        if (click){
            view.textSize = 15f
            val shader = LinearGradient(
                0f,
                0f,
                view.width.toFloat(),
                view.height.toFloat(),
                resources.getColor(R.color.qipao_star),
                resources.getColor(R.color.qipao_end),
                Shader.TileMode.CLAMP
            )
            val tp = view.paint
            tp.shader = shader
            view.typeface = Typeface.DEFAULT_BOLD
            // The shader was set on the paint directly, so invalidate forces the text to redraw
            // with it.
            view.invalidate()
        }else{
            view.textSize = 15f
            val tp = view.paint
            tp.shader = null
            view.typeface = Typeface.DEFAULT
        }
    }
}
