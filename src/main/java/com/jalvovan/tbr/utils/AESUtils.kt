/*
 * Builds and reads short-lived tokens. A value is joined with the current Unix time in seconds and
 * a random number as "value-seconds|number", then encrypted with EncryptionUtlis.AES_E and
 * Base64-encoded without line wraps. jiami_id takes the value from the device identifier in
 * Config, while encryptToken takes it from the caller. decryptToken and jiemi reverse the Base64
 * and AES_D steps; the first keeps only the part before the last dash, the second returns the
 * whole plaintext.
 */
package com.jalvovan.tbr.utils

import android.content.Context
import android.util.Log
import com.jalvovan.tbr.data.Config

class AESUtils {

    companion object {

        /**
         * 加密数据
         * @param context Context
         * @return String
         */
        fun jiami_id(context: Context): String {
            val timeStamp = System.currentTimeMillis() / 1000
            var token: String
            val android_ID = Config.ANDRID_ID
            // A blank stored identifier is replaced by a fixed prefix, so the token keeps the same
            // three-part shape.
            token = if (android_ID.isBlank()) {
                "a45asdas13a5fsa4-" + timeStamp + "|" + getNum()
            } else {
                "$android_ID-$timeStamp|${getNum()}"
            }
            Log.e("RxDeviceTool", "android_id：$android_ID")
            return android.util.Base64.encodeToString(
                EncryptionUtlis.AES_E(token.toByteArray()),
                android.util.Base64.NO_WRAP
            )
        }

        //随机生成六位数
        fun getNum(): Int {
            var ss = ""
            for (i in 0..5) {
                ss += ((Math.random() * 10).toInt()).toString()
            }
            // Parsing drops leading zeros: digits 0,1,2,3,4,5 give "012345" and return 12345, so
            // the result lies in 0..999999 and does not always have six digits.
            return ss.toInt()
        }

        /**
         * 加密数据
         * @param data String
         * @return String
         */
        fun encryptToken(data: String): String {
            val timeStamp = System.currentTimeMillis() / 1000
            if (data.isNotEmpty() && data != "") {
                val token = "$data-$timeStamp|${getNum()}"
                return android.util.Base64.encodeToString(
                    EncryptionUtlis.AES_E(token.toByteArray()),
                    android.util.Base64.NO_WRAP
                )
            }
            return ""
        }

        /**
         * 解密数据
         * @param data String
         * @return String
         */
        fun decryptToken(data: String): String {
            var source: String?
            try {
                //如果解密错误，可以能是没有加密，直接返回原始数据
                source = EncryptionUtlis.AES_D(
                    android.util.Base64.decode(
                        data.toByteArray(),
                        android.util.Base64.NO_WRAP
                    )
                )
            }catch (e:Exception){
                e.printStackTrace()
                // Input that fails Base64 decoding or decryption is handed back unchanged.
                return data
            }
            if (source != null) {
                val len = source.lastIndexOf("-")
                // Cuts at the last dash, so a plaintext "u1-T|123456" yields "u1" and dashes
                // inside the value survive.
                return source.substring(0,len) ?: ""
            }
            return ""
        }

        //解密数据
        fun jiemi(data: String): String {
            var token: String? = null
            try {
                token = EncryptionUtlis.AES_D(
                    android.util.Base64.decode(
                        data.toByteArray(),
                        android.util.Base64.NO_WRAP
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A failed decryption and a null plaintext both give an empty string.
            return token ?: ""
        }
    }
}
