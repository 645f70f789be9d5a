/*
 * Shows one stored toy, picked by category and reference number, and lets the user add secondary
 * images, edit it or delete it. ToyDetailScreen reads the toy from the repository into state,
 * builds the ordered list of image paths, and hands everything to ToyDetailContent as plain values
 * and callbacks. ToyDetailContent itself only passes the repository on to SyncImage and the
 * secondary image items. Picking an image copies the file into the images folder, evicts Coil's
 * cache entries for that path, records the file's name, size and timestamp in the toy's
 * space-separated lists, saves the toy and reloads it, which rebuilds the path list. DetailCard
 * and DetailField draw single labelled values.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.GcLog
import club.telsatec.composeutils.GcGenericDialog
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.PlatformFile
import club.telsatec.composeutils.gcCurrentTimeMillis
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysTextColor
import coil3.SingletonImageLoader
import coil3.compose.LocalPlatformContext
import coil3.memory.MemoryCache
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyImage
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.isWebPlatform
import com.telsatec.dorleno.utils.rememberImagePicker
import com.telsatec.dorleno.utils.resolveBitmapUri
import com.telsatec.dorleno.utils.resolveImageUri
import com.telsatec.dorleno.utils.scrollHorizontallyWithMouseWheel
import com.telsatec.dorleno.utils.systemFileSystem
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.amount_paid
import dorleno.composeapp.generated.resources.amount_sold
import dorleno.composeapp.generated.resources.comments
import dorleno.composeapp.generated.resources.delete
import dorleno.composeapp.generated.resources.delete_toy_confirm
import dorleno.composeapp.generated.resources.delete_toy_title
import dorleno.composeapp.generated.resources.form_field_acquisition_details
import dorleno.composeapp.generated.resources.form_field_body_maker
import dorleno.composeapp.generated.resources.form_field_boxed
import dorleno.composeapp.generated.resources.form_field_buy_info
import dorleno.composeapp.generated.resources.form_field_catalog_number
import dorleno.composeapp.generated.resources.form_field_chassis_maker
import dorleno.composeapp.generated.resources.form_field_chassis_type
import dorleno.composeapp.generated.resources.form_field_color
import dorleno.composeapp.generated.resources.form_field_condition
import dorleno.composeapp.generated.resources.form_field_detail_decal_work
import dorleno.composeapp.generated.resources.form_field_factory_car
import dorleno.composeapp.generated.resources.form_field_maintenance_log
import dorleno.composeapp.generated.resources.form_field_major_work
import dorleno.composeapp.generated.resources.form_field_minor_work
import dorleno.composeapp.generated.resources.form_field_scale
import dorleno.composeapp.generated.resources.form_field_to_build_info
import dorleno.composeapp.generated.resources.form_field_traded_info
import dorleno.composeapp.generated.resources.manufacturer
import dorleno.composeapp.generated.resources.motor
import dorleno.composeapp.generated.resources.no
import dorleno.composeapp.generated.resources.no_main_picture
import dorleno.composeapp.generated.resources.not_set
import dorleno.composeapp.generated.resources.repro_parts
import dorleno.composeapp.generated.resources.secondary_images_title
import dorleno.composeapp.generated.resources.toy_details_title
import dorleno.composeapp.generated.resources.toy_not_found
import dorleno.composeapp.generated.resources.value
import dorleno.composeapp.generated.resources.yes

/**
 * Owns the toy state and every repository write on this screen; the content composable below only
 * receives values and callbacks.
 */
