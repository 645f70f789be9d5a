/*
 * Tests backup and restore through the backup card, the settings screen and BackupRestoreService
 * directly. Each test replaces the global pathDialog with a lambda, so no file chooser opens and
 * the lambda's answer decides what is saved or read. All tests write to one temporary zip. JUnit
 * makes a new instance per test, so each test gets its own folder. Malformed zips are checked
 * through readBackup, and the missing-files case through the card.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telsatec.dorleno.dataDir
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.sampleRepository
import com.telsatec.dorleno.service.BACKUP_FORMAT_ID
import com.telsatec.dorleno.service.BackupRestoreService
import com.telsatec.dorleno.utils.pathDialog
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toPath
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class BackupTest {
    @get:Rule
    val rule = createComposeRule()
    private val zip = File(Files.createTempDirectory("backup").toFile(), "toy_collection_backup.zip")

    /**
     * Matches substrings over all nodes and returns false when nothing is shown, where
     * assertExists would fail instead.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun card(repository: ToyRepository) = rule.setContent { BackupRestoreCard(repository) {} }

    /**
     * Overwrites the shared zip with the given entries, writing each text as its bytes, and
     * returns the file.
     */
    private fun zipOf(vararg entries: Pair<String, String>) = zip.also { file ->
        ZipOutputStream(file.outputStream()).use { out -> entries.forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()) } }
    }

    @Test
    fun backupRestoresIntoAnotherStoreWithItsPortableSettingsOnly() {
        val source = sampleRepository()
        source.setSetting("app_title", "Ana's cars")
        source.setSetting("sftp_host", "source.example")
        var defaultName: String? = null
        // Records the default file name and answers only save dialogs, so any open dialog here
        // counts as cancelled.
        pathDialog = { _, save, _, name -> defaultName = name; if (save) zip.path else null }
        card(source)
        rule.onNodeWithText("Backup").performClick()
        // The message comes some time after the click, so the test waits up to 5 s for it.
        rule.waitUntil(5000) { shown("Backup saved") }
        assertEquals("toy_collection_backup.zip", defaultName)
        assertTrue(shown(zip.path))
        val names = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
        assertTrue(names.containsAll(listOf("manifest.json", "collection.json", "images/car1.png")))

        val target = sampleRepository()
        // The target starts with no toys or makers, its own host and no car1.png, so each of these
        // can only come back from the backup.
        target.db.update { it.copy(toys = emptyList(), makers = emptyList()) }
        target.setSetting("sftp_host", "target.example")
        File(dataDir(target), "car1.png").delete()
        pathDialog = { _, _, _, _ -> zip.path }
        // Three photos, matching the three pictures sampleRepository writes.
        assertEquals(3, runBlocking { (BackupRestoreService.readBackup(zip.path) as BackupRestoreService.ValidatedBackup.Valid).manifest.photos })
        runBlocking { BackupRestoreService.restoreBackup(target.db, BackupRestoreService.readBackup(zip.path) as BackupRestoreService.ValidatedBackup.Valid) }
        // A fresh store over the same home folder shows what was written to disk.
        val restored = ToyRepository(ToyDatabase(target.db.home))
        assertEquals(3, restored.db.data.toys.size)
        // The title comes from the backup while the host stays the target's own. The data path
        // checked next is not overwritten either.
        assertEquals(listOf("Ana's cars", "target.example"), listOf(restored.getSetting("app_title"), restored.getSetting("sftp_host")))
        assertEquals(dataDir(target).path, restored.getDataPathSetting())
        assertTrue(File(dataDir(target), "car1.png").exists())
    }

    @Test
    fun restoreConfirmsThenShowsTheRestoredCollection() {
        val source = sampleRepository()
        source.setSetting("app_title", "Ana's cars")
        // Writes the backup straight through the service with a no-op progress callback, so only
        // the restore goes through the screen.
        runBlocking { FileSystem.SYSTEM.write(zip.path.toPath()) { BackupRestoreService.writeBackup(BackupRestoreService.prepareBackup(source.db), this) { _, _ -> } } }
        val target = sampleRepository()
        target.db.update { it.copy(toys = emptyList()) }
        pathDialog = { _, _, _, _ -> zip.path }
        val title = mutableStateOf("DorleNo")
        // The title state is passed in so the test can see the restored title reach it.
        rule.setContent { SettingsScreen(target, title, mutableStateOf(ThemeMode.SYSTEM), {}, {}, {}) }
        rule.onNodeWithText("Database").performClick()
        rule.onNodeWithText("Restore").performScrollTo().performClick()
        rule.waitUntil(5000) { shown("Restore this backup?") }
        rule.onNodeWithText("Restore now").performClick()
        rule.waitUntil(5000) { shown("Restore complete") }
        assertEquals(3 to "Ana's cars", target.db.data.toys.size to title.value)
    }

    @Test
    fun backupNeedsDataFolderAndCancelledDialogDoesNothing() {
        val repository = sampleRepository()
        // A null answer is a cancelled dialog: no message is shown and no file is written.
        pathDialog = { _, _, _, _ -> null }
        card(repository)
        rule.onNodeWithText("Backup").performClick()
        rule.waitForIdle()
        assertFalse(shown("Backup saved") || zip.exists())
        // With data_path cleared, the click shows the no-data-folder message.
        repository.setSetting("data_path", null)
        rule.onNodeWithText("Backup").performClick()
        rule.waitUntil(5000) { shown("No data folder is set.") }
    }

    @Test
    fun filesThatAreNotSuchBackupsAreRefused() {
        fun valid() = runBlocking { BackupRestoreService.readBackup(zip.path) } is BackupRestoreService.ValidatedBackup.Valid
        zip.writeText("not a zip")
        assertFalse(valid())
        zipOf("collection.json" to "{}")
        assertFalse(valid())
        val manifest = { app: String, photos: Int -> """{"app":"$app","schema":1,"exportedAt":"","appVersion":"","photos":$photos,"renditions":0,"entries":0,"zipEntries":2}""" }
        zipOf("manifest.json" to manifest("other-app", 0), "collection.json" to "{}")
        assertFalse(valid())
        // An image entry whose name uses a backslash still counts as valid, and it restores as
        // car.png directly in the data folder.
        zipOf("manifest.json" to manifest(BACKUP_FORMAT_ID, 0), "collection.json" to "{}", "images/photos\\car.png" to "png")
        assertTrue(valid())
        val repository = sampleRepository()
        runBlocking { BackupRestoreService.restoreBackup(repository.db, BackupRestoreService.readBackup(zip.path) as BackupRestoreService.ValidatedBackup.Valid) }
        assertEquals("png", File(dataDir(repository), "car.png").readText())

        // This manifest claims 2 photos that the zip lacks, and restoring it from the card reports
        // the missing files.
        zipOf("manifest.json" to manifest(BACKUP_FORMAT_ID, 2), "collection.json" to "{}")
        pathDialog = { _, _, _, _ -> zip.path }
        card(sampleRepository())
        rule.onNodeWithText("Restore").performClick()
        rule.waitUntil(5000) { shown("Some files listed in the backup were missing from it.") }
    }
}
