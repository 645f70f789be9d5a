package com.telsatec.dorleno.ui

import org.jetbrains.compose.resources.ExperimentalResourceApi
import dorleno.composeapp.generated.resources.Res

@OptIn(ExperimentalResourceApi::class)
internal suspend fun loadSftpSetupMarkdown(currentLang: String): String {
    return try {
        // Language code becomes the file prefix, e.g. "de" reads files/de_sftp_setup.md; a missing
        // English file still throws.
        Res.readBytes("files/${currentLang}_sftp_setup.md").decodeToString()
    } catch (e: Exception) {
        // Fall back to the English guide when the localized one can't be read
        Res.readBytes("files/en_sftp_setup.md").decodeToString()
    }
}
