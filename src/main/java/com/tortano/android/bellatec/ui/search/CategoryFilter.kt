/*
 * Shows a category filter panel for search, with a clear icon, reset and apply actions, and a lazy
 * list of categories whose subcategories expand and collapse under their headers. The composable
 * reads the view model's filters as observed state, and the three actions call view model methods
 * without passing arguments. Per-category expansion lives in a snapshot state map keyed by the
 * category's position after sorting by id. That map survives recreation through rememberSaveable,
 * with a saver that stores it as a list of pairs.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.Filters
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.tortano.android.bellatec.ui.theme.DividerGray
import com.tortano.android.bellatec.ui.theme.Green

@Composable
fun CategoryFilter(
    viewModel: SearchViewModel = viewModel(),
) {
    val filters by viewModel.filters.collectAsState()
    // Expansion state per category position; every category starts collapsed.
    val isExpandedMap: SnapshotStateMap<Int, Boolean> = rememberSavableSnapshotStateMap {
        // This runs only when nothing was saved, so the map is sized by the categories present at
        // first composition. A position missing from the map falls back to true wherever it is
        // read.
        List(filters.categories.size) { index -> index to false }.toMutableStateMap()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White)
            .padding(16.dp, 16.dp, 16.dp, 100.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            // With weights 1, 1 and 5, the icon takes one seventh of the row, the spacer one
            // seventh and the title five sevenths.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = {
                            viewModel.cancelCategoryFilter()
                        }
                    ),
                tint = Color.Black
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                modifier = Modifier.weight(5f),
                text = stringResource(R.string.filter_by_category),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        Divider(color = DividerGray)
        // Reset calls clearCategoryFilter, while the clear icon above calls cancelCategoryFilter.
        Row {
            Text(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            viewModel.clearCategoryFilter()
                        }
                    ),
                text = stringResource(R.string.reset),
                style = TextStyle(
                    color = Color.Red,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraLight
                )
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            viewModel.applyCategoryFilter()
                        }
                    ),
                text = stringResource(R.string.apply),
                style = TextStyle(
                    color = Green,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraLight
                )
            )
        }
        Spacer(Modifier.height(10.dp))
        LazyColumn {
            // Positions come from the id-sorted order, so expansion follows the slot rather than
            // the category. If the order changes, a saved state applies to whichever category now
            // sits at that index.
            filters.categories.sortedBy { it.id }.forEachIndexed { index, filterCategory ->
                category(filterCategory, isExpandedMap[index] ?: true) {
                    // This flips the stored flag. An absent entry counts as true, so the first tap
                    // on such a category stores false and collapses it.
                    isExpandedMap[index] = !(isExpandedMap[index] ?: true)
                }
            }
        }
    }
}

@Preview()
@Composable
private fun CategoryFilterPreview() {
    BellaTecTheme {
        // The default argument gets the view model from the composition's view model store owner.
        CategoryFilter()
    }
}

/**
 * This is a plain LazyListScope extension, not a composable. It adds one header item and then one
 * item per subcategory, sorted by id. A null subcategory list yields only the header.
 */
fun LazyListScope.category(category: Filters.Category, isExpanded: Boolean, onHeaderClicked: () -> Unit) {
    item {
        Spacer(Modifier.height(6.dp))
        CategoryHeader(category, isExpanded, onHeaderClicked)
        Spacer(Modifier.height(10.dp))
        Divider(modifier = Modifier.padding(start = 20.dp), color = DividerGray)
    }
    // Subcategory items stay in the list even when collapsed. AnimatedVisibility fades and shrinks
    // their content over 300 ms, and fades and expands it back.
    category.subcategory?.let { subcategories ->
        items(subcategories.sortedBy { it.id }) { subcategory ->
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn(
                    animationSpec = tween(300)
                ) + expandVertically(
                    animationSpec = tween(300)
                ),
                exit = fadeOut(
                    animationSpec = tween(300)
                ) + shrinkVertically(
                    animationSpec = tween(300)
                ),
            ) {
                // The parent category goes along with each subcategory, and each row gets a
                // divider indented 50 dp, deeper than the header's 20 dp.
                SubCategoryItem(category, subcategory)
                Divider(modifier = Modifier.padding(start = 50.dp), color = DividerGray)
            }
        }
    }
}

@Composable
fun <K, V> rememberSavableSnapshotStateMap(
    init: () -> SnapshotStateMap<K, V>
): SnapshotStateMap<K, V> {
    // The saver writes the map into saved state. On recreation the restored map is used and init
    // is skipped.
    return rememberSaveable(
        saver = snapshotStateMapSaver(),
        init = init
    )
}

// Saves the map as a list of key/value pairs and rebuilds a snapshot map from it.
fun <K, V> snapshotStateMapSaver() = Saver<SnapshotStateMap<K, V>, Any>(
    save = { state -> state.toList() },
    restore = { value ->
        (value as? List<Pair<K, V>>)?.toMutableStateMap() ?: mutableStateMapOf()
    }
)
