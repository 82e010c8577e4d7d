package com.jalvovan.tbr.http

/**
 * One form field of a POST sent by OkHttpUtils / Other_HttpUtils.
 */
class Param(var key: String, var value: String)
