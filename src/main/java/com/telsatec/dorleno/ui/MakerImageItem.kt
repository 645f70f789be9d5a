/*
 * Draws one 100dp tile for each filename in the image grid. It looks up a local bitmap URI for the
 * filename and reads the repository's base URL. If either one is usable, it shows a clipped
 * SyncImage with a load stamp taken from the maker. Otherwise it shows a coloured box with the
 * filename as text. The stamp comes from pairing the maker's space-separated bitmap names with its
 * timestamps by position.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.resolveBitmapUri

/**
 * Item composable for the image grid.
 */
class MakerImageItem(
    private val items: List<String>,
    private val maker: Maker?,
    private val repository: ToyRepository?,
    private val allImagePaths: Array<String>,
    private val onRefreshImages: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val filename = items[index]
        // With no keys, the setting is read once while this item stays in composition. Later
        // changes to the setting are not picked up.
        val baseUrl = remember { repository?.getBaseUrlSetting() }
        // Identify image by its filename rather than its grid index
        val bitmapUri = remember(filename) {
            resolveBitmapUri(filename)
        }

        // Find the timestamp for this specific file
        val imageTimestamp = remember(maker, filename) {
            // Without a maker, the stamp is 0.
            if (maker == null) return@remember 0L
            // Parse names and timestamps respecting the space separator
            val names = maker.bitmaps.split(" ").filter { it.trim().isNotEmpty() }
            val times = maker.bitmapsTimeStamp.split(" ").filter { it.trim().isNotEmpty() }
            
            // Find which index this filename has in the current maker object
            val fileIndex = names.indexOf(filename)
            // If the name is missing or the timestamps run short, the stamp falls back to 0. For
            // example, names [a, b] with times ["10"] give 0 for b.
            if (fileIndex != -1 && fileIndex < times.size) {
                // A timestamp that is not a number also gives 0.
                times[fileIndex].toLongOrNull() ?: 0L
            } else {
                0L
            }
        }

        // A blank base URL counts as missing.
        if (bitmapUri != null || (baseUrl != null && baseUrl.isNotBlank())) {
            SyncImage(
                repository = repository,
                filename = filename,
                modifier = Modifier.size(100.dp).clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Fit,
                allImagePaths = allImagePaths,
                loadStamp = imageTimestamp,
                onRefreshImages = onRefreshImages,
            )
        } else {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = filename,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 10.sp
                )
            }
        }
    }

}
