/*
 * Builds a connection config from the SFTP settings held in Compose state, suspends while the
 * service calculates an upload plan, and writes the outcome back into the dialog state the caller
 * passes in. The caller owns every state holder, and this function mutates them in place.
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

// Calculates the SFTP upload plan; on success all proposed actions are preselected and the
// dialog moves to confirmation, otherwise the failure is shown in the error dialog.
suspend fun runSftpPlan(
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
    syncDialogPhase: MutableState<String>,
    showSyncConfirmDialog: MutableState<Boolean>,
    statusText: MutableState<String>,
    syncErrorMsg: MutableState<String>,
    showSyncErrorDialog: MutableState<Boolean>
) {
    val config = buildSftpConfig(
        sftpHost, sftpPort, sftpUsername, sftpAuthType, sftpPassword, sftpKeyPath, sftpKeyPassphrase,
        sftpRemoteDir, sftpApprovedFingerprints
    )
    // The host-key callback is passed through so the service can ask about an unrecognised key,
    // and the syncing flag is cleared before branching so the busy state ends on success and
    // failure alike.
    sftpService.calculateUploadPlan(config, db, onHostKeyUnverified).let { result ->
        isSftpSyncing.value = false
        if (result.isSuccess) {
            // Both collections are emptied first, so entries from an earlier plan cannot linger.
            proposedSftpActions.clear()
            selectedSftpActions.clear()
            // Falls back to an empty list if the success value is null.
            val list = result.getOrNull() ?: emptyList()
            proposedSftpActions.addAll(list)
            // Every action starts selected; because the map is keyed by filename, duplicate
            // filenames share one entry.
            list.forEach { selectedSftpActions[it.filename] = true }
            syncDialogPhase.value = "Confirm"
        } else {
            // The confirm dialog is closed before the error dialog opens.
            showSyncConfirmDialog.value = false
            // An exception without a message falls back to the localized unknown string, which
            // then feeds both the status text and the error dialog.
            val errorMsg = result.exceptionOrNull()?.message ?: getString(Res.string.unknown)
            statusText.value = getString(Res.string.sftp_status_plan_failed, errorMsg)
            syncErrorMsg.value = errorMsg
            showSyncErrorDialog.value = true
        }
    }
}