@Composable
fun ToyDetailScreen(
    repository: ToyRepository,
    toyType: String,
    refNum: Int,
    onNavigate: (Destination) -> Unit,
    onBack: () -> Unit,
    backStackLastItem: Destination?,
    modifier: Modifier = Modifier
) {
    // The first read happens synchronously inside remember, so the first frame already has the toy
    // and can show either its details or the not-found text. The state is recreated whenever
    // toyType or refNum change.
    val toyState = remember(toyType, refNum) { mutableStateOf(repository.getToy(toyType, refNum)) }
    val context = LocalPlatformContext.current

    // Re-reads the toy whenever any key changes, including backStackLastItem, so a change in the
    // navigation back stack triggers a fresh read and changes saved elsewhere show up here.
    LaunchedEffect(toyType, refNum, backStackLastItem) {
        toyState.value = repository.getToy(toyType, refNum)
    }

    // May be null when the repository has no toy for this key; the branch at the bottom then shows
    // the not-found message.
    val toy = toyState.value
    
    // Resolve the image prefix for this category, falling back to "car"
    val settingsList = remember { repository.getCategorySettings() }
    // The category's imagePrefix is used when a settings entry matches toyType; with no match, or
    // a null prefix, "car" is used.
    val prefix = remember {
        val setting = settingsList.find { it.category == toyType }
        setting?.imagePrefix ?: "car"
    }

    // State trigger to re-calculate image paths
    val refreshTrigger = remember { mutableStateOf(0) }

    // Rebuilt when the toy object changes or when refreshTrigger is bumped through
    // onRefreshImages, so images can be re-resolved even if the toy is unchanged. The main
    // picture, when present, always comes first, followed by the secondary images in their stored
    // order. The same array goes to SyncImage and to every secondary item.
    val allImagePaths = remember(toy, refreshTrigger.value) {
        val paths = mutableListOf<String>()
        if (toy != null) {
            // Web keeps the trimmed names as stored, while the other platforms resolve each name
            // through the resolver functions and drop any that return null. For example, a toy
            // with an empty picture and two secondary images yields an array of two entries, so
            // index 0 is a secondary image, not the main picture.
            if (isWebPlatform()) {
                // On web, use the flat filenames directly from the database.
                val mainPic = toy.picture.trim()
                if (mainPic.isNotEmpty()) {
                    paths.add(mainPic)
                }
                toy.secondaryImages.forEach { img ->
                    val secPic = img.filename.trim()
                    if (secPic.isNotEmpty()) {
                        paths.add(secPic)
                    }
                }
            } else {
                // Main picture
                val mainRes = resolveImageUri(prefix, toy.refNum, toy.picture)
                if (mainRes != null) {
                    paths.add(mainRes)
                }
                
                // Secondary images
                toy.secondaryImages.forEach { img ->
                    val secRes = resolveBitmapUri(img.filename)
                    if (secRes != null) {
                        paths.add(secRes)
                    }
                }
            }
        }
        paths.toTypedArray()
    }

    // Runs with the chosen file's path after the user picks an image. It reads toyState at call
    // time, not the toy captured during composition, so it always works on the latest loaded copy.
    val imagePicker = rememberImagePicker { selectedPath ->
        val currentToy = toyState.value
        if (currentToy != null) {
            val srcPath = selectedPath.toPath()
            // Spaces become underscores because the bitmaps field is a space-separated list. A
            // name like "side view.jpg" would otherwise split into two entries, "side" and
            // "view.jpg".
            val filename = srcPath.name.replace(' ', '_')
            
            // Determine the destination directory for the copied image
            val customPath = repository.getDataPathSetting()
            // With no custom data path set, the first existing candidate directory relative to the
            // working directory is used. If none exists, "images" is used, and it is created
            // below.
            val targetDir = if (customPath.isNullOrEmpty()) {
                val possibleDirs = listOf("images", "../images", "DorleNo/images", "../DorleNo/images")
                possibleDirs.map { it.toPath() }.find { systemFileSystem.exists(it) } ?: "images".toPath()
            } else {
                customPath.toPath()
            }
            
            // The destination keeps the same file name, so picking a file whose name is already
            // stored replaces that file on disk.
            val destPath = targetDir.resolve(filename)
            
            // Any failure while copying, reading metadata or saving is logged and leaves the
            // stored toy unchanged. A failed cache eviction is caught separately and does not stop
            // the save.
            try {
                if (!systemFileSystem.exists(targetDir)) {
                    systemFileSystem.createDirectories(targetDir)
                }
                // Canonical paths are compared so that picking a file that already sits at the
                // destination is not deleted before it is copied onto itself.
                if (srcPath.toFile().canonicalFile != destPath.toFile().canonicalFile) {
                    // An existing file at the destination is deleted first, so the copy replaces
                    // it.
                    if (systemFileSystem.exists(destPath)) {
                        systemFileSystem.delete(destPath)
                    }
                    systemFileSystem.copy(srcPath, destPath)
                }
                
                // 1. Purge Coil memory and disk cache entries for the copied file
                try {
                    // The eviction uses the absolute path of the copied file as the key for both
                    // caches, so a replaced file with the same name is not shown from a stale
                    // cached bitmap.
                    val absoluteFullPath = PlatformFile(destPath.toString()).absolutePath
                    val imageLoader = SingletonImageLoader.get(context)
                    imageLoader.memoryCache?.remove(MemoryCache.Key(absoluteFullPath))
                    imageLoader.diskCache?.remove(absoluteFullPath)
                } catch (e: Exception) {
                    GcLog.e("ToyDetailScreen", "Error evicting Coil cache: ${e.message}", e)
                }
                
                // 2. Compose updated DB metatags
                val sizeBytes = systemFileSystem.metadataOrNull(destPath)?.size ?: 0L
                // A missing or non-positive modification time falls back to the current clock
                // time, so the stored timestamp is always a positive millisecond value.
                val timestamp = systemFileSystem.metadataOrNull(destPath)?.lastModifiedAtMillis?.takeIf { it > 0L } ?: gcCurrentTimeMillis()
                
                // Trimming prevents a leading or trailing space from adding an empty entry when a
                // new value is appended with a single space.
                val currentBitmaps = currentToy.bitmaps.trim()
                val currentSizes = currentToy.bitmapsSize.trim()
                val currentTimestamps = currentToy.bitmapsTimeStamp.trim()
                
                // These appended lists are used only when the file name is new. For example,
                // bitmaps "a.jpg b.jpg" with sizes "100 200", plus a new 350-byte "c.jpg", gives
                // bitmaps "a.jpg b.jpg c.jpg" and sizes "100 200 350".
                val newBitmaps = if (currentBitmaps.isEmpty()) {
                    filename
                } else {
                    "$currentBitmaps $filename"
                }
                
                val newSizes = if (currentSizes.isEmpty()) {
                    sizeBytes.toString()
                } else {
                    "$currentSizes $sizeBytes"
                }
                
                val newTimestamps = if (currentTimestamps.isEmpty()) {
                    timestamp.toString()
                } else {
                    "$currentTimestamps $timestamp"
                }
                
                // Looks up the name's position among the existing entries; an empty bitmaps string
                // splits to one empty entry, so a non-empty name gets -1.
                val index = currentBitmaps.split(" ").indexOf(filename)
                // A name that is already listed keeps bitmaps as it is, and withEntry receives the
                // existing sizes and timestamps with that position and the new values. For
                // example, picking "b.jpg" again with bitmaps "a.jpg b.jpg" gives index 1. A new
                // name takes the appended lists instead.
                val updatedToy = if (index >= 0) currentToy.copy(bitmapsSize = withEntry(currentSizes, index, sizeBytes), bitmapsTimeStamp = withEntry(currentTimestamps, index, timestamp)) else currentToy.copy(
                    bitmaps = newBitmaps,
                    bitmapsSize = newSizes,
                    bitmapsTimeStamp = newTimestamps
                )
                
                // 3. Save to the repository
                repository.saveToy(updatedToy)
                
                // 4. Reload the toy into local UI state
                toyState.value = repository.getToy(toyType, refNum)
                // The reload in step 4 changes toy, which re-keys allImagePaths and the
                // secondaryImages passed to the content, so the new image appears without further
                // calls.
                GcLog.d("ToyDetailScreen", "Successfully uploaded and saved secondary image $filename")
            } catch (e: Exception) {
                GcLog.e("ToyDetailScreen", "Error uploading secondary image: ${e.message}", e)
            }
        }
    }

    // onDeleteConfirm deletes by the screen's toyType and refNum, then leaves the screen through
    // onBack.
    if (toy != null) {
        ToyDetailContent(
            toy = toy,
            prefix = prefix,
            repository = repository,
            allImagePaths = allImagePaths,
            secondaryImages = remember(toy) { toy.secondaryImages },
            onAddSecondaryImage = { imagePicker() },
            onDeleteConfirm = {
                repository.deleteToy(toyType, refNum)
                onBack()
            },
            onEditClick = { onNavigate(Destination.EditToy(toyType, refNum)) },
            onBack = onBack,
            onRefreshImages = { refreshTrigger.value += 1 },
            modifier = modifier
        )
    } else {
        // Shown whenever the repository returned no toy for this key.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(Res.string.toy_not_found))
        }
    }
}

