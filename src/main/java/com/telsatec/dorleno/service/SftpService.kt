/*
 * Declares the SFTP sync contract: connection settings in SftpConfig, plus operations that test a
 * connection, plan uploads or downloads as lists of SyncAction, and carry them out. Every
 * operation takes an onHostKeyUnverified callback that answers with a Boolean, and returns a
 * Result.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.database.ToyDatabase

/**
 * approvedFingerprints is a list here, while the repository keeps fingerprints as one
 * space-separated setting.
 */
data class SftpConfig(
    val host: String,
    val port: Int,
    val username: String,
    val authType: String,
    val password: String,
    val keyPath: String,
    val keyPassphrase: String,
    val remoteDir: String,
    val approvedFingerprints: List<String>
)

/** A file to transfer: its name, size and modification time (ms) on the side it comes from. */
data class SyncAction(val filename: String, val size: Long, val modified: Long)

interface SftpService {
    suspend fun testConnection(config: SftpConfig, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<Unit>

    suspend fun calculateUploadPlan(config: SftpConfig, db: ToyDatabase, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<List<SyncAction>>

    suspend fun calculateDownloadPlan(config: SftpConfig, db: ToyDatabase, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<List<SyncAction>>

    suspend fun uploadData(
        config: SftpConfig,
        db: ToyDatabase,
        onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
        selectedActions: Set<String>?,
        onStatusUpdate: (String, Float) -> Unit
    ): Result<Unit>

    suspend fun downloadData(
        config: SftpConfig,
        db: ToyDatabase,
        onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
        selectedActions: Set<String>?,
        onStatusUpdate: (String, Float) -> Unit
    ): Result<Unit>
}
