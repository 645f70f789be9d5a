/*
 * Opens a directory chooser titled with the localized data-directory string and stores the chosen
 * path in the shared dataPath state.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import com.telsatec.dorleno.utils.selectDirectoryDialog
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.data_dir_title

class DorleNoNavigationPickDataDir(private val dataPath: MutableState<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val selectedPath = selectDirectoryDialog(getString(Res.string.data_dir_title))
        // A null result leaves the previous dataPath untouched.
        if (selectedPath != null) {
            dataPath.value = selectedPath
        }
    }
}
