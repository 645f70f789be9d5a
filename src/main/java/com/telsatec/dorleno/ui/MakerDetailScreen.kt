/*
 * Shows one maker's details. It looks the maker up by name, loads that maker's toys, builds
 * category filter counts and the maker's image list, and renders everything through
 * MakerDetailContent. MakerDetailScreen holds the state and makes the repository calls, including
 * deleting the maker and adding an image. Adding an image copies the picked file into an images
 * directory and then updates the maker's space-separated filename, size and timestamp fields.
 * MakerDetailContent gets all of its data as parameters and keeps only the delete-dialog flag and
 * scroll states of its own. It lays everything out as full-width items in a lazy grid, with the
 * toys pre-chunked into rows sized by the available width.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.telsatec.GcLog
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.PlatformFile
import club.telsatec.composeutils.gcCurrentTimeMillis
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysTextColor

import coil3.SingletonImageLoader
import coil3.compose.LocalPlatformContext
import coil3.memory.MemoryCache

import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.isWebPlatform
import com.telsatec.dorleno.utils.resolveBitmapUri
import com.telsatec.dorleno.utils.rememberImagePicker
import com.telsatec.dorleno.utils.scrollHorizontallyWithMouseWheel
import com.telsatec.dorleno.utils.systemFileSystem

import okio.Path.Companion.toPath

import org.jetbrains.compose.resources.stringResource

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.all
import dorleno.composeapp.generated.resources.associated_toys_title
import dorleno.composeapp.generated.resources.country_label
import dorleno.composeapp.generated.resources.delete_manufacturer_confirm
import dorleno.composeapp.generated.resources.manufacturer_images_title
import dorleno.composeapp.generated.resources.manufacturer_not_found
import dorleno.composeapp.generated.resources.unknown

/**
 * Keeps the maker and toy lists in state keyed by makerName, then reloads both whenever the back
 * stack's top entry changes. Returning here from another destination therefore shows any edits.
 * When no maker is found, only a centred message is drawn.
 */
