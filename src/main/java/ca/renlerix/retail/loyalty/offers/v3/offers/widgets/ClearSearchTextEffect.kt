package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun ClearSearchTextEffect(
    shouldClearText: Boolean,
    searchQuery: MutableState<String>,
) {
    // Keyed on shouldClearText, so it runs on entry and whenever shouldClearText changes.
    LaunchedEffect(shouldClearText) {
        if (shouldClearText) {
            searchQuery.value = ""
        }
    }
}
