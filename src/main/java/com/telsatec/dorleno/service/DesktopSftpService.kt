/*
 * Mirrors the data folder to and from one directory on an SFTP server with sshj. Each operation
 * goes through withSftp. It connects with connectClient on the IO dispatcher, opens an SFTP
 * session, runs one block, closes both and turns any exception into a failed Result. Only regular
 * files whose names pass isSyncedFile are compared or sent. The two plans compare name, size and
 * modification time in whole seconds, and the file names the user picks from a plan come back as
 * selectedActions for uploadData or downloadData.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.isImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.common.SecurityUtils
import net.schmizz.sshj.sftp.RemoteResourceInfo
import net.schmizz.sshj.sftp.SFTPClient
import net.schmizz.sshj.transport.verification.HostKeyVerifier
import net.schmizz.sshj.xfer.FileSystemFile
import java.io.File
import java.security.PublicKey

/** SFTP sync of the data folder with sshj. */
class DesktopSftpService : SftpService {
    /**
     * Returns the text after the last slash, or the whole path when it has none: "photos/a/x.jpg"
     * gives "x.jpg".
     */
    fun getFileNameFromPath(path: String): String = path.substringAfterLast('/')

    /** Image files are transferred besides the JSON and HTML files. */
    fun isAllowedFile(fileName: String): Boolean = isImageFile(fileName)

    /**
     * Images plus JSON and HTML files, with the extension matched in any case, so "INDEX.HTM" is
     * synced.
     */
    private fun isSyncedFile(fileName: String) =
        isAllowedFile(fileName) || fileName.lowercase().let { it.endsWith(".json") || it.endsWith(".html") || it.endsWith(".htm") }

    /** Connects and authenticates; an unknown host key is accepted only when [onHostKeyUnverified] says so. */
    fun connectClient(config: SftpConfig, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): SSHClient {
        val client = SSHClient()
        client.addHostKeyVerifier(object : HostKeyVerifier {
            override fun verify(hostname: String, port: Int, key: PublicKey): Boolean {
                // This fingerprint string is both what is looked up in the approved list and what
                // the user is shown.
                val fingerprint = SecurityUtils.getFingerprint(key)
                // An approved fingerprint passes without asking. Otherwise runBlocking holds the
                // connecting thread until the suspend callback answers, and false makes sshj
                // reject the host.
                return fingerprint in config.approvedFingerprints || runBlocking { onHostKeyUnverified(hostname, port, fingerprint) }
            }

            // No stored key algorithms are reported for any host.
            override fun findExistingAlgorithms(hostname: String, port: Int): List<String> = emptyList()
        })
        // Any failure in connecting or authenticating closes the client before rethrowing, so no
        // half-open connection is left behind; the caller's runCatching then reports the error.
        try {
            client.connect(config.host, config.port)
            // Only the exact value "key" selects public-key login; any other auth type uses the
            // password.
            if (config.authType == "key") {
                // An empty passphrase loads the key without one.
                val keys = if (config.keyPassphrase.isEmpty()) client.loadKeys(config.keyPath)
                else client.loadKeys(config.keyPath, config.keyPassphrase)
                client.authPublickey(config.username, keys)
            } else {
                client.authPassword(config.username, config.password)
            }
        } catch (e: Exception) {
            client.close()
            throw e
        }
        return client
    }

    /**
     * The SFTP session closes before the SSH client, since the inner use ends first. Exceptions
     * from connecting, from the block or from closing all become Result.failure.
     */
    private suspend fun <T> withSftp(config: SftpConfig, onHostKeyUnverified: suspend (String, Int, String) -> Boolean, block: (SFTPClient) -> T): Result<T> =
        withContext(Dispatchers.IO) {
            runCatching {
                connectClient(config, onHostKeyUnverified).use { client -> client.newSFTPClient().use(block) }
            }
        }

    /**
     * A missing remote directory yields an empty list instead of an error, so the first upload
     * plans every local file.
     */
    private fun remoteFiles(sftp: SFTPClient, dir: String): List<RemoteResourceInfo> =
        if (sftp.statExistence(dir) == null) emptyList() else sftp.ls(dir).filter { it.isRegularFile && isSyncedFile(it.name) }

