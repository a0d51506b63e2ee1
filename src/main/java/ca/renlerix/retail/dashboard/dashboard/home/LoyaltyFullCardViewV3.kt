package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.clickableNoRipple

/**
 * The loyalty card in full: its number and points balance ([LoyaltyCardHeader]); a tap opens the
 * rewards card ([RewardClickAction]).
 */
@Composable
internal fun LoyaltyFullCardViewV3(
    viewModel: TriangleDashBoardViewModel,
    analyticsEventBus: AnalyticsEventBus,
    actions: Map<String, Any>,
) {
    @Suppress("UNCHECKED_CAST")
    Box(Modifier.clickableNoRipple { RewardClickAction(analyticsEventBus, actions as Map<String, (Array<Any?>) -> Unit>).invoke() }) {
        LoyaltyCardHeader(
            viewModel = viewModel,
            actions = actions,
        )
    }
}
