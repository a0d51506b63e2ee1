/*
 * Shows an animated search bar whose content comes from StateFlows in a SearchViewModel. The
 * composable collects the displayed filter, filter state, visibility and expansion flags, and
 * writes user input back by updating those same flows or calling the model's reset methods.
 * Drawing is left to style lambdas from LocalFlyerStyle, so this code only wires state to
 * callbacks. A second row of category and discount toggles appears only while the filter buttons
 * are expanded, and leaving composition sets the visibility flag back to true.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.data.FilterDisplay
import com.tortano.android.bellatec.ui.LocalFlyerStyle
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import kotlinx.coroutines.flow.update

/**
 * A search bar with a text field and toggle buttons for the search filters.
 *
 * @param model the [SearchViewModel] data that will be used to populate the
 * search bar, and receive and process search related events.
 */
@Composable
fun SearchBar(model: SearchViewModel = viewModel())
{
    // Each collectAsState recomposes the bar whenever the matching flow emits, so the updates
    // written by the callbacks below come back in through these values.
    val displayedFilter by model.displayedFilter.collectAsState()
    val filterState by model.filterState.collectAsState()
    val showingSearch by model.isShowingSearch.collectAsState()
    val showFilterButtons by model.expandFilterButtons.collectAsState()
    val flyerStyle = LocalFlyerStyle.current

    // Keyed on Unit, this effect is set up once each time SearchBar enters composition; when it
    // leaves, isShowingSearch is set back to true, so a bar hidden earlier is shown again the next
    // time it is composed with this model.
    DisposableEffect(Unit) {
        onDispose {
            model.isShowingSearch.update { true }
        }
    }

    // The bar is visible only when the style does not disable it and showingSearch is true; if
    // either fails, it leaves with a slide-and-fade exit.
    AnimatedVisibility(
        visible = !flyerStyle.searchBar.isDisabled && showingSearch,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            // The first row of the search bar includes the text field,
            // and the toggle button used to show/hide filter option buttons.

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top)
            {
                // Each text change is copied into filterState with copy, so every other filter
                // field keeps its current value.
                flyerStyle.searchBar.searchTextField(
                    filterState.searchText,
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    { change ->
                        model.filterState.update { it.copy(searchText = change) }
                    })

                Spacer(modifier = Modifier.width(6.dp))

                // The first lambda clears only the filters and then collapses the filter row; the
                // second computes its new value from the collected showFilterButtons, so it
                // inverts what the bar last drew.
                flyerStyle.searchBar.filterToggleStyle(
                    showFilterButtons,
                    filterState.hasAnyFilter,
                    Modifier,
                    {
                        model.clearOnlyFilters()
                        model.expandFilterButtons.update { false }
                    },
                    { model.expandFilterButtons.update { showFilterButtons.not() } })
            }

            // The second row of the search bar is only visible while the filter buttons are displayed.

            if (showFilterButtons) {

                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top)
                {
                    // The toggle counts as selected while displayedFilter is CATEGORY; the first
                    // lambda resets only category filters, and the second makes CATEGORY the
                    // displayed filter before calling resetFilters.
                    flyerStyle.searchBar.categoryToggleStyle(
                        displayedFilter == FilterDisplay.CATEGORY,
                        filterState.hasCategoryFilters,
                        {
                            model.resetCategoryFilters()
                        },
                        {
                            model.displayedFilter.update { FilterDisplay.CATEGORY }
                            model.resetFilters()
                        })

                    Spacer(modifier = Modifier.width(8.dp))

                    // This works like the category toggle for DISCOUNT, with resetDiscountFilter
                    // as its first lambda and the same switch-then-resetFilters order in its
                    // second.
                    flyerStyle.searchBar.discountToggleStyle(
                        displayedFilter == FilterDisplay.DISCOUNT,
                        filterState.hasDiscountFilter,
                        {
                            model.resetDiscountFilter()
                        },
                        {
                            model.displayedFilter.update { FilterDisplay.DISCOUNT }
                            model.resetFilters()
                        })
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchBarPreview()
{
    // The theme body is empty, so the preview renders no SearchBar.
    BellaTecTheme {

    }
}
