/*
 * Provides small composable pieces for a maker detail screen: text labels, icons with content
 * descriptions, spacers and an empty-state grid cell. Each one reads its string from the generated
 * Res resources while composing. Several are extensions on RowScope or LazyGridItemScope, so they
 * can only be called inside a row or a lazy grid item. A preview function builds sample maker,
 * category setting, toy and filter data and passes it, with callbacks that do nothing, to
 * MakerDetailContent. None of these functions hold state.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.GcSpacing
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.Toy
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.back
import dorleno.composeapp.generated.resources.cancel
import dorleno.composeapp.generated.resources.delete
import dorleno.composeapp.generated.resources.delete_manufacturer_title
import dorleno.composeapp.generated.resources.edit
import dorleno.composeapp.generated.resources.add_manufacturer_image_desc
import dorleno.composeapp.generated.resources.manufacturer_details_title
import dorleno.composeapp.generated.resources.no_toys_for_category

/**
 * The RowScope receiver is not used in the body, but it means this label can only be placed inside
 * row content.
 */
@Composable
internal fun RowScope.DeleteButtonLabel() { Text(stringResource(Res.string.delete)) }

@Composable
internal fun RowScope.OutlinedCancelButtonLabel() { Text(stringResource(Res.string.cancel)) }

@Composable
internal fun DeleteManufacturerTitle() { Text(stringResource(Res.string.delete_manufacturer_title)) }

@Composable
internal fun ManufacturerDetailsTitle() { Text(stringResource(Res.string.manufacturer_details_title)) }

/**
 * The string passed as the second argument is the icon's content description, which accessibility
 * services read out.
 */
@Composable
internal fun BackNavigationIcon() { Icon(Icons.Default.ArrowBack, stringResource(Res.string.back)) }

@Composable
internal fun EditIcon() { Icon(Icons.Default.Edit, stringResource(Res.string.edit)) }

@Composable
internal fun DeleteIcon() { Icon(Icons.Default.Delete, stringResource(Res.string.delete)) }

/**
 * The height comes from the shared GcSpacing.small token, while SmallTopSpacerItem below uses a
 * fixed 40 dp.
 */
@Composable
internal fun LazyGridItemScope.SmallSpacerItem() { Spacer(Modifier.Companion.height(GcSpacing.small)) }

/**
 * The primary colour tint replaces the icon's default content colour.
 */
@Composable
internal fun AddImageIcon() { Icon(Icons.Default.Add, stringResource(Res.string.add_manufacturer_image_desc), tint = MaterialTheme.colorScheme.primary) }

/**
 * Shown in the grid in place of toys. It has a fixed 150 dp height across the full width, with the
 * message centred and drawn in the muted outline colour.
 */
@Composable
internal fun LazyGridItemScope.NoToysItem() {
    Box(
        modifier = Modifier.Companion.fillMaxWidth().height(150.dp),
        contentAlignment = Alignment.Companion.Center
    ) {
        Text(stringResource(Res.string.no_toys_for_category), color = MaterialTheme.colorScheme.outline)
    }
}

@Composable
internal fun LazyGridItemScope.SmallTopSpacerItem() { Spacer(Modifier.height(40.dp)) }

@Composable
fun MakerDetailPreview() {
    val mockMaker = Maker(
        name = "Scalextric",
        country = "United Kingdom",
        comments = "Famous slot car brand established in 1957."
    )
    val cat1 = CategorySetting(
        category = "slots",
        imagePrefix = "slots_",
        label = "Slot Cars"
    )
    val mockToys = listOf(
        Toy(refNum = 1, toyType = "slots", description = "Porsche 917", manufacturer = "Scalextric", scale = "1:32"),
        Toy(refNum = 2, toyType = "slots", description = "Ferrari 512", manufacturer = "Scalextric", scale = "1:32")
    )
    // Both filters pass 2 as their third argument, which equals the size of mockToys.
    val mockCategories = listOf(
        CategoryFilter("all", "All", 2),
        CategoryFilter("slots", "Slot Cars", 2)
    )

    // With showFilters false and empty image collections, the preview draws the header and toy
    // grid without filters or pictures.
    MakerDetailContent(
        maker = mockMaker,
        settingsList = listOf(cat1),
        categories = mockCategories,
        filteredToys = mockToys,
        showFilters = false,
        selectedCategory = "all",
        onCategorySelect = {},
        allImagePaths = emptyArray(),
        makerImages = emptyList(),
        onBack = {},
        onDeleteConfirm = {},
        onNavigate = {},
        onAddImageClick = {},
        onEditClick = {}
    )
}
