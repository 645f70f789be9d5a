/*
 * Builds the home screen and the category explorer. The home screen asks the repository for
 * category stats on each composition and shows them in an adaptive grid, publishing
 * LocalMaxRowWidth on wide windows. The explorer loads one category's toys, offers maker and scale
 * filter rows, and lays the filtered toys out in rows whose column count comes from the width.
 * Both read the repository directly, so they show whatever db.data holds when they recompose.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.sysTextColor
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.CategoryStat
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyRepository
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.back
import dorleno.composeapp.generated.resources.glossary_title
import dorleno.composeapp.generated.resources.icon
import dorleno.composeapp.generated.resources.makers_title
import dorleno.composeapp.generated.resources.settings_title

/** The row width available to a category card: set on wide windows, where the cards lay out horizontally. */
val LocalMaxRowWidth = staticCompositionLocalOf<Dp?> { null }

/**
 * The category argument is not used; the fallback comes back unchanged.
 */
fun getLocalizedCategoryLabel(category: String, fallback: String): String = fallback

/** Only the app icon ships as a drawable: every category shows it. */
fun getCollectionDrawableResource(category: String, icon: String?): DrawableResource = Res.drawable.icon

/**
 * A one-line card: a 48 dp icon, then "name (count)", such as "Cars (12)".
 */
@Composable
fun HorizontalCollectionCard(catStat: CategoryStat, iconDrawable: DrawableResource, categoryName: String) {
    Row(Modifier.padding(GcSpacing.standard), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconDrawable), null, Modifier.size(48.dp))
        Text("$categoryName (${catStat.count})", Modifier.padding(start = GcSpacing.standard), color = sysTextColor(), fontWeight = FontWeight.Bold)
    }
}

/**
 * A stacked card: a 64 dp icon, the name, then the count on its own line.
 */
@Composable
fun VerticalCollectionCard(catStat: CategoryStat, iconDrawable: DrawableResource, categoryName: String) {
    Column(Modifier.fillMaxWidth().padding(GcSpacing.standard), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(iconDrawable), null, Modifier.size(64.dp))
        Text(categoryName, color = sysTextColor(), fontWeight = FontWeight.Bold)
        Text("${catStat.count}", color = sysTextColor())
    }
}

/** Home: the collection's categories with their toy counts. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryGridScreen(repository: ToyRepository, categoriesSettings: List<CategorySetting>, syncTrigger: Int, appTitle: String, onNavigate: (Destination) -> Unit) {
    // Not remembered, so the stats are recomputed from db.data on every recomposition.
    val stats = repository.getCategoryStats()
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(appTitle) }, actions = {
                IconButton(onClick = { onNavigate(Destination.MakerDirectory) }) { Icon(Icons.Default.Person, stringResource(Res.string.makers_title)) }
                IconButton(onClick = { onNavigate(Destination.Glossary) }) { Icon(Icons.Default.Info, stringResource(Res.string.glossary_title)) }
                IconButton(onClick = { onNavigate(Destination.Settings) }) { Icon(Icons.Default.Settings, stringResource(Res.string.settings_title)) }
            })
        },
        containerColor = Color.Transparent
    ) { padding ->
        BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
            // Above 900 dp, each card gets a third of the width and cells are at least 280 dp, so
            // a 1200 dp window gives 400 dp and 4 columns. At 600 dp the local stays null, and 160
            // dp cells give 3 columns.
            CompositionLocalProvider(LocalMaxRowWidth provides if (maxWidth > 900.dp) maxWidth / 3 else null) {
                LazyVerticalGrid(GridCells.Adaptive(if (maxWidth > 900.dp) 280.dp else 160.dp), Modifier.fillMaxSize()) {
                    // Each cell gets the whole stats list, the settings and its own index.
                    items(stats.size) { CategoryGridItem(stats, categoriesSettings, onNavigate)(this, it) }
                }
            }
        }
    }
}

@Composable
fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.back)) }
}

/** A toy's card: its main picture and description. */
@Composable
fun ToyItemCard(toy: Toy, prefix: String, repository: ToyRepository?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(GcSpacing.small)) {
            SyncImage(Modifier.fillMaxWidth().height(100.dp), toy = toy, repository = repository, prefix = prefix, isMainImage = true,
                contentScale = ContentScale.Crop, isThumbnail = true)
            Text("#${toy.refNum} ${toy.description}", color = sysTextColor(), fontWeight = FontWeight.SemiBold)
            // Blank parts are dropped: maker "Corgi" with no scale shows "Corgi", and two blanks
            // show an empty line.
            Text(listOf(toy.makerCombo, toy.scale).filter { it.isNotBlank() }.joinToString(" · "), color = sysTextColor())
        }
    }
}

/** The toys of a category in rows, filtered by maker and by scale. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryExplorerScreen(repository: ToyRepository, category: String, syncTrigger: Int, onNavigate: (Destination) -> Unit, onBack: () -> Unit) {
    // An unconfigured category has no setting, so the title falls back to the category name and
    // the image prefix to "car".
    val setting = repository.getCategorySettings().find { it.category == category }
    val toys = repository.getToysByCategory(category)
    // Keyed on category, so the filters start empty again when another category is opened; they
    // survive configuration changes.
    var selectedMaker by rememberSaveable(category) { mutableStateOf("") }
    var selectedScale by rememberSaveable(category) { mutableStateOf("") }
    val makers = toys.map { it.makerCombo }.filter { it.isNotBlank() }.distinct().sorted()
    val scales = toys.map { it.scale }.filter { it.isNotBlank() }.distinct().sorted()
    // A selection that is not in the current list applies no filter. That includes the initial
    // empty string, since blanks are filtered out of both lists, so an empty selection shows every
    // toy.
    val shown = toys.filter { (selectedMaker !in makers || it.makerCombo == selectedMaker) && (selectedScale !in scales || it.scale == selectedScale) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("${setting?.label ?: category} (${shown.size})") }, navigationIcon = { BackButton(onBack) }) },
        containerColor = Color.Transparent
    ) { padding ->
        BoxWithConstraints(Modifier.fillMaxSize().padding(padding).padding(horizontal = GcSpacing.small)) {
            // Allows about 180 dp per card, clamped to 2 to 6 columns: 700 dp gives 3, 300 dp
            // gives 2, and 1500 dp gives 6.
            val columns = (maxWidth / 180.dp).toInt().coerceIn(2, 6)
            // The last row holds the remainder and can be shorter than columns.
            val rows = shown.chunked(columns)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
                        // The row content gets a setter, through which it can change selectedMaker
                        // and so the filtered list.
                        items(makers.size) { MakerItemContent(makers, selectedMaker) { selectedMaker = it }(this, it) }
                    }
                }
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
                        items(scales.size) { ScaleItemContent(scales, selectedScale) { selectedScale = it }(this, it) }
                    }
                }
                // Each row gets all the rows and its index, plus the prefix and category for the
                // toys it shows.
                items(rows.size) { ExplorerRowItem(rows, columns, setting?.imagePrefix ?: "car", repository, onNavigate, category)(this, it) }
            }
        }
    }
}
