package com.telsatec.dorleno.ui

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.sftp_status_download_failed
import dorleno.composeapp.generated.resources.sftp_status_download_success
import dorleno.composeapp.generated.resources.sftp_status_upload_failed
import dorleno.composeapp.generated.resources.sftp_status_upload_success

internal suspend fun runSftpSync(
    selectedSftpActions: androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>,
    sftpService: com.telsatec.dorleno.service.SftpService,
    db: com.telsatec.dorleno.database.ToyDatabase,
    onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
    onCategoriesChanged: () -> Unit,
    excludeHtmlFiles: androidx.compose.runtime.MutableState<Boolean>,
    syncDirection: androidx.compose.runtime.MutableState<String>,
    sftpHost: androidx.compose.runtime.MutableState<String>,
    sftpPort: androidx.compose.runtime.MutableState<String>,
    sftpUsername: androidx.compose.runtime.MutableState<String>,
    sftpAuthType: androidx.compose.runtime.MutableState<String>,
    sftpPassword: androidx.compose.runtime.MutableState<String>,
    sftpKeyPath: androidx.compose.runtime.MutableState<String>,
    sftpKeyPassphrase: androidx.compose.runtime.MutableState<String>,
    sftpRemoteDir: androidx.compose.runtime.MutableState<String>,
    sftpApprovedFingerprints: androidx.compose.runtime.MutableState<String>,
    statusText: androidx.compose.runtime.MutableState<String>,
    sftpSyncProgress: androidx.compose.runtime.MutableState<Float>,
    syncDialogPhase: androidx.compose.runtime.MutableState<String>,
    syncErrorMessage: androidx.compose.runtime.MutableState<String>,
    isSftpSyncing: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Checked entries only, minus HTML files when they are excluded
    val finalSelected = selectedSftpActions.filter { it.value }.keys.filter {
        if (excludeHtmlFiles.value) {
            if (it.endsWith(".html", ignoreCase = true) || it.endsWith(".htm", ignoreCase = true)) {
                return@filter false
            }
        }
        true
    }.toSet()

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
        if (result.isSuccess) {
            statusText.value = org.jetbrains.compose.resources.getString(Res.string.sftp_status_upload_success)
            syncDialogPhase.value = "Success"
        } else {
            syncErrorMessage.value = result.exceptionOrNull()?.message ?: ""
            statusText.value = org.jetbrains.compose.resources.getString(Res.string.sftp_status_upload_failed, syncErrorMessage.value)
            syncDialogPhase.value = "Error"
        }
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
            onCategoriesChanged()
            statusText.value = org.jetbrains.compose.resources.getString(Res.string.sftp_status_download_success)
            syncDialogPhase.value = "Success"
        } else {
            syncErrorMessage.value = result.exceptionOrNull()?.message ?: ""
            statusText.value = org.jetbrains.compose.resources.getString(Res.string.sftp_status_download_failed, syncErrorMessage.value)
            syncDialogPhase.value = "Error"
        }
        isSftpSyncing.value = false
    }
}
