/*
 * Builds an SFTP configuration from the form state, asks the SFTP service for a download plan, and
 * writes the outcome into Compose state. On success the proposed action list is replaced, each
 * filename gets a selection flag, and the dialog moves to its Confirm phase. On failure the
 * confirm dialog closes and the error message appears in both the status text and an error dialog.
 * Either way, the syncing flag is cleared once the plan call returns.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.service.SftpService
import com.telsatec.dorleno.service.SyncAction

import org.jetbrains.compose.resources.getString

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.sftp_status_plan_failed
import dorleno.composeapp.generated.resources.unknown

suspend fun loadSftpSyncPlan(
    sftpService: SftpService,
    db: ToyDatabase,
    onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
    proposedSftpActions: SnapshotStateList<SyncAction>,
    selectedSftpActions: SnapshotStateMap<String, Boolean>,
    sftpHost: MutableState<String>,
    sftpPort: MutableState<String>,
    sftpUsername: MutableState<String>,
    sftpAuthType: MutableState<String>,
    sftpPassword: MutableState<String>,
    sftpKeyPath: MutableState<String>,
    sftpKeyPassphrase: MutableState<String>,
    sftpRemoteDir: MutableState<String>,
    sftpApprovedFingerprints: MutableState<String>,
    isSftpSyncing: MutableState<Boolean>,
    excludeHtmlFiles: MutableState<Boolean>,
    syncDialogPhase: MutableState<String>,
    showSyncConfirmDialog: MutableState<Boolean>,
    statusText: MutableState<String>,
    syncErrorMsg: MutableState<String>,
    showSyncErrorDialog: MutableState<Boolean>,
) {
    val config = buildSftpConfig(
        sftpHost,
        sftpPort,
        sftpUsername,
        sftpAuthType,
        sftpPassword,
        sftpKeyPath,
        sftpKeyPassphrase,
        sftpRemoteDir,
        sftpApprovedFingerprints
    )
    val result = sftpService.calculateDownloadPlan(config, db, onHostKeyUnverified)
    // Cleared before branching so the busy indicator stops whether planning succeeded or failed.
    isSftpSyncing.value = false
    if (result.isSuccess) {
        // Both collections are cleared so entries from an earlier plan never linger.
        proposedSftpActions.clear()
        selectedSftpActions.clear()
        val actions = result.getOrNull() ?: emptyList()
        proposedSftpActions.addAll(actions)
        // HTML files start deselected when they are to be excluded
        actions.forEach { action ->
            val isHtml = action.filename.endsWith(".html", ignoreCase = true) || action.filename.endsWith(".htm", ignoreCase = true)
            // Example: with exclusion on, report.htm maps to false and data.json maps to true;
            // with exclusion off, every file maps to true.
            selectedSftpActions[action.filename] = !excludeHtmlFiles.value || !isHtml
        }
        syncDialogPhase.value = "Confirm"
    } else {
        showSyncConfirmDialog.value = false
        val errorMsg = result.exceptionOrNull()?.message ?: getString(Res.string.unknown)
        statusText.value = getString(Res.string.sftp_status_plan_failed, errorMsg)
        syncErrorMsg.value = errorMsg
        showSyncErrorDialog.value = true
    }
}
