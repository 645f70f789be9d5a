/*
 * UI tests of browsing: from home into a category with maker and scale chips, the toy detail
 * screen, the maker directory and the maker detail screen. Each test builds its screen over a
 * fresh sample store and records navigation targets in visited. A click can then be checked either
 * on screen or by the destination it sent.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telsatec.dorleno.dataDir
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.png
import com.telsatec.dorleno.sampleRepository
import com.telsatec.dorleno.utils.pathDialog
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.nio.file.Files
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class BrowseTest {
    @get:Rule
    val rule = createComposeRule()
    private val repository = sampleRepository()
    private val visited = mutableListOf<Destination>()

    @Test
    fun homeOpensCategoryWhoseFiltersToggleAndWhoseToyOpens() {
        rule.setContent { DorleNoNavigation(repository, mutableStateOf("My toys")) }
        rule.onNodeWithText("My toys").assertExists()
        // Category titles carry their toy counts: one truck and two slot cars.
        rule.onNodeWithText("Trucks (1)").assertExists()
        rule.onNodeWithText("Slot cars (2)").performClick()
        rule.onNodeWithText("#1 Porsche 917").assertExists()
        // The maker chip toggles: the first click hides Scalextric's Ferrari, the second shows it
        // again, and the third turns the filter back on.
        rule.onNodeWithText("Fly").performClick()
        rule.onNodeWithText("#2 Ferrari 512").assertDoesNotExist()
        rule.onNodeWithText("Fly").performClick()
        rule.onNodeWithText("#2 Ferrari 512").assertExists()
        rule.onNodeWithText("Fly").performClick()
        rule.onNodeWithText("#1 Porsche 917").performClick()
        rule.onNodeWithContentDescription("Delete Toy").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("#2 Ferrari 512").assertExists() // the Fly chip left with its only toy here
        // With the Porsche deleted, selecting the 1:24 scale chip still leaves the Ferrari to
        // open.
        rule.onNodeWithText("1:24").performClick()
        rule.onNodeWithText("#1 Porsche 917").assertDoesNotExist()
        rule.onNodeWithText("#2 Ferrari 512").performClick()
        rule.onNodeWithText("Toy #2").assertExists()
    }

    @Test
    fun toyDetailShowsPicturesAddsOneAndDeletesOnlyWhenConfirmed() {
        var backs = 0
        // onBack only counts its calls, so the test can see that deleting goes back exactly once.
        rule.setContent { ToyDetailScreen(repository, "slots", 1, { visited += it }, { backs++ }, null) }
        rule.onNodeWithText("Red").assertExists()
        rule.onNodeWithContentDescription("car1.png").assertExists()
        rule.onNodeWithContentDescription("car1_side.png").assertExists()

        // The picked file name has a space, which the saved copy replaces with an underscore.
        val picked = png(File(Files.createTempDirectory("pick").toFile(), "new car.png"))
        pathDialog = { _, _, _, _ -> picked.path }
        rule.onNodeWithContentDescription("Add Secondary Image").performClick()
        rule.onNodeWithContentDescription("new_car.png").assertExists()
        // Secondary images are kept as one space-separated list, with the new name appended.
        assertEquals("car1_side.png new_car.png", repository.getToy("slots", 1)!!.bitmaps)
        assertTrue(File(dataDir(repository), "new_car.png").exists())
        // Reopening the store from its home folder shows the list was saved to disk.
        assertEquals(2, ToyRepository(ToyDatabase(repository.db.home)).getToy("slots", 1)!!.secondaryImages.size)
        // Picking a file that already sits in the data folder leaves it in place.
        pathDialog = { _, _, _, _ -> File(dataDir(repository), "car1.png").path }
        rule.onNodeWithContentDescription("Add Secondary Image").performClick()
        assertTrue(File(dataDir(repository), "car1.png").exists())

        rule.onNodeWithContentDescription("Delete Toy").performClick()
        // Cancel closes the confirmation and keeps the toy for the confirmed delete below.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Delete toy #1?").assertDoesNotExist()
        rule.onNodeWithContentDescription("Delete Toy").performClick()
        rule.onNodeWithText("Delete").performClick()
        assertNull(repository.getToy("slots", 1))
        assertEquals(1, backs)
    }

    @Test
    fun makerDirectorySearchesAndOpensMaker() {
        rule.setContent { MakerDirectoryScreen(repository, null, { visited += it }, {}) }
        rule.onNodeWithText("Fly (2)").assertExists()
        // The search ignores case: scal finds Scalextric and hides Fly.
        rule.onNodeWithText("Search makers").performTextInput("scal")
        rule.onNodeWithText("Fly (2)").assertDoesNotExist()
        rule.onNodeWithText("Scalextric (1)").performClick()
        assertEquals(listOf<Destination>(Destination.MakerDetail("Scalextric")), visited)
    }

    @Test
    fun makerDetailFiltersByCategoryOpensToyAddsImageAndDeletes() {
        rule.setContent { MakerDetailScreen(repository, "Fly", { visited += it }, {}, null) }
        rule.onNodeWithText("Country: Spain").assertExists()
        rule.onNodeWithText("Spanish maker").assertExists()
        rule.onNodeWithContentDescription("fly_logo.png").assertExists()
        // The Trucks chip leaves only the Scania among Fly's toys.
        rule.onNodeWithText("Trucks (1)").performClick()
        rule.onNodeWithText("#1 Porsche 917").assertDoesNotExist()
        rule.onNodeWithText("#3 Scania").performClick()
        assertEquals(listOf<Destination>(Destination.ToyDetail("trucks", 3)), visited)

        val picked = png(File(Files.createTempDirectory("pick").toFile(), "fly logo 2.png"))
        pathDialog = { _, _, _, _ -> picked.path }
        rule.onNodeWithContentDescription("Add manufacturer image").performClick()
        // The new logo gets the same space-to-underscore naming and is appended to the maker's
        // list.
        assertEquals("fly_logo.png fly_logo_2.png", repository.getMaker("Fly")!!.bitmaps)

        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        assertNull(repository.getMaker("Fly"))
    }

    @Test
    fun makerDetailHidesCategoryFilterWhenToysShareOneCategory() {
        // Scalextric's only toy is a slot car, so no category chip row is shown.
        rule.setContent { MakerDetailScreen(repository, "Scalextric", {}, {}, null) }
        rule.onNodeWithText("#2 Ferrari 512").assertExists()
        rule.onNodeWithText("All (1)").assertDoesNotExist()
    }
}
