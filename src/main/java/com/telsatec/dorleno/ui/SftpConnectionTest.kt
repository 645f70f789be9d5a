/*
 * Checks the SFTP form, builds a connection config from its state holders, runs a connection test
 * through SftpService, and reports the result back into shared Compose state. Data moves from the
 * MutableState fields through buildSftpConfig into testConnection, and the returned Result sets
 * the status text, the error message and one of two dialog flags.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import com.telsatec.dorleno.service.SftpConfig
import com.telsatec.dorleno.service.SftpService
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.all_fields_required
import dorleno.composeapp.generated.resources.sftp_status_test_failed
import dorleno.composeapp.generated.resources.sftp_status_test_success
import dorleno.composeapp.generated.resources.sftp_testing_connection
import dorleno.composeapp.generated.resources.unknown

/**
 * Suspends while the string resources load and the service test runs; the host-key callback is
 * passed straight through to the service, which may call it to decide on an unknown fingerprint.
 */
internal suspend fun runSftpConnectionTest(
    sftpService: SftpService,
    onHostKeyUnverified: suspend (host: String, port: Int, fingerprint: String) -> Boolean,
    sftpHost: MutableState<String>,
    sftpPort: MutableState<String>,
    sftpUsername: MutableState<String>,
    sftpAuthType: MutableState<String>,
    sftpPassword: MutableState<String>,
    sftpKeyPath: MutableState<String>,
    sftpKeyPassphrase: MutableState<String>,
    sftpRemoteDir: MutableState<String>,
    sftpApprovedFingerprints: MutableState<String>,
    testErrorMsg: MutableState<String>,
    statusText: MutableState<String>,
    isTestingSftp: MutableState<Boolean>,
    showTestErrorDialog: MutableState<Boolean>,
    showTestSuccessDialog: MutableState<Boolean>,
    // Builds the connection settings from the current form fields
    buildSftpConfig: (
        host: MutableState<String>,
        port: MutableState<String>,
        username: MutableState<String>,
        authType: MutableState<String>,
        password: MutableState<String>,
        keyPath: MutableState<String>,
        keyPassphrase: MutableState<String>,
        remoteDir: MutableState<String>,
        approvedFingerprints: MutableState<String>
    ) -> SftpConfig
) {
    // Only host and username are required, after trimming, so a host of "  " fails here; this path
    // shows the error dialog without touching isTestingSftp or the service.
    if (sftpHost.value.trim().isEmpty() || sftpUsername.value.trim().isEmpty()) {
        testErrorMsg.value = getString(Res.string.all_fields_required)
        showTestErrorDialog.value = true
        return
    }

    // Set before the suspending test so the UI can show progress while it waits.
    isTestingSftp.value = true
    statusText.value = getString(Res.string.sftp_testing_connection)

    // The state holders themselves are passed, so buildSftpConfig reads their current values.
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

    val result = sftpService.testConnection(config, onHostKeyUnverified)
    // Cleared before the result is inspected, so both the success and failure branches leave it
    // false.
    isTestingSftp.value = false

    result.onSuccess {
        statusText.value = getString(Res.string.sftp_status_test_success)
        showTestSuccessDialog.value = true
    }.onFailure { e ->
        statusText.value = getString(Res.string.sftp_status_test_failed, e.message ?: "")
        // With a null exception message the status line gets an empty argument, while the dialog
        // shows the unknown text.
        testErrorMsg.value = e.message ?: getString(Res.string.unknown)
        showTestErrorDialog.value = true
    }
}
