package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import app.ui.typography.Spacing

/**
 * Composable that displays the [MarketingBannerComposeCardView] and [LoyaltyFullCardViewV3],
 * followed by [LoyaltyThumbnailCardViewV3] for cards of type "A" with sub type "2".
 */
@Composable
internal fun LoyaltyCardSection(
    viewModel: TriangleDashBoardViewModel,
    actions: Map<String, Any>,
    analyticsEventBus: AnalyticsEventBus,
    card: LoyaltyCard?,
) {
    // The banner and the full card always render, in that order; only the thumbnail depends on the
    // card.
    Column(
        modifier =
            Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space,
            ),
    ) {
        /** Whether the thumbnail card is shown */
        val showRewardsCardView =
            card?.cardType.equals("A", ignoreCase = true) &&
                card?.cardSubType.equals("2", ignoreCase = true)

        /** Calls Marketing Carousel Banner V3 */
        MarketingBannerComposeCardView(
            viewModel = viewModel,
            actions = actions,
        )

        /** Calls Loyalty Full Card - V3 */
        LoyaltyFullCardViewV3(
            viewModel = viewModel,
            analyticsEventBus = analyticsEventBus,
            actions = actions,
        )

        // A null card, type or subtype hides the thumbnail, because equals on a null receiver
        // returns false against a non-null string. Matching ignores case, so "a" with "2" also
        // shows it.
        if (showRewardsCardView) {

            /** Calls Loyalty Thumbnail Card - V3 */
            LoyaltyThumbnailCardViewV3(
                actions = actions,
            )
        }
    }
}
