/*
 * Fetches JSON data files and other permitted files from a remote SFTP directory into a configured
 * local data directory, then imports the JSON into the database. The download method lists the
 * remote directory once and reuses that listing for both the JSON pass and the filtered media and
 * HTML pass. It reports progress through the onProgress callback, then feeds local copies read by
 * readLocalJson into ImportExportService in a fixed order: category settings, makers, then toys
 * for each category. A non-null selectedFiles limits both downloads and imports to the named
 * files.
 */
package com.telsatec.dorleno.service

import club.telsatec.GcLog
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import net.schmizz.sshj.xfer.FileSystemFile
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.sftp_status_downloading_files
import dorleno.composeapp.generated.resources.sftp_status_downloading_files_progress

class SftpDownload(
    private val db: ToyDatabase,
    private val onProgress: (String, Float) -> Unit,
    private val service: DesktopSftpService,
    private val config: SftpConfig,
    private val onHostKeyUnverified: suspend (String, Int, String) -> Boolean,
    private val selectedFiles: Set<String>?
) {
    /**
     * Never throws an Exception: any failure from setup, connection, listing, transfer or import
     * is logged and returned as Result.failure. A missing data path setting fails before any
     * connection is opened.
     */
    suspend fun download(): Result<Unit> = try {
        val repository = ToyRepository(db)
        val localDataDir = repository.getDataPathSetting() ?: return Result.failure(Exception("Data directory is not configured."))
        val localDataPath = localDataDir.toPath()
        if (!FileSystem.SYSTEM.exists(localDataPath)) {
            FileSystem.SYSTEM.createDirectories(localDataPath)
        }

        onProgress("Connecting to SFTP server...", 0.1f)
        // onHostKeyUnverified is passed through so the service can decide whether to accept a host
        // key it cannot verify.
        val client = service.connectClient(config, onHostKeyUnverified)
        // The nested finally blocks close the SFTP channel first and then disconnect the client,
        // even when a transfer or import throws.
        try {
            val sftp = client.newSFTPClient()
            try {
                onProgress(getString(Res.string.sftp_status_downloading_files), 0.3f)
                val remoteFiles = sftp.ls(config.remoteDir)
                // JSON files are picked by name alone and are always fetched again, with no size
                // or time check.
                val jsonFiles = remoteFiles.filter { service.getFileNameFromPath(it.path).endsWith(".json", ignoreCase = true) }
                
                jsonFiles.forEach { rf ->
                    val fileName = service.getFileNameFromPath(rf.path)
                    // A null selection means every JSON file is fetched; otherwise the match is on
                    // the bare file name.
                    if (selectedFiles == null || fileName in selectedFiles) {
                        val localFile = localDataPath.resolve(fileName).toNioPath().toFile()
                        // Joining this way avoids a double slash: both "/data/" and "/data" give
                        // "/data/a.json".
                        val remoteFile = if (config.remoteDir.endsWith("/")) config.remoteDir + fileName else "${config.remoteDir}/$fileName"
                        sftp.get(remoteFile, FileSystemFile(localFile))
                    }
                }

                val allowedRemoteImages = remoteFiles.filter {
                    if (!it.isRegularFile) false
                    else {
                        val fileName = service.getFileNameFromPath(it.path)
                        // Only regular files pass this filter, so directories and other entries in
                        // the listing are ignored.
                        service.isAllowedFile(fileName) || fileName.lowercase().endsWith(".html")
                    }
                }
                
                val imagesToDownload = if (selectedFiles != null) {
                    allowedRemoteImages.filter { selectedFiles.contains(service.getFileNameFromPath(it.path)) }
                } else {
                    allowedRemoteImages
                }

                imagesToDownload.forEachIndexed { index, remoteImg ->
                    val fileName = service.getFileNameFromPath(remoteImg.path)
                    val remoteSize = remoteImg.attributes.size
                    val remoteMtimeSec = remoteImg.attributes.mtime

                    val remoteFile = if (config.remoteDir.endsWith("/")) config.remoteDir + fileName else "${config.remoteDir}/$fileName"
                    val localFilePath = localDataPath.resolve(fileName)
                    val localFile = localFilePath.toNioPath().toFile()

                    // Skip files whose local copy has the same size and is not older than the remote one
                    val shouldDownload = if (!FileSystem.SYSTEM.exists(localFilePath)) {
                        true
                    } else {
                        val localMeta = FileSystem.SYSTEM.metadata(localFilePath)
                        // A missing local size counts as 0, and the local time is cut to whole
                        // seconds to compare with the remote time in seconds. Example: both files
                        // are 2048 bytes, remote mtime is 1000 and local is 1000999 ms, so 1000 s;
                        // the file is skipped.
                        val localSize = localMeta.size ?: 0L
                        val localMtimeSec = (localMeta.lastModifiedAtMillis ?: 0L) / 1000L
                        
                        localSize != remoteSize || remoteMtimeSec > localMtimeSec
                    }

                    if (shouldDownload) {
                        sftp.get(remoteFile, FileSystemFile(localFile))
                    }
                    // Progress for this phase runs from 0.5 to 0.8. For example, file 2 of 4 gives
                    // 0.5 + 0.3 * 2 / 4 = 0.65.
                    val progressVal = 0.5f + (0.3f * (index + 1) / imagesToDownload.size.coerceAtLeast(1))
                    val progressText = getString(Res.string.sftp_status_downloading_files_progress, index + 1, imagesToDownload.size)
                    onProgress(progressText, progressVal)
                }

                onProgress("Importing downloaded data to database...", 0.8f)
                
                // Category settings are imported first because the toy loop below reads categories
                // back from the repository.
                if (selectedFiles == null || "category_settings.json" in selectedFiles) {
                    val catSettingsContent = readLocalJson(localDataPath, "category_settings.json")
                    if (catSettingsContent != null) {
                        ImportExportService.importCategorySettings(db, catSettingsContent)
                    }
                }
                
                if (selectedFiles == null || "carmaker.json" in selectedFiles || "makers.json" in selectedFiles) {
                    // carmaker.json wins over makers.json when both exist locally, whichever of
                    // the two names was selected.
                    val makersContent = readLocalJson(localDataPath, "carmaker.json")
                        ?: readLocalJson(localDataPath, "makers.json")
                    if (makersContent != null) {
                        ImportExportService.importMakers(db, makersContent)
                    }
                }

                // Imports read whatever is in the local directory, so a file that was not fetched
                // in this run can still be imported from an earlier copy.
                repository.getCategorySettings().forEach { cat ->
                    val fileName = "${cat.imagePrefix}list.json"
                    // With imagePrefix "c" and category "car", the names tried in order are
                    // clist.json, cars.json, carlist.json and car.json; the first local file found
                    // is imported.
                    if (selectedFiles == null || fileName in selectedFiles || "${cat.category}s.json" in selectedFiles || "${cat.category}list.json" in selectedFiles || "${cat.category}.json" in selectedFiles) {
                        val content = readLocalJson(localDataPath, fileName)
                            ?: readLocalJson(localDataPath, "${cat.category}s.json")
                            ?: readLocalJson(localDataPath, "${cat.category}list.json")
                            ?: readLocalJson(localDataPath, "${cat.category}.json")
                        if (content != null) {
                            ImportExportService.importToys(db, cat.category, content)
                        }
                    }
                }
            } finally {
                sftp.close()
            }
        } finally {
            client.disconnect()
        }
        // This point is reached only after the channel is closed and the client is disconnected.
        onProgress("Download Complete!", 1.0f)
        Result.success(Unit)
    } catch (e: Exception) {
        GcLog.e("DesktopSftpService", "Download failed: ${e.message}", e)
        Result.failure(e)
    }

    /**
     * Returns null when the file does not exist; otherwise it returns the whole file decoded as
     * UTF-8.
     */
    private fun readLocalJson(localDataPath: Path, fileName: String): String? {
        val file = localDataPath.resolve(fileName)
        return if (FileSystem.SYSTEM.exists(file)) {
            FileSystem.SYSTEM.read(file) {
                readUtf8()
            }
        } else null
    }
}
