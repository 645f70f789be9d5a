/*
 * Asks the update server for version info and, if it is newer, publishes it to Compose state and
 * opens the update dialog.
 */
import androidx.compose.runtime.MutableState

import club.telsatec.utils.GcAppInfo

import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.updater.UpdateInfo

suspend fun checkForAppUpdate(
    repository: ToyRepository,
    updateInfo: MutableState<UpdateInfo?>,
    showUpdateDialog: MutableState<Boolean>
) {
    val baseUrlSetting = repository.baseUrlSetting
    // Trims trailing slashes so the joined URL has exactly one slash.
    val updateUrl = baseUrlSetting.trimEnd('/') + "/version.json"
    val info = fetchUpdateInfo(updateUrl)
    val currentVersionCode = GcAppInfo.versionCode ?: 0L
    if (info != null && info.isNewerThan(currentVersionCode)) {
        updateInfo.value = info
        showUpdateDialog.value = true
    }
}
