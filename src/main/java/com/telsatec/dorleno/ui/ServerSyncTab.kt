/*
 * Builds the server sync settings tab: a base URL with web sync and HTML export, and an SFTP
 * section with settings, a connection test, upload and download. ServerSyncSettingsTab keeps every
 * field and dialog flag as remembered state, seeded once from the repository settings, and hands
 * those states to helper functions that run in coroutines and set them. buildSftpConfig turns the
 * field states into an SftpConfig, with port 22 and remote directory "." as fallbacks and the
 * approved fingerprints split on spaces. An SFTP sync goes in two steps: a plan fills the proposed
 * actions and the selection map, then the confirm button runs the transfer for the ticked files. A
 * connection to an unknown host pauses on a HostKeyPrompt until the user answers its dialog.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.GcSpacing
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.service.DesktopSftpService
import com.telsatec.dorleno.service.SftpConfig
import com.telsatec.dorleno.service.SyncAction
import com.telsatec.dorleno.utils.markdownText
import com.telsatec.dorleno.utils.pathDialog
import com.telsatec.dorleno.utils.selectDirectoryDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.*

fun buildSftpConfig(
    host: MutableState<String>,
    port: MutableState<String>,
    username: MutableState<String>,
    authType: MutableState<String>,
    password: MutableState<String>,
    keyPath: MutableState<String>,
    keyPassphrase: MutableState<String>,
    remoteDir: MutableState<String>,
    approvedFingerprints: MutableState<String>
): SftpConfig = SftpConfig(
    host.value.trim(), port.value.trim().toIntOrNull() ?: 22, username.value.trim(), authType.value, password.value, keyPath.value.trim(),
    keyPassphrase.value, remoteDir.value.trim().ifEmpty { "." }, approvedFingerprints.value.split(" ").filter { it.isNotBlank() }
)

/**
 * Edits stay in the caller's state until onSave stores them.
 */
@Composable
fun BaseUrlSettingsCard(baseUrl: String, onBaseUrlChange: (String) -> Unit, onSave: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(GcSpacing.standard), verticalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
            OutlinedTextField(baseUrl, onBaseUrlChange, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(Res.string.base_url_label)) }, placeholder = { Text(stringResource(Res.string.base_url_placeholder)) })
            Button(onClick = onSave) { Text(stringResource(Res.string.save_changes_btn)) }
        }
    }
}

/**
 * A one-line field; secret masks the characters for passwords and passphrases.
 */
@Composable
private fun SftpField(value: String, onChange: (String) -> Unit, label: String, placeholder: String = "", secret: Boolean = false) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), singleLine = true, label = { Text(label) }, placeholder = { Text(placeholder) },
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None)
}

/**
 * A stateless form: each field shows a value and reports edits through its callback, and saving is
 * disabled while a test runs.
 */
@Composable
fun SftpSettingsCard(
    host: String, onHostChange: (String) -> Unit,
    port: String, onPortChange: (String) -> Unit,
    username: String, onUsernameChange: (String) -> Unit,
    authType: String, onAuthTypeChange: (String) -> Unit,
    password: String, onPasswordChange: (String) -> Unit,
    keyPath: String, onKeyPathChange: (String) -> Unit,
    keyPassphrase: String, onKeyPassphraseChange: (String) -> Unit,
    remoteDir: String, onRemoteDirChange: (String) -> Unit,
    onChooseKeyPath: () -> Unit,
    onSaveConfig: () -> Unit,
    isTesting: Boolean
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(GcSpacing.standard), verticalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
            // The asterisk marks host and username as required.
            SftpField(host, onHostChange, stringResource(Res.string.sftp_host) + "*", stringResource(Res.string.sftp_host_placeholder))
            // The placeholder shows the port that buildSftpConfig uses when the field is blank or
            // not a number.
            SftpField(port, onPortChange, stringResource(Res.string.sftp_port), "22")
            SftpField(username, onUsernameChange, stringResource(Res.string.sftp_username) + "*", stringResource(Res.string.sftp_username_placeholder))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The stored auth types are "password" and "key"; connectClient selects key login
                // only on "key".
                RadioButton(authType == "password", { onAuthTypeChange("password") })
                Text(stringResource(Res.string.sftp_auth_password))
                RadioButton(authType == "key", { onAuthTypeChange("key") })
                Text(stringResource(Res.string.sftp_auth_key))
            }
            // Only the fields of the chosen auth type are shown. The other type's values stay in
            // state and are still saved.
            if (authType == "key") {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) { SftpField(keyPath, onKeyPathChange, stringResource(Res.string.sftp_key_path), stringResource(Res.string.sftp_key_path_placeholder)) }
                    OutlinedButton(onClick = onChooseKeyPath, Modifier.padding(start = GcSpacing.small)) { Text(stringResource(Res.string.choose)) }
                }
                SftpField(keyPassphrase, onKeyPassphraseChange, stringResource(Res.string.sftp_passphrase), stringResource(Res.string.sftp_passphrase_placeholder), true)
            } else {
                SftpField(password, onPasswordChange, stringResource(Res.string.sftp_password_label), stringResource(Res.string.sftp_password_label), true)
            }
            SftpField(remoteDir, onRemoteDirChange, stringResource(Res.string.sftp_remote_dir), stringResource(Res.string.sftp_remote_dir_placeholder))
            Button(onClick = onSaveConfig, enabled = !isTesting) { Text(stringResource(Res.string.sftp_save_config)) }
        }
    }
}

