/*
 * Starts the desktop window over one collection store and routes between its screens. main builds
 * a single ToyRepository on a ToyDatabase and opens a window whose title follows the app_title
 * setting. DorleNoNavigation keeps a back stack of Destination values, the theme, the category
 * settings and the update notice as remembered state. On first composition it runs the startup
 * sync and then the update check, and NavDisplay picks the screen for the top destination.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import checkForAppUpdate
import club.telsatec.composeutils.GcTheme
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.updater.UpdateInfo
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.icon
import dorleno.composeapp.generated.resources.ok
import dorleno.composeapp.generated.resources.update_available

/**
 * Back-stack entries. The data classes carry the keys each screen loads its data by and compare by
 * value.
 */
sealed interface Destination {
    data object Home : Destination
    data class CategoryExplorer(val category: String) : Destination
    data class ToyDetail(val category: String, val refNum: Int) : Destination
    data class EditToy(val toyType: String, val refNum: Int) : Destination
    data object MakerDirectory : Destination
    data class MakerDetail(val makerName: String) : Destination
    data class EditMaker(val makerName: String) : Destination
    data object Settings : Destination
    data object Glossary : Destination
}

enum class ThemeMode { SYSTEM, LIGHT, DARK }

fun main() {
    // The store is opened once, before the window, and every screen shares this repository.
    val repository = ToyRepository(ToyDatabase())
    application {
        // Held as state and passed to the home and settings screens, so a changed title shows in
        // the window bar; without the setting the title is "DorleNo".
        val appTitle = remember { mutableStateOf(repository.getSetting("app_title") ?: "DorleNo") }
        Window(onCloseRequest = ::exitApplication, title = appTitle.value, icon = painterResource(Res.drawable.icon)) {
            DorleNoNavigation(repository, appTitle)
        }
    }
}

/** The program: the theme and the screens over one collection store. */
@Composable
fun DorleNoNavigation(repository: ToyRepository, appTitle: MutableState<String>) {
    val db = repository.db
    // Starts at Home; navigating pushes an entry and going back pops one.
    val backStack = remember { mutableStateListOf<Destination>(Destination.Home) }
    // Loaded once here and reloaded by the category refresh, which settings and restore reach
    // through onCategoriesChanged.
    val categoriesSettings = remember { mutableStateOf(repository.getCategorySettings()) }
    // A counter handed to the startup sync, the category refresh and the home and category
    // screens, whose content depends on its value.
    val syncTrigger = remember { mutableStateOf(0) }
    // The theme is stored by its enum name; with no setting it follows the system.
    val theme = remember { mutableStateOf(ThemeMode.valueOf(repository.getSetting("theme") ?: "SYSTEM")) }
    val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val onNavigate: (Destination) -> Unit = { backStack.add(it) }
    // The last entry is never popped, so Home stays as the root.
    val onBack: () -> Unit = { if (backStack.size > 1) backStack.removeLast() }
    val scope = rememberCoroutineScope()
    // Runs the category refresh in this composition's scope, so callers need not be inside a
    // coroutine.
    val onCategoriesChanged: () -> Unit = { scope.launch { DorleNoNavigationRefreshCategories(repository, categoriesSettings, syncTrigger)(this) } }

    // Runs once when the navigation first composes, and the update check waits until the startup
    // sync has finished.
    LaunchedEffect(Unit) {
        DorleNoNavigationStartupSync(db, repository, categoriesSettings, syncTrigger)(this)
        checkForAppUpdate(repository, updateInfo, showUpdateDialog)
    }

    // SYSTEM follows the platform's dark mode; LIGHT and DARK force the theme.
    GcTheme(darkTheme = if (theme.value == ThemeMode.SYSTEM) isSystemInDarkTheme() else theme.value == ThemeMode.DARK) {
        Surface {
            val info = updateInfo.value
            // Shown only when an update was found and the notice has not been closed. With an
            // empty version name the version code is shown instead.
            if (showUpdateDialog.value && info != null) {
                AlertDialog(
                    onDismissRequest = { showUpdateDialog.value = false },
                    confirmButton = { TextButton(onClick = { showUpdateDialog.value = false }) { Text(stringResource(Res.string.ok)) } },
                    text = { Text(stringResource(Res.string.update_available, info.versionName.ifEmpty { info.versionCode.toString() }, info.url)) }
                )
            }
            // The top destination, passed to the detail and directory screens.
            val last = backStack.lastOrNull()
            NavDisplay(
                backStack = backStack,
                onBack = onBack,
                entryProvider = entryProvider(fallback = UnknownScreenFallback) {
                    entry<Destination.Home>(DorleNoNavigationContentKey3, DorleNoNavigationMetadata4(emptyMap())) {
                        CategoryGridScreen(repository, categoriesSettings.value, syncTrigger.value, appTitle.value, onNavigate)
                    }
                    entry<Destination.CategoryExplorer>(DorleNoNavigationContentKey5, DorleNoNavigationMetadata6(emptyMap())) {
                        CategoryExplorerScreen(repository, it.category, syncTrigger.value, onNavigate, onBack)
                    }
                    entry<Destination.ToyDetail>(DorleNoNavigationContentKey7, DorleNoNavigationMetadata8(emptyMap())) {
                        ToyDetailScreen(repository, it.category, it.refNum, onNavigate, onBack, last)
                    }
                    entry<Destination.EditToy>(DorleNoNavigationContentKey9, DorleNoNavigationMetadata24(emptyMap())) {
                        EditToyScreen(repository, it.toyType, it.refNum, onBack)
                    }
                    entry<Destination.MakerDirectory>(DorleNoNavigationContentKey25, DorleNoNavigationMetadata26(emptyMap())) {
                        MakerDirectoryScreen(repository, last, onNavigate, onBack)
                    }
                    entry<Destination.MakerDetail>(DorleNoNavEntryKey1) {
                        MakerDetailScreen(repository, it.makerName, onNavigate, onBack, last)
                    }
                    entry<Destination.EditMaker>(DorleNoNavEntryKey11) {
                        // A renamed maker's detail is gone: back to the directory.
                        EditMakerScreen(repository, it.makerName) {
                            // Example: the stack is Home, MakerDirectory, MakerDetail("Alpha"),
                            // EditMaker("Alpha"), and the maker is renamed to "Beta". The first
                            // pop exposes MakerDetail("Alpha"), getMaker("Alpha") finds nothing,
                            // and the second pop lands on MakerDirectory. A maker that was not
                            // renamed stays on its detail.
                            onBack()
                            (backStack.last() as? Destination.MakerDetail)?.takeIf { d -> repository.getMaker(d.makerName) == null }?.let { onBack() }
                        }
                    }
                    entry<Destination.Settings>(DorleNoNavEntryKey13) {
                        // The title and theme states are passed as they are, so changes made in
                        // settings apply at once.
                        SettingsScreen(repository, appTitle, theme, onCategoriesChanged, onNavigate, onBack)
                    }
                    entry<Destination.Glossary>(DorleNoNavEntryKey15) {
                        // The language setting is read on each composition; with none set the
                        // glossary uses "en".
                        GlossaryScreen(repository.getSetting("language") ?: "en", onBack)
                    }
                }
            )
        }
    }
}
