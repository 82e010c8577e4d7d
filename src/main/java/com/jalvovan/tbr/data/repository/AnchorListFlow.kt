package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.flow

internal fun anchorListFlow(pageNum : Int) = flow {
    // -1 means the server version is unknown, which falls through to the default endpoint. Both
    // branches emit the raw response, failed or not.
    val versionCode = SpUtils.INSTANCE.appServerVersionCode
    // A known server version below 101 on a channel build uses the alternate list endpoint
    if (versionCode != -1
        && versionCode < 101
        && MyApplicationLink.getAppMetaData(MyApplicationLink.appContext, "CHANNEL") != null
    ) {
        emit(HttpRequestService.apiService.getAnchorListF(pageNum))
    } else {
        emit(HttpRequestService.apiService.getAnchorList(pageNum))
    }
}
