/*
 * Each call builds a fresh BASIC-level LoggingInterceptor that logs request and response first
 * lines, and on any failure returns a synthetic reply.
 */
package com.jalvovan.tbr.http

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.platform.Platform

class HttpLoggingInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return LoggingInterceptor.Builder()//构建者模式
                .setLevel(Level.BASIC) //Level.BASIC只打印 请求首行 和 响应首行
                //Level.HEADERS：打印请求和响应的所有 Header
                //Level.BODY：所有数据全部打印
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .build()
                .intercept(chain)
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from logging, later interceptors or the network all end here as
            // HttpRequestService's fixed no-network response.
            return HttpRequestService.getNotNetWorkResponse(chain)
        }
    }

}
