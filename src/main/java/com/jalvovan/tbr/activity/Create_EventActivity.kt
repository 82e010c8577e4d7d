/*
 * Lets the user pick an activity type and an amount, then submits them through EventModel and
 * reports the result. initID fills two Province lists and preselects the first entry of each into
 * prs1 and prs2: one list is parsed from JSON in shared preferences and the other holds fixed
 * amounts. It then wires CityPickerDialog pickers that overwrite those selections. Saving shows a
 * progress dialog, and the LiveData observed in initView closes it and shows a tip dialog chosen
 * by the returned code.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.ActivitiesListBean
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.utils.UIUtils
import com.jalvovan.tbr.views.TipDialogVIew

import kotlinx.android.synthetic.main.activity_create__event.*

class Create_EventActivity : BaseActivity() {

    var modle: EventModel? = null
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_create__event)
        modle = ViewModelProviders.of(this).get(EventModel::class.java)
        // The observer is a property set up at construction, so it already exists here even though
        // it is declared further down.
        modle!!.setaddActivitystype!!.observe(this, setaddActivitystypeObserver)
    }

    private val setaddActivitystypeObserver: Observer<Int> =
        Observer<Int> { integer ->
            disDialog()
            val tipDialog = TipDialogVIew(this)
            // Code 0 means success, and tapping the tip dialog then finishes the activity; any
            // other code only shows the failure tip and leaves the form open.
            when (integer) {
                0 ->{
                    tipDialog.showDialog(integer, "创建活动成功")
                    tipDialog.setClick_event(
                        object :TipDialogVIew.Click_event{
                            override fun Click(s: String) {
                               finish()
                            }
                        }
                    )
                }
                else -> {
                    tipDialog.showDialog(integer, "创建活动失败")
                }
            }

        }

    override fun initID() {
        appbar_title.text = "创建活动"
        appbar_back.setOnClickListener {
            finish()
        }
        val gson = GsonBuilder().disableHtmlEscaping().create()
        // Gson returns null for a null preference string, and that leaves the activity list empty.
        val list: List<ActivitiesListBean>? = gson.fromJson(
            spUtils!!.activitiesList,
            object : TypeToken<List<ActivitiesListBean?>?>() {}.type
        )

        if (list != null) for (i in list.indices) {
            // Each entry's id becomes the picker id and its activities text becomes the shown
            // name.
            val province = Province(list[i].id.toString(), list[i].activities)

            prves_activity.add(province)
        }

        // Each amount uses the same string as both id and name, so either one parses to the
        // number; for example "50" gives 50.
        val province = Province("10", "10")
        prves_money.add(province)
        val province1 = Province("20", "20")
        prves_money.add(province1)
        val province2 = Province("30", "30")
        prves_money.add(province2)
        val province3 = Province("50", "50")
        prves_money.add(province3)
        val province4 = Province("100", "100")
        prves_money.add(province4)

        val province5 = Province("300", "300")
        prves_money.add(province5)
        val province6 = Province("500", "500")
        prves_money.add(province6)
        val province7 = Province("1000", "1000")
        prves_money.add(province7)
        val province21 = Province("3000", "3000")
        prves_money.add(province21)
        val province22 = Province("5000", "5000")
        prves_money.add(province22)

        // Defaults are set only when both lists have entries; the amount list is always filled, so
        // this depends on the activity list alone.
        if (prves_activity.isNotEmpty() && prves_money.isNotEmpty()) {
            tv_name.text = prves_activity[0].areaName
            tv_money.text = prves_money[0].areaName
            prs1 = prves_activity[0]
            prs2 = prves_money[0]

            UIUtils.setEvenImage(prs1!!.areaId.toInt(), iv_image, this)
        }
        ll_select_event.setOnClickListener {
            // prs1 is still null if no activity entries were loaded, and then the !! throws on
            // tap.
            showAddressDialog(prs1!!,prves_activity,1)
        }
        ll_select_diamond.setOnClickListener {

            showAddressDialog(prs2!!,prves_money,2)
        }
        btn_save.setOnClickListener {

            showDialog("保存中")
            // Sends the activity's numeric id and the amount parsed from its name; with the
            // defaults this is the first activity's id and 10.
            modle!!.toSetaddActivitys(prs1!!.areaId.toInt(), prs2!!.areaName.toInt())
        }
    }

    // Serves both lists: type 1 updates the activity label, the image and prs1, and type 2 updates
    // the amount label and prs2.
    private fun showAddressDialog(pr: Province,province: List<Province>,type:Int) {
        val picker = CityPickerDialog(this, 1, province, pr, null, null,
            object : com.mibeto.huichao.addresspickerlibrary.CityPickerDialog.onCityPickedListener {
                override fun onPicked(
                    province: Province,
                    city: City?,
                    county: County?
                ) {
                   when(type){
                       1 ->{
                           tv_name.text = province.areaName

                           // Refreshes the image from the newly picked activity id, as initID does
                           // for the default.
                           UIUtils.setEvenImage(province.areaId.toInt(), iv_image, this@Create_EventActivity)
                           prs1 = province

                       }
                       2 ->{
                           tv_money.text = province.areaName
                           prs2 = province
                       }
                   }

                }
            })
        picker.show()
    }

    val prves_activity: ArrayList<Province> = ArrayList()
    var prs1: Province? = null
    var prs2: Province? = null

    val prves_money: ArrayList<Province> = ArrayList()

    // Builds a one-column string picker titled title_name; choosing an item toasts list[options1],
    // and the type 1 branch does nothing.
    private fun initSeletc(list: ArrayList<String>, title_name: String, type: Int) {
        //条件选择器
        val pvOptions: OptionsPickerView<String> =
            OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                when (type) {
                    1 -> {
                    }
                }
                Toast.makeText(this, list[options1], Toast.LENGTH_SHORT).show()
            }
                .setSubCalSize(14)
                .setTitleSize(14)
                .setSubmitColor(resources.getColor(R.color.App_theme))
                .setCancelColor(resources.getColor(R.color.text_edtext_hint))
                .setContentTextSize(14)
                .build<String>()




        pvOptions.setNPicker(list, null, null)
        pvOptions.setTitleText(title_name)
        pvOptions.show()
    }

    val diamond_list: ArrayList<String> = ArrayList()
    var put_type = -1
    var put_money = -1


}
