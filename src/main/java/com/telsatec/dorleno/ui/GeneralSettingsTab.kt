/*
 * Builds the general settings content as Compose pieces that hold no setting values of their own:
 * GeneralSettingsTab picks which group to show from a tab index, and each child gets its current
 * value plus a change callback. An edit therefore appears on screen only after the caller stores
 * the new value and recomposes. Language and app title are free text fields, while the database
 * path can change only through the directory picker or the clear button. ThemeSelector and
 * WebLocalDataNotice are standalone pieces that GeneralSettingsTab does not place, and each
 * preview renders one piece with fixed sample values.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.sysTextColor
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.app_title_label
import dorleno.composeapp.generated.resources.clear_custom_path
import dorleno.composeapp.generated.resources.select_directory
import dorleno.composeapp.generated.resources.settings_language
import dorleno.composeapp.generated.resources.theme_dark
import dorleno.composeapp.generated.resources.theme_light
import dorleno.composeapp.generated.resources.theme_system
import dorleno.composeapp.generated.resources.web_local_data_notice

/**
 * 通用设置标签页
 *
 * 包含语言设置、应用标题设置和数据库路径设置
 *
 * @param selectedTab 当前选中的标签页索引
 * @param onTabChange 标签页切换回调
 * @param currentLanguage 当前语言
 * @param onLanguageChanged 语言变更回调
 * @param appTitle 当前应用标题
 * @param onAppTitleChanged 应用标题变更回调
 * @param databasePath 自定义数据库路径
 * @param onDatabasePathChanged 数据库路径变更回调
 */
@Composable
fun GeneralSettingsTab(
    selectedTab: Int,
    onTabChange: (Int) -> Unit,
    currentLanguage: String = "",
    onLanguageChanged: (String) -> Unit = {},
    appTitle: String,
    onAppTitleChanged: (String) -> Unit,
    databasePath: String?,
    onDatabasePathChanged: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every group shown below is spaced by GcSpacing.standard, and the column always fills the
    // width it is given.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(GcSpacing.standard),
    ) {
        // Only indices 0 and 1 render anything, so any other selectedTab leaves the column empty;
        // onTabChange is accepted but never called in this function.
        when (selectedTab) {
            // Index 0 groups the two text-based settings, language first and then app title.
            0 -> {
                // 语言设置
                ListItem(
                    headlineContent = { Text(stringResource(Res.string.settings_language)) },
                    supportingContent = {
                        LanguageSelector(
                            currentLanguage = currentLanguage,
                            onLanguageChanged = onLanguageChanged
                        )
                    }
                )

                // 应用标题设置
                AppTitleSettings(
                    currentAppTitle = appTitle,
                    onAppTitleChanged = onAppTitleChanged
                )
            }
            // Index 1 shows only the database path group, and its value may be null when no custom
            // path is set.
            1 -> {
                // 数据库设置
                DatabasePathSettings(
                    currentDatabasePath = databasePath,
                    onDatabasePathChanged = onDatabasePathChanged
                )
            }
        }
    }
}

/**
 * 语言选择组件
 */
@Composable
fun LanguageSelector(
    currentLanguage: String,
    onLanguageChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each keystroke goes straight to onLanguageChanged with no validation, and the field keeps
    // showing currentLanguage until the caller passes a new value.
    OutlinedTextField(
        value = currentLanguage,
        onValueChange = onLanguageChanged,
        singleLine = true,
        modifier = modifier.fillMaxWidth()
    )
}

@Preview
@Composable
private fun LanguageSelectorPreview() {
    MaterialTheme {
        LanguageSelector(
            currentLanguage = "",
            onLanguageChanged = {}
        )
    }
}

