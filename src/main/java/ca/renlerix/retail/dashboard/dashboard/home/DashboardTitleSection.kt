/*
 * Builds the dashboard's welcome title as a full-width, centred column holding one weighted row.
 * Its text comes from a string resource, drawn in white by WhiteMoneyText, and its leading and
 * trailing content come from shared lambdas in DashboardComposables.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.compose.components.WeightedRowContent
import ca.renlerix.retail.dashboard.R
import app.ui.typography.Spacing

/**
 * Composable:
 * Dashboard Title Section Content
 *
 * Shows the welcome title of the Dashboard Screen.
 */
@Composable
fun DashboardTitleSection() {
    /** Start padding for the title row. */
    val modifier =
        Modifier
            .padding(start = Spacing.SMALL_16.space)

    // Filling the whole width lets horizontal centring place the row in the middle of the screen.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this row gets the Spacing.SMALL_16 start padding; the column itself stays unpadded.
        WeightedRowContent(
            modifier = modifier,
            title = stringResource(id = R.string.triangle_dashboard_welcome_title),
            titleContent = DashboardComposables.whiteMoneyTextDefaultLambda,
            leading = DashboardComposables.sectionTitleLambda,
            trailing = DashboardComposables.inboxBadgeLambda,
        )
    }
}