/**
 * Stateless about the toy itself; it renders what it is given and reports actions through
 * callbacks. Its only local state is the delete dialog flag and the scroll state of the secondary
 * image row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToyDetailContent(
    toy: Toy,
    prefix: String,
    repository: ToyRepository? = null,
    allImagePaths: Array<String>,
    secondaryImages: List<ToyImage>,
    onAddSecondaryImage: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onEditClick: () -> Unit,
    onBack: () -> Unit,
    onRefreshImages: (() -> Unit)? = {},
    modifier: Modifier = Modifier
) {
    // Controls the confirmation dialog, so Delete in the top bar never deletes directly.
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    // Shared by the LazyRow and its mouse-wheel modifier, so wheel input scrolls the same row that
    // touch scrolling moves.
    val bitmapsScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Both buttons close the dialog; only the action button goes on to call onDeleteConfirm.
    if (showDeleteConfirmation.value) {
        GcGenericDialog(
            title = stringResource(Res.string.delete_toy_title),
            message = stringResource(Res.string.delete_toy_confirm, toy.refNum),
            buttonText = stringResource(Res.string.delete),
            onAction = {
                showDeleteConfirmation.value = false
                onDeleteConfirm()
            },
            onDismiss = { showDeleteConfirmation.value = false }
        )
    }
    // The container is transparent, so whatever is drawn behind this composable shows through the
    // scaffold.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.toy_details_title, toy.refNum)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = onEditClick) {
                        Icon(Icons.Default.Edit, contentDescription = "Edit Toy")
                    }
                    IconButton(onClick = { showDeleteConfirmation.value = true }) {
                        Icon(Icons.Default.Delete, contentDescription = "Delete Toy", tint = MaterialTheme.colorScheme.error)
                    }
                }
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = GcSpacing.standard)
                .verticalScroll(rememberScrollState())
        ) {
            // Main Picture
            if (toy.picture.trim().isNotEmpty()) {
                // Only a picture name that is non-blank after trimming reaches SyncImage; a blank
                // name shows the placeholder below instead.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = GcSpacing.small),
                    contentAlignment = Alignment.Center
                ) {
                    // Receives the full path array and full-screen mode, plus the refresh
                    // callback, which in ToyDetailScreen bumps refreshTrigger.
                    SyncImage(
                        toy = toy,
                        repository = repository,
                        modifier = Modifier
                            .height(250.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        prefix = prefix,
                        isMainImage = true,
                        contentScale = ContentScale.Fit,
                        enableFullScreen = true,
                        allImagePaths = allImagePaths,
                        onRefreshImages = onRefreshImages
                    )
                }
            } else {
                // The placeholder is 10dp taller than the image slot, so the layout below moves
                // slightly between the two cases.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.secondaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(Res.string.no_main_picture),
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            }

            // Fixed small gap between the picture area and the description.
            Spacer(Modifier.height(GcSpacing.small))

            // Description
            Text(
                text = toy.description,
                color = sysTextColor(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(GcSpacing.small))

            // Top Highlights (Scale, Condition, Value)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(GcSpacing.standard),
                verticalAlignment = Alignment.Top
            ) {
                // Each of the three cards has weight 1f, so each gets a third of the row width
                // whatever its text length.
                DetailCard(label = stringResource(Res.string.form_field_scale), value = toy.scale, modifier = Modifier.weight(1f))
                DetailCard(label = stringResource(Res.string.form_field_condition), value = toy.condition, modifier = Modifier.weight(1f))
                // A value of 3.99 shows as "$3.99". A value of 0 or below shows the not-set text,
                // so this card is never blank.
                DetailCard(label = stringResource(Res.string.value), value = if (toy.value > 0) "$" + toy.value else stringResource(Res.string.not_set), modifier = Modifier.weight(1f))
            }

            Spacer(Modifier.height(GcSpacing.small))

            // Key fields
            DetailField(label = stringResource(Res.string.manufacturer), value = toy.makerCombo)
            DetailField(label = stringResource(Res.string.form_field_body_maker), value = toy.bodyMaker)
            DetailField(label = stringResource(Res.string.form_field_chassis_maker), value = toy.chassisMaker)
            DetailField(label = stringResource(Res.string.form_field_chassis_type), value = toy.chassisType)
            // Maker and details are joined with a space; when both are empty the result is " ",
            // which trims to empty, so the field is hidden.
            DetailField(label = stringResource(Res.string.motor), value = "${toy.motorMaker} ${toy.motorDetails}")
            DetailField(label = stringResource(Res.string.form_field_color), value = toy.color)
            DetailField(label = stringResource(Res.string.form_field_catalog_number), value = toy.catalogNumber)
            
            // Financials & Acquisition
            DetailField(label = stringResource(Res.string.form_field_acquisition_details), value = toy.acquired)
            // A zero or negative amount becomes an empty string, which hides the field.
            DetailField(label = stringResource(Res.string.amount_paid), value = if (toy.amountPaid > 0) "$" + toy.amountPaid else "")
            DetailField(label = stringResource(Res.string.amount_sold), value = toy.amountSold)
            // Only the exact lowercase "y" counts as yes; any other value, including "Y" or empty,
            // shows no. These two fields are never hidden.
            DetailField(label = stringResource(Res.string.form_field_boxed), value = if (toy.boxed == "y") stringResource(Res.string.yes) else stringResource(Res.string.no))
            DetailField(label = stringResource(Res.string.form_field_factory_car), value = if (toy.factoryCar == "y") stringResource(Res.string.yes) else stringResource(Res.string.no))
            
            DetailField(label = stringResource(Res.string.repro_parts), value = toy.repro)
            DetailField(label = stringResource(Res.string.form_field_traded_info), value = toy.traded)
            DetailField(label = stringResource(Res.string.form_field_buy_info), value = toy.buy)
            
            // Build & Maintenance Notes
            DetailField(label = stringResource(Res.string.form_field_maintenance_log), value = toy.maintenance)
            DetailField(label = stringResource(Res.string.form_field_to_build_info), value = toy.toMake)
            DetailField(label = stringResource(Res.string.form_field_detail_decal_work), value = toy.detail)
            DetailField(label = stringResource(Res.string.form_field_major_work), value = toy.majorWork)
            DetailField(label = stringResource(Res.string.form_field_minor_work), value = toy.minorWork)
            
            DetailField(label = stringResource(Res.string.comments), value = toy.comments)

            // Secondary images
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = GcSpacing.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title takes the current number of secondary images as its format argument.
                Text(
                    text = stringResource(Res.string.secondary_images_title, secondaryImages.size),
                    color = sysTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The add button is hidden on web, so the file-copying picker in ToyDetailScreen
                // is only reachable on the other platforms.
                if (!isWebPlatform()) {
                    IconButton(onClick = onAddSecondaryImage) {
                        Icon(Icons.Default.Add, contentDescription = "Add Secondary Image", tint = MaterialTheme.colorScheme.primary)
                    }
                }
            }

            // The row is left out entirely when there are no secondary images, so no empty 120dp
            // strip is drawn.
            if (secondaryImages.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(vertical = GcSpacing.small)
                        .scrollHorizontallyWithMouseWheel(bitmapsScrollState, coroutineScope),
                    state = bitmapsScrollState,
                    horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)
                ) {
                    // SecondaryImageItem is called with the lists and callbacks, and its result is
                    // invoked with the item scope and the index. A null refresh callback is
                    // replaced by a no-op.
                    items(secondaryImages.size) { index ->
                        SecondaryImageItem(secondaryImages, toy, repository, allImagePaths, onRefreshImages ?: {})(this, index)
                    }
                }
            }

            // Bottom spacing so the last content can scroll clear of the screen edge.
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Used for the three highlight values, with the label above the value, both centred.
 */
