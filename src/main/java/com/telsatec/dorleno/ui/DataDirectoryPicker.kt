/*
 * Shows a directory chooser titled with the localized data-directory string and passes the chosen
 * path to the callback given at construction.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.utils.selectDirectoryDialog
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.data_dir_title

class DataDirectoryPicker(
    private val onSelectPath: (String) -> Unit
) {
    suspend operator fun invoke() {
        val selectedDir = selectDirectoryDialog(getString(Res.string.data_dir_title))
        // On a null result the callback is not invoked.
        if (selectedDir != null) {
            onSelectPath(selectedDir)
        }
    }

}
