/*
 * Sends GET and form-encoded POST requests through one shared OkHttpClient and delivers parsed
 * results on the Android main thread. Callers go through the companion's get or post, which lazily
 * create the single instance. Each request carries an Authorization header when the stored token
 * is non-empty. Responses are read as JSON: one path needs an integer status of 0 and parses the
 * "result" field, the other needs status "success" and parses the whole body. Gson parses into the
 * type captured from the ResultCallback subclass, and both outcomes are posted through a
 * main-looper Handler.
 */
package com.jalvovan.tbr.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.`$Gson$Types`
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.orhanobut.logger.Logger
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
 * The constructor is private, so the companion's getmInstance is the only way to obtain an
 * instance.
 */
class Other_HttpUtils private constructor() {
    private val mOkHttpClient: OkHttpClient
    private val mGson: Gson
    private val mDelivery: Handler

    init {
        val builder = OkHttpClient.Builder()
        // The pool keeps up to 32 idle connections, each for up to 5 minutes.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
        mOkHttpClient = builder.build()
        mGson = GsonBuilder().disableHtmlEscaping().create()
        // OkHttp runs enqueue callbacks on background threads; this Handler moves every result
        // onto the UI thread.
        mDelivery = Handler(Looper.getMainLooper())
    }

    // staust == 1: the payload is in the "result" field; otherwise the whole body is parsed
    private fun getRequest(url: String, callback: ResultCallback<*>, staust: Int) {
        // The token is read from SpUtils on every request, so a newly stored token applies to the
        // next call without rebuilding the client.
        val utils = SpUtils(MyApplicationLink.appContext!!)
        var request: Request? = null
        if (utils.token!!.length > 0) {
            Log.e("有token", "Authorization header set")
            request = Request.Builder()
                    .url(url)
                    .header("Authorization", utils.token)
                    .build()
        } else {
            Log.e("无token", utils.token)
            request = Request.Builder()
                    .url(url)
                    .build()
        }

        // Any value other than 1 goes to the "success"-string parser.
        if (staust == 1) {
            deliveryResult(callback, request)
        } else {
            deliveryResult2(callback, request!!)
        }


    }

    /**
     * POST always uses the integer-status parser.
     */
    private fun postRequest(url: String, callback: ResultCallback<*>, params: List<Param>) {
        deliveryResult(callback, buildPostRequest(url, params))
    }

    private fun deliveryResult(callback: ResultCallback<*>, request: Request) {
        // enqueue is asynchronous, so this method returns before any callback fires.
        mOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                sendFailCallback("网络错误", callback, e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                assert(response.body != null)
                try {
                    val string = response.body!!.string()
                    val jsonObject = JSONObject(string)
                    Logger.json(string)
                    // A missing or non-numeric status throws JSONException, which the catch
                    // reports as a failure. Example: {"status":0,"result":{"id":3}} passes, and
                    // the text {"id":3} is parsed into mType.
                    val status = jsonObject.getInt("status")
                    if (status == 0) {
                        val o = mGson.fromJson<Any>(jsonObject.getString("result"), callback.mType)
                        // The cast relies on mType having been captured from the same callback's
                        // type argument.
                        sendSuccessCallBack("定位成功", callback as ResultCallback<Any>, o)
                    } else {
                        // A non-zero status gets the generic message and an exception with no
                        // detail.
                        sendFailCallback("网络错误", callback, java.lang.Exception())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendFailCallback("网络错误", callback, e)
                }
            }
        })
    }

    private fun deliveryResult2(callback: ResultCallback<*>, request: Request) {
        mOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                sendFailCallback("网络错误", callback, e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                assert(response.body != null)
                try {
                    val string = response.body!!.string()
                    Logger.e(call.request().url.toString())
                    Log.e("httpsss:" + request.url, string)
                    Logger.json(string)
                    val jsonObject = JSONObject(string)
                    Logger.json(string)
                    // Example: {"status":"success","data":[...]} passes, and the entire body is
                    // parsed, so the target type must model the full envelope.
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        val o = mGson.fromJson<Any>(string, callback.mType)
                        sendSuccessCallBack("", callback as ResultCallback<Any>, o)
                    } else {
                        // The status text itself becomes the failure message, for example "error".
                        sendFailCallback(jsonObject.getString("status"), callback, Exception())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendFailCallback("网络错误", callback, e)
                }
            }
        })
    }

    private fun sendFailCallback(msg: String, callback: ResultCallback<*>, e: Exception) {
        // Posting keeps onFailure on the main thread even when the failure came from an OkHttp
        // worker thread.
        mDelivery.post(Runnable { callback.onFailure(msg, e) })
    }

    private fun sendSuccessCallBack(msg: String, callback: ResultCallback<Any>, obj: Any) {
        mDelivery.post(Runnable { callback.onSuccess(msg, obj) })
    }

    /**
     * Each Param becomes one form field in list order; duplicate keys are sent as separate fields.
     */
    private fun buildPostRequest(url: String, params: List<Param>): Request {
        val builder = FormBody.Builder()

        for (param in params) {
            builder.add(param.key, param.value)
        }
        val body = builder.build()
        var request: Request? = null

        val utils = SpUtils(MyApplicationLink.appContext!!)
        Log.e("getNet", url)
        if (utils.token!!.length > 0) {
            Log.e("有token", "Authorization header set")
            request = Request.Builder()
                    .url(url)
                    .header("Authorization", utils.token)
                    .post(body)
                    .build()
        } else {
            Log.e("无token", utils.token)
            request = Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
        }
        return request
    }

    /**
     * Subclasses must give a concrete type argument, e.g. object : ResultCallback<User>() {...},
     * so the init block can capture User for Gson.
     */
    abstract class ResultCallback<T> {
        internal var mType: Type

        init {
            mType = getSuperclassTypeParameter(javaClass)
        }

        abstract fun onFailure(msg: String?, e: Exception)

        abstract fun onSuccess(msg: String?, response: T)

        companion object {

            internal fun getSuperclassTypeParameter(subclass: Class<*>): Type {
                val superclass = subclass.genericSuperclass
                // A subclass with no generic superclass fails here, at construction time.
                if (superclass is Class<*>) {
                    throw RuntimeException("Missing type parameter.")
                }
                val parameterized = superclass as ParameterizedType
                // canonicalize turns the reflected type into Gson's own Type implementations so
                // fromJson can use it.
                return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
            }
        }

    }

    companion object {
        private var mInstance: Other_HttpUtils? = null

        /**
         * Synchronization stops concurrent first calls from creating two clients.
         */
        @Synchronized
        private fun getmInstance(): Other_HttpUtils {
            if (mInstance == null) {
                mInstance = Other_HttpUtils()
            }
            return mInstance as Other_HttpUtils
        }

        /**
         * Declared as operator, so callers can also write Other_HttpUtils[url, callback, 1].
         */
        operator fun get(url: String, callback: ResultCallback<*>, staust: Int) {
            getmInstance().getRequest(url, callback, staust)
        }

        fun post(url: String, callback: ResultCallback<*>, params: List<Param>) {
            getmInstance().postRequest(url, callback, params)
        }
    }
}
