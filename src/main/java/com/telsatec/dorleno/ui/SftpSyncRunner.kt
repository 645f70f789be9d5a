/*
 * Runs one SFTP transfer in the direction held in syncDirection, handing SftpService the checked
 * item keys, the database and a connection config built from the form states. Progress reported by
 * the service is written straight into statusText and sftpSyncProgress while the transfer runs.
 * When the service returns its Result, the function records success or failure in statusText,
 * syncDialogPhase and syncErrorMessage, then sets isSftpSyncing to false. A successful download
 * also calls onCategoriesChanged.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.service.SftpService
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.sftp_status_download_failed
import dorleno.composeapp.generated.resources.sftp_status_download_success
import dorleno.composeapp.generated.resources.sftp_status_upload_failed
import dorleno.composeapp.generated.resources.sftp_status_upload_success

/**
 * All feedback goes through the passed MutableState objects, so the caller's Compose state is
 * changed in place and nothing is returned.
 */
internal suspend fun runSftpSync(
    selectedSftpActions: SnapshotStateMap<String, Boolean>,
    sftpService: SftpService,
    db: ToyDatabase,
    onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
    onCategoriesChanged: () -> Unit,
    excludeHtmlFiles: MutableState<Boolean>,
    syncDirection: MutableState<String>,
    sftpHost: MutableState<String>,
    sftpPort: MutableState<String>,
    sftpUsername: MutableState<String>,
    sftpAuthType: MutableState<String>,
    sftpPassword: MutableState<String>,
    sftpKeyPath: MutableState<String>,
    sftpKeyPassphrase: MutableState<String>,
    sftpRemoteDir: MutableState<String>,
    sftpApprovedFingerprints: MutableState<String>,
    statusText: MutableState<String>,
    sftpSyncProgress: MutableState<Float>,
    syncDialogPhase: MutableState<String>,
    syncErrorMessage: MutableState<String>,
    isSftpSyncing: MutableState<Boolean>,
) {
    // Checked entries only, minus HTML files when they are excluded
    val finalSelected = selectedSftpActions.filter { it.value }.keys.filter {
        if (excludeHtmlFiles.value) {
            // The suffix test ignores case, so with exclusion on "index.HTML" and "page.htm" are
            // dropped while "notes.txt" is kept.
            if (it.endsWith(".html", ignoreCase = true) || it.endsWith(".htm", ignoreCase = true)) {
                return@filter false
            }
        }
        true
    }.toSet()

    // Only the exact string "Upload" selects upload; every other value, including an empty one,
    // takes the download branch.
    if (syncDirection.value == "Upload") {
        val result = sftpService.uploadData(
            config = buildSftpConfig(
                sftpHost, sftpPort, sftpUsername,
                sftpAuthType, sftpPassword, sftpKeyPath,
                sftpKeyPassphrase, sftpRemoteDir,
                sftpApprovedFingerprints
            ),
            db = db,
            onHostKeyUnverified = onHostKeyUnverified,
            selectedActions = finalSelected,
            onStatusUpdate = { status, progress ->
                statusText.value = status
                sftpSyncProgress.value = progress
            }
        )
        // The fixed success string replaces whatever the last progress callback wrote into
        // statusText.
        if (result.isSuccess) {
            statusText.value = getString(Res.string.sftp_status_upload_success)
            syncDialogPhase.value = "Success"
        } else {
            // A failure whose exception has no message stores an empty string, and that empty
            // string is still passed as the format argument below.
            syncErrorMessage.value = result.exceptionOrNull()?.message ?: ""
            statusText.value = getString(Res.string.sftp_status_upload_failed, syncErrorMessage.value)
            syncDialogPhase.value = "Error"
        }
        // Cleared only after the phase is set, on both the success and the failure path.
        isSftpSyncing.value = false
    } else {
        val result = sftpService.downloadData(
            config = buildSftpConfig(
                sftpHost, sftpPort, sftpUsername,
                sftpAuthType, sftpPassword, sftpKeyPath,
                sftpKeyPassphrase, sftpRemoteDir,
                sftpApprovedFingerprints
            ),
            db = db,
            onHostKeyUnverified = onHostKeyUnverified,
            selectedActions = finalSelected,
            onStatusUpdate = { status, progress ->
                statusText.value = status
                sftpSyncProgress.value = progress
            }
        )
        if (result.isSuccess) {
            // Called before the success status is written, and only after a successful download;
            // uploads never invoke it.
            onCategoriesChanged()
            statusText.value = getString(Res.string.sftp_status_download_success)
            syncDialogPhase.value = "Success"
        } else {
            syncErrorMessage.value = result.exceptionOrNull()?.message ?: ""
            statusText.value = getString(Res.string.sftp_status_download_failed, syncErrorMessage.value)
            syncDialogPhase.value = "Error"
        }
        // Same ordering as the upload branch: the result and phase are recorded before the syncing
        // flag drops.
        isSftpSyncing.value = false
    }
}
