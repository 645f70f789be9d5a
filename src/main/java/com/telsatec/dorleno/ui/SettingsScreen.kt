/*
 * Shows the settings in three tabs and writes each change straight to the repository. The values
 * on screen are held in local state, seeded from the repository when the screen is first composed.
 * Callbacks update that state and the matching setting together, and the shared appTitle and theme
 * states are passed in so that changes reach the rest of the app. After a restore, the callback
 * reloads those states from the repository.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import club.telsatec.composeutils.GcSpacing
import com.telsatec.dorleno.database.ToyRepository
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.data_dir_label
import dorleno.composeapp.generated.resources.not_set
import dorleno.composeapp.generated.resources.settings_tab_database
import dorleno.composeapp.generated.resources.settings_tab_general
import dorleno.composeapp.generated.resources.settings_tab_sync
import dorleno.composeapp.generated.resources.settings_theme
import dorleno.composeapp.generated.resources.settings_title

/** The settings: general (language, title, theme), database (paths, backup) and server sync. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    repository: ToyRepository,
    appTitle: MutableState<String>,
    theme: MutableState<ThemeMode>,
    onCategoriesChanged: () -> Unit,
    onNavigate: (Destination) -> Unit,
    onBack: () -> Unit
) {
    // Plain remember, so the tab goes back to the first one when the screen leaves the
    // composition.
    val selectedTab = remember { mutableStateOf(0) }
    val language = remember { mutableStateOf(repository.getSetting("language") ?: "en") }
    // Null while the collection sits in the default home folder.
    val databasePath = remember { mutableStateOf(repository.db.customDatabasePath) }
    val dataPath = remember { mutableStateOf(repository.getDataPathSetting() ?: "") }
    val scope = rememberCoroutineScope()
    // Runs whenever dataPath changes and saves it only when it differs from the stored value, so
    // the first run writes nothing. Code that changes the data path only needs to set the state.
    LaunchedEffect(dataPath.value) { if (dataPath.value != (repository.getDataPathSetting() ?: "")) repository.setSetting("data_path", dataPath.value) }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(Res.string.settings_title)) }, navigationIcon = { BackButton(onBack) }) }, containerColor = Color.Transparent) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = GcSpacing.standard).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(GcSpacing.standard)) {
            PrimaryTabRow(selectedTabIndex = selectedTab.value) {
                listOf(Res.string.settings_tab_general, Res.string.settings_tab_database, Res.string.settings_tab_sync).forEachIndexed { index, label ->
                    Tab(selected = selectedTab.value == index, onClick = { selectedTab.value = index }, text = { Text(stringResource(label)) })
                }
            }
            // The first two tabs both compose GeneralSettingsTab, which receives the selected
            // index.
            if (selectedTab.value < 2) {
                GeneralSettingsTab(
                    selectedTab = selectedTab.value,
                    onTabChange = { selectedTab.value = it },
                    currentLanguage = language.value,
                    onLanguageChanged = { language.value = it; repository.setSetting("language", it.trim()) },
                    appTitle = appTitle.value,
                    onAppTitleChanged = { appTitle.value = it; repository.setSetting("app_title", it) },
                    databasePath = databasePath.value,
                    onDatabasePathChanged = { repository.db.setDatabasePath(it); databasePath.value = it }
                )
            }
            if (selectedTab.value == 0) {
                Text(stringResource(Res.string.settings_theme))
                // The theme is saved by its enum name, the form ThemeMode.valueOf reads back after
                // a restore.
                ThemeSelector(theme.value, { theme.value = it; repository.setSetting("theme", it.name) })
            }
            if (selectedTab.value == 1) {
                Text(stringResource(Res.string.data_dir_label))
                Text(dataPath.value.ifEmpty { stringResource(Res.string.not_set) })
                // DorleNoNavigationPickDataDir runs in the screen's coroutine scope with the
                // dataPath state; the effect above persists any value it sets.
                OutlinedButton(onClick = { scope.launch { DorleNoNavigationPickDataDir(dataPath)(this) } }, Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.data_dir_label))
                }
                BackupRestoreCard(repository) {
                    onCategoriesChanged()
                    // Missing settings fall back to the title "DorleNo", theme SYSTEM and language
                    // "en".
                    appTitle.value = repository.getSetting("app_title") ?: "DorleNo"
                    theme.value = ThemeMode.valueOf(repository.getSetting("theme") ?: "SYSTEM")
                    language.value = repository.getSetting("language") ?: "en"
                }
            }
            // The sync tab is composed only while selected, and gets the current language and the
            // categories callback.
            if (selectedTab.value == 2) ServerSyncSettingsTab(repository, language.value, onCategoriesChanged)
        }
    }
}
