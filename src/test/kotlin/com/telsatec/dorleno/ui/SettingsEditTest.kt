/*
 * Drives the settings, toy, maker and glossary screens through the Compose test rule and checks
 * both what they show and what is written to disk. Nodes are found by visible text or content
 * description, so a field is often located by its current value rather than its label. Each test
 * gets a fresh sample repository, and reopened() reads the same home folder anew, so checks made
 * through it see only persisted data. pathDialog is replaced before a screen opens so that folder
 * pickers return a temporary folder.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import com.telsatec.dorleno.dataDir
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.sampleRepository
import com.telsatec.dorleno.utils.pathDialog
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.nio.file.Files
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class SettingsEditTest {
    @get:Rule
    val rule = createComposeRule()
    private val repository = sampleRepository()
    /**
     * A second repository over the same home folder: a check that passes through it proves the
     * value was saved, not just held in memory.
     */
    private fun reopened() = ToyRepository(ToyDatabase(repository.db.home))

    /**
     * Scrolls first because the field may lie outside the visible part of the form.
     */
    private fun replaceText(label: String, text: String) {
        rule.onNodeWithText(label).performScrollTo().performTextReplacement(text)
    }

    @Test
    fun generalSettingsTakeEffectAndPersist() {
        rule.setContent { DorleNoNavigation(repository, mutableStateOf("DorleNo")) }
        rule.onNodeWithContentDescription("Settings").performClick()
        replaceText("App title", "Ana's cars")
        // The language field is found by its current value en.
        replaceText("en", "es")
        rule.onNodeWithText("Dark").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Ana's cars").assertExists()
        // Theme is expected to be stored as the name DARK.
        assertEquals(listOf("Ana's cars", "es", "DARK"), listOf("app_title", "language", "theme").map { reopened().getSetting(it) })
    }

    @Test
    fun databasePathAndDataFolderArePickedAndCleared() {
        val folder = Files.createTempDirectory("db").toFile()
        // Directory picks return the temp folder and file picks return null, as if cancelled.
        pathDialog = { _, _, directory, _ -> if (directory) folder.path else null }
        rule.setContent { SettingsScreen(repository, mutableStateOf(""), mutableStateOf(ThemeMode.SYSTEM), {}, {}, {}) }
        rule.onNodeWithText("Database").performClick()
        rule.onNodeWithText("Select directory").performClick()
        // The move finishes asynchronously, so the test polls until the path is stored.
        rule.waitUntil { reopened().db.customDatabasePath == folder.path }
        assertTrue(File(folder, "collection.json").exists())
        // The moved collection.json still holds the sample's three toys.
        assertEquals(3, reopened().db.data.toys.size)
        rule.onNodeWithText("Clear custom path").performClick()
        assertNull(reopened().db.customDatabasePath)

        rule.onNodeWithText(dataDir(repository).path).assertExists()
        // More than one node carries this label; the second one is clicked.
        rule.onAllNodesWithText("Data folder (images and sync files)")[1].performClick()
        rule.waitUntil { reopened().getDataPathSetting() == folder.path }
    }

    @Test
    fun editToySavesFieldsAndRenamesImagesCancelKeepsThem() {
        var backs = 0
        // backs counts back callbacks; Cancel and Save each call it once, so it ends at 2.
        rule.setContent { EditToyScreen(repository, "slots", 1) { backs++ } }
        replaceText("Porsche 917", "Porsche 917 K")
        replaceText("car1_side.png", "bad name.png")
        rule.onNodeWithText("Invalid file name").assertExists()
        // Cancel drops the edited description, but the screen stays composed with its edited
        // fields, which the next steps reuse.
        rule.onNodeWithText("Cancel").performScrollTo().performClick()
        assertEquals("Porsche 917", repository.getToy("slots", 1)!!.description)

        replaceText("bad name.png", "side.png")
        rule.onNodeWithText("Invalid file name").assertDoesNotExist()
        rule.onNodeWithText("Save changes").performScrollTo().performClick()
        val toy = reopened().getToy("slots", 1)!!
        assertEquals("Porsche 917 K" to "side.png", toy.description to toy.bitmaps)
        // Saving renames the picture on disk as well as in the record.
        assertTrue(File(dataDir(repository), "side.png").exists())
        assertFalse(File(dataDir(repository), "car1_side.png").exists())
        assertEquals(2, backs)
    }

    @Test
    fun invalidNewNameIsNotApplied() {
        rule.setContent { EditToyScreen(repository, "slots", 1) {} }
        // car1.png fits the pattern checked in imageNameRules but already exists in the data
        // folder, and it is still marked invalid.
        replaceText("car1_side.png", "car1.png")
        rule.onNodeWithText("Invalid file name").assertExists()
        // Saving with an invalid name must leave both the record and the file untouched.
        rule.onNodeWithText("Save changes").performScrollTo().performClick()
        assertEquals("car1_side.png", repository.getToy("slots", 1)!!.bitmaps)
        assertTrue(File(dataDir(repository), "car1_side.png").exists())
    }

    @Test
    fun makerIsAddedFromDirectoryAndEdited() {
        rule.setContent { DorleNoNavigation(repository, mutableStateOf("DorleNo")) }
        rule.onNodeWithContentDescription("Makers").performClick()
        rule.onNodeWithContentDescription("Add maker").performClick()
        // Fly already exists in the sample, so Save stays disabled for that name.
        rule.onNodeWithText("Manufacturer").performTextInput("Fly")
        rule.onNodeWithText("Save changes").assertIsNotEnabled()
        replaceText("Fly", "Ninco")
        rule.onNodeWithText("Country").performTextInput("Spain")
        rule.onNodeWithText("Save changes").performClick()
        // Each maker is listed with its toy count in parentheses.
        rule.onNodeWithText("Ninco (0)").performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        replaceText("Spain", "Italy")
        rule.onNodeWithText("Save changes").performClick()
        rule.onNodeWithText("Country: Italy").assertExists()
        assertEquals("Italy", reopened().getMaker("Ninco")!!.country)
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Scalextric (1)").performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        // Renaming keeps the count at 1, so the maker's toy follows the new name.
        replaceText("Scalextric", "Scalextric UK")
        rule.onNodeWithText("Save changes").performClick()
        rule.onNodeWithText("Scalextric UK (1)").assertExists()
    }

    @Test
    fun missingImageFileIsMarked() {
        repository.saveMaker(repository.getMaker("Scalextric")!!.copy(bitmaps = "gone.png"))
        rule.setContent { EditMakerScreen(repository, "Scalextric") {} }
        rule.onNodeWithText("File missing").assertExists()
    }

    @Test
    fun glossaryFallsBackToEnglish() {
        // The unknown code xx must yield exactly the English glossary text.
        assertEquals(runBlocking { readRawContent("en", "glossary") }, runBlocking { readRawContent("xx", "glossary") })
        rule.setContent { GlossaryScreen("xx") {} }
        rule.onNodeWithText("Glossary").assertExists()
        rule.onNodeWithText("Boxed: the toy is kept in its original box.", substring = true).assertExists()
    }

    @Test
    fun imageNameRules() {
        assertTrue(isValidImageName("car_1-b.JPG"))
        // Each rejected name is also passed as the assertion message.
        listOf("", "no_extension", "a b.png", "../up.png", "dir/x.png", ".hidden.png").forEach { assertFalse(isValidImageName(it), it) }
    }
}