    private fun localFiles(db: ToyDatabase): List<File> {
        // An unset data path throws, and inside withSftp that becomes a failed Result. A path that
        // is not a readable directory gives an empty list.
        val dir = ToyRepository(db).getDataPathSetting() ?: throw IllegalStateException("Data directory is not configured.")
        return File(dir).listFiles()?.filter { it.isFile && isSyncedFile(it.name) }.orEmpty()
    }

    /**
     * An empty block: success means the connection, authentication and SFTP session all worked.
     */
    override suspend fun testConnection(config: SftpConfig, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<Unit> =
        withSftp(config, onHostKeyUnverified) { }

    /** The local files that are missing remotely, differ in size or are newer; the JSON files are written first. */
    override suspend fun calculateUploadPlan(config: SftpConfig, db: ToyDatabase, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<List<SyncAction>> {
        // The JSON files are exported into the data folder before comparing, so the plan sees the
        // current collection. An export failure returns at once without connecting. With no data
        // path the export is skipped and localFiles fails later.
        runCatching { ToyRepository(db).getDataPathSetting()?.let { ImportExportService.writeJsonFiles(db, it) } }.onFailure { return Result.failure(it) }
        return withSftp(config, onHostKeyUnverified) { sftp ->
            val remote = remoteFiles(sftp, config.remoteDir).associateBy { it.name }
            localFiles(db).filter { file ->
                val r = remote[file.name]
                // Local milliseconds are cut to seconds to match the remote mtime. A local time of
                // 5000900 ms becomes 5000 s, so against a remote mtime of 5000 and an equal size
                // the file is left out.
                r == null || r.attributes.size != file.length() || file.lastModified() / 1000 > r.attributes.mtime
            }.map { SyncAction(it.name, it.length(), it.lastModified()) }.sortedBy { it.filename }
        }
    }

    /** The remote files that are missing locally, differ in size or are newer. */
    override suspend fun calculateDownloadPlan(config: SftpConfig, db: ToyDatabase, onHostKeyUnverified: suspend (String, Int, String) -> Boolean): Result<List<SyncAction>> =
        withSftp(config, onHostKeyUnverified) { sftp ->
            val local = localFiles(db).associateBy { it.name }
            remoteFiles(sftp, config.remoteDir).filter { r ->
                val file = local[r.name]
                // The remote mtime is in seconds; it is multiplied by 1000 so SyncAction carries
                // milliseconds, as in the upload plan.
                file == null || file.length() != r.attributes.size || r.attributes.mtime > file.lastModified() / 1000
            }.map { SyncAction(it.name, it.attributes.size, it.attributes.mtime * 1000) }.sortedBy { it.filename }
        }

    /**
     * A null selection uploads every synced local file. Otherwise only local files whose names are
     * in the set are sent, and names with no local file are ignored.
     */
    override suspend fun uploadData(
        config: SftpConfig,
        db: ToyDatabase,
        onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
        selectedActions: Set<String>?,
        onStatusUpdate: (String, Float) -> Unit
    ): Result<Unit> = withSftp(config, onHostKeyUnverified) { sftp ->
        val files = localFiles(db).filter { selectedActions == null || it.name in selectedActions }
        // The remote directory is created first, so each put has a parent.
        sftp.mkdirs(config.remoteDir)
        // Progress is the count done after this file over the total: the second of four files
        // reports 0.5. An empty selection sends no status at all.
        files.forEachIndexed { index, file ->
            onStatusUpdate("Uploading ${file.name} (${index + 1}/${files.size})", (index + 1f) / files.size)
            // Trailing slashes are trimmed before joining, so "photos/" and "photos" both give
            // "photos/x.jpg"; an empty directory becomes the current one.
            sftp.put(FileSystemFile(file), config.remoteDir.trimEnd('/').ifEmpty { "." } + "/" + file.name)
        }
    }

    override suspend fun downloadData(
        config: SftpConfig,
        db: ToyDatabase,
        onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
        selectedActions: Set<String>?,
        onStatusUpdate: (String, Float) -> Unit
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The download runs through SftpDownload on the IO dispatcher, which is handed this
        // service and the same config, host-key callback and selection.
        SftpDownload(db, onStatusUpdate, this@DesktopSftpService, config, onHostKeyUnverified, selectedActions).download()
    }
}
