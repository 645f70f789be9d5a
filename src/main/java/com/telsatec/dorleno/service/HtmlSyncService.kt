/*
 * Pulls the website's JSON files in a fixed order: category settings, then makers, then one toys
 * file per category, so the toys files follow the categories just imported. Each file's date is
 * kept in a setting named after the file, and a file is skipped when its date is not later than
 * the stored one.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.ui.htmlHttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/** Imports the website's JSON files whose date is newer than the one imported last. */
object HtmlSyncService {
    /** Returns true when something was imported. */
    suspend fun syncIfNewer(db: ToyDatabase, repository: ToyRepository): Boolean {
        val baseUrl = repository.getBaseUrlSetting().trimEnd('/')
        if (baseUrl.isBlank()) return false
        var imported = false
        suspend fun syncFile(name: String, required: Boolean, import: (String) -> Unit) {
            val response = htmlHttpClient.get("$baseUrl/$name")
            if (response.status == HttpStatusCode.NotFound && !required) return
            // Any other status, and a 404 on the required category settings file, throws. Files
            // imported before that point stay imported.
            if (response.status != HttpStatusCode.OK) throw IllegalStateException("$name: HTTP ${response.status.value}")
            val text = response.bodyAsText()
            val date = extractJsonDate(text)
            val key = "html_sync_imported_$name"
            // Dates compare as strings, which orders correctly for the fixed-width form
            // getCurrentDateString writes. An empty date never skips, so such a file is imported
            // on every run.
            if (date.isNotEmpty() && date <= repository.getSetting(key).orEmpty()) return
            import(text)
            repository.setSetting(key, date)
            imported = true
        }
        syncFile(ImportExportService.CATEGORY_SETTINGS_FILE, true) { ImportExportService.importCategorySettings(db, it) }
        syncFile(ImportExportService.MAKERS_FILE, false) { ImportExportService.importMakers(db, it) }
        repository.getCategorySettings().forEach { cat ->
            syncFile(ImportExportService.toysFileName(cat), false) { ImportExportService.importToys(db, cat.category, it) }
        }
        return imported
    }
}
