/*
 * Sends GET and form-encoded POST requests through one shared OkHttp client and hands the JSON
 * replies to a ResultCallback on the main thread. Callers go through the companion's get, post or
 * post2, which create the single instance on first use. Each request carries device headers, plus
 * an Authorization header when a stored token exists. Both delivery paths run the call in the
 * background and read the reply's "code" and "msg": code 1 goes to onSuccess, while -403 goes to
 * onFailure and also triggers an expiry dialog, a login-flag reset and a broadcast. Every other
 * code, and any network or parse error, goes to onFailure; the two paths differ in how they turn
 * "data" into the callback's type.
 */
package com.jalvovan.tbr.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.`$Gson$Types`
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.views.TipDialogVIew
import com.orhanobut.logger.Logger
import com.vondear.rxtool.RxDeviceTool
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * The constructor is private, so the client, handler and Gson below are shared by every request
 * made through the companion.
 */
class OkHttpUtils private constructor() {
    private val mOkHttpClient: OkHttpClient
    private val mDelivery: Handler
    private val mGson: Gson

    init {
        // Connect and write time out after 60 seconds and reads after 100 seconds; the pool keeps
        // up to 32 idle connections alive for 5 minutes each.
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
            .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
            .readTimeout(100, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
        mOkHttpClient = builder.build()
        // OkHttp runs enqueue callbacks on background threads, so every result is posted through
        // this main-looper handler and onSuccess/onFailure always run on the UI thread.
        mDelivery = Handler(Looper.getMainLooper())
        // Only fromJson is called on this instance, in deliveryResult.
        mGson = GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * get请求
     */
    private fun getRequest(url: String, callback: ResultCallback<*>) {
        // The token is read on every call, so a login or logout takes effect on the next request;
        // appContext must already be set, or !! throws on the caller's thread.
        val sp = SpUtils(MyApplicationLink.appContext!!)
        val context = MyApplicationLink.appContext!!
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // If getAppMetaData yields null, the concatenation sends the text "null" as the channel
        // header instead of failing.
        val channel = "" + MyApplicationLink.getAppMetaData(context, "CHANNEL")

        val userAgent = "gao duan wan jia/" + versionName + " " + "(" + RxDeviceTool.getBuildMANUFACTURER() + "; " + RxDeviceTool.getBuildBrandModel() + " ; Android)"
        var request: Request? = null
        // An empty token means the request is sent without Authorization. The versionName and
        // versionCode headers are fixed literals, independent of the package versionName used in
        // the user-agent.
        if (sp.token.length > 0) {
            request = Request.Builder()
                .url(url)
                .header("Authorization", AESUtils.encryptToken(sp.token))
                .header("Unique", AESUtils.jiami_id(context))
                .header("user-agent", userAgent)
                .header("versionName", "1.0.1")
                .header("versionCode", "101")
                .header("channel", channel)
                .header("Connection", "keep-alive")
                .header("mjid", "88")
                .build()
        } else {
            request = Request.Builder()
                .url(url)
                .header("Unique", AESUtils.jiami_id(context))
                .header("user-agent", userAgent)
                .header("channel", channel)
                .header("versionName", "1.0.1")
                .header("versionCode", "101")
                .header("Connection", "keep-alive")
                .header("mjid", "88")
                .build()
        }
        // The call is enqueued asynchronously, so getRequest returns before any reply arrives.
        deliveryResult(callback, request)
    }

    /**
     * 生成Post请求
     */
    private fun postRequest(url: String, callback: ResultCallback<*>, params: List<Param>) {
        // This path shares deliveryResult with GET, so "data" is decoded into callback.mType.
        val request = buildPostRequest(url, params!!)
        deliveryResult(callback, request)
    }
    /**
     * Builds the same form request as postRequest, but its reply goes through deliveryResult2,
     * which parses it into ConResponseBean.
     */
    private fun <T> postRequest2(url: String, callback: ResultCallback<T>, params: List<Param>) {
        val request = buildPostRequest(url, params!!)
        deliveryResult2(callback, request)
    }
    private fun <T> deliveryResult2(callback: ResultCallback<T>, request: Request) {
        mOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Connection failures and timeouts arrive here with an IOException and are
                // reported as "网络错误".
                sendFailCallback("网络错误", callback, e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body can be read only once, and string() also closes it; a null body
                    // makes !! throw, which the catch below reports as "网络错误".
                    val result = response.body!!.string()
                    Log.e("httpsss:" + request.url, result)
                    val bean = GsonUtils.fromJson(result,ConResponseBean::class.java)
                    val code:String = bean.code
                    val msg:String = bean.msg

                    // The codes are compared as strings, so only a code that reads exactly "1"
                    // counts as success.
                    when (code) {
                        "1" -> sendSuccessCallBack(msg, callback as ResultCallback<Any>, bean.data!!)
                        "-403" -> {
                            // All three posts go through the same handler in order, so the
                            // caller's onFailure runs before the dialog, which appears only if a
                            // top activity exists. The login flag and broadcast are updated here
                            // on the background thread.
                            sendFailCallback(msg, callback, Exception())
                            mDelivery.post { ActivityUtils.getTopActivity()?.let { TipDialogVIew(it).showDialog(1,"登录信息已过期，请重新登录") } }
                            MyApplicationLink.spUtils!!.isLogin=0
                            Log.e("setisLogin","8")
                            MyApplicationLink.sendBroad("logintout")

                        }
                        else -> sendFailCallback(msg, callback, Exception())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendFailCallback("网络错误", callback, e)
                }

            }
        })

    }