@Composable
fun MakerDetailScreen(
    repository: ToyRepository,
    makerName: String,
    onNavigate: (Destination) -> Unit,
    onBack: () -> Unit,
    backStackLastItem: Destination?,
    modifier: Modifier = Modifier
) {
    // The first read is synchronous, so the first frame already has data. A different makerName
    // discards this state and reads again.
    val maker = remember(makerName) { mutableStateOf(repository.getMaker(makerName)) }
    val context = LocalPlatformContext.current

    // This is a snapshot for the current composition. The image-picker callback reads maker.value
    // again instead, so it sees the latest saved record.
    val loadedMaker = maker.value
    val toys = remember(makerName) { mutableStateOf(repository.getToysByMaker(makerName)) }
    val toysList = toys.value

    // This also runs on first composition, which repeats the reads made in remember. After that it
    // re-runs only when makerName or backStackLastItem changes.
    LaunchedEffect(makerName, backStackLastItem) {
        maker.value = repository.getMaker(makerName)
        toys.value = repository.getToysByMaker(makerName)
    }

    // Not keyed, so category settings are read once while this screen stays in composition.
    val categorySettings = remember { repository.getCategorySettings() }
    // Saveable and keyed by makerName, so the choice survives recreation but resets to "all" for a
    // different maker. "all" is the sentinel key also used by the filters below.
    var selectedCategory by rememberSaveable(makerName) { mutableStateOf("all") }

    // Filter toys
    val filteredToys = remember(toysList, selectedCategory) {
        // A toy whose toyType matches no category setting still appears under "all".
        if (selectedCategory == "all") toysList
        else toysList.filter { it.toyType == selectedCategory }
    }

    val all = stringResource(Res.string.all)
    // Puts the "all" entry first with the total count, then adds one entry per setting in settings
    // order, and finally drops categories with no toys. Example: toys of types A, A, B with
    // settings A, B, C give all(3), A(2), B(1).
    val categoryFilters = remember(toysList, categorySettings, all) {
        val list = mutableListOf<CategoryFilter>()
        list.add(CategoryFilter("all", all, toysList.size))
        categorySettings.forEach { cat ->
            val count = toysList.count { it.toyType == cat.category }
            list.add(CategoryFilter(cat.category, cat.label, count))
        }
        list.filter { it.key == "all" || it.count > 0 }
    }
    // The filter row appears only when at least two real categories have toys. With a single
    // category, the one chip would just repeat "all".
    val showFilters = remember(categoryFilters) { categoryFilters.count { it.key != "all" && it.count > 0 } > 1 }

    // bitmaps is a space-separated list of filenames, and empty pieces from repeated spaces are
    // dropped. A null maker yields an empty list.
    val images = remember(loadedMaker) {
        loadedMaker?.bitmaps?.split(" ")?.filter { it.trim().isNotEmpty() } ?: emptyList()
    }

    var refreshTrigger by remember { mutableStateOf(0) }
    // refreshTrigger is part of the key so that onRefreshImages forces a new resolve even when the
    // names are unchanged. Off the web, names that resolveBitmapUri cannot resolve are dropped, so
    // this array can be shorter than images.
    val allImagePaths = remember(images, refreshTrigger) {
        if (isWebPlatform()) images.toTypedArray() else images.mapNotNull { resolveBitmapUri(it) }.toTypedArray()
    }

    // Runs after the user picks a file. It does nothing if the maker is gone by then.
    val imagePicker = rememberImagePicker { selectedPath ->
        val currentMaker = maker.value ?: return@rememberImagePicker
        val srcPath = selectedPath.toPath()
        // Spaces become underscores because the bitmaps field is split on spaces; a name
        // containing a space would be read back as two entries.
        val filename = srcPath.name.replace(' ', '_')

        val dataPathStr = repository.getDataPathSetting()
        // A configured data path wins. Otherwise the first candidate directory that already exists
        // is used.
        val targetDirPath = if (dataPathStr.isNullOrEmpty()) {
            // Without a configured data path, use the first existing images directory
            val candidates = listOf("images", "../images", "DorleNo/images", "../DorleNo/images")
            // If no candidate exists, this falls back to a relative "images" directory, which is
            // created below.
            candidates.map { it.toPath() }.firstOrNull { systemFileSystem.exists(it) } ?: "images".toPath()
        } else {
            dataPathStr.toPath()
        }
        val destPath = targetDirPath.resolve(filename)

        try {
            // Copy file
            if (!systemFileSystem.exists(targetDirPath)) {
                systemFileSystem.createDirectories(targetDirPath)
            }
            // If the picked file already is the destination, delete and copy are skipped; deleting
            // first would otherwise remove the only copy before copying it.
            if (srcPath.toFile().canonicalFile != destPath.toFile().canonicalFile) {
                if (systemFileSystem.exists(destPath)) {
                    // An existing file of the same name is deleted first, so a new pick replaces
                    // it.
                    systemFileSystem.delete(destPath)
                }
                systemFileSystem.copy(srcPath, destPath)
            }

            // Evict the copied file from Coil's caches
            try {
                // The cache entries are keyed by absolute path, so a replaced file of the same
                // name is not served stale. A failure here is only logged and the save still goes
                // ahead.
                val destPathStr = PlatformFile(destPath.toString()).absolutePath
                val imageLoader = SingletonImageLoader.get(context)
                imageLoader.memoryCache?.remove(MemoryCache.Key(destPathStr))
                imageLoader.diskCache?.remove(destPathStr)
            } catch (e: Exception) {
                GcLog.e("MakerDetailScreen", "Error evicting Coil cache: ${e.message}", e)
            }

            // Get size and last modified
            val size = systemFileSystem.metadataOrNull(destPath)?.size ?: 0L
            val modified = systemFileSystem.metadataOrNull(destPath)?.lastModifiedAtMillis
                ?.takeIf { it > 0L } ?: gcCurrentTimeMillis()

            // Update maker
            val currentBitmaps = currentMaker.bitmaps.trim()
            val currentSizes = currentMaker.bitmapsSize.trim()
            val currentTimestamps = currentMaker.bitmapsTimeStamp.trim()

            // The three fields are parallel lists matched by position. A filename already present
            // keeps its place, and only its size and timestamp entries are rebuilt through
            // withEntry. A new name is appended to all three. Example: "a.png b.png", "10 20" plus
            // c.png of size 30 becomes "a.png b.png c.png", "10 20 30".
            val index = currentBitmaps.split(" ").indexOf(filename)
            val updatedMaker = if (index >= 0) currentMaker.copy(bitmapsSize = withEntry(currentSizes, index, size), bitmapsTimeStamp = withEntry(currentTimestamps, index, modified)) else currentMaker.copy(
                bitmaps = if (currentBitmaps.isEmpty()) filename else "$currentBitmaps $filename",
                bitmapsSize = if (currentSizes.isEmpty()) "$size" else "$currentSizes $size",
                bitmapsTimeStamp = if (currentTimestamps.isEmpty()) "$modified" else "$currentTimestamps $modified"
            )

            // The record is read back after saving, so state matches what was stored. The new
            // value flows into loadedMaker, images and allImagePaths.
            repository.saveMaker(updatedMaker)
            maker.value = repository.getMaker(makerName)
            GcLog.d("MakerDetailScreen", "Successfully uploaded and saved manufacturer image $filename")
        } catch (e: Exception) {
            GcLog.e("MakerDetailScreen", "Error uploading manufacturer image: ${e.message}", e)
        }
    }

    // This check comes after every remember call and the picker registration, so those run whether
    // or not the maker exists.
    if (loadedMaker == null) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(Res.string.manufacturer_not_found), color = sysTextColor())
        }
        return
    }

    // Deleting removes the maker by name and then leaves through onBack. onRefreshImages bumps
    // refreshTrigger to re-resolve the image paths.
    MakerDetailContent(
        maker = loadedMaker,
        settingsList = categorySettings,
        categories = categoryFilters,
        filteredToys = filteredToys,
        showFilters = showFilters,
        selectedCategory = selectedCategory,
        onCategorySelect = { selectedCategory = it },
        allImagePaths = allImagePaths,
        makerImages = images,
        onAddImageClick = { imagePicker() },
        onDeleteConfirm = {
            repository.deleteMaker(makerName)
            onBack()
        },
        onEditClick = { onNavigate(Destination.EditMaker(makerName)) },
        onBack = onBack,
        onNavigate = onNavigate,
        repository = repository,
        onRefreshImages = { refreshTrigger++ },
        modifier = modifier
    )
}

