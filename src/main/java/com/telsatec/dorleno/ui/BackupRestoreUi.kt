/*
 * Builds the backup and restore card and drives it through BackupPhase. BackupRestoreCard holds
 * the phase, the progress, the messages and the pending validated backup as remembered state. Its
 * two button handlers run in a coroutine and move the phase, and BackupRestoreDialogs shows one
 * dialog per phase from that state. A backup checks storage permission, then the data path, then
 * calls saveBackupFile. A restore opens a file, validates it, checks for missing files and free
 * space, then waits in Confirm until the user starts restoreBackup.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import club.telsatec.composeutils.GcSpacing
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.platform.BackupOpenResult
import com.telsatec.dorleno.platform.BackupSaveResult
import com.telsatec.dorleno.platform.rememberStoragePermissionRequest
import com.telsatec.dorleno.service.BackupManifest
import com.telsatec.dorleno.service.BackupRestoreService
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.backup_title
import dorleno.composeapp.generated.resources.restore_btn
import com.telsatec.dorleno.ui.`ComposableSingletons$BackupRestoreCardKt` as S

/**
 * Idle shows no dialog and leaves both buttons on; every other phase shows exactly one dialog and
 * disables them.
 */
enum class BackupPhase { Idle, Saving, Saved, SaveFailed, Confirm, Restoring, Restored, RestoreFailed, Missing, Invalid, NoDataDir, NoSpace, PermissionDenied }

@Composable
fun BackupRestoreCardContent(isBusy: Boolean, onBackup: () -> Unit, onRestore: () -> Unit) {
    // Both buttons are disabled while isBusy, so a second backup or restore cannot start while a
    // dialog is open.
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(GcSpacing.standard), horizontalArrangement = Arrangement.spacedBy(GcSpacing.standard)) {
            Button(onClick = onBackup, enabled = !isBusy, content = S.`lambda$882692193`)
            Button(onClick = onRestore, enabled = !isBusy, content = S.`lambda$729965283`)
        }
    }
}

/** The dialog of each backup or restore phase; [zipName] carries the error of a failed phase. */
@Composable
fun BackupRestoreDialogs(
    phase: BackupPhase,
    progress: Int,
    total: Int,
    zipName: String,
    downloadPath: String,
    entries: Int,
    renditions: Int,
    zipEntries: Int,
    retryCount: Int,
    previewManifest: BackupManifest?,
    onConfirmRestore: () -> Unit,
    onDismiss: () -> Unit,
    onCancelRestore: () -> Unit,
) {
    // The shared shape of all the dialogs. A dismiss request does nothing, so only a button leaves
    // a phase; with a null button the dialog has no way out and stays until the phase changes. The
    // confirm button starts the restore in Confirm and returns to Idle in every other phase, and
    // the optional second button cancels the pending restore.
    @Composable
    fun dialog(title: @Composable () -> Unit, text: @Composable () -> Unit, button: (@Composable RowScope.() -> Unit)?, dismiss: (@Composable RowScope.() -> Unit)? = null) =
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { if (button != null) TextButton(onClick = if (phase == BackupPhase.Confirm) onConfirmRestore else onDismiss, content = button) },
            dismissButton = dismiss?.let { { TextButton(onClick = onCancelRestore, content = it) } },
            title = title,
            text = text
        )
    when (phase) {
        BackupPhase.Idle -> {}
        BackupPhase.Saving -> dialog(S.`lambda$_1395587445`, {
            // The bar guards a zero total: 3 of 12 gives 0.25, and 0 of 0 gives 0 instead of
            // dividing by zero.
            Column { Text("$progress / $total"); LinearProgressIndicator({ if (total > 0) progress.toFloat() / total else 0f }, Modifier.fillMaxWidth()) }
        }, null)
        BackupPhase.Saved -> dialog(S.`lambda$203112711`, { Text("$downloadPath\n$entries entries, $zipEntries zip entries") }, S.`lambda$_603537509`)
        // zipName holds the error text here, as it does in RestoreFailed.
        BackupPhase.SaveFailed -> dialog(S.`lambda$_470954074`, { Text(zipName) }, S.`lambda$_1277604294`)
        BackupPhase.Confirm -> dialog(S.`lambda$1551246281`, {
            // With no manifest the text is empty.
            Text(previewManifest?.let { "${it.exportedAt} · ${it.appVersion}\n${it.entries} entries, ${it.photos} photos, ${it.zipEntries} zip entries" }.orEmpty())
        }, S.`lambda$744596061`, S.`lambda$_987868455`)
        // There is no button: the dialog stays until the restore coroutine sets Restored or
        // RestoreFailed.
        BackupPhase.Restoring -> dialog(S.`lambda$_2069654230`, S.`lambda$_359003383`, null)
        BackupPhase.Restored -> dialog(S.`lambda$_1145020859`, { Text("$entries entries") }, S.`lambda$_1951671079`)
        BackupPhase.RestoreFailed -> dialog(S.`lambda$_1819087644`, { Text(zipName) }, S.`lambda$1669229432`)
        BackupPhase.Missing -> dialog(S.`lambda$1801812867`, S.`lambda$_782503582`, S.`lambda$995162647`)
        BackupPhase.Invalid -> dialog(S.`lambda$657539269`, S.`lambda$_2146859322`, S.`lambda$1421186225`)
        BackupPhase.NoDataDir -> dialog(S.`lambda$_16527516`, S.`lambda$1474041189`, S.`lambda$73052655`)
        BackupPhase.NoSpace -> dialog(S.`lambda$_690594301`, S.`lambda$799974404`, S.`lambda$_601014130`)
        BackupPhase.PermissionDenied -> dialog(S.`lambda$_1364661086`, S.`lambda$125907619`, S.`lambda$73052655`)
    }
}