/**
 * 主题选择组件
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeSelector(
    currentTheme: ThemeMode,
    onThemeChanged: (ThemeMode) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each button's itemShape uses count = 3 and its own index from 0 to 2, which lets the row
    // round only its outer ends, so adding a mode means updating count on every button. Selection
    // comes from comparing currentTheme, so exactly one button is highlighted for these three
    // modes.
    SingleChoiceSegmentedButtonRow(modifier = modifier.fillMaxWidth()) {
        SegmentedButton(
            selected = currentTheme == ThemeMode.SYSTEM,
            onClick = { onThemeChanged(ThemeMode.SYSTEM) },
            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 3),
            label = { Text(stringResource(Res.string.theme_system), fontSize = 12.sp) }
        )
        SegmentedButton(
            selected = currentTheme == ThemeMode.LIGHT,
            onClick = { onThemeChanged(ThemeMode.LIGHT) },
            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 3),
            label = { Text(stringResource(Res.string.theme_light), fontSize = 12.sp) }
        )
        SegmentedButton(
            selected = currentTheme == ThemeMode.DARK,
            onClick = { onThemeChanged(ThemeMode.DARK) },
            shape = SegmentedButtonDefaults.itemShape(index = 2, count = 3),
            label = { Text(stringResource(Res.string.theme_dark), fontSize = 12.sp) }
        )
    }
}

/**
 * 应用标题设置组件
 */
@Composable
fun AppTitleSettings(
    currentAppTitle: String,
    onAppTitleChanged: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(GcSpacing.standard)
    ) {
        // This field is controlled by the caller in the same way as the language field: the value
        // shown is currentAppTitle, and typing only reports the new text upward.
        OutlinedTextField(
            value = currentAppTitle,
            onValueChange = onAppTitleChanged,
            label = { Text(stringResource(Res.string.app_title_label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun AppTitleSettingsPreview() {
    MaterialTheme {
        AppTitleSettings(
            currentAppTitle = "My Awesome Toy Collection",
            onAppTitleChanged = {}
        )
    }
}

/**
 * 数据库路径设置组件
 */
@Composable
private fun DatabasePathSettings(
    currentDatabasePath: String?,
    onDatabasePathChanged: (String?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(GcSpacing.standard)
    ) {
        // A null path is shown as an empty string. readOnly together with a no-op onValueChange
        // means typing can never alter the path.
        OutlinedTextField(
            value = currentDatabasePath ?: "",
            onValueChange = { },
            singleLine = true,
            readOnly = true,
            modifier = Modifier.fillMaxWidth()
        )
        // The scope is tied to this composition, so a picker launched from it is cancelled if this
        // group leaves the screen, for example when the tab switches away.
        val scope = rememberCoroutineScope()
        Button(
            onClick = { scope.launch { DataDirectoryPicker(onDatabasePathChanged)() } },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(Res.string.select_directory))
        }
        // The clear button exists only while a custom path is set. Pressing it sends null, which
        // removes the button on the next recomposition once the caller stores that null.
        if (currentDatabasePath != null) {
            OutlinedButton(
                onClick = { onDatabasePathChanged(null) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(Res.string.clear_custom_path))
            }
        }
    }
}

/**
 * Web 平台数据存储说明组件
 */
@Composable
fun WebLocalDataNotice(modifier: Modifier = Modifier) {
    // The surfaceVariant container separates the notice from the surrounding settings.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(modifier = Modifier.padding(GcSpacing.standard)) {
            // The text colour comes from sysTextColor, not from the card's default content colour.
            Text(
                text = stringResource(Res.string.web_local_data_notice),
                fontSize = 14.sp,
                color = sysTextColor()
            )
        }
    }
}

@Preview
@Composable
private fun WebLocalDataNoticePreview() {
    MaterialTheme {
        WebLocalDataNotice()
    }
}

@Preview
@Composable
private fun GeneralSettingsTabPreview() {
    MaterialTheme {
        // selectedTab = 0 shows only language and title, so the sample databasePath is not visible
        // in this preview, and currentLanguage falls back to its empty default.
        GeneralSettingsTab(
            selectedTab = 0,
            onTabChange = {},
            appTitle = "Toy Collection",
            onAppTitleChanged = {},
            databasePath = "/path/to/toys",
            onDatabasePathChanged = {}
        )
    }
}
