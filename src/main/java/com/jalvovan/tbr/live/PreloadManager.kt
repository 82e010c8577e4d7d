/*
 * Downloads the first 512 KiB of a video into a file under the cache's preload directory, so later
 * playback has its start on disk. addPreloadTask queues one fetch per url on a single background
 * thread, so fetches run one after another in submit order. removePreloadTask cancels a url's
 * fetch and forgets the url. The tasks map is touched only by the calling thread, never by
 * fetchHead.
 */
package com.jalvovan.tbr.live

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Fetches the head of the anchors' videos near the page shown into the cache, so playback starts
 * sooner; a task whose page left the screen is cancelled.
 */
class PreloadManager private constructor(context: Context) {
    private val cacheDir = File(context.cacheDir, "preload").apply { mkdirs() }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = HashMap<String, Future<*>>()

    fun addPreloadTask(url: String?, position: Int) {
        // A url stays in tasks after its fetch ends, so it is queued again only after
        // removePreloadTask drops it.
        if (url.isNullOrBlank() || tasks.containsKey(url)) return
        tasks[url] = executor.submit { fetchHead(url) }
    }

    fun removePreloadTask(url: String?) {
        tasks.remove(url ?: return)?.cancel(true)
    }

    private fun fetchHead(url: String) {
        // The file name is the url's hash code; a file that already holds 512 KiB is not fetched
        // again.
        val target = File(cacheDir, url.hashCode().toString())
        if (target.length() >= PRELOAD_LENGTH) return
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("Range", "bytes=0-${PRELOAD_LENGTH - 1}")
            connection.inputStream.use { input ->
                target.outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    var total = 0
                    // Cancelling interrupts the thread, which ends this loop early; the shorter
                    // file then fails the length check and is fetched anew next time. The last
                    // read can run up to one buffer past the limit.
                    while (total < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        total += n
                    }
                }
            }
        } catch (e: Exception) {
            // A failed download leaves no partial file behind.
            target.delete()
        }
    }

    companion object {
        private const val PRELOAD_LENGTH = 512 * 1024
        private var instance: PreloadManager? = null

        /**
         * Keeping the application context means the singleton holds no reference to an activity.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PreloadManager =
            instance ?: PreloadManager(context.applicationContext).also { instance = it }
    }
}
