/*
 * Builds a censor request from one uri, wrapped in Data, and the list of scene names held in
 * Params.
 */
package com.jalvovan.tbr.bean

data class QiniuCensorRequestBean(
    val data: Data,
    val params: Params
) {
    data class Data(
        val uri: String
    )

    data class Params(
        val scenes: List<String>
    )
}
