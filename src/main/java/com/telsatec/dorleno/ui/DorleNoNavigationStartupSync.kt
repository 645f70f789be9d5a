/*
 * Runs the HTML sync at startup and, only when it reports new data, reloads categories and
 * increments the sync counter. Any exception is logged and swallowed, so startup carries on.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.service.HtmlSyncService
import club.telsatec.GcLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DorleNoNavigationStartupSync(
    private val db: ToyDatabase,
    private val repository: ToyRepository,
    private val categoriesSettings: MutableState<List<CategorySetting>>,
    private val syncTrigger: MutableState<Int>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val synced = HtmlSyncService.syncIfNewer(db, repository)
            // A false result means nothing new, so shared state stays untouched.
            if (!synced) return
            // Switching to Dispatchers.Main keeps the MutableState writes on the main thread.
            withContext(Dispatchers.Main) {
                DorleNoNavigationRefreshCategories(repository, categoriesSettings, syncTrigger)(this)
            }
        } catch (e: Exception) {
            // Callers never see the failure; only the log records it.
            GcLog.e("DorleNoNavigation", "Failed to run startup HTML synchronization: ${e.message}", e)
        }
    }
}
