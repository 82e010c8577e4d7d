// Stands in for Cactus keep-alive (com.gyf.cactus, not served here): the settings of the foreground
// notification that keeps the app alive. Keep-alive tricks have no meaning here; the settings are kept
// and only the running state is real (see com.gyf.cactus.ext).
package com.gyf.cactus

import android.app.PendingIntent

class Cactus {
    private val settings = HashMap<String, Any?>()

    fun setChannelId(id: String) = apply { settings["channelId"] = id }
    fun setChannelName(name: String) = apply { settings["channelName"] = name }
    fun setServiceId(id: Int) = apply { settings["serviceId"] = id }
    fun setTitle(title: String) = apply { settings["title"] = title }
    fun setContent(content: String) = apply { settings["content"] = content }
    fun setSmallIcon(icon: Int) = apply { settings["smallIcon"] = icon }
    fun setBackgroundMusicEnabled(enabled: Boolean) = apply { settings["backgroundMusic"] = enabled }
    fun hideNotificationAfterO(hide: Boolean) = apply { settings["hideNotificationAfterO"] = hide }
    fun setPendingIntent(intent: PendingIntent) = apply { settings["pendingIntent"] = intent }

    internal companion object {
        @Volatile
        var running: Cactus? = null
    }
}
