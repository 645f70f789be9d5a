/*
 * Exports the sample collection as a static website into a temp folder, serves it over HTTP with
 * serve, and checks several uses of it: syncing into a second store, the website sync tab, error
 * reporting, picture download and the update check. export() runs websiteHtmlExport and returns
 * the count its callback last reported, or -1 if it never reported one. emptyStore is a separate
 * repository over its own temp folder, made on first use. Sync and download calls read the site
 * address from baseUrlSetting, so each test sets it first.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import checkForAppUpdate
import com.telsatec.dorleno.dataDir
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.sampleRepository
import com.telsatec.dorleno.serve
import com.telsatec.dorleno.service.HtmlSyncService
import com.telsatec.dorleno.updater.UpdateInfo
import com.telsatec.dorleno.utils.pathDialog
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.nio.file.Files
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class WebsiteTest {
    @get:Rule
    val rule = createComposeRule()
    private val repository = sampleRepository()
    private val site = Files.createTempDirectory("site").toFile()
    private val emptyStore by lazy { ToyRepository(ToyDatabase(Files.createTempDirectory("other").toFile())) }

    /**
     * A substring match that returns false rather than failing when no node matches, which
     * waitUntil needs.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun export(): Int {
        var pages = -1
        runBlocking { websiteHtmlExport(site.path, repository.db, mutableStateOf(false), {}) { _, count -> pages = count } }
        return pages
    }

    @Test
    fun exportedSiteSyncsIntoAnotherStoreOnlyWhenNewer() {
        // Six pages, the same set the SFTP download test lists: index.html, carlist.html,
        // trucklist.html, car1.html, car2.html and truck3.html.
        assertEquals(1 + 2 + 3, export())
        assertTrue(File(site, "car1.html").readText().contains("Porsche 917"))
        assertTrue(File(site, "car1.png").exists())
        emptyStore.baseUrlSetting = serve(site)
        assertTrue(runBlocking { HtmlSyncService.syncIfNewer(emptyStore.db, emptyStore) })
        assertEquals(listOf("Fly", "Scalextric"), emptyStore.getMakers().map { it.name })
        assertEquals("Porsche 917", emptyStore.getToy("slots", 1)!!.description)
        // Nothing has changed, so a second sync reports no update.
        assertFalse(runBlocking { HtmlSyncService.syncIfNewer(emptyStore.db, emptyStore) })

        export()
        val list = File(site, "carlist.json")
        // The regex sets every "date" value to a far-future time, which makes the served data
        // newer than the store.
        list.writeText(list.readText().replace("Porsche 917", "Porsche 935").replace(Regex("\"date\": \"[^\"]*\""), "\"date\": \"2999-01-01 00:00:00\""))
        assertTrue(runBlocking { HtmlSyncService.syncIfNewer(emptyStore.db, emptyStore) })
        assertEquals("Porsche 935", emptyStore.getToy("slots", 1)!!.description)
    }

    @Test
    fun syncTabSavesBaseUrlSyncsAndExports() {
        export()
        val url = serve(site)
        var refreshed = 0
        val exportDir = Files.createTempDirectory("export").toFile()
        // Any path dialog returns exportDir, so Export website writes there.
        pathDialog = { _, _, _, _ -> exportDir.path }
        rule.setContent { ServerSyncSettingsTab(emptyStore, "en") { refreshed++ } }
        rule.onNodeWithText("Website base URL").performTextReplacement(url)
        rule.onNodeWithText("Save changes").performClick()
        // Read through a reopened repository to prove the URL was saved.
        assertEquals(url, ToyRepository(ToyDatabase(emptyStore.db.home)).getBaseUrlSetting())
        rule.onNodeWithText("Sync from website").performClick()
        // refreshed counts the tab's callback, which must fire once after the first sync.
        rule.waitUntil(5000) { refreshed == 1 && shown("The collection was updated from the website.") }
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Sync from website").performClick()
        // The second sync finds nothing newer.
        rule.waitUntil(5000) { shown("The collection is up to date.") }
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Export website").performClick()
        rule.waitUntil(5000) { shown("Website exported") }
        assertTrue(File(exportDir, "index.html").exists())
    }

    @Test
    fun webSyncReportsUnreachableSiteAndBadJson() {
        val (phase, error) = mutableStateOf("") to mutableStateOf("")
        fun sync() = runBlocking { runWebSync(emptyStore.db, emptyStore, {}, "ok", "none", "error", mutableStateOf(""), phase, error) }
        // Nothing is served at this address, so the first sync must end in Error.
        emptyStore.baseUrlSetting = "http://127.0.0.1:9"
        sync()
        assertEquals("Error", phase.value)
        File(site, "category_settings.json").writeText("{ not json")
        emptyStore.baseUrlSetting = serve(site)
        // Reset so that the next Error comes from the new sync.
        phase.value = ""
        sync()
        assertEquals("Error", phase.value)
        // A full export overwrites the broken JSON, and the sync then succeeds with an empty
        // error.
        export()
        sync()
        assertEquals("Success" to "", phase.value to error.value)
    }

    @Test
    fun missingPictureIsDownloadedAndNamesLeavingTheFolderAreRefused() {
        val picture = File(dataDir(repository), "car1.png")
        picture.copyTo(File(site, "car1.png"))
        // The picture must land in this new folder, so the download has to create it.
        repository.setSetting("data_path", File(picture.parentFile, "new").path) // a data folder not made yet
        repository.baseUrlSetting = serve(site)
        // With the data folder moved, car1.png is missing locally, so SyncImage fetches it; the
        // test waits for the image node it then shows.
        rule.setContent { SyncImage(toy = repository.getToy("slots", 1), repository = repository, isMainImage = true, prefix = "car") }
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("car1.png").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(File(dataDir(repository), "car1.png").exists())

        // A file just above the served folder, which ../outside.png would reach if the name were
        // not checked.
        File(site.parentFile, "outside.png").writeText("x")
        val failed = mutableStateOf(false)
        runBlocking { downloadImage(repository.db, "../outside.png", repository.baseUrlSetting, {}, mutableStateOf(false), mutableStateOf(0), failed) }
        assertTrue(failed.value)
        assertFalse(File(dataDir(repository).parentFile, "outside.png").exists())
    }

    @Test
    fun updateDialogShowsOnlyForNewerVersion() {
        // Writes version.json with the given code, runs the update check and returns whether it
        // asked to show the dialog.
        fun check(code: Long): Boolean {
            File(site, "version.json").writeText("""{"versionCode": $code, "versionName": "9.9"}""")
            val show = mutableStateOf(false)
            runBlocking { checkForAppUpdate(repository, mutableStateOf<UpdateInfo?>(null), show) }
            return show.value
        }
        repository.baseUrlSetting = serve(site)
        // The running version code shows nothing; one higher does.
        assertFalse(check(club.telsatec.utils.GcAppInfo.versionCode!!))
        assertTrue(check(club.telsatec.utils.GcAppInfo.versionCode!! + 1))
        // The navigation host is expected to run the check itself and show the served versionName
        // 9.9.
        rule.setContent { DorleNoNavigation(repository, mutableStateOf("DorleNo")) }
        rule.waitUntil(5000) { shown("Version 9.9 is available.") }
    }
}
