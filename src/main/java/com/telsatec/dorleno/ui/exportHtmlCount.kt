/*
 * Delegates HTML export of the database into selectedDir and returns the service's integer result.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.service.ImportExportService

fun exportHtmlCount(db: ToyDatabase, selectedDir: String): Int {
    return ImportExportService.exportHtml(db, selectedDir)
}
