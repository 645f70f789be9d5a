/*
 * Handles choosing backup files: the path dialog runs on the main dispatcher and file writing on
 * the IO dispatcher. Saving ends as Saved, Cancelled or Failed with the exception's message;
 * opening only returns the chosen path and reads nothing.
 */
package com.telsatec.dorleno.platform

import com.telsatec.dorleno.utils.pathDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSink
import okio.FileSystem
import okio.Path.Companion.toPath

sealed interface BackupOpenResult {
    data class Opened(val path: String) : BackupOpenResult

    data object Cancelled : BackupOpenResult
}

object BackupFileHelper {
    /** Asks where to save [defaultName], then lets [write] fill the file. */
    suspend fun saveBackup(defaultName: String, title: String, write: suspend (BufferedSink) -> Unit): BackupSaveResult {
        // A null path from the dialog ends as Cancelled without opening any file.
        val path = withContext(Dispatchers.Main) { pathDialog(title, true, false, defaultName) } ?: return BackupSaveResult.Cancelled
        return try {
            // An exception from opening, filling or closing the file becomes Failed; the dialog
            // call sits outside the try.
            withContext(Dispatchers.IO) { FileSystem.SYSTEM.write(path.toPath()) { write(this) } }
            BackupSaveResult.Saved(path)
        } catch (e: Exception) {
            BackupSaveResult.Failed(e.message ?: e.toString())
        }
    }

    suspend fun openBackup(title: String): BackupOpenResult =
        withContext(Dispatchers.Main) { pathDialog(title, false, false, null) }?.let { BackupOpenResult.Opened(it) } ?: BackupOpenResult.Cancelled
}
