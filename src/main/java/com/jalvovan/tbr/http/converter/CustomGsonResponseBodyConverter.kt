/*
 * Turns a Retrofit response body into T after checking its JSON envelope fields code, msg and
 * data. Codes "-401" and "-405" show an expired-login toast and log out, and conversion still goes
 * on. Blank data yields a ConResponseBean with a null payload; otherwise the whole JSON is re-read
 * through the Gson adapter. Any exception yields a "-1" error bean, and the body is closed in
 * every path.
 */
package com.jalvovan.tbr.http.converter

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bean.ConResponseBean
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class CustomGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        var json = ""
        try {
            // string() can be read only once, so the text is kept in json for the envelope check,
            // the re-parse and the error log.
            json = value.string()
            LogUtils.d("CustomGsonResponseBodyConverter", json)
            val jsonObject = JSONObject(json)
            // getString throws if code, msg or data is absent, which lands in the catch and
            // returns the "-1" bean.
            val code=jsonObject.getString("code")
            val msg=jsonObject.getString("msg")
            val data=jsonObject.getString("data")
            when(code){
                "-401","-405"->{
                    ToastUtils.showShort("登录已过期，请重新登录")
                    MyApplicationLink.INSTANCE.logout()
                }
                else->{
                }
            }
             // For example, data "" or "   " gives ConResponseBean(code, msg, null); the cast to T
             // is unchecked.
             return when(data.isBlank()){
                 true->{
                     ConResponseBean<T?>(code,msg,null) as T
                 }
                 else->{
                     val contentType = value.contentType()
                     // The same charset encodes the string back to bytes and decodes them, so the
                     // text survives the round trip.
                     val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                     val inputStream = ByteArrayInputStream(json.toByteArray(charset))
                     val reader = gson.newJsonReader(InputStreamReader(inputStream, charset))
                     adapter.read(reader)
                 }
             }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.eTag("ConverterError", json)
            val errorResponse = ConResponseBean<T?>("-1", "系统错误，请稍后再试", null)
            return errorResponse as T
        } finally {
            value.close()
        }
    }
}
