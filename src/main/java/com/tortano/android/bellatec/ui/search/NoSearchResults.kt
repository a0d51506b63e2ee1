/*
 * Shows help text for an empty search result. It starts with an apology line that embeds the
 * current search text, followed by three title and description pairs separated by dividers. Only
 * the view model's filterState is read.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.theme.BellaTecTheme

@Composable
fun NoSearchResults(
    vm: SearchViewModel = viewModel()
) {

    // Collected as state so the apology line recomposes when the search text changes. The text
    // shown is the untrimmed value, because the view model trims only a copy before loading.
    val filterState by vm.filterState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(text = stringResource(R.string.no_results_sorry, filterState.searchText))
        Text(text = stringResource(id = R.string.no_results_typo_title))
        Text(text = stringResource(id = R.string.no_results_typo_description))
        Divider()
        Text(text = stringResource(id = R.string.no_results_limit_title))
        Text(text = stringResource(id = R.string.no_results_limit_description))
        Divider()
        Text(text = stringResource(id = R.string.no_results_filter_title))
        Text(text = stringResource(id = R.string.no_results_filter_description))
    }
}

/**
 * Uses the default view model, so the apology line shows the search text of a fresh FilterState.
 */
@Preview
@Composable
fun NoSearchResultsPreview() {
    BellaTecTheme {
        NoSearchResults()
    }
}
