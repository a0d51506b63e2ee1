package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable

/**
 * The loyalty card section's marketing banner. The banners the view model holds are all drawn once
 * on the home screen below the section (showHomeContent): the marketing carousel (cardsLiveData,
 * showCardList), the V3 banners (cardsState, showCttBanners), the top banner (imageCardState,
 * showImageOnlyCards) and the outage card (cardLiveData, showCaptionedImageCard); the view model
 * holds no banner of the section's own, so it draws none, and no banner shows twice.
 */
@Composable
internal fun MarketingBannerComposeCardView(
    viewModel: TriangleDashBoardViewModel,
    actions: Map<String, Any>,
) {
}