/**
 * Both buttons are disabled during a sync, and the bar shows only while syncing with a direction
 * set.
 */
@Composable
fun SftpSyncActions(onUpload: () -> Unit, onDownload: () -> Unit, isSyncing: Boolean, progress: Float, direction: String = "") {
    Column(verticalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
        Row(horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
            Button(onClick = onUpload, enabled = !isSyncing) { Text(stringResource(Res.string.sftp_upload_btn)) }
            Button(onClick = onDownload, enabled = !isSyncing) { Text(stringResource(Res.string.sftp_download_btn)) }
        }
        if (isSyncing && direction.isNotEmpty()) LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
    }
}

/**
 * Pressing OK and dismissing both call the same onDismiss.
 */
@Composable
private fun OkDialog(title: String, text: String, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.ok)) } },
    title = { Text(title, fontWeight = FontWeight.Bold) },
    text = { Text(text) }
)

/**
 * Carries one unknown host key to the dialog. answer is the deferred that the connecting coroutine
 * awaits and that the dialog completes.
 */
private class HostKeyPrompt(val host: String, val port: Int, val fingerprint: String, val answer: CompletableDeferred<Boolean>)

/** The server sync tab: the website (base URL, web sync, export) and the SFTP server (settings, test, upload, download). */
@Composable
fun ServerSyncSettingsTab(repository: ToyRepository, currentLang: String, onCategoriesChanged: () -> Unit) {
    val db = repository.db
    val scope = rememberCoroutineScope()
    // Remembered, so the service is created once while the tab stays in composition.
    val sftpService = remember { DesktopSftpService() }
    // A state seeded from the stored setting, or from the default when it is missing; later edits
    // stay in memory until they are saved.
    @Composable
    fun setting(key: String, default: String = "") = remember { mutableStateOf(repository.getSetting(key) ?: default) }
    val baseUrl = setting("base_url")
    val statusText = remember { mutableStateOf("") }
    // Any non-empty value shows the web sync result dialog, and closing that dialog resets the
    // value to empty.
    val webSyncDialogPhase = remember { mutableStateOf("") }
    val webSyncErrorMessage = remember { mutableStateOf("") }
    val isExportingHtml = remember { mutableStateOf(false) }
    // The folder and file count of a finished HTML export; a non-null value shows the success
    // dialog.
    val htmlExportDone = remember { mutableStateOf<Pair<String, Int>?>(null) }
    val sftpHost = setting("sftp_host")
    val sftpPort = setting("sftp_port", "22")
    val sftpUsername = setting("sftp_username")
    val sftpAuthType = setting("sftp_auth_type", "password")
    val sftpPassword = setting("sftp_password")
    val sftpKeyPath = setting("sftp_key_path")
    val sftpKeyPassphrase = setting("sftp_key_passphrase")
    val sftpRemoteDir = setting("sftp_remote_dir")
    val sftpApprovedFingerprints = setting("sftp_approved_fingerprints")
    val testErrorMsg = remember { mutableStateOf("") }
    val isTestingSftp = remember { mutableStateOf(false) }
    val showTestErrorDialog = remember { mutableStateOf(false) }
    val showTestSuccessDialog = remember { mutableStateOf(false) }
    // Non-null while a host-key question waits for the user.
    val hostKeyPrompt = remember { mutableStateOf<HostKeyPrompt?>(null) }
    // Filled by the plan step; selectedSftpActions maps each file name to whether it is ticked.
    val proposedSftpActions = remember { mutableStateListOf<SyncAction>() }
    val selectedSftpActions = remember { mutableStateMapOf<String, Boolean>() }
    val isSftpSyncing = remember { mutableStateOf(false) }
    // Ticked by default, and passed to the download plan and to the sync run.
    val excludeHtmlFiles = remember { mutableStateOf(true) }
    val syncDirection = remember { mutableStateOf("") }
    // The sync dialog's step. This tab sets "Loading" and "Syncing", shows the file list in
    // "Confirm" and treats "Success" and "Error" as done; the helpers move it between these.
    val syncDialogPhase = remember { mutableStateOf("") }
    val showSyncConfirmDialog = remember { mutableStateOf(false) }
    val sftpSyncProgress = remember { mutableStateOf(0f) }
    val syncErrorMsg = remember { mutableStateOf("") }
    val showSyncErrorDialog = remember { mutableStateOf(false) }
    val setupGuide = remember { mutableStateOf<String?>(null) }
    // Called by connectClient through runBlocking, so the connecting thread waits here until the
    // dialog completes the deferred. An accepted fingerprint is stored and reloaded into state, so
    // later configs include it and the host then passes without asking.
    val onHostKeyUnverified: suspend (String, Int, String) -> Boolean = { host, port, fingerprint ->
        val prompt = HostKeyPrompt(host, port, fingerprint, CompletableDeferred())
        hostKeyPrompt.value = prompt
        val accepted = prompt.answer.await()
        if (accepted) {
            addApprovedFingerprint(repository, fingerprint)
            sftpApprovedFingerprints.value = repository.getSetting("sftp_approved_fingerprints").orEmpty()
        }
        accepted
    }
    // The two lists are paired by position when saving, so their orders must match. The approved
    // fingerprints are not among them; they are stored by addApprovedFingerprint.
    val sftpStates = listOf(sftpHost, sftpPort, sftpUsername, sftpAuthType, sftpPassword, sftpKeyPath, sftpKeyPassphrase, sftpRemoteDir)
    val sftpKeys = listOf("sftp_host", "sftp_port", "sftp_username", "sftp_auth_type", "sftp_password", "sftp_key_path", "sftp_key_passphrase", "sftp_remote_dir")
    // The states are set before the coroutine starts, so the dialog opens at once in "Loading" and
    // both buttons are disabled. "Upload" builds its plan with runSftpPlan; any other direction
    // uses loadSftpSyncPlan, which also gets the HTML exclusion flag.
    fun startSync(direction: String) {
        syncDirection.value = direction
        syncDialogPhase.value = "Loading"
        isSftpSyncing.value = true
        showSyncConfirmDialog.value = true
        scope.launch {
            if (direction == "Upload") runSftpPlan(sftpService, db, onHostKeyUnverified, proposedSftpActions, selectedSftpActions, sftpHost, sftpPort, sftpUsername,
                sftpAuthType, sftpPassword, sftpKeyPath, sftpKeyPassphrase, sftpRemoteDir, sftpApprovedFingerprints, isSftpSyncing, syncDialogPhase,
                showSyncConfirmDialog, statusText, syncErrorMsg, showSyncErrorDialog)
            else loadSftpSyncPlan(sftpService, db, onHostKeyUnverified, proposedSftpActions, selectedSftpActions, sftpHost, sftpPort, sftpUsername,
                sftpAuthType, sftpPassword, sftpKeyPath, sftpKeyPassphrase, sftpRemoteDir, sftpApprovedFingerprints, isSftpSyncing, excludeHtmlFiles,
                syncDialogPhase, showSyncConfirmDialog, statusText, syncErrorMsg, showSyncErrorDialog)
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(GcSpacing.standard)) {
        // The base URL is written to the repository only when its save button is pressed.
        BaseUrlSettingsCard(baseUrl.value, { baseUrl.value = it }, { repository.baseUrlSetting = baseUrl.value })
        Row(horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
            Button(onClick = {
                scope.launch {
                    // The messages are resolved inside the coroutine because getString suspends.
                    runWebSync(db, repository, onCategoriesChanged, getString(Res.string.web_sync_success), getString(Res.string.web_sync_no_updates),
                        getString(Res.string.web_sync_error), statusText, webSyncDialogPhase, webSyncErrorMessage)
                }
            }) { Text(stringResource(Res.string.web_sync_btn)) }
            Button(onClick = {
                scope.launch {
                    // A cancelled folder choice ends without exporting.
                    val dir = selectDirectoryDialog(getString(Res.string.website_export_btn)) ?: return@launch
                    // The export is handed isExportingHtml, which disables this button while true,
                    // and it reports the folder and file count to the success dialog.
                    websiteHtmlExport(dir, db, isExportingHtml, { statusText.value = it }, { folder, count -> htmlExportDone.value = folder to count })
                }
            }, enabled = !isExportingHtml.value) { Text(stringResource(Res.string.website_export_btn)) }
        }
        SftpSettingsCard(
            sftpHost.value, { sftpHost.value = it }, sftpPort.value, { sftpPort.value = it }, sftpUsername.value, { sftpUsername.value = it },
            sftpAuthType.value, { sftpAuthType.value = it }, sftpPassword.value, { sftpPassword.value = it }, sftpKeyPath.value, { sftpKeyPath.value = it },
            sftpKeyPassphrase.value, { sftpKeyPassphrase.value = it }, sftpRemoteDir.value, { sftpRemoteDir.value = it },
            onChooseKeyPath = { pathDialog("", false, false, null)?.let { sftpKeyPath.value = it } },
            onSaveConfig = {
                sftpKeys.zip(sftpStates).forEach { (key, state) -> repository.setSetting(key, state.value) }
                scope.launch {
                    // buildSftpConfig is passed in so the test builds its config from the current
                    // field states.
                    runSftpConnectionTest(sftpService, onHostKeyUnverified, sftpHost, sftpPort, sftpUsername, sftpAuthType, sftpPassword, sftpKeyPath,
                        sftpKeyPassphrase, sftpRemoteDir, sftpApprovedFingerprints, testErrorMsg, statusText, isTestingSftp, showTestErrorDialog,
                        showTestSuccessDialog, ::buildSftpConfig)
                }
            },
            isTesting = isTestingSftp.value
        )
        SftpSyncActions({ startSync("Upload") }, { startSync("Download") }, isSftpSyncing.value, sftpSyncProgress.value, syncDirection.value)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(excludeHtmlFiles.value, { excludeHtmlFiles.value = it })
            Text(stringResource(Res.string.sftp_exclude_html))
        }
        // The guide is loaded in the current language and shown as markdown in a dialog.
        OutlinedButton(onClick = { scope.launch { setupGuide.value = loadSftpSetupMarkdown(currentLang) } }) { Text(stringResource(Res.string.sftp_setup_guide)) }
        if (statusText.value.isNotEmpty()) Text(statusText.value)
    }

    hostKeyPrompt.value?.let { prompt ->
        val answer = { accepted: Boolean -> hostKeyPrompt.value = null; prompt.answer.complete(accepted); Unit }
        AlertDialog(
            onDismissRequest = { answer(false) },
            confirmButton = { TextButton(onClick = { answer(true) }) { Text(stringResource(Res.string.sftp_verify_host_accept)) } },
            dismissButton = { TextButton(onClick = { answer(false) }) { Text(stringResource(Res.string.cancel)) } },
            title = { Text(stringResource(Res.string.sftp_verify_host_title)) },
            text = { Text("${prompt.host}:${prompt.port}\n${prompt.fingerprint}") }
        )
    }
    if (showTestSuccessDialog.value) OkDialog(stringResource(Res.string.sftp_test_success_title), stringResource(Res.string.sftp_test_success_desc)) { showTestSuccessDialog.value = false }
    if (showTestErrorDialog.value) OkDialog(stringResource(Res.string.sftp_test_failed_title), testErrorMsg.value) { showTestErrorDialog.value = false }
    // The plan-failure title is filled with an empty argument; the error text forms the body.
    if (showSyncErrorDialog.value) OkDialog(stringResource(Res.string.sftp_status_plan_failed, ""), syncErrorMsg.value) { showSyncErrorDialog.value = false }
    if (webSyncDialogPhase.value.isNotEmpty()) {
        // Shows the status line with any error text below it; closing the dialog resets the phase
        // to empty.
        OkDialog(stringResource(Res.string.web_sync_btn), statusText.value + "\n" + webSyncErrorMessage.value) { webSyncDialogPhase.value = "" }
    }
    htmlExportDone.value?.let { (folder, count) ->
        OkDialog(stringResource(Res.string.html_export_success_title), stringResource(Res.string.website_status_done, count, folder)) { htmlExportDone.value = null }
    }
    setupGuide.value?.let { OkDialog(stringResource(Res.string.sftp_setup_guide), markdownText(it)) { setupGuide.value = null } }
    if (showSyncConfirmDialog.value) {
        // The step is done after a success or an error; then only OK remains, and it just closes
        // the dialog.
        val done = syncDialogPhase.value == "Success" || syncDialogPhase.value == "Error"
        // A dismiss request does nothing, so the dialog closes only through its buttons.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                when {
                    done -> TextButton(onClick = { showSyncConfirmDialog.value = false }) { Text(stringResource(Res.string.ok)) }
                    // In Confirm the action button moves the dialog to "Syncing" and runs the
                    // transfer for the ticked files.
                    syncDialogPhase.value == "Confirm" -> TextButton(onClick = {
                        syncDialogPhase.value = "Syncing"
                        isSftpSyncing.value = true
                        scope.launch {
                            runSftpSync(selectedSftpActions, sftpService, db, onHostKeyUnverified, onCategoriesChanged, excludeHtmlFiles, syncDirection, sftpHost,
                                sftpPort, sftpUsername, sftpAuthType, sftpPassword, sftpKeyPath, sftpKeyPassphrase, sftpRemoteDir, sftpApprovedFingerprints,
                                statusText, sftpSyncProgress, syncDialogPhase, syncErrorMsg, isSftpSyncing)
                        }
                    }) { Text(stringResource(if (syncDirection.value == "Upload") Res.string.sftp_upload_btn else Res.string.sftp_download_btn)) }
                }
            },
            dismissButton = {
                if (syncDialogPhase.value == "Confirm") TextButton(onClick = { showSyncConfirmDialog.value = false }) { Text(stringResource(Res.string.cancel)) }
            },
            title = { Text(stringResource(if (syncDirection.value == "Upload") Res.string.sftp_upload_btn else Res.string.sftp_download_btn)) },
            text = {
                Column(Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState())) {
                    if (syncDialogPhase.value == "Confirm") {
                        Column(Modifier.padding(bottom = GcSpacing.small)) {
                            Text(stringResource(Res.string.sftp_transfer_warning_dialog_title), color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
                            Text(stringResource(Res.string.sftp_transfer_warning_dialog_desc))
                        }
                        // One row per planned file. The whole row toggles its entry, and a name
                        // missing from the map counts as unticked.
                        proposedSftpActions.forEach { action ->
                            val checked = selectedSftpActions[action.filename] == true
                            Row(Modifier.toggleable(checked) { selectedSftpActions[action.filename] = it }, verticalAlignment = Alignment.CenterVertically) {
                                // The checkbox has no handler of its own; the row's toggleable
                                // takes the click.
                                Checkbox(checked, null)
                                Text("${action.filename} (${action.size} B)")
                            }
                        }
                    } else {
                        // While loading or syncing, a bar shows sftpSyncProgress; the status text
                        // follows in every step but Confirm.
                        if (!done) LinearProgressIndicator({ sftpSyncProgress.value }, Modifier.fillMaxWidth())
                        Text(statusText.value)
                    }
                }
            }
        )
    }
}
