/*
 * Holds parameterless composable lambdas as values of a single object, each rendering a Material
 * icon or text whose wording comes from generated string resources through stringResource. The
 * last value renders MakerDirectoryContent with three sample makers, which mapIndexed pairs with
 * counts index * 2 + 1, giving 1, 3 and 5, along with an empty search query and callbacks that do
 * nothing.
 */
package com.telsatec.dorleno.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.telsatec.dorleno.database.Maker

import org.jetbrains.compose.resources.stringResource

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.add_maker_desc
import dorleno.composeapp.generated.resources.clear
import dorleno.composeapp.generated.resources.search
import dorleno.composeapp.generated.resources.search_placeholder_maker

/**
 * Parameterless composable lambdas shared by the maker directory screen.
 */
internal object ComposableSingletonsMakerDirectoryScreen {

    /**
     * The Add icon gets a content description from add_maker_desc, so it is not silent to screen
     * readers.
     */
    internal val `lambda$884441773`: @Composable () -> Unit = {
        Icon(Icons.Default.Add, stringResource(Res.string.add_maker_desc))
    }

    /**
     * Shows the maker search placeholder wording as plain Text.
     */
    internal val `lambda$319715748`: @Composable () -> Unit = {
        Text(stringResource(Res.string.search_placeholder_maker))
    }

    /**
     * The Search icon uses the search string as its content description.
     */
    internal val `lambda$866108389`: @Composable () -> Unit = {
        Icon(Icons.Default.Search, stringResource(Res.string.search))
    }

    /**
     * The Clear icon uses the clear string as its content description.
     */
    internal val `lambda$-2037715553`: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, stringResource(Res.string.clear))
    }

    // Directory content filled with sample makers, each paired with a sample count.
    internal val `lambda$-539598027`: @Composable () -> Unit = {
        val mockMakers = listOf(
            Maker("Scalextric", "UK"),
            Maker("Slot.it", "Italy"),
            Maker("Fly", "Spain"),
        )
        val mockData = mockMakers.mapIndexed { index, maker -> maker to index * 2 + 1 }
        MakerDirectoryContent(
            makers = mockData,
            searchQuery = "",
            onSearchQueryChange = {},
            onNavigate = {},
        )
    }
}
