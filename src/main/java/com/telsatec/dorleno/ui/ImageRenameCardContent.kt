/*
 * Draws one row of an image-rename list: a 60 dp thumbnail or a red warning icon, a single-line
 * text field for the new name, an optional validation error, and a size/date line. The caller
 * supplies the current text and its validity, so the field only changes after the caller
 * recomposes with new values. Keystrokes go to an ImageRenameEditHandler built from the shared
 * editedNames map and this item.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.image.GcImage
import club.telsatec.composeutils.sysTextColor
import com.telsatec.dorleno.utils.formatTimestamp
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.file_date_label
import dorleno.composeapp.generated.resources.file_size_label
import dorleno.composeapp.generated.resources.file_status_missing
import dorleno.composeapp.generated.resources.invalid_filename_error
import dorleno.composeapp.generated.resources.new_filename

/**
 * Holds one row's inputs. Content is a ColumnScope extension, so it can only be invoked inside a
 * Column.
 */
class ImageRenameCardContent(
    private val item: ImageDetail,
    private val isValid: Boolean,
    private val currentEditName: String,
    private val editedNames: SnapshotStateMap<Int, String>
) {
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.padding(GcSpacing.small).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A thumbnail needs both an existing file and a non-null path. Otherwise a 60 dp box
            // holds the icon, so the text column lines up with rows that do have images.
            if (item.exists && item.absolutePath != null) {
                GcImage(
                    imageSpec = item.absolutePath,
                    modifier = Modifier.size(60.dp),
                    description = item.originalName
                )
            } else {
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = stringResource(Res.string.file_status_missing),
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }

            Spacer(Modifier.width(GcSpacing.standard))

            // weight(1f) gives this column all the width left after the 60 dp image and the
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                // Keyed on item, so the same handler survives recompositions of one row, and a row
                // showing a different item gets a handler bound to that item.
                val onValueChange = remember(item) { ImageRenameEditHandler(editedNames, item) }
                // The value comes from the constructor rather than local state, so the typed text
                // appears only when the caller passes the updated currentEditName back in.
                OutlinedTextField(
                    value = currentEditName,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(Res.string.new_filename)) },
                    isError = !isValid,
                    singleLine = true
                )
                
                // This message repeats the red outline that isError gives the field, so the
                // problem is stated in words too.
                if (!isValid) {
                    Text(
                        text = stringResource(Res.string.invalid_filename_error),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(start = 4.dp, top = 2.dp)
                    )
                }
                
                Spacer(Modifier.height(4.dp))
                val sizeLabel = stringResource(Res.string.file_size_label)
                // Rounds down to one decimal place of KB. For example, 1536 gives 15.0, then 15,
                // then "1.5 KB", and 1100 gives 10.74, then 10, then "1.0 KB". A size of 0 or less
                // shows "0 B", while a size under about 103 bytes shows "0.0 KB".
                val sizeValue = if (item.size > 0) "${(item.size / 1024.0 * 10).toLong() / 10.0} KB" else "0 B"
                val dateLabel = stringResource(Res.string.file_date_label)
                // A timestamp of 0 or less leaves the date blank, so the line ends right after the
                // date label.
                val dateValue = if (item.timestamp > 0) formatTimestamp(item.timestamp) else ""
                
                Text(
                    text = "$sizeLabel: $sizeValue | $dateLabel: $dateValue",
                    color = sysTextColor().copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
                
                // The icon's description only reaches accessibility services, so the missing
                // status is also shown here as visible text.
                if (!item.exists) {
                    Text(
                        text = stringResource(Res.string.file_status_missing),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
