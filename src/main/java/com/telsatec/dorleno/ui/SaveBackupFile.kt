/*
 * Saves a database backup through BackupFileHelper.saveBackup under a fixed suggested file name,
 * publishing phase, progress and the final summary into Compose state holders the caller observes.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.platform.BackupFileHelper
import com.telsatec.dorleno.platform.BackupSaveResult
import com.telsatec.dorleno.service.BackupRestoreService

suspend fun saveBackupFile(
    saveDialogTitle: String,
    db: ToyDatabase,
    summary: MutableState<BackupRestoreService.BackupSummary?>,
    phase: MutableState<BackupPhase>,
    progressDone: MutableIntState,
    progressTotal: MutableIntState,
): BackupSaveResult = BackupFileHelper.saveBackup(
    "toy_collection_backup.zip",
    saveDialogTitle,
) { sink ->
    phase.value = BackupPhase.Saving
    // Content is fully prepared before any bytes reach the sink.
    val content = BackupRestoreService.prepareBackup(db)
    // The summary is assigned only once writeBackup returns, while progress counts update during
    // writing.
    summary.value = BackupRestoreService.writeBackup(content, sink) { done, total ->
        progressDone.value = done
        progressTotal.value = total
    }
}
