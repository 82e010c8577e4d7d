/*
 * Hosts a two-tab message screen: a conversation page and a contact page inside a ViewPager, with
 * a radio group acting as the tab bar. The pages are built only when `isLogin` is true; otherwise
 * the pager gets no adapter. The radio group and pager follow each other in both directions.
 * Checking a button restyles both buttons and moves the pager, and swiping to a page checks the
 * matching button. Because that check fires onCheckedChanged again, the styling always goes
 * through a single path. A separate button opens the blacklist screen.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.BlackListActivity
import com.jalvovan.tbr.adapter.TabSeekPagerAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.ui.page.fragment.ConversationFragment

class MainMessageFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {
    private var adapter: TabSeekPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mainmessage, container, false)
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(MyPageChange())
        requireView().findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener(this)


        initListFragment()
        requireView().findViewById<ImageView>(R.id.bt_blacklist).setOnClickListener {
            startActivity(Intent(requireContext(), BlackListActivity::class.java))
        }
    }


    private fun initListFragment() {
        val mFragmentManager = childFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        mFragmentTransaction.commit()
        if (isLogin) {
            val listFragments: MutableList<Fragment> = ArrayList()
            val bundle = Bundle()
            // The contact page receives "3" under the "position" key through its arguments bundle.
            val contactFragment = ContactFragment()
            bundle.putString("position", "3")
            contactFragment.arguments = bundle

            listFragments.add(ConversationFragment()) //会话界面

            listFragments.add(contactFragment)

            adapter = TabSeekPagerAdapter(childFragmentManager, listFragments)

            // With a limit equal to the page count (2), neither page is destroyed when the user
            // swipes away from it.
            requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = listFragments.size

            requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter

            requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            // Checking this button fires onCheckedChanged. The two initText calls below then set
            // the starting styles directly.
            requireView().findViewById<RadioButton>(R.id.rb_xiaoxi).isChecked = true



            initText(requireView().findViewById(R.id.rb_attention), false)
            initText(requireView().findViewById(R.id.rb_xiaoxi), true)
        }

    }


    override fun initData() {}


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Both buttons are reset to the plain style first, so only the branch that matches can
        // apply the large bold style.
        initText(requireView().findViewById(R.id.rb_xiaoxi), false)
        initText(requireView().findViewById(R.id.rb_attention), false)

        when (checkedId) {
            // Checked ids are matched against com.dravetia.dajiang.R, not this module's R.
            com.dravetia.dajiang.R.id.a1i -> {
                initText(requireView().findViewById(R.id.rb_attention), true)
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
            }
            com.dravetia.dajiang.R.id.a1u -> {
                initText(requireView().findViewById(R.id.rb_xiaoxi), true)
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            }
        }
    }


    /**
     * The selected button is drawn at 28sp bold and the unselected one at 16sp regular. The
     * unselected branch also removes any shader from the text paint.
     */
    private fun initText(rb: RadioButton, isCheck: Boolean) {
        if (isCheck) {
            rb.textSize = 28f
            rb.typeface = Typeface.DEFAULT_BOLD
            rb.invalidate()
        } else {
            rb.textSize = 16f
            val tp = rb.paint
            tp.shader = null
            rb.typeface = Typeface.DEFAULT
        }
    }

    inner class MyPageChange : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Only positions 0 and 1 exist. Checking a button here goes back through onCheckedChanged,
         * which restyles the buttons.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> requireView().findViewById<RadioButton>(R.id.rb_xiaoxi).isChecked = true
                1 -> requireView().findViewById<RadioButton>(R.id.rb_attention).isChecked = true
            }
        }

    }
}
