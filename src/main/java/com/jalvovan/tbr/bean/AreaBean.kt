package com.jalvovan.tbr.bean

/**
 {
 "code": "110101",
 "name": "东城区"
 }*/
data class AreaBean(
    val code: String,
    val name: String
)