/** Backup of the collection into a zip file, and its restore. */
@Composable
fun BackupRestoreCard(repository: ToyRepository, onCategoriesChanged: () -> Unit) {
    // The single source of the card's state; any value but Idle marks it busy.
    val phase = remember { mutableStateOf(BackupPhase.Idle) }
    val progressDone = remember { mutableIntStateOf(0) }
    val progressTotal = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf("") }
    val savedPath = remember { mutableStateOf("") }
    // Handed to saveBackupFile, which may fill it; the Saved dialog reads its entry and zip-entry
    // counts.
    val summary = remember { mutableStateOf<BackupRestoreService.BackupSummary?>(null) }
    // The validated backup waiting for confirmation. Its manifest feeds the Confirm dialog, and
    // cancelling clears it.
    val pending = remember { mutableStateOf<BackupRestoreService.ValidatedBackup.Valid?>(null) }
    val requestPermission = rememberStoragePermissionRequest()
    val scope = rememberCoroutineScope()
    val onBackup: () -> Unit = {
        scope.launch {
            // Permission is checked before the data path, so a denied permission is reported even
            // when no data folder is set.
            if (!requestPermission()) phase.value = BackupPhase.PermissionDenied
            else if (repository.getDataPathSetting() == null) phase.value = BackupPhase.NoDataDir
            else {
                // saveBackupFile also gets the phase and progress states and may change them while
                // it runs; its result then sets the final phase.
                when (val result = saveBackupFile(getString(Res.string.backup_title), repository.db, summary, phase, progressDone, progressTotal)) {
                    is BackupSaveResult.Saved -> { savedPath.value = result.location; phase.value = BackupPhase.Saved }
                    is BackupSaveResult.Failed -> { message.value = result.message; phase.value = BackupPhase.SaveFailed }
                    // A cancelled save returns straight to Idle with no dialog.
                    BackupSaveResult.Cancelled -> phase.value = BackupPhase.Idle
                }
            }
        }
    }
    val onRestore: () -> Unit = {
        scope.launch {
            // Any result but an opened file, such as a cancelled picker, ends here and leaves the
            // phase unchanged.
            val opened = openBackupFile(getString(Res.string.restore_btn)) as? BackupOpenResult.Opened ?: return@launch
            val backup = validateBackup(opened)
            // The checks run in order: an invalid file is reported before missing files, and
            // missing files before a lack of space.
            phase.value = when {
                backup !is BackupRestoreService.ValidatedBackup.Valid -> BackupPhase.Invalid
                backup.missingFiles > 0 -> BackupPhase.Missing
                // The restore folder is created first because File.usableSpace reports 0 for a
                // path that does not exist. With 500 MB free and 800 MB of images the phase
                // becomes NoSpace.
                BackupRestoreService.restoreTarget(repository.db).let { it.mkdirs(); it.usableSpace } < backup.imageBytes -> BackupPhase.NoSpace
                else -> { pending.value = backup; BackupPhase.Confirm }
            }
        }
    }
    BackupRestoreCardContent(phase.value != BackupPhase.Idle, onBackup, onRestore)
    // Read here so the entry count and the preview both come from the pending backup.
    val manifest = pending.value?.manifest
    // In Saved the entry count comes from the backup summary, otherwise from the pending manifest,
    // and it is 0 when neither is set.
    BackupRestoreDialogs(
        phase = phase.value,
        progress = progressDone.intValue,
        total = progressTotal.intValue,
        zipName = message.value,
        downloadPath = savedPath.value,
        entries = if (phase.value == BackupPhase.Saved) summary.value?.entries ?: 0 else manifest?.entries ?: 0,
        renditions = 0,
        zipEntries = summary.value?.zipEntries ?: 0,
        retryCount = 0,
        previewManifest = manifest,
        onConfirmRestore = {
            val backup = pending.value ?: return@BackupRestoreDialogs
            phase.value = BackupPhase.Restoring
            scope.launch {
                try {
                    // Categories are refreshed only after restoreBackup returns, and before the
                    // Restored dialog appears.
                    BackupRestoreService.restoreBackup(repository.db, backup)
                    onCategoriesChanged()
                    phase.value = BackupPhase.Restored
                } catch (e: Exception) {
                    // The exception text goes into the message shown by RestoreFailed; without a
                    // message its toString is used.
                    message.value = e.message ?: e.toString()
                    phase.value = BackupPhase.RestoreFailed
                }
            }
        },
        onDismiss = { phase.value = BackupPhase.Idle },
        onCancelRestore = { pending.value = null; phase.value = BackupPhase.Idle },
    )
}
