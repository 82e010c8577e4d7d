/*
 * Builds the Retrofit instance and its ApiService over an OkHttpClient whose interceptor stamps
 * each request with auth, device and version headers. Failures there, as in
 * HttpLoggingInterceptor, become one synthetic no-network response instead of being thrown.
 */
package com.jalvovan.tbr.http

import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.converter.CustomGsonConverterFactory
import com.jalvovan.tbr.utils.AESUtils
import com.vondear.rxtool.RxDeviceTool
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit

object HttpRequestService {
    var sslContext : SSLContext? = SSLUtils.getSslContextForCertificateFile("1_test.highplayer.cn_bundle.crt")
    private val retrofit: Retrofit



    /**
     * Runs after sslContext and before apiService, in declaration order; apiService needs retrofit
     * set, so this block must stay above it.
     */
    init {
        retrofit =
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(BuildConfig.BASE_HTTP_URL)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build()
    }

    /**
     * No backing field: every read builds a new client with its own connection pool; the init
     * block reads it once.
     */
    val okHttpClient: OkHttpClient

        get() {
            val builder = OkHttpClient.Builder()
            // callTimeout bounds the whole call, so the 100-second read timeout below can only
            // matter within those 60 seconds.
            builder.callTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(100, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)

            //设置连接池
            builder.connectionPool(
                ConnectionPool(
                    32, 5,
                    TimeUnit.MINUTES
                )
            )
            builder.retryOnConnectionFailure(true) //重试
            //有网和没网的拦截器
            builder.addInterceptor(Interceptor { chain ->
                var response: Response? = null
                try {
                    val token = SpUtils().token
                    // With a null appContext the version name becomes "null"; the !! at the Unique
                    // header then throws into the catch.
                    val UA =
                        "gao duan wan jia/" + MyApplicationLink.appContext?.packageManager?.getPackageInfo(
                            MyApplicationLink.appContext!!.getPackageName(),
                            0
                        )?.versionName + " (" + RxDeviceTool.getBuildMANUFACTURER() + "; " + RxDeviceTool.getBuildBrandModel() + " ; Android)"
                    val channel =
                        MyApplicationLink.getAppMetaData(MyApplicationLink.appContext, "CHANNEL")
                            .toString() + ""
                    val request = chain.request()
                        .newBuilder()
                        .apply {
                            // Authorization is sent only when a token is stored; an empty token
                            // sends the request without it.
                            if (token.length > 0) {
                                addHeader("Authorization", AESUtils.encryptToken(token))
                            }
                            addHeader("user-agent", UA)
                            addHeader("channel", channel.toString())
                            addHeader("Unique", AESUtils.jiami_id(MyApplicationLink.appContext!!))
                            addHeader("versionName", "1.0.1")
                            addHeader("versionCode", 101.toString())
                            addHeader("Connection", "keep-alive")
                            addHeader("mjid","88")
                        }.build()
                    response = chain.proceed(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Header-building errors and network exceptions from chain.proceed both end
                    // here, so they reach callers as this fake response rather than as an
                    // IOException.
                    return@Interceptor getNotNetWorkResponse(chain)
                }
                response

            })

            return builder.build()

        }


    /**
     * Renames the JVM getter so it does not clash with the explicit getApiService() below.
     */
    @get:JvmName("apiServiceValue")
    val apiService = retrofit.create(ApiService::class.java)

    fun getApiService() = apiService

    /**
     * 如果没有网络，则启动断网模式
     */
     fun getNotNetWorkResponse(chain: Interceptor.Chain): Response {

        // Status 200 makes the call look like an HTTP success, leaving code "-1" in the body for
        // callers; Response.Builder requires protocol, request, code and message.
        return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_2)
            .message("no network")
            .body(
                "{\"code\":\"-1\",\"msg\":\"网络状态异常，请检查您的网络\",\"data\":null}"
                    .toResponseBody("text/html; charset=utf-8".toMediaType())
            )
            .request(chain.request())
            .build()

    }
}
