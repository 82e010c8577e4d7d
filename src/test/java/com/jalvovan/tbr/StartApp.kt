package com.jalvovan.tbr

import android.app.Activity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README), not a test: surefire's default names don't pick it up; run it with -Dtest=StartApp.
 * Starts the app under Robolectric from the manifest's Application and launcher activity, against the backend
 * stand-in that AppTestRunner starts, follows the screens the app opens by itself and prints the one it reaches.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        var activity = Robolectric.buildActivity(launcher, launch).setup().get()
        while (true) {
            Screens.waitFor(5) { shadowOf(activity).peekNextStartedActivity() != null || Screens.dialog() != null }
            activity = Screens.follow(activity) ?: break
        }
        println("backend: ${AppTestRunner.SERVER.baseUrl()}")
        println("screen: ${activity.javaClass.name}")
        Screens.texts(activity).forEach { println("  $it") }
        Screens.dialog()?.let { dialog ->
            println("dialog:")
            Screens.texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }
}