    /**
     * 处理服务器返回数据
     */
    private fun deliveryResult(
        callback: ResultCallback<*>,
        request: Request
    ) {

        mOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                sendFailCallback("网络错误", callback, e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body!!.string()
                    Logger.e(call.request().url.toString())
                    Log.e("httpsss:" + request.url, result)
                    Logger.json(result)
                    // org.json's getInt also accepts a numeric string such as "1". A missing
                    // "code" or "msg" throws and ends up in the catch.
                    val obj = JSONObject(result)
                    val code = obj.getInt("code")
                    val msg = obj.getString("msg")
                    if (code == 1) {
                        // getString throws if "data" is absent, so a success reply without it is
                        // reported as "网络错误"; failure replies need no "data".
                        val resobj = obj.getString("data")
                        // A ResultCallback<String> receives the raw "data" text; when data is an
                        // object such as {"a":1}, getString returns its JSON text, {"a":1}.
                        if (callback.mType === String::class.java) {
                            sendSuccessCallBack(msg,callback as ResultCallback<Any>,resobj)
                        } else {
                            // For other types, Gson parses that text into mType; for example, a
                            // plain "ok" parsed into a bean type throws and is reported as "网络错误".
                            val o = mGson.fromJson<Any>(resobj, callback.mType)
                               sendSuccessCallBack(msg,callback as ResultCallback<Any>,o)
                        }
                    }else if (code ==-403){
                        sendFailCallback(msg, callback, Exception())

                        mDelivery.post { ActivityUtils.getTopActivity()?.let { TipDialogVIew(it).showDialog(1,"登录信息已过期，请重新登录") } }
                        MyApplicationLink.spUtils!!.isLogin=0
                        Log.e("setisLogin","8")
                        MyApplicationLink.sendBroad("logintout")

                    }else{
                        sendFailCallback(msg, callback, Exception())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendFailCallback("网络错误", callback, e)
                }
            }
        })
    }

    /**
     * The callback is nullable; a null callback makes the posted block do nothing.
     */
    private fun sendFailCallback(msg: String, callback: ResultCallback<*>?, e: Exception) {
        mDelivery.post {
            callback?.onFailure(msg,e)
        }
    }

    private fun <T> sendSuccessCallBack(msg:String,callback: ResultCallback<T>, obj: T) {
        mDelivery.post {
            callback.onSuccess(msg,obj)
        }
    }

    /**
     * 生成post请求
     */
    private fun buildPostRequest(url: String, params: List<Param>): Request {
        // Each Param becomes one form field, so repeated keys are sent repeatedly. An empty list
        // still yields a POST with an empty form body.
        val builder = FormBody.Builder()
        for (param in params) {
            builder.add(param.key, param.value)
        }

        val body = builder.build()
        val request: Request
        val context = MyApplicationLink.appContext!!
        val sp = SpUtils(context)
        val userAgent = "gao duan wan jia/" + context.packageManager.getPackageInfo(context.packageName, 0).versionName + " " + "(" + RxDeviceTool.getBuildMANUFACTURER() + "; " + RxDeviceTool.getBuildBrandModel() + " ; Android)"
        val channel = "" + MyApplicationLink.getAppMetaData(context, "CHANNEL")
        // Unlike GET, POST requests omit the versionName, versionCode and Connection headers.
        if (sp.token.length > 0) {
            request = Request.Builder()
                .url(url)
                .header("Authorization", AESUtils.encryptToken(sp.token))
                .header("user-agent", userAgent)
                .header("channel", channel)
                .header("Unique", AESUtils.jiami_id(context))
                .header("mjid", "88")
                .post(body)
                .build()
        } else {
            request = Request.Builder()
                .url(url)
                .header("Unique", AESUtils.jiami_id(context))
                .header("user-agent", userAgent)
                .header("channel", channel)
                .header("mjid", "88")
                .post(body)
                .build()
        }

        return request
    }

    abstract class ResultCallback<T> {
        /**
         * mType is resolved once, when a subclass instance is created, and deliveryResult reads it
         * to choose between raw text and Gson parsing.
         */
        internal var mType: Type

        init {
            mType = getSuperclassTypeParameter(javaClass)
        }

        /**
         * 请求成功回调
         */
        abstract fun onSuccess(msg: String?, response: T)

        /**
         * 请求失败回调
         */
        abstract fun onFailure(msg: String?, e: Exception)

        companion object {
            // For object : ResultCallback<UserBean>(), genericSuperclass is
            // ResultCallback<UserBean>, and UserBean is returned. A subclass of a subclass sees a
            // plain Class here and throws "Missing type parameter."
            internal fun getSuperclassTypeParameter(subclass: Class<*>): Type {
                val superclass = subclass.genericSuperclass

                if (superclass is Class<*>) {
                    throw RuntimeException("Missing type parameter.")
                }

                val parameterized = superclass as ParameterizedType
                // canonicalize converts the reflective type into Gson's own type objects, which
                // compare and hash consistently.
                return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
            }
        }
    }

    companion object {
        private var mInstance: OkHttpUtils? = null//单例

        /**
         * 单例获取该Helper
         */
        @Synchronized
        private fun getmInstance(): OkHttpUtils {
            // @Synchronized makes concurrent first calls build only one instance.
            if (mInstance == null) {
                mInstance = OkHttpUtils()
            }
            return mInstance as OkHttpUtils
        }

        fun get(url: String, callback: ResultCallback<*>) {
            getmInstance().getRequest(url, callback)
        }

        fun post(url: String, callback: ResultCallback<*>, params: List<Param>) {
            getmInstance().postRequest(url, callback, params)
        }
        /**
         * post2 keeps T, so the callback's type parameter matches the data handed to onSuccess at
         * the call site.
         */
        fun <T> post2(url: String, callback: ResultCallback<T>, params: List<Param>) {
            getmInstance().postRequest2(url, callback, params)
        }
    }
}
