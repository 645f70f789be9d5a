package com.telsatec.dorleno.updater

import club.telsatec.GcLog
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.net.URI

/** What `version.json` on the website says of the newest release. */
@Serializable
data class UpdateInfo(val versionCode: Long, val versionName: String = "", val url: String = "", val notes: String = "") {
    fun isNewerThan(currentVersionCode: Long): Boolean = versionCode > currentVersionCode
}

object DesktopUpdater {
    private val json = Json { ignoreUnknownKeys = true }

    /** Reads [url]; null when there is nothing to read there. */
    fun checkForUpdates(url: String): UpdateInfo? = try {
        if (!url.startsWith("http")) null
        else json.decodeFromString(UpdateInfo.serializer(), URI(url).toURL().readText())
    } catch (e: Exception) {
        GcLog.e("DesktopUpdater", "Update check failed: ${e.message}")
        null
    }
}
