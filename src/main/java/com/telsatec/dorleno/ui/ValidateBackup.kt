/*
 * Reads the backup at the path of an Opened result through BackupRestoreService, so only that
 * result case is accepted.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.platform.BackupOpenResult
import com.telsatec.dorleno.service.BackupRestoreService

suspend fun validateBackup(openResult: BackupOpenResult.Opened): BackupRestoreService.ValidatedBackup =
    BackupRestoreService.readBackup(openResult.path)
