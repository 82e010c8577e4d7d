/*
 * Builds the nested Province, City and County lists used by multi-level pickers, either by
 * reshaping an existing region list or by generating option lists. restarLocation walks the source
 * provinces and calls restar for each one to rebuild its city level with an extra "全部" entry,
 * writing into the shared companion list provinces2. The init methods parse JSON arrays stored
 * through SpUtils with Gson into one-level lists, or generate fixed numeric ranges for birthday
 * and height/weight. Each method returns a new list except restarLocation, which returns the same
 * shared list on every call.
 */
package com.jalvovan.tbr.utils

import android.content.Context
import java.util.Calendar
import java.util.GregorianCalendar
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.bean.DescribeBean
import com.jalvovan.tbr.data.SpUtils

class DataTreatUtiis {

    companion object {
        /**
         * Shared result of restarLocation: each call clears and refills this same list, so a list
         * returned earlier changes when restarLocation runs again.
         */
        var provinces2 = ArrayList<Province>()

        /**
         * Copies the provinces into provinces2 and puts a synthetic "全部" province with id "0",
         * holding one "全部" city with id "0", ahead of the first one. For example, source [A, B]
         * gives [全部, A', B'], and each copy gets its cities from restar. An empty source gives an
         * empty list with no "全部" entry, and a null source throws on the !!.
         */
        fun restarLocation(provinces: ArrayList<Province>?): ArrayList<Province> {
            provinces2.clear()
            for (i in provinces!!.indices) {
                if (i == 0) {
                    val province = Province()
                    province.areaId = "0"
                    province.areaName = "全部"
                    val cities = ArrayList<City>()
                    val city = City()
                    city.areaName = "全部"
                    city.areaId = "0"
                    cities.add(city)
                    province.cities = cities
                    provinces2.add(province)
                    val province1 = Province()
                    province1.areaId = provinces[i].areaId
                    province1.areaName = provinces[i].areaName
                    province1.cities = restar(provinces, i)
                    provinces2.add(province1)

                } else {
                    val province = Province()
                    province.areaId = provinces[i].areaId
                    province.areaName = provinces[i].areaName
                    province.cities = restar(provinces, i)
                    provinces2.add(province)
                }

            }
            return provinces2
        }

        /**
         * Rebuilds the city level of provinces[index]. A "全部" city carrying the province's own
         * areaId comes first, followed by copies of the source cities. The copies are skipped when
         * the province name contains 市, which leaves only the "全部" entry. A province with no
         * cities gives an empty list, because the "全部" entry is only added inside the loop.
         */
        fun restar(provinces: ArrayList<Province>?, index: Int): ArrayList<City> {
            var cities = ArrayList<City>()

            var city1 = provinces!![index].cities!!
            for (i in city1.indices) {
                if (i == 0) {
                    val city = City()
                    city.areaId = provinces[index].areaId
                    city.areaName = "全部"
                    cities.add(city)

                    val city2 = City()
                    city2.areaId = provinces[index].cities!![i].areaId
                    city2.areaName = provinces[index].cities!![i].areaName
                    // The county list is assigned by reference, so the copy and the source city
                    // share one County list.
                    city2.counties = provinces[index].cities!![i].counties
                    if (!provinces[index].areaName.contains("市")) {
                        cities.add(city2)
                    }
                } else {
                    val city = City()
                    city.areaId = provinces[index].cities!![i].areaId
                    city.areaName = provinces[index].cities!![i].areaName
                    city.counties = provinces[index].cities!![i].counties
                    if (!provinces[index].areaName.contains("市")) {
                        cities.add(city)
                    }
                }
            }
            return cities
        }

        /**
         * 初始化宣言
         */
        fun initStatement(context: Context): ArrayList<Province> {
            val options1Items: ArrayList<Province> = ArrayList<Province>()
            // Gson yields null for a null or empty stored string, and the let below then leaves
            // the result empty.
            val describeBeans = GsonBuilder().disableHtmlEscaping().create()
                .fromJson<List<DescribeBean>>(
                    SpUtils(context).statementsList,
                    object : TypeToken<List<DescribeBean>>() {}.type
                )
            describeBeans?.let { describeBeans ->
                for (describeBean in describeBeans) {
                    // Only beans whose sex equals the stored user sex become options. A new
                    // SpUtils is created for every check.
                    if (describeBean.sex == SpUtils(context).sex.toInt()) {
                        val province = Province(
                            describeBean.id.toString(),
                            describeBean.statement
                        )
                        options1Items.add(province)
                    }
                }

            }
            return options1Items
        }

        /**
         * 初始化工资
         */
        fun initWages(context: Context): ArrayList<Province> {
            // Parses the same way as initStatement but without filtering, so every stored wage
            // entry becomes one option, in stored order.
            val options1Items: ArrayList<Province> = ArrayList<Province>()
            val describeBeans = GsonBuilder().disableHtmlEscaping().create()
                .fromJson<List<DescribeBean>>(
                    SpUtils(context).wagessList,
                    object : TypeToken<List<DescribeBean>>() {}.type
                )
            describeBeans?.let { describeBeans ->
                for (describeBean in describeBeans) {
                    val province = Province(
                        describeBean.id.toString(),
                        describeBean.wages
                    )
                    options1Items.add(province)
                }

            }
            return options1Items
        }


        /**
         * 初始化职业
         */
        fun initOccupation(context: Context): ArrayList<Province> {
            // Parses the same way as initWages: every stored occupation becomes one option.
            val options1Items: ArrayList<Province> = ArrayList<Province>()
            val describeBeans = GsonBuilder().disableHtmlEscaping().create()
                .fromJson<List<DescribeBean>>(
                    SpUtils(context).occupationsList,
                    object : TypeToken<List<DescribeBean>>() {}.type
                )
            describeBeans?.let { describeBeans ->
                for (describeBean in describeBeans) {
                    val province = Province(
                        describeBean.id.toString(),
                        describeBean.occupation
                    )
                    options1Items.add(province)
                }

            }
            return options1Items
        }


        /**
         * 初始化生日
         */
        fun initBirthday(): ArrayList<Province> {
            // Produces 50 years, 1970 through 2019. Each year has 12 months, and each month's day
            // list is trimmed to that month's real length.
            val options1Items: ArrayList<Province> = ArrayList<Province>()
            val districts: ArrayList<County> = ArrayList<County>()
            for (j in 1..31) {
                val district = County()
                district.areaId = "${j}"
                district.areaName = "${j}日"
                districts.add(district)
            }

            for (t in 1970..2019) {
                val citys: ArrayList<City> = ArrayList<City>()
                for (r in 1..12) {
                    val city = City()
                    // Calendar months are zero-based, hence r - 1. getActualMaximum gives the day
                    // count: GregorianCalendar(2000, 1, 1) is February 2000 with 29 days, so that
                    // month keeps 1日 to 29日. The ArrayList copy gives each month its own list, but
                    // the County objects are shared across months.
                    city.counties = ArrayList(districts.subList(0, GregorianCalendar(t, r - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)))
                    city.areaId = "${r}"
                    city.areaName = "${r}月"
                    citys.add(city)
                }
                val province = Province("${t}", "${t}年")
                province.cities = citys
                options1Items.add(province)
            }
            return options1Items
        }

        /**
         * 初始化身高/体重
         */
        fun initHeight_Weight(): ArrayList<Province> {
            val options1Items: ArrayList<Province> = ArrayList<Province>()
            // One list of 51 weights, 30 to 80 kg, is shared by all 61 height rows from 150 to 210
            // cm. Changing it through any row changes every row.
            val citys: ArrayList<City> = ArrayList<City>()
            for (r in 30..80) {
                val city = City("${r}", "${r}kg")
                citys.add(city)
            }

            for (t in 150..210) {
                val province = Province("${t}", "${t}cm")
                province.cities = citys
                options1Items.add(province)
            }
            return options1Items
        }

        /**
         * 初始化身材
         */
        fun initShencai(): ArrayList<Province> {
            // Returns an empty list because nothing is added.
            val options1Items: ArrayList<Province> = ArrayList<Province>()

            return options1Items
        }
    }
}
