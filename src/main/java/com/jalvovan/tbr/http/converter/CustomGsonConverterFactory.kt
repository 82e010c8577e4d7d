/*
 * Retrofit converter factory that turns response bodies into objects with Gson's adapter for the
 * declared return type, wrapped in CustomGsonResponseBodyConverter.
 */
package com.jalvovan.tbr.http.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson converter whose responses go through CustomGsonResponseBodyConverter.
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Only responses are handled here; for request bodies the base Converter.Factory returns null,
     * so Retrofit asks the next registered factory.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CustomGsonResponseBodyConverter(gson, adapter)
    }

    companion object {
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(Gson())
    }
}
