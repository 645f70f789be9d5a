/*
 * Packs the collection, its portable settings and its image files into one zip, and reads such a
 * zip back. prepareBackup takes a filtered copy of the data and a name-sorted list of images,
 * which writeBackup streams to a sink as a manifest, a collection JSON and one entry per image.
 * readBackup opens only the manifest and counts image entries to build a Valid or Invalid result.
 * restoreBackup needs that Valid result: it holds the shared write mutex, copies the images and
 * then replaces the data.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.CommonConfig
import com.telsatec.dorleno.database.CollectionData
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.utils.imagesDirectory
import com.telsatec.dorleno.utils.isImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.BufferedSink
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * ignoreUnknownKeys and coerceInputValues let files with extra fields or unfitting values still
 * decode; encodeDefaults writes every field, even those left at their default.
 */
val backupJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    encodeDefaults = true
    prettyPrint = true
}

/**
 * A manifest with a schema above this number is rejected; equal or lower numbers are accepted.
 */
const val BACKUP_FORMAT_VERSION = 1
const val BACKUP_FORMAT_ID = "telsatec-toy-collection-backup"

/**
 * Returns false for any "sftp_" or "html_sync_imported_" key and the three path keys, true
 * otherwise: "sftp_host" gives false, "theme" gives true.
 */
fun isPortableSettingKey(key: String): Boolean {
    if (key.startsWith("sftp_")) return false
    if (key.startsWith("html_sync_imported_")) return false
    if (key in setOf("images_path", "data_path", "import_export_path")) return false
    return true
}

/** Extrait le champ "date" d'un texte JSON, ou "" s'il est absent ou illisible. */
internal fun extractJsonDate(text: String): String {
    // Any failure, such as bad JSON or a root that is not an object, is caught and gives "".
    return try {
        val obj = backupJson.parseToJsonElement(text).jsonObject
        val dateEl = obj["date"]
        dateEl?.jsonPrimitive?.content ?: ""
    } catch (_: Throwable) { "" }
}

@Serializable
data class BackupManifest(
    val app: String,
    val schema: Int,
    val exportedAt: String,
    val appVersion: String,
    val photos: Int,
    val renditions: Int,
    val entries: Int,
    val zipEntries: Int
)

/** Backup of the collection, its portable settings and its images in one zip file, and its restore. */
object BackupRestoreService {
    private const val MANIFEST = "manifest.json"
    private const val COLLECTION = "collection.json"
    private const val IMAGES = "images/"

    /**
     * data already has machine settings removed, and images are sorted by file name.
     */
    class BackupContent(val data: CollectionData, val images: List<File>)

    data class BackupSummary(val entries: Int, val photos: Int, val renditions: Int, val zipEntries: Int)

    sealed interface ValidatedBackup {
        /**
         * missingFiles counts announced photos absent from the zip, plus one if the collection
         * entry is absent; imageBytes adds uncompressed sizes, with unknown sizes counted as 0.
         */
        data class Valid(val path: String, val manifest: BackupManifest, val missingFiles: Int, val imageBytes: Long) : ValidatedBackup

        data object Invalid : ValidatedBackup
    }

    fun prepareBackup(db: ToyDatabase): BackupContent {
        val data = db.data
        val imagesDir = imagesDirectory(data.settings["data_path"]).toFile()
        // listFiles returns null when the folder is missing, which gives an empty list.
        val images = imagesDir.listFiles()?.filter { it.isFile && isImageFile(it.name) }.orEmpty().sortedBy { it.name }
        return BackupContent(data.copy(settings = data.settings.filterKeys { isPortableSettingKey(it) }), images)
    }

    suspend fun writeBackup(content: BackupContent, sink: BufferedSink, onProgress: (Int, Int) -> Unit): BackupSummary {
        val entries = content.data.toys.size + content.data.makers.size + content.data.categories.size
        // renditions is always 0; zipEntries counts the images plus the manifest and collection
        // entries.
        val manifest = BackupManifest(BACKUP_FORMAT_ID, BACKUP_FORMAT_VERSION, getCurrentDateString(), CommonConfig.versionName,
            content.images.size, 0, entries, content.images.size + 2)
        ZipOutputStream(sink.outputStream()).use { zip ->
            fun put(name: String, bytes: ByteArray) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
            put(MANIFEST, backupJson.encodeToString(BackupManifest.serializer(), manifest).encodeToByteArray())
            put(COLLECTION, backupJson.encodeToString(CollectionData.serializer(), content.data).encodeToByteArray())
            content.images.forEachIndexed { index, file ->
                put(IMAGES + file.name, file.readBytes())
                // Called once per image after its entry is written, with (done, total); never
                // called when there are no images.
                onProgress(index + 1, content.images.size)
            }
        }
        return BackupSummary(entries, content.images.size, 0, manifest.zipEntries)
    }

    /** Reads the manifest of the zip at [path]: Invalid unless it is a backup of this program in a format it knows. */
    suspend fun readBackup(path: String): ValidatedBackup = withContext(Dispatchers.IO) {
        try {
            ZipFile(path).use { zip ->
                val manifest = zip.getEntry(MANIFEST)?.let { entry ->
                    backupJson.decodeFromString(BackupManifest.serializer(), zip.getInputStream(entry).readBytes().decodeToString())
                }
                // A manifest that exists but fails to decode throws and ends up in the catch
                // below.
                if (manifest == null || manifest.app != BACKUP_FORMAT_ID || manifest.schema > BACKUP_FORMAT_VERSION) return@use ValidatedBackup.Invalid
                val images = zip.entries().toList().filter { it.name.startsWith(IMAGES) && !it.isDirectory }
                // Example: manifest says 5 photos, zip holds 3 and no collection entry, so 2 + 1 =
                // 3; extra images never make this negative.
                val missing = (manifest.photos - images.size).coerceAtLeast(0) + (if (zip.getEntry(COLLECTION) == null) 1 else 0)
                ValidatedBackup.Valid(path, manifest, missing, images.sumOf { it.size.coerceAtLeast(0) })
            }
        } catch (e: Exception) {
            // Non-zip files, unreadable paths and bad manifests all give Invalid.
            ValidatedBackup.Invalid
        }
    }

    /** The folder the images of [db] are restored into. */
    fun restoreTarget(db: ToyDatabase): File = imagesDirectory(db.data.settings["data_path"]).toFile()

    /** Replaces the collection and the portable settings of [db] with the backup's and copies its images; machine settings stay. */
    suspend fun restoreBackup(db: ToyDatabase, backup: ValidatedBackup.Valid) = withContext(Dispatchers.IO) {
        // Writers that take the same mutex cannot change the collection while the restore runs.
        CollectionWriteLock.mutex.withLock {
            ZipFile(backup.path).use { zip ->
                val restored = backupJson.decodeFromString(CollectionData.serializer(), zip.getInputStream(zip.getEntry(COLLECTION)).readBytes().decodeToString())
                val target = restoreTarget(db).apply { mkdirs() }
                zip.entries().toList().filter { it.name.startsWith(IMAGES) && !it.isDirectory }.forEach { entry ->
                    val file = File(target, entry.name.removePrefix(IMAGES).substringAfterLast('/').substringAfterLast('\\'))
                    zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                // Images are copied before this step, so a failed copy leaves the data unchanged.
                // Example: current sftp_host=a, theme=dark and restored sftp_host=b, theme=light
                // give sftp_host=a, theme=light.
                db.update { current ->
                    restored.copy(settings = current.settings.filterKeys { !isPortableSettingKey(it) } + restored.settings.filterKeys { isPortableSettingKey(it) })
                }
            }
        }
    }
}