/**
 * Builds the page from its parameters alone. repository may be null and is passed through to
 * MakerImageItem and toyRowContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MakerDetailContent(
    maker: Maker,
    settingsList: List<CategorySetting>,
    categories: List<CategoryFilter>,
    filteredToys: List<Toy>,
    showFilters: Boolean,
    selectedCategory: String,
    onCategorySelect: (String) -> Unit,
    allImagePaths: Array<String>,
    makerImages: List<String>,
    onAddImageClick: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onEditClick: () -> Unit,
    onBack: () -> Unit,
    onNavigate: (Destination) -> Unit,
    repository: ToyRepository? = null,
    onRefreshImages: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // A plain remember, so the dialog flag is kept across recompositions of this content.
    var showDeleteConfirmation by remember { mutableStateOf(false) }

    val bitmapsScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The confirm button closes the dialog before calling onDeleteConfirm.
    if (showDeleteConfirmation) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirmation = false },
            confirmButton = {
                 Button(
                    onClick = { 
                        showDeleteConfirmation = false
                        onDeleteConfirm()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError)
                ) {
                    DeleteButtonLabel()
                }
            },
            dismissButton = { 
                OutlinedButton(
                    onClick = { showDeleteConfirmation = false },
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary)
                ) { OutlinedCancelButtonLabel() } 
            },
            title = { DeleteManufacturerTitle() },
            text = { Text(stringResource(Res.string.delete_manufacturer_confirm, maker.name)) }
        )
    }

    // Column count follows the available width, between 2 and 4
    BoxWithConstraints(modifier.fillMaxSize()) {
    // Examples: 500dp / 160 gives 3 columns, 300dp gives 1 and is raised to 2, and 800dp gives 5
    // and is capped at 4.
    val gridColumns = (maxWidth / 160.dp).toInt().coerceIn(2, 4)
    // Example: 7 toys at 3 columns become rows of 3, 3 and 1. Each row is then one full-width grid
    // item.
    val toyRows = remember(filteredToys, gridColumns) { filteredToys.chunked(gridColumns) }
    
    // The transparent container lets whatever is drawn behind this screen show through.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ManufacturerDetailsTitle() },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        BackNavigationIcon()
                    }
                },
                actions = {
                    IconButton(onClick = onEditClick) {
                        EditIcon()
                    }
                    IconButton(onClick = { showDeleteConfirmation = true }) {
                        DeleteIcon()
                    }
                }
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns),
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Every item here spans maxLineSpan, so the grid stacks its items like a list. The
            // column count takes effect only through toyRows.
            item(span = { GridItemSpan(maxLineSpan) }) { SmallSpacerItem() }

            item(span = { GridItemSpan(maxLineSpan) }) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = sysBackgroundColor()),
                    border = BorderStroke(
                        1.dp,
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
                    )
                ) {
                    Column(modifier = Modifier.padding(GcSpacing.standard)) {
                        Text(
                            maker.name,
                            color = sysTextColor(),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(GcSpacing.small))
                        Text(
                            stringResource(
                                Res.string.country_label,
                                if (maker.country.isEmpty()) stringResource(Res.string.unknown) else maker.country
                            ),
                            color = sysTextColor(),
                            fontWeight = FontWeight.SemiBold
                        )

                        if (maker.comments.isNotEmpty()) {
                            Spacer(Modifier.height(GcSpacing.small))
                            Text(maker.comments, color = sysTextColor(), fontSize = 14.sp)
                        }
                    }
                }
            }

            item(span = { GridItemSpan(maxLineSpan) }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count shown is the number of stored names, even when some of them did
                    // not resolve to a path.
                    Text(
                        stringResource(Res.string.manufacturer_images_title, makerImages.size),
                        color = sysTextColor(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The add button is hidden on the web, where names are used unresolved.
                    if (!isWebPlatform()) {
                        IconButton(onClick = onAddImageClick) {
                            AddImageIcon()
                        }
                    }
                }
            }

            // The image strip is left out when no path resolved.
            if (allImagePaths.isNotEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().height(120.dp).scrollHorizontallyWithMouseWheel(bitmapsScrollState, coroutineScope),
                        state = bitmapsScrollState,
                        horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)
                    ) {
                        // Iterates the indices of makerImages. MakerImageItem returns a function
                        // that is then called with this item scope and the index.
                        items(makerImages.size) { index ->
                            MakerImageItem(makerImages, maker, repository, allImagePaths, onRefreshImages)(this, index)
                        }
                    }
                }
            }

            item(span = { GridItemSpan(maxLineSpan) }) {
                Column(modifier = Modifier) {
                    Text(stringResource(Res.string.associated_toys_title, filteredToys.size), modifier = Modifier.padding(top = GcSpacing.small, bottom = GcSpacing.small), color = sysTextColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    
                    if (showFilters) {
                        // Shows the selected entry's label with its count, for example "Cars (2)".
                        // The text is empty when the selected key is no longer among the filters.
                        val selectedCategoryLabel = categories.firstOrNull { it.key == selectedCategory }?.let { "${it.label} (${it.count})" } ?: ""
                        val filtersScrollState = rememberLazyListState()
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().padding(bottom = GcSpacing.standard).scrollHorizontallyWithMouseWheel(filtersScrollState, coroutineScope),
                            state = filtersScrollState,
                            horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)
                        ) {
                            // Tapping a chip sends its key up to the screen, which updates
                            // selectedCategory and filteredToys.
                            items(categories.size) { index ->
                                CategoryFilterItem(categories, selectedCategoryLabel) { onCategorySelect(it.key) }(this, index)
                            }
                        }
                    }
                }
            }

            // The empty message replaces the toy rows whenever the current filter leaves no toys.
            if (filteredToys.isEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    NoToysItem()
                }
            } else {
                // Each chunk goes to toyRowContent together with the column count it was built
                // for.
                items(toyRows, span = { GridItemSpan(maxLineSpan) }) { rowToys ->
                    toyRowContent(rowToys, gridColumns, settingsList, repository, onNavigate)
                }
            }

            // A trailing spacer after the last row.
            item(span = { GridItemSpan(maxLineSpan) }) { SmallTopSpacerItem() }
        }
    }
    } // end BoxWithConstraints
}

/**
 * Renders in light and dark themes plus an 800x480 landscape variant, all inside GcTheme.
 */
@PreviewLightDark
@Preview(widthDp = 800, heightDp = 480, name = "Landscape")
@Composable
fun MakerDetailContentPreview() {
    GcTheme {
        MakerDetailPreview()
    }
}
