/*
 * Forwards the dialog title to BackupFileHelper.openBackup and suspends until its BackupOpenResult
 * returns.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.platform.BackupFileHelper
import com.telsatec.dorleno.platform.BackupOpenResult

suspend fun openBackupFile(openDialogTitle: String): BackupOpenResult =
    BackupFileHelper.openBackup(openDialogTitle)
