/*
 * Runs the blocking update check on the IO dispatcher so coroutine callers can await it.
 */
import com.telsatec.dorleno.updater.DesktopUpdater
import com.telsatec.dorleno.updater.UpdateInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUpdateInfo(updateUrl: String): UpdateInfo? = withContext(Dispatchers.IO) {
    DesktopUpdater.checkForUpdates(updateUrl)
}
