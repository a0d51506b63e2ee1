/*
 * Builds the body of a single-choice segmented button row for the offers tabs. It returns a
 * composable lambda that emits one black-and-white button per tab name. A button is selected when
 * the offerScreenTypes entry at its position equals the active tab id in the observed page state.
 * A click passes the tab index and tabActions to OffersItemClickAction.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.common.presentation.core.ui.base.UiState

// Content of the offers SingleChoiceSegmentedButtonRow: one segmented button per tab.
internal fun OffersTabsRowContent(
    tabs: List<String>,
    selectedTabState: State<OffersPageState>,
    tabActions: UiState<*, *, *, *>,
): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
    tabs.forEachIndexed { tabIndex, tabName ->
        val colors = SegmentedButtonDefaults.colors(
            activeContainerColor = Color.Black,
            activeContentColor = Color.White,
            inactiveContainerColor = Color.White,
            inactiveContentColor = Color.Black,
        )
        // itemShape rounds only the outer edges: with 3 tabs, index 0 gets the rounded start,
        // index 2 the rounded end, and index 1 stays square.
        val shape = SegmentedButtonDefaults.itemShape(index = tabIndex, count = tabs.size)
        // Tabs and offerScreenTypes are matched by position, so their orders must line up.
        val selected = offerScreenTypes[tabIndex] == selectedTabState.value.activeTabId
        // Each button gets a test tag from its index, such as "offers:offersTab0", and each click
        // builds a new OffersItemClickAction.
        SegmentedButton(
            selected = selected,
            onClick = { OffersItemClickAction(tabActions, tabIndex).invoke() },
            shape = shape,
            modifier = Modifier
                .testTag("offers:offersTab$tabIndex"),
            colors = colors,
            label = { Text(text = tabName) },
        )
    }
}
