package com.jalvovan.tbr.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The wire protocol's encoding of the phone, password, token, Unique header and apikey: AES/CBC/PKCS5Padding
 * with a fixed key and IV. AESUtils wraps the bytes in Base64.
 */
object EncryptionUtlis {

    private const val KEY = "tbr.wire.key.016"
    private const val IV = "tbr.wire.iv..016"

    @JvmStatic
    fun AES_E(data: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE).doFinal(data)

    @JvmStatic
    fun AES_D(data: ByteArray): String = String(cipher(Cipher.DECRYPT_MODE).doFinal(data), Charsets.UTF_8)

    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(IV.toByteArray(Charsets.UTF_8)))
        return cipher
    }
}
