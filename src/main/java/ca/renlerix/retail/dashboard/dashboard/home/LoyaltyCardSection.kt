package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import app.ui.typography.Spacing
import ca.renlerix.retail.compose.components.clickableNoRipple

/**
 * Composable that displays the loyalty card ([LoyaltyCardHeader]). The marketing banner and
 * thumbnail card views of this section, and the card type/sub type they read, exist nowhere in
 * this version; the banners show through showCttBanners and showImageOnlyCards.
 */
@Composable
internal fun LoyaltyCardSection(
    viewModel: TriangleDashBoardViewModel,
    actions: Map<String, Any>,
    analyticsEventBus: AnalyticsEventBus,
    card: LoyaltyCard?,
) {
    Column(
        modifier =
            Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space,
            ),
    ) {
        /** Calls Loyalty Full Card - V3: the card number and points balance; a tap opens the rewards card. */
        @Suppress("UNCHECKED_CAST")
        Box(Modifier.clickableNoRipple { RewardClickAction(analyticsEventBus, actions as Map<String, (Array<Any?>) -> Unit>).invoke() }) {
            LoyaltyCardHeader(
                viewModel = viewModel,
                actions = actions,
            )
        }
    }
}
