/*
 * Renders a maker filter button for one lazy-list index, taking the maker string from items and
 * passing the choice to onMakerChange.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import club.telsatec.composeutils.GcFilterButton

class MakerItemContent(
    private val items: List<*>,
    private val selectedMaker: String,
    private val onMakerChange: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        // Throws if the item at this index is not a String.
        val maker = items[it] as String
        // Clicking the selected maker again clears the filter.
        GcFilterButton(maker, selectedMaker) {
            onMakerChange(if (selectedMaker == maker) "" else maker)
        }
    }
}
