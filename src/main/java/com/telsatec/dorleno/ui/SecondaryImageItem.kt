/*
 * Draws one 100 dp rounded image cell in a lazy list for the ToyImage at the given index. If a toy
 * is set and the image can be loaded, from a local bitmap URI or from a non-blank server base URL,
 * it passes the filename to SyncImage as a cropped, non-zoomable thumbnail together with
 * allImagePaths and onRefreshImages. Otherwise it shows a tinted box with the filename.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyImage
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.resolveBitmapUri

internal class SecondaryImageItem(
    private val items: List<ToyImage>,
    private val toy: Toy?,
    private val repository: ToyRepository?,
    private val allImagePaths: Array<String>,
    private val onRefreshImages: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this line throws.
        val img = items[index]
        // This remember has no keys, so the setting is read once per item and a later change shows
        // only after the item leaves composition. A null repository gives null here.
        val baseUrl = remember { repository?.getBaseUrlSetting() }
        // Keyed on the filename, so a slot reused for another image resolves its bitmap again.
        val localUri: String? = remember(img.filename) { resolveBitmapUri(img.filename) }
        // Without a local bitmap or a server to fetch from, only the filename can be shown.
        if (toy != null && (localUri != null || !baseUrl.isNullOrBlank())) {
            SyncImage(
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(8.dp)),
                toy = toy,
                repository = repository,
                filename = img.filename,
                enableZoom = false,
                contentScale = ContentScale.Crop,
                isThumbnail = true,
                allImagePaths = allImagePaths,
                onRefreshImages = onRefreshImages,
            )
        } else {
            // Same size and clip as the thumbnail, so the row keeps its layout. For example, a
            // null toy, or no local URI with a blank base URL, ends up here.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = img.filename,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
