package com.telsatec.dorleno.ui

import dorleno.composeapp.generated.resources.Res

suspend fun readRawContent(
    currentLang: String, 
    baseName: String
): String {
    // Any failed read of the selected-language file falls back to English; if that read also
    // fails, its exception reaches the caller.
    return try {
        // Intentamos leer solo en el idioma seleccionado (ej: files/es_glosario.md)
        Res.readBytes("files/${currentLang}_$baseName.md").decodeToString()
    } catch (e: Exception) {
        // Fallback al idioma por defecto si el archivo del idioma seleccionado no existe
        Res.readBytes("files/en_$baseName.md").decodeToString()
    }
}
