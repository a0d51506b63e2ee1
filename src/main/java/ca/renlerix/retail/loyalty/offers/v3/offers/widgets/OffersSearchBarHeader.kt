package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import ca.renlerix.retail.loyalty.offers.R

/**
 * The weekly list's header: the swaps-left line over the search bar with its filter button. Typing searches, the
 * keyboard's search key submits, clearing the field clears the search, and the result count shows under the bar.
 */
@Composable
fun OffersSearchBar(
    clearSearchField: Boolean,
    searchFieldValue: String?,
    headerText: String,
    onPageActive: (Unit) -> Unit,
    onUpdateSearchQuery: (String) -> Unit,
    filterClickable: (Unit) -> Unit,
    subtitleText: String,
    bannerModifier: (String) -> Unit,
) {
    Column(Modifier.testTag("offersSearchBar")) {
        Text(headerText, Modifier.padding(horizontal = Spacing.SMALL_16.space))
        SearchBar(
            isSearchBarFocused = clearSearchField,
            searchTerm = searchFieldValue,
            filterText = stringResource(R.string.filter),
            searchQueryEntered = bannerModifier,
            searchQueryCleared = onPageActive,
            filterClickAction = filterClickable,
            searchResultText = subtitleText.ifEmpty { null },
            searchKeyInvokeHandler = onUpdateSearchQuery,
        )
    }
}
