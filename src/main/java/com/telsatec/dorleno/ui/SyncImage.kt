/*
 * Draws a picture from the images folder, fetches a missing one from the website, and lays toy
 * cards out in rows of a fixed column count. SyncImage takes a trimmed name from filename or the
 * toy's picture and resolves it to a local path. While no path is found it shows the name in a
 * placeholder box. When a base URL is set and the name is not empty, it hands the name to
 * downloadImage. downloadSuccessTrigger is both passed there and a key of the path memo, so a
 * change to it makes the path resolve again.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import club.telsatec.composeutils.image.GcImage
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.imagesDirectory
import com.telsatec.dorleno.utils.resolveBitmapUri
import com.telsatec.dorleno.utils.resolveImageUri
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import okio.Path

/** The HTTP client of the website jobs: web sync and image download. */
val htmlHttpClient = HttpClient(CIO) { expectSuccess = false }

/**
 * Uses the data_path setting when it is set and not empty, else the first existing folder in
 * imagesDirectory's list, else the relative images folder.
 */
fun resolveImagesDir(db: ToyDatabase): Path = imagesDirectory(db.data.settings["data_path"])

/**
 * An image of the images folder: a toy's main picture ([isMainImage]) or the file [filename].
 * A file that is not there is fetched from the website when a base URL is set.
 */
@Composable
fun SyncImage(
    modifier: Modifier = Modifier,
    toy: Toy? = null,
    repository: ToyRepository?,
    filename: String? = null,
    prefix: String = "",
    isMainImage: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    enableFullScreen: Boolean = false,
    enableZoom: Boolean = false,
    isThumbnail: Boolean = false,
    allImagePaths: Array<String> = emptyArray(),
    loadStamp: Long = 0L,
    onRefreshImages: (() -> Unit)? = null,
) {
    // filename wins over the toy's picture. With neither the name is empty, which starts no
    // download, though a main image can still resolve through its <prefix><refNum>.jpg file.
    val name = (filename ?: toy?.picture ?: "").trim()
    // These states are keyed on name, so a new name starts with a fresh trigger and a fresh
    // failure flag.
    val localFileExists = remember(name) { mutableStateOf(false) }
    val downloadSuccessTrigger = remember(name) { mutableStateOf(0) }
    val downloadFailed = remember(name) { mutableStateOf(false) }
    val fullScreen = remember { mutableStateOf(false) }
    // Resolving checks the file system, so it runs again only when a key changes: a new name, a
    // new loadStamp from the caller, a bumped download trigger or a new count of allImagePaths.
    val path = remember(name, loadStamp, downloadSuccessTrigger.value, allImagePaths.size) {
        if (isMainImage && toy != null) resolveImageUri(prefix, toy.refNum, name) else resolveBitmapUri(name)
    }
    // Read once while this call stays in composition, so a base URL changed later is not seen
    // here; a null repository gives an empty URL.
    val baseUrl = remember { repository?.getBaseUrlSetting().orEmpty() }
    if (path == null && repository != null && baseUrl.isNotBlank() && name.isNotEmpty()) {
        // Restarts for a new name or base URL. Once a path is found this branch leaves
        // composition, which cancels the effect's coroutine if it still runs.
        LaunchedEffect(name, baseUrl) {
            downloadImage(repository.db, name, baseUrl, { onRefreshImages?.invoke() }, localFileExists, downloadSuccessTrigger, downloadFailed)
        }
    }
    if (path == null) {
        // The caller's modifier gives the placeholder the size the image would take.
        Box(modifier.background(MaterialTheme.colorScheme.secondaryContainer), contentAlignment = Alignment.Center) {
            Text(name, color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 10.sp)
        }
        return
    }
    // A click opens the full-screen dialog only when enableFullScreen is set.
    GcImage(path, if (enableFullScreen) modifier.clickable { fullScreen.value = true } else modifier, name, contentScale)
    if (fullScreen.value) {
        Dialog(onDismissRequest = { fullScreen.value = false }) {
            GcImage(path, Modifier.fillMaxSize().clickable { fullScreen.value = false }, name)
        }
    }
}

/** Opens the category filter it was made for. */
class CategorySelectHandler(private val onCategorySelect: (CategoryFilter) -> Unit, private val category: CategoryFilter) : () -> Unit {
    override fun invoke() = onCategorySelect(category)
}

/** A row of the maker's toys, each with the image prefix of its category. */
@Composable
fun toyRowContent(rowToys: List<Toy>, columns: Int, settingsList: List<CategorySetting>, repository: ToyRepository?, onNavigate: (Destination) -> Unit) {
    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Max), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Cells past the end of rowToys become weighted spacers, so a short last row keeps the
        // column widths: 2 toys in 3 columns leave the last third empty. Toys beyond the column
        // count are not drawn.
        for (i in 0 until columns) {
            val toy = rowToys.getOrNull(i)
            if (toy == null) {
                Spacer(Modifier.weight(1f))
                continue
            }
            // A category with no matching setting falls back to the car prefix.
            val prefix = settingsList.find { it.category == toy.toyType }?.imagePrefix ?: "car"
            ToyItemCard(toy, prefix, repository, Modifier.weight(1f), ToyDetailClick(onNavigate, toy.toyType, toy))
        }
    }
}
