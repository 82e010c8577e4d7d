/*
 * Both fields are var, so id and activitys can be reassigned after creation.
 */
package com.jalvovan.tbr.bean

data class EventListBean(
    var id: Int,
    var activitys: String
)
