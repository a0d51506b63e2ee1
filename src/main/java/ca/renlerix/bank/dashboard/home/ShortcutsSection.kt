/*
 * Lays out the dashboard shortcuts as a full-width lazy row whose items come from
 * ShortcutsRowContent.
 */
package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

/**
 * Full-width lazy row of shortcut cards. The flags are passed unchanged to ShortcutsRowContent.
 */
@Composable
fun ShortcutsSection(
    modifier: Modifier = Modifier,
    shortcuts: List<ShortcutsBase>,
    actions: Map<String, Function1<Array<out Any?>, Unit>>,
    analyticsEventBus: AnalyticsEventBus,
    isLoyaltyAPI: State<Boolean>,
    showOffersFragment: Boolean,
    flyerLauncher: Boolean,
    isFlyerEnabled: Boolean
) {
    // The caller's modifier is applied to the column, with full width added after it.
    Column(modifier = modifier.fillMaxWidth(1.0f)) {
        // The content lambda is remembered, keyed on every input, so it is rebuilt only when one
        // of them changes. A key left out of this list would keep an old list, flag or action map
        // in the row.
        LazyRow(
            content = remember(
                shortcuts,
                showOffersFragment,
                flyerLauncher,
                isFlyerEnabled,
                isLoyaltyAPI,
                analyticsEventBus,
                actions
            ) {
                ShortcutsRowContent(
                    shortcuts,
                    showOffersFragment,
                    flyerLauncher,
                    isFlyerEnabled,
                    isLoyaltyAPI,
                    analyticsEventBus,
                    actions
                )
            }
        )
    }
}
