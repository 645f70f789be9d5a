/*
 * Renders one row of a lazy grid of toy cards from a precomputed list of rows. Each call takes the
 * row at the given index and lays out exactly columnsCount equal-width cells, filling positions
 * past the row's end with spacers. Every card shares the same prefix and repository and gets a
 * click handler that navigates to that toy within the category.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyRepository

class ExplorerRowItem(
    private val items: List<List<Toy>>,
    private val columnsCount: Int,
    private val prefix: String,
    private val repository: ToyRepository,
    private val onNavigate: (Destination) -> Unit,
    private val category: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws; a row may hold fewer toys than
        // columnsCount.
        val rowToys = items[index]
        // IntrinsicSize.Max together with fillMaxHeight on each card makes every card in the row
        // as tall as the tallest one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Looping over columnsCount rather than rowToys.size keeps column widths uniform: a
            // row of 2 toys in a 3-column grid still gets a third weighted slot.
            for (i in 0 until columnsCount) {
                val toy = rowToys.getOrNull(i)
                if (toy != null) {
                    // Keyed on the callback, category and toy, so the same click handler is reused
                    // across recompositions until one of them changes.
                    val navigateToToy = remember(onNavigate, category, toy) {
                        ToyDetailClick(onNavigate, category, toy)
                    }
                    ToyItemCard(
                        toy = toy,
                        prefix = prefix,
                        repository = repository,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        onClick = navigateToToy
                    )
                } else {
                    // Empty cell keeps the remaining cards aligned in an incomplete row
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
