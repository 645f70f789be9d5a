/*
 * Shows one filter button for the category at a given list index. The button's label combines the
 * category's name and count, and tapping it passes that category to the selection callback.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import club.telsatec.composeutils.GcFilterButton

/**
 * Item composable for the category selection FlowRow.
 */
class CategoryFilterItem(
    private val items: List<CategoryFilter>,
    private val selectedLabel: String,
    private val onCategorySelect: (CategoryFilter) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val cat = items[index]
        // For example, a category labelled "Cars" with count 5 shows "Cars (5)".
        val label = "${cat.label} (${cat.count})"
        GcFilterButton(
            label = label,
            selectedLabel = selectedLabel,
            onClick = remember(onCategorySelect, cat) {
                // The handler is rebuilt only when the callback or the category changes.
                CategorySelectHandler(onCategorySelect, cat)
            }
        )
    }
}
