/*
 * Renders a scale filter button for one lazy-list index, taking the scale string from items and
 * passing the choice to onScaleChange.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import club.telsatec.composeutils.GcFilterButton

class ScaleItemContent(
    private val items: List<*>,
    private val selectedScale: String,
    private val onScaleChange: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        // Throws if the item at this index is not a String.
        val scale = items[it] as String
        // Clicking the selected scale again clears the filter.
        GcFilterButton(scale, selectedScale) {
            onScaleChange(if (selectedScale == scale) "" else scale)
        }
    }
}
