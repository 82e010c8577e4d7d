/*
 * Gson type token that keeps the generic List<DescribeBean> type at runtime.
 */
package com.jalvovan.tbr.activity

import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.bean.DescribeBean

class MainActivityInitDrawaResult : TypeToken<List<DescribeBean>>()
