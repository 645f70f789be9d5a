/*
 * Runs the HTML sync and reports its outcome through status text and a dialog phase of Success,
 * NoUpdates or Error, using texts the caller supplies.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.service.HtmlSyncService

suspend fun runWebSync(
    db: ToyDatabase,
    repository: ToyRepository,
    onCategoriesChanged: () -> Unit,
    webSyncSuccessText: String,
    webSyncNoUpdatesText: String,
    webSyncErrorText: String,
    statusText: MutableState<String>,
    webSyncDialogPhase: MutableState<String>,
    webSyncErrorMessage: MutableState<String>
) {
    // Cleared first so a message from an earlier failed run is not shown after a later success.
    webSyncErrorMessage.value = ""
    try {
        val syncSuccess = HtmlSyncService.syncIfNewer(db, repository)
        if (syncSuccess) {
            // Called only when a sync took place, before the status text is updated.
            onCategoriesChanged()
            statusText.value = webSyncSuccessText
            webSyncDialogPhase.value = "Success"
        } else {
            statusText.value = webSyncNoUpdatesText
            webSyncDialogPhase.value = "NoUpdates"
        }
    } catch (e: Exception) {
        webSyncErrorMessage.value = e.message ?: ""
        statusText.value = webSyncErrorText
        webSyncDialogPhase.value = "Error"
    }
}
