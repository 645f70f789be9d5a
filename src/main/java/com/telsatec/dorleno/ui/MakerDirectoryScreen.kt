/*
 * Lists the makers with their toy counts and a search box. MakerDirectoryScreen owns the saveable
 * query and builds the maker-count pairs from the repository on each composition.
 * MakerDirectoryContent only displays them and reports edits, so it can be composed with any list.
 * Tapping a card opens that maker's detail, and the add button opens the editor with an empty
 * name.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.sysTextColor
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.ToyRepository
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.makers_title

@Composable
fun MakerDirectoryScreen(repository: ToyRepository, backStackLastItem: Destination?, onNavigate: (Destination) -> Unit, onBack: () -> Unit) {
    // rememberSaveable keeps the query when the screen's state is recreated, for example on a
    // configuration change.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // Each count runs getToysByMaker, so a toy counts when either its makerCombo or its
    // manufacturer equals the name, and all toys are scanned once per maker.
    val makers = repository.getMakers().map { it to repository.getToysByMaker(it.name).size }
    MakerDirectoryContent(makers, searchQuery, { searchQuery = it }, onNavigate, onBack)
}

/** The makers with their toy counts, filtered by the search text. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MakerDirectoryContent(
    makers: List<Pair<Maker, Int>>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onNavigate: (Destination) -> Unit,
    onBack: () -> Unit = {}
) {
    // Matches the trimmed query as a case-insensitive substring; an empty query matches every
    // maker, because every string contains "".
    val shown = makers.filter { it.first.name.contains(searchQuery.trim(), ignoreCase = true) }
    // The add button navigates to EditMaker with an empty name.
    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(Res.string.makers_title)) }, navigationIcon = { BackButton(onBack) }) },
        floatingActionButton = {
            FloatingActionButton(onClick = { onNavigate(Destination.EditMaker("")) }, content = ComposableSingletonsMakerDirectoryScreen.`lambda$884441773`)
        },
        containerColor = Color.Transparent
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = GcSpacing.standard)) {
            // The field holds no state itself. The clear button appears only while the query is
            // non-empty and resets it through onSearchQueryChange.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = ComposableSingletonsMakerDirectoryScreen.`lambda$319715748`,
                leadingIcon = ComposableSingletonsMakerDirectoryScreen.`lambda$866108389`,
                trailingIcon = if (searchQuery.isEmpty()) null else {
                    { IconButton(onClick = { onSearchQueryChange("") }, content = ComposableSingletonsMakerDirectoryScreen.`lambda$-2037715553`) }
                }
            )
            LazyColumn(Modifier.padding(top = GcSpacing.small), verticalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
                // Each pair is split into the maker and its count.
                items(shown) { (maker, count) ->
                    Card(Modifier.fillMaxWidth().clickable { onNavigate(Destination.MakerDetail(maker.name)) }) {
                        Column(Modifier.padding(GcSpacing.standard)) {
                            Text("${maker.name} ($count)", color = sysTextColor(), fontWeight = FontWeight.Bold)
                            // An empty country adds no line.
                            if (maker.country.isNotEmpty()) Text(maker.country, color = sysTextColor())
                        }
                    }
                }
            }
        }
    }
}
