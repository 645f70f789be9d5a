/*
 * Exports the database as HTML into the chosen directory on the IO dispatcher, reporting progress
 * through a status callback and a shared exporting flag. The flag is set before work starts and
 * cleared on both success and failure. Errors are logged and shown as status text instead of being
 * rethrown.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import club.telsatec.GcLog
import club.telsatec.utils.ioDispatcher
import com.telsatec.dorleno.database.ToyDatabase
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.error_html
import dorleno.composeapp.generated.resources.website_status_creating
import dorleno.composeapp.generated.resources.website_status_done

internal suspend fun websiteHtmlExport(
    selectedDir: String,
    db: ToyDatabase,
    isExportingHtml: MutableState<Boolean>,
    onSetStatus: (String) -> Unit,
    onHtmlExportComplete: (String, Int) -> Unit
) {
    isExportingHtml.value = true
    onSetStatus(getString(Res.string.website_status_creating, selectedDir))
    try {
        // The count returned by exportHtmlCount feeds both the completion callback and the done
        // message.
        val count = withContext(ioDispatcher) { exportHtmlCount(db, selectedDir) }
        isExportingHtml.value = false
        onHtmlExportComplete(selectedDir, count)
        onSetStatus(getString(Res.string.website_status_done, count, selectedDir))
    } catch (e: Exception) {
        isExportingHtml.value = false
        // A null exception message becomes an empty string so the error text can still be
        // formatted.
        onSetStatus(getString(Res.string.error_html, e.message ?: ""))
        GcLog.e("ServerSyncSettingsTab", "HTML export error", e)
    }
}
