/*
 * Downloads one image by file name from a base URL into the database's images directory and
 * reports the result through Compose state. The target path is normalized and checked against that
 * directory before any request is made. A rejected path, a non-OK status or a thrown exception
 * sets downloadFailed. Success updates the other two states and runs the callback on the main
 * dispatcher.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import club.telsatec.GcLog
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.utils.getSystemFileSystem
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadImage(
    repoDb: ToyDatabase,
    dlFilename: String,
    baseUrl: String,
    onDownloaded: () -> Unit,
    localFileExists: MutableState<Boolean>,
    downloadSuccessTrigger: MutableState<Int>,
    downloadFailed: MutableState<Boolean>
) {
    try {
        val imagesDir = resolveImagesDir(repoDb)
        val baseDir = imagesDir.normalized()
        val targetFile = imagesDir.resolve(dlFilename).normalized()
        // Rejects names that would leave the images directory, such as "../x.png".
        if (!isWithinDir(baseDir.root, baseDir.segments, targetFile.root, targetFile.segments)) {
            GcLog.e("SyncImage", "Rejected image file name outside images directory: $dlFilename")
            downloadFailed.value = true // Signal failure
            return
        }

        val fullUrl = if (baseUrl.endsWith("/")) "$baseUrl$dlFilename" else "$baseUrl/$dlFilename"
        val response = htmlHttpClient.get(fullUrl)

        if (response.status != HttpStatusCode.OK) {
            downloadFailed.value = true // Signal failure
            return
        }

        val bytes = response.readBytes()
        getSystemFileSystem().createDirectories(imagesDir)
        getSystemFileSystem().write(targetFile) { write(bytes) }


        // Success! Signal the UI
        withContext(Dispatchers.Main) {
            localFileExists.value = true
            // Incrementing yields a new value on every success, so observers see a change even
            // when localFileExists was already true.
            downloadSuccessTrigger.value += 1
            onDownloaded()
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not caught below and reported as a failed
        // download.
        throw e
    } catch (e: Exception) {
        GcLog.e("SyncImage", "Failed to download image $dlFilename: ${e.message}", e)
        downloadFailed.value = true // Signal failure
    }
}

/**
 * Returns true only when the roots match and the target is strictly longer than the base. The base
 * segments must also be its prefix, and no later segment may be "..". With base [data, images],
 * [data, images, a.png] passes, but the base itself does not.
 */
private fun isWithinDir(
    baseRoot: Any?,
    baseSegments: List<String>,
    targetRoot: Any?,
    targetSegments: List<String>
): Boolean {
    if (baseRoot != targetRoot) return false
    if (targetSegments.size <= baseSegments.size) return false
    if (targetSegments.subList(0, baseSegments.size) != baseSegments) return false
    return targetSegments.subList(baseSegments.size, targetSegments.size).none { it == ".." }
}
