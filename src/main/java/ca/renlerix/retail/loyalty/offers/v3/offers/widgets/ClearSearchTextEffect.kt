package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun ClearSearchTextEffect(
    shouldClearText: Boolean,
    searchQuery: MutableState<String>,
) {
    // Keyed on Unit, so it runs once on entry; later shouldClearText changes are ignored.
    LaunchedEffect(Unit) {
        if (shouldClearText) {
            searchQuery.value = ""
        }
    }
}
