/*
 * Shows three WorldFragment pages in a ViewPager, built with "type" 0, 1 and 2, and keeps them in
 * step with a three-button RadioGroup whose checked button is drawn large and bold. Tapping the
 * location button opens a city picker for a logged-in user, and the picked city's id goes to
 * whichever page the adapter reports as current. The send icon starts SendActivity with request
 * code 4; on an OK result every page is refreshed and scrolled to the top, and the current page's
 * location is reset to 0. The three pages and the adapter are created in initListFragment, so the
 * fields below exist only after initView has run.
 */
package com.jalvovan.tbr.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.SendActivity
import com.jalvovan.tbr.adapter.WorldTabSeekPagerAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.utils.DataTreatUtiis
import com.jalvovan.tbr.views.OnDoubleClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

class MainWorldFragment : BaseFragment() , RadioGroup.OnCheckedChangeListener{
    /**
     * The three pages are assigned in initListFragment; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: WorldFragment
    lateinit var fragment2: WorldFragment
    lateinit var fragment3: WorldFragment
    /**
     * Stays null until initListFragment runs, so every adapter!! call depends on initView having
     * already run.
     */
    private var adapter: WorldTabSeekPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mainworld, container, false)
    }

    /**
     * Builds the picker's data from the cached province list; after a pick, it forwards the city
     * id to the page on screen.
     */
    private fun showAddressDialog() {

        val location = DataTreatUtiis.restarLocation(MyApplicationLink.provinces)
        // With no provinces loaded yet, it asks the application to load them and shows nothing, so
        // the user has to tap again once loading has finished.
        if (location.size < 1){
            MyApplicationLink.initProvinces()
            return
        }
        val cityPickerDialog = CityPickerDialog(activity, 2,
            location, null, null,null,
            object : CityPickerDialog.onCityPickedListener {
                override fun onPicked(province: Province?, city: City?, district: County?) {
                    // Each level becomes an empty string when it is null or named 全部; otherwise it
                    // keeps its area name.
                    val state = if (province != null) {
                        if (province.areaName == "全部") {
                            ""
                        } else {
                            province?.areaName
                        }
                    } else {
                        ""
                    }
                    val cityMum = if (city != null) {
                        if (city.areaName == "全部") {
                            ""
                        } else {
                            city?.areaName
                        }
                    } else {
                        ""
                    }
                    val distr = if (district != null) {
                        if (district.areaName == "全部") {
                            ""
                        } else {
                            district?.areaName
                        }
                    } else {
                        ""
                    }
                    val positionName = "$state$cityMum"+if (distr != null) {
                        "$distr"
                    } else {
                        ""
                    }
                    // The city's areaId is converted to Int and passed to the current page, which
                    // uses it as its location filter.
                    adapter!!.currentFragment.setLocation(city!!.areaId.toInt())
                }
            })

        cityPickerDialog.show()
    }

    /**
     * Everything here looks views up through requireView, so it must run while the fragment's view
     * exists.
     */
    override fun initView(v: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ViewPager>(R.id.viewpager)!!.addOnPageChangeListener(MyPageChange())
        requireView()!!.findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener(this)
        initListFragment()
        requireView().findViewById<TextView>(R.id.bt_dingwei).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View){
                // Logged-out users are sent to LoginActivity in place of the picker; the send icon
                // below uses the same check.
                if (isLogin) {
                    showAddressDialog()
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_send).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if (isLogin) {

                    // Request code 4 is the one onActivityResult checks to refresh the pages after
                    // a send.
                    startActivityForResult(Intent(context!!,SendActivity::class.java),4)
                }else{
                    startActivity(Intent(context!!,LoginActivity::class.java))
                }


            }
        })


        // On a double tap, the page on screen is scrolled back to its top.
        requireView().findViewById<RelativeLayout>(R.id.ll_context).setOnTouchListener(OnDoubleClickListener(object : OnDoubleClickListener.DoubleClickCallback {
            override fun onDoubleClick() {

                adapter!!.currentFragment.initTop()
            }
        }))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data ?: return
            val state: Province? = data?.getParcelableExtra("province")
            val city: City? = data?.getParcelableExtra("city")
            val district: County? = data?.getParcelableExtra("area")
        }

        // After a successful send, each of the three pages starts an automatic pull-refresh and
        // scrolls to its top. The lookups use the safe-call operator, so a page whose layout has
        // no refreshLayout is skipped and its initTop still runs.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            var smartsrl:SmartRefreshLayout? = (fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
            smartsrl?.autoRefresh()
            fragment.initTop()
            smartsrl = (fragment2.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
            smartsrl?.autoRefresh()
            fragment2.initTop()
            smartsrl = (fragment3.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
            smartsrl?.autoRefresh()
            fragment3.initTop()
            // Resets the visible page's location to 0, whichever city was picked before.
            adapter!!.currentFragment.setLocation(0)
        }


    }

    /**
     * The list order sets the page index: fragment is 0, fragment2 is 1 and fragment3 is 2.
     * onCheckedChanged and onPageSelected both assume this mapping.
     */
    private fun initListFragment() {
        val fragments = ArrayList<Fragment>()
        fragment = WorldFragment()
        fragment2 = WorldFragment()
        fragment3 = WorldFragment()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putString("scene", "世界全部")
        fragment.arguments = bundle
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("scene", "世界图片")
        fragment2.arguments = bundle2
        val bundle3 = Bundle()
        bundle3.putInt("type", 2)
        bundle3.putString("scene", "世界视频")
        fragment3.arguments = bundle3
        fragments.add(fragment)
        fragments.add(fragment2)
        fragments.add(fragment3)
        adapter = WorldTabSeekPagerAdapter(childFragmentManager, fragments)
        // A limit equal to the page count, 3, asks the ViewPager to keep every page alive, not
        // just the neighbours of the current one.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
        // Page 0 is selected at start, so its radio button is styled as selected by hand.
        initText(requireView().findViewById<RadioButton>(R.id.rb_jiaoyou),true,context!!)
    }



    /**
     * Sets all three buttons back to the small style first and then enlarges only the checked one.
     * For example, checking rb_photo leaves all buttons at 16, sets rb_photo to 28 bold and moves
     * the pager to page 1. Changing the page then calls onPageSelected, which checks rb_photo
     * again. That button is already checked, so no new change event fires and the two listeners do
     * not loop.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        initText(requireView().findViewById<RadioButton>(R.id.rb_jiaoyou),false,context!!)
        initText(requireView().findViewById<RadioButton>(R.id.rb_photo),false,context!!)
        initText(requireView().findViewById<RadioButton>(R.id.rb_video),false,context!!)
        when (checkedId) {
            R.id.rb_jiaoyou -> {
                initText(requireView().findViewById<RadioButton>(R.id.rb_jiaoyou),true,context!!)
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            }
            R.id.rb_photo -> {
                initText(requireView().findViewById<RadioButton>(R.id.rb_photo),true,context!!)
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
            }
            R.id.rb_video -> {
                initText(requireView().findViewById<RadioButton>(R.id.rb_video),true,context!!)
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 2
            }
        }
    }


    /**
     * Text sizes go through TextView.setTextSize(float), so they are in sp. Selected buttons get
     * 28 and a bold typeface; unselected ones get 16, the default typeface and no paint shader.
     * The con parameter is not read.
     */
    fun initText(tv: RadioButton,isChange:Boolean,con: Context) {
        if (isChange){
            val size = 28f
            tv.textSize = size
            tv.typeface = Typeface.DEFAULT_BOLD

            tv?.invalidate()
        }else{
            val size = 16f
            tv.textSize = size
            val paint = tv.paint
            paint.shader = null
            tv.typeface = Typeface.DEFAULT
        }
    }

    internal inner class MyPageChange : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Swiping changes the page, and this checks the matching radio button, which in turn
         * restyles the buttons through onCheckedChanged. Positions outside 0 to 2 are ignored.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).isChecked = true
                1 -> requireView().findViewById<RadioButton>(R.id.rb_photo).isChecked = true
                2 -> requireView().findViewById<RadioButton>(R.id.rb_video).isChecked = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun initData() {
    }


}
