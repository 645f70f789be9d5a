package com.telsatec.dorleno.service

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val backupJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    encodeDefaults = true
    prettyPrint = true
}

const val BACKUP_FORMAT_VERSION = 1
const val BACKUP_FORMAT_ID = "telsatec-toy-collection-backup"

fun isPortableSettingKey(key: String): Boolean {
    if (key.startsWith("sftp_")) return false
    if (key.startsWith("html_sync_imported_")) return false
    if (key in setOf("images_path", "data_path", "import_export_path")) return false
    return true
}

/** Extrait le champ "date" d'un texte JSON, ou "" s'il est absent ou illisible. */
internal fun extractJsonDate(text: String): String {
    return try {
        val obj = backupJson.parseToJsonElement(text).jsonObject
        val dateEl = obj["date"]
        dateEl?.jsonPrimitive?.content ?: ""
    } catch (_: Throwable) { "" }
}
