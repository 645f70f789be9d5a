/*
 * Renders one cell of a lazy grid of category statistics as a bordered card that navigates to that
 * category's explorer when clicked. The class is itself a composable taking the grid item scope
 * and an index, so an instance can serve directly as item content. The index picks a CategoryStat
 * from items. Its category is matched against categoriesSettings to choose a label and an icon.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.sysBackgroundColor
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.CategoryStat

class CategoryGridItem(
    private val items: List<CategoryStat>,
    private val categoriesSettings: List<CategorySetting>,
    private val onNavigate: (Destination) -> Unit
): @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, it: Int) {
        // The index must be within items, or the list lookup throws.
        val catStat = items[it]

        // Find category setting for display name and icon
        val categorySetting = categoriesSettings.find { it.category == (catStat.category) }
        // The label comes from the matching setting, or else from the raw category with its first
        // character upper-cased (for example "books" becomes "Books"). This label is only the
        // fallback handed to the localizer.
        val fallbackName = categorySetting?.label ?: catStat.category.replaceFirstChar { it.uppercase() }
        val categoryName = getLocalizedCategoryLabel(catStat.category, fallbackName)

        // When no setting matches, the icon passed here is null.
        val iconDrawable = getCollectionDrawableResource(catStat.category, categorySetting?.icon)

        Card(
            modifier = Modifier
                .padding(GcSpacing.small)

                // Keep the same click handler across recompositions
                .clickable(onClick = remember(onNavigate, catStat) { { onNavigate(Destination.CategoryExplorer(catStat.category)) } }),
            colors = CardDefaults.cardColors(containerColor = sysBackgroundColor()),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
        ) {
            // A non-null LocalMaxRowWidth selects the horizontal card layout, and otherwise the
            // vertical one is used.
            if (LocalMaxRowWidth.current != null)
                HorizontalCollectionCard(catStat, iconDrawable, categoryName)
            else
                VerticalCollectionCard(catStat, iconDrawable, categoryName)

        }
    }
}
