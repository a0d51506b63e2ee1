/*
 * Lays out the offers subheading as one full-width, top-aligned, centred column. The column holds
 * a single weighted row whose title area and leading and trailing slots all come from
 * DashboardComposables offers members.
 */
package ca.renlerix.bank.dashboard.home

import resources.StringResources
import app.ui.typography.Spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.WeightedRowContent

class ContentSectionComposable(
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only start padding is set, so nothing insets the end side of the row at this level.
            WeightedRowContent(
                modifier = Modifier.padding(start = Spacing.SMALL_16.space),
                title = StringResources.b(R.string.bank_dashboard_offers_subheading),
                subtitle = null,
                titleContent = DashboardComposables.offersUpdateView,
                leading = DashboardComposables.offersStartSlot,
                trailing = DashboardComposables.offersEndSlot
            )
        }
    }
}
