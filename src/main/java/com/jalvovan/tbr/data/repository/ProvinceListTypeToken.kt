/*
 * Reads the bundled address.txt asset into a string and parses it with Gson into a list of
 * Province objects.
 */
package com.jalvovan.tbr.data.repository

import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.MyApplicationLink

internal fun loadProvincesData(): List<Province> {
    val inputStream = MyApplicationLink.appContext!!.resources.assets.open("address.txt")
    val buffer = ByteArray(inputStream.available())
    inputStream.read(buffer)
    val province = String(buffer)
    inputStream.close()
    // The anonymous TypeToken subclass keeps the generic List<Province> type available to Gson at
    // runtime.
    return GsonUtils.fromJson(
        province,
        object : TypeToken<List<Province>>() {}.type
    )
}
