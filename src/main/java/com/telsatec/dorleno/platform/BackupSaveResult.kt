/*
 * Models a backup save's outcome: the saved location, a cancellation, or an error message.
 */
package com.telsatec.dorleno.platform

sealed interface BackupSaveResult {
    data class Saved(val location: String) : BackupSaveResult

    data object Cancelled : BackupSaveResult

    data class Failed(val message: String) : BackupSaveResult
}
