package com.jalvovan.tbr

import com.tencent.tinker.loader.app.TinkerApplication

/**
 * 应用入口：Tinker的宿主Application，创建MyApplicationLink并把生命周期交给它（7：dex、so、资源补丁全部开启）
 */
class MyApplication : TinkerApplication(7, "com.jalvovan.tbr.MyApplicationLink")
