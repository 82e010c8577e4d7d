/*
 * Groups ten immutable string fields, among them prepay_id, sign and private_key, into one data
 * class compared by value.
 */
package com.jalvovan.tbr.bean

data class WXPayBean(
    val appid: String,
    val mch_id: String,
    val nonce_str: String,
    val prepay_id: String,
    val result_code: String,
    val return_code: String,
    val return_msg: String,
    val sign: String,
    val trade_type: String,
    val private_key: String
)