@Composable
fun DetailCard(label: String, value: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = sysBackgroundColor()
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
    ) {
        Column(
            modifier = Modifier.padding(GcSpacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = label, color = MaterialTheme.colorScheme.outline, fontSize = 12.sp)
            Text(text = value, color = sysTextColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Returns before emitting anything for a blank value, so the label and divider disappear along
 * with the text.
 */
@Composable
fun DetailField(label: String, value: String) {
    if (value.trim().isEmpty()) return
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 4.dp)) {
        Text(text = label, color = MaterialTheme.colorScheme.primary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Text(text = value, color = sysTextColor(), fontSize = 15.sp)
        HorizontalDivider(modifier = Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * Renders the content with a sample toy in light, dark and landscape layouts.
 */
@PreviewLightDark
@Preview(name = "Landscape", widthDp = 800, heightDp = 480)
@Composable
fun ToyDetailContentPreview() {
    // The repository is omitted, so the content and SyncImage receive null. The non-blank picture
    // name takes the main-picture branch, while the empty lists hide the secondary row.
    GcTheme {
        val mockToyPreview = Toy(
            refNum = 1,
            toyType = "ToyCars",
            boxed = "y",
            picture = "car",
            category = "Cars",
            description = "Corvette Stingray #3",
            value = 3.99,
            condition = "Mint",
            scale = "O",
            color = "Yellow/Black",
            manufacturer = "Acme Models",
            makerCombo = "Acme Models",
            bodyMaker = "Plastic",
            chassisMaker = "Custom",
            motorMaker = "Athearn",
            motorDetails = "Alnico",
            acquired = "Purchased",
            amountPaid = 3.99,
            amountSold = "",
            bitmaps = "",
            bitmapsSize = "",
            bitmapsTimeStamp = "",
            bitmapRefNumber = "",
            catalogNumber = "C3-19",
            chassisType = "6 Wheel",
            comments = "",
            detail = "",
            buy = "",
            factoryCar = "y",
            majorWork = "",
            maintenance = "",
            minorWork = "",
            owner = "",
            repro = "",
            toMake = "",
            traded = ""
        )
        // Every callback is a no-op, so the preview cannot navigate or delete.
        ToyDetailContent(
            prefix = "Cars",
            toy = mockToyPreview,
            allImagePaths = emptyArray(),
            secondaryImages = emptyList(),
            onAddSecondaryImage = {},
            onDeleteConfirm = {},
            onEditClick = {},
            onBack = {},
            onRefreshImages = {},
            modifier = Modifier
                .safeContentPadding()  // Ensures padding when dealing with notches
        )
    }
}
