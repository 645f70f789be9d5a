// Stand-in for the maker's own Compose helpers (club.telsatec.composeutils), which are not published:
// only the members DorleNo calls, built on Material 3.
package club.telsatec.composeutils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.io.File

object GcSpacing {
    val small = 8.dp
    val standard = 16.dp
}

@Composable
fun sysTextColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun sysBackgroundColor(): Color = MaterialTheme.colorScheme.surface

@Composable
fun GcTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}

/** A filter chip, selected when its label is the selected one. */
@Composable
fun GcFilterButton(label: String, selectedLabel: String, onClick: () -> Unit) {
    FilterChip(selected = label == selectedLabel, onClick = onClick, label = { Text(label) })
}

/** A confirmation dialog: the button runs [onAction], dismissing it runs [onDismiss]. */
@Composable
fun GcGenericDialog(title: String, message: String, buttonText: String, onAction: () -> Unit, onDismiss: () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onAction) { Text(buttonText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text(title) },
        text = { Text(message) }
    )
}

class PlatformFile(path: String) {
    val absolutePath: String = File(path).absolutePath
}

fun gcCurrentTimeMillis(): Long = System.currentTimeMillis()
