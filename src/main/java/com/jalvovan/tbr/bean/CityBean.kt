package com.jalvovan.tbr.bean

/**
 * {
"code": "110000",
"name": "北京市",
"areaList": [*]
}*/
data class CityBean(
    val areaList: List<AreaBean>,
    val code: String,
    val name: String
)
