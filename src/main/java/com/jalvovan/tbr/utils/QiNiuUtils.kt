/*
 * Uploads a local file to Qiniu storage under a key with an upload token, either asynchronously
 * with a callback or blocking. It also checks a moderation result for pulp or sexy labels. Each
 * upload builds its own configuration and UploadManager.
 */
package com.jalvovan.tbr.utils

import com.jalvovan.tbr.bean.Detail
import com.jalvovan.tbr.bean.Result
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

fun uploadImage(key:String, path:String, qiniuToken:String, callback: UpCompletionHandler) {
    // 上传配置
    val config = Configuration.Builder()
        .chunkSize(512 * 1024)       //分片上传时，每片的大小
        .putThreshhold(1024 * 1024)  //启用分片上传阀值
        .connectTimeout(10)       //链接超时
        .useHttps(true)        //是否使用https
        .responseTimeout(60)      //服务器响应超时
        .zone(FixedZone.zone2)        //设置上传空间所在区域, 华南空间
        .build()

    // Files above the 1 MiB threshold are sent in 512 KiB chunks, so a 3 MiB file goes as 6
    // chunks. The outcome reaches callback.
    val uploadManager = UploadManager(config)
    uploadManager.put(path, key, qiniuToken, callback, null)

}

fun uploadImageSync(key: String, path: String, qiniuToken: String): ResponseInfo {
    // 上传配置
    val config = Configuration.Builder()
        .chunkSize(512 * 1024)       //分片上传时，每片的大小
        .putThreshhold(1024 * 1024)  //启用分片上传阀值
        .connectTimeout(10)       //链接超时
        .useHttps(true)        //是否使用https
        .responseTimeout(60)      //服务器响应超时
        .zone(FixedZone.zone2)        //设置上传空间所在区域, 华南空间
        .build()

    val uploadManager = UploadManager(config)
    // syncPut blocks the calling thread until the upload ends and returns its ResponseInfo.
    return uploadManager.syncPut(path, key, qiniuToken, null)
}

fun isImageViolation(it: Result): Boolean {
    var flag = false
    // Only the first detail is checked. A label of pulp or sexy gives true, and any other label or
    // an empty list gives false.
    if(it.scenes.pulp.details.isNotEmpty()){
        flag = ((it.scenes.pulp.details[0] as Detail).label == "pulp" || (it.scenes.pulp.details[0] as Detail).label=="sexy")
    }
    return flag

}
