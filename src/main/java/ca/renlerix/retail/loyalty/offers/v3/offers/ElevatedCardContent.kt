/*
 * Returns a composable block for a Column scope: a full-width segmented button row with 16dp
 * padding and 0.dp space between segments, filled by OffersTabsRowContent using each item's string
 * form.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.common.presentation.core.ui.base.UiState

/**
 * Content of the offers ElevatedCard: a full-width, padded segmented button row.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ElevatedCardContent(
    items: List<*>,
    state: State<*>,
    screenBase: UiState<*, *, *, *>
): @Composable ColumnScope.() -> Unit = {
    SingleChoiceSegmentedButtonRow(
        Modifier.fillMaxWidth(1f).padding(16.dp),
        0.dp
    ) {
        // Type erasure means this cast is not checked here, so a State holding anything but
        // OffersPageState fails only where its value is read.
        @Suppress("UNCHECKED_CAST")
        OffersTabsRowContent(items.map { it.toString() }, state as State<OffersPageState>, screenBase)(this)
    }
}
