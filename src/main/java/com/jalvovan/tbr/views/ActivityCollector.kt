package com.jalvovan.tbr.views

import android.app.Activity
import android.content.Context
import android.os.Process

/**
 * Keeps the open activities so they can all be finished at once.
 */
object ActivityCollector {

    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun finishAll() {
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }

    /**
     * Finishes every activity and ends the app's process.
     */
    @JvmStatic
    fun killAppProcess(context: Context) {
        finishAll()
        Process.killProcess(Process.myPid())
    }
}
