package com.jalvovan.tbr.bean

import com.google.gson.annotations.SerializedName

/**
 * One activity type from /api/conf/getActivitysList. It is cached as JSON and read back both as
 * this bean and as EventListBean, so the JSON key stays "activitys".
 */
data class ActivitiesListBean(
    val id: Int,
    @SerializedName("activitys")
    val activities: String
)
