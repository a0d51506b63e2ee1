package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The balance row's scan-card button ([ScanCardComposable]): opens the member's card to scan
 * ([ScanCardAction], which needs "triangle_dashboard_scan_card_action" in [actions]).
 */
@Composable
internal fun DashboardBalanceAction(
    actions: Map<String, Any>,
) {
    ScanCardComposable(actions).invoke(currentComposer, 0)
}
