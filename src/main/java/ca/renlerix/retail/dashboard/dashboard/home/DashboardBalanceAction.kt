package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.dashboard.R

/**
 * The balance row's scan-card button: opens the member's card to scan ([ScanCardAction], which
 * needs "triangle_dashboard_scan_card_action" in [actions]).
 */
@Composable
internal fun DashboardBalanceAction(
    actions: Map<String, Any>,
) {
    val onClick = remember(actions) { ScanCardAction(actions) }
    Image(
        painter = painterResource(R.drawable.drawable_4ad),
        contentDescription = null,
        modifier = Modifier.clickable { onClick() }.testTag("dashboard:scan-card"),
    )
}
